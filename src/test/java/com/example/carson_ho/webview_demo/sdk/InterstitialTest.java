/*
 * Drives timer t6 on the main looper's clock. The tests check that only one interstitial is up at
 * a time while isReward is set, and that a null ad or a failed load shows nothing without stopping
 * the timer. They also check that a render failure clears isReward.
 */
package com.example.carson_ho.webview_demo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.example.carson_ho.webview_demo.AppTest;
import com.example.carson_ho.webview_demo.MainActivity;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

import org.junit.Test;

public class InterstitialTest extends AppTest {

    @Test
    public void timerShowsOneInterstitialAtATime() {
        start(MainActivity.class);
        assertEquals(0, shownDialogs());
        // setTimer_t6 posts the first tick one period after onCreate, so nothing shows before
        // this.
        idleFor(T6);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Constants.isReward);
        // A second tick while the first dialog is still up adds no dialog.
        idleFor(T6);
        assertEquals(1, shownDialogs());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(Constants.isReward);
        idleFor(T6);
        // shownDialogs counts the closed one too, so 2 means exactly one more appeared after
        // closing.
        assertEquals(2, shownDialogs());
    }

    @Test
    public void nullAdOrLoadErrorShowsNothingAndTheTimerRuns() {
        start(MainActivity.class);
        MMAdFullScreenInterstitial.NEXT.answer(null);
        idleFor(T6);
        assertEquals(0, shownDialogs());
        assertFalse(Constants.isReward);

        MMAdFullScreenInterstitial.NEXT.fail(new MMAdError(-1, "no fill"));
        idleFor(T6);
        assertEquals(0, shownDialogs());
        // The failure covers one load only, and t6's run() reposts itself before calling
        // initInters, so the next tick loads the default ad: 1 dialog.
        idleFor(T6);
        assertEquals(1, shownDialogs());
    }

    @Test
    public void renderFailureClearsIsReward() {
        MainActivity activity = start(MainActivity.class);
        activity.finish();
        // The interstitial's showAd reports onAdRenderFail on a finishing activity; calling
        // initInters directly skips the wait for t6.
        Constants.adManager.initInters();
        idle();
        assertEquals(0, shownDialogs());
        assertFalse(Constants.isReward);
    }
}
