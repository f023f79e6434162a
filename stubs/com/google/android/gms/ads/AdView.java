// Stand-in for the Mobile Ads SDK, which no reachable registry serves. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that, once loaded, shows a plain placeholder: the word "Ad" on grey. Nothing is fetched. */
public class AdView extends TextView {

    /**
     * Attributes such as ad size and unit id are ignored here; the SDK's banner reads them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    /** Drops the placeholder, as the real banner releases its ad, so a destroyed banner shows nothing. */
    public void destroy() {
        setBackgroundColor(Color.TRANSPARENT);
        setText("");
    }
}
