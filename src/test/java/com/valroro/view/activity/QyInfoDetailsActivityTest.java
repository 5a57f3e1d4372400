/*
 * A Robolectric test for QyInfoDetailsActivity, which shows a deal's recorded signing. The test
 * posts a signing straight to the approve endpoint, with two comma-joined signers and two picture
 * paths. It then opens the details screen for the order, now at status "5", and waits for the date
 * to load. Finally it checks the room, the signing type, one row per signer and one picture per
 * path.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QyInfoDetailsActivityTest {

    @Test
    public void showsTheSigningOfTheDeal() {
        BackendServer server = TestApp.server();
        String projectId = Deals.managerOfNewProject(server, "13400000007", "1");
        String orderNo = Deals.order(server, projectId, "冯详情", 4);
        // two signers, comma-joined as NewLqyActivity sends them
        TestApp.post("projectManager/auth/approve", "orderNo", orderNo, "orderStatus", "5", "customerName", "冯详情,冯太太,",
                "mobile", "13400000077,13400000078,", "identityCard", "11010519491231002X,110105195001010028,", "roomNo", "B-202", "price", "3000000",
                "signTime", "2026-12-01", "acreage", "90", "picPath", "/app/sign1.png,/app/sign2.png", "description", "已签约");

        // The order is staged at "5" here because the post above already moved it to signed.
        Intent intent = Deals.stage(orderNo, "5", "1", R.id.btn_activity_business_manager_details_lqy);
        QyInfoDetailsActivity activity = Robolectric.buildActivity(QyInfoDetailsActivity.class, intent).setup().get();
        TextView date = activity.findViewById(R.id.tv_e_c_qyrq);
        // The details load asynchronously; the date field is the test's sign that they have
        // arrived.
        TestApp.waitFor("the signing", () -> "2026-12-01".equals(date.getText().toString()));
        assertEquals("B-202", ((EditText) activity.findViewById(R.id.et_activity_entry_contract_project_no)).getText().toString());
        assertEquals("出售", ((EditText) activity.findViewById(R.id.et_activity_entry_contract_project_qylx)).getText().toString());
        ListView signers = activity.findViewById(R.id.mlv_add_user);
        // "冯详情,冯太太," splits into two rows; the trailing comma adds no third, empty row.
        assertEquals(2, signers.getAdapter().getCount());
        // The row at index 1 pairs the second name with the second entry of the mobile list.
        View second = signers.getAdapter().getView(1, null, signers);
        assertEquals("冯太太", ((TextView) second.findViewById(R.id.tv_item_add_user_name)).getText().toString());
        assertEquals("13400000078", ((TextView) second.findViewById(R.id.tv_item_add_user_phone)).getText().toString());
        // The two paths in picPath give the two items in the picture strip.
        assertEquals(2, ((android.widget.AdapterView<?>) activity.findViewById(R.id.hztlv_include_details_lcpm)).getAdapter().getCount());
    }
}
