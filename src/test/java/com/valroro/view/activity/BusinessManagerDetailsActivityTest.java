package com.valroro.view.activity;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Tests the deal details screen for a stage-1 order on a project the logged-in member manages.
 * Deals.details opens the screen and returns once the customer name has loaded. The first test
 * reads the customer fields and the one-step track, then approves the order. Approving means
 * tapping the approve button and then the dialog's confirm button, after which the backend's order
 * status is checked. The second test approves the order through the API first, so the screen's
 * same step is refused and both the dialog and the screen stay open.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessManagerDetailsActivityTest {

    private BackendServer server;
    private String projectId;

    @Before
    public void setUp() {
        server = TestApp.server();
        // Each test reports its own customer on this project, so orders never cross between tests.
        projectId = Deals.managerOfNewProject(server, "13400000002", "1");
    }

    @Test
    public void showsTheDealWithItsTrackAndApprovesTheReport() {
        String orderNo = Deals.order(server, projectId, "王审核", 1);
        BusinessManagerDetailsActivity activity = Deals.details(orderNo, "1", "1");
        assertEquals("王审核", ((TextView) activity.findViewById(R.id.tv_b_m_d_khxx_name_v)).getText().toString());
        assertEquals("茶小饮", ((TextView) activity.findViewById(R.id.tv_b_m_d_khxx_ppmc_v)).getText().toString());
        ListView track = activity.findViewById(R.id.mlv_llx);
        // A freshly reported order has a single track entry.
        assertEquals(1, track.getAdapter().getCount());
        // Calling the adapter's getView with a null convertView inflates the row directly, without
        // waiting for the ListView to lay it out.
        TextView step = track.getAdapter().getView(0, null, track).findViewById(R.id.tv_item_type_zt);
        assertEquals("待审核", step.getText().toString());

        activity.findViewById(R.id.btn_activity_business_manager_details_lqy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first click only opens a confirmation dialog; the approval request goes out when its
        // confirm view is tapped.
        dialog.findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        // Finishing is the screen's sign of success; the order should then be at status "2", one
        // step past review.
        TestApp.waitFor("the approval", activity::isFinishing);
        assertEquals("2", Deals.orderOf(server, orderNo).getString("order_status_id"));
    }

    @Test
    public void anApprovalTheServerRefusesLeavesTheDealOpen() {
        String orderNo = Deals.order(server, projectId, "赵已审", 1);
        BusinessManagerDetailsActivity activity = Deals.details(orderNo, "1", "1");
        // Approved meanwhile from elsewhere: the same step is refused.
        TestApp.post("projectManager/auth/approve", "orderNo", orderNo, "orderStatus", "2");
        activity.findViewById(R.id.btn_activity_business_manager_details_lqy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        // The refusal shows nothing: give its answer time to come back.
        long until = System.currentTimeMillis() + 1500;
        // The condition only turns true after the deadline, so this is a fixed 1.5-second wait run
        // through TestApp.waitFor.
        TestApp.waitFor("the refusal", () -> System.currentTimeMillis() > until);
        // An open dialog and an unfinished screen show the refused answer changed nothing on the
        // screen.
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
