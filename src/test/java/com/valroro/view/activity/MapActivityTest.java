/*
 * Opens MapActivity with the latitude and longitude the backend gives for project 101, passed as
 * string extras. The first test checks that the map is centred on that point with a marker there.
 * openNavigation taps the info window shown over the point and returns the bottom dialog it opens,
 * and each test then taps one of that dialog's rows. Which row is tapped and which map package is
 * installed decide whether a route intent or a store page is started.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.valroro.R;
import com.valroro.TestApp;
import com.valroro.view.diy.user.BottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's point on the map, as the details screens open it with the project's lat and lng. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private MapActivity activity;
    private String lat;
    private String lng;

    @Before
    public void setUp() {
        TestApp.server();
        // The point is read from the backend, so the test follows whatever coordinates the seeded
        // project has.
        JSONObject detail = TestApp.post("project/detail", "projectId", "101").getJSONObject("projectDetail");
        lat = detail.getString("lat");
        lng = detail.getString("lng");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    /** Taps the info window standing over the point and picks a row of the dialog it opens. */
    private BottomDialog openNavigation() {
        MapView map = activity.findViewById(R.id.mv_baidu_map);
        ((ViewGroup) map.getChildAt(0)).getChildAt(0).performClick();
        // Relies on the info window being the first child of the map view's first child; the
        // latest dialog is the one this tap opened.
        BottomDialog dialog = (BottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void showsThePointAndOffersNavigation() {
        BaiduMap map = ((MapView) activity.findViewById(R.id.mv_baidu_map)).getMap();
        // The extras are strings that are parsed back, so the coordinates are compared as doubles
        // within 1e-9.
        assertEquals(Double.parseDouble(lat), map.getMapStatus().target.latitude, 1e-9);
        assertEquals(Double.parseDouble(lng), map.getMapStatus().target.longitude, 1e-9);
        // The first overlay is the point's marker.
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(Double.parseDouble(lat), marker.getPosition().latitude, 1e-9);

        // With the Amap app present: the route to the point in Amap's own coordinates.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager is enough for the app to find it
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        openNavigation().findViewById(R.id.pick_sex_woman).performClick();
        Uri route = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("amapuri", route.getScheme());
        // The destination comes back in the dlat and dlon query parameters.
        double dlat = Double.parseDouble(route.getQueryParameter("dlat"));
        double dlon = Double.parseDouble(route.getQueryParameter("dlon"));
        // BD-09 to GCJ-02 moves a point in Shenzhen some 600 m south-west.
        assertEquals(Double.parseDouble(lat) - 0.0060, dlat, 0.0015);
        assertEquals(Double.parseDouble(lng) - 0.0065, dlon, 0.0015);
    }

    @Test
    public void sendsToTheStoreWhenNoMapAppIsInstalled() {
        // With no map package installed, this row shows a toast and starts the store page instead.
        openNavigation().findViewById(R.id.pick_sex_man).performClick();
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(activity).getNextStartedActivity().getDataString());

        openNavigation().findViewById(R.id.pick_photo_cancel).performClick();
        // Cancel starts nothing; the store intent from before was already taken from the queue.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
