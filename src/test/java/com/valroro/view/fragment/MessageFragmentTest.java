package com.valroro.view.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void listsTheMessagesOnceTheTabIsShownAfterALogin() {
        // MainActivity makes its message tab at start, before anyone has logged in; a plain host
        // stands in for it here.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = MessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        long until = System.currentTimeMillis() + 1000;
        TestApp.waitFor("the refused first load", () -> System.currentTimeMillis() > until);

        TestApp.login("13700000070");
        // The pager shows the tab after the member logged in and tapped it.
        tab.setUserVisibleHint(true);
        RecyclerView list = host.findViewById(R.id.rcv_fragment_message_recyclerview);
        TestApp.waitFor("the messages", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals("报备通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_me_msg_title)).getText().toString());
    }
}
