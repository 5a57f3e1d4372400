/*
 * Gives each first-level expansion region's area_name as its row text. Selection, highlighting and
 * row layout come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandFilterEntity;

import java.util.List;

/**
 * Drop-down list of the regions a brand expands into (first level).
 */
public class ListDropDownBrandQy1Adapter extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read region names.
     */
    private List<BrandFilterEntity.ExpandAreaListBean> list;

    public ListDropDownBrandQy1Adapter(Context context, List<BrandFilterEntity.ExpandAreaListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getArea_name();
    }
}
