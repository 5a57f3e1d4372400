/*
 * Drives the combined search screen through both of its targets. Typing a query and firing the
 * keyboard's search action starts SaleActivity; after the type popup's lease option is picked, the
 * same action starts InvestmentActivity instead. Each started Intent is built into its own
 * activity. The test waits for that activity's list to arrive from the backend before counting and
 * reading rows. setUp runs before each test and stores a user address in the app's saved state
 * before any screen is built.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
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

/** Searching both: the text goes to the shops for sale, or to the shops to lease when that is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SaleAndBusinessSearchActivityTest {

    @Before
    public void setUp() {
        // Starts the backend the screens talk to. Its return value is not needed here.
        TestApp.server();
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("44", "440300", "深圳市"));
    }

    /**
     * Sets the text and fires IME_ACTION_SEARCH on the field, as the keyboard's search key would.
     * It then returns the shadow's next started Intent, which is null if the search started
     * nothing.
     */
    private static Intent search(SaleAndBusinessSearchActivity activity, String text) {
        EditText field = activity.findViewById(R.id.et_home_search_all_bg_search_new);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchesTheShopsForSaleThenThoseToLease() {
        SaleAndBusinessSearchActivity activity = Robolectric.buildActivity(SaleAndBusinessSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleAndBusinessSearchActivity.class)).setup().get();
        Intent toSale = search(activity, "海");
        assertEquals(SaleActivity.class.getName(), toSale.getComponent().getClassName());
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, toSale).setup().get();
        RecyclerView saleList = sale.findViewById(R.id.recyclerView);
        // The adapter is set only once the backend has answered, so reading the count before this
        // wait would find no adapter.
        TestApp.waitFor("the shops for sale", () -> saleList.getAdapter() != null);
        assertEquals("two found and the footer", 3, saleList.getAdapter().getItemCount());
        // InvestmentActivityTest.name reads the title shown in the given row of the list.
        assertEquals("海岸城临街商铺", InvestmentActivityTest.name(saleList, 0));
        assertEquals("蛇口海景公寓", InvestmentActivityTest.name(saleList, 1));

        // Tapping the type row opens a popup. The application shadow's latest popup window is that
        // popup.
        activity.findViewById(R.id.ll_activity_sale_and_business_search_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popup_zs).performClick();
        // The label is checked before searching again, so a popup pick that did not take fails
        // here rather than as a wrong target below.
        assertEquals("招商", ((TextView) activity.findViewById(R.id.tv_home_search_all_bg_city_new)).getText().toString());
        // The same activity is reused, so the field is overwritten and the next started Intent is
        // the new one.
        Intent toLease = search(activity, "招");
        assertEquals(InvestmentActivity.class.getName(), toLease.getComponent().getClassName());
        InvestmentActivity lease = Robolectric.buildActivity(InvestmentActivity.class, toLease).setup().get();
        RecyclerView leaseList = lease.findViewById(R.id.recyclerView);
        TestApp.waitFor("the shops to lease", () -> leaseList.getAdapter() != null);
        assertEquals(3, leaseList.getAdapter().getItemCount());
    }
}
