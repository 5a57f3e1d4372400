/*
 * Tests the screen that shows a deal's pictures step by step, and AddPicActivity, which adds to a
 * step's set. setUp creates a project with a manager through Deals, and each test places its own
 * order on it, so orders share no pictures. manage opens the screen through the deal's manage
 * button, waits until the counter shows, and keeps the controller so a test can pause and resume
 * the same screen. addIntent taps commit and returns the AddPicActivity intent, whose id extra is
 * the track id of the step shown. trackId looks that id up among the backend's tracks for the
 * order.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The pictures kept for a deal, by step, and AddPicActivity adding to a step's set. */
@RunWith(RobolectricTestRunner.class)
public class ManageSparePartActivityTest {

    private BackendServer server;
    private String projectId;
    /**
     * Holds the screen from the latest manage call, so a test can pause and resume it to reload.
     */
    private ActivityController<ManageSparePartActivity> controller;

    @Before
    public void setUp() {
        server = TestApp.server();
        // Each test's order is placed on this project.
        projectId = Deals.managerOfNewProject(server, "13410000001", "1");
    }

    /** Opened from the deal's "manage" button, once its picture sets are shown. */
    private ManageSparePartActivity manage(String orderNo, String managerType) {
        Intent intent = Deals.stage(orderNo, managerType, "1", R.id.btn_activity_business_manager_details_glbj);
        assertEquals(ManageSparePartActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ManageSparePartActivity.class, intent).setup();
        TextView num = controller.get().findViewById(R.id.tv_activity_manage_spare_part_num);
        // The counter stays empty until the pictures answer is applied.
        TestApp.waitFor("the pictures", () -> num.getText().length() > 0);
        return controller.get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String trackId(String orderNo, String status) {
        // Takes the first track of the order with the given status; a step never reached throws
        // AssertionError.
        for (JSONObject t : server.state().all("tracks", "order_no", orderNo)) {
            if (status.equals(t.getString("orderStatus_id"))) {
                return t.getString("orderTrackId");
            }
        }
        throw new AssertionError("no step " + status);
    }

    private Intent addIntent(ManageSparePartActivity activity) {
        activity.findViewById(R.id.btn_activity_manager_spare_part_commit).performClick();
        // Taking the intent from the queue means each call sees only the one its own click
        // started.
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPicActivity.class.getName(), add.getComponent().getClassName());
        return add;
    }

    @Test
    public void listsTheDealsPicturesByStepAndAddsToTheStepShown() {
        String orderNo = Deals.order(server, projectId, "周凭证", 2);
        // Approving steps 3 and 4 with one and two pictures (paths comma-separated) gives the
        // screen two sets to switch between.
        TestApp.post("projectManager/auth/approve", "orderNo", orderNo, "orderStatus", "3", "picPath", "/app/visit1.png");
        TestApp.post("projectManager/auth/approve", "orderNo", orderNo, "orderStatus", "4", "picPath", "/app/rg1.png,/app/rg2.png");

        ManageSparePartActivity activity = manage(orderNo, "4");
        // With both steps approved, only one switch button shows, labelled for the later set,
        // while the other stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_m_s_p_yxpz).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_m_s_p_qypz).getVisibility());
        assertEquals("认购凭证", text(activity, R.id.btn_m_s_p_yxpz));
        // the visit's vouchers first
        assertEquals("1/1", text(activity, R.id.tv_activity_manage_spare_part_num));
        // The step-3 set is shown first, so adding goes to that step's track.
        assertEquals(trackId(orderNo, "3"), addIntent(activity).getStringExtra("id"));

        activity.findViewById(R.id.btn_m_s_p_yxpz).performClick();
        // After switching, the counter reads 1/2 for the two step-4 pictures, and adding targets
        // step 4's track.
        assertEquals("1/2", text(activity, R.id.tv_activity_manage_spare_part_num));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.head_viewPager)).getAdapter().getCount());
        assertEquals(trackId(orderNo, "4"), addIntent(activity).getStringExtra("id"));
    }

    @Test
    public void addsPicturesThroughTheBucketAndShowsThemBack() {
        String orderNo = Deals.order(server, projectId, "钱补图", 3);
        ManageSparePartActivity activity = manage(orderNo, "3");
        // With nothing approved, the set switch button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_m_s_p_yxpz).getVisibility());
        // no voucher yet: the default picture alone
        assertEquals("1/1", text(activity, R.id.tv_activity_manage_spare_part_num));

        AddPicActivity add = Robolectric.buildActivity(AddPicActivity.class, addIntent(activity)).setup().get();
        // Two photo files are picked into the add screen's grid before the commit.
        Deals.pick(add, add.findViewById(R.id.gridView), Deals.photo("part1"), Deals.photo("part2"));
        add.findViewById(R.id.btn_e_v_commit).performClick();
        // The add screen finishes once the upload succeeds; lastPictures then reads what the
        // backend stored for the order.
        TestApp.waitFor("the upload", add::isFinishing);
        assertEquals("备件上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Deals.lastPictures(server, orderNo).size());

        // Pausing and resuming the same screen makes it fetch again, and the counter moves from
        // 1/1 to 1/2.
        controller.pause().resume();
        TestApp.waitFor("the pictures shown", () -> "1/2".equals(text(activity, R.id.tv_activity_manage_spare_part_num)));
    }

    @Test
    public void refusesToAddWithoutAPicture() {
        String orderNo = Deals.order(server, projectId, "吴无图", 3);
        AddPicActivity add = Robolectric.buildActivity(AddPicActivity.class, addIntent(manage(orderNo, "3"))).setup().get();
        // Committing with nothing picked is refused at once with a toast, and the backend stores
        // nothing.
        add.findViewById(R.id.btn_e_v_commit).performClick();
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Deals.lastPictures(server, orderNo).size());
    }

    @Test
    public void tellsTheUserWhenAnUploadFails() {
        String orderNo = Deals.order(server, projectId, "郑失败", 3);
        AddPicActivity add = Robolectric.buildActivity(AddPicActivity.class, addIntent(manage(orderNo, "3"))).setup().get();
        // a picked photo that is gone by the time it is sent
        String gone = Deals.photo("gone");
        Deals.pick(add, add.findViewById(R.id.gridView), gone);
        // Deleting the file after picking makes the send fail; the progress dialog must close and
        // the screen must stay open.
        new java.io.File(gone).delete();
        add.findViewById(R.id.btn_e_v_commit).performClick();
        TestApp.waitFor("the failure", () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.dialog.isShowing());
        assertFalse(add.isFinishing());

        // the pictures reach the bucket, but the server can't be reached to add them
        add = Robolectric.buildActivity(AddPicActivity.class, addIntent(manage(orderNo, "3"))).setup().get();
        Deals.pick(add, add.findViewById(R.id.gridView), Deals.photo("part3"));
        add.findViewById(R.id.btn_e_v_commit).performClick();
        // Set only after the click, so later requests go to the closed port; the finally calls
        // TestApp.server() again so that later tests reach the backend even if the wait fails.
        Constants.setServer("http://127.0.0.1:1/");
        try {
            TestApp.waitFor("the failure", () -> "备件上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestApp.server();
        }
        assertFalse(add.isFinishing());
        // Nothing was stored for the order, because the add request never reached the backend.
        assertEquals(0, Deals.lastPictures(server, orderNo).size());
    }
}
