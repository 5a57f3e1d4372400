package com.valroro.adapter;

import android.content.Context;

import com.valroro.model.entity.BrandInitDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expansion areas of the brand (multi-select); its selection flags, keyed by row position, are its own.
 */
public class BrandTzQyAdapter extends BrandTzQyCheckAdapter {
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public BrandTzQyAdapter(ArrayList<BrandInitDataEntity.ExpandAreaListBean> list, Context context) {
        super(list, context, isSelected);
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void initIsSelected() {
        clearSelected(isSelected);
    }
}
