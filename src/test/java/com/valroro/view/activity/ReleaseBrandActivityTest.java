/*
 * Robolectric tests for ReleaseBrandActivity, the form a member uses to publish a brand. setUp
 * logs in, clicks the brand entry on ReleaseDemandActivity and builds the brand screen from the
 * intent that click started. Choices are made in popup lists held in the activity's fields, with
 * BrandScreens.clickRow picking a row by position. firstContact fills the first contact that both
 * tests need. The success test checks the stored release and its logo bytes on the server. The
 * refusal test breaks one rule per commit and reads the toast each time.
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseBrandActivityTest {

    private BackendServer server;
    private ReleaseBrandActivity activity;

    /** A member opens "release a demand" and picks the brand. */
    @Before
    public void setUp() {
        server = TestApp.server();
        TestApp.login("13611000061");
        ReleaseDemandActivity demand = Robolectric.buildActivity(ReleaseDemandActivity.class).setup().get();
        demand.findViewById(R.id.rl_activity_release_demand_pp).performClick();
        // Building from the intent the demand screen started gives the brand screen the same
        // extras as in the app.
        activity = Robolectric.buildActivity(ReleaseBrandActivity.class, shadowOf(demand).getNextStartedActivity()).setup().get();
        // The popup fields are read directly, so the test waits until window_lxr2_zw exists before
        // using any of them.
        TestApp.waitFor("the pickers' choices", () -> activity.window_lxr2_zw != null);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void commit() {
        activity.findViewById(R.id.btn_activity_release_brand_commit).performClick();
    }

    /** The first contact: phone, name, post (拓展经理) and area (上海市). */
    private void firstContact(String mobile) {
        type(R.id.et_activity_release_brand_lxr1_dh, mobile);
        type(R.id.et_activity_release_brand_lxr1_name, "孙发布");
        activity.findViewById(R.id.ll_activity_release_brand_zw1).performClick();
        // Row 0 of the post list is stored on the server as post1 "1".
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card_lxr_zw, 0);
        activity.findViewById(R.id.ll_activity_release_brand_brand_tzqy1).performClick();
        // Row 2 of the area list is 上海市, which is stored as "31-31;".
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card1, 2);
        // The area popup is closed with its yes button to apply the choice.
        activity.window_lxr1.getContentView().findViewById(R.id.tv_popup_yes).performClick();
    }

    @Test
    public void releasesABrandWithItsLogoAndContact() throws Exception {
        // pickPhoto returns the bytes it attached, which are compared below with the stored logo.
        byte[] logo = BrandScreens.pickPhoto(activity, (MyGridView) activity.findViewById(R.id.gridView1));
        type(R.id.et_activity_release_brand_ppmc, "测试品牌");
        activity.findViewById(R.id.ll_activity_release_brand_ppyt1).performClick();
        // Two levels of category: row 1 and then row 2 of the second list make "餐饮-茶饮", joined by
        // a hyphen.
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card_ppyt1, 1);
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card_ppyt2, 2);
        assertEquals("餐饮-茶饮", BrandScreens.text(activity.getWindow().getDecorView(), R.id.tv_activity_release_brand_ppyt));
        activity.findViewById(R.id.ll_activity_release_brand_ppdw).performClick();
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card_ppdw, 0);
        activity.findViewById(R.id.ll_activity_release_brand_tzqy).performClick();
        // Row 0 of the brand's area list is stored as brandContactsArea "44-44;".
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card, 0);
        activity.window.getContentView().findViewById(R.id.tv_popup_yes).performClick();
        firstContact("13611000062");
        assertEquals("上海市", BrandScreens.text(activity.getWindow().getDecorView(), R.id.tv_activity_release_brand_lxr1_tzqy));
        commit();

        // The activity finishes only after a successful release, so waiting on isFinishing also
        // covers the asynchronous upload.
        TestApp.waitFor("the release", () -> activity.isFinishing());
        assertEquals("提交成功，请耐心等待审核", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyReleaseActivity.class.getName(), next.getComponent().getClassName());
        // The release is found by the brand name typed above.
        JSONObject release = server.state().find("releases", "brandName", "测试品牌");
        assertEquals("2", release.getString("type"));
        assertEquals("13611000062", release.getString("mobile1"));
        assertEquals("1", release.getString("post1"));
        assertEquals("31-31;", release.getString("brandContactsArea1"));
        assertEquals("44-44;", release.getString("brandContactsArea"));
        // Row 0 of the positioning list is stored as "1"; areas use the "id-id;" form, e.g.
        // "31-31;".
        assertEquals("1", release.getString("brandPositioning"));
        // No nature option is clicked in this test, yet brandNature is "2".
        assertEquals("2", release.getString("brandNature"));
        assertArrayEquals(logo, server.state().getObject(release.getString("logo")));
    }

    @Test
    public void refusesNoNatureABadPhoneAnEmptySecondContactOrNoAgreement() throws Exception {
        BrandScreens.pickPhoto(activity, (MyGridView) activity.findViewById(R.id.gridView1));
        type(R.id.et_activity_release_brand_ppmc, "测试品牌二");
        // After clicking ll_sflj_2, commit asks for a business nature; clicking ll_sflj_1 below
        // lets it pass that rule.
        activity.findViewById(R.id.ll_sflj_2).performClick();
        commit();
        assertEquals("请选择经营性质", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ll_sflj_1).performClick();
        // A 10-digit number is refused by the phone-format rule.
        firstContact("1361100006");
        commit();
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());

        type(R.id.et_activity_release_brand_lxr1_dh, "13611000063");
        // Opening the second-contact block and leaving it empty gets that block's phone refused.
        activity.findViewById(R.id.ll_activity_release_brand_add_user_click).performClick();
        commit();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ll_activity_release_brand_add_user_close).performClick();
        // The success test never touches the agreement, so this click turns agreement off and
        // causes the last refusal.
        activity.findViewById(R.id.tv_activity_release_brand_agreement_agree).performClick();
        commit();
        assertEquals("请阅读发布品牌协议", ShadowToast.getTextOfLatestToast());
        // None of the refusals finished the screen.
        assertFalse(activity.isFinishing());
    }
}
