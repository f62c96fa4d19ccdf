/*
 * Base for the Robolectric tests. Each test starts an activity through its whole start-up and then
 * moves the main looper by hand, so ads answered by the SDK's loaders, which are posted to that
 * looper, only arrive when idle or idleFor runs. The tests share the static flags in Constants,
 * which is why they are reset before each one.
 */
package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.carson_ho.webview_demo.sdk.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app as a user would, under Robolectric with the stand-in ad SDK. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Timer t6's period. */
    protected static final Duration T6 = Duration.ofSeconds(60);

    @Before
    public void resetFlags() {
        // These fields are static and outlive each test's activity, so a flag left true by one
        // test would carry into the next; clearing adManager lets StartTest prove that this start
        // set it.
        Constants.isReward = false;
        Constants.userAD = false;
        Constants.adManager = null;
    }

    protected static <T extends MainActivity> T start(Class<T> type) {
        // setup() runs create, start and resume; idle() then delivers the ad answers posted during
        // onCreate, such as the feed ad's.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs only what is due now, without moving the clock, so timer t6's first tick, one
        // period away, does not fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(Duration time) {
        // Moves the looper's clock forward by time and runs what falls due; idleFor(T6) reaches
        // the next tick of t6.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static int shownDialogs() {
        // Counts dialogs shown so far, closed ones included.
        return ShadowDialog.getShownDialogs().size();
    }

    /** The view of the feed ad added last over the activity's content. */
    protected static View lastFeedAd(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes content's last child as the feed ad's container and that container's first child
        // as the ad view.
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }
}
