package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.QyInfoDetailsEntity;

import java.util.List;

/**
 * Customers of a signed deal with their brand and position in the company, as entered on signing. Read only.
 */
public class QyInfoAddUserTwoAdapter extends BaseAdapter {

    private Context context;
    private List<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> list;

    public QyInfoAddUserTwoAdapter(Context context, List<QyInfoDetailsEntity.ProjectOrderBean.ListUserBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_user_two, null);
            // The rows are shown, not edited: the edit and delete buttons stay hidden.
            convertView.findViewById(R.id.tv_item_add_user_update).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_item_add_user_delete).setVisibility(View.GONE);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_add_user_name = convertView.findViewById(R.id.tv_item_add_user_name);
            viewHolder.tv_item_add_user_phone = convertView.findViewById(R.id.tv_item_add_user_phone);
            viewHolder.tv_item_add_user_brand = convertView.findViewById(R.id.tv_item_add_user_brand);
            viewHolder.tv_item_add_user_position = convertView.findViewById(R.id.tv_item_add_user_position);
            convertView.setTag(viewHolder);
        }
        viewHolder.tv_item_add_user_name.setText(list.get(position).getCustomerName());
        viewHolder.tv_item_add_user_phone.setText(list.get(position).getMobile());
        viewHolder.tv_item_add_user_brand.setText(list.get(position).getBrandName());
        viewHolder.tv_item_add_user_position.setText(list.get(position).getCustomerPosition());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_add_user_name;
        TextView tv_item_add_user_phone;
        TextView tv_item_add_user_brand;
        TextView tv_item_add_user_position;
    }
}
