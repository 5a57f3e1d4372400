/*
 * A Robolectric test for OpenedCityListActivity. Choosing a city saves it as the user's address,
 * returns it as the activity result and replaces the push tag. setUp stores 北京市 (110100) as the
 * current city and tags the push agent with "110100", the state the list is opened from. The test
 * waits for the three cities, clicks 广州市 and checks the saved address and the result intent. It
 * also checks that the activity finishes and that "440100" is the only push tag left.
 */
package com.valroro.view.activity;

import android.widget.GridView;
import android.widget.TextView;

import com.umeng.message.PushAgent;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenedCityListActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
        // MainActivity keeps a city before the home tab can open the list.
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("110000", "110100", "北京市"));
        // The old tag is planted so the final assertion can show it was replaced rather than added
        // to.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().addTags((ok, r) -> { }, "110100");
    }

    @Test
    public void changesTheCityAndItsPushTag() {
        // As HomeFragment2 starts it, for a result.
        OpenedCityListActivity activity = Robolectric.buildActivity(OpenedCityListActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        // The adapter arrives asynchronously; the count of three is the number of cities the test
        // server lists.
        TestApp.waitFor("the cities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // In Robolectric the grid has no children until populateItems lays them out, so getChildAt
        // would return null.
        shadowOf(grid).populateItems();
        // Set to -1 so that assertTrue fails if no cell reads 广州市.
        int guangzhou = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("广州市".equals(((TextView) grid.getChildAt(i).findViewById(R.id.btn_item_open_city)).getText().toString())) {
                guangzhou = i;
            }
        }
        assertTrue(guangzhou >= 0);

        grid.performItemClick(grid.getChildAt(guangzhou), guangzhou, guangzhou);
        assertEquals("440100", Tool.getUserAddress(activity).getCityId());
        assertEquals("44", Tool.getUserAddress(activity).getProvinceId());
        // The chosen city is handed back with result code 1 and its id under "cityId".
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("440100", shadowOf(activity).getResultIntent().getStringExtra("cityId"));
        assertTrue(activity.isFinishing());
        List<String> tags = new ArrayList<>();
        // The assertion reads tags straight after this call, so it depends on the callback running
        // before getTags returns.
        PushAgent.getInstance(activity).getTagManager().getTags((ok, list) -> tags.addAll(list));
        assertEquals(java.util.Collections.singletonList("440100"), tags);
    }
}
