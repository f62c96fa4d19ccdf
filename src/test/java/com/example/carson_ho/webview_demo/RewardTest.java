/*
 * Taps the reward button and answers the reward video's dialog. The positive button calls
 * complete, reward and closed; the negative calls skipped and closed. Each test reads the result
 * from the toast shown by MainActivity's handlers.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.example.carson_ho.webview_demo.sdk.Constants;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xoad.qwisbr.mi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RewardTest extends AppTest {

    private static AlertDialog askForVideo(MainActivity activity) {
        // The click sets userAD and starts the load; idle() delivers the posted load answer so the
        // dialog exists before latestDialog() reads it.
        activity.findViewById(R.id.reward_button).performClick();
        idle();
        return latestDialog();
    }

    /** Presses one of the video's buttons and waits for the handler's message. */
    private static void press(AlertDialog video, int button) {
        video.getButton(button).performClick();
        idleFor(Duration.ofMillis(300));
    }

    private static void assertToast(Activity activity, int text) {
        assertEquals(activity.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playedVideoRewardsAndSkippedOneDoesNot() {
        MainActivity activity = start(MainActivity.class);
        AlertDialog video = askForVideo(activity);
        assertTrue(video.isShowing());
        assertTrue(Constants.isReward);
        // A full t6 period passes with the video up and the count stays at 1, the video's own
        // dialog, so no interstitial opens while isReward is true.
        idleFor(T6);
        assertEquals("t6 is paused", 1, shownDialogs());

        press(video, AlertDialog.BUTTON_POSITIVE);
        assertToast(activity, R.string.reward_given);
        assertFalse(Constants.isReward);
        assertFalse(Constants.userAD);

        // Skip calls onAdVideoSkipped and onAdClosed but never onAdReward, so the expected toast
        // is reward_none.
        press(askForVideo(activity), AlertDialog.BUTTON_NEGATIVE);
        assertToast(activity, R.string.reward_none);
    }

    @Test
    public void showErrorGivesNoRewardAndLoadsAnInterstitial() {
        MainActivity activity = start(MainActivity.class);
        // A one-element array lets the anonymous subclass record the activity.
        Activity[] interstitialShownOn = {null};
        MMAdFullScreenInterstitial.NEXT.answer(new MMFullScreenInterstitialAd() {
            @Override
            public void showAd(Activity on) {
                interstitialShownOn[0] = on;
            }
        });
        activity.findViewById(R.id.reward_button).performClick();
        // Finishing before the loop runs makes the reward video's showAd report onAdError instead
        // of showing; this override of the interstitial's showAd has no isFinishing check, so it
        // still records the activity.
        activity.finish();
        idleFor(Duration.ofMillis(300));
        assertToast(activity, R.string.reward_none);
        assertSame(activity, interstitialShownOn[0]);
        assertFalse(Constants.userAD);
    }

    @Test
    public void webkitEditionGivesTheReward() {
        // MainActivityWebkit's constructor sets banben to true, so this checks that edition's
        // reward path ends in the same toast.
        MainActivity activity = start(MainActivityWebkit.class);
        press(askForVideo(activity), AlertDialog.BUTTON_POSITIVE);
        assertToast(activity, R.string.reward_given);
    }
}
