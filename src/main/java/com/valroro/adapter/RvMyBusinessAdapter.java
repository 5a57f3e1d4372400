/*
 * Binds a list of project entries into a RecyclerView and appends one extra footer row whose text
 * and progress bar reflect a load-more state. getItemCount reports the list size plus one,
 * getItemViewType marks the last position as the footer, and onCreateViewHolder and
 * onBindViewHolder then inflate and fill either an item row or the footer. changeState stores a
 * new footer state and redraws every row. Clicks on an item's main view open
 * BusinessManagerActivity with that project's id, type and name, while clicks on one inner layout
 * go to a callback set through setOnItemChrldListner.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.MyBusinesEntity;
import com.valroro.view.activity.BusinessManagerActivity;

import java.util.List;

public class RvMyBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types returned by getItemViewType; onCreateViewHolder picks the layout to
     * inflate from them.
     */
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * Footer states read by the switch in onBindViewHolder; INIT_MORE and any value not listed
     * here fall into the default case, which hides the progress bar and clears the text.
     */
    static final int PULL_LOAD_MORE = 0; // 上拉可以加载更多
    static final int LOADING_MORE = 1;// 正在加载中
    static final int INIT_MORE = 100; //初始化更多view
    static final int NO_MORE = 2; //无更多数据
    /**
     * Starts at 1, which is LOADING_MORE, so the footer shows the spinner and loading text until
     * changeState supplies another value.
     */
    int footer_state = 1;
    private Context context;
    private List<MyBusinesEntity.ProjectListBean> data;
    private String type;
    private List<Integer> mResIds;

    /**
     * Keeps the caller's list reference, so later changes to that list appear after a notify call;
     * a null list gives an item count of zero.
     */
    public RvMyBusinessAdapter(Context context, List<MyBusinesEntity.ProjectListBean> data) {
        this.context = context;
        this.data = data;

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Replaces the footer state and calls notifyDataSetChanged, which rebinds all rows, not just
     * the footer.
     */
    public void changeState(int state) {
        footer_state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 5 entries give 6 rows, positions 0 to 4 for items and 5
        // for the footer. A null list gives 0 rows, so no footer either.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        //判断，最后一个item就是底部加载更多
        if (position + 1 == getItemCount()) {
            // position + 1 equals the count only for the last position, e.g. 5 + 1 == 6 with 5
            // entries; with an empty list position 0 is the footer.
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_my_business, parent, false);
            // ScreenAdapterTools.loadView is applied to each freshly inflated row before the
            // holder looks up its child views.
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
        if (holder instanceof RvMyBusinessAdapter.ItemViewHolder) {
            // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
            // position while this flag is set.
            holder.setIsRecyclable(false);
            ((ItemViewHolder) holder).tv_m_b_name.setText(data.get(position).getProject_name());
            ((ItemViewHolder) holder).tv_m_b_bb_v.setText(data.get(position).getOrder_status_2());
            ((ItemViewHolder) holder).tv_m_b_df_v.setText(data.get(position).getOrder_status_3());
            ((ItemViewHolder) holder).tv_m_b_rg_v.setText(data.get(position).getOrder_status_4());
            ((ItemViewHolder) holder).tv_m_b_qy_v.setText(data.get(position).getOrder_status_5());
            // equals is called on the project type, so it must not be null; any type other than
            // this exact string selects the second label, key text and icon.
            if (data.get(position).getProject_type().equals("销售")) {
                ((ItemViewHolder) holder).tv_m_b_type.setText("销售-累计");
                ((ItemViewHolder) holder).tv_m_b_rg_k.setText("认购：");
                ((ItemViewHolder) holder).iv_m_b_type.setImageResource(R.mipmap.iv_yw_xs);
            } else {
                ((ItemViewHolder) holder).tv_m_b_type.setText("招商-累计");
                ((ItemViewHolder) holder).tv_m_b_rg_k.setText("意向：");
                ((ItemViewHolder) holder).iv_m_b_type.setImageResource(R.mipmap.iv_yw_zs);
            }
            // Placeholder and error image are the same default photo; RESOURCE caches the decoded,
            // transformed image on disk rather than the source data.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(data.get(position).getPictures()).apply(requestOptions).into(((ItemViewHolder) holder).iv_m_b_img);
            // The iv_db badge is shown for any first order status other than the string "0"; that
            // status must not be null, since equals is called on it.
            if (!data.get(position).getOrder_status_1().equals("0")) {
                ((ItemViewHolder) holder).iv_db.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).iv_db.setVisibility(View.GONE);
            }

            // Row-level listeners are attached only when a listener was set before this bind, and
            // they sit on itemView, apart from the holder's own listener on its main child.
            // getLayoutPosition is read at click time, so it reflects the row's current place
            // rather than the position passed to this bind.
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
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }

        } else if (holder instanceof RvMyBusinessAdapter.FootViewHolder) {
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
                case INIT_MORE:
                default:
                    ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FootViewHolder) holder).tv_msg.setText("");
                    break;
            }
        }
    }


    /**
     * Holds the footer's progress bar and message text, looked up from item_foot.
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
     * Holds an item row's child views and handles clicks on its main area and on the
     * ll_item_my_business_llhj layout; as an inner class it reads the adapter's context, data and
     * callback.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView iv_m_b_img;
        ImageView iv_m_b_type;
        ImageView iv_db;
        TextView tv_m_b_name;
        TextView tv_m_b_type;
        TextView tv_m_b_bb_v;
        TextView tv_m_b_rg_k;
        TextView tv_m_b_rg_v;
        TextView tv_m_b_qy_v;
        TextView tv_m_b_df_v;
        LinearLayout ll_item_my_business_llhj;

        public ItemViewHolder(View v) {
            super(v);
            iv_m_b_img = (ImageView) v.findViewById(R.id.iv_m_b_img);
            iv_db = (ImageView) v.findViewById(R.id.iv_db);
            iv_m_b_type = (ImageView) v.findViewById(R.id.iv_m_b_type);
            tv_m_b_name = (TextView) v.findViewById(R.id.tv_m_b_name);
            tv_m_b_type = (TextView) v.findViewById(R.id.tv_m_b_type);
            tv_m_b_bb_v = (TextView) v.findViewById(R.id.tv_m_b_bb_v);
            tv_m_b_rg_k = (TextView) v.findViewById(R.id.tv_m_b_rg_k);
            tv_m_b_rg_v = (TextView) v.findViewById(R.id.tv_m_b_rg_v);
            tv_m_b_qy_v = (TextView) v.findViewById(R.id.tv_m_b_qy_v);
            tv_m_b_df_v = (TextView) v.findViewById(R.id.tv_m_b_df_v);
            ll_item_my_business_llhj = (LinearLayout) v.findViewById(R.id.ll_item_my_business_llhj);
            View main = (View) v.findViewById(R.id.main);
            // main also gets a long-click listener, but onLongClick only returns false for it.
            main.setOnClickListener(this);
            ll_item_my_business_llhj.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    // getAdapterPosition returns NO_POSITION when the holder has no current
                    // adapter position, for example while pending data changes are applied; such
                    // clicks are ignored instead of indexing data with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Passes the clicked project's id, type and name as extras under the keys
                    // projectId, projectType and projectName.
                    Intent intent = new Intent(context, BusinessManagerActivity.class);
                    intent.putExtra("projectId", data.get(getAdapterPosition()).getId());
                    intent.putExtra("projectType", data.get(getAdapterPosition()).getProject_type());
                    intent.putExtra("projectName", data.get(getAdapterPosition()).getProject_name());
                    context.startActivity(intent);
                    break;
                case R.id.ll_item_my_business_llhj:
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Forwards the clicked view and adapter position to onItemChrldListner, which
                    // is invoked directly, so setOnItemChrldListner is expected to have been
                    // called first.
                    onItemChrldListner.onCall(view, getAdapterPosition());
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    break;
            }
            // Every long click ends here with false, so the event stays unconsumed.
            return false;
        }
    }

    /**
     * onItemClickListener is optional in onBindViewHolder; onItemChrldListner is used only from
     * ItemViewHolder.onClick.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemChrldListner onItemChrldListner;

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Callback for clicks on the ll_item_my_business_llhj area; postion is the adapter position of
     * the clicked row.
     */
    public interface OnItemChrldListner {
        void onCall(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row-level click and long-click callbacks; pos is the layout position at the time of the
     * event.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }
}
