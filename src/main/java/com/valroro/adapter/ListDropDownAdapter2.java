/*
 * Gives each house-type entry's type_name as its row text. Selection, highlighting and row layout
 * come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.SaleFilterEntity;

import java.util.List;

/**
 * Drop-down list of house types.
 */
public class ListDropDownAdapter2 extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read type names.
     */
    private List<SaleFilterEntity.HouseTypeListBean> list;

    public ListDropDownAdapter2(Context context, List<SaleFilterEntity.HouseTypeListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getType_name();
    }
}
