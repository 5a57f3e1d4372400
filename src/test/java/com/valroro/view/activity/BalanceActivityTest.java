/*
 * Tests BalanceActivity against the backend's seeded members. start() logs a mobile in, builds the
 * screen and waits for the balance text. click() presses a view and reports the class name of the
 * activity it started, or null. Different members show where the card row leads: a member with
 * 1000.00 and a card, a new member, a company member, and an authenticated member with 150.00 and
 * no card. They also show when a withdrawal is refused with a toast.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @Before
    public void setUp() {
        // Starts the backend and points the app at it before any screen is built.
        TestApp.server();
    }

    private BalanceActivity start(String mobile) {
        // Saves the member's token, so the screen's requests carry it.
        TestApp.login(mobile);
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_activity_balance_kyye_v);
        // The balance view stays empty until the backend answers; waitFor fails the test after 10
        // seconds.
        TestApp.waitFor("the balance", () -> balance.getText().length() > 0);
        return activity;
    }

    private String click(BalanceActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue; null means the click started
        // nothing, which is the case where a toast is expected.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheBalanceAndOpensWithdrawalCardsAndDetails() {
        BalanceActivity activity = start("13909000001");
        assertEquals("1000.00", ((TextView) activity.findViewById(R.id.tv_activity_balance_kyye_v)).getText().toString());
        assertEquals("管理银行卡", ((TextView) activity.findViewById(R.id.tv_activity_user_balance_yhk)).getText().toString());

        assertEquals(BalanceSqtxActivity.class.getName(), click(activity, R.id.rl_activity_user_info_balance_sqtx));
        assertEquals(UntieBankCardActivity.class.getName(), click(activity, R.id.rl_activity_user_info_balance_yhk));
        assertEquals(BalanceYemxActivity.class.getName(), click(activity, R.id.tv_activity_right_text));
    }

    @Test
    public void theCardRowFollowsTheAuthenticationStateAndWithdrawalNeedsACardAnd100() {
        // a new member: not authenticated, no balance
        BalanceActivity activity = start("13909000011");
        assertEquals("绑定银行卡", ((TextView) activity.findViewById(R.id.tv_activity_user_balance_yhk)).getText().toString());
        assertEquals(UserAuthenticationActivity.class.getName(), click(activity, R.id.rl_activity_user_info_balance_yhk));
        // With no balance the withdraw row starts nothing and shows the minimum-amount toast
        // instead.
        assertEquals(null, click(activity, R.id.rl_activity_user_info_balance_sqtx));
        assertEquals("最低提现金额100元", ShadowToast.getTextOfLatestToast());

        // a company member not authenticated yet
        activity = start("13909000003");
        assertEquals(CompanyAuthenticationActivity.class.getName(), click(activity, R.id.rl_activity_user_info_balance_yhk));

        // authenticated, 150.00 and no card: bind one first
        activity = start("13909000004");
        // The intent is read directly here, because its type extra is checked as well as its
        // target.
        activity.findViewById(R.id.rl_activity_user_info_balance_yhk).performClick();
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceBindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("bind", bind.getStringExtra("type"));
        assertEquals(null, click(activity, R.id.rl_activity_user_info_balance_sqtx));
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
    }
}
