/*
 * Runs the main screen's business tab against the in-process backend, with projects and reports
 * set up through the Business helpers before the screen starts. Each test opens the tab through
 * tab(), which keeps the controller in main so tearDown can take the screen down. The tab's
 * adapter holds the projects plus a footer row, so with two projects it counts 3. Rows are reached
 * by scrolling and waiting for their holders. Searches go through SearchAll, whose result the test
 * hands back to the main screen itself.
 */
package com.valroro.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.util.Tool;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.activity.BrowsingTracesActivity;
import com.valroro.view.activity.BusinessManagerActivity;
import com.valroro.view.activity.LoginActivity;
import com.valroro.view.activity.MainActivity;
import com.valroro.view.activity.SearchAll;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The business tab of the main screen: the projects a manager looks after, with their deals and browsing traces. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentTest {

    private BackendServer server;
    /**
     * The main screen last opened by tab(); it stays null until then, which tearDown checks.
     */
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

    /**
     * Starts the main screen as the launcher does, taps the business tab and returns that
     * fragment's view. Backend data must be arranged first, since the tab loads its list when
     * opened.
     */
    private View tab() {
        main = Business.main();
        main.get().findViewById(R.id.rl_activity_main_yw).performClick();
        return Business.tab(main, BusinessFragment.class);
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheManagersProjectsWithTheirDealsAndOpensThem() {
        // One sale ("1") and one lease ("2") project, so the list shows both row types.
        Business.manager(server, "13200000001", "业务临街铺", "1", "业务购物中心", "2");
        String shop = server.state().find("projects", "project_name", "业务临街铺").getString("projectId");
        Business.report(shop, Business.customer("业务客户甲", "13200000091", "1"), "茶小饮");
        String visit = Business.report(shop, Business.customer("业务客户乙", "13200000092", "2"), "衣选");
        // The second report is approved to orderStatus 2; the shop's row below then counts 1 of
        // its two reports.
        TestApp.post("projectManager/auth/approve", "orderNo", visit, "orderStatus", "2");

        View tab = tab();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_activity_main_yw).getVisibility());
        TestApp.waitFor("the projects", () -> list(tab).getAdapter() != null && list(tab).getChildCount() >= 2);
        // Two projects plus the footer row make 3.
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
        // projectType is passed as the type's display text, not the "1" code the project was made
        // with.
        assertEquals("销售", deals.getStringExtra("projectType"));
        assertEquals("业务临街铺", deals.getStringExtra("projectName"));
    }

    /**
     * Scrolls the row into place and waits for its holder, since RecyclerView binds views only for
     * laid-out positions, then reads the project name.
     */
    private static String name(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_m_b_name);
    }

    @Test
    public void searchKeepsTheProjectsWhoseNameHoldsTheWordsUntilAPullReloadsThemAll() {
        Business.manager(server, "13200000002", "搜索甲铺", "1", "搜索乙中心", "2");
        View tab = tab();
        TestApp.waitFor("the projects", () -> list(tab).getAdapter() != null && list(tab).getAdapter().getItemCount() == 3);

        tab.findViewById(R.id.rl_app_title_right).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(SearchAll.class.getName(), asked.intent.getComponent().getClassName());
        // The search screen is built from the very intent the tab asked with. Its result is handed
        // back through receiveResult, because a started activity isn't run by itself here.
        SearchAll search = Robolectric.buildActivity(SearchAll.class, asked.intent).setup().get();
        EditText words = search.findViewById(R.id.et_activity_search_search);
        words.setText("乙");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(main.get()).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Only "搜索乙中心" holds the word, leaving one project and the footer.
        TestApp.waitFor("the found project", () -> list(tab).getAdapter().getItemCount() == 2);
        assertEquals("搜索乙中心", name(list(tab), 0));

        ((SmartRefreshLayout) tab.findViewById(R.id.SwipeRefreshLayout)).autoRefresh();
        // A pull refresh drops the search and loads both projects again.
        TestApp.waitFor("all the projects", () -> list(tab).getAdapter().getItemCount() == 3);
    }

    @Test
    public void pagesOfTenLoadAsTheListIsScrolledToItsEnd() {
        // Eleven name/type pairs, one more than a page of ten, named A to K.
        String[] projects = new String[22];
        for (int i = 0; i < 11; i++) {
            projects[2 * i] = "分页项目" + (char) ('A' + i);
            projects[2 * i + 1] = "1";
        }
        Business.manager(server, "13200000003", projects);
        View tab = tab();
        // The first page holds ten projects, and position 10 is the footer.
        TestApp.waitFor("the first page", () -> list(tab).getAdapter() != null && list(tab).getAdapter().getItemCount() == 11);
        assertEquals("上拉加载", footer(list(tab), 10));

        // Starting from the top, a smooth scroll to the footer is what reaches the list's end and
        // asks for the next page.
        list(tab).scrollToPosition(0);
        TestApp.waitFor("the top", () -> list(tab).findViewHolderForAdapterPosition(0) != null);
        list(tab).smoothScrollToPosition(10);
        // The eleventh project joins: 11 projects and the footer make 12, with K at position 10
        // and the footer, now saying there is no more, at 11.
        TestApp.waitFor("the second page", () -> list(tab).getAdapter().getItemCount() == 12);
        assertEquals("分页项目K", name(list(tab), 10));
        assertEquals("暂无更多内容喽！", footer(list(tab), 11));
    }

    /**
     * Like name(), but reads the footer row's message.
     */
    private static String footer(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor("the footer", () -> list.findViewHolderForAdapterPosition(position) != null);
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_msg);
    }

    @Test
    public void aManagersLoginReloadsTheTabAndAManagerWithoutProjectsSeesNoData() {
        Business.manager(server, "13200000004", "登录后项目", "2");
        // Removing the stored user and the cached Retrofit helper makes the screen start logged
        // out, though the member still exists in the backend.
        Tool.deleteUser(org.robolectric.RuntimeEnvironment.getApplication());
        RetrofitHelper.clearRetrofitHelper();
        View tab = tab();
        // Logged out, the business tab's button is hidden and the list gets no adapter.
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_activity_main_yw).getVisibility());
        assertNull(list(tab).getAdapter());

        // Tapping the customers tab while logged out asks for a login instead.
        main.get().findViewById(R.id.rl_activity_main_ky).performClick();
        Intent asked = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((EditText) login.findViewById(R.id.et_activity_login_phone)).setText("13200000004");
        login.findViewById(R.id.tv_login_yzm).performClick();
        // The code is read from the backend once the login screen's request for it has arrived.
        TestApp.waitFor("the SMS code", () -> server.lastSmsCode("13200000004") != null);
        ((EditText) login.findViewById(R.id.et_activity_login_code)).setText(server.lastSmsCode("13200000004"));
        login.findViewById(R.id.btn_activity_login_login).performClick();
        // The login alone must reload the tab already open: one project plus the footer.
        TestApp.waitFor("the projects after the login", () -> list(tab).getAdapter() != null && list(tab).getAdapter().getItemCount() == 2);
        assertEquals("登录后项目", name(list(tab), 0));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_app_no_data).getVisibility());

        // The first screen is closed here. main is then replaced, so tearDown closes only the
        // second.
        main.pause().stop().destroy();
        // No names are given, so this manager has no projects.
        Business.manager(server, "13200000005");
        View empty = tab();
        TestApp.waitFor("no projects", () -> empty.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(empty).getVisibility());
    }
}
