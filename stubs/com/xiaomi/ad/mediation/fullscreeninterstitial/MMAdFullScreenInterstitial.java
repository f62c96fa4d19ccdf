// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAnswer;

/** Stand-in: loads full-screen interstitials; by default one plain ad. */
public class MMAdFullScreenInterstitial {

    public static final StandInAnswer<MMFullScreenInterstitialAd> NEXT = new StandInAnswer<>();

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        NEXT.post(config, MMFullScreenInterstitialAd::new,
                listener::onFullScreenInterstitialAdLoaded, listener::onFullScreenInterstitialAdLoadError);
    }
}
