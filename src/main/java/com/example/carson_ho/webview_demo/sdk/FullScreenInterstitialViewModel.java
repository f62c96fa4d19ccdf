/*
 * Loads one full-screen interstitial ad through the MMAdFullScreenInterstitial mediation API and
 * shows it as soon as it arrives. initAD builds the loader, calls onCreate and then requestAd.
 * requestAd fills an MMAdConfig and passes it to load with the shared listener, whose success
 * callback stores the ad in mAd and calls showAD. showAD reads mAd, so it depends on a load having
 * succeeded first. Around the ad's display the class writes the global Constants.isReward flag and
 * pauses or restarts Constants.adManager's timer_t6.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xoad.qwisbr.mi.R;

public class FullScreenInterstitialViewModel {
    /**
     * Read from Constants.InterstitiaID when the class is initialized; initAD passes it to the
     * loader as the ad slot id.
     */
    private static String HRO_AD_TAG_ID = Constants.InterstitiaID;


    private final MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private final MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();

    private MMAdFullScreenInterstitial mHroFullScreenInterstitialAd;

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            // A null ad counts as a failure and is reported with code -100, so showAD never runs
            // against an empty mAd; isReward is cleared in that case.
            if (ad == null) {
                mAdError.setValue(new MMAdError(-100));
                Constants.isReward = false;
            } else {
                mAd.setValue(ad);
                // isReward is raised before showAD runs and is lowered again by onAdClosed or
                // onAdRenderFail.
                Constants.isReward = true;
                showAD();
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
        }
    };


    private Activity mActivity;

    private Activity activity;
    SharedPreferences person;
    SharedPreferences.Editor edit;

    public FullScreenInterstitialViewModel(Activity activity) {
        this.activity = activity;
        person = activity.getSharedPreferences("person", Context.MODE_PRIVATE);
        edit = person.edit();
    }


    public void initAD() {
        // The loader is built on the Application context, and onCreate must run on it before
        // requestAd calls load.
        mHroFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity.getApplication(), HRO_AD_TAG_ID);
        mHroFullScreenInterstitialAd.onCreate();
        requestAd();
    }


    public void requestAd() {

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // The screenOrientation string resource picks the orientation: "sensorLandscape" gives
        // horizontal and "portrait" gives vertical. Any other value leaves the config's default
        // untouched.
        if (activity.getString(R.string.screenOrientation).equals("sensorLandscape")) {
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }

        if (activity.getString(R.string.screenOrientation).equals("portrait")) {
            adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        // The activity is handed to the config so the SDK has an activity to present the
        // interstitial from.
        adConfig.setInsertActivity(activity);
        mHroFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
    }

    public void showAD() {
        // 交互监听器
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interstitialInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e("广告", "onAdShown: ");
                // timer_t6 is paused while the ad is on screen; onAdClosed restarts it.
                Constants.adManager.cancelTimer_t6();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e("广告", "onAdClicked: ");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e("广告", "onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e("广告", "onAdClosed: ");
                Constants.adManager.setTimer_t6();
                Constants.isReward = false;
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e("广告", "onAdVideoSkipped: ");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                Log.e("广告", "onAdRenderFail: ");
                Constants.isReward = false;
            }
        };

        // Requires a loaded ad in mAd. When called from onFullScreenInterstitialAdLoaded it is set
        // just before; a call before any successful load finds null here.
        mAd.getValue().setInteractionListener(interstitialInteractionListener);

        mAd.getValue().showAd(activity);
    }
}
