/*
 * Robolectric tests for SaleActivity, run with 深圳市 saved as the user's city. They reuse the row,
 * filters and name helpers from InvestmentActivityTest. The first test checks the title, the price
 * label and that each of the first three rows opens its own details screen with its project id.
 * The second applies the 住宅 filter, then sends a search back through the title-bar result and
 * waits for each new list.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/** Shops for sale: InvestmentActivity's twin over the projects for sale, each kind opening its own details. */
@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
        // The saved city decides which projects the list shows.
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("44", "440300", "深圳市"));
    }

    @Test
    public void listsTheCitysShopsForSaleAndOpensEachKind() {
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestApp.waitFor("the list", () -> list.getAdapter() != null);
        assertEquals("新房销售", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("销售均价:", ((TextView) InvestmentActivityTest.row(list, 0).findViewById(R.id.tv_item_me_follow_lsit_jg_k)).getText().toString());
        // Rows 0 to 2 map to these three detail screens in order.
        Class<?>[] details = {SaleBusinessDetailsActivity.class, SaleBgDetailsActivity.class, SaleZzDetailsActivity.class};
        for (int i = 0; i < 3; i++) {
            InvestmentActivityTest.row(list, i).findViewById(R.id.main).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(details[i].getName(), next.getComponent().getClassName());
            // "10" + (i + 1) gives "101", "102" and "103" for rows 0, 1 and 2.
            assertEquals("10" + (i + 1), next.getStringExtra("projectId"));
        }
    }

    @Test
    public void filtersByTypeAndSearchesFromItsTitleBar() {
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list and the filters come in two answers, in either order; a late list would replace a filtered one.
        TestApp.waitFor("the filters and the list", () -> InvestmentActivityTest.filters(activity.findViewById(R.id.dropDownMenu), new ArrayList<>()).size() == 4
                && list.getAdapter() != null);
        // The second of the four filter lists is the one that holds 住宅 at position 3.
        List<ListView> filters = InvestmentActivityTest.filters(activity.findViewById(R.id.dropDownMenu), new ArrayList<>());
        shadowOf(filters.get(1)).performItemClick(3);   // 住宅
        // The filter reloads the list asynchronously, so the test waits for exactly two flats.
        TestApp.waitFor("the flats", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("蛇口海景公寓", InvestmentActivityTest.name(list, 0));

        activity.findViewById(R.id.rl_app_title_right).performClick();
        Intent toSearch = shadowOf(activity).getNextStartedActivity();
        assertEquals("saleActivity", toSearch.getStringExtra("laiyuan"));
        // This feeds back result code 1 with search "写字楼", as the search screen would. The list
        // then reloads to two rows, headed by the office block.
        shadowOf(activity).receiveResult(toSearch, 1, new Intent().putExtra("search", "写字楼"));
        TestApp.waitFor("the search", () -> list.getAdapter().getItemCount() == 2
                && "福田中心写字楼".equals(InvestmentActivityTest.name(list, 0)));
    }
}
