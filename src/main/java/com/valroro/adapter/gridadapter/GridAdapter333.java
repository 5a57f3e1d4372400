package com.valroro.adapter.gridadapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The photo grid of the brand release screen: the same cells as GridAdapter.
 */
public class GridAdapter333 extends GridAdapter {

    public GridAdapter333(ArrayList<String> listUrls, Context context) {
        super(listUrls, context);
    }
}
