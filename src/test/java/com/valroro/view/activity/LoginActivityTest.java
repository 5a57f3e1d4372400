/*
 * Exercises LoginActivity's SMS login against the test backend. Each test types a phone number,
 * taps the send-code button, reads the issued code from the server through lastSmsCode, types it
 * and taps login. A successful login finishes the activity and stores the member, which
 * Tool.getUser then returns. A refused one leaves the screen open and nothing stored. setUp builds
 * a plain login screen, while the last test builds its own with the extra a details screen passes.
 */
package com.valroro.view.activity;

import android.widget.EditText;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.model.entity.UserAddress;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Kept so tests can read the codes the backend issued.
     */
    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
        // MainActivity keeps a city before any screen can ask for a login.
        Tool.saveAddress(activityContext(), new UserAddress("110000", "110100", "北京市"));
        // Built after the address is saved, so the screen finds a city when it starts.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static android.content.Context activityContext() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithTheSmsCodeAndKeepsTheMember() {
        type(R.id.et_activity_login_phone, "13700000001");
        activity.findViewById(R.id.tv_login_yzm).performClick();
        // Sending is asynchronous: the code exists on the server only once the request has
        // arrived.
        TestApp.waitFor("the SMS code", () -> server.lastSmsCode("13700000001") != null);

        type(R.id.et_activity_login_code, server.lastSmsCode("13700000001"));
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        // Finishing is the sign that the login answer was handled.
        TestApp.waitFor("the login", () -> activity.isFinishing());

        UserTokenInfoEntity user = Tool.getUser(activity);
        assertEquals("13700000001", user.getPhone());
        assertNotNull(user.getToken());
        assertEquals("101", TestApp.post("member/auth/memberInfo").getString("code"));
    }

    @Test
    public void refusesABadPhoneAndAWrongCode() {
        // Seven digits fail the phone check, and the toast is asserted at once with no wait, so
        // the check happens on the click itself.
        type(R.id.et_activity_login_phone, "1370000");
        activity.findViewById(R.id.tv_login_yzm).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_activity_login_phone, "13700000002");
        activity.findViewById(R.id.tv_login_yzm).performClick();
        TestApp.waitFor("the SMS code", () -> server.lastSmsCode("13700000002") != null);
        // Chooses a code that surely differs from the real one: 000000, unless that is the real
        // code, in which case 111111.
        String wrong = server.lastSmsCode("13700000002").equals("000000") ? "111111" : "000000";
        type(R.id.et_activity_login_code, wrong);
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        // The latest toast stays the send confirmation until the refusal arrives, so the wait
        // skips both earlier texts.
        TestApp.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && !"请输入正确手机号".equals(ShadowToast.getTextOfLatestToast())
                && !"验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(Tool.getUser(activity));
    }

    @Test
    public void countsDownTheCodeButtonAndHandsTheLoginBackToTheDetailsScreen() {
        // As a details screen starts it for a result when a logged-out member taps follow.
        android.content.Intent intent = new android.content.Intent(activityContext(), LoginActivity.class);
        // Marks the login as started from a details screen; the result code checked at the end
        // depends on it.
        intent.putExtra("type", "details");
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(R.id.et_activity_login_phone, "13700000003");
        android.widget.TextView code = activity.findViewById(R.id.tv_login_yzm);
        code.performClick();
        TestApp.waitFor("the SMS code", () -> server.lastSmsCode("13700000003") != null);
        // While counting down, the button shows a resend label and ignores taps.
        assertTrue(code.getText().toString().startsWith("重新发送("));
        assertFalse(code.isClickable());
        // Advancing the main looper 61 seconds runs out the countdown, after which the label and
        // clickability are restored.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());

        type(R.id.et_activity_login_code, server.lastSmsCode("13700000003"));
        activity.findViewById(R.id.btn_activity_login_login).performClick();
        TestApp.waitFor("the login", () -> activity.isFinishing());
        // The login hands result code 1 back to the screen that started it.
        assertEquals(1, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("13700000003", Tool.getUser(activity).getPhone());
    }
}
