/*
 * Checks MainActivity, built with the same codeUpdate extra LogoActivity sends, against the test
 * backend. Helpers find shown dialogs through ShadowDialog: privacyDialog finds one by its know
 * button, and updateDialog finds an AlertDialog by title among those shown after a given count.
 * Several tests change the backend's member or dictionary state before start, so the screen's
 * checks answer differently, and then wait for the asynchronous effect.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.Constants;
import com.valroro.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as LogoActivity starts it: privacy dialog, tabs, lock check, update check, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so tests can change the member and dictionary state that the screen's requests read.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    private static MainActivity start() {
        Intent intent = new Intent().putExtra("id", "codeUpdate");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The next screen the main screen started, past the system's permission request. */
    private static String started(MainActivity main) {
        return TestApp.nextScreen(main).getName();
    }

    private static Dialog privacyDialog() {
        Dialog found = null;
        // Keeps the last match in show order; the test relies on this to see that a second start
        // added no new privacy dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.btn_dialog_first_know) != null) {
                found = dialog;
            }
        }
        // Null when no shown dialog has the button.
        return found;
    }

    @Test
    public void firstStartShowsThePrivacyDialogOnceWithItsLinks() {
        MainActivity main = start();
        Dialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_dialog_first_ys_text_1);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // Earlier intents are skipped until the WebViewActivity one; if none comes,
        // getNextStartedActivity yields null and the loop throws.
        Intent page = shadowOf(main).getNextStartedActivity();
        while (page.getComponent() == null || !page.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
            page = shadowOf(main).getNextStartedActivity();
        }
        // The first link in the privacy text opens the H5_FIRST_YS page.
        assertEquals(Constants.H5_FIRST_YS, page.getStringExtra("baseUrl"));

        dialog.findViewById(R.id.btn_dialog_first_know).performClick();
        assertFalse(dialog.isShowing());
        start();
        // The latest privacy dialog is still the one already closed, so the second start showed
        // none and the choice is kept between starts.
        assertSame(dialog, privacyDialog());
    }

    @Test
    public void guestsLogInForTheLastTabsMembersSwitchToThem() {
        MainActivity main = start();
        main.findViewById(R.id.rl_activity_main_ky).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        // A guest tapping this tab is sent to login with this toast.
        assertEquals("请先去登录", ShadowToast.getTextOfLatestToast());

        TestApp.login("13150000001");
        main = start();
        main.findViewById(R.id.rl_activity_main_me).performClick();
        // The me tab is the fifth page, index 4.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theUnreadDotShowsOnlyAfterAMembersUnreadCheck() {
        // A guest never gets the dot, so it is checked at once.
        assertEquals(View.GONE, unreadDot(start()).getVisibility());

        TestApp.login("13150000003");
        // With pushStatus set to 1 on the member's record, the unread check made at start turns
        // the dot visible.
        server.state().memberByMobile("13150000003").put("pushStatus", "1");
        View dot = unreadDot(start());
        TestApp.waitFor("the unread check", () -> dot.getVisibility() == View.VISIBLE);
    }

    /** The dot on the message tab (the me tab has one of the same id). */
    private static View unreadDot(MainActivity main) {
        return main.findViewById(R.id.rl_activity_main_msg).findViewById(R.id.iv_fragment_me_msg_wd);
    }

    @Test
    public void aLockedMemberIsLoggedOutAndSentToLogin() {
        TestApp.login("13150000002");
        // Marking the member locked on the backend makes the check run on the home tap log them
        // out.
        server.state().memberByMobile("13150000002").put("locked", "1");
        MainActivity main = start();
        main.findViewById(R.id.rl_activity_main_home).performClick();
        // The stored member is cleared first, and only then is the started screen checked.
        TestApp.waitFor("the lock check", () -> Tool.getUser(main) == null);
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void aNewerVersionIsOffered() {
        JSONObject upgrade = server.state().dicts.getJSONObject("upgrade");
        String version = upgrade.getString("versionNum");
        // Raises the server's offered version to 2 so an update is offered; the finally block
        // restores it because the dictionary state outlives this test.
        upgrade.put("versionNum", "2");
        try {
            // Dialogs already shown are counted so that updateDialog looks only at those this
            // start opens.
            int shown = ShadowDialog.getShownDialogs().size();
            start();
            TestApp.waitFor("the update dialog", () -> updateDialog(shown) != null);
            // 升级 fetches the package from the address the server gives (other answers may show their dialogs after it)
            updateDialog(shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            File apk = new File(Environment.getExternalStorageDirectory(), "mpbUpdate/com.valroro.apk");
            // A non-empty file at this path shows the download was written.
            TestApp.waitFor("the package", () -> apk.length() > 0);
        } finally {
            upgrade.put("versionNum", version);
        }
    }

    private static android.app.AlertDialog updateDialog(int before) {
        // Returns the first match in show order, or null so that the wait keeps polling.
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            if (dialog.isShowing() && dialog instanceof android.app.AlertDialog
                    && shadowOf((android.app.AlertDialog) dialog).getTitle().toString().startsWith("发现新版本")) {
                return (android.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void theFirstBackOnlyWarns() {
        MainActivity main = start();
        // true means the key was consumed: the activity only warns with a toast and stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次，退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theBackKeyClosesTheLoadingDialogThatTheHiddenBusinessTabLeavesUp() {
        MainActivity main = start();
        Dialog loading = null;
        // Scans every shown dialog's views for the loading text and keeps the last dialog that has
        // it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (TextView text : BrandScreens.all(dialog.getWindow().getDecorView(), TextView.class)) {
                loading = "加载中...".equals(text.getText().toString()) ? dialog : loading;
            }
        }
        // A fixed second of wall time, since the guest's refused request leaves no visible sign to
        // wait on.
        long refused = System.currentTimeMillis() + 1000;
        TestApp.waitFor("the guest's refusal", () -> System.currentTimeMillis() > refused);
        assertTrue(loading.isShowing());
        // Both down and up are sent, because a Dialog acts on back when the key is released.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
        // Only the dialog closes; the key does not reach the activity.
        assertFalse(main.isFinishing());
    }
}
