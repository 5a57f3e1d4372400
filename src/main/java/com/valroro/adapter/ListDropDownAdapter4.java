/*
 * Gives each acreage-range entry's d_name as its row text. Selection, highlighting and row layout
 * come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.SaleFilterEntity;

import java.util.List;

/**
 * Drop-down list of acreage ranges.
 */
public class ListDropDownAdapter4 extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read names.
     */
    private List<SaleFilterEntity.AcreageListBean> list;

    public ListDropDownAdapter4(Context context, List<SaleFilterEntity.AcreageListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getD_name();
    }
}
