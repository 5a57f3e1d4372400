/*
 * Robolectric tests of MyTeamActivity's join page for a member who has no team. They create a team
 * through TeamSetup and log a member in, then wait for the join fragment's view through the
 * support fragment manager. They type a code into the join dialog and check the toast, the dialog,
 * whether the activity finishes, and the member's teamId in the backend's state. After a
 * successful join, the intent the finishing activity started is replayed into a second
 * MyTeamActivity, and its team page is checked.
 */
package com.valroro.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.TeamSetup;
import com.valroro.view.activity.MyTeamActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** The join page: MyTeamActivity's team tab for a member with no team. */
@RunWith(RobolectricTestRunner.class)
public class MeTeamTdNullDataFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    /**
     * Polls until a fragment of the given type has a view, then looks it up once more and returns
     * it.
     */
    private static View page(MyTeamActivity activity, Class<? extends Fragment> type) {
        TestApp.waitFor("the page " + type.getSimpleName(), () -> view(activity, type) != null);
        return view(activity, type);
    }

    /**
     * Returns the view of the first fragment of that type that has one, or null; a fragment that
     * is added but has no view yet is skipped.
     */
    private static View view(MyTeamActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Taps the join row and takes the latest dialog, which must be the one that tap opened. It
     * types the code and taps the dialog's confirm button, then returns the dialog so callers can
     * check whether it closed.
     */
    private static Dialog enterCode(View page, String code) {
        page.findViewById(R.id.lin_tv_join).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_join)).setText(code);
        dialog.findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        return dialog;
    }

    @Test
    public void joinsTheTeamOfTheCodeAndShowsIt() {
        String teamId = TeamSetup.createTeam("13500000031", "十队三组");
        // The value of getReferrerId is what the tests look up as the member's id in the members
        // table.
        String member = TestApp.login("13500000032").getReferrerId();
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.rl_activity_me_team_td).performClick();

        // The code entered is the team's id, which the backend looks up among the teams' ids.
        Dialog dialog = enterCode(page(activity, MeTeamTdNullDataFragment.class), teamId);
        // A successful join finishes the activity, so the test waits for that before checking the
        // toast and the state.
        TestApp.waitFor("the join", activity::isFinishing);
        assertEquals("加入团队成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(teamId, server.state().find("members", "id", member).getString("teamId"));

        // The intent started on success is used to build a second MyTeamActivity, which should now
        // show the joined team.
        Intent again = shadowOf(activity).getNextStartedActivity();
        MyTeamActivity second = Robolectric.buildActivity(MyTeamActivity.class, again).setup().get();
        View team = page(second, MeTeamTdThereFragment.class);
        TestApp.waitFor("the team", () -> team.findViewById(R.id.ll_fragment_me_team_td_there).getVisibility() == View.VISIBLE);
        assertEquals("十队三组", ((TextView) team.findViewById(R.id.tv_header_view_td_tdmc_v)).getText().toString());
        assertEquals("公司0031", ((TextView) team.findViewById(R.id.tv_td_there_sj_name_v)).getText().toString());
    }

    @Test
    public void refusesAWrongCodeAndASecondTeam() {
        String teamId = TeamSetup.createTeam("13500000033", "十队四组");
        String member = TestApp.login("13500000034").getReferrerId();
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class, new Intent()).setup().get();
        // This test does not tap the td tab first; the join page is expected to be shown without
        // it.
        View page = page(activity, MeTeamTdNullDataFragment.class);

        Dialog dialog = enterCode(page, "no-such-team");
        TestApp.waitFor("the refusal", () -> "团队不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // A refused code leaves teamId as the empty string, not null.
        assertEquals("", server.state().find("members", "id", member).getString("teamId"));

        // joined elsewhere meanwhile: the page still offers the join, the server refuses it
        String other = TeamSetup.createTeam("13500000035", "十队五组");
        // The member joins another team directly on the server while the join page stays open with
        // its stale offer.
        TeamSetup.join("13500000034", other);
        enterCode(page, teamId);
        // The backend refuses a join with this message whenever the member already belongs to or
        // leads a team.
        TestApp.waitFor("the refusal", () -> "已加入过其他团队".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the activity stays open, unlike after the successful join above.
        assertFalse(activity.isFinishing());
        assertEquals(other, server.state().find("members", "id", member).getString("teamId"));
    }
}
