/*
 * Robolectric tests of ReadActivity in both packages, run against the ads stubs; every test loops
 * over SCREENS. The tests control timing through the InterstitialAd stub, whose load and close
 * happen only when the main looper runs, so runMainLooper decides when an ad is ready or closes.
 * tap and startedBy turn started intents into class names, and null means nothing was started.
 */
package com.lanralor.ghusalka.tareeka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every test runs on both packages' ReadActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /**
     * Each row holds a ReadActivity and the TextActivity2 that its mBtntext opens. Both rows use
     * this package's R ids.
     */
    private static final Class<?>[][] SCREENS = {
            {ReadActivity.class, TextActivity2.class},
            {com.lanralor.GHAZAL.CollectionBook.ReadActivity.class,
                    com.lanralor.GHAZAL.CollectionBook.TextActivity2.class}};

    /**
     * Also used by the other test classes. It returns the family name that Robolectric's typeface
     * shadow recorded.
     */
    static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    private static ActivityController<? extends Activity> open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
    }

    /**
     * Returns the class name of whatever the click started right away, or null if nothing started
     * yet.
     */
    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return startedBy(activity);
    }

    private static String startedBy(Activity activity) {
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Runs every runnable posted to the main looper, including the stub's load completion and its
     * onAdClosed call.
     */
    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleIsMarqueeInAssetFontAndBannerIsLoaded() {
        for (Class<?>[] screen : SCREENS) {
            Activity read = open(screen[0]).get();
            TextView title = read.findViewById(R.id.textT);

            assertTrue(fontOf(title).endsWith("Nafees Nastaleeq(Updated).ttf"));
            assertEquals(TextUtils.TruncateAt.MARQUEE, title.getEllipsize());
            // A marquee scrolls only while its TextView is selected, so both settings are checked.
            assertTrue(title.isSelected());
            // "Ad" appears only after the banner stub's loadAd runs, so this proves a banner load
            // was requested.
            assertEquals("Ad", ((TextView) read.findViewById(R.id.adViewR)).getText().toString());
        }
    }

    @Test
    public void readWithAdReadyOpensBookOnceAdClosesAndReturnRequestsNewAd() {
        for (Class<?>[] screen : SCREENS) {
            ActivityController<? extends Activity> controller = open(screen[0]);
            Activity read = controller.get();
            // Finishes any pending interstitial load, so an ad is ready before the tap.
            runMainLooper();

            // With an ad ready, the tap shows the ad instead of opening the book, so nothing has
            // started yet.
            assertNull(tap(read, R.id.mBtnRead));
            runMainLooper();
            // Running the looper delivers the stub's close callback, and only then is
            // OpenBookActivity started.
            assertEquals(OpenBookActivity.class.getName(), startedBy(read));

            // show() cleared the stub's loaded flag. The null on the second tap therefore proves
            // that a new load ran around the return to the screen.
            controller.pause().stop().restart().resume();
            runMainLooper();
            assertNull(tap(read, R.id.mBtnRead));
            runMainLooper();
            assertEquals(OpenBookActivity.class.getName(), startedBy(read));
        }
    }

    @Test
    public void readWithNoAdReadyOpensBookAtOnceAndOnlyOnce() {
        for (Class<?>[] screen : SCREENS) {
            // Not made visible yet, so the main looper has not run and the ad is still loading.
            Activity read = Robolectric.buildActivity(screen[0].asSubclass(Activity.class))
                    .create().start().resume().get();

            // With no ad ready, the click opens the book at once.
            assertEquals(OpenBookActivity.class.getName(), tap(read, R.id.mBtnRead));
            runMainLooper();
            // When the looper later finishes the load, no second book start follows.
            assertNull(startedBy(read));
        }
    }

    @Test
    public void textButtonsOpenTexViewAndTheirTextActivity2() {
        for (Class<?>[] screen : SCREENS) {
            Activity read = open(screen[0]).get();

            assertEquals(TexViewActivity.class.getName(), tap(read, R.id.mBtnText));
            // mBtnText and mBtntext differ only in the case of one letter; each opens a different
            // screen.
            assertEquals(screen[1].getName(), tap(read, R.id.mBtntext));
        }
    }

    @Test
    public void bannersAreDestroyedWithTheirScreen() {
        for (Class<?>[] screen : SCREENS) {
            for (int i = 0; i < 2; i++) {
                // i = 0 opens the row's ReadActivity with its banner adViewR; i = 1 opens its
                // TextActivity2 with adViewL.
                ActivityController<? extends Activity> controller = open(screen[i]);
                TextView banner = controller.get().findViewById(
                        i == 0 ? R.id.adViewR : R.id.adViewL);

                controller.pause().stop().destroy();
                // The banner stub's destroy() empties its text, so "" proves the screen destroyed
                // its banner when it was destroyed.
                assertEquals("", banner.getText().toString());
            }
        }
    }

    @Test
    public void backFinishes() {
        for (Class<?>[] screen : SCREENS) {
            Activity read = open(screen[0]).get();

            read.onBackPressed();
            // isFinishing confirms that the back press called finish() on the screen.
            assertTrue(read.isFinishing());
        }
    }
}
