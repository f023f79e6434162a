/*
 * Robolectric tests of the launcher screen. It must be the manifest's launch activity and run full
 * screen. Its Start button opens MainActivity and finishes itself when mobile or Wi-Fi is
 * connected; otherwise it shows a toast and stays. Each test sets connectivity through setNetwork
 * before launch, then reads the result through tapStart.
 */
package com.lanralor.ghusalka.tareeka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest launches any other activity first.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // Built with the launcher intent, so the screen receives the same intent a real launch
        // would give it.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private void setNetwork(int type, boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected NetworkInfo of the given type (state CONNECTED, subtype 0, available) is
        // registered, or null to mean that type has no network.
        shadowOf(connectivity).setNetworkInfo(type, connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private Intent tapStart(SplashActivity splash) {
        splash.findViewById(R.id.mBtnStart).performClick();
        // The click runs synchronously; the result is the started intent, or null if nothing was
        // started.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensFullScreenSplashWithStartButton() throws Exception {
        SplashActivity splash = launch();

        // The flag is one bit in flags; a nonzero result of the mask means it is set.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Start", ((Button) splash.findViewById(R.id.mBtnStart)).getText().toString());
    }

    @Test
    public void startOnMobileOpensMainAndFinishesSplash() throws Exception {
        // Connectivity is set before launch, so it is already in place whenever the screen checks
        // it.
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        SplashActivity splash = launch();

        assertEquals(MainActivity.class.getName(), tapStart(splash).getComponent().getClassName());
        // isFinishing shows that the splash called finish() after starting MainActivity, so back
        // will not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOnWifiAloneOpensMain() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        // Wi-Fi alone is enough; mobile is explicitly off.
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        SplashActivity splash = launch();

        assertEquals(MainActivity.class.getName(), tapStart(splash).getComponent().getClassName());
    }

    @Test
    public void startOfflineShowsToastAndStays() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, false);
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        SplashActivity splash = launch();

        // With both types offline, nothing starts, the screen stays open, and the exact toast text
        // is checked.
        assertNull(tapStart(splash));
        assertFalse(splash.isFinishing());
        assertEquals("Please Connect to the internet to proceed", ShadowToast.getTextOfLatestToast());
    }
}
