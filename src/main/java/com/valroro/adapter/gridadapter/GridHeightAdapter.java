package com.valroro.adapter.gridadapter;

import android.content.Context;

import com.valroro.R;

import java.util.ArrayList;

/**
 * Photo grid with taller cells, for a single document photo (the company licence).
 */
public class GridHeightAdapter extends GridAdapter {

    public GridHeightAdapter(ArrayList<String> listUrls, Context context) {
        super(listUrls, context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_grid_height;
    }
}
