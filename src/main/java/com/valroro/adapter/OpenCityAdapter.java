/*
 * Shows the opened cities as text buttons and styles one of them as selected. Each bind first
 * styles the entry whose city id equals the cityId given to the constructor, then fillValue
 * overrides that styling once setCheckItem has recorded a position. setCheckItem calls
 * notifyDataSetChanged, so every visible row is rebound with the new choice.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.OpenedCityListEntity;

import java.util.List;

public class OpenCityAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null, because getCount calls size() directly.
     */
    private List<OpenedCityListEntity.DataBean> list;
    /**
     * -1 means nothing has been picked yet, so rows follow the cityId match alone.
     */
    private int checkItemPosition = -1;
    /**
     * Id of the current city, compared with each entry's city id on every bind.
     */
    private String cityId;

    public OpenCityAdapter(Context context, List<OpenedCityListEntity.DataBean> list, String cityId) {
        this.context = context;
        this.list = list;
        this.cityId = cityId;
    }

    public void setCheckItem(int position) {
        // Stores the choice and redraws all rows; there is no bounds check, so a position outside
        // the list matches no row and every row turns unselected.
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null root, so the root's XML layout params are not applied at
            // creation.
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_open_city_list, null);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new ViewHolder();
            holder.btn_item_open_city = (TextView) view.findViewById(R.id.btn_item_open_city);
            view.setTag(holder);
        }
        holder.btn_item_open_city.setText(list.get(position).getCity_name());
        //当前城市显示选中样式，其余显示未选中样式
        if(list.get(position).getCity_id().equals(cityId)){
            holder.btn_item_open_city.setBackground(context.getResources()
                    .getDrawable(R.drawable.shape_activity_open_list_btn_sel_bg));
            holder.btn_item_open_city.setTextColor(context.getResources().getColor(R.color.tv_yzm));
        }else{
            holder.btn_item_open_city.setBackground(context.getResources()
                    .getDrawable(R.drawable.shape_activity_open_list_btn_unsel_bg));
            holder.btn_item_open_city.setTextColor(context.getResources().getColor(R.color.font_gray));
        }
        // Runs after the cityId styling so a recorded selection wins. If cityId matches row 2 and
        // setCheckItem(5) was called, row 2 is first styled selected, then reset to unselected,
        // and row 5 becomes selected.
        fillValue(position, holder);
        return view;
    }

    /**
     * Has no effect while checkItemPosition is -1.
     */
    private void fillValue(int position, ViewHolder holder) {
        //有选中项时按选中项覆盖样式
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.btn_item_open_city.setBackground(context.getResources()
                        .getDrawable(R.drawable.shape_activity_open_list_btn_sel_bg));
                holder.btn_item_open_city.setTextColor(context.getResources().getColor(R.color.tv_yzm));
            } else {
                holder.btn_item_open_city.setBackground(context.getResources()
                        .getDrawable(R.drawable.shape_activity_open_list_btn_unsel_bg));
                holder.btn_item_open_city.setTextColor(context.getResources().getColor(R.color.font_gray));
            }
        }
    }

    /**
     * Caches the single text button of each row.
     */
    static class ViewHolder {
        TextView btn_item_open_city;
    }
}
