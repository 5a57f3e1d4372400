/*
 * Shows balance entries in a RecyclerView followed by one footer row. getItemCount adds one to the
 * data size, and getItemViewType marks the last position as the footer. onCreateViewHolder and
 * onBindViewHolder then choose the layout and holder by that type. The footer's progress bar and
 * message follow footer_state, which callers set through changeState as loading starts, finishes
 * or runs out.
 */
package com.valroro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valroro.R;
import com.valroro.model.entity.YemxEntity;

import java.util.List;

/**
 * @describe 余额明细: one row an entry of the balance (what it was, when, the amount), plus a
 * trailing footer row whose text follows changeState.
 */
public class RvBalanceYemxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<YemxEntity.DetailBean> data;
    static final int PULL_LOAD_MORE = 0;//上拉加载
    static final int LOADING_MORE = 1;//正在加载
    static final int NO_MORE = 2;//没有更多
    /**
     * Shares the value 0 with PULL_LOAD_MORE, but view types are only compared with view types and
     * footer states with footer states, so the overlap does no harm.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    /**
     * Any value other than the three named states shows an empty footer.
     */
    int footer_state = LOADING_MORE;

    public RvBalanceYemxAdapter(Context context, List<YemxEntity.DetailBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the footer, so the new footer text
     * appears; the data list itself is left as it is.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer. An empty list gives only the
        // footer, and 3 entries give 4 rows at positions 0 to 3.
        return data != null ? (data.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (position 3 of 4 rows); every earlier position is a
        // valid index into data.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_balance_yemx, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions map straight to data indexes because the footer always comes after them.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The list is read at bind time, so entries the caller appends show up once a notify
            // call rebinds the rows.
            itemHolder.tv_item_balance_yemx_title.setText(data.get(position).getDescription());
            itemHolder.tv_item_balance_yemx_time.setText(data.get(position).getCreateTime());
            itemHolder.tv_item_balance_yemx_money.setText(data.get(position).getMoney());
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
                    // NO_MORE takes its colour from the font_gray resource instead of the fixed
                    // colour the other two states set.
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                // An unknown state hides the progress bar and clears the message but leaves the
                // text colour as the previous state set it on this recycled holder.
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Looks up its three text views once, when it is created, so rebinding a recycled row needs no
     * findViewById.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_balance_yemx_title;
        TextView tv_item_balance_yemx_time;
        TextView tv_item_balance_yemx_money;

        public ItemViewHolder(View view) {
            super(view);
            tv_item_balance_yemx_title = view.findViewById(R.id.tv_item_balance_yemx_title);
            tv_item_balance_yemx_time = view.findViewById(R.id.tv_item_balance_yemx_time);
            tv_item_balance_yemx_money = view.findViewById(R.id.tv_item_balance_yemx_money);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }
}
