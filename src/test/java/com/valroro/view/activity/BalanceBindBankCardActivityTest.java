/*
 * Tests BalanceBindBankCardActivity as it is opened with type "bind". start() logs a mobile in,
 * authenticates the member through BalanceTestData, builds the screen, and waits for the
 * activity's window field to be set. Form input goes straight into the views, and banks are picked
 * from the popup list. A successful bind is checked in server.state(). The refusals are checked
 * first by the screen's own toasts, then by the toasts that follow the backend's answers.
 */
package com.valroro.view.activity;

import android.content.Intent;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceBindBankCardActivityTest {

    /**
     * Kept to read the SMS codes the backend issued and the state it stored.
     */
    private BackendServer server;
    private BalanceBindBankCardActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The bind screen as BalanceActivity opens it for an authenticated member, once the banks have come. */
    private void start(String mobile) {
        TestApp.login(mobile);
        // Runs before the screen is built, so the screen opens for an authenticated member.
        BalanceTestData.authenticate();
        activity = Robolectric.buildActivity(BalanceBindBankCardActivity.class,
                new Intent().putExtra("type", "bind")).setup().get();
        // Waits on the activity's window field becoming non-null.
        TestApp.waitFor("the banks", () -> activity.window != null);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void chooseBank(int row) {
        activity.findViewById(R.id.ll_activity_user_balance_bindcard_yhmc).performClick();
        // The popup list is clicked at the row, with the row number also passed as the item id;
        // row 1 gives the bank checked below.
        activity.lv_popup_balance_bind_bank_card_name.performItemClick(null, row, row);
    }

    private void commit() {
        activity.findViewById(R.id.btn_activity_user_balance_bindcard_commit).performClick();
    }

    @Test
    public void bindsTheCardWithTheSmsCodeAndOpensTheCards() {
        start("13909000015");
        assertEquals("绑定银行卡", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        chooseBank(1);
        assertEquals("建设银行", ((TextView) activity.findViewById(R.id.tv_activity_balance_bindcard_yh_name)).getText().toString());
        type(R.id.et_activity_user_balance_bindcard_zhmc, "张三");
        type(R.id.et_activity_user_balance_bindcard_yhzh, "6225880011223341008");
        type(R.id.et_activity_user_balance_bindcard_khhmc, "北京分行");
        type(R.id.et_activity_user_balance_bindcard_phone, "13909000015");
        // The backend issues a code for this mobile, and the success toast arrives once its answer
        // is handled; the code is then read with lastSmsCode.
        activity.findViewById(R.id.tv_activity_user_balance_bindcard_get_yzm).performClick();
        TestApp.waitFor("the SMS code", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_activity_user_balance_bindcard_yzm, server.lastSmsCode("13909000015"));
        commit();

        // The screen finishes only after a successful bind, and then it has started the card list.
        TestApp.waitFor("the bind", activity::isFinishing);
        assertEquals(UntieBankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONObject card = server.state().find("cards", "cardNo", "6225880011223341008");
        assertEquals("建设银行", card.getString("d_name"));
        assertEquals("张三", card.getString("accountName"));
        assertEquals("北京分行", card.getString("accountBank"));
        // Binding moves the member's flag to "2"; BalanceTestData.authenticate() had set it to 1.
        assertEquals("2", server.state().memberByMobile("13909000015").getString("flag"));
    }

    @Test
    public void checksTheFormThenRefusesABoundCardAndAWrongCode() {
        start("13909000016");
        // With the form empty, the account name is checked first.
        commit();
        assertEquals("请输入账户名称", ShadowToast.getTextOfLatestToast());
        type(R.id.et_activity_user_balance_bindcard_zhmc, "李四");
        type(R.id.et_activity_user_balance_bindcard_yhzh, "6217009988776651004");
        commit();
        // The bank is checked after the name and card number.
        assertEquals("请选择银行名称", ShadowToast.getTextOfLatestToast());
        chooseBank(0);
        type(R.id.et_activity_user_balance_bindcard_khhmc, "上海分行");
        type(R.id.et_activity_user_balance_bindcard_phone, "13909000016");
        type(R.id.et_activity_user_balance_bindcard_yzm, "12345");
        commit();
        // This number is refused by the screen, while the one typed next, which differs only in
        // its last digit, passes.
        assertEquals("请输入正确的银行账号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_activity_user_balance_bindcard_yhzh, "6217009988776651003");
        commit();
        // A five-digit code is refused by the screen before any request is sent.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // a card already bound (to another member)
        type(R.id.et_activity_user_balance_bindcard_yhzh, "6222020200112233446");
        type(R.id.et_activity_user_balance_bindcard_yzm, "123456");
        commit();
        // This refusal comes from the backend, so the test waits for its toast.
        TestApp.waitFor("the refusal", () -> "该卡已经绑定，请换卡".equals(ShadowToast.getTextOfLatestToast()));

        // a new card with a code never sent: the server binds nothing, and the screen says so
        type(R.id.et_activity_user_balance_bindcard_yhzh, "6217009988776651003");
        commit();
        // The backend refuses a code it never sent to this mobile; the toast has the same text as
        // the local check, but the wait only ends on a new toast, since the latest one was the
        // bound-card refusal.
        TestApp.waitFor("the code's refusal", () -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No card row was stored for the refused bind.
        assertNull(server.state().find("cards", "cardNo", "6217009988776651003"));
    }
}
