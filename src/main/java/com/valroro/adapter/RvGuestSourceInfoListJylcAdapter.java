/*
 * Shows a vertical list of process steps, each row with two time texts, a status text, a message,
 * a yes or no icon and two connector lines, followed by one footer row that reports the paging
 * state. getItemCount adds one row, getItemViewType marks the last position as the footer,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. While binding,
 * the connector lines are trimmed at the first and last entries. changeState switches the footer
 * and redraws the list, and clicks on a row's main view are caught but open nothing.
 */
package com.valroro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.GuestSourceInfoListJylcEntitys;

import java.util.List;

public class RvGuestSourceInfoListJylcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; its size is read during every bind to find the first and last
     * entries, so changes to it need a notify call to redraw the lines.
     */
    private List<GuestSourceInfoListJylcEntitys> data;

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
        // notifyDataSetChanged rebinds every visible row, so the connector lines are also worked
        // out again from the current list size.
        footer_state = state;
        notifyDataSetChanged();
    }

    public RvGuestSourceInfoListJylcAdapter(Context context, List<GuestSourceInfoListJylcEntitys> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer: 3 steps give 4 rows, with positions 0 to 2 as items and 3
        // as the footer; a null list gives zero rows.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_guest_source_info_list_jylc, parent, false);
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
            holder0.tv_item_time_d.setText(data.get(position).getTimed());
            holder0.tv_item_time_y.setText(data.get(position).getTimeY());
            holder0.tv_item_type_zt.setText(data.get(position).getWc());
            holder0.tv_item_type_msg.setText(data.get(position).getMsg());
            // Only the exact string "true" shows the yes icon; any other value, such as "TRUE" or
            // "false", shows the no icon.
            if (data.get(position).getType().equals("true")) {
                holder0.iv_item_img.setImageResource(R.mipmap.iv_type_yes);
            } else {
                holder0.iv_item_img.setImageResource(R.mipmap.iv_type_no);
            }

            // 复用的 item 先恢复连线可见
            holder0.v_item_line.setVisibility(View.VISIBLE);
            holder0.v_item_line_1.setVisibility(View.VISIBLE);
            // The last entry drops v_item_line with GONE, which also frees its layout space.
            if (position == data.size() - 1) {
                holder0.v_item_line.setVisibility(View.GONE);
            }
            // The first entry hides v_item_line_1 with INVISIBLE, which keeps its space; with 3
            // steps, row 0 hides v_item_line_1, row 2 drops v_item_line and row 1 keeps both.
            if (position == 0) {
                holder0.v_item_line_1.setVisibility(View.INVISIBLE);
            }
            // A single entry is both first and last; this check runs after the two above and turns
            // the GONE set for the last row into INVISIBLE, so both lines are hidden but still
            // take space.
            if (data.size() == 1) {
                holder0.v_item_line.setVisibility(View.INVISIBLE);
                holder0.v_item_line_1.setVisibility(View.INVISIBLE);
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
     * Holds the views of one timeline step; v_item_line and v_item_line_1 are the two connector
     * lines whose visibility onBindViewHolder sets per position.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        View v_item_line;
        View v_item_line_1;
        TextView tv_item_type_msg;
        TextView tv_item_type_zt;
        ImageView iv_item_img;
        TextView tv_item_time_y;
        TextView tv_item_time_d;

        public ItemViewHolder(View itemView) {
            super(itemView);
            v_item_line = (View) itemView.findViewById(R.id.v_item_line);
            v_item_line_1 = (View) itemView.findViewById(R.id.v_item_line_1);
            tv_item_type_msg = (TextView) itemView.findViewById(R.id.tv_item_type_msg);
            tv_item_type_zt = (TextView) itemView.findViewById(R.id.tv_item_type_zt);
            iv_item_img = (ImageView) itemView.findViewById(R.id.iv_item_img);
            tv_item_time_y = (TextView) itemView.findViewById(R.id.tv_item_time_y);
            tv_item_time_d = (TextView) itemView.findViewById(R.id.tv_item_time_d);

            // Clicks on the child with id main come to this holder, apart from the optional
            // root-view listener set in onBindViewHolder.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click on the main view matches this case and only breaks, so no screen opens from
            // a step row.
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
