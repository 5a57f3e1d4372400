/*
 * Robolectric tests for NewLqyActivity, which records the signing of a deal. setUp makes a project
 * and an order at status 4 on the test BackendServer, then opens the activity from the intent
 * Deals.stage builds. It waits until the order's details have loaded before any field is touched.
 * The tests fill the form through type and fillSigning, add co-signers through the add dialog and
 * attach a voucher photo. Each then checks either the order the server holds afterwards or the
 * toast that refuses the submission. A recorded signing moves order_status_id from "4" to "5", and
 * a refusal leaves it at "4".
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewLqyActivityTest {

    /**
     * Shared by setUp and every test, so each test can read back what the activity posted.
     */
    private BackendServer server;
    /**
     * The order made in setUp; every server-side assertion looks it up.
     */
    private String orderNo;
    private NewLqyActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
        String projectId = Deals.managerOfNewProject(server, "13400000005", "1");
        orderNo = Deals.order(server, projectId, "吴签约", 4);
        Intent intent = Deals.stage(orderNo, "4", "1", R.id.btn_activity_business_manager_details_lqy);
        // Fails early if the staged intent stops targeting this screen, rather than later on a
        // confusing view lookup.
        assertEquals(NewLqyActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(NewLqyActivity.class, intent).setup().get();
        // the order's signing details come back first
        EditText type = activity.findViewById(R.id.et_activity_entry_contract_project_qylx);
        // Polling the signing-type field until it reads "销售" puts the form in its loaded state
        // before any test types into it.
        TestApp.waitFor("the signing details", () -> "销售".equals(type.getText().toString()));
    }

    /**
     * Casts to EditText, so only edit fields can go through this helper; a TextView id would
     * throw.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills every field a valid signing needs except the voucher photo, so a test can break one
     * rule at a time. The date goes straight into the TextView because the date picker is never
     * driven.
     */
    private void fillSigning() {
        type(R.id.et_activity_release_brand_lxr1_name, "吴签约");
        type(R.id.et_activity_release_brand_lxr1_phone, "13400000055");
        type(R.id.et_activity_release_brand_lxr1_sfzh, "11010519491231002X");
        type(R.id.et_activity_entry_contract_project_no, "A-101");
        type(R.id.et_activity_entry_contract_project_price, "2800000");
        type(R.id.et_activity_entry_contract_project_price_all, "85");
        // the date the picker hands back
        ((TextView) activity.findViewById(R.id.tv_e_c_qyrq)).setText("2026-12-18");
    }

    @Test
    public void recordsTheSigningWithASecondSigner() {
        fillSigning();
        // The extra-signer dialog is the most recent one shown, so getLatestDialog returns it.
        activity.findViewById(R.id.ll_add_user_all).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_activity_release_brand_lxr1_name)).setText("郑共签");
        ((EditText) add.findViewById(R.id.et_activity_release_brand_lxr1_phone)).setText("13400000056");
        ((EditText) add.findViewById(R.id.et_activity_release_brand_lxr1_sfzh)).setText("11010519491231002X");
        add.findViewById(R.id.btn_activity_release_investment_commit).performClick();
        // The main form's signer is not a row here, so one added co-signer gives a count of 1.
        assertEquals(1, ((ListView) activity.findViewById(R.id.mlv_add_user)).getAdapter().getCount());

        // Without this photo the commit is refused with "请上传凭证", as the last test shows.
        Deals.pick(activity, activity.findViewById(R.id.gridView), Deals.photo("lqy"));
        activity.findViewById(R.id.btn_e_c_commit).performClick();

        // The submission is asynchronous, so the test polls the server for status "5" instead of
        // asserting right after the click.
        TestApp.waitFor("the signing", () -> "5".equals(Deals.orderOf(server, orderNo).getString("order_status_id")));
        JSONObject order = Deals.orderOf(server, orderNo);
        // The form's signer comes first and the co-signer second, each followed by a comma, which
        // gives the trailing comma in "吴签约,郑共签,".
        assertEquals("吴签约,郑共签,", order.getString("customerName"));
        assertEquals("2026-12-18", order.getString("signTime"));
        assertEquals(1, Deals.lastPictures(server, orderNo).size());
    }

    @Test
    public void aBrandSignersRowShowsTheBrandAndThePositionAsTyped() {
        // A separate project and order, staged with "2" where setUp passes "1", give a form whose
        // add control is ll_add_user_allone and whose dialog has brand and position fields.
        String projectId = Deals.managerOfNewProject(server, "13400000006", "2");
        Intent intent = Deals.stage(Deals.order(server, projectId, "王品牌", 4), "4", "2", R.id.btn_activity_business_manager_details_lqy);
        NewLqyActivity brandSigning = Robolectric.buildActivity(NewLqyActivity.class, intent).setup().get();
        brandSigning.findViewById(R.id.ll_add_user_allone).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_activity_release_brand_lxr1_name)).setText("钱品牌");
        ((EditText) add.findViewById(R.id.et_activity_release_brand_lxr1_phone)).setText("13400000057");
        ((EditText) add.findViewById(R.id.ed_pinpai)).setText("茶小饮");
        ((EditText) add.findViewById(R.id.ed_gongsizhiwu)).setText("店长");
        add.findViewById(R.id.btn_activity_release_investment_commit).performClick();

        ListView signers = brandSigning.findViewById(R.id.mlv_add_user);
        // getView with a null convertView binds row 0 afresh, so the check needs no layout pass of
        // the list.
        View row = signers.getAdapter().getView(0, null, signers);
        assertEquals("茶小饮", ((TextView) row.findViewById(R.id.tv_item_add_user_brand)).getText().toString());
        assertEquals("店长", ((TextView) row.findViewById(R.id.tv_item_add_user_position)).getText().toString());
    }

    @Test
    public void refusesABadPhoneAndASigningWithoutAVoucher() {
        fillSigning();
        // A 7-digit number is refused on the client with the contact-format toast.
        type(R.id.et_activity_release_brand_lxr1_phone, "1340000");
        activity.findViewById(R.id.btn_e_c_commit).performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());

        // With an 11-digit number restored, validation moves on to the next rule, the missing
        // voucher.
        type(R.id.et_activity_release_brand_lxr1_phone, "13400000055");
        activity.findViewById(R.id.btn_e_c_commit).performClick();
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the order's status on the server.
        assertEquals("4", Deals.orderOf(server, orderNo).getString("order_status_id"));
    }
}
