package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;

import java.util.List;

/**
 * The rows of a deal's customers, shared by AddUserAdapter, AddUserTwoAdapter, QyInfoAddUserAdapter and
 * QyInfoAddUserTwoAdapter: each row shows the texts its subclass gives in the row layout's fields. Editable
 * rows report their delete and edit buttons' taps with the row's position; read-only rows hide both buttons.
 */
public abstract class AddUserRowAdapter<T> extends BaseAdapter {

    /** The fields of item_add_user: name, phone and ID card number. */
    protected static final int[] CARD_FIELDS = {R.id.tv_item_add_user_name, R.id.tv_item_add_user_phone,
            R.id.tv_item_add_user_card};
    /** The fields of item_add_user_two: name, phone, brand name and position. */
    protected static final int[] BRAND_FIELDS = {R.id.tv_item_add_user_name, R.id.tv_item_add_user_phone,
            R.id.tv_item_add_user_brand, R.id.tv_item_add_user_position};

    private Context context;
    private List<T> list;
    private int layout;
    private int[] fields;
    private boolean editable;
    private RowListener deleteListener;
    private RowListener updateListener;

    protected AddUserRowAdapter(Context context, List<T> list, int layout, int[] fields, boolean editable) {
        this.context = context;
        this.list = list;
        this.layout = layout;
        this.fields = fields;
        this.editable = editable;
    }

    /** The texts of a row, in the order of the fields given to the constructor. */
    protected abstract String[] texts(T item);

    protected void setDeleteListener(RowListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    protected void setUpdateListener(RowListener updateListener) {
        this.updateListener = updateListener;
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
        TextView[] views;
        if (convertView != null) {
            views = (TextView[]) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(layout, null);
            if (!editable) {
                // The rows are shown, not edited: the edit and delete buttons stay hidden.
                convertView.findViewById(R.id.tv_item_add_user_update).setVisibility(View.GONE);
                convertView.findViewById(R.id.tv_item_add_user_delete).setVisibility(View.GONE);
            }
            views = new TextView[fields.length];
            for (int i = 0; i < fields.length; i++) {
                views[i] = convertView.findViewById(fields[i]);
            }
            convertView.setTag(views);
        }
        String[] texts = texts(list.get(position));
        for (int i = 0; i < views.length; i++) {
            views[i].setText(texts[i]);
        }
        if (editable) {
            convertView.findViewById(R.id.tv_item_add_user_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onCall(v, position);
                    }
                }
            });
            convertView.findViewById(R.id.tv_item_add_user_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateListener != null) {
                        updateListener.onCall(v, position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * A tap on a row's delete or edit button, with the row's position.
     */
    public interface RowListener {
        void onCall(View v, int position);
    }
}
