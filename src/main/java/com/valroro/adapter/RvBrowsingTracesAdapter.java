/*
 * Shows browsing-trace records in a RecyclerView, one row per record, followed by a single footer
 * row that shows paging status. getItemCount reserves the extra slot and getItemViewType marks it
 * as the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder writes
 * either the record's user name and phone, view count and last view time, or the footer for the
 * current footer_state. Callers switch the footer through changeState, which rebinds every row.
 * They may also register an OnItemClickListener that receives taps and long presses with the row
 * position.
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

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.BrowsingTracesEntity;

import java.util.List;

public class RvBrowsingTracesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer state, starting at TYPE_FOOTER (1), which equals LOADING_MORE, so the footer shows
     * the loading look until changeState is called.
     */
    int footer_state = TYPE_FOOTER;
    private Context context;
    private String type;
    private OnItemClickListener onItemClickListener;
    /**
     * 加载状态
     */
    static final int PULL_LOAD_MORE = 0, LOADING_MORE = 1, NO_MORE = 2, INIT_MORE = 100;
    private List<Integer> mResIds;
    /**
     * View types from getItemViewType; the footer type is used only for the slot after the last
     * record.
     */
    static final int TYPE_ITEM = 0;  //普通Item View
    static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * Records are read by index while binding; the adapter keeps the caller's list, so the
     * RecyclerView must be told about any change to it.
     */
    private List<BrowsingTracesEntity.ListBean> data;
    private String managerType = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RvBrowsingTracesAdapter(Context context, List<BrowsingTracesEntity.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 更新状态
     */
    public void changeState(int state) {
        this.footer_state = state;
        // Rebinds every row, and the footer picks up the new state when it is bound again.
        notifyDataSetChanged();
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        // Two records give 3 slots, the last one being the footer; an empty list shows only the
        // footer, and a null list shows nothing.
        return data != null ? data.size() + 1 : 0;
    }


    /**
     * 判断item是普通布局还是加载提示布局
     */
    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer: with a count of 3, position 2 gives 2 + 1 == 3, and
        // positions 0 and 1 are records.
        if ((position + 1) == getItemCount()) {
            //最后一个item设置为FootView
            return TYPE_FOOTER;
        } else {
            //其他的为普通Item View
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            //普通Item View
            View view = LayoutInflater.from(context).inflate(R.layout.item_browsing_traces, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //底部FootView
            //底部上拉view
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new FootViewHolder(view);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each record fills three texts: name and phone joined by a space, the view count inside
        // "共查看N次" (a count of 5 becomes 共查看5次), and the last view time after a fixed label.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tv_item_browsing_traces_name_phone.setText(data.get(position).getUserName() + " " + data.get(position).getPhone());
            ((ItemViewHolder) holder).tv_item_browsing_traces_count.setText("共查看" + data.get(position).getNumber() + "次");
            ((ItemViewHolder) holder).tv_item_browsing_traces_name_last_time.setText("最后一次查看时间：" + data.get(position).getUpdateTime());
            // Listeners are attached only when a callback is set, and again on each bind,
            // replacing the earlier ones on a recycled view.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because the position captured at
                        // bind time can be stale after rows move.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so other long-press
                        // handling on the view still runs.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            // Each case sets both the progress bar and the text, because a reused footer holder
            // may still show an earlier state.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FootViewHolder) holder).tv_msg.setText("上拉加载");
                    ((FootViewHolder) holder).tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).tv_msg.setText("努力加载中");
                    ((FootViewHolder) holder).tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FootViewHolder) holder).tv_msg.setText("暂无更多内容喽！");
                    ((FootViewHolder) holder).tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                // INIT_MORE (100) and any unmatched value come here: no progress bar and an empty
                // message, with the colour left unchanged.
                default:
                    ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FootViewHolder) holder).tv_msg.setText("");
                    break;
            }

        }
    }

    /**
     * Static because it needs no adapter state; it holds only the footer's progress bar and
     * message view.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Holds the three text views of a record row, looked up once when the holder is created so
     * that each bind only sets text.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_item_browsing_traces_name_phone;
        TextView tv_item_browsing_traces_count;
        TextView tv_item_browsing_traces_name_last_time;


        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_browsing_traces_name_phone = itemView.findViewById(R.id.tv_item_browsing_traces_name_phone);
            tv_item_browsing_traces_count = itemView.findViewById(R.id.tv_item_browsing_traces_count);
            tv_item_browsing_traces_name_last_time = itemView.findViewById(R.id.tv_item_browsing_traces_name_last_time);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    break;
            }
            return false;
        }
    }


    /**
     * Callback for row taps and long presses; position is the layout position when the event
     * fires.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
