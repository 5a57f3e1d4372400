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
 * Single-select list of a brand's dictionary entries (positionings, contact posts); the chosen row is
 * drawn in the selected colour. Each subclass names the text of its own entries.
 */
public abstract class BrandChoiceAdapter<T> extends BaseAdapter {
    private List<T> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts at 0, so the first entry is shown as selected before setCheckItem is called.
     */
    private int checkItemPosition = 0;

    protected BrandChoiceAdapter(List<T> list, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /** The text of an entry. */
    protected abstract String text(T item);

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        public TextView tv;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_brand_tzqy_checkbox, null);
            viewHolder.tv = view.findViewById(R.id.item_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv.setText(text(list.get(i)));
        if (checkItemPosition == i) {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
        } else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.font_gray));
        }
        return view;
    }
}
