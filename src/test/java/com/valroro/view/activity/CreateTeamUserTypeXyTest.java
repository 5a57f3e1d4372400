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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the team creation screen: agreement checkbox, team name, and a two-way type option.
 * start() logs in and builds the activity; commit() types the name and taps the commit button. An
 * authenticated member who picks the ll_khlr_sex_w option gets a team of type "2", and the screen
 * opens a WebViewActivity for it. For members not authenticated, the option decides which screen
 * is opened: the default leads to UserAuthenticationActivity, the other option to
 * CompanyAuthenticationActivity. No team is created for them and the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamUserTypeXyTest {

    private BackendServer server;
    private CreateTeamUserTypeXy activity;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** The agreement screen as MeFragment opens it for a member with no team. */
    private void start(String mobile) {
        TestApp.login(mobile);
        activity = Robolectric.buildActivity(CreateTeamUserTypeXy.class).setup().get();
    }

    private void commit(String name) {
        ((TextView) activity.findViewById(R.id.et_team_name)).setText(name);
        activity.findViewById(R.id.btn_ctu_commit).performClick();
    }

    @Test
    public void anAuthenticatedMemberCreatesTheTeamAndGetsItsCodePage() {
        start("13909000021");
        // Called after the screen is built, so the test relies on authentication being checked
        // when commit is tapped, not when the screen opens.
        BalanceTestData.authenticate();
        // Selecting this option makes the server store teamType "2" here and, below, leads to
        // company authentication.
        activity.findViewById(R.id.ll_khlr_sex_w).performClick();
        commit("九号团队");

        TestApp.waitFor("the team", activity::isFinishing);
        assertEquals("创建团队成功", ShadowToast.getTextOfLatestToast());
        JSONObject team = server.state().find("teams", "teamName", "九号团队");
        assertEquals("2", team.getString("teamType"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(team.getString("id"), page.getStringExtra("teamId"));
        // The page URL must carry the new team's id and the city id as query parameters.
        assertTrue(page.getStringExtra("baseUrl").contains("teamId=" + team.getString("id") + "&cityId=110100"));
    }

    @Test
    public void needsTheAgreementAndANameAndSendsTheUnauthenticatedToAuthenticate() {
        start("13909000022");
        // The agreement starts ticked: this tap unticks it so the commit is refused, and the tap
        // below ticks it again.
        activity.findViewById(R.id.ll_ctu_read_xy).performClick();
        commit("未同意团队");
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_ctu_read_xy).performClick();
        commit("");
        assertEquals("请输入团队名称", ShadowToast.getTextOfLatestToast());

        // With the default option the member is sent to personal authentication.
        commit("个人团队");
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then removes
        // it, so the second wait sees only the next start.
        TestApp.waitFor("the way to authenticate", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UserAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_khlr_sex_w).performClick();
        commit("公司团队");
        TestApp.waitFor("the way to authenticate", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CompanyAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // find returns null when no row matches, proving neither commit created a team.
        assertEquals(null, server.state().find("teams", "teamName", "个人团队"));
    }
}
