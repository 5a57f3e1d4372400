/*
 * Lists a customer's orders, each row with project name, manager, type and a progress bar,
 * followed by one footer row that reports the paging state. getItemCount adds one row,
 * getItemViewType marks the last position as the footer, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. Each order's end flag picks the bar's drawable and its
 * last order status picks how full the bar is. changeState switches the footer and redraws the
 * list, and tapping a row's main view opens GuestSourceListInfoActivity with the order's end flag,
 * order number and project type.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.GuestSourceInfoListEntity;
import com.valroro.view.activity.GuestSourceListInfoActivity;

import java.util.List;

public class RvGuestSourceInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list show only
     * after a notify call; a null list gives zero rows, with no footer either.
     */
    private List<GuestSourceInfoListEntity.CustomerOrdersBean> data;

    /**
     * 上拉加载 0
     * 加载底部显示中 1
     * 无更多 2
     * 初次进入 100
     */
    static final int PULL_LOAD_MORE = 0, LOADING_MORE = 1, NO_MORE = 2, INIT_MORE = 100;
    /**
     * Starts as LOADING_MORE, so until changeState is first called the footer shows the spinner
     * and the loading text; any value other than the four constants above gets a blank message and
     * no spinner.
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

    public RvGuestSourceInfoListAdapter(Context context, List<GuestSourceInfoListEntity.CustomerOrdersBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: 3 orders give 4 rows, with positions 0 to 2 as items and 3
        // as the footer; an empty list gives the footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一行为 footer
        if (position + 1 == getItemCount()) {
            // With 4 rows, position 3 gives 3 + 1 == 4 and is the footer, so every item position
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
            view = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list, parent, false);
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
            holder0.tv_g_s_i_name_v.setText(data.get(position).getProject_name());
            holder0.tv_g_s_i_xmjl_v.setText(data.get(position).getProject_manager());
            holder0.tv_g_s_i_xqlx_v.setText(data.get(position).getProject_type_name());
            // An end flag of exactly "0" picks the yzm drawable and any other value picks the red
            // one; each bind sets one of the two, so a recycled row never keeps the old drawable.
            if (data.get(position).getIsEnd().equals("0")){
                holder0.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.layer_list_progress_drawable_yzm));
            }else {
                holder0.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.layer_list_progress_drawable_red));
            }
            // Status strings "1" to "7" map to fill levels 0, 7, 25, 43, 60, 78 and 100; with the
            // ProgressBar default maximum of 100, status "4" shows the bar 43% full. A string
            // matching no case sets nothing, so the bar keeps whatever progress it held before.
            switch (data.get(position).getLastOrderStatus()) {
                case "1":
                    holder0.progressBar.setProgress(0);
                    break;
                case "2":
                    holder0.progressBar.setProgress(7);
                    break;
                case "3":
                    holder0.progressBar.setProgress(25);
                    break;
                case "4":
                    holder0.progressBar.setProgress(43);
                    break;
                case "5":
                    holder0.progressBar.setProgress(60);
                    break;
                case "6":
                    holder0.progressBar.setProgress(78);
                    break;
                case "7":
                    holder0.progressBar.setProgress(100);
                    break;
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
     * Non-static so it can read the adapter's context and data; progressBar here is the row's
     * order progress, not the footer's spinner.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        ProgressBar progressBar;
        LinearLayout ll_g_s_i_xq;
        TextView tv_g_s_i_name_v;
        TextView tv_g_s_i_xmjl_v;
        TextView tv_g_s_i_xqlx_v;

        public ItemViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            ll_g_s_i_xq = (LinearLayout) itemView.findViewById(R.id.ll_g_s_i_xq);
            tv_g_s_i_name_v = (TextView) itemView.findViewById(R.id.tv_g_s_i_name_v);
            tv_g_s_i_xmjl_v = (TextView) itemView.findViewById(R.id.tv_g_s_i_xmjl_v);
            tv_g_s_i_xqlx_v = (TextView) itemView.findViewById(R.id.tv_g_s_i_xqlx_v);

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
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent = new Intent(context, GuestSourceListInfoActivity.class);
                    // "type" carries the end flag, the same value that picked the bar's drawable,
                    // and the two extras after it carry the order number and the project type.
                    intent.putExtra("type", data.get(getAdapterPosition()).getIsEnd());
                    intent.putExtra("orderNo", data.get(getAdapterPosition()).getOrder_no());
                    intent.putExtra("projectType", data.get(getAdapterPosition()).getProject_type());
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
     * views set per footer state.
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
