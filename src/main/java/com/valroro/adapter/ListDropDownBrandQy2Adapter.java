/*
 * Gives each area under one expansion region its area_name as row text. Selection, highlighting
 * and row layout come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandFilterEntity;

import java.util.List;

/**
 * Drop-down list of the areas under one expansion region (second level).
 */
public class ListDropDownBrandQy2Adapter extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read area names.
     */
    private List<BrandFilterEntity.ExpandAreaListBean.AreasListBean> list;

    public ListDropDownBrandQy2Adapter(Context context, List<BrandFilterEntity.ExpandAreaListBean.AreasListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getArea_name();
    }
}
