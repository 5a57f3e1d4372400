/*
 * Drives the map-search screen against the test backend and checks how its markers group as the
 * zoom changes and which detail screen a single marker opens. setUp starts the server, saves a
 * city address and grants location, phone-state and storage permissions before any activity is
 * built. The test waits for the first overlays, zooms out and then in on the sale projects, and
 * switches to the lease tab. markerAt picks a marker by exact coordinates, so the assertions do
 * not depend on overlay order.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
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

/** The map search: the city's projects on the map, grouped by distance at the map's zoom, one opened. */
@RunWith(RobolectricTestRunner.class)
public class MapSeekHouseActivityTest {

    @Before
    public void setUp() {
        // The backend has to be running before the activity is built, because the screen's project
        // requests start once setup() runs.
        TestApp.server();
        // Stored before the screen starts, so the screen begins with a saved province "44" and
        // city "440300" already in place.
        Tool.saveAddress(RuntimeEnvironment.getApplication(), new UserAddress("44", "440300", "深圳市"));
        // Granted on the application's shadow, so the screen's checks for these permissions pass
        // without any request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Every overlay is cast to Marker, so an overlay of another kind would throw
     * ClassCastException here; when no marker matches, the method throws AssertionError with the
     * coordinates it looked for.
     */
    private static Marker markerAt(BaiduMap map, String lat, String lng) {
        for (Overlay o : map.getOverlays()) {
            Marker m = (Marker) o;
            // Exact double equality: "22.4850" matches only when the screen built the position
            // from the same decimal value, with no rounding.
            if (m.getPosition().latitude == Double.parseDouble(lat) && m.getPosition().longitude == Double.parseDouble(lng)) {
                return m;
            }
        }
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    @Test
    public void groupsTheProjectsForSaleByZoomAndOpensOne() {
        MapSeekHouseActivity activity = Robolectric.buildActivity(MapSeekHouseActivity.class, new Intent()).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.mv_map)).getMap();
        // Overlays appear only after the backend's answer has been handled, so nothing can be
        // counted before this wait ends.
        TestApp.waitFor("the projects on the map", () -> !map.getOverlays().isEmpty());

        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).build()));
        assertEquals("the three projects for sale in one group", 1, map.getOverlays().size());
        Marker group = (Marker) map.getOverlays().get(0);
        // A group marker opens no detail screen, so getNextStartedActivity returns null.
        map.performMarkerClick(group);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build()));
        assertEquals(3, map.getOverlays().size());
        // At zoom 16 each sale project has its own marker. Clicking the one at 22.4850, 113.9150
        // must start SaleZzDetailsActivity with projectId "103", projectType "1" and houseType
        // "3".
        map.performMarkerClick(markerAt(map, "22.4850", "113.9150"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleZzDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("projectId"));
        assertEquals("1", next.getStringExtra("projectType"));
        assertEquals("3", next.getStringExtra("houseType"));

        // The lease answer may come after the sale one, and the tab does nothing until it is in.
        TestApp.waitFor("the projects to lease", () -> activity.investList != null);
        // Clicking the tab does not regroup the markers by itself, so the zoom step below forces
        // the map status change.
        activity.findViewById(R.id.tv_map_seek_zs).performClick();
        // The map regroups its markers when its status changes.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build()));
        assertEquals("the two projects to lease", 2, map.getOverlays().size());
        // The lease marker at 22.5350, 114.0200 opens InvestmentBgDetailsActivity rather than the
        // sale detail screen.
        map.performMarkerClick(markerAt(map, "22.5350", "114.0200"));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvestmentBgDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("projectId"));
    }
}
