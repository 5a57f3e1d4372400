/*
 * Tests a brand's details screen and the gates in front of a contact's phone number. setUp saves
 * an address, open starts brand 501 and waits for the contact list's adapter, and tapContact finds
 * the contact's row by name through that adapter and clicks one of its buttons. member logs a
 * mobile in and writes its level and daily view count onto the member record the server's state
 * returns. Each case therefore sets up its own gate: no login, no membership, no views left, or a
 * member with views.
 */
package com.valroro.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.model.entity.UserAddress;
import com.valroro.util.Tool;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
        // The address is saved before any screen is built, so it is already in place when the
        // details load.
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("110000", "110100", "北京市"));
    }

    /** Opens brand 501 as a row of the brand list does. */
    private BrandDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailsActivity.class)
                .putExtra("brandId", "501").putExtra("brandName", "茶小饮");
        BrandDetailsActivity activity = Robolectric.buildActivity(BrandDetailsActivity.class, intent).setup().get();
        // A non-null adapter on the contacts list marks the end of the details load; tapContact
        // reads its rows from that same adapter.
        TestApp.waitFor("the details", () -> ((com.valroro.view.diy.listview.MYListView) activity.findViewById(R.id.mlv_llx)).getAdapter() != null);
        return activity;
    }

    /** Taps a button of the contact row for 李拓展 (the seed's contact 601). */
    private static void tapContact(BrandDetailsActivity activity, int button) {
        ListAdapter contacts = ((com.valroro.view.diy.listview.MYListView) activity.findViewById(R.id.mlv_llx)).getAdapter();
        for (int i = 0; i < contacts.getCount(); i++) {
            // Rows are built through the adapter's getView with no parent rather than taken from
            // the laid-out list, so every row exists even if the list was never measured.
            View row = contacts.getView(i, null, null);
            if (BrandScreens.text(row, R.id.tv_item_brand_user_name).equals("李拓展")) {
                row.findViewById(button).performClick();
                return;
            }
        }
        // Fails the test instead of silently clicking nothing when the seed has no such contact.
        throw new AssertionError("no row for 李拓展");
    }

    /** A member of the given level with views left today (no path here pays for a membership). */
    private JSONObject member(String mobile, String level, String views) {
        TestApp.login(mobile);
        JSONObject m = server.state().memberByMobile(mobile);
        // Level and view count are put on the record memberByMobile returns, so the next request
        // sees them without any purchase.
        m.put("memberLevel", level);
        m.put("viewCount", views);
        return m;
    }

    @Test
    public void showsTheBrandAndAContactsPhoneToAMember() {
        member("13611000001", "2", "3");
        BrandDetailsActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("茶小饮", BrandScreens.text(root, R.id.tv_activity_brand_details_ppmc));
        assertEquals("餐饮-茶饮", BrandScreens.text(root, R.id.tv_activity_brand_details_ppyt));
        assertEquals("2", BrandScreens.text(root, R.id.tv_pu_num_zong));

        tapContact(activity, R.id.tv_item_brand_user_phone);
        TestApp.waitFor("the phone dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The alert's message is the contact's phone number.
        assertEquals("13900000601", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Seeing a phone costs one view: the count that member set to 3 reads 2 afterwards.
        assertEquals("2", server.state().memberByMobile("13611000001").getString("viewCount"));
    }

    @Test
    public void asksForALoginThenForAMembershipBeforeAPhone() {
        BrandDetailsActivity activity = open();
        // While logged out, both the add button and the phone button start LoginActivity rather
        // than acting.
        activity.findViewById(R.id.btn_activity_brand_details_add_lxr).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapContact(activity, R.id.tv_item_brand_user_phone);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // not a member: the membership page is offered
        member("13611000002", "0", "0");
        tapContact(activity, R.id.tv_item_brand_user_phone);
        TestApp.waitFor("the membership dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当日查看次数达到3次，再次查看需要购买会员", ((TextView) dialog.findViewById(R.id.tv_dialog_phone_phone)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        // a member with no views left today
        member("13611000003", "2", "0");
        tapContact(activity, R.id.tv_item_brand_user_phone);
        TestApp.waitFor("the refusal", () -> "今日次数已用完，请您明天再来~".equals(ShadowToast.getTextOfLatestToast()));
        // That refusal starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
