/*
 * Tests the news list screen, which lists the news of the city stored through Tool.saveAddress.
 * open saves a city code and builds the activity with no extras. One city has seeded news, shown
 * as rows plus a footer, and an item opens as a shareable web page. The other city has no news and
 * shows only the footer.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.api.Constants;
import com.valroro.model.entity.UserAddress;
import com.valroro.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationChannelActivityTest {

    @Before
    public void setUp() {
        // Starting the backend is all setUp needs; its return value is not kept.
        TestApp.server();
    }

    private static InformationChannelActivity open(String cityId) {
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("44", cityId, "城市"));
        // As the home tab's news entry starts it.
        return Robolectric.buildActivity(InformationChannelActivity.class).setup().get();
    }

    private static RecyclerView list(InformationChannelActivity activity) {
        return activity.findViewById(R.id.rcv_activity_user_balance_yemx);
    }

    @Test
    public void listsTheCitysNewsAndOpensOneAsASharablePage() {
        InformationChannelActivity activity = open("440300");
        RecyclerView list = list(activity);
        // Two news rows plus the footer give three children.
        TestApp.waitFor("the news", () -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("南山商铺市场月报", ((TextView) list.getChildAt(0).findViewById(R.id.tv_infor_m_text)).getText().toString());
        assertEquals("1200", ((TextView) list.getChildAt(0).findViewById(R.id.tv_infor_m_lll)).getText().toString());
        // Fewer than a page: the footer says there is no more.
        assertEquals("暂无更多内容喽！", ((TextView) list.getChildAt(2).findViewById(R.id.tv_msg)).getText().toString());

        list.getChildAt(1).findViewById(R.id.main).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address is the news base URL with the item's id and a platform flag appended.
        assertEquals(Constants.ZX + "?id=702&move=android", page.getStringExtra("baseUrl"));
        assertEquals("福田写字楼租金走势", page.getStringExtra("title"));
        assertEquals("yes", page.getStringExtra("showShare"));
    }

    @Test
    public void showsOnlyTheFooterWhereTheCityHasNoNews() {
        InformationChannelActivity activity = open("310100");
        RecyclerView list = list(activity);
        TestApp.waitFor("the answer", () -> list.getAdapter() != null);
        // With no news, the adapter still holds one item: the footer.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
