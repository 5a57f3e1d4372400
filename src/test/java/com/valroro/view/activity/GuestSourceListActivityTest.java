/*
 * Tests the customer details screen. open starts it with a customerId, row scrolls the
 * RecyclerView and waits for a bound holder, and text reads a TextView. The first test builds two
 * projects under one manager, reports one customer to both, and advances one deal through two
 * approvals before checking the header, the rows and the click into a deal. The second checks a
 * customer with no deals and another member's view of it. Logins switch the acting member on the
 * shared backend, so their order matters.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.fragment.Business;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's details and deals, opened from the customers tab's row. */
@RunWith(RobolectricTestRunner.class)
public class GuestSourceListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The screen as the customers tab's row starts it. */
    private static GuestSourceListActivity open(String customerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuestSourceListActivity.class);
        intent.putExtra("customerId", customerId);
        return Robolectric.buildActivity(GuestSourceListActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Holders exist only for laid-out positions, so the list is scrolled first and the wait
        // covers the layout pass.
        list.scrollToPosition(position);
        TestApp.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCustomerAndTheDealsWithTheirProgressAndOpensOne() {
        Business.manager(server, "13200000015", "客户详情铺", "1", "客户详情中心", "2");
        String shop = server.state().find("projects", "project_name", "客户详情铺").getString("projectId");
        String centre = server.state().find("projects", "project_name", "客户详情中心").getString("projectId");
        // The reporting member creates the customer and both reports. The manager then approves
        // the centre order to status 2 and then 3, and the reporter logs back in, because the
        // screen is opened as that member.
        TestApp.login("13200000014");
        String customer = Business.customer("客户丁", "13200000141", "1");
        String shopOrder = Business.report(shop, customer, "茶小饮");
        String centreOrder = Business.report(centre, customer, "衣选");
        TestApp.login("13200000015");
        TestApp.post("projectManager/auth/approve", "orderNo", centreOrder, "orderStatus", "2");
        TestApp.post("projectManager/auth/approve", "orderNo", centreOrder, "orderStatus", "3");
        TestApp.login("13200000014");

        GuestSourceListActivity screen = open(customer);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // getItemCount is 3 for two reported deals, so the adapter counts one item beyond them.
        TestApp.waitFor("the deals", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View top = screen.getWindow().getDecorView();
        assertEquals("客户丁", text(top, R.id.tv_g_s_i_name));
        assertEquals("13200000141", text(top, R.id.tv_g_s_i_mobile));
        assertEquals(R.mipmap.sex_m, shadowOf(((ImageView) screen.findViewById(R.id.iv_g_s_sex)).getDrawable()).getCreatedFromResId());
        View first = row(list, 0);
        assertEquals("客户详情铺", text(first, R.id.tv_g_s_i_name_v));
        // The manager's mobile is masked, keeping its first three and last four digits.
        assertEquals("132****0015", text(first, R.id.tv_g_s_i_xmjl_v));
        assertEquals("出售", text(first, R.id.tv_g_s_i_xqlx_v));
        // The untouched shop deal is at progress 0, while the centre deal, approved twice, shows
        // 25.
        assertEquals(0, ((ProgressBar) first.findViewById(R.id.progressBar)).getProgress());
        assertEquals("招商", text(row(list, 1), R.id.tv_g_s_i_xqlx_v));
        assertEquals(25, ((ProgressBar) row(list, 1).findViewById(R.id.progressBar)).getProgress());

        row(list, 0).findViewById(R.id.main).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(GuestSourceListInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(shopOrder, info.getStringExtra("orderNo"));
        // The type and projectType extras are passed on along with the order number.
        assertEquals("0", info.getStringExtra("type"));
        assertEquals("1", info.getStringExtra("projectType"));
    }

    @Test
    public void aCustomerWithoutDealsShowsNoDataAndAnotherMembersCustomerNothing() {
        TestApp.login("13200000016");
        String mine = Business.customer("客户戊", "13200000161", "0");
        GuestSourceListActivity screen = open(mine);
        TestApp.waitFor("the customer", () -> screen.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE);
        assertEquals("客户戊", text(screen.getWindow().getDecorView(), R.id.tv_g_s_i_name));
        // The customer made with "0" shows the sex_w icon, while the one made with "1" in the
        // first test shows sex_m.
        assertEquals(R.mipmap.sex_w, shadowOf(((ImageView) screen.findViewById(R.id.iv_g_s_sex)).getDrawable()).getCreatedFromResId());

        TestApp.login("13200000017");
        // A different member opens the same customerId. After 1.5 seconds the name is still empty
        // and pull-to-refresh stays enabled.
        GuestSourceListActivity other = open(mine);
        long later = System.currentTimeMillis() + 1500;
        TestApp.waitFor("the refusal", () -> System.currentTimeMillis() > later);
        assertEquals("", text(other.getWindow().getDecorView(), R.id.tv_g_s_i_name));
        assertTrue(((SwipeRefreshLayout) other.findViewById(R.id.SwipeRefreshLayout)).isEnabled());
    }
}
