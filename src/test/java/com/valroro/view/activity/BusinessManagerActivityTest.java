package com.valroro.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.fragment.BusinessmanagerDshFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the manager's deal list for one project, from status tabs to a single deal and to search.
 * setUp makes the logged-in member manager of a fresh project and reports two customers on it: one
 * left at stage 1 and one approved to stage 2. The first two tabs therefore count one order each.
 * start() builds the activity with the project extras. The tests read the seven tab titles, find
 * the stage-1 tab's RecyclerView through the fragment manager, and tap a row. They also follow the
 * title's right button into the search screen, built from the intent it started.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessManagerActivityTest {

    private BackendServer server;
    private String projectId;
    /**
     * Holds only the stage-1 order, the one expected at position 0 of the first tab and in the
     * details intent.
     */
    private String orderNo;

    @Before
    public void setUp() {
        server = TestApp.server();
        projectId = Deals.managerOfNewProject(server, "13400000001", "1");
        orderNo = Deals.order(server, projectId, "张待审", 1);
        // Its order number is not kept; it exists to make the second tab count one and to be the
        // deal the search finds.
        Deals.order(server, projectId, "李到访", 2);
    }

    private BusinessManagerActivity start() {
        // As RvMyBusinessAdapter opens it from a project row.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusinessManagerActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectType", "1");
        intent.putExtra("projectName", "交易项目");
        return Robolectric.buildActivity(BusinessManagerActivity.class, intent).setup().get();
    }

    @Test
    public void listsDealsByStatusWithCountsAndOpensOne() {
        BusinessManagerActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab);
        // The tabs appear only after the server answers, so all seven must exist before any title
        // is read.
        TestApp.waitFor("the tabs", () -> tabs.getTabCount() == 7);
        assertEquals("待审核(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("待到访(1)", tabs.getTabAt(1).getText().toString());
        // No order was taken to that stage, so this tab reads zero.
        assertEquals("完成(0)", tabs.getTabAt(5).getText().toString());

        RecyclerView list = dshList(activity);
        // The wait is for an item count of 2 even though only one order awaits review; only
        // position 0 is then checked.
        TestApp.waitFor("the orders to review", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("张待审", ((TextView) row.itemView.findViewById(R.id.tv_item_b_m_name_v)).getText().toString());
        // The click target is the row's R.id.main view; the started intent must carry this order's
        // number and managerType "1", matching the order's stage.
        row.itemView.findViewById(R.id.main).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessManagerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderNo, next.getStringExtra("orderNo"));
        assertEquals("1", next.getStringExtra("managerType"));
    }

    @Test
    public void searchesTheProjectsDealsByCustomerName() {
        BusinessManagerActivity activity = start();
        activity.findViewById(R.id.rl_app_title_right).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building the search screen from the very intent the title button started passes along
        // whatever extras it set.
        MyBusinesSearchActivity search = Robolectric.buildActivity(MyBusinesSearchActivity.class, intent).setup().get();

        EditText field = search.findViewById(R.id.et_activity_search_search);
        field.setText("李");
        // Firing IME_ACTION_SEARCH on the field runs the query as the keyboard's search key would,
        // with no button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        TestApp.waitFor("the found deal", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_b_m_name_v);
        assertEquals("李到访", name.getText().toString());
    }

    private static RecyclerView dshList(BusinessManagerActivity activity) {
        // getFragments holds only fragments already added, so this must run after the tabs are set
        // up; with no match the loop ends in the AssertionError below.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessmanagerDshFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no 待审核 tab");
    }
}
