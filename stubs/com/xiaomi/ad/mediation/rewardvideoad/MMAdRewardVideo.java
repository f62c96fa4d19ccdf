// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAnswer;

/** Stand-in: loads reward videos; by default one plain video. */
public class MMAdRewardVideo {

    public static final StandInAnswer<MMRewardVideoAd> NEXT = new StandInAnswer<>();

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        NEXT.post(config, MMRewardVideoAd::new, listener::onRewardVideoAdLoaded, listener::onRewardVideoAdLoadError);
    }
}
