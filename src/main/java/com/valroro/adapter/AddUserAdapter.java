package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.AddUserEntity;

import java.util.List;

/**
 * Customers entered for a deal: name, phone and ID card number, each row with a delete and an
 * edit button that report the row's position to the screen's listeners.
 */
public class AddUserAdapter extends BaseAdapter {

    private Context context;
    private List<AddUserEntity> list;
    private OnItemChrldListner onItemChrldListner;
    private OnItemUpdateListner onItemUpdateListner;

    public AddUserAdapter(Context context, List<AddUserEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public void setOnItemUpdateListner(OnItemUpdateListner onItemUpdateListner) {
        this.onItemUpdateListner = onItemUpdateListner;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_user, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_add_user_name = convertView.findViewById(R.id.tv_item_add_user_name);
            viewHolder.tv_item_add_user_phone = convertView.findViewById(R.id.tv_item_add_user_phone);
            viewHolder.tv_item_add_user_card = convertView.findViewById(R.id.tv_item_add_user_card);
            viewHolder.tv_item_add_user_delete = convertView.findViewById(R.id.tv_item_add_user_delete);
            viewHolder.tv_item_add_user_update = convertView.findViewById(R.id.tv_item_add_user_update);
            convertView.setTag(viewHolder);
        }
        viewHolder.tv_item_add_user_name.setText(list.get(position).getName());
        viewHolder.tv_item_add_user_phone.setText(list.get(position).getPhone());
        viewHolder.tv_item_add_user_card.setText(list.get(position).getCardNum());
        viewHolder.tv_item_add_user_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChrldListner != null) {
                    onItemChrldListner.onCall(v, position);
                }
            }
        });
        viewHolder.tv_item_add_user_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemUpdateListner != null) {
                    onItemUpdateListner.onCall(v, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_add_user_name;
        TextView tv_item_add_user_phone;
        TextView tv_item_add_user_card;
        TextView tv_item_add_user_delete;
        TextView tv_item_add_user_update;
    }

    /**
     * Delete button of a row.
     */
    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }

    /**
     * Edit button of a row.
     */
    public interface OnItemUpdateListner {
        void onCall(View v, int position);
    }
}
