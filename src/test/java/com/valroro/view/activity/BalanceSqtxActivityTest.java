/*
 * Tests BalanceSqtxActivity, the withdrawal screen. start() logs a member in and builds the screen
 * through a controller. It then waits for the items list's adapter and lays the list out at 480 by
 * 2000, so rows can be reached with getChildAt. Choosing rows and toggling their invoice updates
 * the total, deduction and actual-amount views. Committing sends the withdrawal, and its effects
 * are checked in server.state(). Every test must call start(), because tearDown destroys the
 * controller it sets.
 */
package com.valroro.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BalanceSqtxActivityTest {

    private BackendServer server;
    /**
     * Set by start(); tearDown and the restart in the first test destroy it.
     */
    private ActivityController<BalanceSqtxActivity> controller;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        // the screen's chosen items are kept statically until it is destroyed
        controller.destroy();
    }

    /** The withdrawal screen as BalanceActivity opens it, once the items and cards have come. */
    private BalanceSqtxActivity start(String mobile) {
        TestApp.login(mobile);
        controller = Robolectric.buildActivity(BalanceSqtxActivity.class).setup();
        BalanceSqtxActivity activity = controller.get();
        ListView items = activity.findViewById(R.id.lv_activity_user_balance_sqtx_pro);
        TestApp.waitFor("the items", () -> items.getAdapter() != null);
        // Robolectric does not lay the list out by itself; without this measure and layout,
        // getChildAt would return null.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 480, 2000);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void choose(BalanceSqtxActivity activity, int row) {
        ListView items = activity.findViewById(R.id.lv_activity_user_balance_sqtx_pro);
        // Clicking a row's toggle chooses it, and clicking it again lets it go, as the second test
        // shows.
        items.getChildAt(row).findViewById(R.id.rl_item_user_balance_pro_click).performClick();
    }

    @Test
    public void withdrawsTheChosenItemToTheCard() {
        BalanceSqtxActivity activity = start("13909000001");
        // The first card is shown with its bank and the last four digits of its number.
        assertEquals("工商银行(3446)", text(activity.getWindow().getDecorView(), R.id.tv_activity_user_balance_sqtx_dzyhk_name));
        ListView items = activity.findViewById(R.id.lv_activity_user_balance_sqtx_pro);
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("300.00", text(items.getChildAt(0), R.id.tv_item_user_balance_pro_money));

        choose(activity, 0);
        // One 300 item chosen: the deduction is 18, which is 6% of 300, and the actual amount is
        // 300 − 18 = 282.
        assertEquals("￥300", activity.tv_txzje.getText().toString());
        assertEquals("￥18", activity.tv_fpks.getText().toString());
        assertEquals("￥282", activity.tv_sjtx.getText().toString());

        activity.findViewById(R.id.btn_activity_user_info_commit).performClick();
        TestApp.waitFor("the withdrawal", activity::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The balance drops from 1000.00 by the 300 withdrawn. Item 9012 is marked withdrawn,
        // while 9013 stays open.
        assertEquals("700.00", server.state().memberByMobile("13909000001").getString("account"));
        assertEquals("1", server.state().find("encashments", "id", "9012").getString("status"));
        assertEquals("0", server.state().find("encashments", "id", "9013").getString("status"));

        // opened again, the screen lists only the item left to withdraw
        controller.destroy();
        ListView left = start("13909000001").findViewById(R.id.lv_activity_user_balance_sqtx_pro);
        assertEquals(1, left.getAdapter().getCount());
        // Only the 200.00 item is left to withdraw.
        assertEquals("200.00", text(left.getChildAt(0), R.id.tv_item_user_balance_pro_money));
    }

    private static void deduction(View row) {
        row.findViewById(R.id.ll_item_user_balance_pro_tgfp).performClick();
    }

    @Test
    public void anInvoiceTakesOffOnlyItsCheckedRowsDeductionOnce() {
        // This member is set up through the backend's paths, and then gets two 100.00 items at
        // rate 0.06 written straight into the backend's state.
        TestApp.login("13909000023");
        BalanceTestData.authenticate();
        BalanceTestData.bindCard("13909000023", "6227001234567890238", "2");
        String memberId = server.state().memberByMobile("13909000023").getString("id");
        for (String id : new String[]{"9231", "9232"}) {
            server.state().table("encashments").add(JSONObject.parseObject("{\"id\": \"" + id + "\", \"memberId\": \""
                    + memberId + "\", \"projectName\": \"前海商铺\", \"amount\": \"100.00\", \"billType\": \"佣金\", "
                    + "\"rate\": \"0.06\", \"status\": \"0\"}"));
        }
        BalanceSqtxActivity activity = start("13909000023");
        ListView items = activity.findViewById(R.id.lv_activity_user_balance_sqtx_pro);
        choose(activity, 0);
        choose(activity, 1);
        // Two chosen items at 6 each give 12.
        assertEquals("￥12", activity.tv_fpks.getText().toString());

        // row 0 let go, row 1 chosen again: row 0's invoice toggle changes nothing
        choose(activity, 0);
        choose(activity, 1);
        choose(activity, 1);
        deduction(items.getChildAt(0));
        // Only row 1's deduction of 6 counts.
        assertEquals("￥6", activity.tv_fpks.getText().toString());

        // row 0's invoice takes its deduction off; letting row 0 go takes off nothing more
        choose(activity, 0);
        deduction(items.getChildAt(0));
        assertEquals("￥6", activity.tv_fpks.getText().toString());
        choose(activity, 0);
        // Only row 1 is chosen now, so the deduction stays 6 and the actual amount is 100 − 6 =
        // 94.
        assertEquals("￥6", activity.tv_fpks.getText().toString());
        assertEquals("￥94", activity.tv_sjtx.getText().toString());

        // a chosen row shown in a new view keeps its invoice toggle
        deduction(items.getAdapter().getView(1, null, items));
        assertEquals("￥0", activity.tv_fpks.getText().toString());
        assertEquals("￥100", activity.tv_sjtx.getText().toString());
    }

    @Test
    public void nothingChosenOrMoreThanTheBalanceIsNotWithdrawn() {
        BalanceSqtxActivity activity = start("13909000002");
        activity.findViewById(R.id.btn_activity_user_info_commit).performClick();
        // With nothing chosen, the screen refuses before any request is sent.
        assertEquals("请选择要提现的项目", ShadowToast.getTextOfLatestToast());

        // the seeded balance covers the item (100.00); spent down to 60.00, the server refuses it
        server.state().memberByMobile("13909000002").put("account", "60.00");
        choose(activity, 0);
        activity.findViewById(R.id.btn_activity_user_info_commit).performClick();
        // A fixed two-second wait, because a refusal leaves no visible change to wait for.
        long answered = System.currentTimeMillis() + 2000;
        TestApp.waitFor("the server's answer", () -> System.currentTimeMillis() > answered);
        assertFalse(activity.isFinishing());
        // Nothing changed on the backend: the balance, the item's status, and the absence of any
        // bill for member 902.
        assertEquals("60.00", server.state().memberByMobile("13909000002").getString("account"));
        assertEquals("0", server.state().find("encashments", "id", "9022").getString("status"));
        assertTrue(server.state().all("bills", "memberId", "902").isEmpty());
    }
}
