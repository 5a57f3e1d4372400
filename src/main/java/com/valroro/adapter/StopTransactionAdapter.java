/*
 * Lists entries by name and draws the one at the position given to setCheckItem in a selected
 * color, with the others in gray. The highlighted position starts at 0, so the first row is marked
 * before any call. Each setCheckItem call stores the new position and redraws, and fillValue
 * recolors every bound row against it.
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
import com.valroro.model.entity.StopTransactionEntity;

import java.util.ArrayList;
import java.util.List;

public class StopTransactionAdapter extends BaseAdapter {
    private List<StopTransactionEntity.DataBean> list;
    private LayoutInflater inflater = null;
    private Context context;
    public StopTransactionAdapter(ArrayList<StopTransactionEntity.DataBean> list, Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }
    @Override
    public int getCount(){
        // The list must not be null; there is no empty fallback here.
        return list.size();
    }
    @Override
    public Object getItem(int i){
        return list.get(i);
    }
    @Override
    public long getItemId(int i){
        // The id is parsed from the entry's d_value, so d_value must be numeric text, such as "12"
        // giving id 12; anything else throws NumberFormatException.
        return Long.parseLong(list.get(i).getD_value());
    }
    public class ViewHolder{
        public TextView tv;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup){
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_brand_tzqy_checkbox, null);
            // Scaling is applied once per newly inflated row; recycled rows already carry it.
            ScreenAdapterTools.getInstance().loadView(view);
            viewHolder.tv =view.findViewById(R.id.item_tv);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv.setText(list.get(i).getD_name());
        fillValue(i,viewHolder);

        return view;
    }

    private int checkItemPosition = 0;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
    private void fillValue(int position, ViewHolder viewHolder) {
        viewHolder.tv.setText(list.get(position).getD_name());
        // With -1 no color is set, so each row keeps whatever color its view last had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.tv.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            } else {
                viewHolder.tv.setTextColor(context.getResources().getColor(R.color.font_gray));
            }
        }
    }
}
