/* Stand-in for the ironSource ad SDK (see IronSource): a failed load or show. */
package com.ironsource.mediationsdk.logger;

/**
 * Empty here; the SDK's error carries a code and a message.
 */
public class IronSourceError {
}
