package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads the interstitials: timer t6 calls initInters() every T6_PERIOD_MS on the main thread.
 */
public class AdManager {

    private static final long T6_PERIOD_MS = 60 * 1000;

    private final Activity activity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable t6 = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, T6_PERIOD_MS);
            initInters();
        }
    };

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /** Loads one full-screen interstitial and shows it when it arrives. */
    public void initInters() {
        new FullScreenInterstitialViewModel(activity).initAD();
    }

    /** (Re)starts timer t6: its next tick comes one period from now. */
    public void setTimer_t6() {
        cancelTimer_t6();
        handler.postDelayed(t6, T6_PERIOD_MS);
    }

    public void cancelTimer_t6() {
        handler.removeCallbacks(t6);
    }
}
