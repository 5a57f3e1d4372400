/*
 * Backs a drop-down list of first-level brand business entries, showing each entry's business name
 * and highlighting one row. The highlighted index lives in checkItemPosition, starts at 0 and
 * changes only through setCheckItem, which makes the list rebind its rows. getView inflates a row
 * once, keeps its child views in a ViewHolder stored as the view's tag, and hands every bind to
 * fillValue, which sets the text and both colours.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.BrandFilterEntity;

import java.util.List;

public class ListDropDownBrandYt1Adapter extends BaseAdapter {
    private Context context;

    private List<BrandFilterEntity.BrandBusinessListBean> list;

    /**
     * Index of the highlighted row; the default 0 highlights the first row before setCheckItem is
     * ever called.
     */
    private int checkItemPosition = 0;

    /**
     * Storing the index alone would not repaint anything; notifyDataSetChanged makes the list call
     * getView again, so the old row loses its highlight and the new one gains it.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public ListDropDownBrandYt1Adapter(Context context, List<BrandFilterEntity.BrandBusinessListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null; the row count follows its current
        // size.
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
        // A recycled row already carries its ViewHolder as its tag, which skips inflation and the
        // findViewById lookups.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder();

            holder.mText = view.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = view.findViewById(R.id.v_item_defalut_drop_down);
            view.setTag(holder);
        }
        // Runs for new and recycled rows alike, so a recycled row never keeps the colours of the
        // position it showed before.
        fillValue(position, holder);
        return view;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getBusinessName());
        // With -1 no row matches, and every row, recycled or not, is given the unselected
        // colours.
        if (checkItemPosition != -1) {
            // Example: with checkItemPosition 2, row 2 gets drop_down_selected text on a tv_yzm
            // background, and rows 0, 1 and 3 get font_gray text on white.
            if (checkItemPosition == position) {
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
