/*
 * Shows ProjectRecommendedBean entries in the item_home_list row layout: a Glide-loaded picture,
 * the project name, a labelled price line and the address. The constructor's type string picks the
 * label text for every row. "0" gives the sales-average label and any other value gives the
 * average-rent label. Rows are recycled through a ViewHolder tag, and all displayed fields are
 * rebound on each getView call.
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
import com.valroro.model.entity.ProjectDetailsEntity;

import java.util.List;

public class DetailsListTjAdapter extends BaseAdapter {

    private Context context;
    private String type;
    private List<ProjectDetailsEntity.ProjectRecommendedBean> list;


    /**
     * Both references are stored as given; type must be non-null, because getView calls
     * type.equals on it for every row.
     */
    public DetailsListTjAdapter(Context context, List<ProjectDetailsEntity.ProjectRecommendedBean> list, String type) {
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

        // Each bind builds fresh options. The default photo is the loading placeholder and the
        // error image, and RESOURCE caching keeps the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(list.get(position).getPictures())
                .apply(options)
                .into(viewHolder.iv_home_list_img);

        // The comparison is exact: "0" selects the sales label, while "", "00" or " 0" all fall
        // through to the rent label.
        if (type.equals("0")) {
            viewHolder.tv_home_list_key.setText("销售均价：");
        } else {
            viewHolder.tv_home_list_key.setText("平均租金：");
        }
        viewHolder.tv_home_list_name.setText(list.get(position).getProject_name());
        // The text is whatever + yields for getPrice and getPrice_u, placed with no separator
        // between them.
        viewHolder.tv_home_list_value.setText(list.get(position).getPrice() + list.get(position).getPrice_u());
        viewHolder.tv_home_list_address.setText(list.get(position).getAddress());
        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout rl_home_list_all;
        ImageView iv_home_list_img;
        TextView tv_home_list_key;
        TextView tv_home_list_name;
        TextView tv_home_list_value;
        TextView tv_home_list_address;
    }
}
