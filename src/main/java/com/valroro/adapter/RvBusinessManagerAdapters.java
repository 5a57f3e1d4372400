/*
 * Shows BusinessmanagerEntitysss records in a RecyclerView, followed by one footer row that
 * reports the load-more state. The last position is always the footer, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills either a record row or the footer. The status
 * label text and color are chosen here from each record's type code, not read from the record.
 * changeState sets the footer mode and rebinds every row. Tapping a row's main view opens
 * BusinessManagerDetailsActivity without any extras, and an optional OnItemClickListener gets
 * whole-row taps and long presses.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.BusinessmanagerEntitysss;
import com.valroro.view.activity.BusinessManagerDetailsActivity;

import java.util.List;

public class RvBusinessManagerAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Starts at 1, the LOADING_MORE value, so until changeState is called the footer shows the
     * spinner and the loading message.
     */
    int footer_state = 1;


    //上拉加载更多
    static final int PULL_LOAD_MORE = 0;
    //正在加载中
    static final int LOADING_MORE = 1;
    //加载没有更多了
    static final int NO_MORE = 2;
    //初始化
    static final int INIT_MORE = 100;


    private Context context;
    /**
     * Kept as the caller's own list; each count and bind reads it live, so after the caller
     * changes it the adapter has to be notified.
     */
    private List<BusinessmanagerEntitysss> data;
    private List<Integer> mResIds;

    private OnItemClickListener onItemClickListener;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RvBusinessManagerAdapters(Context context, List<BusinessmanagerEntitysss> data) {

        this.context = context;
        this.data = data;

    }


    /**
     * Any int is stored and every row is rebound through notifyDataSetChanged; only 0, 1 and 2
     * have their own footer look, and the rest fall to the blank default.
     */
    public void changeState(int state) {
        this.footer_state = state;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer: 5 records give 6 rows with the footer at position 5, an
        // empty list gives just the footer, and a null list gives 0 rows.
        return null != data ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // With 6 rows, only position 5 satisfies 5+1 == 6 and becomes TYPE_FOOTER, so every item
        // position maps to a valid list index.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Returned as null if viewType is neither TYPE_ITEM nor TYPE_FOOTER; each inflated view
        // passes through ScreenAdapterTools first.
        RecyclerView.ViewHolder holder = null;

        if (TYPE_ITEM == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_business_manager_type, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new ItemViewHolder(view);
        } else if (TYPE_FOOTER == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Record rows read data at the same position, which holds because the footer always sits
        // after the last record.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.tv_item_b_m_name_v.setText(data.get(position).getName());
            itemHolder.tv_item_b_m_lxfs_v.setText(data.get(position).getLxfs());
            itemHolder.tv_item_b_m_bbr_v.setText(data.get(position).getBbr());
            itemHolder.tv_item_b_m_bbsj_v.setText(data.get(position).getBbsj());


            // Codes 0 and 1 show the appointment-time row and 2 to 5 hide it; each case also sets
            // the label to its own fixed text, red for 0 to 4; a code outside 0 to 5 sets neither
            // text, color nor visibility, so a recycled row keeps its old values.
            switch (data.get(position).getType()) {

                case "0":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.VISIBLE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getYjdfsj());
                    itemHolder.tv_item_b_m_type.setText("待审核");
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "1":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.VISIBLE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getYjdfsj());
                    itemHolder.tv_item_b_m_type.setText("待到访");
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "2":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getYjdfsj());
                    itemHolder.tv_item_b_m_type.setText("待认购");
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "3":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getYjdfsj());
                    itemHolder.tv_item_b_m_type.setText("待签约");
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;

                case "4":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getYjdfsj());
                    itemHolder.tv_item_b_m_type.setText("待结佣");
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;

                case "5":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getYjdfsj());
                    itemHolder.tv_item_b_m_type.setText("完成");
                    // Code 5 is the only case that uses tv_yzm instead of red.
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    break;

            }

            // Installed only if a listener is set before binding; these sit on the row's root
            // view, separate from the main-view handlers in ItemViewHolder.
            if (null != onItemClickListener) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Layout position is taken at tap time, so it matches where the row is now
                        // drawn rather than where it was bound.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        return false;
                    }
                });

            }

        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer's spinner, message and text color follow footer_state.
            switch (footer_state) {
                case PULL_LOAD_MORE://上拉加载
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE://正在加载中...
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);//显示圆圈
                    footViewHolder.tv_msg.setText("努力加载中");//显示文字
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE://没有更多了
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                // Covers INIT_MORE and unknown modes: the spinner is hidden, the message is
                // emptied and the previous text color stays.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Needs no adapter state, so it is static and just holds the footer's two child views.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        //上拉加载更多
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Inner class so that its click handler can reach the adapter's context; child views are
     * looked up once per holder when it is created.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_item_b_m_name_v;
        TextView tv_item_b_m_lxfs_v;
        TextView tv_item_b_m_bbr_v;
        TextView tv_item_b_m_bbsj_v;
        TextView tv_item_b_m_yjdfsj_v;
        TextView tv_item_b_m_type;

        RelativeLayout rl_item_b_m_yjdfsj_all;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_b_m_name_v = (TextView) itemView.findViewById(R.id.tv_item_b_m_name_v);
            rl_item_b_m_yjdfsj_all = (RelativeLayout) itemView.findViewById(R.id.rl_item_b_m_yjdfsj_all);
            tv_item_b_m_lxfs_v = (TextView) itemView.findViewById(R.id.tv_item_b_m_lxfs_v);
            tv_item_b_m_bbr_v = (TextView) itemView.findViewById(R.id.tv_item_b_m_bbr_v);
            tv_item_b_m_bbsj_v = (TextView) itemView.findViewById(R.id.tv_item_b_m_bbsj_v);
            tv_item_b_m_yjdfsj_v = (TextView) itemView.findViewById(R.id.tv_item_b_m_yjdfsj_v);
            tv_item_b_m_type = (TextView) itemView.findViewById(R.id.tv_item_b_m_type);

            View view = itemView.findViewById(R.id.main);
            // The holder listens on the main child view itself, independent of any registered
            // OnItemClickListener.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.main:

                    // Opens the details screen with no extras, so this path never reads the
                    // adapter position or the data list.
                    Intent intent = new Intent(context, BusinessManagerDetailsActivity.class);
                    context.startActivity(intent);

                    break;

                default:
                    break;
            }

        }

        @Override
        public boolean onLongClick(View v) {

            switch (v.getId()) {

                case R.id.main:

                    break;

                default:
                    break;
            }

            // Long presses on the main view do nothing, and returning false leaves the event
            // unconsumed.
            return false;
        }
    }

    /**
     * Receives taps and long presses on a whole row together with that row's layout position at
     * the time of the gesture.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }
}
