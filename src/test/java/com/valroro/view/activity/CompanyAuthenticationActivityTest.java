package com.valroro.view.activity;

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

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Tests the company authentication form. Each test logs in its own mobile and builds the activity
 * without extras. The type and commit helpers then fill fields and press the commit button on that
 * stored activity. The first test attaches a licence photo through the grid picker and checks the
 * member record in the backend state: the flag, the company name, the number, and the stored
 * picture's exact bytes. The second test commits with fields missing one at a time and checks the
 * toasts and the unchanged flag.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAuthenticationActivityTest {

    private BackendServer server;
    /**
     * Set by start(); type and commit use it, so start must run first.
     */
    private CompanyAuthenticationActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The company screen as BalanceActivity opens it for a company member not yet authenticated. */
    private void start(String mobile) {
        TestApp.login(mobile);
        activity = Robolectric.buildActivity(CompanyAuthenticationActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void commit() {
        activity.findViewById(R.id.btn_activity_company_authentication_commit).performClick();
    }

    @Test
    public void uploadsTheLicenceAndSendsTheCompanyData() throws Exception {
        start("13909000019");
        type(R.id.et_activity_user_authentication_name, "示例置业有限公司");
        type(R.id.et_activity_user_authentication_card, "91110000123456789X");
        File licence = BalanceTestData.photo("licence", 400);
        UserAuthenticationActivityTest.pick(activity, R.id.gridView1, licence);
        commit();

        // The screen finishing is the only sign the upload and request succeeded; the backend is
        // read after it.
        TestApp.waitFor("the authentication", activity::isFinishing);
        JSONObject member = server.state().memberByMobile("13909000019");
        assertEquals("1", member.getString("flag"));
        assertEquals("示例置业有限公司", member.getString("userName"));
        assertEquals("91110000123456789X", member.getString("idCardNo"));
        // idCardPic holds the key of the stored upload, and the stored bytes must equal the picked
        // file's.
        assertArrayEquals(Files.readAllBytes(licence.toPath()), server.state().getObject(member.getString("idCardPic")));
    }

    @Test
    public void needsTheNameTheNumberAndThePhoto() {
        start("13909000020");
        commit();
        // Each commit stops at the first missing item, so the toasts come in order: name, number,
        // photo. The company form shows the same messages as the personal form.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(R.id.et_activity_user_authentication_name, "示例商贸有限公司");
        commit();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_activity_user_authentication_card, "91110000987654321X");
        commit();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // A flag still at "0" shows no request reached the member record.
        assertEquals("0", server.state().memberByMobile("13909000020").getString("flag"));
    }
}
