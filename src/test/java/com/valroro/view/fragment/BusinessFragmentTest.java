package com.valroro.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.activity.BrowsingTracesActivity;
import com.valroro.view.activity.BusinessManagerActivity;
import com.valroro.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The business tab of the main screen: the projects a manager looks after, with their deals and browsing traces. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentTest {

    private BackendServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        // The tab stays registered with EventBus until its screen is gone.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private View tab() {
        main = Business.main();
        main.get().findViewById(R.id.rl_activity_main_yw).performClick();
        return main.get().findViewById(R.id.fragment_business_root);
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheManagersProjectsWithTheirDealsAndOpensThem() {
        Business.manager(server, "13200000001", "业务临街铺", "1", "业务购物中心", "2");
        String shop = server.state().find("projects", "project_name", "业务临街铺").getString("projectId");
        Business.report(shop, Business.customer("业务客户甲", "13200000091", "1"), "茶小饮");
        String visit = Business.report(shop, Business.customer("业务客户乙", "13200000092", "2"), "衣选");
        TestApp.post("projectManager/auth/approve", "orderNo", visit, "orderStatus", "2");

        View tab = tab();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_activity_main_yw).getVisibility());
        TestApp.waitFor("the projects", () -> list(tab).getAdapter() != null && list(tab).getChildCount() >= 2);
        assertEquals(3, list(tab).getAdapter().getItemCount());
        View row = list(tab).getChildAt(0);
        assertEquals("业务临街铺", text(row, R.id.tv_m_b_name));
        assertEquals("销售-累计", text(row, R.id.tv_m_b_type));
        assertEquals("1", text(row, R.id.tv_m_b_bb_v));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_db).getVisibility());
        assertEquals("招商-累计", text(list(tab).getChildAt(1), R.id.tv_m_b_type));
        assertEquals("意向：", text(list(tab).getChildAt(1), R.id.tv_m_b_rg_k));

        row.findViewById(R.id.ll_item_my_business_llhj).performClick();
        Intent traces = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BrowsingTracesActivity.class.getName(), traces.getComponent().getClassName());
        assertEquals(shop, traces.getStringExtra("projectId"));

        row.findViewById(R.id.main).performClick();
        Intent deals = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BusinessManagerActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals("销售", deals.getStringExtra("projectType"));
        assertEquals("业务临街铺", deals.getStringExtra("projectName"));
    }
}
