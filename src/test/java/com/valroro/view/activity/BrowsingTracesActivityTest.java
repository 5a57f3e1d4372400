/*
 * Robolectric tests of the screen that lists who viewed one of a manager's projects. Each test
 * seeds a managed project through Business.manager, reads its id back from the backend state, and
 * opens the activity with that id as the "projectId" extra. The first test has a second member
 * open the project detail twice. The list should then show one visitor row with a count of two,
 * followed by a footer row. The second test checks the empty state, then drops the stored user and
 * cached Retrofit helper to check the redirect to login.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.util.Tool;
import com.valroro.view.fragment.Business;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Who looked at a project of the manager's, opened from the business tab's row. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTracesActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The screen as the business tab's row starts it. */
    private static BrowsingTracesActivity open(String projectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowsingTracesActivity.class);
        intent.putExtra("projectId", projectId);
        // setup() runs create, start and resume, so the screen's first request is already sent
        // when this returns; tests poll for its answer with TestApp.waitFor instead of reading
        // views at once.
        return Robolectric.buildActivity(BrowsingTracesActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsWhoLookedAtTheProjectAndHowOften() {
        Business.manager(server, "13200000006", "浏览项目", "1");
        String projectId = server.state().find("projects", "project_name", "浏览项目").getString("projectId");
        // A different member views the project so the traces belong to someone other than the
        // manager; the two detail posts should add up to the count of 2 checked below.
        TestApp.login("13200000061");
        TestApp.post("project/detail", "projectId", projectId);
        TestApp.post("project/detail", "projectId", projectId);
        // Logging back in as the manager matters because the screen's request runs under whoever
        // is logged in last.
        TestApp.login("13200000006");

        BrowsingTracesActivity traces = open(projectId);
        RecyclerView list = traces.findViewById(R.id.rcv_list);
        // Two children means one visitor row plus the footer row read at position 1.
        TestApp.waitFor("the traces", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("浏览痕迹列表", text(traces.getWindow().getDecorView(), R.id.tv_activity_title));
        View row = list.getChildAt(0);
        // The expected text pairs the mobile with its middle four digits starred, then the full
        // number.
        assertEquals("132****0061 13200000061", text(row, R.id.tv_item_browsing_traces_name_phone));
        assertEquals("共查看2次", text(row, R.id.tv_item_browsing_traces_count));
        assertEquals("暂无更多内容喽！", text(list.getChildAt(1), R.id.tv_msg));
    }

    @Test
    public void aProjectNobodyLookedAtShowsNoDataAndAnExpiredLoginGoesToTheLogin() {
        Business.manager(server, "13200000007", "无人浏览项目", "2");
        String projectId = server.state().find("projects", "project_name", "无人浏览项目").getString("projectId");
        BrowsingTracesActivity none = open(projectId);
        TestApp.waitFor("no traces", () -> none.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rcv_list).getVisibility());

        // Removing the stored user and clearing the cached Retrofit helper makes the next screen's
        // request go out without the old session, which the screen answers with a toast and a
        // start of LoginActivity.
        Tool.deleteUser(RuntimeEnvironment.getApplication());
        RetrofitHelper.clearRetrofitHelper();
        BrowsingTracesActivity expired = open(projectId);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        TestApp.waitFor("the login", () -> shadowOf(expired).peekNextStartedActivity() != null);
        assertEquals("您的登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
