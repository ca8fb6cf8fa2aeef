/* Stand-in for the ironSource ad SDK (see IronSource): banner sizes. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /**
     * Has no width or height here, unlike the SDK's RECTANGLE, which is a 300 by 250 banner.
     */
    public static final ISBannerSize RECTANGLE = new ISBannerSize();
}
