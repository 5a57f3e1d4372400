/*
 * Map screen that fetches sale and investment projects for the user's city, shows them as
 * clustered markers and opens a detail screen when one is tapped. initEvent requests any missing
 * permissions and asks the presenter for both lists. The presenter answers through response: type
 * 1 stores saleList and builds the map, cluster manager and listeners in initDataViewBind, while
 * type 2 only stores investList. The two tab views swap the clusters between the stored lists and
 * change the zoom. mBaiduMap, mClusterManager and ms are shared by these methods and exist only
 * after a type 1 reply has been handled.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.clusterutil.clustering.Cluster;
import com.valroro.clusterutil.clustering.ClusterItem;
import com.valroro.clusterutil.clustering.ClusterManager;
import com.valroro.model.entity.MapSeekHouseEntity;
import com.valroro.presenter.impl.MapSeekHouseAPresenterImpl;
import com.valroro.presenter.inter.IMapSeekHouseAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.inter.IMapSeekHouseAView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe:  在地图中找到
 */
public class MapSeekHouseActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, IMapSeekHouseAView {
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_map_seek_xs)
    TextView tv_map_seek_xs;
    @BindView(R.id.tv_map_seek_zs)
    TextView tv_map_seek_zs;

    @BindView(R.id.mv_map)
    MapView mMapView;
    /**
     * Last MapStatus built. Each handler replaces it before animating, but initDataViewBind keeps
     * the old value when its list is empty.
     */
    MapStatus ms;
    BaiduMap mBaiduMap;
    private IMapSeekHouseAPresenter mIMapSeekHouseAPresenter;
    /**
     * Created in initDataViewBind; addMarkers and addMarkers2 call it directly, so they must not
     * run before the first type 1 response.
     */
    private ClusterManager<MyItem> mClusterManager;
    private Context context;
    Activity activity;
    /**
     * Cached presenter results. The tab handlers act only once a list is non-null, so a tab tapped
     * before its data arrives does nothing.
     */
    List<MapSeekHouseEntity.ProjectListBean> saleList;
    List<MapSeekHouseEntity.ProjectListBean> investList;
    /**
     * Reused for every detail launch; each item click overwrites it when a house type matches.
     */
    Intent intent;
    double lat,lng;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_app_return://返回
                finish();
                break;
            case R.id.tv_map_seek_xs:
                // The selected tab gets colour tv_yzm and the other gets font_black; the
                // investment tab does the same swap in reverse.
                tv_map_seek_xs.setTextColor(getResources().getColor(R.color.tv_yzm));
                tv_map_seek_zs.setTextColor(getResources().getColor(R.color.font_black));
                if (saleList!=null){
                    addMarkers(saleList);
                    // The sale view zooms to 13 and the investment view to 12. The builder sets
                    // only the zoom level, so this code supplies no new target.
                    float f = 13;
                    ms = new MapStatus.Builder().zoom(f).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }
                break;
            case R.id.tv_map_seek_zs:
                tv_map_seek_xs.setTextColor(getResources().getColor(R.color.font_black));
                tv_map_seek_zs.setTextColor(getResources().getColor(R.color.tv_yzm));
                if (investList!=null && mClusterManager!=null){
                    // addMarkers2 replaces every cluster item, so switching tabs never mixes the
                    // two lists.
                    addMarkers2(investList);
                    float f = 12;
                    ms = new MapStatus.Builder().zoom(f).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        // The Baidu SDK must be initialised before the MapView in this layout is created, so it
        // happens when the layout id is requested.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_map_seek_house;
    }

    @Override
    protected void initEvent() {
        // context and activity both point to this activity; the item click listener in
        // initDataViewBind uses context to build and start intents.
        context = this;
        activity = this;
        tv_activity_title.setText("地图找房");//标题

        rl_app_return.setOnClickListener(this);
        tv_map_seek_zs.setOnClickListener(this);
        tv_map_seek_xs.setOnClickListener(this);
        mIMapSeekHouseAPresenter = new MapSeekHouseAPresenterImpl(this);

        // Only permissions not yet granted are collected, so the request is skipped entirely when
        // all three are already held; request code 1 is used.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {
            String[] permission = permissionList.toArray(new String[permissionList.size()]);
            // The permission request is asynchronous and its outcome is not awaited; the data
            // requests below are sent whatever the user answers.
            ActivityCompat.requestPermissions(activity, permission, 1);
        }

        // Both requests use the same city id; the second argument matches the type values handled
        // in response, 1 for sale and 2 for investment.
        mIMapSeekHouseAPresenter.getSaleProjectData(Tool.getUserAddress(this).getCityId(),1);
        mIMapSeekHouseAPresenter.getInvestProjectData(Tool.getUserAddress(this).getCityId(),2);
    }
    private void initLocation() {
    }

    private void requestLocation() {
    }

    /**
     * 销售物业/投资物业--数据添加
     */
    public void addMarkers(List<MapSeekHouseEntity.ProjectListBean> listBeans) {
        // Builds one MyItem per project, copying name, houseType, projectId and projectType so the
        // click handler can route without looking the project up again.
        List<MyItem> items = new ArrayList<MyItem>();
        // Clearing first makes each call a full replacement of what the cluster manager shows.
        mClusterManager.clearItems();
        items.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            // Double.valueOf throws NullPointerException for a missing coordinate and
            // NumberFormatException for a non-numeric one. Either aborts the batch before
            // addItems, leaving the manager cleared.
            LatLng latLng = new LatLng(Double.valueOf(listBeans.get(i).getLat()), Double.valueOf(listBeans.get(i).getLng()));
            items.add(new MyItem(latLng, listBeans.get(i).getProjectName(),listBeans.get(i).getHouseType(),listBeans.get(i).getProjectId(),listBeans.get(i).getProjectType()));
        }
        Log.e("address","addMarkers---listBeans.size()--->"+listBeans.size()+"-----------items.size():"+items.size());
        mClusterManager.addItems(items);
    }
    /**
     * Same steps as addMarkers, used for the investment list. The log tag and text are shared, so
     * the two can be told apart only by their caller.
     */
    public void addMarkers2(List<MapSeekHouseEntity.ProjectListBean> listBeans) {
        List<MyItem> items = new ArrayList<MyItem>();
        mClusterManager.clearItems();
        items.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(listBeans.get(i).getLat()), Double.valueOf(listBeans.get(i).getLng()));
            items.add(new MyItem(latLng, listBeans.get(i).getProjectName(),listBeans.get(i).getHouseType(),listBeans.get(i).getProjectId(),listBeans.get(i).getProjectType()));
        }
        Log.e("address","addMarkers---listBeans.size()--->"+listBeans.size()+"-----------items.size():"+items.size());
        mClusterManager.addItems(items);
    }

    @Override
    public void onMapLoaded() {
        // Called once the map reports that it has loaded, through the callback registered in
        // initDataViewBind; it replaces the zoom of 10 set there with 11.
        float f = 11;
        ms = new MapStatus.Builder().zoom(f).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public <T> void response(T from, int type) {
            // Any other type is ignored, and a payload that is not a MapSeekHouseEntity throws
            // ClassCastException. Because type 2 only caches its list, investment projects appear
            // only after their tab is tapped.
            switch (type){
                case 1:
                    MapSeekHouseEntity mapSeekHouseEntity = (MapSeekHouseEntity) from;
                    saleList = mapSeekHouseEntity.getProjectList();
                    initDataViewBind(mapSeekHouseEntity.getProjectList());
                    break;
                case 2:
                    MapSeekHouseEntity mapSeekHouseEntity2 = (MapSeekHouseEntity) from;
                    investList = mapSeekHouseEntity2.getProjectList();

                    break;
            }
    }

    @Override
    public <T> T request(int type) {
        // Always returns null, whatever the type.
        return null;
    }
    public Bitmap getViewBitmap(View addViewContent) {
        // A MeasureSpec of UNSPECIFIED with size 0 lets the view take its natural size; e.g. a
        // bubble measuring 120 by 40 is laid out at (0, 0, 120, 40) before it is drawn.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        addViewContent.measure(w, h);
        int width = addViewContent.getMeasuredWidth();
        int height = addViewContent.getMeasuredHeight();

        addViewContent.layout(0, 0, width, height);
        addViewContent.buildDrawingCache();
        // The bitmap comes from the view's drawing cache, so it belongs to that view and shows it
        // as it was when this method ran.
        Bitmap bitmap = addViewContent.getDrawingCache();
        return bitmap;
    }


    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }


    public void initDataViewBind(List<MapSeekHouseEntity.ProjectListBean> listBeans) {
        Log.e("address","initDataViewBind---projectList.size()--->"+listBeans.size()+"----lat:"+lat+"------------lng:"+lng);
        float f2 = 10;
        // Example: if the first project has lat "22.5" and lng "114.0", the map targets (22.5,
        // 114.0) at zoom 10; with an empty list the previous ms is reused.
        if(listBeans.size()!=0){
            LatLng point2 = new LatLng(Double.valueOf(listBeans.get(0).getLat()), Double.valueOf(listBeans.get(0).getLng()));
            ms = new MapStatus.Builder().target(point2).zoom(f2).build();
        }
        // The map, the load callback and the cluster manager are set up on every type 1 reply, so
        // a later reply creates and registers a fresh ClusterManager.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // addMarkers uses mClusterManager, so the manager has to be created before it is called.
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        addMarkers(listBeans);
        // The cluster manager receives both map-status changes and marker clicks; this is how the
        // cluster and item click listeners below get their events.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Cluster taps open nothing and return false.
                return false;
            }
        });
        // Routing: projectType "1" picks a sale detail screen by houseType "1", "2" or "3". Any
        // other projectType picks an investment screen by houseType "1" or "2". projectType must
        // be non-null, because equals is called on it.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                //详情
                if(item.getProjectType().equals("1")){
                    switch (item.getHouseType()){
                        case "1":
                            intent = new Intent(context, SaleBusinessDetailsActivity.class);
                            Log.e("details_type","------------详情类型：SaleBusinessDetailsActivity");
                            break;
                        case "2":
                            intent = new Intent(context, SaleBgDetailsActivity.class);
                            Log.e("details_type","------------详情类型：SaleBgDetailsActivity");
                            break;
                        case "3":
                            intent = new Intent(context, SaleZzDetailsActivity.class);
                            Log.e("details_type","------------详情类型：SaleZzDetailsActivity");
                            break;
                        default:
                            return false;
                    }
                }else{//投资物业
                    switch (item.getHouseType()){
                        case "1":
                            intent = new Intent(context, InvestmentBusinessDetailsActivity.class);
                            Log.e("details_type","------------详情类型：InvestmentBusinessDetailsActivity");
                            break;
                        case "2":
                            intent = new Intent(context, InvestmentBgDetailsActivity.class);
                            Log.e("details_type","------------详情类型：InvestmentBgDetailsActivity");
                            break;
                        default:
                            return false;

                    }
                }
                // Every detail screen receives the same three extras, copied from the item; e.g.
                // projectType "1" with houseType "2" opens SaleBgDetailsActivity carrying those
                // values.
                intent.putExtra("projectId",item.getProjectId());
                intent.putExtra("projectType",item.getProjectType());
                intent.putExtra("houseType",item.getHouseType());
                context.startActivity(intent);
                return false;
            }
        });
    }
    /**
     * Inner, non-static class, so getBitmapDescriptor can reach the activity's application
     * context. Each item holds a fixed position plus the strings used for its label and for
     * routing its click.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private String name; //名字
        private String houseType; //房源类型
        private String projectId;
        private String projectType;

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public MyItem(LatLng latLng, String name, String houseType, String projectId, String projectType) {
            this.mPosition = latLng;
            this.name = name;
            this.houseType = houseType;
            this.projectId = projectId;
            this.projectType = projectType;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaves name, houseType, projectId and projectType null, so an item built this way has no
         * label text and no routing data.
         */
        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // A fresh popup view is inflated on every call and rendered to a bitmap showing the
            // project name, so the marker label always reflects the current name.
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View popup = inflater.inflate(R.layout.popup_map_seek_house, null);
            TextView textView=(TextView) popup.findViewById(R.id.tv_popup_map_seek_text);
            textView.setText(name);
            return BitmapDescriptorFactory.fromView(popup);
        }
    }

}
