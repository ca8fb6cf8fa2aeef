/* Stand-in for the ironSource ad SDK (see IronSource): what an ad callback is told. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Empty here; the SDK's AdInfo carries details such as the ad network.
 */
public class AdInfo {
}
