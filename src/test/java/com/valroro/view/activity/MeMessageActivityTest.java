/*
 * Opens the message list for a logged-in member and checks, against the backend's pushes table,
 * that opening a message marks it read and that deleting a message removes it. A second test
 * checks the empty notice. open logs in, builds the screen and waits until every adapter item is
 * an attached child; row can only search attached children, which is why that wait is needed. push
 * looks up a push record by id.
 */
package com.valroro.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MeMessageActivityTest {

    private BackendServer server;
    private MeMessageActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestApp.server();
    }

    private void open(String mobile) {
        TestApp.login(mobile);
        // As MeFragment's messages row starts it.
        activity = Robolectric.buildActivity(MeMessageActivity.class).setup().get();
        list = activity.findViewById(R.id.rcv_activty_me_message_recyclerview);
        TestApp.waitFor("the messages", () -> list.getAdapter() != null);
        // The adapter can be set before its rows are laid out. Waiting until the child count
        // equals the item count ensures row sees every message.
        TestApp.waitFor("the rows", () -> list.getChildCount() == list.getAdapter().getItemCount());
    }

    /**
     * Returns null when no attached row has this title, so a missing message shows up as a
     * NullPointerException in the caller.
     */
    private View row(String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_item_me_msg_title);
            if (t != null && title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private JSONObject push(String id) {
        return server.state().find("pushes", "id", id);
    }

    @Test
    public void opensAMessageAsReadAndDeletesAnother() {
        open("13700000070");
        View visit = row("报备通知");
        View unread = visit.findViewById(R.id.iv_item_me_msg_wd);
        assertEquals(View.VISIBLE, unread.getVisibility());
        visit.findViewById(R.id.main).performClick();
        // The unread dot is hidden as soon as the row is clicked. Push 871's send field turns "1"
        // only later, hence the wait that follows.
        assertEquals(View.GONE, unread.getVisibility());
        TestApp.waitFor("the read mark", () -> "1".equals(push("871").getString("send")));

        row("成交通知").findViewById(R.id.delete).performClick();
        // The toast is the signal that the delete answer arrived. After it, push 872 is gone, two
        // rows remain and the no-data view stays hidden.
        TestApp.waitFor("the deletion", () -> "删除消息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(push("872"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_app_no_data).getVisibility());
    }

    @Test
    public void showsTheEmptyNoticeWithNoMessages() {
        open("13700000073");
        // This member has no pushes, so the no-data view is visible once the list loads.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_app_no_data).getVisibility());
    }
}
