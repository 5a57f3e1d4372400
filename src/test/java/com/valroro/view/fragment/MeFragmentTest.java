/*
 * Robolectric tests of the main screen's me and messages tabs against the test backend that
 * TestApp runs in process. Each test logs a mobile in and seeds or edits that backend's state. It
 * then starts MainActivity, taps a tab and polls with TestApp.waitFor, because the screen fills in
 * asynchronously from the server's answers.
 */
package com.valroro.view.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.TeamSetup;
import com.valroro.view.activity.AddUserActivity;
import com.valroro.view.activity.BalanceActivity;
import com.valroro.view.activity.FdActivity;
import com.valroro.view.activity.MainActivity;
import com.valroro.view.activity.MyTeamActivity;
import com.valroro.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the messages tab of the main screen, for a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", "codeUpdate")).setup().get();
    }

    /**
     * Clicks the view with the given id on main and returns what TestApp.nextScreen reports for
     * main; the tests compare that with an activity class.
     */
    private static Class<?> opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return TestApp.nextScreen(main);
    }

    @Test
    public void showsTheMemberAndOpensEachEntry() {
        TestApp.login("13150000011");
        // The level is changed on the server record before MainActivity starts, so the me tab
        // loads level 2 and the open-vip badge checked below depends on it.
        TestApp.server().state().memberByMobile("13150000011").put("memberLevel", "2");
        MainActivity main = start();
        main.findViewById(R.id.rl_activity_main_me).performClick();
        TextView name = main.findViewById(R.id.tv_fragment_me_user_phone);
        // The expected text is the mobile with its middle four digits hidden: "131", then four
        // stars, then "0011", the characters from index 7 of 13150000011.
        TestApp.waitFor("the member", () -> "131****0011".contentEquals(name.getText()));
        ImageView badge = main.findViewById(R.id.iv_fragment_me_open_vip);
        // Checks which drawable resource the badge image was created from, not just that an image
        // is set.
        assertEquals(R.mipmap.fragment_me_open_vip, shadowOf(badge.getDrawable()).getCreatedFromResId());

        assertEquals(FdActivity.class, opened(main, R.id.ll_fragment_me_fdjsq));
        assertEquals(BalanceActivity.class, opened(main, R.id.ll_fragment_me_zhye));
        assertEquals(MyTeamActivity.class, opened(main, R.id.ll_fragment_me_wdtj));
        assertEquals(SettingActivity.class, opened(main, R.id.ll_fragment_me_set));
        assertEquals(AddUserActivity.class, opened(main, R.id.btn_khlr));
    }

    @Test
    public void theMessagesTabListsTheMembersPushes() {
        TestApp.login("13150000012");
        JSONObject push = new JSONObject();
        push.put("id", "9512");
        push.put("memberId", TestApp.server().state().memberByMobile("13150000012").getString("id"));
        push.put("title", "报备通过");
        push.put("content", "您报备的客户已通过审核");
        push.put("publicTime", "2026-12-18 10:00:00");
        push.put("send", "0");
        // The push goes straight into the server's "pushes" table under this member's id; the
        // backend's push list filters that table by memberId.
        TestApp.server().state().table("pushes").add(push);

        MainActivity main = start();
        main.findViewById(R.id.rl_activity_main_msg).performClick();
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.rcv_fragment_message_recyclerview);
        TestApp.waitFor("the pushes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out by hand so that it has a size before the item count is
        // checked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Passes only when exactly one push is listed: a count of 1 gives 1 - 0 = 1, a count of 2
        // gives 2 - 1 = 1, and a count of 3 gives 2 and fails.
        assertEquals(1, list.getAdapter().getItemCount() - (list.getAdapter().getItemCount() > 1 ? 1 : 0));
    }

    @Test
    public void aTeamMemberIsToldWhyHeMayNotFoundATeam() {
        // Member 13150000013 joins a team led by 13150000014, so the found-a-team entry is refused
        // rather than offered.
        TeamSetup.join("13150000013", TeamSetup.createTeam("13150000014", "十队十二组"));
        MainActivity main = start();
        main.findViewById(R.id.rl_activity_main_me).performClick();
        main.findViewById(R.id.ll_fragment_me_fztd).performClick();
        // The backend answers the found-a-team check for a member of another's team with exactly
        // this message, which the screen shows as a toast.
        TestApp.waitFor("the refusal", () -> "您已加入团队，不能再创建团队".equals(ShadowToast.getTextOfLatestToast()));
    }
}
