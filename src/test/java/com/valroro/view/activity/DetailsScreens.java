/*
 * Shared Robolectric helpers for the project details screens. start launches a screen with a fixed
 * city saved, then waits until the backend's project name fills its title. runsTheJobs reads the
 * expected values from the test backend's state and drives the bottom bar, map, share pop-up, call
 * dialog and report button, checking each result against the server or the next started intent.
 * asksALoginToFollow covers the logged-out path: it completes the login and the favourite outside
 * the screen, then feeds the login result back. showsNoNull walks the whole view tree, and
 * runsTheJobs calls it first.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.model.entity.UserAddress;
import com.valroro.util.Tool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper (added): the jobs the five details screens share, run on one of them against the backend. */
final class DetailsScreens {

    /**
     * The private constructor stops the class being instantiated from outside; all helpers are
     * static.
     */
    private DetailsScreens() {
    }

    static <T extends Activity> T start(Class<T> screen, String projectId, String projectType, String houseType) {
        // Stores a fixed city address before the activity is built, so the screen reads a known
        // location during setup.
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("44", "440300", "深圳市"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("projectId", projectId).putExtra("projectType", projectType).putExtra("houseType", houseType);
        // setup() runs the lifecycle through resume, so the screen's load requests are already
        // under way when the wait below starts.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        JSONObject project = TestApp.server().state().find("projects", "projectId", projectId);
        TextView title = activity.findViewById(R.id.tv_activity_title);
        // The title equal to the seed's project_name is the signal that the details request has
        // answered, so callers only get back a screen whose details have loaded.
        TestApp.waitFor("the details", () -> project.getString("project_name").equals(title.getText().toString()));
        return activity;
    }

    /**
     * A logged-in member: the details with their pictures, floors and recommended shops; favourite and its cancel;
     * the map point; share; the call to the project manager; report a customer.
     */
    static void runsTheJobs(Activity activity, String mobile) {
        BackendServer server = TestApp.server();
        // The project is looked up by the projectId the screen was started with, so these checks
        // follow whatever start passed in.
        JSONObject project = server.state().find("projects", "projectId", activity.getIntent().getStringExtra("projectId"));
        String projectId = project.getString("projectId");
        // The member's id is needed because favourites are stored by memberId, not by mobile.
        String member = server.state().find("members", "mobile", mobile).getString("id");

        showsNoNull(activity);
        assertNotNull(((ViewPager) activity.findViewById(R.id.vp_details_img)).getAdapter());
        AdapterView<?> floors = activity.findViewById(R.id.hztlv_include_details_lcpm);
        // One floor-plan entry is expected for each element of the seeded floors array.
        assertEquals(project.getJSONArray("floors").size(), floors.getAdapter().getCount());
        AdapterView<?> tj = activity.findViewById(R.id.hztlv_include_details_tj);
        // Counts projects in the project's city with the same projectType and subtracts one for
        // the shown project itself. For example, four such projects give three recommended
        // entries.
        long others = server.state().all("projects", "cityId", project.getString("cityId")).stream()
                .filter(p -> p.getString("projectType").equals(project.getString("projectType"))).count() - 1;
        assertEquals("the city's other projects of its type", others, tj.getAdapter().getCount());

        TextView gz = activity.findViewById(R.id.include_details_bottom_gz_text);
        // The same row toggles. This first click adds the favourite and flips the label, and then
        // exactly one favourite for this project must exist for the member.
        activity.findViewById(R.id.ll_include_details_bottom_gz).performClick();
        TestApp.waitFor("the favourite", () -> "取消关注".equals(gz.getText().toString()));
        assertEquals(1, server.state().all("favorites", "memberId", member).stream()
                .filter(f -> projectId.equals(f.getString("projectId"))).count());
        // The second click must remove it. noneMatch still passes if the member has favourites for
        // other projects.
        activity.findViewById(R.id.ll_include_details_bottom_gz).performClick();
        TestApp.waitFor("its cancel", () -> "关注".equals(gz.getText().toString()));
        assertTrue(server.state().all("favorites", "memberId", member).stream().noneMatch(f -> projectId.equals(f.getString("projectId"))));

        activity.findViewById(R.id.ll_map_all).performClick();
        // getNextStartedActivity removes the intent it returns, so each later launch check sees
        // only its own intent.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(project.getString("lat"), map.getStringExtra("lat"));
        assertEquals(project.getString("lng"), map.getStringExtra("lng"));

        activity.findViewById(R.id.ll_include_details_bottom_fx).performClick();
        // The latest pop-up recorded by Robolectric is the share pop-up, and clicking its first
        // option must dismiss it at once.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.ll_popup_share_wx).performClick();
        assertFalse(share.isShowing());
        // The pop-up is opened again because the first option closed it. The second option closes
        // it only after asynchronous work, hence the wait.
        activity.findViewById(R.id.ll_include_details_bottom_fx).performClick();
        share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_popup_share_xcx).performClick();
        // share is reassigned above, so the lambda needs a separate, effectively final reference.
        PopupWindow xcx = share;
        TestApp.waitFor("the mini-program share", () -> !xcx.isShowing());

        activity.findViewById(R.id.ll_include_details_bottom_zx).performClick();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(call);
        // The dialog's message must be the mobile of the member whose id is the project's
        // managerId.
        assertEquals(server.state().find("members", "id", project.getString("managerId")).getString("mobile"),
                shadowOf(call).getMessage().toString());

        activity.findViewById(R.id.btn_include_details_yykf).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerPreparationOneActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(projectId, report.getStringExtra("projectId"));

        // the title bar shows once the details are scrolled; its back leaves them too
        assertEquals(View.GONE, activity.findViewById(R.id.rl_app_title_all).getVisibility());
        activity.findViewById(R.id.rl_app_return).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Nobody logged in: following asks for the login first; once back from it the details load again, kept followed. */
    static void asksALoginToFollow(Class<? extends Activity> screen, String projectId, String projectType, String houseType, String mobile) {
        // Started with nobody logged in, so the favourite click opens the login screen instead of
        // reaching the server.
        Activity activity = start(screen, projectId, projectType, houseType);
        activity.findViewById(R.id.ll_include_details_bottom_gz).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logs in and posts the favourite straight to the backend, then hands the login intent
        // back as a result with code 1. The reload that follows must show the followed label.
        TestApp.login(mobile);
        TestApp.post("project/auth/favorite", "projectId", projectId);
        shadowOf(activity).receiveResult(login, 1, new Intent());
        TextView gz = activity.findViewById(R.id.include_details_bottom_gz_text);
        TestApp.waitFor("the details again", () -> "取消关注".equals(gz.getText().toString()));
    }

    /** No text shown reads "null" (a field the seed lacks). */
    static void showsNoNull(Activity activity) {
        // BrandScreens.all collects every TextView under the decor view. Hidden views are skipped
        // through isShown, and the text itself is the failure message, so the offending string
        // appears in the report.
        for (TextView text : BrandScreens.all(activity.getWindow().getDecorView(), TextView.class)) {
            assertFalse(text.getText().toString(), text.isShown() && text.getText().toString().contains("null"));
        }
    }
}
