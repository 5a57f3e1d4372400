/*
 * Gives each district entry's area_name as its row text. Selection, highlighting and row layout
 * all come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.SaleFilterEntity;

import java.util.List;

/**
 * Drop-down list of districts.
 */
public class ListDropDownAdapter extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read district names.
     */
    private List<SaleFilterEntity.DistrictListBean> list;

    public ListDropDownAdapter(Context context, List<SaleFilterEntity.DistrictListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getArea_name();
    }
}
