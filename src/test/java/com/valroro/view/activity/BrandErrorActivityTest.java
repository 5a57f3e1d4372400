/*
 * Tests the screen that reports a brand contact as wrong. Each test first creates a contact on
 * brand 503 through the server's createContact call and keeps its id and name. open then walks the
 * real path: brand 503's details, that contact's row, its error button, and the Intent the button
 * fires. The form shows the contact as stored, or the latest report once one exists; the tests
 * edit it, pick area and post, submit, and read the contactErrors table to see what was stored, or
 * that nothing was.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.diy.listview.MYListView;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandErrorActivityTest {

    private BackendServer server;
    /**
     * Set by contact and read by open, so contact must run first; otherwise open finds no matching
     * row and has no Intent to check.
     */
    private String contactId;
    private String name;

    @Before
    public void setUp() {
        server = TestApp.server();
        TestApp.login("13611000031");
    }

    /** A member adds a contact to brand 503 through the server, to report it wrong afterwards. */
    private void contact(String userName, String mobile) {
        // The area value sent here is the one the form later shows as 上海市.
        TestApp.post("brand/auth/createContact", "brandDatabaseId", "503", "provinceId", "110000", "cityId", "110100",
                "mobile", mobile, "userName", userName, "post", "1", "brandContactsArea", "31-31;");
        // The server's id for the new contact is what the error Intent must carry as
        // brandContactsId.
        contactId = server.state().find("contacts", "mobile", mobile).getString("id");
        name = userName;
    }

    /** Opens the report screen as the contact row's "correct" button on brand 503's details does. */
    private BrandErrorActivity open() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), BrandDetailsActivity.class).putExtra("brandId", "503");
        BrandDetailsActivity brand = Robolectric.buildActivity(BrandDetailsActivity.class, details).setup().get();
        MYListView contacts = brand.findViewById(R.id.mlv_llx);
        TestApp.waitFor("the details", () -> contacts.getAdapter() != null);
        ListAdapter adapter = contacts.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, null);
            if (BrandScreens.text(row, R.id.tv_item_brand_user_name).equals(name)) {
                // Rows are built from the adapter with no parent, and only the row with the
                // matching name has its error button clicked.
                row.findViewById(R.id.tv_item_brand_user_error).performClick();
            }
        }
        Intent intent = shadowOf(brand).getNextStartedActivity();
        // Checks that the error button passes on this contact's id, so the form loads the contact
        // just created.
        assertEquals(contactId, intent.getStringExtra("brandContactsId"));
        BrandErrorActivity activity = Robolectric.buildActivity(BrandErrorActivity.class, intent).setup().get();
        // A non-null window2 is the ready condition for the area and post popups the tests open.
        TestApp.waitFor("the areas and posts", () -> activity.window2 != null);
        return activity;
    }

    private static void type(BrandErrorActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void reportsAWrongContactAndShowsTheReportAgain() {
        contact("周测试", "13611000032");
        BrandErrorActivity activity = open();
        View form = activity.getWindow().getDecorView();
        // The header shows brand 503's name.
        assertEquals("家味中餐", BrandScreens.text(form, R.id.tv_item_brand_manager_name_v));
        // the contact as it stands
        TestApp.waitFor("the contact", () -> "周测试".equals(BrandScreens.text(form, R.id.et_activity_brand_error_name)));
        assertEquals("上海市", BrandScreens.text(form, R.id.tv_activity_brand_error_qy));
        type(activity, R.id.et_activity_brand_error_name, "周正确");
        type(activity, R.id.et_activity_brand_error_phone, "13611000033");
        type(activity, R.id.et_activity_brand_error_remake, "换人了");
        activity.findViewById(R.id.ll_activity_brand_error_3).performClick();
        // Area row 3, confirmed with yes, and post row 2 below are what the stored report holds as
        // 江苏省 and 店长.
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card, 3);
        activity.tv_popup_yes.performClick();
        activity.findViewById(R.id.ll_activity_brand_error_4).performClick();
        BrandScreens.clickRow(activity.lv_popup_balance_sqtx_bank_card2, 2);
        activity.findViewById(R.id.btn_activity_brand_error_commit).performClick();

        TestApp.waitFor("the answer", () -> activity.isFinishing());
        assertEquals("纠错信息提交成功", ShadowToast.getTextOfLatestToast());
        // The report is found in contactErrors by the contact id, carrying the edited name, area,
        // post and remark.
        JSONObject report = server.state().find("contactErrors", "brandContactsId", contactId);
        assertEquals("周正确", report.getString("user_name"));
        assertEquals("江苏省", report.getString("brandContactsArea_text"));
        assertEquals("店长", report.getString("post_text"));
        assertEquals("换人了", report.getString("remark"));

        // a second visit shows the report made
        BrandErrorActivity again = open();
        // Opening the screen again after a report shows the report's values, not the contact's
        // original ones.
        View root = again.getWindow().getDecorView();
        TestApp.waitFor("the report", () -> "周正确".equals(BrandScreens.text(root, R.id.et_activity_brand_error_name)));
        assertEquals("13611000033", BrandScreens.text(root, R.id.et_activity_brand_error_phone));
        assertEquals("江苏省", BrandScreens.text(root, R.id.tv_activity_brand_error_qy));
        assertEquals("店长", BrandScreens.text(root, R.id.tv_activity_brand_error_zw));
    }

    @Test
    public void refusesAnEmptyNameOrNoArea() {
        contact("吴测试", "13611000034");
        BrandErrorActivity activity = open();
        View form = activity.getWindow().getDecorView();
        TestApp.waitFor("the contact", () -> "吴测试".equals(BrandScreens.text(form, R.id.et_activity_brand_error_name)));
        // An emptied name is refused first, with its own toast.
        type(activity, R.id.et_activity_brand_error_name, "");
        activity.findViewById(R.id.btn_activity_brand_error_commit).performClick();
        assertEquals("请输入负责人姓名", ShadowToast.getTextOfLatestToast());

        // the areas cleared
        type(activity, R.id.et_activity_brand_error_name, "吴正确");
        activity.findViewById(R.id.ll_activity_brand_error_3).performClick();
        // Pressing no in the area popup clears the area the form loaded, and the submit then
        // refuses.
        activity.tv_popup_no.performClick();
        activity.findViewById(R.id.btn_activity_brand_error_commit).performClick();
        assertEquals("请选择负责区域", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refused submit stored a report.
        assertNull(server.state().find("contactErrors", "brandContactsId", contactId));
    }
}
