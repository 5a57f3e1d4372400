/*
 * Drives the form that adds a contact to a brand, reached the way a user reaches it: logged in,
 * brand 502's details opened, the add button tapped, and the Intent from that tap started. The
 * form fills its area and post choices from the server, and setUp waits for the second popup
 * window to exist before any test touches the pickers. pickAreaAndPost works both popups,
 * confirming the area list with its yes button and choosing a post by a single row. Tests then
 * check the record the server stores, or the toast for each refused submit.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandAddUserActivityTest {

    private BackendServer server;
    private BrandAddUserActivity activity;

    /** A member opens brand 502's details and taps "add a contact". */
    @Before
    public void setUp() {
        server = TestApp.server();
        TestApp.login("13611000021");
        Intent details = new Intent(RuntimeEnvironment.getApplication(), BrandDetailsActivity.class).putExtra("brandId", "502");
        BrandDetailsActivity brand = Robolectric.buildActivity(BrandDetailsActivity.class, details).setup().get();
        // The add button is tapped only after the brand name shows, so the form is opened from a
        // loaded brand.
        TestApp.waitFor("the details", () -> "衣选".equals(BrandScreens.text(brand.getWindow().getDecorView(), R.id.tv_activity_brand_details_ppmc)));
        brand.findViewById(R.id.btn_activity_brand_details_add_lxr).performClick();
        // Building the form from the Intent the button started gives it exactly the extras a real
        // tap passes.
        activity = Robolectric.buildActivity(BrandAddUserActivity.class, shadowOf(brand).getNextStartedActivity()).setup().get();
        // A non-null window2 is the ready condition here; pickAreaAndPost opens that popup for the
        // post choice.
        TestApp.waitFor("the areas and posts", () -> activity.window2 != null);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void pickAreaAndPost() {
        activity.findViewById(R.id.ll_activity_brand_user_add_qy).performClick();
        // Row 0 of the area list is the area later asserted as the province text, and the yes
        // button confirms that choice.
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card, 0);
        activity.tv_popup_yes.performClick();
        activity.findViewById(R.id.ll_activity_brand_user_add_zw).performClick();
        // Row 1 of the post list is the post the stored contact must carry as its post_text.
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card2, 1);
    }

    @Test
    public void addsAContactToTheBrand() {
        assertEquals("衣选", BrandScreens.text(activity.getWindow().getDecorView(), R.id.tv_activity_brand_user_add_name));
        // The phone field starts out with the logged-in mobile; the test overwrites it so the
        // stored contact can be found by the new number.
        assertEquals("13611000021", BrandScreens.text(activity.getWindow().getDecorView(), R.id.et_activity_brand_user_add_phone));
        type(R.id.et_activity_brand_user_add_phone, "13611000022");
        type(R.id.et_activity_brand_user_add_user_name, "钱新增");
        pickAreaAndPost();
        assertEquals("广东省", BrandScreens.text(activity.getWindow().getDecorView(), R.id.tv_activity_brand_user_add_qy));
        activity.findViewById(R.id.btn_activity_brand_user_add_commit).performClick();

        TestApp.waitFor("the answer", () -> activity.isFinishing());
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        // The contact is looked up in the server's contacts table by the typed mobile, which shows
        // the submit carried the brand id, name, post and area.
        JSONObject contact = server.state().find("contacts", "mobile", "13611000022");
        assertNotNull(contact);
        assertEquals("502", contact.getString("brandId"));
        assertEquals("钱新增", contact.getString("user_name"));
        assertEquals("拓展总监", contact.getString("post_text"));
        assertEquals("广东省", contact.getString("brandContactsArea_text"));
    }

    @Test
    public void refusesAnEmptyNameAMissingPickAndABadPhone() {
        // With nothing filled in, the name check is the one that fires first.
        activity.findViewById(R.id.btn_activity_brand_user_add_commit).performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());

        type(R.id.et_activity_brand_user_add_user_name, "钱新增");
        activity.findViewById(R.id.btn_activity_brand_user_add_commit).performClick();
        assertEquals("请选择负责区域", ShadowToast.getTextOfLatestToast());

        pickAreaAndPost();
        // A seven-digit number fails the phone check even though name, area and post are set, so
        // the form stays open.
        type(R.id.et_activity_brand_user_add_phone, "1361100");
        activity.findViewById(R.id.btn_activity_brand_user_add_commit).performClick();
        assertEquals("请输入正确的联系人电话", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusesAContactWhoseAreasWereCleared() {
        type(R.id.et_activity_brand_user_add_phone, "13611000023");
        type(R.id.et_activity_brand_user_add_user_name, "钱清空");
        pickAreaAndPost();
        // Reopening the area popup and pressing no clears the earlier pick, so the submit is
        // refused as though no area had been chosen.
        activity.findViewById(R.id.ll_activity_brand_user_add_qy).performClick();
        activity.tv_popup_no.performClick();
        activity.findViewById(R.id.btn_activity_brand_user_add_commit).performClick();
        assertEquals("请选择负责区域", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
