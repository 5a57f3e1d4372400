/*
 * Fills a message list in which each row shows a title, sender name, publish time and content,
 * plus an indicator image that is visible only when the message's send value is "0". A row is
 * inflated once, passed through ScreenAdapterTools, and its child views are cached in a ViewHolder
 * stored as the view's tag. Later binds of a recycled row only rewrite the values. A callback of
 * type OnItemChrldListner can be stored through setOnItemChrldListner.
 */
package com.valroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.MeMessageEntity;

import java.util.List;

public class MeMessageAdapter extends BaseAdapter {
    private Context context;

    /**
     * Read directly by getCount and getView, so it must be non-null; the row count follows its
     * size.
     */
    private List<MeMessageEntity.SelectPushListBean> list;

    private MeMessageAdapter.OnItemChrldListner onItemChrldListner;

    public MeMessageAdapter(Context context, List<MeMessageEntity.SelectPushListBean> list) {
        this.context = context;
        this.list = list;
    }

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

    /**
     * A non-null view is a recycled row whose ViewHolder was attached by setTag when it was first
     * inflated.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MeMessageAdapter.ViewHolder holder;
        if (view != null) {
            holder = (MeMessageAdapter.ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_me_message_list, null);
            // Runs only on freshly inflated rows; recycled rows were already passed through it.
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new MeMessageAdapter.ViewHolder();
            holder.tv_item_me_msg_title = view.findViewById(R.id.tv_item_me_msg_title);
            holder.tv_item_me_msg_name = view.findViewById(R.id.tv_item_me_msg_name);
            holder.tv_item_me_msg_time = view.findViewById(R.id.tv_item_me_msg_time);
            holder.tv_item_me_msg_msg = view.findViewById(R.id.tv_item_me_msg_msg);
            holder.iv_item_me_msg_wd = view.findViewById(R.id.iv_item_me_msg_wd);
            holder.all = view.findViewById(R.id.main);
            view.setTag(holder);
        }

        // Every text is set on each bind, so a recycled row shows only the current message's
        // values.
        holder.tv_item_me_msg_title.setText(list.get(position).getTitle());
        holder.tv_item_me_msg_name.setText(list.get(position).getSend_name());
        holder.tv_item_me_msg_time.setText(list.get(position).getPublicTime());
        holder.tv_item_me_msg_msg.setText(list.get(position).getContent());
        // Only a send value of exactly "0" shows the indicator, and any other string hides it.
        // Both branches set the visibility, so a recycled row cannot keep the previous row's
        // state.
        if (list.get(position).getSend().equals("0")) {
            holder.iv_item_me_msg_wd.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_me_msg_wd.setVisibility(View.GONE);
        }

        return view;
    }

    public void setOnItemChrldListner(MeMessageAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Callback that receives the tapped view and its row position.
     */
    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }

    /**
     * Caches the row's child views, including the one with id main held as all.
     */
    static class ViewHolder {
        TextView tv_item_me_msg_title;
        TextView tv_item_me_msg_name;
        TextView tv_item_me_msg_time;
        TextView tv_item_me_msg_msg;
        ImageView iv_item_me_msg_wd;
        View all;
    }
}
