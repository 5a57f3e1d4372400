/*
 * Exercises the team screen for a referrer, a team leader, a team member and a member with no
 * team. Memberships are built through TeamSetup and the backend before the screen is opened. open
 * starts the screen with an empty intent. page waits until a fragment of the requested class has a
 * view and then returns that view. confirm checks the latest dialog's question and presses its
 * confirm view. Removing a member or leaving a team finishes the activity and starts a new
 * MyTeamActivity, so one test builds a second instance from the captured intent.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.TeamSetup;
import com.valroro.view.fragment.MeTeamTdFragment;
import com.valroro.view.fragment.MeTeamTdNullDataFragment;
import com.valroro.view.fragment.MeTeamTdThereFragment;
import com.valroro.view.fragment.MeTeamTjFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /** MeFragment's "my referrals" row starts the screen with no extras. */
    static MyTeamActivity open() {
        return Robolectric.buildActivity(MyTeamActivity.class, new Intent()).setup().get();
    }

    /**
     * The first loop only waits, and times out through TestApp.waitFor if no fragment of the type
     * gets a view. The second loop returns the view of the first fragment of that type.
     */
    public static View page(MyTeamActivity activity, Class<? extends Fragment> type) {
        TestApp.waitFor("the page " + type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }


    @Test
    public void showsTheReferralsAndANoTeamPage() {
        // createTeam, join and signUp run before login here; the referrer logs in again after the
        // sign-up so the screen opens with the referrer's login.
        String referrer = TestApp.login("13500000001").getReferrerId();
        TeamSetup.signUp("13500000002", referrer);
        TestApp.login("13500000001");

        MyTeamActivity activity = open();
        View referrals = page(activity, MeTeamTjFragment.class);
        // One referral shows as "1人" on the count. The referral's phone is masked in the row, and
        // the header's total reads "1".
        TestApp.waitFor("the referral count", () -> "1人".equals(TeamSetup.text(referrals, R.id.tv_fragment_me_team_num)));
        View row = TeamSetup.row((ListView) referrals.findViewById(R.id.comment_list), 1);
        assertEquals("135****0002", TeamSetup.text(row, R.id.tv_item_my_team_name));
        assertEquals("暂无", TeamSetup.text(row, R.id.tv_new_name));
        assertEquals("1", TeamSetup.text(referrals, R.id.tv_header_view_ljtj_num));

        activity.findViewById(R.id.rl_activity_me_team_td).performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // Returns only if a MeTeamTdNullDataFragment gets a view, which is the team page this
        // referrer sees without a team.
        page(activity, MeTeamTdNullDataFragment.class);
    }

    @Test
    public void showsTheLeadersTeamAndDisbandsItOnceEmpty() {
        // createTeam gives the new team's id and join gives the joining member's id, so the
        // backend records can be checked later.
        String teamId = TeamSetup.createTeam("13500000011", "十队一组");
        String member = TeamSetup.join("13500000012", teamId);
        TestApp.login("13500000011");

        MyTeamActivity activity = open();
        View team = page(activity, MeTeamTdFragment.class);
        TestApp.waitFor("the team", () -> "十队一组".equals(TeamSetup.text(team, R.id.tv_header_view_td_tdmc_v)));
        assertEquals("1人", TeamSetup.text(team, R.id.tv_fragment_me_team_num));
        View row = TeamSetup.row((ListView) team.findViewById(R.id.comment_list), 1);
        assertEquals("135****0012", TeamSetup.text(row, R.id.tv_item_my_team_name));

        // a team with members is not disbanded
        team.findViewById(R.id.tv_header_view_td_js).performClick();
        confirm("确定要解散团队吗？");
        // The leader cannot disband the team while it has a member. The toast shows the refusal
        // and the member's teamId is unchanged.
        TestApp.waitFor("the refusal", () -> "您当前还存在下级人员，不能进行解散!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(teamId, server.state().find("members", "id", member).getString("teamId"));

        // the member is taken out, the screen starts again
        row.findViewById(R.id.ll_item_my_team_jc).performClick();
        confirm("确定要解除该成员吗？");
        // Removing the member finishes the screen, clears the member's teamId to "" and starts
        // MyTeamActivity again.
        TestApp.waitFor("the restart", activity::isFinishing);
        assertEquals("", server.state().find("members", "id", member).getString("teamId"));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), again.getComponent().getClassName());

        // Built from the restart intent. The now-empty team shows "0人", and this time disbanding
        // removes the team record.
        MyTeamActivity second = Robolectric.buildActivity(MyTeamActivity.class, again).setup().get();
        View emptyTeam = page(second, MeTeamTdFragment.class);
        TestApp.waitFor("the empty team", () -> "0人".equals(TeamSetup.text(emptyTeam, R.id.tv_fragment_me_team_num)));
        emptyTeam.findViewById(R.id.tv_header_view_td_js).performClick();
        confirm("确定要解散团队吗？");
        TestApp.waitFor("the disband", second::isFinishing);
        assertNull(server.state().find("teams", "id", teamId));
    }

    @Test
    public void keepsAMemberWhoLeadsATeamWithMembers() {
        String top = TeamSetup.createTeam("13500000071", "十队十一组");
        String leader = TeamSetup.join("13500000072", top);
        // Member 0072 leads a team of its own with member 0073 in it.
        TeamSetup.join("13500000073", TeamSetup.createTeam("13500000072", "十队十二组"));
        TestApp.login("13500000071");

        MyTeamActivity activity = open();
        View team = page(activity, MeTeamTdFragment.class);
        TeamSetup.row((ListView) team.findViewById(R.id.comment_list), 1).findViewById(R.id.ll_item_my_team_jc).performClick();
        confirm("确定要解除该成员吗？");
        // Removing 0072 from the top team is refused with the same toast, 0072 keeps the team, and
        // the screen stays open.
        TestApp.waitFor("the refusal", () -> "您当前还存在下级人员，不能进行解散!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(top, server.state().find("members", "id", leader).getString("teamId"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theCompanyAuthenticationOpensFromTheTeamHeader() {
        TeamSetup.createTeam("13500000021", "十队二组");
        // The screen is opened right after createTeam, with no separate login call.
        MyTeamActivity activity = open();
        View team = page(activity, MeTeamTdFragment.class);
        // The wait ends once the header view exists; clicking it starts
        // CompanyAuthenticationActivity.
        TestApp.waitFor("the team", () -> team.findViewById(R.id.lin_tv_perfect) != null);
        team.findViewById(R.id.lin_tv_perfect).performClick();
        assertEquals(CompanyAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberSeesTheTeamAndLeavesIt() {
        String teamId = TeamSetup.createTeam("13500000061", "十队十组");
        String member = TeamSetup.join("13500000062", teamId);
        MyTeamActivity activity = open();
        // An ordinary team member gets the MeTeamTdThereFragment page. It shows the team name, a
        // member count of "1" and the leader's masked phone.
        View team = page(activity, MeTeamTdThereFragment.class);
        TestApp.waitFor("the team", () -> "十队十组".equals(TeamSetup.text(team, R.id.tv_header_view_td_tdmc_v)));
        assertEquals("1", TeamSetup.text(team, R.id.tv_td_there_user_num_v));
        assertEquals("135****0061", TeamSetup.text(team, R.id.tv_td_there_lx_phone_v));

        // For a member, this header view leaves the team with no confirm dialog. The screen
        // finishes and the member's teamId becomes "".
        team.findViewById(R.id.tv_header_view_td_js).performClick();
        TestApp.waitFor("the restart", activity::isFinishing);
        assertEquals("", server.state().find("members", "id", member).getString("teamId"));
    }

    /**
     * Needs a dialog to have been shown, or it fails with NullPointerException. After the confirm
     * view is clicked the dialog must no longer be showing.
     */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_dialog_phone_phone)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        assertTrue(!dialog.isShowing());
    }
}
