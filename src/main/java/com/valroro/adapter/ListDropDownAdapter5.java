/*
 * Gives each brand-filter acreage entry's d_name as its row text. Selection, highlighting and row
 * layout come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandFilterEntity;

import java.util.List;

/**
 * Drop-down list of the acreages a brand asks for.
 */
public class ListDropDownAdapter5 extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read the names.
     */
    private List<BrandFilterEntity.AcreageListBean> list;

    public ListDropDownAdapter5(Context context, List<BrandFilterEntity.AcreageListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getD_name();
    }
}
