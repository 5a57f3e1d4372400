/*
 * Logs a member in, adds three favourites through the backend's favourite endpoint, then opens the
 * follows screen and checks its sale and lease pages. list finds a page's RecyclerView by fragment
 * class. row lays that list out so view holders exist before one is fetched by position. The test
 * reads the server's shared state directly to confirm that a cancellation from the screen reached
 * the backend.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.fragment.MeFollowXsFragment;
import com.valroro.view.fragment.MeFollowZsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My follows: the favourites for sale and to lease on two pages, one opened, one cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MeFollowActivityTest {

    /**
     * Kept from setUp so the test can query the backend's tables after the screen acts.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /**
     * The fragment must already have a view, so call this only after the activity is set up. If no
     * attached fragment is of the class, it fails with the class's simple name.
     */
    private static RecyclerView list(MeFollowActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.type_item_recyclerview);
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // A zero measure spec is UNSPECIFIED. The layout bounds of 1000 by 5000 give the rows
        // room, so findViewHolderForAdapterPosition returns a holder. A position that was not laid
        // out would give null and a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsBothKindsOfFollowsOpensOneAndCancelsOne() {
        TestApp.login("13300000201");
        // The member's id is kept so the favourites table can be filtered by member after the
        // cancel.
        String member = server.state().find("members", "mobile", "13300000201").getString("id");
        TestApp.post("project/auth/favorite", "projectId", "102");
        TestApp.post("project/auth/favorite", "projectId", "103");
        TestApp.post("project/auth/favorite", "projectId", "201");

        MeFollowActivity activity = Robolectric.buildActivity(MeFollowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeFollowActivity.class)).setup().get();
        RecyclerView sale = list(activity, MeFollowXsFragment.class);
        RecyclerView lease = list(activity, MeFollowZsFragment.class);
        // Each adapter is set only after its own answer arrives, so both must be non-null before
        // counting.
        TestApp.waitFor("the follows", () -> sale.getAdapter() != null && lease.getAdapter() != null);
        assertEquals("two for sale and the footer", 3, sale.getAdapter().getItemCount());
        assertEquals(2, lease.getAdapter().getItemCount());
        assertEquals("科技园购物中心招商", ((TextView) row(lease, 0).findViewById(R.id.tv_item_me_follow_list_name)).getText().toString());

        row(lease, 0).findViewById(R.id.main).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvestmentBusinessDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("projectId"));

        // Deleting sale row 1 must remove the favourite for project 103. The member's favourites
        // drop from 3 to 2, and the sale list drops from 3 items (two rows and the footer) to 2.
        row(sale, 1).findViewById(R.id.ll_delete).performClick();
        TestApp.waitFor("the cancel", () -> server.state().all("favorites", "memberId", member).size() == 2);
        assertTrue(server.state().all("favorites", "projectId", "103").stream().noneMatch(f -> member.equals(f.getString("memberId"))));
        assertEquals(2, sale.getAdapter().getItemCount());
    }
}
