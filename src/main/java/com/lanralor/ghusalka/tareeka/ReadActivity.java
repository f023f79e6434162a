/*
 * Shows a reading menu with a banner ad, a title in a bundled font and three navigation buttons.
 * The views and both ad objects are set up in onCreate, and onStart asks for an interstitial once
 * the object exists. Tapping read shows that ad if it has loaded and opens OpenBookActivity after
 * it closes; with no ad ready, it opens OpenBookActivity at once. The other buttons open their
 * screens directly.
 */
package com.lanralor.ghusalka.tareeka;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ReadActivity extends AppCompatActivity {

    TextView textView;

    private Button mBtnRead, mBtnText, mBtntext;
    private AdView adViewR;
    private InterstitialAd interstitialAdR;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);


        mBtnRead = findViewById(R.id.mBtnRead);
        mBtnText = findViewById(R.id.mBtnText);
        mBtntext = findViewById(R.id.mBtntext);
        adViewR = findViewById(R.id.adViewR);

        TextView tv = findViewById(R.id.textT);
        // The asset file name must match exactly, or createFromAsset throws when the screen opens.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"Nafees Nastaleeq(Updated).ttf");
        tv.setTypeface(myCustomFont);
        // Selection is what lets a marquee-style TextView start scrolling.
        tv.setSelected(true);



        MobileAds.initialize(this, getString(R.string.bannerAd));

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        adViewR.loadAd(adRequest);

        // Built here so that loadInterstitialAd in onStart always has an object to work on.
        interstitialAdR = new InterstitialAd(this);
        interstitialAdR.setAdUnitId(getString(R.string.InterstitialAd));

        mBtnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no ad loaded, the user goes straight on to the book screen.
                if (interstitialAdR.isLoaded()) {
                    interstitialAdR.show();
                } else {
                    startActivity(new Intent(ReadActivity.this, OpenBookActivity.class));
                }
                // This listener replaces any earlier one on each tap; its onAdClosed opens the
                // book screen once the ad is dismissed.
                interstitialAdR.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(ReadActivity.this, OpenBookActivity.class));
                    }
                });
            }
        });

        mBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ReadActivity.this, TexViewActivity.class));
            }
        });

        mBtntext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ReadActivity.this, TextActivity2.class));
            }
        });
    }



    @Override
    protected void onStart() {
        super.onStart();

        // Called each time the screen becomes visible, so an ad used on a previous tap is
        // replaced.
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        adViewR.destroy();
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        // Requests an ad only when none is loading or loaded, which avoids duplicate requests.
        if (!interstitialAdR.isLoading() && !interstitialAdR.isLoaded()) {
            interstitialAdR.loadAd(new AdRequest.Builder().build());
        }
    }

}
