/*
 * Backs a drop-down list of second-level brand entries (LevelTwoListBean), showing each business
 * name and highlighting one row, in the same way as the first-level adapter. checkItemPosition
 * starts at 0 and is changed by setCheckItem, which triggers a rebind. getView reuses rows through
 * a tag-held ViewHolder, and fillValue writes the text and the selected or unselected colours.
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

public class ListDropDownBrandYt2Adapter extends BaseAdapter {
    private Context context;

    private List<BrandFilterEntity.BrandBusinessListBean.LevelTwoListBean> list;

    /**
     * Highlighted row index; 0 selects the first entry until setCheckItem changes it, and -1
     * selects none.
     */
    private int checkItemPosition = 0;

    /**
     * notifyDataSetChanged is needed so the rows already on screen are redrawn with the new
     * highlight.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public ListDropDownBrandYt2Adapter(Context context, List<BrandFilterEntity.BrandBusinessListBean.LevelTwoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its current size is the row count.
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
        // Reuses the holder tagged on a recycled row instead of inflating again.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder();

            holder.mText = view.findViewById(R.id.text);
            holder.v_item_defalut_drop_down = view.findViewById(R.id.v_item_defalut_drop_down);
            view.setTag(holder);
        }
        // Every bind rewrites the text and both colours, so a reused row cannot keep a stale
        // highlight.
        fillValue(position, holder);
        return view;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getBusinessName());
        // With -1 no index can match, and every row gets font_gray text on a white background.
        if (checkItemPosition != -1) {
            // Example: with checkItemPosition 0, only the first row gets drop_down_selected text
            // on tv_yzm; every other row stays grey on white.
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
