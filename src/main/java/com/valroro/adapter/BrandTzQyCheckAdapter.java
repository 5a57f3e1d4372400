package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.BrandInitDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select list of expansion areas. The flags, one a row by position, live in a map that each
 * picker's own adapter class keeps statically and hands in here; a selected row is drawn in the
 * highlight colour.
 */
public abstract class BrandTzQyCheckAdapter extends BaseAdapter {
    private List<BrandInitDataEntity.ExpandAreaListBean> list;
    private LayoutInflater inflater;
    private Context context;
    private HashMap<Integer, Boolean> isSelected;

    /**
     * Starts the given flags afresh for this list: every row unselected.
     */
    protected BrandTzQyCheckAdapter(ArrayList<BrandInitDataEntity.ExpandAreaListBean> list, Context context, HashMap<Integer, Boolean> isSelected) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.isSelected = isSelected;
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Unselects every row the flags know of.
     */
    protected static void clearSelected(HashMap<Integer, Boolean> isSelected) {
        for (Integer position : isSelected.keySet()) {
            isSelected.put(position, false);
        }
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
        viewHolder.tv.setText(list.get(i).getArea_name());
        if (Boolean.TRUE.equals(isSelected.get(i))) {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.tv_yzm));
        } else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.font_gray));
        }
        return view;
    }
}
