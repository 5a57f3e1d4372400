package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.BusinessManagerDetailsEntity;

import java.util.List;

/**
 * Timeline of an order's track, newest step first: each row shows when the step was reached, its
 * status and remark, and a done icon, with connector lines above and below the icon. When the
 * order has been ended (isEnd "true"), the newest step shows the not-done icon.
 */
public class BusinessManagerDetailsJyjzAdapter extends BaseAdapter {

    private Context context;
    private List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> data;
    private String isEnd;

    public BusinessManagerDetailsJyjzAdapter(Context context, List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list) {
        this(context, list, null);
    }

    public BusinessManagerDetailsJyjzAdapter(Context context, List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list, String isEnd) {
        this.context = context;
        this.data = list;
        this.isEnd = isEnd;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list_jylc, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_time_d = convertView.findViewById(R.id.tv_item_time_d);
            viewHolder.iv_item_img = convertView.findViewById(R.id.iv_item_img);
            viewHolder.tv_item_type_zt = convertView.findViewById(R.id.tv_item_type_zt);
            viewHolder.tv_item_type_msg = convertView.findViewById(R.id.tv_item_type_msg);
            viewHolder.v_item_line = convertView.findViewById(R.id.v_item_line);
            viewHolder.v_item_line_1 = convertView.findViewById(R.id.v_item_line_1);
            convertView.setTag(viewHolder);
        }
        BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean track = data.get(position);
        viewHolder.tv_item_time_d.setText(track.getCreateTime());
        viewHolder.tv_item_type_zt.setText(track.getOrderStatus());
        viewHolder.tv_item_type_msg.setText(track.getRemark());

        if (position == 0 && "true".equals(isEnd)) {
            viewHolder.iv_item_img.setImageResource(R.mipmap.iv_type_no);
        } else {
            viewHolder.iv_item_img.setImageResource(R.mipmap.iv_type_yes);
        }

        // The upper line joins a row to the one before it, the lower line to the one after it.
        viewHolder.v_item_line_1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        viewHolder.v_item_line.setVisibility(position == data.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_time_d;
        ImageView iv_item_img;
        TextView tv_item_type_zt;
        TextView tv_item_type_msg;
        View v_item_line_1;
        View v_item_line;
    }
}
