/*
 * Drives the visit-notes screen against the in-process backend. A commit with no photo is refused
 * by toast. A note with one picked photo is then saved onto the order track step that the
 * launching intent names, and the test reads it back from the backend's state.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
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
public class VisitNotesActivityTest {

    @Test
    public void notesTheVisitStepWithPhotosAndRefusesNoPhoto() {
        BackendServer server = TestApp.server();
        String projectId = Deals.managerOfNewProject(server, "13400000006", "1");
        String orderNo = Deals.order(server, projectId, "钱备注", 2);
        Intent intent = Deals.stage(orderNo, "2", "1", R.id.btn_activity_business_manager_details_bj);
        // setup() takes the screen through create, start and resume, so its views are ready to be
        // clicked.
        VisitNotesActivity activity = Robolectric.buildActivity(VisitNotesActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_e_v_commit).performClick();
        // With no photo picked, the first commit ends in this toast.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_activity_entry_voucher_de)).setText("客户周六再来");
        Deals.pick(activity, activity.findViewById(R.id.gridView), Deals.photo("note"));
        activity.findViewById(R.id.btn_e_v_commit).performClick();
        TestApp.waitFor("the note", () -> "信息录入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The step is found by the orderTrackId the intent carried, so the note must land on the
        // stage the screen was opened for.
        JSONObject step = server.state().find("tracks", "orderTrackId", intent.getStringExtra("orderTrackId"));
        assertEquals("客户周六再来", step.getString("description"));
        // One photo was picked, so exactly one picture is stored for the order.
        assertEquals(1, Deals.lastPictures(server, orderNo).size());
    }
}
