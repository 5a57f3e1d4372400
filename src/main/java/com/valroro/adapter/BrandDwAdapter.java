package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandInitDataEntity;

import java.util.ArrayList;

/**
 * Single-select list of brand positionings; the chosen row is drawn in the selected colour.
 */
public class BrandDwAdapter extends BrandChoiceAdapter<BrandInitDataEntity.BrandPositioningListBean> {

    public BrandDwAdapter(ArrayList<BrandInitDataEntity.BrandPositioningListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String text(BrandInitDataEntity.BrandPositioningListBean item) {
        return item.getD_name();
    }
}
