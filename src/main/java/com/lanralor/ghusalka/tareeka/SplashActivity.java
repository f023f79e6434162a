/*
 * Shows a full-screen splash whose start button opens MainActivity only when a mobile or Wi-Fi
 * network reports itself connected. Otherwise a short toast asks the user to connect, and the
 * splash stays open so they can tap again.
 */
package com.lanralor.ghusalka.tareeka;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class SplashActivity extends AppCompatActivity {

    private Button mBtnStart;

    private final int SPLASH_DISPLAY_LENGTH = 1500;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_splash);

        mBtnStart = findViewById(R.id.mBtnStart);

        // Hides the status bar for the splash.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isNetworkAvailable()) {

                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // Finishing removes the splash from the back stack, so Back from the main
                    // screen does not return here.
                    SplashActivity.this.finish();
                }else {
                    Toast.makeText(SplashActivity.this, "Please Connect to the internet to proceed", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo gives null when the device lacks that network type, and null counts as
        // not connected; for example, Wi-Fi connected with no mobile network still returns true.
        NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileConn = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConn = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        return isWifiConn || isMobileConn;
    }
}
