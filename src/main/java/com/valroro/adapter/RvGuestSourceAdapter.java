/*
 * Shows a list of customer entries followed by one footer row that reports the paging state.
 * getItemCount adds one row to the data size, getItemViewType marks the last position as the
 * footer, and onCreateViewHolder and onBindViewHolder build and fill a row of each type. The host
 * calls changeState to switch the footer's text and spinner, which redraws the whole list. Tapping
 * a row's main view opens GuestSourceListActivity with that customer's id. An optional
 * OnItemClickListener, if set before binding, gets clicks and long presses on the row's root view.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.CustomerPreparationEntity;
import com.valroro.view.activity.GuestSourceListActivity;

import java.util.List;

public class RvGuestSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list show only
     * after a notify call; a null list gives zero rows, with no footer either.
     */
    private List<CustomerPreparationEntity.CustomerListBean> data;

    /**
     * 上拉加载 0
     * 加载底部显示中 1
     * 无更多 2
     * 初次进入 100
     */
    static final int PULL_LOAD_MORE = 0, LOADING_MORE = 1, NO_MORE = 2, INIT_MORE = 100;
    /**
     * Starts as LOADING_MORE, so until changeState is first called the footer shows the spinner
     * and the loading text; any value other than the four constants above is drawn with a blank
     * message and no spinner.
     */
    int footer_state = LOADING_MORE;

    /**
     * 底部
     */
    static final int TYPE_ITEM = 0;
    /**
     * Only the last position gets the footer type; every other position gets TYPE_ITEM.
     */
    static final int TYPE_FOOTER = 1;

    private List<Integer> mResIds;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 改变 FooterView 的样式
     */
    public void changeState(int state) {
        // notifyDataSetChanged rebinds every visible row, not only the footer, so it also shows
        // any change already made to the data list.
        footer_state = state;
        notifyDataSetChanged();
    }

    public RvGuestSourceAdapter(Context context, List<CustomerPreparationEntity.CustomerListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: 5 customers give 6 rows, with positions 0 to 4 as items and
        // 5 as the footer; an empty list gives 1 row, the footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一行为 footer
        if (position + 1 == getItemCount()) {
            // With 6 rows, position 5 gives 5 + 1 == 6 and is the footer, so every item position
            // equals its index in data.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_ITEM) {
            // attachToRoot is false because RecyclerView adds the view itself, while passing
            // parent still applies the XML layout params; each new view goes through
            // ScreenAdapterTools before the holder looks up its children.
            view = LayoutInflater.from(context).inflate(R.layout.item_guest_source_list, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new FootViewHolder(view);
        } else {
            // getItemViewType returns only the two types above, so this adapter's own types never
            // reach this branch.
            holder = null;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder holder0 = (ItemViewHolder) holder;
            // position indexes data directly, which holds because the footer comes after all
            // items.
            holder0.tv_g_s_name.setText(data.get(position).getCustomer_name());
            holder0.tv_g_s_jy_v.setText(data.get(position).getProjectCount());
            holder0.tv_g_s_yj_v.setText(data.get(position).getProjectAmount());
            // The brand label shows only for a non-null, non-empty name, since TextUtils.isEmpty
            // counts null as empty; the else branch still writes the text, so a recycled row drops
            // the previous brand.
            if (!TextUtils.isEmpty(data.get(position).getBrand_name())){
                holder0.tv_g_s_pp.setText(data.get(position).getBrand_name());
                holder0.tv_g_s_pp.setVisibility(View.VISIBLE);
            }else {
                holder0.tv_g_s_pp.setText(data.get(position).getBrand_name());
                holder0.tv_g_s_pp.setVisibility(View.GONE);
            }
            // The listener is read at bind time, so rows bound before setOnItemClickListener get
            // no root-view listener until they are bound again.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not captured at bind, so it
                        // follows rows that moved after binding.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            final FootViewHolder holder0 = (FootViewHolder) holder;
            // Each state sets both spinner visibility and message, so a reused footer holder never
            // keeps the look of an earlier state.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    holder0.progressBar.setVisibility(View.GONE);
                    holder0.tv_msg.setText("上拉加载");
                    holder0.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    holder0.progressBar.setVisibility(View.VISIBLE);
                    holder0.tv_msg.setText("努力加载中");
                    holder0.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    holder0.progressBar.setVisibility(View.GONE);
                    holder0.tv_msg.setText("暂无更多内容喽！");
                    // NO_MORE uses the font_gray colour resource, while the two states above use a
                    // fixed near-black colour.
                    holder0.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                // INIT_MORE hides the spinner and clears the text but leaves the text colour of
                // the previous state.
                case INIT_MORE:
                    holder0.progressBar.setVisibility(View.GONE);
                    holder0.tv_msg.setText("");
                    break;
                default:
                    holder0.progressBar.setVisibility(View.GONE);
                    holder0.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Non-static so it can read the adapter's context and data.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        TextView tv_g_s_name;
        TextView tv_g_s_pp;
        TextView tv_g_s_jy_v;
        TextView tv_g_s_yj_v;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_g_s_name = (TextView) itemView.findViewById(R.id.tv_g_s_name);
            tv_g_s_pp = (TextView) itemView.findViewById(R.id.tv_g_s_pp);
            tv_g_s_jy_v = (TextView) itemView.findViewById(R.id.tv_g_s_jy_v);
            tv_g_s_yj_v = (TextView) itemView.findViewById(R.id.tv_g_s_yj_v);

            // Clicks on the child with id main are handled by this holder itself, apart from the
            // optional root-view listener set in onBindViewHolder.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    // getAdapterPosition returns NO_POSITION while the row is being removed or the
                    // data changed before the next layout; the click is dropped then, so data.get
                    // is never called with it.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent=new Intent(context, GuestSourceListActivity.class);
                    // The opened screen gets the customer's id under the key "customerId".
                    intent.putExtra("customerId",data.get(position).getId());
                    context.startActivity(intent);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    break;
            }
            // The long press on the main view matches a case that does nothing and is left
            // unconsumed.
            return false;
        }
    }

    /**
     * Static because it reads nothing from the adapter; it only holds the spinner and message
     * views that onBindViewHolder sets per footer state.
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

}
