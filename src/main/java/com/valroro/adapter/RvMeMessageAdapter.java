/*
 * Binds a list of message entries to a RecyclerView, with one extra footer row after the last
 * entry that shows the paging state. getItemCount adds the footer, getItemViewType marks the last
 * position as the footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills either a message row or the footer from footer_state. The owner changes the footer through
 * changeState and gets taps through three listener interfaces: whole-row click and long press, a
 * tap on a row's main area, and a tap on its delete view. A delete tap also removes the entry from
 * the list given to the constructor, which the adapter keeps, not a copy.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.valroro.model.entity.MeMessageEntity;

import java.util.List;

public class RvMeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's own list: rows read it by position on every bind, and a delete tap removes from
     * it.
     */
    private List<MeMessageEntity.SelectPushListBean> data;
    //底部view
    static final int TYPE_ITEM = 0;
    /**
     * Footer view type; with TYPE_ITEM at 0, getItemViewType returns only these two values.
     */
    static final int TYPE_FOOTER = 1;
    /**
     * Footer states read by onBindViewHolder: 0, 1 and 2 each have their own label, while
     * INIT_MORE (100) or any other value falls to the default branch, which hides the progress bar
     * and clears the text.
     */
    static final int PULL_LOAD_MORE = 0;
    static final int INIT_MORE = 100;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;
    //默认加载中
    int footer_state = LOADING_MORE;
    private List<Integer> mResIds;

    public RvMeMessageAdapter(Context context,List<MeMessageEntity.SelectPushListBean> data) {
        this.context = context;
        this.data=data;
    }

    /**
     * Saves the state and rebinds every row, footer included, so the footer changes at once; e.g.
     * changeState(NO_MORE) hides the progress bar and shows the grey end text.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();

    }
    /**
     * Optional; while null, onBindViewHolder sets no whole-row click or long-press handler.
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
        // Null data gives 0 rows and no footer; otherwise one row per entry plus the footer, e.g.
        // 3 messages give 4 rows and an empty list gives the footer alone.
        int begin = data != null ? data.size() + 1 : 0;
        return begin;
    }

    // 判断当前item是否到了底部
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 messages the count is 4, so position 3 is the
        // footer and positions 0 to 2 are messages.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_me_message_list, parent, false);
            // Each new row view goes through ScreenAdapterTools once, when its holder is created,
            // not on every bind.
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
        // Not reached here, since getItemViewType returns only TYPE_ITEM or TYPE_FOOTER.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // A message row's position is also its index in data, because the footer always comes
            // after the last entry.
            holderItem.tv_item_me_msg_title.setText(data.get(position).getTitle());
            holderItem.tv_item_me_msg_name.setText(data.get(position).getSend_name());
            holderItem.tv_item_me_msg_time.setText(data.get(position).getPublicTime());
            holderItem.tv_item_me_msg_msg.setText(data.get(position).getContent());
            // A Send value of "0" shows the iv_item_me_msg_wd icon and puts back the title colours
            // saved by the holder; any other value hides the icon.
            if (data.get(position).getSend().equals("0")){
                holderItem.iv_item_me_msg_wd.setVisibility(View.VISIBLE);
                holderItem.tv_item_me_msg_title.setTextColor(holderItem.titleColors);
            }else {
                holderItem.iv_item_me_msg_wd.setVisibility(View.GONE);
                // The grey title colour is set here; the other branch restores the title's
                // original colour, so a recycled holder does not keep the grey.
                holderItem.tv_item_me_msg_title.setTextColor(context.getResources().getColor(R.color.font_gray));
            }
            // These handlers are set again on each bind, replacing the ones left from the holder's
            // previous row.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than taken from the bound position, so it
                        // follows the row's place after later inserts or removals.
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
        TextView tv_item_me_msg_msg;
        TextView tv_item_me_msg_title;
        TextView tv_item_me_msg_name;
        TextView tv_item_me_msg_time;
        ImageView iv_item_me_msg_wd;
        /**
         * The title's colours as inflated from the layout, taken before any bind changes them, so
         * onBindViewHolder can restore them.
         */
        ColorStateList titleColors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_me_msg_title = (TextView)itemView.findViewById(R.id.tv_item_me_msg_title);
            titleColors = tv_item_me_msg_title.getTextColors();
            tv_item_me_msg_name = (TextView)itemView.findViewById(R.id.tv_item_me_msg_name);
            tv_item_me_msg_time = (TextView)itemView.findViewById(R.id.tv_item_me_msg_time);
            tv_item_me_msg_msg = (TextView)itemView.findViewById(R.id.tv_item_me_msg_msg);
            iv_item_me_msg_wd = (ImageView)itemView.findViewById(R.id.iv_item_me_msg_wd);

            // The main area takes click and long press, the delete view takes click, and all of
            // them route to this holder's handlers by view id.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
            View deleteView = itemView.findViewById(R.id.delete);
            deleteView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    // NO_POSITION means the holder is no longer tied to a data entry, e.g. just
                    // removed, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    onItemChrldListner.onCall(v,getAdapterPosition());
                    break;
                case R.id.delete:
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    // The delete callback runs before the entry is removed, so at that moment data
                    // still holds the entry at the given position.
                    onItemChrldDelListner.onCall(v,getAdapterPosition());
                    int adapterPosition = getAdapterPosition();
                    // Removing and then notifying only that position shifts the rows below and the
                    // footer up: with 3 entries, deleting index 1 leaves 2, the count drops to 3
                    // and the footer moves to position 2.
                    data.remove(adapterPosition);//移除数据
                    notifyItemRemoved(adapterPosition);//刷新被删除的地方
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // No ids are handled; returning false leaves the long press on the main area
            // unconsumed.
            switch (v.getId()) {
            }
            return false;
        }
    }
    /**
     * Receives taps on a row's main area together with the adapter position.
     */
    private OnItemChrldListner onItemChrldListner;
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }
    public interface OnItemChrldListner{
        void onCall(View view,int position);
    }
    /**
     * Receives taps on a row's delete view, before the adapter removes that entry.
     */
    private OnItemChrldDelListner onItemChrldDelListner;
    public void setOnItemChrldDelListner(OnItemChrldDelListner onItemChrldDelListner) {
        this.onItemChrldDelListner = onItemChrldDelListner;
    }
    public interface OnItemChrldDelListner{
        void onCall(View view,int position);
    }
    /**
     * Footer holder: a progress bar and a message text, both set by the footer_state switch in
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
