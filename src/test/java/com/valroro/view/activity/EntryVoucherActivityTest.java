/*
 * Tests the visit-voucher screen on an order at status 2. setUp makes a project with a manager and
 * an order for a customer, then takes the intent the deal screen's stage button starts and checks
 * that it targets this activity before building it. One test adds two photos and a note, submits,
 * and waits for the backend to move the order to status 3 with two pictures stored. The other
 * submits nothing and checks the order stays at status 2.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EntryVoucherActivityTest {

    private BackendServer server;
    private String orderNo;
    private EntryVoucherActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
        String projectId = Deals.managerOfNewProject(server, "13400000003", "1");
        orderNo = Deals.order(server, projectId, "孙到访", 2);
        Intent intent = Deals.stage(orderNo, "2", "1", R.id.btn_activity_business_manager_details_lqy);
        // The stage button must open this screen; building from any other intent would test the
        // wrong activity.
        assertEquals(EntryVoucherActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(EntryVoucherActivity.class, intent).setup().get();
    }

    @Test
    public void recordsTheVisitWithItsVoucherPhotos() {
        assertEquals("孙到访", ((EditText) activity.findViewById(R.id.et_activity_release_brand_lxr1_name)).getText().toString());
        Deals.pick(activity, activity.findViewById(R.id.gridView), Deals.photo("visit1"), Deals.photo("visit2"));
        // Two picked photos give three grid items, so the grid holds one cell beyond the pictures.
        assertEquals(3, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.et_activity_entry_voucher_de)).setText("客户已到访");
        activity.findViewById(R.id.btn_e_v_commit).performClick();

        TestApp.waitFor("the visit", () -> "3".equals(Deals.orderOf(server, orderNo).getString("order_status_id")));
        assertEquals(2, Deals.lastPictures(server, orderNo).size());
        TestApp.waitFor("the toast", () -> "信息录入成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusesAVisitWithoutAVoucher() {
        activity.findViewById(R.id.btn_e_v_commit).performClick();
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the backend order at its starting status.
        assertEquals("2", Deals.orderOf(server, orderNo).getString("order_status_id"));
    }
}
