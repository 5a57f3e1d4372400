/*
 * A Robolectric test for ReleaseInvestmentActivity, the form for letting a shop. setUp logs in,
 * clicks the letting entry on ReleaseDemandActivity and builds the form from the intent that click
 * started. The test picks a photo, fills the fields and one option, and commits. It then waits for
 * the screen to finish and checks that MyReleaseActivity opens next. Last, it checks the stored
 * release, including the photo bytes.
 */
package com.valroro.view.activity;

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

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseInvestmentActivityTest {

    private BackendServer server;
    private ReleaseInvestmentActivity activity;

    /** A member opens "release a demand" and picks the shop to let. */
    @Before
    public void setUp() {
        server = TestApp.server();
        TestApp.login("13611000051");
        ReleaseDemandActivity demand = Robolectric.buildActivity(ReleaseDemandActivity.class).setup().get();
        demand.findViewById(R.id.rl_activity_release_demand_zs).performClick();
        activity = Robolectric.buildActivity(ReleaseInvestmentActivity.class, shadowOf(demand).getNextStartedActivity()).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void fill(String name) {
        // These field ids are the same ones ReleaseSaleActivityTest types into on its own form.
        type(R.id.et_activity_release_sale_xmmc, name);
        type(R.id.et_activity_release_sale_xsjj, "25000");
        type(R.id.et_activity_release_sale_jzmj, "120");
        type(R.id.et_activity_release_sale_xxdz, "朝阳路1号");
    }

    @Test
    public void releasesAShopToLetWithItsPhoto() throws Exception {
        // The returned bytes are compared below with what the server stored for projectPic.
        byte[] photo = BrandScreens.pickPhoto(activity, (MyGridView) activity.findViewById(R.id.gridView1));
        fill("测试招商铺");
        // The option clicked here is stored as houseType "2".
        activity.findViewById(R.id.ll_khlr_sex_w).performClick();
        activity.findViewById(R.id.btn_activity_release_investment_commit).performClick();

        TestApp.waitFor("the release", () -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyReleaseActivity.class.getName(), next.getComponent().getClassName());
        JSONObject release = server.state().find("releases", "projectName", "测试招商铺");
        // projectType "2" is what separates this release from a sale, which
        // ReleaseSaleActivityTest expects to be "1".
        assertEquals("2", release.getString("projectType"));
        assertEquals("2", release.getString("houseType"));
        assertEquals("25000", release.getString("price"));
        // No field typed here sets the city, yet the release carries "110100".
        assertEquals("110100", release.getString("cityId"));
        assertArrayEquals(photo, server.state().getObject(release.getString("projectPic")));
    }
}
