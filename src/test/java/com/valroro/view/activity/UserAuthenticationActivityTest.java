/*
 * Fills UserAuthenticationActivity's name and ID-number fields and its two photo grids, then
 * commits. With everything given, both photos are uploaded to the server's object store. The
 * member then has the name, the number, comma-joined picture keys and flag "1", and the screen
 * finishes after starting BalanceBindBankCardActivity with type "bind". Each missing item gets its
 * own toast, in a fixed order, and the flag stays "0".
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dc.photopicker.PhotoPickerActivity;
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
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAuthenticationActivityTest {

    private BackendServer server;
    /**
     * Set by start, which each test must call before using the screen helpers.
     */
    private UserAuthenticationActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The identity screen as BalanceActivity opens it for a member not yet authenticated. */
    private void start(String mobile) {
        // Logging in before the build makes the screen open as that member.
        TestApp.login(mobile);
        activity = Robolectric.buildActivity(UserAuthenticationActivity.class).setup().get();
    }

    /** Taps the grid's add tile and returns the photo from the picker, as the picker does. */
    static void pick(Activity activity, int gridId, File photo) {
        GridView grid = activity.findViewById(gridId);
        // The add tile is the grid's last item, at position getCount() - 1. One picked photo makes
        // the count 2, as the first test asserts.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Intent picker;
        // Skips any other started intents queued ahead of the picker's.
        do {
            picker = shadowOf(activity).getNextStartedActivity();
        } while (!PhotoPickerActivity.class.getName().equals(picker.getComponent().getClassName()));
        // Returns the path list under "select_result", as PhotoPickerActivity answers.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void commit() {
        activity.findViewById(R.id.btn_activity_user_authentication_commit).performClick();
    }

    @Test
    public void uploadsBothSidesAndSendsTheIdentityThenOpensCardBinding() throws Exception {
        start("13909000017");
        type(R.id.et_activity_user_authentication_name, "王五");
        type(R.id.et_activity_user_authentication_card, "110101199001011234");
        File front = BalanceTestData.photo("front", 300);
        File back = BalanceTestData.photo("back", 200);
        pick(activity, R.id.gridView1, front);
        pick(activity, R.id.gridView2, back);
        assertEquals(2, ((GridView) activity.findViewById(R.id.gridView1)).getCount());
        // Sent only once both names and both sides are set.
        commit();

        // The upload runs asynchronously; the screen finishing is the sign that it is done.
        TestApp.waitFor("the authentication", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BalanceBindBankCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bind", next.getStringExtra("type"));
        JSONObject member = server.state().memberByMobile("13909000017");
        assertEquals("1", member.getString("flag"));
        assertEquals("王五", member.getString("userName"));
        assertEquals("110101199001011234", member.getString("idCardNo"));
        // idCardPic holds two keys joined by a comma, front first, as the byte comparisons below
        // check.
        String[] pics = member.getString("idCardPic").split(",");
        assertEquals(2, pics.length);
        assertArrayEquals(Files.readAllBytes(front.toPath()), server.state().getObject(pics[0]));
        assertArrayEquals(Files.readAllBytes(back.toPath()), server.state().getObject(pics[1]));
    }

    @Test
    public void needsTheNameTheNumberAndBothSides() throws Exception {
        start("13909000018");
        // Each commit is made with one more item filled in, so each toast shows the next check in
        // order: name, number, front, back.
        commit();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(R.id.et_activity_user_authentication_name, "赵六");
        commit();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_activity_user_authentication_card, "110101199001015678");
        commit();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.gridView1, BalanceTestData.photo("front", 100));
        commit();
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        // A flag still at "0" shows that the refused commits sent nothing.
        assertEquals("0", server.state().memberByMobile("13909000018").getString("flag"));
    }
}
