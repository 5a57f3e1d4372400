package com.valroro.adapter.gridadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.AddUserTwoEntity;

import java.util.List;

/**
 * Customers entered for a deal with their brand and position in the company: name, phone, brand
 * name and position, each row with a delete and an edit button that report the row's position.
 */
public class AddUserTwoAdapter extends BaseAdapter {

    private Context context;
    private List<AddUserTwoEntity> list;
    private OnItemChrldListnerTwo onItemChrldListnerTwo;
    private OnItemUpdateListnerTwo onItemUpdateListnerTwo;

    public AddUserTwoAdapter(Context context, List<AddUserTwoEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemChrldListnerTwo(OnItemChrldListnerTwo onItemChrldListnerTwo) {
        this.onItemChrldListnerTwo = onItemChrldListnerTwo;
    }

    public void setOnItemUpdateListner(OnItemUpdateListnerTwo onItemUpdateListnerTwo) {
        this.onItemUpdateListnerTwo = onItemUpdateListnerTwo;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_user_two, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_add_user_name = convertView.findViewById(R.id.tv_item_add_user_name);
            viewHolder.tv_item_add_user_phone = convertView.findViewById(R.id.tv_item_add_user_phone);
            viewHolder.tv_item_add_user_brand = convertView.findViewById(R.id.tv_item_add_user_brand);
            viewHolder.tv_item_add_user_position = convertView.findViewById(R.id.tv_item_add_user_position);
            viewHolder.tv_item_add_user_delete = convertView.findViewById(R.id.tv_item_add_user_delete);
            viewHolder.tv_item_add_user_update = convertView.findViewById(R.id.tv_item_add_user_update);
            convertView.setTag(viewHolder);
        }
        viewHolder.tv_item_add_user_name.setText(list.get(position).getName());
        viewHolder.tv_item_add_user_phone.setText(list.get(position).getPhone());
        viewHolder.tv_item_add_user_brand.setText(list.get(position).getBrandName());
        viewHolder.tv_item_add_user_position.setText(list.get(position).getCustomerPosition());
        viewHolder.tv_item_add_user_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChrldListnerTwo != null) {
                    onItemChrldListnerTwo.onCall(v, position);
                }
            }
        });
        viewHolder.tv_item_add_user_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemUpdateListnerTwo != null) {
                    onItemUpdateListnerTwo.onCall(v, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_add_user_name;
        TextView tv_item_add_user_phone;
        TextView tv_item_add_user_brand;
        TextView tv_item_add_user_position;
        TextView tv_item_add_user_delete;
        TextView tv_item_add_user_update;
    }

    /**
     * Delete button of a row.
     */
    public interface OnItemChrldListnerTwo {
        void onCall(View v, int position);
    }

    /**
     * Edit button of a row.
     */
    public interface OnItemUpdateListnerTwo {
        void onCall(View v, int position);
    }
}
