/*
 * Drives the payment screen with the extras its callers pass (id, payType, type), each test
 * logging in its own member first. The screen loads an amount into the price text, and the pay
 * button creates a pay order on the test backend. Since no payment app completes it, the tests
 * wait for the unfinished-payment toast and check that the order stays at status 1. orders reads
 * the backend's payOrders by the member's referrer id.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.model.entity.UserTokenInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoPayActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /**
     * payType tells the screen whether id is a goods id or an order number.
     */
    private GoPayActivity start(String id, String payType, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoPayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("payType", payType);
        return Robolectric.buildActivity(GoPayActivity.class, intent).setup().get();
    }

    private static String price(GoPayActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_activity_go_pay_price)).getText().toString();
    }

    private List<JSONObject> orders(UserTokenInfoEntity user) {
        // Pay orders are keyed by memberId, which holds the user's referrer id here.
        return server.state().all("payOrders", "memberId", user.getReferrerId());
    }

    @Test
    public void ordersTheMembershipTheWebPageChoseAndLeavesItUnpaid() {
        UserTokenInfoEntity user = TestApp.login("13700000020");
        // As WebViewActivity's pay link hands it on: the goods id, payType "id", the page's type.
        GoPayActivity activity = start("2", "id", "1");
        // The amount arrives asynchronously, so the test waits for the formatted price before
        // paying.
        TestApp.waitFor("the amount", () -> price(activity).equals("¥80.00"));

        activity.findViewById(R.id.btn_activity_go_pay).performClick();
        TestApp.waitFor("the WeChat order", () -> orders(user).size() == 1);
        JSONObject order = orders(user).get(0);
        assertEquals("80.00", order.getString("pay_amount"));
        assertEquals("1", order.getString("orderType"));
        // No WeChat app takes the request and nothing pays: the order stays unpaid.
        TestApp.waitFor("the unpaid notice", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // order_status 1 is the unpaid state, checked both in the backend row and in the member's
        // order list from the API.
        assertEquals("1", order.getString("order_status"));
        assertEquals("1", TestApp.post("member/auth/selectOrderList", "type", "1")
                .getJSONArray("orderList").getJSONObject(0).getString("order_status"));
    }

    @Test
    public void paysAnUnpaidOrderByItsNumberThroughAlipayAndItStaysUnpaid() {
        UserTokenInfoEntity user = TestApp.login("13700000021");
        // An order is created through the API first, so the screen can be opened by that order's
        // number.
        TestApp.post("weChat/auth/appWeChatPay", "id", "1", "orderSource", "0");
        String orderNo = orders(user).get(0).getString("order_no");

        // As RvMemberOrderAdapter starts it for an unpaid order.
        GoPayActivity activity = start(orderNo, "orderNo", "0");
        TestApp.waitFor("the amount", () -> price(activity).equals("¥30.00"));
        // Switches to the second payment option before paying. The order count must stay 1, so
        // paying an existing order adds no new one.
        activity.findViewById(R.id.rb_activity_go_pay_zfb).performClick();
        activity.findViewById(R.id.btn_activity_go_pay).performClick();

        TestApp.waitFor("the unpaid notice", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders(user).size());
        assertEquals("1", orders(user).get(0).getString("order_status"));
    }

    @Test
    public void showsNoAmountAndMakesNoOrderForAnOrderTheServerRefuses() {
        UserTokenInfoEntity user = TestApp.login("13700000022");
        GoPayActivity activity = start("NO-SUCH-ORDER", "orderNo", "0");
        activity.findViewById(R.id.btn_activity_go_pay).performClick();
        // A refusal changes nothing that can be waited on, so the wait just lets 1.5 seconds of
        // background requests finish.
        long until = System.currentTimeMillis() + 1500;
        TestApp.waitFor("the refusals", () -> System.currentTimeMillis() > until);
        assertEquals("", price(activity));
        assertEquals(0, orders(user).size());
    }
}
