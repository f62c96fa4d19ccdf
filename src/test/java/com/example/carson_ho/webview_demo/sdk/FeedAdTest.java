/*
 * Checks how Native lays out feed ads and replaces one ad with the next. Each test answers the
 * next load through MMAdFeed.NEXT, which covers one load only; later loads fall back to the
 * default, a pattern-1 ad with one image and no logo.
 */
package com.example.carson_ho.webview_demo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.AppTest;
import com.example.carson_ho.webview_demo.MainActivity;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xoad.qwisbr.mi.R;

import org.junit.Test;

import java.util.Collections;

public class FeedAdTest extends AppTest {

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    private static Bitmap logo(View ad) {
        // An ImageView with no drawable throws a NullPointerException here, so null comes back
        // only for a BitmapDrawable holding no bitmap.
        return ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.view_ad_logo)).getDrawable()).getBitmap();
    }

    @Test
    public void servedAdShowsOverTheContent() {
        MainActivity activity = start(MainActivity.class);
        View ad = lastFeedAd(activity);
        // The ad's grandparent is content: the ad sits in its own container, a direct child of
        // content.
        assertSame(activity.findViewById(android.R.id.content), ad.getParent().getParent());
        assertEquals("Ad YOUR_TEMPLATE_AD_ID", text(ad, R.id.view_title));
        assertEquals("A plain feed ad from the stand-in SDK", text(ad, R.id.view_desc));
        assertEquals("Install", text(ad, R.id.view_ad_cta));
        // The default ad is pattern 1 with one image; the expected layout shows the large image
        // and hides the icon.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.view_large_image).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.view_icon).getVisibility());
    }

    @Test
    public void nextAdReusesTheViewInANewContainer() {
        MainActivity activity = start(MainActivity.class);
        Native feed = new Native(activity);
        boolean[] destroyed = {false};
        // Pattern 2, no images, a null CTA text and a 4x2 logo: the test expects "Open" in place
        // of the null text and the icon in place of the large image.
        MMFeedAd first = new MMFeedAd("first", "one", null, 2, Collections.emptyList(),
                Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)) {
            @Override
            public void destroy() {
                destroyed[0] = true;
                // super.destroy() still clears the listeners on the registered click views.
                super.destroy();
            }
        };
        MMAdFeed.NEXT.answer(Collections.singletonList(first));
        feed.initAD();
        idle();
        View ad = lastFeedAd(activity);
        ViewGroup firstContainer = (ViewGroup) ad.getParent();
        assertEquals("Open", text(ad, R.id.view_ad_cta));
        assertNotNull(logo(ad));
        assertEquals(View.GONE, ad.findViewById(R.id.view_large_image).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.view_icon).getVisibility());

        MMAdFeed.NEXT.answer(Collections.singletonList(
                new MMFeedAd("second", "two", "Buy", 2, Collections.emptyList(), null)));
        // A second load on the same Native is expected to destroy the first ad and move the same
        // view into a new container, leaving the first container empty.
        feed.requestAd();
        idle();
        assertTrue(destroyed[0]);
        assertSame(ad, lastFeedAd(activity));
        assertEquals(0, firstContainer.getChildCount());
        assertEquals("second", text(ad, R.id.view_title));
        assertEquals("Buy", text(ad, R.id.view_ad_cta));
        // The second ad has no logo, so its ImageView is expected to hold a BitmapDrawable with no
        // bitmap.
        assertNull(logo(ad));
    }

    @Test
    public void emptyListAddsNoView() {
        MainActivity activity = start(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        MMAdFeed.NEXT.answer(Collections.emptyList());
        // A fresh Native, so the count is taken after the start-up feed ad has already been added.
        new Native(activity).initAD();
        idle();
        assertEquals(children, content.getChildCount());
    }
}
