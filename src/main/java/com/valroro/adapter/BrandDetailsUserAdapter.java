/*
 * Lists a brand's contacts, showing each BrandContactsBean's name, post and responsibility-area
 * text. Each row has two buttons. One forwards taps to the OnItemChrldListner and the other to the
 * OnItemChrldPhoneListner, each with the row's position, so the screen decides what to do with
 * that contact. Listeners can be set before or after the list is shown, because the click handlers
 * read the fields at tap time.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.BrandDetailsEntity;

import java.util.List;

/**
 * Contacts of a brand: name, position and the areas each is responsible for, with a button to
 * correct the contact and one to ask for the contact's phone; both report the row's position.
 */
public class BrandDetailsUserAdapter extends BaseAdapter {

    private Context context;
    private List<BrandDetailsEntity.BrandContactsBean> list;
    private OnItemChrldListner onItemChrldListner;
    private OnItemChrldPhoneListner onItemChrldPhoneListner;

    public BrandDetailsUserAdapter(Context context, List<BrandDetailsEntity.BrandContactsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public void setOnItemChrldPhoneListner(OnItemChrldPhoneListner onItemChrldPhoneListner) {
        this.onItemChrldPhoneListner = onItemChrldPhoneListner;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getView for a row.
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
            // Inflating with a null parent drops layout params set on the root of
            // item_brand_details_user, so the list view supplies its defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand_details_user, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_brand_user_name = convertView.findViewById(R.id.tv_item_brand_user_name);
            viewHolder.tv_item_brand_user_post = convertView.findViewById(R.id.tv_item_brand_user_post);
            viewHolder.tv_item_brand_user_area = convertView.findViewById(R.id.tv_item_brand_user_area);
            viewHolder.tv_item_brand_user_error = convertView.findViewById(R.id.tv_item_brand_user_error);
            viewHolder.tv_item_brand_user_phone = convertView.findViewById(R.id.tv_item_brand_user_phone);
            convertView.setTag(viewHolder);
        }
        viewHolder.tv_item_brand_user_name.setText(list.get(position).getUser_name());
        viewHolder.tv_item_brand_user_post.setText(list.get(position).getPost_text());
        viewHolder.tv_item_brand_user_area.setText(list.get(position).getBrandContactsArea_text());
        // Both handlers are set anew on every bind, because a recycled row's old handler would
        // still carry the position that row showed before.
        viewHolder.tv_item_brand_user_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChrldListner != null) {
                    // The receiver gets the adapter position, so 2 means the third contact of the
                    // list given to the constructor.
                    onItemChrldListner.onCall(v, position);
                }
            }
        });
        viewHolder.tv_item_brand_user_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChrldPhoneListner != null) {
                    // The field is read at tap time, so a listener set after binding still
                    // receives taps, and with none set the tap is ignored.
                    onItemChrldPhoneListner.onCall(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Kept in each row's tag so that recycled rows skip the five findViewById lookups.
     */
    static class ViewHolder {
        TextView tv_item_brand_user_name;
        TextView tv_item_brand_user_post;
        TextView tv_item_brand_user_area;
        TextView tv_item_brand_user_error;
        TextView tv_item_brand_user_phone;
    }

    /**
     * Correct-this-contact button of a row.
     */
    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }

    /**
     * Phone button of a row.
     */
    public interface OnItemChrldPhoneListner {
        void onCall(View v, int position);
    }
}
