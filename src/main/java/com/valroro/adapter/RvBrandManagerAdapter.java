/*
 * Binds a list of brand entries into a RecyclerView and adds one extra footer row after them that
 * shows paging status. getItemCount reserves that extra slot, getItemViewType marks it as the
 * footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a
 * brand row or the footer. The footer's look depends on footer_state, which callers switch through
 * changeState; that call rebinds every row. Tapping a brand row opens BrandDetailsActivity with
 * the brand's id and name. An optional OnItemClickListener also receives taps and long presses
 * with the row position.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.BrandManagerEntity;
import com.valroro.view.activity.BrandDetailsActivity;

import java.util.List;

public class RvBrandManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer state, read only when the footer is bound. It starts at TYPE_FOOTER, whose value 1
     * equals LOADING_MORE, so before any changeState call the footer shows the progress bar and
     * the loading text.
     */
    int footer_state = TYPE_FOOTER;
    /**
     * Rows are read from this list by index, both at bind time and at click time, so its size and
     * order must match what the RecyclerView was last told.
     */
    private List<BrandManagerEntity.BrandListBean> data;
    private Context context;
    private String type;
    private OnItemClickListener onItemClickListener;
    /**
     * 加载状态
     */
    static final int PULL_LOAD_MORE = 0, LOADING_MORE = 1, NO_MORE = 2, INIT_MORE = 100;
    private List<Integer> mResIds;
    /**
     * View types returned by getItemViewType; the footer type belongs only to the single slot
     * after the last data entry.
     */
    static final int TYPE_ITEM = 0;  //普通Item View
    static final int TYPE_FOOTER = 1;  //底部FootView

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The context is used for layout inflation, Glide loads, colour lookup and startActivity in
     * the row click handler.
     */
    public RvBrandManagerAdapter(Context context, List<BrandManagerEntity.BrandListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 更新状态
     */
    public void changeState(int state) {
        this.footer_state = state;
        // notifyDataSetChanged rebinds every row, not just the footer, and the new state is picked
        // up when the footer is rebound.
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
        // One slot more than the data, so the footer always follows the rows: three brands give a
        // count of 4. An empty list still gives 1, a lone footer, while a null list gives 0, so
        // not even the footer is shown.
        return data != null ? data.size() + 1 : 0;
    }


    /**
     * 判断item是普通布局还是加载提示布局
     */
    @Override
    public int getItemViewType(int position) {
        // Only the last slot is the footer: with a count of 4, position 3 gives 3 + 1 == 4 and
        // returns TYPE_FOOTER, while positions 0 to 2 return TYPE_ITEM.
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_brand_manager, parent, false);
            // The inflated row goes through the screen adaptation tool before the holder looks up
            // its child views.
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
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tv_item_brand_manager_name_v.setText(data.get(position).getBrand_name());
            ((ItemViewHolder) holder).tv_item_brand_manager_yt_v.setText(data.get(position).getBrand_business());
            ((ItemViewHolder) holder).tv_item_brand_manager_qy_v.setText(data.get(position).getExpand_area());
            ((ItemViewHolder) holder).tv_item_brand_manager_dj_v.setText(data.get(position).getBrand_positioning());
            // The placeholder shows while the logo loads, and the same image replaces it if
            // loading fails; DiskCacheStrategy.RESOURCE caches the final decoded image on disk
            // rather than the source data.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(data.get(position).getLogo()).apply(options).into(((ItemViewHolder) holder).iv_item_brand_manager_img);
            // Both branches set visibility because holders are recycled; without the GONE branch,
            // a pinned marker from an earlier row could stay visible. Only the exact string "1"
            // counts as pinned.
            if (data.get(position).getTop_flag().equals("1")) {
                ((ItemViewHolder) holder).iv_item_brand_manager_zd.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).iv_item_brand_manager_zd.setVisibility(View.GONE);
            }
            // Listeners are attached only when a callback is set, and again on every bind, which
            // replaces the earlier ones on a recycled view.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than using the bound
                        // position, which may be stale after rows move.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so the view's own
                        // long-press handling can still run.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            // The footer's look depends only on footer_state. Each case sets the progress bar
            // visibility and the text again because the holder may be reused.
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
                // INIT_MORE (100) and any other unmatched state land here: no progress bar and
                // empty text, with the text colour left as it was before.
                default:
                    ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FootViewHolder) holder).tv_msg.setText("");
                    break;
            }

        }
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the footer layout's progress
     * bar and message view.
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
     * Inner rather than static, since its click handler reads the adapter's context and data. It
     * looks up the row's views once so each bind can reuse them, and it listens for clicks and
     * long presses on the child with id main.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView iv_item_brand_manager_img;
        private ImageView iv_item_brand_manager_zd;
        private TextView tv_item_brand_manager_name_v;
        private TextView tv_item_brand_manager_yt_v;
        private TextView tv_item_brand_manager_qy_v;
        private TextView tv_item_brand_manager_dj_v;

        Intent intent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_item_brand_manager_img = (ImageView) itemView.findViewById(R.id.iv_item_brand_manager_img);
            iv_item_brand_manager_zd = (ImageView) itemView.findViewById(R.id.iv_item_brand_manager_zd);
            tv_item_brand_manager_name_v = (TextView) itemView.findViewById(R.id.tv_item_brand_manager_name_v);
            tv_item_brand_manager_yt_v = (TextView) itemView.findViewById(R.id.tv_item_brand_manager_yt_v);
            tv_item_brand_manager_qy_v = (TextView) itemView.findViewById(R.id.tv_item_brand_manager_qy_v);
            tv_item_brand_manager_dj_v = (TextView) itemView.findViewById(R.id.tv_item_brand_manager_dj_v);

            itemView.findViewById(R.id.main).setOnClickListener(this);
            itemView.findViewById(R.id.main).setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    // A holder whose row was removed or not yet laid out reports NO_POSITION;
                    // using that as an index would fail, so the click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The brand id and name go to the detail screen under the keys brandId and
                    // brandName, both read from the row at the current adapter position.
                    intent = new Intent(context, BrandDetailsActivity.class);
                    intent.putExtra("brandId", data.get(getAdapterPosition()).getId());
                    intent.putExtra("brandName", data.get(getAdapterPosition()).getBrand_name());
                    context.startActivity(intent);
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
     * Callback for row taps and long presses; position is the layout position at the moment of the
     * event.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
