/*
 * Shows customer entries as rows with a name, a creation time and a selection icon, and marks at
 * most one row as selected. The selected position is held in index_selector. Callers change it
 * through norifyDataSelector, which rebinds all visible rows so the previously selected row
 * switches back to the unselected icon. Rows are recycled through a ViewHolder kept in each view's
 * tag.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.CustomerPreparationEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerPreparationOneListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    private ArrayList<CustomerPreparationEntity.CustomerListBean> list;
    private static HashMap<Integer, Boolean> isSelected;
    boolean isCheck = true;

    public CustomerPreparationOneListAdapter(ArrayList<CustomerPreparationEntity.CustomerListBean> list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * -1 matches no position, since list positions start at 0, so at first every row shows the
     * unselected icon.
     */
    int index_selector = -1;

    /**
     * 对所有的view进行重新设置--刷新
     */
    public void norifyDataSelector(int index) {
        // The index is not checked against the list; passing -1, or any value outside 0..size-1,
        // leaves every row unselected after the refresh.
        index_selector = index;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is parsed from the entity's id string; Long.parseLong throws
        // NumberFormatException for a null, empty or non-numeric id.
        return Long.parseLong(list.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //自定义视图
        ViewHolder holder;

        if (convertView == null) {
            //获取list_item布局文件的视图
            convertView = inflater.inflate(R.layout.item_customer_preparation_one, null);
            ScreenAdapterTools.getInstance().loadView(convertView);
            //获取控件对象
            holder = new ViewHolder();
            holder.ll_item_customer_preparation_all = convertView.findViewById(R.id.ll_item_customer_preparation_all);
            holder.iv_item_customer_preparation_img = convertView.findViewById(R.id.iv_item_customer_preparation_img);
            holder.tv_item_customer_preparation_name = convertView.findViewById(R.id.tv_item_customer_preparation_name);
            holder.tv_item_customer_preparation_tiem = convertView.findViewById(R.id.tv_item_customer_preparation_tiem);
            convertView.setTag(holder);
        } else {
            //重新设置Holder
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_item_customer_preparation_name.setText(list.get(position).getCustomer_name());
        holder.tv_item_customer_preparation_tiem.setText(list.get(position).getCreate_time());

        // Both branches set the icon, so a recycled row that showed the selected icon is reset
        // when it is bound to a different position.
        if (index_selector == position) {
            holder.iv_item_customer_preparation_img.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
        } else {
            holder.iv_item_customer_preparation_img.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
        }

        return convertView;
    }

    public class ViewHolder {
        public LinearLayout ll_item_customer_preparation_all;
        ImageView iv_item_customer_preparation_img;
        TextView tv_item_customer_preparation_name;
        TextView tv_item_customer_preparation_tiem;
    }
}
