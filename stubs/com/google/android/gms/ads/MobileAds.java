// Stand-in for the Mobile Ads SDK, which no reachable registry serves. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: no ad server is reached. */
    public static void initialize(Context context, String applicationCode) {
    }
}
