/*
 * Shows a list of bank cards, each row reading the entry's name followed by its short card number
 * in parentheses, with one row drawn in a highlight color and the rest in black. The caller picks
 * that row by index through norifyDataSelector, which stores the index and redraws. getView then
 * compares each position with it while rebinding, reusing row views through a ViewHolder kept in
 * the view's tag.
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
import com.valroro.model.entity.UntieBankCardListEntity;

import java.util.List;

/**
 * 解绑银行卡列表
 */
public class SqtxBankCardBankAdapter extends BaseAdapter {

    private Context context;
    private List<UntieBankCardListEntity.DataBean.BankListBean> list;
    /**
     * -1 matches no position, so no row is highlighted until norifyDataSelector is called.
     */
    int index_selector = -1;

    public SqtxBankCardBankAdapter(Context context, List<UntieBankCardListEntity.DataBean.BankListBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return (list == null) ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    public class ViewHolder {
        private TextView tv_item_pu_list_text;
    }

    public void norifyDataSelector(int i) {
        index_selector = i;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating against the parent without attaching gives the row layout parameters from
            // the list view while leaving the attaching to the list view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_bind_card_yh_name, viewGroup,false);
            ScreenAdapterTools.getInstance().loadView(view);
            viewHolder.tv_item_pu_list_text = (TextView) view.findViewById(R.id.tv_item_pu_list_text);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // For a name "Bank" and short number "1234" the row reads "Bank(1234)".
        viewHolder.tv_item_pu_list_text.setText(list.get(i).getD_name() + "(" + list.get(i).getCardNoShort() + ")");
        if (index_selector == i) {
            viewHolder.tv_item_pu_list_text.setTextColor(context.getResources().getColor(R.color.tv_yzm));
        } else {
            viewHolder.tv_item_pu_list_text.setTextColor(context.getResources().getColor(R.color.font_black));
        }

        return view;
    }
}
