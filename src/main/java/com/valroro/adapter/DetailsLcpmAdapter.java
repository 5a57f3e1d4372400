/*
 * Lists ProjectFloorPicBean entries as rows, each with an image loaded through Glide and one of
 * two text layouts chosen by the constructor's type. With type 1 the description appears in
 * tv_item_details_lcpm_ts and the title view is hidden. Any other type shows the description in
 * the title view instead. Rows are recycled through a ViewHolder tag, and each bind starts a new
 * image load for the row's pic_path.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.ProjectDetailsEntity;

import java.util.List;

public class DetailsLcpmAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectDetailsEntity.ProjectFloorPicBean> list;
    private int type;
    private int checkItemPosition = 0;

    /**
     * type is fixed for the adapter's lifetime, and only the value 1 selects the ts layout; 0, 2
     * or any other int gives the title layout.
     */
    public DetailsLcpmAdapter(Context context, List<ProjectDetailsEntity.ProjectFloorPicBean> listData, int type) {
        this.context = context;
        this.list = listData;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_details_lcpm_list, null);
            ScreenAdapterTools.getInstance().loadView(convertView);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_details_lcpm_title = convertView.findViewById(R.id.tv_item_details_lcpm_title);
            viewHolder.tv_item_details_lcpm_ts = convertView.findViewById(R.id.tv_item_details_lcpm_ts);
            viewHolder.tv_item_details_lcpm_jg = convertView.findViewById(R.id.tv_item_details_lcpm_jg);
            viewHolder.iv_item_details_lcpm_img = convertView.findViewById(R.id.iv_item_details_lcpm_img);
            convertView.setTag(viewHolder);
        }

        // Options are built anew on each bind. The default photo shows while loading and when the
        // load fails, and DiskCacheStrategy.RESOURCE stores the decoded, transformed result on
        // disk rather than the source data.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Calling into on a recycled ImageView cancels any earlier Glide request still aimed at
        // that view, so a quick scroll does not leave the old row's image there.
        Glide.with(context)
                .load(list.get(position).getPic_path())
                .apply(options)
                .into(viewHolder.iv_item_details_lcpm_img);

        // Each branch sets the visibility of all three text views explicitly, so a recycled row
        // shows only the views chosen by this branch.
        if (type == 1) {
            viewHolder.tv_item_details_lcpm_title.setText(list.get(position).getDescription());
            viewHolder.tv_item_details_lcpm_title.setVisibility(View.GONE);
            viewHolder.tv_item_details_lcpm_ts.setVisibility(View.VISIBLE);
            viewHolder.tv_item_details_lcpm_jg.setVisibility(View.GONE);
            viewHolder.tv_item_details_lcpm_ts.setText(list.get(position).getDescription());
            viewHolder.tv_item_details_lcpm_jg.setText(list.get(position).getPrice());
        } else {
            viewHolder.tv_item_details_lcpm_title.setText(list.get(position).getDescription());
            viewHolder.tv_item_details_lcpm_title.setVisibility(View.VISIBLE);
            viewHolder.tv_item_details_lcpm_ts.setVisibility(View.GONE);
            viewHolder.tv_item_details_lcpm_jg.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_details_lcpm_title;
        TextView tv_item_details_lcpm_ts;
        TextView tv_item_details_lcpm_jg;
        ImageView iv_item_details_lcpm_img;
    }
}
