/*
 * Defines what each map point supplies: where it sits and the marker image used when it stands
 * alone.
 */
package com.valroro.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图上的一个点
 */
public interface ClusterItem {

    LatLng getPosition();

    /** 单独显示时的标记图 */
    BitmapDescriptor getBitmapDescriptor();
}
