/*
 * Tests the three screens of reporting a customer to a project. One lists the member's customers
 * and passes the chosen one with the project id to Two. Add creates a customer and hands it back
 * to One with result code 111. Two takes a visit time from a picker dialog and a brand name, then
 * submits the report. Each test logs in its own mobile, seeds customers through TestApp.post, and
 * builds each screen from the intent the previous one started. Results are checked in the backend
 * state. The third test covers Add's input checks and the server refusing a second report of the
 * same customer on a project.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a customer to a project: choose or add the customer, pick the visit time, submit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPreparationOneActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /**
     * Extras are read as key/value pairs, so start(X, "projectId", "101") puts one extra; an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Two: picks the visit time through the picker and submits; the server then holds the order. */
    private static void visitAndSubmit(Intent toTwo) {
        // Built from the intent One or the test prepared, so it already carries customerId and
        // projectId.
        CustomerPreparationTwoActivity two = Robolectric.buildActivity(CustomerPreparationTwoActivity.class, toTwo).setup().get();
        two.findViewById(R.id.btn_khlr_next).performClick();
        // The first tap, before any time is picked, checks that submitting without one is refused.
        assertEquals("请选择到访时间", ShadowToast.getTextOfLatestToast());
        two.findViewById(R.id.rl_activity_customer_preparation_two_yjdfsj).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Tapping finish accepts the picker's initial value, so only the time's format is
        // asserted, not a particular time.
        picker.findViewById(R.id.tv_finish).performClick();
        String time = ((TextView) two.findViewById(R.id.tv_activity_customer_preparation_two_yjdfsj)).getText().toString();
        // Passing the text as the message shows the actual value if the pattern fails.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        type(two, R.id.et_activity_customer_preparation_two_brand_name, "茶小饮");
        two.findViewById(R.id.btn_khlr_next).performClick();
        // Finishing means the report was accepted; callers then find the order in the backend.
        TestApp.waitFor("the report", two::isFinishing);
    }

    @Test
    public void choosesACustomerAndReportsHimToTheProject() {
        TestApp.login("13300000101");
        // Adding the customer through the API first gives One's list exactly one entry.
        JSONObject added = TestApp.post("customer/auth/add", "customerName", "张老板", "mobile", "13300000102", "sex", "1");
        String customerId = added.getString("customerId");

        CustomerPreparationOneActivity one = start(CustomerPreparationOneActivity.class, "projectId", "101");
        ListView list = one.findViewById(R.id.lv_khbb);
        TestApp.waitFor("the customers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        one.findViewById(R.id.btn_khlr_next).performClick();
        // Next without a selection is refused before any request.
        assertEquals("请选择报备客户", ShadowToast.getTextOfLatestToast());
        // Selecting position 0 picks the only customer, whose id must reach Two.
        shadowOf(list).performItemClick(0);
        one.findViewById(R.id.btn_khlr_next).performClick();
        Intent toTwo = shadowOf(one).getNextStartedActivity();
        assertEquals(customerId, toTwo.getStringExtra("customerId"));
        assertEquals("101", toTwo.getStringExtra("projectId"));

        visitAndSubmit(toTwo);
        // get(0) reads the single order reported for this customer.
        JSONObject order = server.state().all("orders", "customerId", customerId).get(0);
        assertEquals("101", order.getString("projectId"));
        assertEquals("茶小饮", order.getString("brand_name"));
    }

    @Test
    public void addsANewCustomerWithAHiddenPhoneAndGoesOnWithHim() {
        TestApp.login("13300000111");
        // An existing customer keeps One's list non-empty while a second customer is added.
        TestApp.post("customer/auth/add", "customerName", "赵先生", "mobile", "13300000112", "sex", "1");
        CustomerPreparationOneActivity one = start(CustomerPreparationOneActivity.class, "projectId", "102");
        one.findViewById(R.id.iv_khlr).performClick();
        Intent toAdd = shadowOf(one).getNextStartedActivity();

        CustomerPreparationAddActivity add = Robolectric.buildActivity(CustomerPreparationAddActivity.class, toAdd).setup().get();
        type(add, R.id.et_activity_customer_preparation_add_user_name, "李女士");
        // This option switches to split entry, where only the first three and last four digits are
        // typed; the stored mobile is the masked "133****0113".
        add.findViewById(R.id.ll_khlr_phone_m).performClick();
        type(add, R.id.et_activity_opera_function_new_phone_3, "133");
        type(add, R.id.et_activity_opera_function_new_phone_4, "0113");
        add.findViewById(R.id.btn_khlr_next_next).performClick();
        TestApp.waitFor("the new customer", add::isFinishing);
        // 111 is the result code One acts on; any other code would not move it on to Two.
        assertEquals(111, shadowOf(add).getResultCode());

        // Robolectric does not pass results between separately built activities, so Add's result
        // is handed to One by hand.
        shadowOf(one).receiveResult(toAdd, 111, shadowOf(add).getResultIntent());
        // On that result One starts Two by itself, with no further tap.
        TestApp.waitFor("the report's next step", () -> shadowOf(one).peekNextStartedActivity() != null);
        Intent toTwo = shadowOf(one).getNextStartedActivity();
        // The customerId Two receives identifies the newly added customer's row.
        JSONObject customer = server.state().find("customers", "id", toTwo.getStringExtra("customerId"));
        assertEquals("李女士", customer.getString("customer_name"));
        assertEquals("133****0113", customer.getString("mobile"));
        visitAndSubmit(toTwo);
        assertEquals(1, server.state().all("orders", "customerId", customer.getString("id")).size());
    }

    @Test
    public void refusesAnEmptyNameABadPhoneAndAReportTwice() {
        TestApp.login("13300000121");
        CustomerPreparationAddActivity add = start(CustomerPreparationAddActivity.class);
        // Checks run in order: name first, then the phone in whichever entry mode is chosen.
        add.findViewById(R.id.btn_khlr_next_next).performClick();
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_activity_customer_preparation_add_user_name, "王先生");
        // This option selects full-number entry, where "2330000" is refused as a contact number.
        add.findViewById(R.id.ll_khlr_phone_w).performClick();
        type(add, R.id.et_activity_customer_preparation_add_user_mobile_all, "2330000");
        add.findViewById(R.id.btn_khlr_next_next).performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.ll_khlr_phone_m).performClick();
        // In split entry a prefix of "233" is refused first; after a valid prefix, "12" is too
        // short for the last four digits.
        type(add, R.id.et_activity_opera_function_new_phone_3, "233");
        add.findViewById(R.id.btn_khlr_next_next).performClick();
        assertEquals("请输入正确的手机号前3位", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_activity_opera_function_new_phone_3, "133");
        type(add, R.id.et_activity_opera_function_new_phone_4, "12");
        add.findViewById(R.id.btn_khlr_next_next).performClick();
        assertEquals("请输入正确的手机号后4位", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // No refused attempt created a customer on the server.
        assertTrue(server.state().all("customers", "customer_name", "王先生").isEmpty());

        String customerId = TestApp.post("customer/auth/add", "customerName", "王先生", "mobile", "13300000122", "sex", "1")
                .getString("customerId");
        // Reporting the pair through the API first makes the screen's submit below a second report
        // of the same customer on project "201".
        TestApp.post("project/auth/projectReported", "projectId", "201", "customerId", customerId,
                "appointmentTime", "2026-12-20 10:00", "brandName", "", "description", "");
        Intent toTwo = new Intent(RuntimeEnvironment.getApplication(), CustomerPreparationTwoActivity.class)
                .putExtra("customerId", customerId).putExtra("projectId", "201");
        CustomerPreparationTwoActivity two = Robolectric.buildActivity(CustomerPreparationTwoActivity.class, toTwo).setup().get();
        two.findViewById(R.id.rl_activity_customer_preparation_two_yjdfsj).performClick();
        // No brand name is typed here; the refusal comes from the server, not from a check on the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        two.findViewById(R.id.btn_khlr_next).performClick();
        // Waits for the server's refusal toast; the screen stays open and the order count stays at
        // one.
        TestApp.waitFor("the refusal", () -> "该客户已报备此项目".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());
        assertEquals(1, server.state().all("orders", "customerId", customerId).size());
    }
}
