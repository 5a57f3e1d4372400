/*
 * Keeps the points shown on a Baidu map and redraws their markers whenever the point set or the
 * zoom changes. cluster removes each marker it drew, groups the points at the current zoom with a
 * DISTANCE_DP threshold scaled by screen density, and adds one marker per group. It records which
 * group each marker stands for. Zoom changes and taps reach it only once the caller registers it
 * as the map's status and marker-click listener. A tap on a one-point group goes to the item
 * listener; any larger group goes to the cluster listener.
 */
package com.valroro.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点聚合：按地图当前缩放级别，把屏幕上相距不到 DISTANCE_DP 的点并成一组，一组画一个带数目的标记，
 * 单个点画它自己的标记。缩放变了就重新分组。点标记时回调组或点的监听。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Measured in dp: at a screen density of 2 this becomes 120 pixels.
     */
    private static final int DISTANCE_DP = 60;
    /**
     * Used only when the map reports no status the first time cluster runs.
     */
    private static final float DEFAULT_ZOOM = 12;

    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    /**
     * Lets a tap find the group behind a marker; only markers drawn by cluster are in it.
     */
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    /**
     * -1 means the zoom has not been read yet, so the first cluster call takes it from the map.
     */
    private float zoom = -1;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Each call regroups every point and redraws all markers, so adding points one at a time
     * repeats that work each time.
     */
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
        cluster();
    }

    public void clearItems() {
        items.clear();
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /** 按当前缩放重新分组并重画标记 */
    private void cluster() {
        // Old markers are taken off the map before regrouping; otherwise stale markers would stay
        // on the map after the map is cleared.
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        if (zoom < 0) {
            MapStatus status = map.getMapStatus();
            zoom = status != null ? status.zoom : DEFAULT_ZOOM;
        }
        // The threshold is in screen pixels, e.g. 60 dp at density 3 gives 180.
        for (StaticCluster<T> cluster : group(items, zoom, context.getResources().getDisplayMetrics().density * DISTANCE_DP)) {
            // A one-point group shows the point's own image; larger groups show a circle with
            // their count.
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition())
                    .icon(cluster.getSize() == 1 ? cluster.items.get(0).getBitmapDescriptor()
                            : BitmapDescriptorFactory.fromView(countView(cluster.getSize())));
            // The options are MarkerOptions, so the overlay the map returns is a Marker and can
            // serve as the key.
            markers.put((Marker) map.addOverlay(options), cluster);
        }
    }

    /**
     * 依次取还没分组的点，把离它不到 distance 像素（按 zoom 级的墨卡托平面）且还没分组的点并进来
     */
    static <T extends ClusterItem> List<StaticCluster<T>> group(List<T> items, float zoom, double distance) {
        // At zoom z the world is 256·2^z pixels wide (4096 at zoom 4), so the same pixel distance
        // covers less ground as zoom grows.
        double worldSize = 256 * Math.pow(2, zoom);
        int n = items.size();
        double[][] points = new double[n][];
        for (int i = 0; i < n; i++) {
            points[i] = toPoint(items.get(i).getPosition(), worldSize);
        }
        boolean[] taken = new boolean[n];
        List<StaticCluster<T>> clusters = new ArrayList<>();
        // Greedy: each point not yet taken starts a group and takes every later untaken point
        // within distance of that seed, not of the group. With points at x = 0, 50 and 100 and a
        // distance of 60, the seed 0 takes 0 and 50; 100 starts its own group, though it is only
        // 50 from the second point. The result therefore depends on list order.
        for (int i = 0; i < n; i++) {
            if (taken[i]) {
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>();
            // j starts at i, so the seed joins its own group at distance 0 and no group is ever
            // empty.
            for (int j = i; j < n; j++) {
                if (!taken[j] && Math.hypot(points[j][0] - points[i][0], points[j][1] - points[i][1]) <= distance) {
                    taken[j] = true;
                    cluster.items.add(items.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static double[] toPoint(LatLng latLng, double worldSize) {
        // Longitude −180..180 maps to 0..worldSize, e.g. 0° lands at worldSize/2.
        double x = (latLng.longitude / 360 + 0.5) * worldSize;
        // Clamping latitude to ±85 keeps sin away from ±1, so the log below stays finite near the
        // poles.
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        // Mercator y grows southward from 0 at the top; the equator gives log(1) = 0 and so y =
        // worldSize/2.
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    /** 组的标记：圆底上写点数 */
    private TextView countView(int count) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(count));
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // The circle is at least 40 dp across, e.g. 120 pixels at density 3, and larger counts can
        // widen it.
        int size = (int) (context.getResources().getDisplayMetrics().density * 40);
        view.setMinWidth(size);
        view.setMinHeight(size);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xCC2F7AF7);
        view.setBackground(bg);
        return view;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Only a zoom change regroups: grouping depends on zoom alone, so panning keeps the
        // current markers.
        if (mapStatus.zoom != zoom) {
            zoom = mapStatus.zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers not drawn here return false, leaving the tap to the map's default handling.
        StaticCluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            // With no listener set, the tap returns false as if unhandled.
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /** 一组点，位置为各点的平均 */
    static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            // Averages plain degrees, e.g. longitudes 10 and 20 place the marker at 15; group
            // never makes an empty group, so the division has a nonzero count.
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            // The live list is returned, so a caller that changes it changes the group's size and
            // position.
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
