/*
 * Gives each price-range entry's description as its row text. Selection, highlighting and row
 * layout come from ListDropDownTextAdapter.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.SaleFilterEntity;

import java.util.List;

/**
 * Drop-down list of price ranges, each shown by its description.
 */
public class ListDropDownAdapter3 extends ListDropDownTextAdapter {
    /**
     * Typed reference to the list the base class counts, so getText can read the descriptions.
     */
    private List<SaleFilterEntity.PriceRangeListBean> list;

    public ListDropDownAdapter3(Context context, List<SaleFilterEntity.PriceRangeListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getDescription();
    }
}
