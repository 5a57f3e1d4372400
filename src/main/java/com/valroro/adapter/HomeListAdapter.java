/*
 * Shows entries of any HomeRxJxEntity subtype in the item_home_list row layout: a Glide-loaded
 * image, the name, a price with a fixed unit and the address. The constructor's type string
 * selects the label shown before the price for every row. Rows are recycled through a ViewHolder
 * kept as the view tag. The fields and the image are rebound on each getView call.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.HomeRxJxEntity;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The wildcard accepts a list of any HomeRxJxEntity subclass; the adapter only reads items
     * from it.
     */
    private List<? extends HomeRxJxEntity> list;
    private String type;


    /**
     * The list and type are kept by reference; a null type makes every getView call throw
     * NullPointerException at type.equals.
     */
    public HomeListAdapter(Context context, List<? extends HomeRxJxEntity> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_list, null);
            ScreenAdapterTools.getInstance().loadView(convertView);
            viewHolder = new ViewHolder();

            viewHolder.rl_home_list_all = convertView.findViewById(R.id.rl_home_list_all);
            viewHolder.iv_home_list_img = convertView.findViewById(R.id.iv_home_list_img);
            viewHolder.tv_home_list_name = convertView.findViewById(R.id.tv_home_list_name);
            viewHolder.tv_home_list_key = convertView.findViewById(R.id.tv_home_list_key);
            viewHolder.tv_home_list_value = convertView.findViewById(R.id.tv_home_list_value);
            viewHolder.tv_home_list_address = convertView.findViewById(R.id.tv_home_list_address);

            convertView.setTag(viewHolder);
        }

        // Here the launcher icon is both the loading placeholder and the error image, and the disk
        // cache keeps the transformed result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(list.get(position).getImg())
                .apply(options)
                .into(viewHolder.iv_home_list_img);

        // Only the exact "0" selects the sales label; any other non-null string, including "",
        // selects the rent label.
        if (type.equals("0")) {
            viewHolder.tv_home_list_key.setText("销售均价");
        } else {
            viewHolder.tv_home_list_key.setText("平均租金");
        }
        viewHolder.tv_home_list_name.setText(list.get(position).getName());
        // "元/㎡" is appended to getJg for every row whatever the type, so rows with the rent label
        // show the same unit.
        viewHolder.tv_home_list_value.setText(list.get(position).getJg() + "元/㎡");
        viewHolder.tv_home_list_address.setText(list.get(position).getAddress());
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row is rebound without repeating findViewById.
     */
    static class ViewHolder {
        private RelativeLayout rl_home_list_all;
        ImageView iv_home_list_img;
        TextView tv_home_list_key;
        TextView tv_home_list_name;
        TextView tv_home_list_value;
        TextView tv_home_list_address;
    }
}
