/*
 * Shows a reading menu screen with a banner ad, a title in a bundled font and three buttons that
 * open other screens. onCreate finds the views, starts the banner and creates the interstitial;
 * onStart then calls loadInterstitialAd, which relies on the interstitial already existing. The
 * read button shows the interstitial when one is ready and opens OpenBookActivity either directly
 * or when the ad closes, while the other two buttons open their screens with no ad. onDestroy
 * releases the banner.
 */
package com.lanralor.GHAZAL.CollectionBook;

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
import com.lanralor.ghusalka.tareeka.OpenBookActivity;
import com.lanralor.ghusalka.tareeka.TexViewActivity;

public class ReadActivity extends AppCompatActivity {

    TextView textView;

    private Button mBtnRead, mBtnText, mBtntext;
    /**
     * Banner ad, loaded once in onCreate and released in onDestroy.
     */
    private AdView adViewR;
    /**
     * Full-screen ad created in onCreate; requests are only made from loadInterstitialAd.
     */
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
        // Loads the typeface from the app's assets folder by exact file name; a missing file makes
        // createFromAsset throw, so the name must match the asset.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"Nafees Nastaleeq(Updated).ttf");
        tv.setTypeface(myCustomFont);
        // Selection lets a TextView set to marquee in its layout scroll on its own; without it,
        // such text stays still.
        tv.setSelected(true);



        // Initialises the ads SDK with an ID from string resources before either ad is requested.
        MobileAds.initialize(this, getString(R.string.bannerAd));

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        adViewR.loadAd(adRequest);

        interstitialAdR = new InterstitialAd(this);
        interstitialAdR.setAdUnitId(getString(R.string.InterstitialAd));

        mBtnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no ad is ready, the click goes straight to the book screen and no ad is
                // shown.
                if (interstitialAdR.isLoaded()) {
                    interstitialAdR.show();
                } else {
                    startActivity(new Intent(ReadActivity.this, OpenBookActivity.class));
                }
                // A new listener is set on every click, replacing the old one, so closing a shown
                // ad opens the book screen.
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

        // Runs on every return to the screen, such as coming back from the book screen after an ad
        // was used, so a new interstitial can be fetched.
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down.
        adViewR.destroy();
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        // Skips the request while one is in flight or an ad is already waiting, so repeated
        // onStart calls never stack requests.
        if (!interstitialAdR.isLoading() && !interstitialAdR.isLoaded()) {
            interstitialAdR.loadAd(new AdRequest.Builder().build());
        }
    }

}
