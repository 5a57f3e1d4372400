/*
 * Checks the balance-detail screen under Robolectric by logging in a seeded mobile, building the
 * activity through its lifecycle and reading the totals, the no-data view and the bill rows. The
 * start helper must come first in each test, because the asserts read views that are filled only
 * after the list's adapter has been set.
 */
package com.valroro.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class BalanceYemxActivityTest {

    @Before
    public void setUp() {
        // The server is set up before each test, so the screen built in start has something to
        // load its bill from.
        TestApp.server();
    }

    private BalanceYemxActivity start(String mobile) {
        TestApp.login(mobile);
        BalanceYemxActivity activity = Robolectric.buildActivity(BalanceYemxActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_activity_user_balance_yemx);
        // An adapter on the list is the condition handed to TestApp.waitFor as the sign that the
        // bill has loaded; reading the totals earlier would race that load.
        TestApp.waitFor("the bill", () -> list.getAdapter() != null);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTotalsAndEachLineOfTheBill() {
        BalanceYemxActivity activity = start("13909000005");
        assertEquals("500.00", text(activity.getWindow().getDecorView(), R.id.tv_activity_user_balance_yemx_zsr));
        assertEquals("200.00", text(activity.getWindow().getDecorView(), R.id.tv_activity_user_balance_yemx_zzc));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_app_no_data).getVisibility());

        RecyclerView list = activity.findViewById(R.id.rcv_activity_user_balance_yemx);
        // A RecyclerView binds no child rows until it is measured and laid out, and the 2000-pixel
        // height leaves room for both rows, so getChildAt(0) and getChildAt(1) return views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View first = list.getChildAt(0);
        assertEquals("海岸城临街商铺佣金", text(first, R.id.tv_item_balance_yemx_title));
        assertEquals("2026-11-01 10:00:00", text(first, R.id.tv_item_balance_yemx_time));
        assertEquals("+500.00", text(first, R.id.tv_item_balance_yemx_money));
        assertEquals("-200.00", text(list.getChildAt(1), R.id.tv_item_balance_yemx_money));
    }

    @Test
    public void anEmptyBillShowsTheNoDataView() {
        // This mobile's bill has no lines, so the no-data view shows and the income total reads
        // 0.00.
        BalanceYemxActivity activity = start("13909000012");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_app_no_data).getVisibility());
        assertEquals("0.00", text(activity.getWindow().getDecorView(), R.id.tv_activity_user_balance_yemx_zsr));
    }
}
