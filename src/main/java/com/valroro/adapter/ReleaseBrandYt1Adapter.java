/*
 * Supplies the first-level brand business names to the drop-down, one entry per
 * BrandBusinessListBean.
 */
package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandInitDataEntity;

import java.util.List;

/**
 * Brand business picker of the release screen (first level).
 */
public class ReleaseBrandYt1Adapter extends ListDropDownTextAdapter {
    private List<BrandInitDataEntity.BrandBusinessListBean> list;

    public ReleaseBrandYt1Adapter(Context context, List<BrandInitDataEntity.BrandBusinessListBean> list) {
        super(context, list);
        // Kept so getText can read names from the caller's list by position.
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        // Position indexes the list given to the constructor, so an entry the caller adds or
        // removes shows up the next time getText runs.
        return list.get(position).getBusinessName();
    }
}
