// Stand-in for the Mobile Ads SDK, which no reachable registry serves. Not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * This Builder takes no options, unlike the SDK's builder.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
