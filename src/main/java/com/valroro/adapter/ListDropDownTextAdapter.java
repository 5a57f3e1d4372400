/*
 * Base for the single-choice drop-down lists. It counts the list given by its subclass, inflates
 * item_default_drop_down rows and asks the subclass for each row's text through getText.
 * setCheckItem stores a position and redraws. The row at that position gets the selected text
 * colour and a marker view in the highlight colour, while all other rows get grey text on white.
 * Passing -1 clears the highlight from every row.
 */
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
 * Drop-down list with one row shown as selected, tracked by position, drawn like
 * ListDropDownBrandYt1Adapter; each subclass names the text of its own entries.
 */
public abstract class ListDropDownTextAdapter extends BaseAdapter {
    protected Context context;

    /**
     * Typed as List<?> because only its size is needed here; each subclass keeps its own typed
     * reference to the same list.
     */
    private List<?> list;

    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private int checkItemPosition = 0;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    protected ListDropDownTextAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The text shown in the row at this position.
     */
    protected abstract String getText(int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder();

            holder.mText = view.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = view.findViewById(R.id.v_item_defalut_drop_down);
            view.setTag(holder);
        }
        fillValue(position, holder);
        return view;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(getText(position));
        // -1 means no choice, and every row takes the unselected look. Example: after
        // setCheckItem(2), row 2 is coloured, and rows 0, 1 and 3 are grey on white.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                // Each branch sets both the text and marker colours, because a recycled row keeps
                // the colours of the position it showed before.
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.tv_yzm));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.font_gray));
                holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.font_gray));
            holder.v_item_defalut_drop_down.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    static class ViewHolder {
        TextView mText;
        View v_item_defalut_drop_down;
    }
}
