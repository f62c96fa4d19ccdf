// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.AlertDialog;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in: one reward video, shown as a plain dialog. One button plays it to the end, which
 * gives the reward; the other skips it.
 */
public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity.isFinishing()) {
            listener.onAdError(this, new MMAdError(-1, "the activity is finishing"));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Reward video")
                .setCancelable(false)
                .setPositiveButton("Play to the end", (dialog, which) -> {
                    listener.onAdVideoComplete(this);
                    listener.onAdReward(this, new MMAdReward());
                    listener.onAdClosed(this);
                })
                .setNegativeButton("Skip", (dialog, which) -> {
                    listener.onAdVideoSkipped(this);
                    listener.onAdClosed(this);
                })
                .show();
        listener.onAdShown(this);
    }
}
