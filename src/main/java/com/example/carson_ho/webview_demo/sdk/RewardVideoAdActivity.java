/*
 * Loads a reward video through MMAdRewardVideo, shows it as soon as it loads, and reports the
 * outcome to a main activity through its handlers. initAD creates the loader and calls requestAd;
 * the load listener stores the ad in mAd and calls showAD, which attaches an interaction listener
 * and displays it. From onAdShown until onAdClosed or onAdError, Constants.isReward is true and
 * timer_t6 is paused. isDaoju records whether onAdReward fired, and together with Constants.userAD
 * it decides which handler receives message 1 when the ad ends.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.example.carson_ho.webview_demo.MainActivity;
import com.example.carson_ho.webview_demo.MainActivityWebkit;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Loads one reward video and shows it as soon as it loads. banben chooses whether
 * mainActivityWebkit or mainActivity receives the follow-up handler messages.
 */
public class RewardVideoAdActivity {
    /**
     * Read from Constants.RewardID and used as the slot id in initAD.
     */
    private static String AD_HORIZONTAL_TAG_ID = Constants.RewardID;

    private MMAdRewardVideo mAdHorRewardVideo;

    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();

    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    MainActivityWebkit mainActivityWebkit = new MainActivityWebkit();
    MainActivity mainActivity = new MainActivity();

    private Activity activity;
    SharedPreferences person;
    SharedPreferences.Editor edit;
    private boolean banben;


    public RewardVideoAdActivity(Activity activity, boolean banben) {
        this.activity = activity;
        person = activity.getSharedPreferences("person", Context.MODE_PRIVATE);
        edit = person.edit();
        this.banben = banben;
    }


    public void initAD() {
        mAdHorRewardVideo = new MMAdRewardVideo(activity.getApplication(), AD_HORIZONTAL_TAG_ID);
        mAdHorRewardVideo.onCreate();
        requestAd();
    }

    /**
     * Both getters return the live objects, so callers can observe load results and errors
     * directly.
     */
    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;

        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        // Reward settings sent with the request: 5 units named "金币" (coins) for the given user id.
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "test1234";

        mmAdConfig.setRewardVideoActivity(activity);

        mAdHorRewardVideo.load(mmAdConfig, mRewardVideoAdListener);
    }


    /**
     * Set only by onAdReward and cleared after every close or error, so it is true only when the
     * current showing granted a reward.
     */
    boolean isDaoju = false;
    /**
     * 激励广告的 MMAdRewardVideo.RewardVideoAdListener，实现广告加载的生命周期回调
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad becomes error -100 and showAD is not called; otherwise the ad is stored
            // first, because showAD reads it back from mAd.
            if (mmRewardVideoAd != null) {
                mAd.setValue(mmRewardVideoAd);
                showAD();
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
        }
    };

    public void showAD() {


        MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {

            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // isReward stays true and timer_t6 stays paused from here until onAdClosed or
                // onAdError.
                Constants.isReward = true;
                Constants.adManager.cancelTimer_t6();
                Log.e("广告", "onAdShown: ");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("广告", "onAdClicked: ");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {

                Log.e("广告", "onAdError: " + mmAdError.toString());
                // The error path resets state the same way as a close and also calls initInters.
                // It always sends handlerjj1, since no reward counts here.
                Constants.isReward = false;
                Constants.adManager.setTimer_t6();
                Constants.adManager.initInters();
                if (banben) {
                    mainActivityWebkit.handlerjj1.sendEmptyMessageDelayed(1, 300);
                } else {
                    mainActivity.handlerjj1.sendEmptyMessageDelayed(1, 300);
                }
                Constants.userAD = false;
                isDaoju = false;

            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("广告", "onAdVideoComplete: ");

            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("广告", "onAdClosed: ");
                Constants.isReward = false;
                Constants.adManager.setTimer_t6();
                // Both flags must be true to reach handlerjj. For example, an ad started with
                // userAD set and watched until onAdReward goes to handlerjj; one closed before the
                // reward goes to handlerjj1. Every message is delayed by 300 ms.
                if (Constants.userAD && isDaoju) {
                    if (banben) {
                        mainActivityWebkit.handlerjj.sendEmptyMessageDelayed(1, 300);
                    } else {
                        mainActivity.handlerjj.sendEmptyMessageDelayed(1, 300);
                    }
                } else if (banben) {
                    mainActivityWebkit.handlerjj1.sendEmptyMessageDelayed(1, 300);

                } else {
                    mainActivity.handlerjj1.sendEmptyMessageDelayed(1, 300);
                }
                // Both flags are reset so the next ad starts with no reward and no userAD request
                // carried over.
                Constants.userAD = false;
                isDaoju = false;

            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward reward) {
                Log.e("广告", "onAdReward: ");
                isDaoju = true;


            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.e("广告", "onAdVideoSkipped: ");
            }
        };

        // Requires mAd to hold a loaded ad; onRewardVideoAdLoaded sets it just before calling
        // showAD.
        mAd.getValue().setInteractionListener(rewardVideoInteractionListener);

        mAd.getValue().showAd(activity);
    }
}
