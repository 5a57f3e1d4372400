/*
 * Robolectric tests for ReleaseSaleActivity, the form for selling a shop. setUp logs in, clicks
 * the sale entry on ReleaseDemandActivity and builds the form from the intent that click started.
 * One test publishes a shop and checks the stored release and photo bytes. Another walks the
 * validation order: photo first, then an empty area, then the agreement. A third checks that the
 * back button asks for confirmation before leaving.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.diy.gridview.MyGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseSaleActivityTest {

    private BackendServer server;
    private ReleaseSaleActivity activity;

    /** A member opens "release a demand" and picks the shop for sale. */
    @Before
    public void setUp() {
        server = TestApp.server();
        TestApp.login("13611000041");
        ReleaseDemandActivity demand = Robolectric.buildActivity(ReleaseDemandActivity.class).setup().get();
        demand.findViewById(R.id.rl_activity_release_demand_xs).performClick();
        activity = Robolectric.buildActivity(ReleaseSaleActivity.class, shadowOf(demand).getNextStartedActivity()).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void fill(String name) {
        type(R.id.et_activity_release_sale_xmmc, name);
        type(R.id.et_activity_release_sale_xsjj, "25000");
        type(R.id.et_activity_release_sale_jzmj, "120");
        type(R.id.et_activity_release_sale_xxdz, "朝阳路1号");
    }

    @Test
    public void releasesAShopForSaleWithItsPhoto() throws Exception {
        byte[] photo = BrandScreens.pickPhoto(activity, (MyGridView) activity.findViewById(R.id.gridView1));
        fill("测试销售铺");
        // ll_khlr_sex_bg is stored as houseType "2" here, the same value
        // ReleaseInvestmentActivityTest gets from ll_khlr_sex_w on its form.
        activity.findViewById(R.id.ll_khlr_sex_bg).performClick();
        activity.findViewById(R.id.btn_activity_release_investment_commit).performClick();

        // Finishing happens only after the release is saved, so this wait covers the asynchronous
        // upload and post.
        TestApp.waitFor("the release", () -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyReleaseActivity.class.getName(), next.getComponent().getClassName());
        JSONObject release = server.state().find("releases", "projectName", "测试销售铺");
        // "1" marks a sale, against "2" for a shop to let.
        assertEquals("1", release.getString("projectType"));
        assertEquals("2", release.getString("houseType"));
        assertEquals("25000", release.getString("price"));
        assertEquals("110100", release.getString("cityId"));
        assertArrayEquals(photo, server.state().getObject(release.getString("projectPic")));
    }

    @Test
    public void refusesNoPhotoAnEmptyFieldOrNoAgreement() throws Exception {
        fill("测试销售铺二");
        activity.findViewById(R.id.btn_activity_release_investment_commit).performClick();
        // All text fields are filled, so the missing photo is the first rule checked.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        BrandScreens.pickPhoto(activity, (MyGridView) activity.findViewById(R.id.gridView1));
        // Emptying just the area field isolates the area rule.
        type(R.id.et_activity_release_sale_jzmj, "");
        activity.findViewById(R.id.btn_activity_release_investment_commit).performClick();
        assertEquals("请输入建筑面积", ShadowToast.getTextOfLatestToast());

        type(R.id.et_activity_release_sale_jzmj, "120");
        // The success test never clicks this icon, so the click removes the agreement and leads to
        // the refusal below.
        activity.findViewById(R.id.iv_activity_release_sale_xy).performClick();
        activity.findViewById(R.id.btn_activity_release_investment_commit).performClick();
        assertEquals("请阅读并同意发布销售协议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // find returns null: none of the three refused commits stored a release.
        assertNull(server.state().find("releases", "projectName", "测试销售铺二"));
    }

    @Test
    public void asksBeforeLeavingTheForm() {
        activity.findViewById(R.id.rl_app_return).performClick();
        // The return button opens a confirmation dialog instead of leaving at once; the test reads
        // it as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog, so the form stays open.
        dialog.findViewById(R.id.tv_dialog_phone_cancel).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.rl_app_return).performClick();
        // Confirming in a fresh dialog is what finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        assertTrue(activity.isFinishing());
    }
}
