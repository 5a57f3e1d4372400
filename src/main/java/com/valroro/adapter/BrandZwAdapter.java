package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandInitDataEntity;

import java.util.ArrayList;

/**
 * Single-select list of contact positions; the chosen row is drawn in the selected colour.
 */
public class BrandZwAdapter extends BrandChoiceAdapter<BrandInitDataEntity.BrandPostListBean> {

    public BrandZwAdapter(ArrayList<BrandInitDataEntity.BrandPostListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String text(BrandInitDataEntity.BrandPostListBean item) {
        return item.getD_name();
    }
}
