/*
 * Builds a native feed ad view from the view_ad_list_item layout and overlays it on the activity's
 * content. The constructor inflates the layout once and looks up its sub-views. initAD creates the
 * MMAdFeed loader and calls requestAd, which first tears down any previous ad via onClose and then
 * asks for a single ad. On success, onAdLoaded wraps the inflated view in a new FrameLayout added
 * with addContentView, logs the ad's fields in updateContent, and calls renderAd. renderAd
 * registers the touch areas with the SDK and fills in the title, description, logo and button
 * text, plus the picture for large-image ads. getAdStyleName and getInteractType only turn SDK
 * codes into text for that log.
 */
package com.example.carson_ho.webview_demo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xoad.qwisbr.mi.R;

import java.util.ArrayList;
import java.util.List;

public class Native {

    public String TAG = "广告";

    private TextView mTvAdContent;


    private FrameLayout flContainer;

    private MMAdFeed mmAdFeed;

    /**
     * Feed ad slot id passed to MMAdFeed in initAD.
     */
    private static String TEMPLATE_AD = "YOUR_TEMPLATE_AD_ID";

    /**
     * Keeps the most recently loaded ad so onClose can destroy it before the next request.
     */
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();

    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


    private View mView;
    private ViewGroup mDownloadLayout;
    private ViewGroup mAdContent;
    private TextView mCTAView;
    private ViewGroup mAdViewContainer;

    private Activity activity;
    SharedPreferences person;
    SharedPreferences.Editor edit;

    public Native(Activity activity) {
        this.activity = activity;
        person = activity.getSharedPreferences("person", Context.MODE_PRIVATE);
        edit = person.edit();

        // Inflated once with no parent, and the same mView is reused for every ad. Because a view
        // can have only one parent, it must be removed from the previous container, which onClose
        // does, before onAdLoaded adds it again.
        mView = activity.getLayoutInflater().inflate(R.layout.view_ad_list_item, null);
        mDownloadLayout = mView.findViewById(R.id.view_ad_download_layout);
        mAdContent = mView.findViewById(R.id.view_ad_view);
        mCTAView = mView.findViewById(R.id.view_ad_cta);
        mAdViewContainer = mView.findViewById(R.id.view_ad_container);

    }


    public void initAD() {
        Log.e(TAG, "初始化原生广告");
        mmAdFeed = new MMAdFeed(activity.getApplication(), TEMPLATE_AD);
        mmAdFeed.onCreate();
        requestAd();
    }

    public void requestAd() {

        Log.e(TAG, "请求原生广告数据");
        // Clears the previous container and destroys the previous ad before loading. Without this,
        // addView in onAdLoaded would find mView still attached to the old container.
        onClose();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        // Only one ad is requested, and onFeedAdLoaded uses just list.get(0).
        adConfig.adCount = 1;
        adConfig.setFeedActivity(activity);

        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() { // 广告加载的生命周期回调
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty list is reported as error -100, and nothing is shown.
                if (list == null || list.size() == 0) {
                    Log.e(TAG, "onFeedAdLoaded: -100");
                    mAdError.setValue(new MMAdError(-100));
                    return;
                }
                // Stored before rendering so that a later onClose can destroy this ad.
                mAd.setValue(list.get(0));
                onAdLoaded(list.get(0));
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "onFeedAdLoadError: " + mmAdError.toString());
                mAdError.setValue(mmAdError);
            }
        });
    }


    private void onAdLoaded(MMFeedAd mmFeedAd) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A fresh FrameLayout is created for each loaded ad and added with WRAP_CONTENT size on
        // top of the activity's existing content views.
        flContainer = new FrameLayout(activity);
        flContainer.bringToFront();
        flContainer.addView(mView);
        activity.addContentView(flContainer, layoutParams);

        updateContent(mmFeedAd);
        renderAd(mmFeedAd);

    }

    /**
     * Appends each image URL followed by a newline; two images a and b give "a\nb\n". The result
     * is used only in the debug log.
     */
    private String getImageUrl(MMFeedAd mmFeedAd) {
        StringBuilder mStringBuilder = new StringBuilder();
        for (MMAdImage image : mmFeedAd.getImageList()) {
            mStringBuilder.append(image.getUrl() + "\n");
        }
        return mStringBuilder.toString();
    }

    private void updateContent(MMFeedAd mmFeedAd) {
        // Logging only. Optional app fields print as empty when blank, and a missing icon prints
        // as a space.
        Log.d(TAG, "广告标题:" + mmFeedAd.getTitle() + "\n"
                + "广告描述:" + mmFeedAd.getDescription() + "\n"
                + "广告主图:" + getImageUrl(mmFeedAd) + "广告标识:" + mmFeedAd.getBrand() + "\n"
                + "操作按钮文案:" + mmFeedAd.getCTAText() + "\n"
                + "广告图标:" + (mmFeedAd.getIcon() != null ? mmFeedAd.getIcon().getUrl() : " ") + "\n"
                + "广告类别:" + mmFeedAd.getPatternType() + " " + getAdStyleName(mmFeedAd.getPatternType()) + "\n"
                + "广告类型:" + getInteractType(mmFeedAd.getInteractionType()) + "\n"
                + "应用名称:" + (!TextUtils.isEmpty(mmFeedAd.getAppName()) ? mmFeedAd.getAppName() : "") + "\n"
                + "应用版本号:" + (!TextUtils.isEmpty(mmFeedAd.getAppVersion()) ? mmFeedAd.getAppVersion() : "") + "\n"
                + "应用开发者:" + (!TextUtils.isEmpty(mmFeedAd.getDeveloperName()) ? mmFeedAd.getDeveloperName() : "") + "\n"
                + "应用权限链接:" + (!TextUtils.isEmpty(mmFeedAd.getPermissionUrl()) ? mmFeedAd.getPermissionUrl() : "") + "\n"
                + "隐私政策链接:" + (!TextUtils.isEmpty(mmFeedAd.getPrivacyUrl()) ? mmFeedAd.getPrivacyUrl() : "") + "\n");
    }


    private void renderAd(MMFeedAd mmFeedAd) {
        // 注册交互区域及点击区域
        List<View> interactionViewList = new ArrayList<>();
        // mAdContent is registered as the interaction area and mCTAView as the click area; both go
        // to registerView together with mAdViewContainer.
        interactionViewList.add(mAdContent);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mCTAView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);

        mmFeedAd.registerView(activity, mAdViewContainer, mAdContent, interactionViewList, clickViewList, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                Log.e(TAG, "onAdShown: ");
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                Log.e(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                // Formats the ad_load_error resource with the SDK's error message; the result is
                // only logged.
                String errorMsg = mAdContent.getResources().getString(R.string.ad_load_error,
                        mmAdError.errorMessage);
                Log.e(TAG, "onAdError: " + errorMsg);
            }
        }, null);

        TextView mTitleTv = mView.findViewById(R.id.view_title);
        mTitleTv.setText(mmFeedAd.getTitle());
        TextView mDescTv = mView.findViewById(R.id.view_desc);
        mDescTv.setText(mmFeedAd.getDescription());


        // 设置 ADLogo
        ImageView adLogoView = mView.findViewById(R.id.view_ad_logo);
        // The logo is explicitly cleared when absent, so the reused mView does not keep the
        // previous ad's bitmap.
        if (mmFeedAd.getAdLogo() != null) {
            adLogoView.setImageBitmap(mmFeedAd.getAdLogo());
        } else {
            adLogoView.setImageBitmap(null);
        }

        // 设置广告描述语（按钮）
        if (!TextUtils.isEmpty(mmFeedAd.getCTAText())) {
            mCTAView.setText(mmFeedAd.getCTAText());
        }

        ImageView mIconImageView = mView.findViewById(R.id.view_icon);
        ImageView mLargeImageView = mView.findViewById(R.id.view_large_image);


        // Only pattern 1 (large image) loads a picture. Patterns 2 to 5 just log their type,
        // leaving the image views as the layout or an earlier ad left them.
        switch (mmFeedAd.getPatternType()) {
            //大图
            case 1:
                Log.e(TAG, "NATIVE_LARGE_1_IMAGE ");
                if (mmFeedAd.getImageList().size() > 0) {
                    // Glide skips both the disk and memory caches, so every render downloads the
                    // first image URL again.
                    Glide
                            .with(activity)
                            .load(mmFeedAd.getImageList().get(0).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(mLargeImageView);

                    mLargeImageView.setVisibility(View.VISIBLE);
                    mIconImageView.setVisibility(View.GONE);
                } else {
                    // A large-image ad with an empty image list is logged, and the views are not
                    // changed.
                    Log.e(TAG, "图片url为空 ");
                }
                break;

            //组图
            case 4:
                Log.e(TAG, "NATIVE_MULTIPLE_IMAGES ");
                break;
            //小图
            case 2:
                Log.e(TAG, "NATIVE_SMALL_1_IMAGE ");
                break;
            //大小图
            case 3:
                Log.e(TAG, "NATIVE_SMALL_1_LARGE_1_IMAGE ");
                break;
            //视频
            case 5:
                Log.e(TAG, "NATIVE_VIDEO ");
                break;

        }
    }


    /**
     * Can run before any ad has loaded, since both steps check for null first. removeAllViews is
     * what detaches mView so it can be reattached.
     */
    public void onClose() {

        if (flContainer != null) {
            flContainer.removeAllViews();
        }

        MMFeedAd mmFeedAd = mAd.getValue();
        if (mmFeedAd != null) {
            mmFeedAd.destroy();
        }
    }


    /**
     * Maps pattern codes to labels for the log: 2 small image, 1 large image, 3 and 4 both group
     * image, and anything else, including 5, unknown.
     */
    private String getAdStyleName(int patternType) {
        switch (patternType) {
            case 2:
                return "小图";
            case 1:
                return "大图";
            case 4:
            case 3:
                return "组图";
            default:
                return "未知";
        }
    }

    /**
     * Interaction codes 1 to 4 map to download, webpage, deeplink and makecall; 0 and any unlisted
     * code stay "unknown".
     */
    private String getInteractType(int interactType) {
        String result = "unknown";
        switch (interactType) {
            case 2:
                result = "webpage";
                break;
            case 1:
                result = "download";
                break;
            case 3:
                result = "deeplink";
                break;
            case 4:
                result = "makecall";
                break;
            case 0:
            default:
                break;
        }
        return result;
    }

}
