/*
 * Shows a list of release entries in a RecyclerView followed by one footer row that reports a
 * load-more state. getItemCount adds one row for the footer, getItemViewType treats the last
 * position as the footer, and onBindViewHolder fills item rows with type, time, name and status
 * text. It also sets the status colour and the visibility of a reasons block from the entry's
 * status id and type. changeState swaps the footer state and redraws all rows, and optional row
 * click and long-click callbacks report the layout position at the time of the event.
 */
package com.valroro.adapter;

import android.content.Context;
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
import com.valroro.model.entity.MyReleaseEntity;

import java.util.List;

public class RvMyReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types chosen by getItemViewType: every position except the last is TYPE_ITEM.
     */
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * Footer states for the switch in onBindViewHolder; INIT_MORE shares the default branch, which
     * hides the spinner and clears the text.
     */
    static final int PULL_LOAD_MORE = 0; // 上拉可以加载更多
    static final int LOADING_MORE = 1;// 正在加载中
    static final int INIT_MORE = 100; //初始化更多view
    static final int NO_MORE = 2; //无更多数据
    /**
     * Begins at 1 (LOADING_MORE), showing the spinner and loading text until changeState is
     * called.
     */
    int footer_state = 1;
    private Context context;
    private List<MyReleaseEntity.MyPushBean> data;

    /**
     * Stores the caller's list reference; a null list gives zero rows, not even a footer.
     */
    public RvMyReleaseAdapter(Context context, List<MyReleaseEntity.MyPushBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * notifyDataSetChanged rebinds every row, though only the footer depends on this state.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Entries plus one footer: 3 entries give 4 rows, with the footer at position 3.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        //判断，最后一个item就是底部加载更多
        if (position + 1 == getItemCount()) {
            // Only the last position matches: for 3 entries, 3 + 1 == 4; an empty list makes
            // position 0 the footer.
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_my_release_list, parent, false);
            // loadView runs on the inflated layout before ItemViewHolder looks up its children.
            ScreenAdapterTools.getInstance().loadView(v);
            ItemViewHolder ivh = new ItemViewHolder(v);
            return ivh;
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(v);
            FootViewHolder fvh = new FootViewHolder(v);
            return fvh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RvMyReleaseAdapter.ItemViewHolder) {

            ((ItemViewHolder) holder).tv_my_release_lx.setText(data.get(position).getType());
            ((ItemViewHolder) holder).tv_my_release_time.setText(data.get(position).getCreate_time());
            ((ItemViewHolder) holder).tv_my_release_name.setText(data.get(position).getP_name());
            ((ItemViewHolder) holder).tv_my_release_type.setText(data.get(position).getP_status());

            // A status id of "1" always uses the tv_yzm colour and hides the reasons block; the
            // status id, and in the else branch the type, must be non-null because equals is
            // called on them.
            if (data.get(position).getP_status_id().equals("1")) {
                ((ItemViewHolder) holder).tv_my_release_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                ((ItemViewHolder) holder).ll_my_release_sb.setVisibility(View.GONE);
            } else {
                // For other status ids the branch depends on getType: "3" shows the reasons in
                // red; "2" and any other type hide them.
                if (data.get(position).getType().equals("3")) {
                    ((ItemViewHolder) holder).tv_my_release_type.setTextColor(context.getResources().getColor(R.color.red));
                    ((ItemViewHolder) holder).ll_my_release_sb.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_my_release_sb.setText(data.get(position).getReasons());
                } else if (data.get(position).getType().equals("2")) {
                    ((ItemViewHolder) holder).tv_my_release_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    ((ItemViewHolder) holder).ll_my_release_sb.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tv_my_release_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    ((ItemViewHolder) holder).ll_my_release_sb.setVisibility(View.GONE);
                }
            }

            // Listeners go on itemView and only when a listener was set before this bind;
            // getLayoutPosition is read at click time, so a row that has moved reports its current
            // position.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // false leaves the long press unconsumed.
                        return false;
                    }
                });
            }

        } else if (holder instanceof RvMyReleaseAdapter.FootViewHolder) {
            // Footer text and spinner follow the state: e.g. after changeState(NO_MORE) the
            // spinner is gone and the no-more text shows in the font_gray resource colour.
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    ((RvMyReleaseAdapter.FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setText("上拉加载");
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    ((RvMyReleaseAdapter.FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setText("努力加载中");
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    ((RvMyReleaseAdapter.FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setText("暂无更多内容喽！");
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                case INIT_MORE:
                default:
                    ((RvMyReleaseAdapter.FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((RvMyReleaseAdapter.FootViewHolder) holder).tv_msg.setText("");
                    break;
            }
        }
    }


    /**
     * Footer holder with the spinner and message view from item_foot.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Item holder caching the row's text views and the ll_my_release_sb reasons layout.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_my_release_type;
        TextView tv_my_release_lx;
        TextView tv_my_release_time;
        TextView tv_my_release_name;
        LinearLayout ll_my_release_sb;
        TextView tv_my_release_sb;

        public ItemViewHolder(View v) {
            super(v);

            tv_my_release_type = (TextView) v.findViewById(R.id.tv_my_release_type);
            tv_my_release_lx = (TextView) v.findViewById(R.id.tv_my_release_lx);
            tv_my_release_time = (TextView) v.findViewById(R.id.tv_my_release_time);
            tv_my_release_name = (TextView) v.findViewById(R.id.tv_my_release_name);
            // No cast is needed here, since findViewById's generic return type is inferred from
            // the field.
            ll_my_release_sb =  v.findViewById(R.id.ll_my_release_sb);
            tv_my_release_sb = (TextView)v.findViewById(R.id.tv_my_release_sb);

            View main = (View) v.findViewById(R.id.main);
            // main gets both listeners, but onClick only breaks and onLongClick returns false for
            // it; row clicks reach callers through the listener set in onBindViewHolder.
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    break;
            }
            // false lets the long press pass on unconsumed.
            return false;
        }
    }

    /**
     * Optional; when null, onBindViewHolder attaches no row listeners.
     */
    private RvMyReleaseAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvMyReleaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * pos is the layout position read when the click or long click happens.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }
}
