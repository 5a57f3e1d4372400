/*
 * Shows the user's bank cards with a status footer as the last row, and lets taps mark cards as
 * chosen for unbinding. Rows come from data plus one footer row. onBindViewHolder draws each
 * card's short number, background image and checkbox, and shows the checkbox only when the static
 * edit flag is on. Chosen cards are kept in a static list of single-entry maps from position to
 * the card's d_value. ItemViewHolder.onClick adds or removes an entry there, and every bind reads
 * that list to restore the checkbox, so the selection lasts across rebinds and adapter instances
 * until the list is cleared or replaced.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.UntieBankCardListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 解绑银行卡
 */
public class RvUntieBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UntieBankCardListEntity.DataBean.BankListBean> data;
    static final int PULL_LOAD_MORE = 0;//上拉加载
    static final int LOADING_MORE = 1;//正在加载
    static final int NO_MORE = 2;//没有更多
    static final int INIT_MORE = 100;
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    /**
     * Starts at TYPE_FOOTER, whose value 1 equals LOADING_MORE, so the footer shows the spinner
     * until changeState is called.
     */
    int footer_state = TYPE_FOOTER;

    /**
     * The constructor never sets type, so it stays null until setType is called; nothing in this
     * adapter reads it.
     */
    private String type;

    private OnItemClickListener onItemClickListener;

    private List<Integer> mResIds;
    /**
     * Static, so every instance of this adapter shares one edit mode.
     */
    private static boolean isEdit = false;
    /**
     * Static selection shared by all instances. Each element maps one row position to that card's
     * d_value, and entries are matched by map equality.
     */
    private static List<Map<Integer, Object>> mapList = new ArrayList<>();

    public RvUntieBankCardAdapter(Context context, List<UntieBankCardListEntity.DataBean.BankListBean> data) {
        this.context = context;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Static and does not notify, so rows keep their old checkbox visibility until the caller
     * refreshes the list.
     */
    public static void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; a null list gives no rows at all.
        return data != null ? (data.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_untie_bank_card, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Holders stay recyclable here, so every piece of per-row state below is rebuilt on
            // each bind.
            itemHolder.tv_untie_bank_card.setText(data.get(position).getCardNoShort());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_banner)
                    .error(R.mipmap.iv_default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(data.get(position).getImgUrl())
                    .apply(options)
                    .into(itemHolder.iv_item_untie_bank_card_bg);

            // 回收的 holder 按本卡是否已选重置选择框与状态
            itemHolder.map = new HashMap();
            itemHolder.map.put(position, data.get(position).getD_value());
            // HashMap equality compares contents, so a fresh map equal to a stored entry counts as
            // selected. If position 2 with d_value "A" was chosen, {2="A"} is in the list, isEd
            // becomes false and the selected checkbox is drawn.
            itemHolder.isEd = !getMapList().contains(itemHolder.map);
            itemHolder.iv_untie_bank_card.setImageResource(itemHolder.isEd ? R.mipmap.checkbox_unsel : R.mipmap.checkbox_sel);

            // 编辑模式下显示选择框
            if (isEdit()) {
                itemHolder.iv_untie_bank_card.setVisibility(View.VISIBLE);
            } else {
                itemHolder.iv_untie_bank_card.setVisibility(View.GONE);
            }

            // The listener is checked at bind time, so one set later reaches only rows bound after
            // that.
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
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Footer drawing matches the state constants; unknown states leave a blank footer.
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
                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }
    }


    // Item View Holder
    class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        ImageView iv_item_untie_bank_card_bg;
        ImageView iv_untie_bank_card;
        TextView tv_untie_bank_card;
        /**
         * isEd is true while the bound card is not chosen; map holds that card's position and
         * value. Both are reset from the selection list each time a card is bound.
         */
        boolean isEd = true;
        /**
         * Raw map, created in onBindViewHolder for the bound position and reused by onClick.
         */
        HashMap map = new HashMap();

        public ItemViewHolder(View view) {
            super(view);

            tv_untie_bank_card = view.findViewById(R.id.tv_untie_bank_card);
            iv_untie_bank_card = view.findViewById(R.id.iv_untie_bank_card);
            iv_item_untie_bank_card_bg = view.findViewById(R.id.iv_item_untie_bank_card_bg);


            // Only the main child toggles selection. Whole-row clicks go to OnItemClickListener if
            // one was set.
            View main = view.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    // Guards against holders with no adapter position, which cannot index data.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Toggles by the holder's own isEd flag, so the picture, the flag and the
                    // shared list change together.
                    if (isEd) {
                        iv_untie_bank_card.setImageResource(R.mipmap.checkbox_sel);
                        isEd = false;
                        // 记录所选卡片的position
                        map.put(getAdapterPosition(), data.get(getAdapterPosition()).getD_value());
                        // The same map object is stored, so later toggles on this holder change
                        // the stored entry too.
                        getMapList().add(map);

                    } else {
                        iv_untie_bank_card.setImageResource(R.mipmap.checkbox_unsel);
                        isEd = true;
                        map.put(getAdapterPosition(), data.get(getAdapterPosition()).getD_value());
                        // remove uses equals and drops only the first map equal to this one.
                        getMapList().remove(map);
                    }

                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
            }
            return false;
        }
    }

    /**
     * Static access lets other screens read the chosen cards without an adapter reference.
     */
    public static List<Map<Integer, Object>> getMapList() {
        return mapList;
    }

    /**
     * Although this is an instance method, it replaces the static list for every instance.
     */
    public void setMapList(List<Map<Integer, Object>> mapList) {
        this.mapList = mapList;
    }

    // Foot View Holder
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
