// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: an ad service, not rebuilt.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.List;

/**
 * Stand-in: one feed ad. It has no icon, brand, app details or interaction type. registerView
 * reports it shown and a click on a click view as a click, until destroy releases it.
 */
public class MMFeedAd {

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    private final String title;
    private final String description;
    private final String ctaText;
    private final int patternType;
    private final List<MMAdImage> imageList;
    private final Bitmap adLogo;
    private List<View> clickViews;

    public MMFeedAd(String title, String description, String ctaText, int patternType,
                    List<MMAdImage> imageList, Bitmap adLogo) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.patternType = patternType;
        this.imageList = imageList;
        this.adLogo = adLogo;
    }

    public void registerView(Context context, ViewGroup container, View adContent, List<View> interactionViews,
                             List<View> clickViews, FrameLayout.LayoutParams adChoicesParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        this.clickViews = clickViews;
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        listener.onAdShown(this);
    }

    public void destroy() {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(null);
            }
            clickViews = null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public int getPatternType() {
        return patternType;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public MMAdImage getIcon() {
        return null;
    }

    public String getBrand() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public String getAppName() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getDeveloperName() {
        return null;
    }

    public String getPermissionUrl() {
        return null;
    }

    public String getPrivacyUrl() {
        return null;
    }
}
