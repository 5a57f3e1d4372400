/*
 * Opens the in-app web page screen with the extras other screens pass, and checks what it does
 * with them. It covers the URL it loads and the title it shows, the JavaScript bridges it
 * registers, and logging out from the title bar. It also covers the share button and share link,
 * and the progress bar and reload notice, driven through the page clients' callbacks.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.Constants;
import com.valroro.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept; the tests reach the backend only through the screen and
        // TestApp.
        TestApp.server();
    }

    /**
     * Builds the intent and runs the screen through setup(). A null showShare or type leaves that
     * extra out altogether, so the screen sees it as missing rather than holding a null.
     */
    private static WebViewActivity start(String baseUrl, String title, String showShare, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("title", title);
        if (showShare != null) {
            intent.putExtra("showShare", showShare);
        }
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Robolectric's WebView loads nothing, so the tests read what it was given and call its
     * clients' callbacks through this shadow.
     */
    private static ShadowWebView web(WebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv_activity_webview));
    }

    @Test
    public void handsThePagesPayLinkToThePaymentScreen() {
        String phone = TestApp.login("13700000030").getPhone();
        // As MyMemberActivity opens the membership page.
        String url = Constants.VIP_GM + "?android=1&move=android&iphone=" + phone;
        WebViewActivity activity = start(url, "会员升级", null, "1");
        // The URL is loaded exactly as given, phone and query included.
        assertEquals(url, web(activity).getLastLoadedUrl());
        assertEquals("会员升级", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());

        ((WebViewActivity.JavaScriptInterface) web(activity).getJavascriptInterface("AndroidBuy")).showToast("3");
        // Calling the AndroidBuy bridge must start the payment screen at once. The id comes from
        // the page's argument, and type matches the "1" the screen was started with.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("id"));
        assertEquals("id", pay.getStringExtra("payType"));
        assertEquals("1", pay.getStringExtra("type"));
    }

    @Test
    public void logsTheMemberOutFromTheAboutPage() {
        TestApp.login("13700000031");
        // As MeFragment's about row opens it.
        WebViewActivity activity = start(Constants.ABOUT_ME, "关于卖房云", "exit", null);
        // A showShare of "exit" makes the title's right text the logout button.
        TextView exit = activity.findViewById(R.id.tv_activity_right_text);
        assertEquals("退出登录", exit.getText().toString());
        assertNotNull(web(activity).getJavascriptInterface("AndroidDial"));

        exit.performClick();
        // Logging out clears the stored user and closes the screen.
        assertNull(Tool.getUser(activity));
        assertTrue(activity.isFinishing());
        // With nobody logged in there is nothing to log out.
        WebViewActivity again = start(Constants.ABOUT_ME, "关于卖房云", "exit", null);
        again.findViewById(R.id.tv_activity_right_text).performClick();
        assertEquals("暂时没有要退出的用户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offersToShareANewsPageWithoutItsAppMarker() {
        // As RvInforMationChannelAdapter opens a news item.
        String url = Constants.ZX + "?id=701&move=android";
        WebViewActivity activity = start(url, "南山商铺市场月报", "yes", null);
        View share = activity.findViewById(R.id.rl_app_title_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        // The share link drops the app marker: for id=701, "...?id=701&move=android" becomes
        // "...?id=701".
        assertEquals(Constants.ZX + "?id=701", activity.shareUrl);
        share.performClick();
        // The share panel stand-in has no platform to share through.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // A link shorter than the app marker still opens with its share.
        WebViewActivity shortLink = start("about:blank", "优选商铺", "yes", null);
        assertEquals("about:blank", shortLink.shareUrl);
        assertEquals(View.VISIBLE, shortLink.findViewById(R.id.rl_app_title_right).getVisibility());
        // Pages opened without "yes" offer no share.
        WebViewActivity plain = start(Constants.H5_FIRST_YS, "隐私政策", "false", null);
        assertEquals(View.GONE, plain.findViewById(R.id.rl_app_title_right).getVisibility());
    }

    @Test
    public void hidesTheProgressBarWhenThePageHasLoadedAndOffersAReloadWhenItFails() {
        WebViewActivity activity = start(Constants.H5_FIRST_FW, "软件许可及服务协议", "false", null);
        WebView webView = activity.findViewById(R.id.wv_activity_webview);
        View progress = activity.findViewById(R.id.top_progress);
        // 100 is the finished value, which should hide the bar.
        web(activity).getWebChromeClient().onProgressChanged(webView, 100);
        TestApp.waitFor("the bar to go", () -> progress.getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_center_badnet).getVisibility());

        // A fresh screen is used, so the error case starts with the bar and notice untouched.
        WebViewActivity failing = start(Constants.H5_FIRST_FW, "软件许可及服务协议", "false", null);
        WebView failingView = failing.findViewById(R.id.wv_activity_webview);
        // A load error on the page's own URL must bring up the reload notice; clicking the notice
        // hides it again.
        web(failing).getWebViewClient().onReceivedError(failingView, -2, "net", Constants.H5_FIRST_FW);
        View badNet = failing.findViewById(R.id.tv_center_badnet);
        TestApp.waitFor("the reload notice", () -> badNet.getVisibility() == View.VISIBLE);
        badNet.performClick();
        assertEquals(View.INVISIBLE, badNet.getVisibility());
    }
}
