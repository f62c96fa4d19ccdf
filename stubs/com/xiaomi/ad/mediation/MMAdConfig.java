// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation;

import android.app.Activity;

/** Stand-in: what a load asks for. A load without the activity of its kind fails. */
public class MMAdConfig {

    public enum Orientation { ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL }

    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public boolean supportDeeplink;
    public Orientation interstitialOrientation = Orientation.ORIENTATION_VERTICAL;
    public int rewardCount;
    public String rewardName;
    public String userId;

    Activity activity;

    public void setFeedActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }
}
