/*
 * Checks the membership screen for a logged-in member, and for a login whose token the server
 * refuses. The first test waits until the membership type text is filled in. It then checks the
 * name, type, expiry and remaining-views texts, and checks that the header's right-hand text opens
 * WebViewActivity on the upgrade page with the member's phone in the URL. The second test replaces
 * the saved token with "expired", resets RetrofitHelper, starts the screen and waits on the
 * presenter's log.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My membership, as MeFragment starts it for a logged-in member (seeded member 13800000880: 白金会员). */
@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    /**
     * Casts the view with this id to TextView, so it only works for ids of text views.
     */
    private static String text(MyMemberActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembershipAndOpensTheUpgradePage() {
        TestApp.login("13800000880");
        MyMemberActivity activity = Robolectric.buildActivity(MyMemberActivity.class).setup().get();
        // A non-empty type text is the signal that the member answer has been applied to the
        // screen.
        TestApp.waitFor("the member info", () -> !text(activity, R.id.tv_activity_my_member_vip_type).isEmpty());

        assertEquals("陈会员", text(activity, R.id.tv_activity_my_member_name));
        assertEquals("白金会员", text(activity, R.id.tv_activity_my_member_vip_type));
        assertEquals("有效期至2027-06-30", text(activity, R.id.tv_activity_my_member_time));
        assertEquals("今日剩余查看次数：20", text(activity, R.id.tv_activity_my_member_cs));

        activity.findViewById(R.id.tv_activity_right_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("会员升级", next.getStringExtra("title"));
        // Only the end of the URL is compared, so the base address is left out of the check.
        assertTrue(next.getStringExtra("baseUrl").endsWith("vip.html?android=1&move=android&iphone=13800000880"));
    }

    @Test
    public void showsNothingWhenTheServerRefusesAnExpiredLogin() {
        UserTokenInfoEntity user = TestApp.login("13800000880");
        // Phone and referrer id are kept from the real login. Only the token is replaced with
        // "expired", and the last field is set to "0".
        Tool.saveUser(RuntimeEnvironment.getApplication(),
                new UserTokenInfoEntity("expired", user.getPhone(), user.getReferrerId(), "0"));
        // Reset after the altered user is saved and before the screen is built.
        RetrofitHelper.clearRetrofitHelper();
        MyMemberActivity activity = Robolectric.buildActivity(MyMemberActivity.class).setup().get();
        // A refused answer leaves the screen's texts empty, so nothing visible changes; the
        // presenter's "onComplete" log line is the only point to wait on.
        TestApp.waitFor("the refusal", () -> ShadowLog.getLogsForTag("MyMemberAPresenterImpl").stream()
                .anyMatch(l -> l.msg.contains("onComplete")));

        // The same request made with the saved login returns code "202", confirming that the
        // server refuses this token.
        assertEquals("202", TestApp.post("member/auth/selectMemberInfo").getString("code"));
        assertEquals("", text(activity, R.id.tv_activity_my_member_name));
        assertEquals("", text(activity, R.id.tv_activity_my_member_vip_type));
    }
}
