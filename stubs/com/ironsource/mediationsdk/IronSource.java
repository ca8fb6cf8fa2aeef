/*
 * Stand-in for the ironSource ad SDK, which no registry here serves: only the members the app
 * calls. It keeps the metadata and the app key, loads ads at once and shows nothing; no network.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static String appKey;
    private static boolean interstitialReady;
    private static LevelPlayInterstitialListener interstitialListener;
    private static IronSourceError showError;

    public static void init(Activity activity, String key) {
        // Only stores the key; the SDK's init also starts the SDK for that app.
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static String getMetaData(String key) {
        return metaData.get(key);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** A loaded interstitial stays ready until it is shown. */
    public static void loadInterstitial() {
        // Ready at once and reported synchronously, unlike the SDK, which loads over the network
        // and calls back later.
        interstitialReady = true;
        if (interstitialListener != null) {
            interstitialListener.onAdReady(new AdInfo());
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Makes the next show fail with this error, as when a ready ad can't be displayed. */
    public static void failNextShow(IronSourceError error) {
        showError = error;
    }

    /** Tells the listener that the ad opened and closed, or that the show failed. */
    public static void showInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        IronSourceError error = showError;
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        showError = null;
        // Nothing is displayed and the callbacks run inside the call, while the SDK shows a
        // full-screen ad.
        if (listener != null && error != null) {
            listener.onAdShowFailed(error, new AdInfo());
        } else if (listener != null) {
            AdInfo adInfo = new AdInfo();
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.getLevelPlayBannerListener() != null) {
            banner.getLevelPlayBannerListener().onAdLoaded(new AdInfo());
        }
    }

    /** A destroyed banner leaves its parent. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
