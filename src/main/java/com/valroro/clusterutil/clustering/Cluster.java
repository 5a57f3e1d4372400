/*
 * Defines a group the map draws as one marker: its points, their count and the position where it
 * is drawn.
 */
package com.valroro.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 聚在一起显示的一组点
 */
public interface Cluster<T extends ClusterItem> {

    /** 各点的平均位置 */
    LatLng getPosition();

    /**
     * ClusterManager's groups hand back their own list here, not a copy.
     */
    Collection<T> getItems();

    int getSize();
}
