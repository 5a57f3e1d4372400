/*
 * Lists bank names for card binding, one text row per bank. The row whose position was last passed
 * to norifyDataSelector is drawn in the highlight colour, and every other row in black. The
 * selection is a stored position, not tied to an entry, so it stays on the same index if the list
 * changes.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.BankNameListEntity;

import java.util.List;

/**
 * 绑定银行卡：银行名称列表
 */
public class BindBankCardBankNameAdapter extends BaseAdapter {

    private Context context;
    private List<BankNameListEntity.BankListBean> list;
    /**
     * -1 matches no row, so nothing is highlighted until a position is chosen.
     */
    int index_selector = -1;

    public BindBankCardBankNameAdapter(Context context, List<BankNameListEntity.BankListBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // With no list this yields null instead of failing; getView is never asked for a row then,
        // because getCount reports 0.
        return (list == null) ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        private TextView tv_item_pu_list_text;
    }

    /**
     * Stores the selected position and redraws the rows, so only that bank is highlighted.
     */
    public void norifyDataSelector(int i) {
        index_selector = i;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with the parent and attachToRoot false keeps the row's XML layout params
            // without adding the row to the list view directly.
            view = LayoutInflater.from(context).inflate(R.layout.item_bind_card_yh_name, viewGroup, false);
            viewHolder.tv_item_pu_list_text = (TextView) view.findViewById(R.id.tv_item_pu_list_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_item_pu_list_text.setText(list.get(i).getD_name());
        // Both branches set the colour, because a recycled row may still carry the highlight from
        // the position it showed before.
        if (index_selector == i) {
            viewHolder.tv_item_pu_list_text.setTextColor(context.getResources().getColor(R.color.tv_yzm));
        } else {
            viewHolder.tv_item_pu_list_text.setTextColor(context.getResources().getColor(R.color.font_black));
        }
        return view;
    }
}
