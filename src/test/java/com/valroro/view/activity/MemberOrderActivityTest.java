/*
 * Checks the member-order screen's three tabs (all, unpaid and paid) for a logged-in member, and
 * the hand-off to the payment screen. setUp makes sure an unpaid order exists and keeps its order
 * number in unpaid. start builds the screen and waits until the all, unpaid and paid tabs hold 2,
 * 1 and 1 rows. page, list and rows find each tab's fragment view and its RecyclerView and count
 * or lay it out. A third test uses a member with no orders and checks the empty views.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.fragment.MemberOrderAllFragment;
import com.valroro.view.fragment.MemberOrderDzfFragment;
import com.valroro.view.fragment.MemberOrderYzfFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Member orders, as MeFragment starts them: all, unpaid and paid tabs of the seeded member 13800000880. */
@RunWith(RobolectricTestRunner.class)
public class MemberOrderActivityTest {

    private BackendServer server;
    /**
     * Order number of the unpaid order, taken from whichever branch setUp used.
     */
    private String unpaid;

    @Before
    public void setUp() {
        server = TestApp.server();
        TestApp.login("13800000880");
        // One unpaid order, placed through the server's own payment path (nothing there pays it).
        JSONObject open = TestApp.post("member/auth/selectOrderList", "type", "1");
        // If the type "1" query already lists an order, the first one's order_no is reused, so no
        // second order is created. Otherwise appWeChatPay is called with id "1" and orderSource
        // "0", and the orderNo it returns is kept.
        unpaid = open.getJSONArray("orderList").isEmpty()
                ? TestApp.post("weChat/auth/appWeChatPay", "id", "1", "orderSource", "0").getString("orderNo")
                : open.getJSONArray("orderList").getJSONObject(0).getString("order_no");
    }

    /**
     * Fails with AssertionError naming the class if no attached fragment is of that type.
     */
    private static View page(MemberOrderActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The order rows of a tab, laid out (the footer row left out). */
    private static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.type_item_recyclerview);
        // Exact specs of 1080 by 5000 measure the list at a fixed size, so after layout
        // getChildAt(0) is the first order row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.type_item_recyclerview);
        // Gives -1 while the tab has no adapter, otherwise the item count minus the footer. For
        // example, 3 items give 2 rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MemberOrderActivity start() {
        MemberOrderActivity a = Robolectric.buildActivity(MemberOrderActivity.class).setup().get();
        // The all tab's 2 rows are the paid order plus the unpaid one from setUp. The wait needs
        // all three counts at once, because each tab loads on its own.
        TestApp.waitFor("the three lists", () -> rows(page(a, MemberOrderAllFragment.class)) == 2
                && rows(page(a, MemberOrderDzfFragment.class)) == 1 && rows(page(a, MemberOrderYzfFragment.class)) == 1);
        return a;
    }

    @Test
    public void listsAllUnpaidAndPaidOrders() {
        MemberOrderActivity activity = start();

        View paid = list(page(activity, MemberOrderYzfFragment.class)).getChildAt(0);
        assertEquals("VIP880001", text(paid, R.id.tv_item_member_order_ddbh_v));
        assertEquals("年度会员", text(paid, R.id.tv_item_member_order_gmcp_v));
        assertEquals("298.00", text(paid, R.id.tv_item_member_order_xfje_v));
        assertEquals("2026-02-01 10:01:00", text(paid, R.id.tv_item_member_order_fksj_v));
        assertEquals("已支付", text(paid, R.id.btn_item_member_order_zfzt));
        // A paid order's status button is shown but disabled.
        assertFalse(paid.findViewById(R.id.btn_item_member_order_zfzt).isEnabled());

        View open = list(page(activity, MemberOrderDzfFragment.class)).getChildAt(0);
        assertEquals(unpaid, text(open, R.id.tv_item_member_order_ddbh_v));
        assertEquals("待支付", text(open, R.id.btn_item_member_order_zfzt));
        // An unpaid order has no payment time, so that line is hidden.
        assertEquals(View.GONE, open.findViewById(R.id.ll_item_member_order_fusj_v).getVisibility());

        activity.findViewById(R.id.rl_activity_member_order_yzf).performClick();
        // The paid tab's header moves the pager to index 2, after the all and unpaid pages.
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void payingAnUnpaidOrderOpensThePaymentScreenAndLeavesItUnpaid() {
        MemberOrderActivity activity = start();
        Button pay = list(page(activity, MemberOrderDzfFragment.class)).getChildAt(0).findViewById(R.id.btn_item_member_order_zfzt);
        pay.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoPayActivity.class.getName(), next.getComponent().getClassName());
        // The unpaid row's button passes its order number as "id" and "orderNo" as the payType
        // extra.
        assertEquals(unpaid, next.getStringExtra("id"));
        assertEquals("orderNo", next.getStringExtra("payType"));
        // GoPayActivity is built from the captured intent, just as the real start would build it,
        // and then loads the amount to pay.
        GoPayActivity goPay = Robolectric.buildActivity(GoPayActivity.class, next).setup().get();
        TextView price = goPay.findViewById(R.id.tv_activity_go_pay_price);
        TestApp.waitFor("the amount", () -> "¥30.00".equals(price.getText().toString()));

        ((android.widget.RadioButton) goPay.findViewById(R.id.rb_activity_go_pay_wx)).setChecked(true);
        goPay.findViewById(R.id.btn_activity_go_pay).performClick();
        // After choosing WeChat and pressing pay, the refusal toast appears and the order's status
        // in payOrders stays "1".
        TestApp.waitFor("the refused payment", () -> "支付未完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.state().find("payOrders", "order_no", unpaid).getString("order_status"));
        // The paid order's button does nothing.
        list(page(activity, MemberOrderYzfFragment.class)).getChildAt(0).findViewById(R.id.btn_item_member_order_zfzt).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMemberWithNoOrdersSeesTheEmptyView() {
        TestApp.login("13800000881");
        MemberOrderActivity activity = Robolectric.buildActivity(MemberOrderActivity.class).setup().get();
        View all = page(activity, MemberOrderAllFragment.class);
        View yzf = page(activity, MemberOrderYzfFragment.class);
        TestApp.waitFor("the empty lists", () -> all.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE
                && yzf.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE);
        // With no orders, the all tab shows the empty view and never sets an adapter, so rows
        // gives -1.
        assertEquals(-1, rows(all));
    }
}
