/*
 * Backs a photo grid from a list of strings. Each cell is inflated from getItemLayout, which
 * subclasses may override, and its ImageView is kept as the view tag for reuse. getView shows the
 * add icon for the marker entry. Any other entry is loaded with Glide, using a placeholder, an
 * error image and resource disk caching.
 */
package com.valroro.adapter.gridadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;

import java.util.ArrayList;

/**
 * Grid of picked photos. The entry "000000" stands for the add cell and shows the add icon; every
 * other entry is a photo path. getItem gives the entry itself, which the screens compare with
 * "000000".
 */
public class GridAdapter extends BaseAdapter {
    private ArrayList<String> listUrls;
    private LayoutInflater inflater;
    private Context context;

    public GridAdapter(ArrayList<String> listUrls, Context context) {
        this.listUrls = listUrls;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The cell layout; it holds the ImageView iv_grid_image.
     */
    protected int getItemLayout() {
        return R.layout.item_grid_image;
    }

    @Override
    public int getCount() {
        // Counts every entry, the marker included, so the add cell takes a grid position like any
        // photo.
        return listUrls.size();
    }

    @Override
    public String getItem(int position) {
        // Narrows the return type to String so callers can compare the entry with the marker
        // without a cast.
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            // Inflated against the grid but not attached, so the cell keeps its layout params and
            // the grid adds it itself.
            convertView = inflater.inflate(getItemLayout(), parent, false);
            imageView = convertView.findViewById(R.id.iv_grid_image);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }

        final String path = listUrls.get(position);
        if ("000000".equals(path)) {
            // Clearing first stops a Glide load, started while this recycled cell showed a photo,
            // from finishing later and covering the add icon.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.mipmap.iv_add_photo);
        } else {
            // RESOURCE stores the decoded and transformed image on disk, so reloading the same
            // path after scrolling skips decoding the source again.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }
        return convertView;
    }
}
