/*
 * Binds a list of member orders to a RecyclerView, with one extra footer row after the last order
 * that shows the paging state. getItemCount adds the footer, getItemViewType marks the last
 * position as the footer, onCreateViewHolder inflates either the order row or the footer, and
 * onBindViewHolder fills it. Each order row shows a fixed product label, the order fields, an
 * image picked by order type and a status button; for an order with status "1" the button starts
 * GoPayActivity with the order number. The owner changes the footer through changeState and can
 * receive whole-row clicks and long presses through OnItemClickListener.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.MemberOrderEntity;
import com.valroro.view.activity.GoPayActivity;

import java.util.List;

public class RvMemberOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Orders are read by position on every bind and again inside the status button's click
     * handler.
     */
    private List<MemberOrderEntity.OrderListBean> data;
    //底部view
    static final int TYPE_ITEM = 0;
    /**
     * Footer view type; getItemViewType returns only this or TYPE_ITEM.
     */
    static final int TYPE_FOOTER = 1;
    /**
     * Footer states: 0, 1 and 2 each have their own label in onBindViewHolder, while INIT_MORE
     * (100) or any other value shows neither text nor progress bar.
     */
    static final int PULL_LOAD_MORE = 0;
    static final int INIT_MORE = 100;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    //默认加载中
    int footer_state = LOADING_MORE;
    private List<Integer> mResIds;

    public RvMemberOrderAdapter(Context context,List<MemberOrderEntity.OrderListBean> data) {
        this.context = context;
        this.data=data;
    }

    /**
     * Saves the state and rebinds all rows so the footer shows it at once; e.g.
     * changeState(NO_MORE) hides the progress bar and shows the grey end text.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();

    }
    /**
     * Optional; while null, bound rows get no whole-row click or long-press handler.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // 目的：就一个参数，在RecycleViewAdapter 中能把 ItemView 的点击事件传递给外界
        // 在参数中创建接口，ItemView 的单击长按提供实现的方法，在Adapter 中创建这个接口
        // 这个方法把Activity中的实现方法当做参数，传递进来，就可以在Adapter中激活这个方法
    }

    @Override
    public int getItemCount() {
        // Null data gives 0 rows and no footer; otherwise one row per order plus the footer, so an
        // empty list still shows the footer alone.
        int begin = data != null ? data.size() + 1 : 0;
        return begin;
    }

    // 判断当前item是否到了底部
    @Override
    public int getItemViewType(int position) {
        // With 2 orders the count is 3, so position 2 is the footer and positions 0 and 1 are data
        // indexes 0 and 1.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_order, parent, false);
            // Each new view goes through ScreenAdapterTools once, when its holder is created, not
            // on every bind.
            ScreenAdapterTools.getInstance().loadView(view);
            ItemViewHolder viewHolderItem = new ItemViewHolder(view);
            return viewHolderItem;
        }
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            FootViewHolder viewHolderFoot = new FootViewHolder(view);
            return viewHolderFoot;
        }
        // Not reached here, since getItemViewType returns only the two types above.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // Every order row gets the same fixed product label.
            holderItem.tv_item_member_order_name.setText("卖房云会员");
            // Status "1" is the unpaid case: enabled button on the coloured background with
            // ll_item_member_order_fusj_v hidden; any other status gets a disabled grey button
            // with that layout shown. Each branch sets text, background, visibility, colour and
            // enabled state, so a recycled holder keeps nothing from its previous order.
            if(data.get(position).getOrder_status().equals("1")){
                holderItem.btn_item_member_order_zfzt.setText("待支付");
                holderItem.btn_item_member_order_zfzt.setBackground(context.getResources().getDrawable(R.drawable.shape_activity_member_order_btn));
                holderItem.ll_item_member_order_fusj_v.setVisibility(View.GONE);
                // The unpaid branch restores the layout's text colour, since a recycled holder may
                // still have the paid branch's grey text.
                holderItem.btn_item_member_order_zfzt.setTextColor(holderItem.defaultZfztTextColors);
                holderItem.btn_item_member_order_zfzt.setEnabled(true);
            }else{
                holderItem.btn_item_member_order_zfzt.setText("已支付");
                holderItem.btn_item_member_order_zfzt.setBackground(context.getResources().getDrawable(R.drawable.shape_activity_member_order_btn_gray));
                holderItem.ll_item_member_order_fusj_v.setVisibility(View.VISIBLE);
                holderItem.btn_item_member_order_zfzt.setTextColor(context.getResources().getColor(R.color.font_gray));
                // A disabled button delivers no clicks, so paid orders never reach the pay handler
                // below.
                holderItem.btn_item_member_order_zfzt.setEnabled(false);
            }
            holderItem.tv_item_member_order_gmcp_v.setText(data.get(position).getGoods_name());
            holderItem.tv_item_member_order_xfje_v.setText(data.get(position).getPay_amount());
            holderItem.tv_item_member_order_cjsj_v.setText(data.get(position).getCreate_time());
            holderItem.tv_item_member_order_ddbh_v.setText(data.get(position).getOrder_no());
            holderItem.tv_item_member_order_fksj_v.setText(data.get(position).getPay_time());
            // OrderType "0" and "1" pick the first and second image; every other value gets the
            // third.
            if (data.get(position).getOrderType().equals("0")){
                holderItem.iv_item_member_order_img.setImageResource(R.mipmap.iv_item_member_order_iv1);
            }else if(data.get(position).getOrderType().equals("1")){
                holderItem.iv_item_member_order_img.setImageResource(R.mipmap.iv_item_member_order_iv2);
            }else{
                holderItem.iv_item_member_order_img.setImageResource(R.mipmap.iv_item_member_order_iv3);
            }

            // A new listener is made on every bind and uses that bind's position; it checks the
            // status again so only an unpaid order starts GoPayActivity.
            holderItem.btn_item_member_order_zfzt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).getOrder_status().equals("1")){
                        Intent i = new Intent(context, GoPayActivity.class);
                        // GoPayActivity receives type "0", the order number under "id", and
                        // payType "orderNo".
                        i.putExtra("type","0");
                        i.putExtra("id",data.get(position).getOrder_no());
                        i.putExtra("payType","orderNo");
                        context.startActivity(i);
                    }
                }
            });
            // Whole-row handlers are set on each bind, replacing the earlier row's, and only when
            // a listener has been registered.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, so it follows the row's current place rather than
                        // the position it was bound at.
                        int position = holder.getLayoutPosition();//获取当前条目的角标
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();//获取当前条目的角标
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning false reports the long press as not handled.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                // INIT_MORE and unknown states end here; the text colour stays as it was last set.
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * RecyclerView中的两类不同的item：
     * ItemViewHolder ；FootViewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_item_member_order_name;
        Button btn_item_member_order_zfzt;
        ImageView iv_item_member_order_img;
        TextView tv_item_member_order_gmcp_v;
        TextView tv_item_member_order_xfje_v;
        TextView tv_item_member_order_cjsj_v;
        TextView tv_item_member_order_ddbh_v;
        TextView tv_item_member_order_fksj_v;
        LinearLayout ll_item_member_order_fusj_v;
        /**
         * The button's text colours as inflated, taken in the constructor before any bind greys
         * them, so the unpaid branch can put them back.
         */
        ColorStateList defaultZfztTextColors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_member_order_name = (TextView)itemView.findViewById(R.id.tv_item_member_order_name);
            btn_item_member_order_zfzt = (Button)itemView.findViewById(R.id.btn_item_member_order_zfzt);
            defaultZfztTextColors = btn_item_member_order_zfzt.getTextColors();
            iv_item_member_order_img = (ImageView)itemView.findViewById(R.id.iv_item_member_order_img);
            tv_item_member_order_gmcp_v = (TextView)itemView.findViewById(R.id.tv_item_member_order_gmcp_v);
            tv_item_member_order_xfje_v = (TextView)itemView.findViewById(R.id.tv_item_member_order_xfje_v);
            tv_item_member_order_cjsj_v = (TextView)itemView.findViewById(R.id.tv_item_member_order_cjsj_v);
            tv_item_member_order_ddbh_v = (TextView)itemView.findViewById(R.id.tv_item_member_order_ddbh_v);
            tv_item_member_order_fksj_v = (TextView)itemView.findViewById(R.id.tv_item_member_order_fksj_v);
            // Shown only for paid orders; onBindViewHolder sets its visibility on every bind.
            ll_item_member_order_fusj_v = (LinearLayout)itemView.findViewById(R.id.ll_item_member_order_fusj_v);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
            }
            // No ids are handled; returning false leaves any long press unconsumed.
            return false;
        }
    }

    /**
     * Footer holder: a progress bar and a message text, both set from footer_state in
     * onBindViewHolder.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    // 自定义的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position); // 单击的事件的处理方法，进去实现
        /**
         * Called from the whole-row long-press handler with the layout position read at press
         * time.
         */
        void onItemLongClick(View view, int position);
    }
}
