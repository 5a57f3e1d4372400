/*
 * Tests the brand list screen, opened the way the brand entry screen opens it: a tap on the direct
 * or franchise image starts the list with the Intent that tap fires. open waits until rows have
 * loaded and the drop-down menu holds five ListViews, the filter lists the tests click by index.
 * names lays out the RecyclerView and reads each row's brand name, so every check is on the rows
 * as bound. withElevenDirectBrands adds nine copies of brand 502 to the server's brands table for
 * the paging tests and removes them afterwards, so later tests see the seed unchanged.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.model.entity.UserAddress;
import com.valroro.util.Tool;
import com.valroro.view.diy.dropdownmenu.DropDownMenu;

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

@RunWith(RobolectricTestRunner.class)
public class BrandManageActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("110000", "110100", "北京市"));
    }

    /** Opens the brand list of one kind as the brand entry screen does. */
    private BrandManageActivity open(int image) {
        BrandManageAllActivity all = Robolectric.buildActivity(BrandManageAllActivity.class).setup().get();
        all.findViewById(image).performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        BrandManageActivity activity = Robolectric.buildActivity(BrandManageActivity.class, intent).setup().get();
        // The five lists are used as follows: list 0 for the required-area filter, lists 1 and 2
        // for region then province, and lists 3 and 4 for trade then sub-trade.
        TestApp.waitFor("the first page and the filters", () -> names(activity).size() > 0
                && BrandScreens.all(activity.findViewById(R.id.dropDownMenu2), ListView.class).size() == 5);
        return activity;
    }

    private static List<String> names(BrandManageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // A 5000-pixel height is used so that rows below a normal screen's height are also laid
        // out and counted.
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (TextView name : BrandScreens.all(list, TextView.class)) {
            // Only TextViews carrying the name id are kept; any other text in a row is skipped.
            if (name.getId() == R.id.tv_item_brand_manager_name_v) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    private static void tab(BrandManageActivity activity, int index) {
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu2);
        // The index is a TextView's position in the menu's view tree, and the tests use 0, 1 and 2
        // as the tab headers for area, region and trade.
        BrandScreens.all(menu, TextView.class).get(index).performClick();
    }

    @Test
    public void listsDirectBrandsAndFiltersThemByTrade() {
        BrandManageActivity activity = open(R.id.iv_activity_brand_zypp);
        assertEquals("直营品牌", BrandScreens.text(activity.getWindow().getDecorView(), R.id.tv_activity_title));
        // The seeded direct brands are these two, in this order.
        assertEquals(List.of("茶小饮", "衣选"), names(activity));
        // a row opens the brand's details
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((View) list.getChildAt(0)).findViewById(R.id.main).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row passes its brand's id, 501 for the first row.
        assertEquals("501", details.getStringExtra("brandId"));

        // trade: 餐饮, then 茶饮
        tab(activity, 2);
        List<ListView> lists = BrandScreens.all(activity.findViewById(R.id.dropDownMenu2), ListView.class);
        // Trade row 1, then sub-trade row 2, narrows the list to a single brand.
        BrandScreens.clickRow(lists.get(3), 1);
        BrandScreens.clickRow(lists.get(4), 2);
        TestApp.waitFor("the filtered page", () -> names(activity).equals(List.of("茶小饮")));
    }

    @Test
    public void listsFranchiseBrandsAndFiltersThemByArea() {
        BrandManageActivity activity = open(R.id.iv_activity_brand_jmpp);
        assertEquals(List.of("家味中餐"), names(activity));

        // area: 华南, then 广东省 (no franchise brand expands there)
        tab(activity, 1);
        List<ListView> lists = BrandScreens.all(activity.findViewById(R.id.dropDownMenu2), ListView.class);
        // Region row 1, then province row 1, matches no franchise brand, so the list empties and
        // the no-data view shows.
        BrandScreens.clickRow(lists.get(1), 1);
        BrandScreens.clickRow(lists.get(2), 1);
        TestApp.waitFor("the empty filtered page", () -> names(activity).isEmpty()
                && activity.findViewById(R.id.rl_app_no_data).getVisibility() == View.VISIBLE);

        // 华东, then 上海市
        tab(activity, 1);
        BrandScreens.clickRow(lists.get(1), 2);
        BrandScreens.clickRow(lists.get(2), 1);
        TestApp.waitFor("the filtered page", () -> names(activity).equals(List.of("家味中餐")));
    }

    /** Runs the check with nine more direct brands in the server's state (no path of it adds a brand). */
    private static void withElevenDirectBrands(Runnable check) {
        // The table is changed directly, and both the add and the remove hold the state object's
        // lock, so neither runs inside another block synchronized on that object.
        List<JSONObject> brands = TestApp.server().state().table("brands");
        List<JSONObject> added = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            // JSONObject(true) keeps insertion order; each copy takes brand 502's fields and then
            // gets its own id and name.
            JSONObject b = new JSONObject(true);
            b.putAll(TestApp.server().state().find("brands", "id", "502"));
            b.put("id", "1100" + i);
            b.put("brand_name", "分页品牌" + i);
            added.add(b);
        }
        synchronized (TestApp.server().state()) {
            brands.addAll(added);
        }
        try {
            check.run();
        } finally {
            // This runs even when the check fails, so the copies never outlive the test.
            synchronized (TestApp.server().state()) {
                brands.removeAll(added);
            }
        }
    }

    @Test
    public void loadsTheNextPageAtTheBottom() {
        withElevenDirectBrands(() -> {
            BrandManageActivity activity = open(R.id.iv_activity_brand_zypp);
            // Eleven direct brands, the two seeded plus nine copies, arrive as a first page of
            // ten.
            TestApp.waitFor("the first page", () -> names(activity).size() == 10);
            // Flinging to the last row loads the next page, whose one row is the last copy, at
            // index 10.
            BrandScreens.scrollToBottom(activity.findViewById(R.id.recyclerView));
            TestApp.waitFor("the second page", () -> names(activity).size() == 11);
            assertEquals("分页品牌9", names(activity).get(10));
        });
    }

    @Test
    public void aNewFilterStartsFromItsFirstPage() {
        withElevenDirectBrands(() -> {
            BrandManageActivity activity = open(R.id.iv_activity_brand_zypp);
            // 需求面积: 不限, then the filter's next page
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The unfiltered adapter object is kept so the filtered page can be detected as a
            // different adapter.
            Object unfiltered = list.getAdapter();
            tab(activity, 0);
            List<ListView> lists = BrandScreens.all(activity.findViewById(R.id.dropDownMenu2), ListView.class);
            // Row 0 of the required-area list is the no-limit choice, which still returns ten rows
            // and then an eleventh after the scroll.
            BrandScreens.clickRow(lists.get(0), 0);
            TestApp.waitFor("the filtered page", () -> list.getAdapter() != unfiltered);
            BrandScreens.scrollToBottom(list);
            TestApp.waitFor("its next page", () -> names(activity).size() == 11);
            // 拓展区域: 华南, then 广东省, where all eleven expand
            tab(activity, 1);
            BrandScreens.clickRow(lists.get(1), 1);
            BrandScreens.clickRow(lists.get(2), 1);
            // A change of region filter must start again from page one: ten rows, beginning once
            // more with the first seeded brand.
            TestApp.waitFor("the new filter's first page", () -> names(activity).size() == 10);
            assertEquals("茶小饮", names(activity).get(0));
        });
    }

    @Test
    public void theReleaseButtonAsksForALoginFirst() {
        BrandManageActivity activity = open(R.id.iv_activity_brand_zypp);
        // While logged out, the release button starts LoginActivity; after a login it starts
        // ReleaseBrandActivity.
        activity.findViewById(R.id.btn_activity_brand_manager_fb).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestApp.login("13611000081");
        activity.findViewById(R.id.btn_activity_brand_manager_fb).performClick();
        assertEquals(ReleaseBrandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchesBrandsByName() {
        BrandManageActivity activity = open(R.id.iv_activity_brand_zypp);
        activity.findViewById(R.id.rl_app_title_right).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchAll.class.getName(), search.getComponent().getClassName());
        // The search screen's result comes back with request code 3 and the search text, and only
        // the brand names containing that text remain.
        shadowOf(activity).receiveResult(search, 3, new Intent().putExtra("search", "衣"));
        TestApp.waitFor("the search page", () -> names(activity).equals(List.of("衣选")));
    }
}
