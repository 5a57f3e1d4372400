/*
 * Starts the main screen with the device location set through a system property and the asked-for
 * permissions granted, then drives its home tab. The first test accepts the offer to switch to the
 * located city and checks that this city's projects replace the saved city's. The second checks
 * the banner links, and the third checks the screen each entry opens. Where other screens may have
 * been started first, the tests skip ahead to the started intent carrying the wanted extra.
 */
package com.valroro.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.util.Tool;
import com.valroro.view.activity.InvestmentActivity;
import com.valroro.view.activity.MainActivity;
import com.valroro.view.activity.MapSeekHouseActivity;
import com.valroro.view.activity.OpenedCityListActivity;
import com.valroro.view.activity.SaleActivity;
import com.valroro.view.activity.SaleAndBusinessSearchActivity;
import com.valroro.view.activity.WebViewActivity;
import com.valroro.view.diy.horizontallistview.HorizontalListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.valroro.TestApp.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the located city offered, its projects shown, and the entries it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    /**
     * Built in setUp and used by every test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.server();
        // The location the device reports; the permissions the main screen asks for are granted.
        System.setProperty("valroro.location", "22.54,113.93,广东省,深圳市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", "codeUpdate")).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so the location doesn't carry over to other tests run in the same JVM.
        System.clearProperty("valroro.location");
    }

    /**
     * Taps the view and returns the class of the screen it started.
     */
    private Class<?> opened(int id) {
        main.findViewById(id).performClick();
        return TestApp.nextScreen(main);
    }

    @Test
    public void theLocatedCityIsOfferedThenItsProjectsShowAndOpen() {
        HorizontalListView sale = main.findViewById(R.id.hztlv_head_rv_rxxp);
        // The saved city's projects must be in first: a late answer for them would replace the located city's.
        TestApp.waitFor("the offer to switch city", () -> sale.getAdapter() != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_phone_go_phone) != null);
        // Kept to tell when the list's adapter is replaced by the located city's.
        ListAdapter savedCitys = sale.getAdapter();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_dialog_phone_go_phone).performClick();
        // Accepting the offer saves the located city as the user's address.
        assertEquals("深圳市", Tool.getUserAddress(main).getCityName());

        TestApp.waitFor("the city's projects", () -> sale.getAdapter() != savedCitys && sale.getAdapter().getCount() > 0);
        ListAdapter projects = sale.getAdapter();
        android.view.View row = projects.getView(0, null, sale);
        // The price checked below is 2,800,000 ÷ 85 ≈ 32941.18 per square metre, shown without
        // decimals.
        assertEquals("海岸城临街商铺", ((TextView) row.findViewById(R.id.tv_home_list_name)).getText().toString());
        // 280万 for 85㎡
        assertEquals("32941元/㎡", ((TextView) row.findViewById(R.id.tv_home_list_value)).getText().toString());
        sale.performItemClick(row, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // Other started intents are skipped until the one carrying projectId, the project's
        // detail.
        while (!detail.hasExtra("projectId")) {
            detail = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("1", detail.getStringExtra("projectType"));
        // The id must name a project that exists in the backend.
        assertTrue(server().state().find("projects", "projectId", detail.getStringExtra("projectId")) != null);
    }

    @Test
    public void aBannerWithALinkOpensItsPageOneWithoutDoesNothing() {
        // The banner's pager is its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner_banner)).getChildAt(0);
        TestApp.waitFor("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ((android.view.View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        ((android.view.View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        // The second banner, clicked first, has no link. Had it opened a page, that intent would
        // be found first and the assertion below would fail.
        Intent page = shadowOf(main).getNextStartedActivity();
        while (!page.hasExtra("baseUrl")) {
            page = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The linked page is the server's h5/byxp.html.
        assertEquals(server().baseUrl() + "h5/byxp.html", page.getStringExtra("baseUrl"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertEquals(SaleActivity.class, opened(R.id.ll_head_rv_av_xs));
        assertEquals(InvestmentActivity.class, opened(R.id.ll_head_rv_av_zs));
        assertEquals(MapSeekHouseActivity.class, opened(R.id.ll_head_rv_av_dtzf));
        assertEquals(OpenedCityListActivity.class, opened(R.id.ll_fragment_home2_city));
        assertEquals(SaleAndBusinessSearchActivity.class, opened(R.id.ll_home_search_all_bg));
        // This link, too, opens SaleActivity.
        assertEquals(SaleActivity.class, opened(R.id.tv_head_rv_rxxp_ckgd));
    }
}
