/*
 * Creates a project and an order on the backend through Deals, then opens StopTransactionActivity
 * with the order's stage intent. Committing with only a voucher photo is refused with a toast.
 * Once a cause is picked from the popup, the commit goes through. The server then shows
 * order_status_id "7", the chosen endCause, and one stored picture.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StopTransactionActivityTest {

    @Test
    public void endsTheDealWithACauseAndAVoucher() {
        BackendServer server = TestApp.server();
        // A new project with its own manager keeps this order apart from other tests' data.
        String projectId = Deals.managerOfNewProject(server, "13400000008", "1");
        String orderNo = Deals.order(server, projectId, "陈终止", 3);
        Intent intent = Deals.stage(orderNo, "3", "1", R.id.btn_activity_business_manager_details_stop);
        StopTransactionActivity activity = Robolectric.buildActivity(StopTransactionActivity.class, intent).setup().get();

        // The photo is attached first, so the first refusal can only be about the missing cause.
        Deals.pick(activity, activity.findViewById(R.id.gridView), Deals.photo("stop"));
        activity.findViewById(R.id.btn_stop_transaction).performClick();
        assertEquals("请选择结束进展原因", ShadowToast.getTextOfLatestToast());

        // the causes come from the server before the row can show them
        TestApp.waitFor("the causes", () -> activity.window != null);
        activity.findViewById(R.id.ll_activity_stop_transaction_yy).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView causes = popup.getContentView().findViewById(R.id.lv_popup_balance_sqtx_bank_card);
        // Picks the popup's entry at position 1, the second one. The server's endCause is expected
        // to be "2" afterwards.
        causes.performItemClick(null, 1, 1);
        activity.findViewById(R.id.btn_stop_transaction).performClick();

        // The end is written asynchronously, so the wait polls the server's order and not the
        // screen.
        TestApp.waitFor("the end", () -> "7".equals(Deals.orderOf(server, orderNo).getString("order_status_id")));
        assertEquals("2", Deals.orderOf(server, orderNo).getString("endCause"));
        // Exactly one picture is stored, matching the one photo picked.
        assertEquals(1, Deals.lastPictures(server, orderNo).size());
    }
}
