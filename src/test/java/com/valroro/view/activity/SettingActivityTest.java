/*
 * Exercises SettingActivity's two agreement rows and its contact row. Each agreement row starts
 * WebViewActivity with a Constants URL under "baseUrl" and a title. The second intent is then
 * built into a page to confirm its WebView loads that URL. The contact row shows a confirm dialog:
 * cancel dismisses it and starts nothing, while confirm starts a dial intent and dismisses it.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void setUp() {
        // The backend is started before the activity is built in this same method, so each test
        // gets a fresh screen.
        TestApp.server();
        // As MeFragment's settings row starts it.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void opensTheTwoAgreementsAsWebPages() {
        activity.findViewById(R.id.rl_activity_setting_ys).performClick();
        // getNextStartedActivity takes the intent off the queue, so the second row's click yields
        // its own intent next.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Constants.H5_FIRST_YS, privacy.getStringExtra("baseUrl"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        activity.findViewById(R.id.rl_activity_setting_fw).performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(Constants.H5_FIRST_FW, service.getStringExtra("baseUrl"));
        assertEquals("软件许可及服务协议", service.getStringExtra("title"));

        // Building the page from the intent it was started with gives it the same extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, service).setup().get();
        // Robolectric's shadow WebView records the URL the page asked it to load; no page is
        // fetched.
        assertEquals(Constants.H5_FIRST_FW, shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_activity_webview)).getLastLoadedUrl());
    }

    @Test
    public void dialsTheServiceLineOnlyOnceConfirmed() {
        activity.findViewById(R.id.rl_activity_setting_lx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvQuxiao).performClick();
        assertFalse(dialog.isShowing());
        // A null here shows that cancelling started nothing; the queue is empty because setUp
        // built a fresh activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.rl_activity_setting_lx).performClick();
        // Each click shows a new dialog, so the latest dialog is the second one, not the dismissed
        // first.
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tvXianshi).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getDataString());
        assertFalse(again.isShowing());
    }
}
