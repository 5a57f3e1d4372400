/*
 * Shows a list of image addresses as rows, loading each string with Glide into the row's image
 * view. Rows are inflated once and reused through a ViewHolder kept as the view's tag.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;

import java.util.List;

public class QyDetailsListPzAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private String type;

    public QyDetailsListPzAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, since size() is called directly.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // With a null root, the row's XML layout params are not applied at inflation.
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_qy_info_list, null);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new ViewHolder();
            holder.rl_home_list_all = (RelativeLayout) view
                    .findViewById(R.id.rl_home_list_all);

            holder.iv_home_list_img = (ImageView) view
                    .findViewById(R.id.iv_home_list_img);

            view.setTag(holder);
        }
        // Placeholder and error both use the default photo mipmap, so a row shows it while loading
        // and when a load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);     //只缓存转换后的图片
        // Loading into the holder's view lets Glide drop the earlier request when a recycled row
        // is rebound to another position.
        Glide.with(context)
                .load(list.get(i))
                .apply(options)
                .into(holder.iv_home_list_img);

        return view;
    }

    /**
     * Holds the row's views so lookups happen once per inflated row.
     */
    static class ViewHolder {
        private RelativeLayout rl_home_list_all;
        ImageView iv_home_list_img;

    }
}
