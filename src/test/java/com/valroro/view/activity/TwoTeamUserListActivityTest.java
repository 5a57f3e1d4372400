/*
 * Sets up a leader's team with two members, only one of whom leads a team with a member. On the
 * leader's MyTeamActivity page, tapping the row of the member with nobody below shows a toast and
 * starts nothing. Tapping the other row starts TwoTeamUserListActivity with that member's id under
 * "teamId". The list's title and its single member row are then checked.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.TeamSetup;
import com.valroro.view.fragment.MeTeamTdFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Second-level members: opened from a row of the leader's team page (MyTeamTdAdapter). */
@RunWith(RobolectricTestRunner.class)
public class TwoTeamUserListActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }


    @Test
    public void listsTheMembersOfAMembersOwnTeam() {
        String top = TeamSetup.createTeam("13500000041", "十队六组");
        // The id returned by join, not createTeam's, is what the row later sends as "teamId".
        String second = TeamSetup.join("13500000042", top);
        String secondTeam = TeamSetup.createTeam("13500000042", "十队七组");
        TeamSetup.join("13500000043", secondTeam);
        // This member joins the top team but creates no team, so nobody is under them.
        TeamSetup.join("13500000044", top);
        TestApp.login("13500000041");

        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class, new Intent()).setup().get();
        View team = MyTeamActivityTest.page(activity, MeTeamTdFragment.class);
        ListView list = team.findViewById(R.id.comment_list);
        View leader = TeamSetup.row(list, 1);
        // The count shows the one member who joined the second user's team.
        assertEquals("(1人)", TeamSetup.text(leader, R.id.tv_item_my_team_td_user_num));

        // a member with nobody under him opens nothing
        TeamSetup.row(list, 2).findViewById(R.id.rl_item_my_team_td_all).performClick();
        assertEquals("还未发展下级人员", ShadowToast.getTextOfLatestToast());
        // A null next intent shows that the toast came instead of a navigation.
        assertNull(shadowOf(activity).getNextStartedActivity());

        leader.findViewById(R.id.rl_item_my_team_td_all).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(second, intent.getStringExtra("teamId"));
        // Built from the row's intent so it reads the same "teamId".
        TwoTeamUserListActivity members = Robolectric.buildActivity(TwoTeamUserListActivity.class, intent).setup().get();
        assertEquals("公司0042(二级成员) 团队成员", TeamSetup.text(members.getWindow().getDecorView(), R.id.tv_activity_title));
        // Position 0 here is the member who joined the second user's team.
        View row = TeamSetup.row((ListView) members.findViewById(R.id.comment_list), 0);
        assertEquals("135****0043", TeamSetup.text(row, R.id.tv_item_my_team_name));
        assertEquals("0笔", TeamSetup.text(row, R.id.tv_item_my_team_jyl_num));
    }
}
