/*
 * Runs the app as a scripted session under the JUnit runner. run reads each command and hands it
 * to tap, onBackPressed or network, then settle repeats until no screen starts or finishes and
 * prints the state. screens acts as a back stack whose last entry is the top, and every helper
 * reads it through current. toasts records how far ShadowToast's count has already been reported,
 * so show prints each toast only once.
 */
package com.lanralor.ghusalka.tareeka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for the Android device: no device or emulator exists here, so this runs the app in
 * Robolectric from its launcher activity. It reads lines from standard input: "tap ID", "back",
 * "offline", "online". After each it runs the main looper, starts what the current screen started,
 * drops finished screens, and prints the current screen, the texts it shows and any new toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

    /**
     * Controllers in start order; the last one is the screen on top, and an empty list means the
     * app is closed.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Count of toasts already printed; show compares it with ShadowToast.shownToastCount.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent from the manifest, so the session starts where a real launch would.
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            // The line is trimmed first, so surrounding spaces are ignored: "  tap mBtnRead "
            // gives ["tap", "mBtnRead"]. A blank line gives [""], which matches no branch and
            // prints nothing extra.
            String[] words = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            // Network commands come before the closed-app check, so connectivity can still be
            // changed after every screen has finished.
            if (words[0].equals("offline") || words[0].equals("online")) {
                network(context, words[0].equals("online"));
            } else if (screens.isEmpty()) {
                System.out.println("the app is closed");
            } else if (words[0].equals("tap") && words.length == 2) {
                tap(words[1]);
            } else if (words[0].equals("back")) {
                // If the screen finishes in response, settle removes it and brings back the one
                // below.
                current().onBackPressed();
            } else if (!words[0].isEmpty()) {
                System.out.println("unknown: " + line.trim());
            }
            // Runs after every line, including unknown ones, so each command is followed by a
            // fresh screen report.
            settle();
        }
    }

    /**
     * Requires a non-empty stack; with no screens, get(-1) throws.
     */
    private Activity current() {
        return screens.get(screens.size() - 1).get();
    }

    /**
     * The intent must name an explicit component whose class is an Activity; otherwise
     * getComponent() is null or asSubclass throws ClassCastException.
     */
    private void start(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped first, following the order a real device
            // uses when a new activity covers it.
            screens.get(screens.size() - 1).pause().stop();
        }
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the new screen, which becomes the top.
        screens.add(Robolectric.buildActivity(screen, intent).setup());
    }

    /**
     * Each pass runs posted main-looper work, starts at most one activity requested by the current
     * top, then removes finished screens. The loop repeats while anything changed, because a new
     * screen can start another and an uncovered screen can post work. For example, Splash starts
     * Main: pass one stacks Main and removes the finishing Splash, and pass two changes nothing.
     */
    private void settle() throws ClassNotFoundException {
        boolean changed = true;
        while (changed && !screens.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            // getNextStartedActivity removes the intent it returns, so each request is started
            // only once. Only the current top is asked.
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null) {
                start(next);
                changed = true;
            }
            // The loop walks downward so that remove(i) never shifts an index that is still to be
            // visited.
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> screen = screens.get(i);
                if (screen.get().isFinishing()) {
                    boolean top = i == screens.size() - 1;
                    // Only the top is still resumed; screens below it were already paused and
                    // stopped by start.
                    if (top) {
                        screen.pause().stop();
                    }
                    screen.destroy();
                    screens.remove(i);
                    System.out.println("finished: " + screen.get().getClass().getName());
                    if (top && !screens.isEmpty()) {
                        // The uncovered screen was stopped, so it goes through restart and resume,
                        // as on returning to it.
                        screens.get(screens.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
        }
        show();
    }

    private void tap(String id) {
        // getIdentifier returns 0 for an unknown id name; the next line then skips findViewById. A
        // known id that is not on this screen also gives null.
        int viewId = current().getResources().getIdentifier(id, "id", current().getPackageName());
        View view = viewId == 0 ? null : current().findViewById(viewId);
        if (view == null) {
            System.out.println("no view " + id + " on this screen");
        } else {
            // The click listener runs synchronously; any activity it starts is picked up by the
            // settle that follows.
            view.performClick();
        }
    }

    private void network(Context context, boolean online) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and Wi-Fi are always set together; going offline sets null network info for both
        // types.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, online ? ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED) : null);
        }
    }

    private void show() {
        if (screens.isEmpty()) {
            System.out.println("screen: none (the app is closed)");
        } else {
            System.out.println("screen: " + current().getClass().getName());
            printTexts(current().getWindow().getDecorView());
        }
        // Only the latest toast's text is available, so if two toasts appear in one step, only the
        // second is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with its
     * whole subtree. Buttons count as TextViews here.
     */
    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                // Only the first line is printed, followed by " ..." if more lines exist: "a\nb"
                // prints as "a ...".
                int end = text.indexOf('\n');
                System.out.println("  " + view.getClass().getSimpleName() + ": "
                        + (end < 0 ? text : text.substring(0, end) + " ..."));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
