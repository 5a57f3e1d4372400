/*
 * Runs the main screen's customers tab against the in-process backend. tabWithTwoCustomers makes a
 * manager with one project, logs the member in, adds two customers and reports the first on that
 * project. It then opens the tab and waits for the list that each test builds on. The list shows
 * customers newest first plus one more row, so two customers count 3. Searches go through
 * SearchAll, whose result the test passes back to the main screen, and main is kept so tearDown
 * can close it.
 */
package com.valroro.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.activity.CustomerPreparationAddActivity;
import com.valroro.view.activity.GuestSourceListActivity;
import com.valroro.view.activity.MainActivity;
import com.valroro.view.activity.SearchAll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customers tab of the main screen: the member's customers with their deals and commission. */
@RunWith(RobolectricTestRunner.class)
public class GuestSourceFragmentTest {

    private BackendServer server;
    /**
     * Set by tabWithTwoCustomers; tearDown closes it when set.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The member of the mobile with two customers, the first reported on a new project; the tab open. */
    private View tabWithTwoCustomers(String mobile, String managerMobile) {
        // The manager is made with no projects. The one project is added just below, so its name
        // carries the member's mobile tail, e.g. "客源项目0010" for 13200000010.
        Business.manager(server, managerMobile);
        String project = Business.project(server, managerMobile, "客源项目" + mobile.substring(7), "1");
        TestApp.login(mobile);
        // Customer mobiles keep the member's first nine digits and end in 81 and 82, so
        // 13200000010 gives 13200000081 and 13200000082.
        Business.report(project, Business.customer("客户甲", mobile.substring(0, 9) + "81", "1"), "茶小饮");
        Business.customer("客户乙", mobile.substring(0, 9) + "82", "0");
        main = Business.main();
        main.get().findViewById(R.id.rl_activity_main_ky).performClick();
        View tab = Business.tab(main, GuestSourceFragment.class);
        // Two customers and the extra row.
        TestApp.waitFor("the customers", () -> list(tab).getAdapter() != null && list(tab).getAdapter().getItemCount() == 3);
        return tab;
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerView);
    }

    /**
     * Scrolls the position into view and waits for its holder before returning the row.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCustomersWithTheirDealsOpensOneAndReloadsAfterAnAdd() {
        View tab = tabWithTwoCustomers("13200000010", "13200000011");
        // The customers tab is the pager's third page.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.get().findViewById(R.id.view_pager)).getCurrentItem());
        // With two customers and one report, the count reads 2/1.
        assertEquals("2/1", text(tab, R.id.tv_fragment_guest_source_user_num));
        assertEquals("20000.00", text(tab, R.id.tv_fragment_guest_source_user_yj));
        View first = row(list(tab), 1);
        assertEquals("客户甲", text(first, R.id.tv_g_s_name));
        assertEquals("茶小饮", text(first, R.id.tv_g_s_pp));
        assertEquals("1", text(first, R.id.tv_g_s_jy_v));
        assertEquals("20000.00", text(first, R.id.tv_g_s_yj_v));
        // Row 0 is the newer, unreported customer, whose brand is hidden.
        assertEquals(View.GONE, row(list(tab), 0).findViewById(R.id.tv_g_s_pp).getVisibility());

        row(list(tab), 1).findViewById(R.id.main).performClick();
        Intent deals = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GuestSourceListActivity.class.getName(), deals.getComponent().getClassName());
        // The customer's backend id is what the deals screen receives.
        assertEquals(server.state().find("customers", "customer_name", "客户甲").getString("id"), deals.getStringExtra("customerId"));

        // Only the start of the add screen is checked.
        tab.findViewById(R.id.iv_khlr).performClick();
        assertEquals(CustomerPreparationAddActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // The customer is added straight through the backend. The pause and resume below must
        // reload the list and show it first, at row 0.
        Business.customer("客户丙", "13200000183", "1");
        main.pause().resume();
        TestApp.waitFor("the added customer", () -> list(tab).getAdapter().getItemCount() == 4);
        assertEquals("客户丙", text(row(list(tab), 0), R.id.tv_g_s_name));
    }

    /**
     * Opens SearchAll from the search icon, checks its hint, submits the words and passes its
     * result back to the main screen through receiveResult.
     */
    private void search(View tab, String words) {
        tab.findViewById(R.id.iv_search).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(SearchAll.class.getName(), asked.intent.getComponent().getClassName());
        SearchAll search = Robolectric.buildActivity(SearchAll.class, asked.intent).setup().get();
        EditText field = search.findViewById(R.id.et_activity_search_search);
        assertEquals("请输入客户姓名或手机号", field.getHint().toString());
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(main.get()).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void searchFindsANameOrAMobileKeepsThemAcrossAResumeAndShowsNoDataWhenNoneIs() {
        View tab = tabWithTwoCustomers("13200000012", "13200000013");
        search(tab, "乙");
        // One match and the extra row.
        TestApp.waitFor("the customer found", () -> list(tab).getAdapter().getItemCount() == 2);
        assertEquals("客户乙", text(row(list(tab), 0), R.id.tv_g_s_name));
        main.pause().resume();
        // Waits 1.5 seconds so any reload the resume would start has time to land; the filtered
        // list must still hold one customer.
        long later = System.currentTimeMillis() + 1500;
        TestApp.waitFor("a reload it would make", () -> System.currentTimeMillis() > later);
        assertEquals(2, list(tab).getAdapter().getItemCount());

        // "00081" is part of the first customer's mobile, 13200000081, so the search matches
        // mobiles as well as names.
        search(tab, "00081");
        TestApp.waitFor("the customer of the mobile", () -> "客户甲".equals(text(row(list(tab), 0), R.id.tv_g_s_name)));
        assertEquals(2, list(tab).getAdapter().getItemCount());

        search(tab, "无此客户");
        TestApp.waitFor("no customer", () -> tab.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE);
        // With nothing found, the count reads 0/0.
        assertEquals("0/0", text(tab, R.id.tv_fragment_guest_source_user_num));
    }
}
