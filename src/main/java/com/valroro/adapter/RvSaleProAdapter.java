/*
 * Shows a project list with a status footer as its last row, and opens a project's detail screen
 * when the row's main area is tapped. getItemCount and getItemViewType add one footer row after
 * the data, and onCreateViewHolder inflates an item or footer layout to match. onBindViewHolder
 * fills item rows from the shared data list and draws the footer from footer_state, which
 * changeState sets. Each item holder reads the adapter's type and the tapped entry's houseType to
 * choose a detail activity. An optional OnItemClickListener also gets the whole row's clicks and
 * long clicks.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.valroro.model.entity.MeFollowEntity;
import com.valroro.view.activity.InvestmentBgDetailsActivity;
import com.valroro.view.activity.InvestmentBusinessDetailsActivity;
import com.valroro.view.activity.SaleBgDetailsActivity;
import com.valroro.view.activity.SaleBusinessDetailsActivity;
import com.valroro.view.activity.SaleZzDetailsActivity;

import java.util.List;

/**
 * @describe 销售部分-案场精选-更多项目
 */
public class RvSaleProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MeFollowEntity.FavoriteListBean> data;
    /**
     * Footer states read by the switch in onBindViewHolder; any other value, such as INIT_MORE
     * (100), falls to the default case and leaves the footer blank.
     */
    static final int PULL_LOAD_MORE = 0;//上拉加载
    static final int LOADING_MORE = 1;//正在加载
    static final int NO_MORE = 2;//没有更多
    static final int INIT_MORE = 100;
    /**
     * View types returned by getItemViewType; TYPE_FOOTER is used only for the last position.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    /**
     * Starts at TYPE_FOOTER, whose value 1 equals LOADING_MORE, so the footer shows the spinner
     * and loading text until changeState is called.
     */
    int footer_state = TYPE_FOOTER;

    /**
     * List kind compared in ItemViewHolder.onClick: "1" picks among the sale detail pages, "2"
     * among the investment ones, and any other value opens nothing.
     */
    private String type;

    private OnItemClickListener onItemClickListener;

    private List<Integer> mResIds;

    /**
     * The raw List is stored by reference as a list of FavoriteListBean, so its elements must be
     * of that type; a caller that changes it must notify the adapter.
     */
    public RvSaleProAdapter(Context context, List data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Rebinds every row, not just the footer, so that the footer picks up the new state.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 3 entries give 4 rows, with the footer at position 3. A
        // null list gives 0 rows, so no footer either.
        return data != null ? (data.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so with an empty list position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated view goes through ScreenAdapterTools.loadView before it is wrapped, the
        // same for both view types.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_list, parent, false);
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
            // Keeps RecyclerView from reusing this item holder, so tag visibility set for one
            // entry is not carried into another entry's row.
            holder.setIsRecyclable(false);
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tv_item_me_follow_list_name.setText(data.get(position).getProject_name());
            itemHolder.tv_item_me_follow_list_qy.setText(data.get(position).getAddress());
            itemHolder.tv_item_me_follow_list_num.setText(data.get(position).getFavorite_count());
            itemHolder.tv_item_me_follow_lsit_mj_v.setText(data.get(position).getAcreage() + "㎡");

            // 标签循环
            if (data.get(position).getTag() != null && data.get(position).getTag().size() > 0) {
                List<String> items = data.get(position).getTag();
                // Only the first three tags are shown; later ones are ignored, and with fewer than
                // three tags the remaining tag views keep the visibility they had in the layout.
                for (int i = 0; i < items.size(); i++) {
                    if (i == 0) {
                        itemHolder.tv_item_me_follow_lsit_jg_tag1.setVisibility(View.VISIBLE);
                        itemHolder.tv_item_me_follow_lsit_jg_tag1.setText(items.get(i));
                    }
                    if (i == 1) {
                        itemHolder.tv_item_me_follow_lsit_jg_tag2.setVisibility(View.VISIBLE);
                        itemHolder.tv_item_me_follow_lsit_jg_tag2.setText(items.get(i));
                    }
                    if (i == 2) {
                        itemHolder.tv_item_me_follow_lsit_jg_tag3.setVisibility(View.VISIBLE);
                        itemHolder.tv_item_me_follow_lsit_jg_tag3.setText(items.get(i));
                    }
                }
            } else {
                itemHolder.tv_item_me_follow_lsit_jg_tag1.setVisibility(View.GONE);
                itemHolder.tv_item_me_follow_lsit_jg_tag2.setVisibility(View.GONE);
                itemHolder.tv_item_me_follow_lsit_jg_tag3.setVisibility(View.GONE);
            }

            /**
             * projectType :  1- 销售，2-投资
             */
            if (data.get(position).getProjectType().equals("1")) {
                itemHolder.tv_item_me_follow_lsit_jg_k.setText("销售均价:");
                itemHolder.tv_item_me_follow_lsit_jg_v.setText(data.get(position).getPrice() + data.get(position).getPrice_u());
            } else {/*租金*/
                itemHolder.tv_item_me_follow_lsit_jg_k.setText("平均租金:");
                itemHolder.tv_item_me_follow_lsit_jg_v.setText(data.get(position).getPrice() + data.get(position).getPrice_u());
            }

            // Placeholder and error both use the default photo. DiskCacheStrategy.RESOURCE caches
            // the decoded image on disk rather than the raw download.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(data.get(position).getPictures())
                    .apply(options)
                    .into(itemHolder.iv_item_me_follow_list_img);

            // The listener is checked at bind time, so one set later reaches only rows bound after
            // that.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The position is read when the click happens rather than taken from bind, so
                    // it follows later inserts and removals.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);

                });

                holder.itemView.setOnLongClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long click unconsumed.
                    return false;
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Each state sets the spinner visibility and the message together. NO_MORE takes its
            // gray from resources instead of a literal color.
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

        /**
         * Views of one project row, looked up once in the constructor.
         */
        ImageView iv_item_me_follow_list_img;
        TextView tv_item_me_follow_list_name, tv_item_me_follow_list_qy, tv_item_me_follow_list_num,
                tv_item_me_follow_lsit_mj_v, tv_item_me_follow_lsit_jg_k, tv_item_me_follow_lsit_jg_v,
                tv_item_me_follow_lsit_jg_tag1, tv_item_me_follow_lsit_jg_tag2, tv_item_me_follow_lsit_jg_tag3;

        public ItemViewHolder(View view) {
            super(view);
            iv_item_me_follow_list_img = view.findViewById(R.id.iv_item_me_follow_list_img);
            tv_item_me_follow_list_name = view.findViewById(R.id.tv_item_me_follow_list_name);
            tv_item_me_follow_list_qy = view.findViewById(R.id.tv_item_me_follow_list_qy);
            tv_item_me_follow_list_num = view.findViewById(R.id.tv_item_me_follow_list_num);
            tv_item_me_follow_lsit_mj_v = view.findViewById(R.id.tv_item_me_follow_lsit_mj_v);
            tv_item_me_follow_lsit_jg_k = view.findViewById(R.id.tv_item_me_follow_lsit_jg_k);
            tv_item_me_follow_lsit_jg_v = view.findViewById(R.id.tv_item_me_follow_lsit_jg_v);
            tv_item_me_follow_lsit_jg_tag1 = view.findViewById(R.id.tv_item_me_follow_lsit_jg_tag1);
            tv_item_me_follow_lsit_jg_tag2 = view.findViewById(R.id.tv_item_me_follow_lsit_jg_tag2);
            tv_item_me_follow_lsit_jg_tag3 = view.findViewById(R.id.tv_item_me_follow_lsit_jg_tag3);

            // Taps on the main child go to onClick and open the detail page. Taps on the whole row
            // go to OnItemClickListener if one was set in onBindViewHolder.
            View main = view.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
            view.setTag(view);
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;

            switch (v.getId()) {
                case R.id.main:
                    // A holder that is being removed or has not been laid out has no adapter
                    // position; using it to index data would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // 按列表类型和房源类型选择详情页
                    String houseType = data.get(getAdapterPosition()).getHouseType();
                    if (type.equals("1")) {
                        if (houseType.equals("1")) {
                            intent = new Intent(context, SaleBusinessDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：" + "SaleBusinessDetailsActivity");
                        } else if (houseType.equals("2")) {
                            intent = new Intent(context, SaleBgDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：" + "SaleBgDetailsActivity");
                        } else if (houseType.equals("3")) {
                            intent = new Intent(context, SaleZzDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：" + "SaleZzDetailsActivity");
                        }
                    } else if (type.equals("2")) {
                        if (houseType.equals("1")) {
                            intent = new Intent(context, InvestmentBusinessDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：" + "InvestmentBusinessDetailsActivity");
                        } else {
                            intent = new Intent(context, InvestmentBgDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：" + "InvestmentBgDetailsActivity");
                        }
                    }

                    // No matching page was found, so the tap does nothing.
                    if (intent == null) {
                        break;
                    }

                    // The detail screen receives the project's id, projectType and houseType as
                    // string-keyed extras.
                    intent.putExtra("projectId", data.get(getAdapterPosition()).getProjectId());
                    intent.putExtra("projectType", data.get(getAdapterPosition()).getProjectType());
                    intent.putExtra("houseType", data.get(getAdapterPosition()).getHouseType());
                    context.startActivity(intent);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // No view ids are handled. Returning false lets the long click go on to other
            // handlers.
            switch (v.getId()) {

            }
            return false;
        }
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


    /**
     * Gets the tapped row view and its layout position at the time of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
