// Stand-in for the Mobile Ads SDK, which no reachable registry serves. Not the real SDK.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's listener also has callbacks such as onAdLoaded and
 * onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
