/*
 * Checks UserInfoActivity against the backend's "members" record. The profile loads the masked
 * mobile and the stored fields. The name, company and position rows each open an edit screen whose
 * result is fed back. The sex dialog sets the sex, and a photo picked from the album is uploaded.
 * Each commit is confirmed by polling the server's record. open must run first in each test, since
 * it logs in and builds the activity.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private BackendServer server;
    /**
     * Set by open; text and edit read it.
     */
    private UserInfoActivity activity;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    private void open(String mobile) {
        // Logged in before the build, so the profile loaded is this member's.
        TestApp.login(mobile);
        // As MeFragment's profile row starts it.
        activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile arrives asynchronously; a non-empty phone field is the sign it has loaded.
        TestApp.waitFor("the profile", () -> !text(R.id.tv_activity_user_info_phone).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a row, runs the edit screen it starts, types the text and hands the result back. */
    private <A extends Activity> void edit(int row, Class<A> screen, int field, String key, String value) {
        // Clicks the row, checks which screen it starts, and builds that screen from the request
        // so it gets the same extras.
        activity.findViewById(row).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        A editor = Robolectric.buildActivity(screen, request).setup().get();
        // The edit field must be prefilled with the profile's current text. The name row maps to
        // tv_activity_user_info_name, the company row to tv_company_name, and any other row to
        // tv_position_name. For example, re_position falls through to tv_position_name.
        assertEquals(text(row == R.id.rl_activity_user_info_name ? R.id.tv_activity_user_info_name
                : row == R.id.re_company ? R.id.tv_company_name : R.id.tv_position_name),
                ((EditText) editor.findViewById(field)).getText().toString());
        ((EditText) editor.findViewById(field)).setText(value);
        // The return control, not a save button, ends the edit and sets the result.
        editor.findViewById(R.id.rl_app_return).performClick();
        assertEquals(value, shadowOf(editor).getResultIntent().getStringExtra(key));
        // Hands the editor's result code and intent to the profile screen, as the system would on
        // return.
        shadowOf(activity).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private JSONObject member(String mobile) {
        // Reads the member record keyed by mobile straight from server state.
        return server.state().find("members", "mobile", mobile);
    }

    @Test
    public void editsNameCompanyAndPositionAndKeepsTheSex() {
        open("13700000071");
        assertEquals("李女士", text(R.id.tv_activity_user_info_name));
        assertEquals("137****0071", text(R.id.tv_activity_user_info_phone));
        assertEquals("女", text(R.id.tv_activity_user_info_sex));
        assertEquals("南山置业", text(R.id.tv_company_name));
        assertEquals("顾问", text(R.id.tv_position_name));

        edit(R.id.rl_activity_user_info_name, UserInfoNameEditActivity.class, R.id.et_activity_user_info_name, "userName", "李经理");
        edit(R.id.re_company, CompanyActivity.class, R.id.et_activity_company_name, "companyName", "福田商业");
        edit(R.id.re_position, PositionActivity.class, R.id.et_activity_position_name, "positionName", "店长");
        // Only the name's on-screen update is checked here; the server check below covers all
        // three fields.
        assertEquals("李经理", text(R.id.tv_activity_user_info_name));

        activity.findViewById(R.id.btn_activity_user_info_commit).performClick();
        // Another test's late answer may have shown the same words: the save is in when the server has it.
        TestApp.waitFor("the save", () -> "用户信息修改成功".equals(ShadowToast.getTextOfLatestToast())
                && "李经理".equals(member("13700000071").getString("userName")));
        // Read again after the wait, so the assertions see the saved record.
        JSONObject m = member("13700000071");
        assertEquals("李经理", m.getString("userName"));
        assertEquals("福田商业", m.getString("company"));
        assertEquals("店长", m.getString("position"));
        // The sex was not edited, so it must still be "0" after the save.
        assertEquals("0", m.getString("sex"));
    }

    @Test
    public void savesTheSexPickedInTheDialog() {
        open("13700000072");
        activity.findViewById(R.id.rl_activity_user_info_sex).performClick();
        // Picking the man option shows 男 on screen, and the save then stores "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_sex_man).performClick();
        assertEquals("男", text(R.id.tv_activity_user_info_sex));
        activity.findViewById(R.id.btn_activity_user_info_commit).performClick();
        TestApp.waitFor("the save", () -> "1".equals(member("13700000072").getString("sex")));
    }

    @Test
    public void uploadsAPhotoFromTheAlbumAndSavesItsPath() throws Exception {
        // Granted before the screen opens, so reading the picked file from storage is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open("13700000074");
        // A real 40 by 30 PNG is written, so the picked file can be decoded as an image.
        java.io.File picked = java.io.File.createTempFile("album", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.rl_activity_user_info_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_photo_album).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Delivers the file's Uri as the album's answer to the ACTION_PICK request.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        activity.findViewById(R.id.btn_activity_user_info_commit).performClick();

        // The wait ends when iconPath carries the upload prefix. The next line then checks that
        // the object store holds data under that path.
        TestApp.waitFor("the new photo", () -> member("13700000074").getString("iconPath").startsWith("/app/maipubao"));
        assertNotNull(server.state().getObject(member("13700000074").getString("iconPath")));
    }
}
