package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandInitDataEntity;

import java.util.List;

/**
 * Brand business picker of the release screen (second level, under the first-level entry tapped).
 */
public class ReleaseBrandYt2Adapter extends ListDropDownTextAdapter {
    private List<BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean> list;

    public ReleaseBrandYt2Adapter(Context context, List<BrandInitDataEntity.BrandBusinessListBean.LevelTwoListBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String getText(int position) {
        return list.get(position).getBusinessName();
    }
}
