/*
 * Builds a two-level team on the backend. A first user creates a team; a second user joins it and
 * creates their own; a third joins the second team. Logged in as the second user, the second-level
 * page of MyTeamActivity shows that user's team header. Tapping row 1 starts TeamUserInfoActivity
 * with the third user's id, and that screen loads and shows the member.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.TeamSetup;
import com.valroro.view.fragment.MeTeamTdTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Member details: opened from a row of a second-level leader's team page (MyTeamTdTwoAdapter). */
@RunWith(RobolectricTestRunner.class)
public class TeamUserInfoActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }


    @Test
    public void showsTheMemberOfTheRow() {
        // The second user joins the first team before creating their own, so they are a member of
        // one team and lead another.
        String top = TeamSetup.createTeam("13500000051", "十队八组");
        TeamSetup.join("13500000052", top);
        String own = TeamSetup.createTeam("13500000052", "十队九组");
        // join returns the member's id, which the row's intent must carry under "id".
        String member = TeamSetup.join("13500000053", own);
        TestApp.login("13500000052");

        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class, new Intent()).setup().get();
        // MyTeamActivityTest.page returns the view of the given fragment page inside
        // MyTeamActivity.
        View team = MyTeamActivityTest.page(activity, MeTeamTdTwoFragment.class);
        // TeamSetup.row returns the list's view at position 1.
        View row = TeamSetup.row((ListView) team.findViewById(R.id.comment_list), 1);
        assertEquals("十队九组", TeamSetup.text(team, R.id.tv_header_view_td_tdmc_v));
        assertEquals("公司0051", TeamSetup.text(team, R.id.tv_header_view_td_two_csr_v));
        assertEquals("1人", TeamSetup.text(team, R.id.tv_header_view_td_two_tdrs_v));

        row.findViewById(R.id.rl_item_my_team_td_all).performClick();
        // The row tap is checked through the intent only; the info screen is then built from that
        // intent so it gets the same extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(member, intent.getStringExtra("id"));
        TeamUserInfoActivity info = Robolectric.buildActivity(TeamUserInfoActivity.class, intent).setup().get();
        // The screen fills its fields only after its own request returns, so the test waits for a
        // non-empty name. TeamSetup.text takes a View, hence the decor view.
        TestApp.waitFor("the member", () -> TeamSetup.text(info.getWindow().getDecorView(), R.id.tv_activity_team_user_info_name).length() > 0);
        View screen = info.getWindow().getDecorView();
        assertEquals("135****0053", TeamSetup.text(screen, R.id.tv_activity_team_user_info_name));
        assertEquals("135****0053", TeamSetup.text(screen, R.id.tv_activity_team_user_info_phone));
        // Compared verbatim, spaces included.
        assertEquals("0    组", TeamSetup.text(screen, R.id.tv_activity_team_user_info_jyxx_one_llbb_num));
        assertEquals("0.00", TeamSetup.text(screen, R.id.tv_activity_team_user_info_jyxx_one_ljjy_money));
    }
}
