/*
 * Drives InvestmentActivity against the backend that TestApp.server starts, with a saved city set
 * before each test. The static helpers lay out the RecyclerView and read rows from it. The
 * adapter's last position is a footer row, so names reads every position but that one and footer
 * reads only it. filters walks the drop-down menu's view tree to collect its ListViews. The tests
 * click items in those lists and then wait with TestApp.waitFor, because each answer arrives
 * asynchronously and a check made too early would still see the old list.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.model.entity.UserAddress;
import com.valroro.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shops to lease: the city's projects to lease, the four drop-down filters, the search, one opened. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentActivityTest {

    @Before
    public void setUp() {
        // Called before the activity is built, because the activity asks for its data as soon as
        // it is set up.
        TestApp.server();
        // The saved city code decides which projects come back, so every name asserted below
        // depends on this address.
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("44", "440300", "深圳市"));
    }

    static View row(RecyclerView list, int position) {
        // The list must be measured and laid out in a fixed 1000 by 5000 frame before it binds
        // view holders; without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // A position outside the laid-out rows has no holder, and reading itemView from it throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_item_me_follow_list_name)).getText().toString();
    }

    /** The names the list shows (other tests may have added projects of the same city after the seeded ones). */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Stops one short of getItemCount because the last item is the footer; with only the
        // footer (a count of 1), the loop adds nothing.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            out.add(name(list, i));
        }
        return out;
    }

    static String footer(RecyclerView list) {
        // The footer sits at getItemCount() - 1, and its tv_msg text tells whether more pages
        // follow.
        return ((TextView) row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.tv_msg)).getText().toString();
    }

    /** The drop-down menu's four lists, in the order district, type, price, area. */
    static List<ListView> filters(View view, List<ListView> out) {
        // Children are visited depth first in index order, and that order is what yields the four
        // lists in the order the tests index them.
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                filters(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void listsTheCitysShopsToLeaseAndOpensOne() {
        // setup() takes the activity through create, start and resume, which sends its requests;
        // the adapter is set only when the answer arrives, hence the wait.
        InvestmentActivity activity = Robolectric.buildActivity(InvestmentActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestApp.waitFor("the list", () -> list.getAdapter() != null);
        // Positions 0 and 1 hold the two seeded projects in the order the server returns them.
        assertEquals("科技园购物中心招商", name(list, 0));
        assertEquals("车公庙办公招租", name(list, 1));
        assertEquals("平均租金:", ((TextView) row(list, 0).findViewById(R.id.tv_item_me_follow_lsit_jg_k)).getText().toString());

        row(list, 1).findViewById(R.id.main).performClick();
        // Opening row 1 must pass that project's id and type to the details screen as string
        // extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvestmentBgDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("projectId"));
        assertEquals("2", next.getStringExtra("projectType"));
    }

    @Test
    public void filtersKeepEachOthersChoicesAndAShortPageIsTheLast() {
        InvestmentActivity activity = Robolectric.buildActivity(InvestmentActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list and the filters come in two answers, in either order; a late list would replace a filtered one.
        TestApp.waitFor("the filters and the list", () -> filters(activity.findViewById(R.id.dropDownMenu), new ArrayList<>()).size() == 4
                && list.getAdapter() != null);
        // Read again after the wait, because the four lists exist only once the filter answer has
        // been applied.
        List<ListView> filters = filters(activity.findViewById(R.id.dropDownMenu), new ArrayList<>());

        // Each choice waits for its answer: the requests run in parallel and may answer out of order.
        shadowOf(filters.get(0)).performItemClick(1);   // 南山区
        // Both conditions are needed, because the first list to arrive after the click might still
        // be the unfiltered one.
        TestApp.waitFor("the district's shops", () -> names(list).contains("科技园购物中心招商") && !names(list).contains("车公庙办公招租"));
        shadowOf(filters.get(3)).performItemClick(1);   // 100㎡以下 in 南山区: none
        // A count of 1 means the adapter holds only the footer, so the filtered page is empty.
        TestApp.waitFor("no shop", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_app_no_data).getVisibility());
        shadowOf(filters.get(3)).performItemClick(0);   // any area again
        TestApp.waitFor("the district's shops again", () -> names(list).contains("科技园购物中心招商"));
        shadowOf(filters.get(1)).performItemClick(2);   // 写字楼 in 南山区: none
        TestApp.waitFor("no office", () -> list.getAdapter().getItemCount() == 1);
        // Clearing the district keeps the office type chosen earlier, so only the office project
        // returns; this is the "keep each other's choices" of the test name.
        shadowOf(filters.get(0)).performItemClick(0);   // any district: 车公庙办公招租
        TestApp.waitFor("the offices", () -> names(list).contains("车公庙办公招租") && !names(list).contains("科技园购物中心招商"));
        // The page holds fewer items than a full page, so the footer says there is no more content
        // instead of offering more.
        assertEquals("a short page is the last", "暂无更多内容喽！", footer(list));
        shadowOf(filters.get(2)).performItemClick(1);   // 100万以下: none of the offices
        TestApp.waitFor("no cheap office", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchesFromItsTitleBarAndAsksALoginToPublish() {
        InvestmentActivity activity = Robolectric.buildActivity(InvestmentActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three or more items means the two projects plus the footer.
        TestApp.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // Publishing needs a login: a guest is sent to LoginActivity, and after TestApp.login the
        // same button opens ReleaseInvestmentActivity.
        activity.findViewById(R.id.btn_activity_investment_fbzs).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestApp.login("13300000401");
        activity.findViewById(R.id.btn_activity_investment_fbzs).performClick();
        assertEquals(ReleaseInvestmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.rl_app_title_right).performClick();
        Intent toSearch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchAll.class.getName(), toSearch.getComponent().getClassName());
        // The search screen is started with the caller's marker in the laiyuan extra.
        assertEquals("investmentActivity", toSearch.getStringExtra("laiyuan"));

        // Hands back result code 2 with a keyword, as the search screen would; a count of 2
        // afterwards means one match plus the footer.
        shadowOf(activity).receiveResult(toSearch, 2, new Intent().putExtra("search", "车公庙"));
        TestApp.waitFor("the search", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("车公庙办公招租", name(list, 0));
    }
}
