/*
 * Checks the member's own releases list: the contents for one posted release, paging when scrolled
 * to the bottom, the restart from page one on resume, and the empty notice. Each test logs in a
 * different member and posts its releases through projectReleased before building the screen.
 * texts lays the list out and collects, through BrandScreens.all, the text of every TextView with
 * a given id, in the order that call returns them.
 */
package com.valroro.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    /** The rows' texts of one id, as "我的发布" (opened from the member tab with no extras) shows them. */
    private static List<String> texts(MyReleaseActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.rcv_activity_user_balance_yemx);
        // Measured and laid out at 1080 by 5000 on each call, so rows added by a later page are
        // included in the next collection.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (TextView v : BrandScreens.all(list, TextView.class)) {
            if (v.getId() == id) {
                out.add(v.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void listsTheMembersOwnReleases() {
        TestApp.login("13611000071");
        // A fully filled release, which the list then shows with the status text "审核中".
        TestApp.post("project/auth/projectReleased", "cityId", "110100", "provinceId", "110000", "projectType", "1",
                "houseType", "1", "projectPic", "/app/x.png", "projectName", "我的测试铺", "price", "1", "acreage", "1",
                "address", "朝阳路2号", "description", "");
        MyReleaseActivity activity = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        TestApp.waitFor("the releases", () -> !texts(activity, R.id.tv_my_release_name).isEmpty());
        assertEquals(List.of("我的测试铺"), texts(activity, R.id.tv_my_release_name));
        assertEquals(List.of("审核中"), texts(activity, R.id.tv_my_release_type));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_app_no_data).getVisibility());
    }

    @Test
    public void loadsTheNextPageAtTheBottom() {
        TestApp.login("13611000073");
        // Twelve releases carry only a name and an address. That is more than the first page
        // holds, so the list must fetch a second page.
        for (int i = 1; i <= 12; i++) {
            TestApp.post("project/auth/projectReleased", "projectName", "分页铺" + i, "address", "朝阳路" + i + "号");
        }
        ActivityController<MyReleaseActivity> controller = Robolectric.buildActivity(MyReleaseActivity.class).setup();
        MyReleaseActivity activity = controller.get();
        // The first page is expected to hold exactly 10 of the 12 releases.
        TestApp.waitFor("the first page", () -> texts(activity, R.id.tv_my_release_name).size() == 10);
        BrandScreens.scrollToBottom(activity.findViewById(R.id.rcv_activity_user_balance_yemx));
        // Scrolling to the bottom brings in the last 2 releases. "分页铺12" at index 11 shows they
        // are appended after the first 10, in the order they were posted.
        TestApp.waitFor("the second page", () -> texts(activity, R.id.tv_my_release_name).size() == 12);
        assertEquals("分页铺12", texts(activity, R.id.tv_my_release_name).get(11));
        // Back on the screen, the list starts again from the first page.
        controller.pause().resume();
        // After pause() and resume() the list drops back to 10 rows, with the first posted release
        // on top.
        TestApp.waitFor("the first page again", () -> texts(activity, R.id.tv_my_release_name).size() == 10);
        assertEquals("分页铺1", texts(activity, R.id.tv_my_release_name).get(0));
    }

    @Test
    public void showsNoDataToAMemberWithoutReleases() {
        TestApp.login("13611000072");
        MyReleaseActivity activity = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_activity_user_balance_yemx);
        // An empty answer still sets an adapter, so a non-null adapter marks that the answer
        // arrived.
        TestApp.waitFor("the empty answer", () -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_app_no_data).getVisibility());
        assertEquals(List.of(), texts(activity, R.id.tv_my_release_name));
    }
}
