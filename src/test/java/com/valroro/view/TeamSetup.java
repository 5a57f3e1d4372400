package com.valroro.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.TestApp;

/** Team states for the team screens' tests, set up through the backend's own paths. */
public final class TeamSetup {

    private TeamSetup() {
    }

    /**
     * Logs the mobile in, authenticates it as a company (named 公司 and the mobile's last four digits)
     * and creates its team; the team's id (its code).
     */
    public static String createTeam(String mobile, String teamName) {
        TestApp.login(mobile);
        TestApp.post("member/auth/updateMemberInfo", "type", "2", "name", "公司" + mobile.substring(7), "idCardNo", "91110000000000000X",
                "idCardPic", "img/licence.png");
        JSONObject team = TestApp.post("team/auth/createTeam", "teamName", teamName, "teamType", "1");
        return team.getString("teamId");
    }

    /** Logs the mobile in and joins the team with its code; the member's id. */
    public static String join(String mobile, String teamId) {
        String id = TestApp.login(mobile).getReferrerId();
        TestApp.post("team/auth/joinTeam", "orderNo", "", "teamName", teamId);
        return id;
    }

    /** Signs the mobile up as the invite page does, with the referrer's id. */
    public static void signUp(String mobile, String referrerId) {
        TestApp.post("sendsms", "mobile", mobile, "type", "1");
        TestApp.post("login", "source", "1", "mobile", mobile, "validCode", TestApp.server().lastSmsCode(mobile),
                "referrerId", referrerId, "type", "1");
    }

    /** The view's text, "" while the view isn't there (a list's header comes with the answer). */
    public static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The list's row at this position (the header is row 0), once the list has laid it out. */
    public static View row(ListView list, int position) {
        TestApp.waitFor("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }
}
