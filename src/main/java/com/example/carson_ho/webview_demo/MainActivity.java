package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.carson_ho.webview_demo.sdk.AdManager;
import com.example.carson_ho.webview_demo.sdk.Constants;
import com.example.carson_ho.webview_demo.sdk.Native;
import com.example.carson_ho.webview_demo.sdk.RewardVideoAdActivity;
import com.xoad.qwisbr.mi.R;

/**
 * The launcher: shows the feed ad, starts timer t6 for the interstitials and asks for a reward
 * video when its button is tapped.
 */
public class MainActivity extends Activity {

    /**
     * RewardVideoAdActivity reaches these through instances of its own, so they are static and
     * bound to the activity on screen. Message 1 on handlerjj gives the reward; on handlerjj1 it
     * tells that none was given.
     */
    public static Handler handlerjj;
    public static Handler handlerjj1;

    /** The edition: true sends reward messages through MainActivityWebkit. */
    boolean banben = false;

    private Native mNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        handlerjj = toastHandler(R.string.reward_given);
        handlerjj1 = toastHandler(R.string.reward_none);

        Constants.adManager = new AdManager(this);
        Constants.adManager.setTimer_t6();

        mNative = new Native(this);
        mNative.initAD();

        findViewById(R.id.reward_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.userAD = true;
                new RewardVideoAdActivity(MainActivity.this, banben).initAD();
            }
        });
    }

    private Handler toastHandler(final int text) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    Toast.makeText(MainActivity.this, text, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        Constants.adManager.cancelTimer_t6();
        mNative.onClose();
        super.onDestroy();
    }
}
