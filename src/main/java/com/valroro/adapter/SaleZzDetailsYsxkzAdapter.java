/*
 * Fills a ListView-style list with sales license rows, one per entry. Each row shows the license,
 * its date and its scope.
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
import com.valroro.model.entity.ProjectDetailsEntity;

import java.util.List;

public class SaleZzDetailsYsxkzAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount reads its size directly.
     */
    private List<ProjectDetailsEntity.ProjectLicenseBean> list;
    private Context context;

    public SaleZzDetailsYsxkzAdapter(Context context, List<ProjectDetailsEntity.ProjectLicenseBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so callers cannot fetch an entry through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A recycled row carries its holder in its tag, so the findViewById lookups run only for
        // newly inflated rows.
        if (view != null){
            holder = (ViewHolder) view.getTag();
        }else {
            // Inflated without a parent, so layout params from the root of the row layout are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_sale_zz_details_ysxkz,null);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new ViewHolder();
            holder.tv_item_brand_details_user_name = view.findViewById(R.id.tv_item_brand_details_user_name);
            holder.tv_item_brand_details_user_zw = view.findViewById(R.id.tv_item_brand_details_user_zw);
            holder.tv_item_brand_details_user_qy = view.findViewById(R.id.tv_item_brand_details_user_qy);
            view.setTag(holder);
        }
        // The name view gets the license, the qy view the scope and the zw view the date.
        holder.tv_item_brand_details_user_name.setText(list.get(i).getSales_license());
        holder.tv_item_brand_details_user_qy.setText(list.get(i).getSales_license_scope());
        holder.tv_item_brand_details_user_zw.setText(list.get(i).getSales_license_date());

        return view;
    }

    static class ViewHolder {
        TextView tv_item_brand_details_user_name, tv_item_brand_details_user_zw,
                tv_item_brand_details_user_qy;
    }
}
