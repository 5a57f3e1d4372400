/*
 * Binds a list of GuestSourceInfoListJylcEntitys to rows of a timeline-style list. Each row shows
 * two time texts, a status text, a message, a yes/no icon and two connector views. getView reuses
 * recycled rows through a ViewHolder stored as the view tag, then rebinds every field. It also
 * recomputes which connectors are visible from where the row sits relative to the ends of the
 * list. The adapter keeps the caller's list reference, so changes to that list appear after
 * notifyDataSetChanged.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.GuestSourceInfoListJylcEntitys;

import java.util.List;

public class BusinessManagerDetailsJyjzAdapters extends BaseAdapter {

    private Context context;
    private List<GuestSourceInfoListJylcEntitys> data;


    /**
     * The list is stored as given, not copied; getCount reads its size, so a null list fails with
     * NullPointerException on the first getCount call.
     */
    public BusinessManagerDetailsJyjzAdapters(Context context, List<GuestSourceInfoListJylcEntitys> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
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
        BusinessManagerDetailsJyjzAdapters.ViewHolder viewHolder = null;
        // A non-null convertView was built by this method earlier and carries its ViewHolder as
        // its tag, so the findViewById lookups are skipped for recycled rows.
        if (convertView != null) {
            viewHolder = (BusinessManagerDetailsJyjzAdapters.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list_jylc, null);
            ScreenAdapterTools.getInstance().loadView(convertView);
            viewHolder = new BusinessManagerDetailsJyjzAdapters.ViewHolder();

            viewHolder.tv_item_time_d = convertView.findViewById(R.id.tv_item_time_d);
            viewHolder.tv_item_time_y = convertView.findViewById(R.id.tv_item_time_y);
            viewHolder.iv_item_img = convertView.findViewById(R.id.iv_item_img);
            viewHolder.tv_item_type_zt = convertView.findViewById(R.id.tv_item_type_zt);
            viewHolder.tv_item_type_msg = convertView.findViewById(R.id.tv_item_type_msg);
            viewHolder.v_item_line = convertView.findViewById(R.id.v_item_line);

            viewHolder.v_item_line_1 = convertView.findViewById(R.id.v_item_line_1);


            convertView.setTag(viewHolder);
        }
        viewHolder.tv_item_time_d.setText(data.get(position).getTimed());
        viewHolder.tv_item_time_y.setText(data.get(position).getTimeY());
        viewHolder.tv_item_type_zt.setText(data.get(position).getWc());
        viewHolder.tv_item_type_msg.setText(data.get(position).getMsg());

        // Only the exact string "true" selects the yes icon; "True", "false" or any other value
        // shows the no icon.
        if (data.get(position).getType().equals("true")) {
            viewHolder.iv_item_img.setImageResource(R.mipmap.iv_type_yes);
        } else {
            viewHolder.iv_item_img.setImageResource(R.mipmap.iv_type_no);
        }

        // Both connectors are reset to visible first, so a recycled row that was once first or
        // last shows them again when reused for a middle row.
        viewHolder.v_item_line.setVisibility(View.VISIBLE);
        viewHolder.v_item_line_1.setVisibility(View.VISIBLE);
        // For a 3-item list, row 0 hides v_item_line_1 (INVISIBLE, space kept), row 1 shows both,
        // and row 2 removes v_item_line (GONE, space freed).
        if (position == data.size() - 1) {
            viewHolder.v_item_line.setVisibility(View.GONE);
        }
        // This block runs after the last-row check and sets v_item_line back to VISIBLE. When
        // position 0 is also the last row, that undoes the GONE, and the size check below then
        // settles the one-row case.
        if (position == 0) {
            viewHolder.v_item_line_1.setVisibility(View.INVISIBLE);
            viewHolder.v_item_line.setVisibility(View.VISIBLE);
        }

        // With a single row, both connectors end up INVISIBLE, so they keep their space instead of
        // collapsing as GONE would.
        if (data.size() == 1) {
            viewHolder.v_item_line.setVisibility(View.INVISIBLE);
            viewHolder.v_item_line_1.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that rebinding a recycled row needs no further findViewById
     * calls.
     */
    static class ViewHolder {
        TextView tv_item_time_d;
        TextView tv_item_time_y;
        ImageView iv_item_img;
        TextView tv_item_type_zt;
        TextView tv_item_type_msg;
        View v_item_line_1;
        View v_item_line;
    }

}
