/*
 * Starts each edition and checks that adManager was set (resetFlags left it null), that the feed
 * ad's title is shown and that the reward button is visible.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.carson_ho.webview_demo.sdk.Constants;
import com.xoad.qwisbr.mi.R;

import org.junit.Test;

/** The app's start; the README starts each edition through one of these. */
public class StartTest extends AppTest {

    @Test
    public void mainActivity() {
        assertStarted(start(MainActivity.class));
    }

    @Test
    public void mainActivityWebkit() {
        assertStarted(start(MainActivityWebkit.class));
    }

    private static void assertStarted(MainActivity activity) {
        assertNotNull(Constants.adManager);
        TextView title = lastFeedAd(activity).findViewById(R.id.view_title);
        // MMAdFeed's default ad is titled "Ad " plus its tag id, so this pins the id that the feed
        // load asks for.
        assertEquals("Ad YOUR_TEMPLATE_AD_ID", title.getText().toString());
        assertTrue(title.isShown());
        assertTrue(activity.findViewById(R.id.reward_button).isShown());
    }
}
