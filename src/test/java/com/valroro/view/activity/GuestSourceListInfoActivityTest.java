/*
 * Tests the deal-track screen. order creates a project under a manager, has another member report
 * a new customer to it, applies the given approval statuses as the manager, and logs back in as
 * the reporter, returning the order number. open starts the screen with the order number and the
 * ended flag. steps waits until every track row is laid out and reads each row's status text, and
 * background reads the resource id of the header background.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.fragment.Business;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The track of one of a customer's deals, opened from the customer's deal row. */
@RunWith(RobolectricTestRunner.class)
public class GuestSourceListInfoActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The screen as the customer's deal row starts it. */
    private static GuestSourceListInfoActivity open(String orderNo, String isEnd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuestSourceListInfoActivity.class);
        // The ended flag travels in the type extra, while projectType is fixed at 1.
        intent.putExtra("type", isEnd);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("projectType", "1");
        return Robolectric.buildActivity(GuestSourceListInfoActivity.class, intent).setup().get();
    }

    private static List<String> steps(GuestSourceListInfoActivity screen) {
        ListView track = screen.findViewById(R.id.mlv_llx);
        // Waits until the ListView has laid out one child for each adapter item, so reading its
        // children covers the whole track.
        TestApp.waitFor("the track", () -> track.getAdapter() != null && track.getChildCount() == track.getAdapter().getCount());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < track.getChildCount(); i++) {
            out.add(((TextView) track.getChildAt(i).findViewById(R.id.tv_item_type_zt)).getText().toString());
        }
        return out;
    }

    private static int background(GuestSourceListInfoActivity screen) {
        return shadowOf(screen.findViewById(R.id.rl_activity_guest_source_list_info_bg).getBackground()).getCreatedFromResId();
    }

    /** An order of a new customer of the member 13200000018 on a project of 13200000019, taken to the stages. */
    private String order(String customer, String customerMobile, int... stages) {
        Business.manager(server, "13200000019");
        // The customer's name is part of the project name, so each call makes a distinct project.
        String project = Business.project(server, "13200000019", "跟踪项目" + customer, "1");
        TestApp.login("13200000018");
        String orderNo = Business.report(project, Business.customer(customer, customerMobile, "1"), "茶小饮");
        TestApp.login("13200000019");
        // Each stage is posted, in the order given, as an approval status by the manager.
        for (int s : stages) {
            TestApp.post("projectManager/auth/approve", "orderNo", orderNo, "orderStatus", String.valueOf(s));
        }
        TestApp.login("13200000018");
        return orderNo;
    }

    @Test
    public void showsEachStepTheDealReached() {
        String orderNo = order("客户己", "13200000181", 2, 3);
        GuestSourceListInfoActivity screen = open(orderNo, "0");
        List<String> steps = steps(screen);
        // Two approvals plus the reported state give three steps.
        assertEquals(3, steps.size());
        assertTrue(steps.containsAll(Arrays.asList("待审核", "待到访", "待认购")));
        assertEquals(R.mipmap.iv_list_info_bg_true, background(screen));
        // Refresh is disabled once the track has loaded.
        assertFalse(screen.findViewById(R.id.SwipeRefreshLayout).isEnabled());
    }

    @Test
    public void anEndedDealShowsTheEndAndAnotherMembersDealNothing() {
        // Status 7 gives an ended step and the false background.
        String orderNo = order("客户庚", "13200000182", 7);
        GuestSourceListInfoActivity ended = open(orderNo, "1");
        assertTrue(steps(ended).contains("已终止"));
        assertEquals(R.mipmap.iv_list_info_bg_false, background(ended));

        TestApp.login("13200000020");
        // Another member's request is refused, so after 1.5 seconds no adapter is set and refresh
        // stays enabled.
        GuestSourceListInfoActivity other = open(orderNo, "1");
        long later = System.currentTimeMillis() + 1500;
        TestApp.waitFor("the refusal", () -> System.currentTimeMillis() > later);
        assertEquals(null, ((ListView) other.findViewById(R.id.mlv_llx)).getAdapter());
        assertTrue(((SwipeRefreshLayout) other.findViewById(R.id.SwipeRefreshLayout)).isEnabled());
    }
}
