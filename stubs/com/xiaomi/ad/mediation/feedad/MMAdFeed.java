// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.StandInAnswer;

import java.util.Collections;
import java.util.List;

/** Stand-in: loads feed ads; by default one plain pattern-1 ad with one image. */
public class MMAdFeed {

    public static final StandInAnswer<List<MMFeedAd>> NEXT = new StandInAnswer<>();

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }

    private final String tagId;

    public MMAdFeed(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        NEXT.post(config, () -> Collections.singletonList(new MMFeedAd("Ad " + tagId,
                        "A plain feed ad from the stand-in SDK", "Install", 1,
                        Collections.singletonList(new MMAdImage("https://ad.invalid/" + tagId + ".png")), null)),
                listener::onFeedAdLoaded, listener::onFeedAdLoadError);
    }
}
