/*
 * Robolectric tests for NewLrgActivity, which records a subscription on an order at status 3.
 * setUp makes the project and the order for "周认购" and opens the activity from the staged intent.
 * submit fills the remaining fields, picks one photo and clicks commit. The tests then poll the
 * server until the order reaches status "4", or they read the latest toast. The order's isEnd
 * value on the server is switched to make one attempt fail and the retry succeed.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
public class NewLrgActivityTest {

    private BackendServer server;
    private String orderNo;
    private NewLrgActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
        String projectId = Deals.managerOfNewProject(server, "13400000004", "1");
        orderNo = Deals.order(server, projectId, "周认购", 3);
        Intent intent = Deals.stage(orderNo, "3", "1", R.id.btn_activity_business_manager_details_lqy);
        // The staged intent must carry flag "2". The activity is built directly from it rather
        // than from its component.
        assertEquals("2", intent.getStringExtra("flag"));
        activity = Robolectric.buildActivity(NewLrgActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form with one photo, then submits it. */
    private void submit() {
        // The buyer's name is not typed here because the form arrives with it filled in from the
        // order.
        type(R.id.et_activity_release_brand_lxr1_sfzh, "11010519491231002X");
        type(R.id.et_activity_entry_contract_project_no, "A-101");
        type(R.id.et_activity_entry_contract_project_price, "50000");
        type(R.id.et_activity_entry_contract_project_price_all, "2800000");
        // the date the picker hands back
        ((TextView) activity.findViewById(R.id.tv_e_c_qyrq)).setText("2026-12-18");
        Deals.pick(activity, activity.findViewById(R.id.gridView), Deals.photo("lrg"));
        activity.findViewById(R.id.btn_e_c_commit).performClick();
    }

    @Test
    public void recordsTheSubscription() {
        // The name comes from the order created in setUp ("周认购").
        assertEquals("周认购", ((EditText) activity.findViewById(R.id.et_activity_release_brand_lxr1_name)).getText().toString());
        submit();

        TestApp.waitFor("the subscription", () -> "4".equals(Deals.orderOf(server, orderNo).getString("order_status_id")));
        JSONObject order = Deals.orderOf(server, orderNo);
        // roomNo and houseMoneyTotal come from the project_no and price_all fields that submit
        // types.
        assertEquals("A-101", order.getString("roomNo"));
        assertEquals("2800000", order.getString("houseMoneyTotal"));
        assertEquals(1, Deals.lastPictures(server, orderNo).size());
    }

    @Test
    public void aRetryAfterARefusalSendsOnlyItsOwnPhoto() {
        // With isEnd at "1", the next submission is refused with the busy toast. Putting "0" back
        // lets the retry through.
        Deals.orderOf(server, orderNo).put("isEnd", "1");
        submit();
        TestApp.waitFor("the refusal", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        Deals.orderOf(server, orderNo).put("isEnd", "0");
        // The retry only clicks commit again, with no new photo. A count of exactly one picture
        // shows the earlier attempt's photo is not sent a second time.
        activity.findViewById(R.id.btn_e_c_commit).performClick();

        TestApp.waitFor("the subscription", () -> "4".equals(Deals.orderOf(server, orderNo).getString("order_status_id")));
        assertEquals(1, Deals.lastPictures(server, orderNo).size());
    }

    @Test
    public void refusesAWrongIdCardAndAMissingDate() {
        // This number differs from the accepted one only in its last character, the check
        // character, so that character alone triggers the refusal.
        type(R.id.et_activity_release_brand_lxr1_sfzh, "110105194912310021");
        activity.findViewById(R.id.btn_e_c_commit).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        type(R.id.et_activity_release_brand_lxr1_sfzh, "11010519491231002X");
        type(R.id.et_activity_entry_contract_project_no, "A-101");
        type(R.id.et_activity_entry_contract_project_price, "50000");
        // ID, room and price are set but no date has been picked, so the date rule is the one that
        // fires.
        activity.findViewById(R.id.btn_e_c_commit).performClick();
        assertEquals("请选择认购日期", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the order at status "3".
        assertEquals("3", Deals.orderOf(server, orderNo).getString("order_status_id"));
    }
}
