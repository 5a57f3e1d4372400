/*
 * Shows one point on a Baidu map and lets the user start navigation to it in an installed map app.
 * The point arrives as the string extras "lat" and "lng", which initEvent reads and initMap draws
 * as a marker with a clickable info window. Clicking the window opens a bottom dialog whose
 * choices call baiduMap or gaodeMap. Both launchers check the installed packages through
 * isAvilible and fall back to an app-store page. The activity's resume, pause and destroy
 * callbacks are passed on to the MapView.
 */
package com.valroro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.util.GPSUtil;
import com.valroro.view.diy.user.BottomDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe:  百度地图
 */
public class MapActivity extends BaseActivity implements View.OnClickListener, BottomDialog.OnBottomMenuItemClickListener {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.mv_baidu_map)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in initMap; null until then.
     */
    private BaiduMap mBaiduMap = null;
    private BitmapDescriptor bitmapDescriptor;
    /**
     * Raw coordinate strings from the launching intent. They stay as text so they can be parsed
     * for the map and also pasted unchanged into the navigation URI.
     */
    private String lng, lat;
    BottomDialog dialog;
    /**
     * Holds the app-store intent built when a map app is missing; the launch branches use a local
     * Intent instead.
     */
    private Intent intent;

    @Override
    protected int getLayout() {
        // The Baidu SDK has to be initialised before a MapView is created, so it runs here, when
        // the layout id is requested, rather than later in initEvent.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_map;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("地图位置");
        rl_app_return.setOnClickListener(this);
        // Both extras are required: initMap parses them with Double.parseDouble, which throws
        // NullPointerException when an extra is absent and NumberFormatException when it is not a
        // number.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        dialog = new BottomDialog(this, R.layout.dialog_bottom_layout_map, new int[]{R.id.pick_sex_man, R.id.pick_sex_woman, R.id.pick_photo_cancel});
        dialog.setOnBottomMenuItemClickListener(this);

        initMap();
    }

    /**
     * 初始化
     */
    private void initMap() {
        // Example: extras lat "31.23" and lng "121.47" give LatLng(31.23, 121.47); latitude comes
        // first here and in both navigation URIs.
        LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        View view = View.inflate(this, R.layout.activity_shop_detail_map, null);
        // The inflated layout is rendered to a bitmap and used as the info window's content; it is
        // inflated with no parent, so only its drawn appearance matters.
        bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        // The window sits on the same point as the marker, with a vertical offset of -47. Tapping
        // it is the only place dialog.show is called.
        InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, point, -47, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                dialog.show();
            }
        });
        mBaiduMap = mMapView.getMap();
        mBaiduMap.showInfoWindow(mInfoWindow);
        //地图缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomBy(3);
        //移动的坐标位置
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        // The map is centred on the point first with setMapStatus, then zoomBy(3) is animated, so
        // the zoom happens around the already-centred point.
        mBaiduMap.animateMapStatus(msu);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.mapdian);

        // The marker options are built here but added as an overlay only at the end, after the
        // map's second child has been hidden if it is an ImageView or ZoomControls; any other view
        // at that index is left visible.
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //然后获得原来百度地图固定定位的控件
        View child = mMapView.getChildAt(1);
        //然后判断一下是不是我们要隐藏的控件
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            //如果是，就隐藏了它们
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.addOverlay(option);
    }

    @Override
    public void onClick(View view) {
        // Only the back bar is registered with this listener, so clicks with any other id are
        // ignored.
        if (view.getId() == R.id.rl_app_return) {
            finish();
        }
    }

    @Override
    public void onBottomMenuItemClick(BottomDialog dialog, View view) {
        // The ids come from the array given to BottomDialog in initEvent; the third id,
        // pick_photo_cancel, matches no case and triggers nothing here.
        switch (view.getId()) {
            case R.id.pick_sex_man:
                //  Android 手机如果安装了百度地图客户端，可以支持启动百度地图客户端并传入参数进行导航、查看地图等操作。
                baiduMap();
                break;
            case R.id.pick_sex_woman:
                //高德地图
                gaodeMap();
                break;
        }
    }

    /**
     * 百度地图
     */
    public void baiduMap() {
        if (isAvilible(this, "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "destination=" + lat + "," + lng + "&" +  //目标经纬度
                    "mode=driving"));//驾车
            startActivity(intent); //启动调用
        } else {//未安装
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    private void gaodeMap() {
        if (isAvilible(this, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            try {
                // Unlike baiduMap, the coordinates first pass through GPSUtil.bd09_To_Gcj02.
                // Element 0 becomes dlat and element 1 becomes dlon in the route-plan URI, and
                // Double.valueOf throws on a missing or non-numeric extra.
                double doubles[] = GPSUtil.bd09_To_Gcj02(Double.valueOf(lat), Double.valueOf(lng));
                // Intent.getIntent parses the URI string into a new intent, and that intent is the
                // one started. A URISyntaxException is only printed, so nothing opens and no
                // message is shown.
                startActivity(Intent.getIntent("amapuri://route/plan/?dlat=" + doubles[0] + "&dlon=" + doubles[1] + "&d&dev=0&t=0"));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 检查是否安装了对应应用
     *
     * @param packageName 安装包的包名
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取应用包管理器
        final PackageManager packageManager = context.getPackageManager();
        //获取所有安装包
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        //集合 存放安装包名称
        List<String> packageNames = new ArrayList<String>();

        // getInstalledPackages with flags 0 returns the packages visible to this app; a null list
        // leaves packageNames empty, so the result is false.
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                packageNames.add(pInfo.get(i).packageName);
            }
        }
        // Exact, case-sensitive match on the whole package name, e.g. "com.baidu.BaiduMap".
        return packageNames.contains(packageName);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a MapView that was never bound; the Baidu MapView relies on these
        // forwarded lifecycle calls to manage its rendering.
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
