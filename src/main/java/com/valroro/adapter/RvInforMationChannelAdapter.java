/*
 * Shows a paged list of information articles in a RecyclerView, with one extra footer row after
 * the articles that reports the paging state. getItemCount and getItemViewType together make the
 * last position the footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills either an article row from data or the footer from footer_state. The caller owns the list
 * and moves the footer between states through changeState. Tapping an article's main view opens
 * WebViewActivity for that article, and an optional OnItemClickListener also receives clicks and
 * long clicks on the whole row.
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
import com.valroro.api.Constants;
import com.valroro.model.entity.InforMationChannelEntity;
import com.valroro.view.activity.WebViewActivity;

import java.util.List;

public class RvInforMationChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder; only the last
     * position is ever TYPE_FOOTER.
     */
    static final int TYPE_ITEM = 0;// item/子项类型
    static final int TYPE_FOOTER = 1; // 脚部热区
    private Context context;

    /**
     * Held by reference as given, so the caller can append items to the same list and then notify
     * the adapter.
     */
    private List<InforMationChannelEntity.InformationListBean> data;
    /**
     * Read only when the footer is bound; any value other than the three paging states shows an
     * empty footer.
     */
    int footer_state = LOADING_MORE;

    public RvInforMationChannelAdapter(Context context, List<InforMationChannelEntity.InformationListBean> date) {
        this.context = context;
        this.data = date;
    }

    /**
     * The whole list is rebound because the footer holder has to be bound again to pick up the new
     * state.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, e.g. 3 articles give 4 rows; a null list gives 0 rows, so
        // not even the footer appears.
        return data != null ? data.size() + 1 : 0;
    }

    /**
     * 刷新和分页状态
     */
    static final int PULL_LOAD_MORE = 0;
    static final int LOADING_MORE = 1;
    static final int NO_MORE = 2;

    /**
     * Matches no footer case, so binding with this state falls to the default branch and hides
     * both spinner and text.
     */
    static final int INIT_MORE = 100;

    @Override
    public int getItemViewType(int position) {
        // With 3 articles the count is 4, so positions 0 to 2 are items and position 3 (3 + 1 ==
        // 4) is the footer.
        if ((position + 1) == getItemCount()) {
            // 最后一行追加一个热区，用来显示“上拉加载”脚布局
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .item_information_channel_list, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .item_foot, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            FootViewHolder holder = new FootViewHolder(view);
            return holder;
        }
        // Reached only for view types other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            //标题
            itemViewHolder.tv_infor_m_text.setText(data.get(position).getTitle());
            //时间
            itemViewHolder.tv_infor_m_time.setText(data.get(position).getPublish_date());
            //阅读量
            itemViewHolder.tv_infor_m_lll.setText(data.get(position).getReading_quantity());
            //图片
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Missing or failing images show the default photo; the request options are rebuilt on
            // every bind.
            Glide.with(context).load(data.get(position).getImg_path()).apply(requestOptions).into(itemViewHolder.iv_infor_c_img);
            //点击事件
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time, not captured at bind time, so it stays
                        // right after items are inserted or removed.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case LOADING_MORE:
                    //正在加载更多
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    //没有更多
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                case PULL_LOAD_MORE:
                    //上拉加载更多
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                // Covers INIT_MORE and every other unknown state.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }


    /**
     * 自定义的ItemViewHolder，继承自RecyclerView.ViewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
            , View.OnLongClickListener {
        TextView tv_infor_m_text, tv_infor_m_time, tv_infor_m_lll;
        ImageView iv_infor_c_img;

        /**
         * Views are looked up once per holder; the holder itself handles clicks on the main child,
         * separately from the itemView listeners set in onBindViewHolder.
         */
        public ItemViewHolder(View view) {
            super(view);
            iv_infor_c_img = view.findViewById(R.id.iv_infor_c_img);
            tv_infor_m_text = view.findViewById(R.id.tv_infor_m_text);
            tv_infor_m_time = view.findViewById(R.id.tv_infor_m_time);
            tv_infor_m_lll = view.findViewById(R.id.tv_infor_m_lll);

            View main = view.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    // NO_POSITION occurs while the row is being removed or awaiting layout;
                    // breaking out avoids calling data.get with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // For an item with id 42 the URL is Constants.ZX followed by
                    // "?id=42&move=android"; the title and share flag travel as separate extras.
                    intent.putExtra("baseUrl", Constants.ZX + "?id=" + data
                            .get(getAdapterPosition()).getId() + "&move=android");
                    intent.putExtra("title", data.get(getAdapterPosition())
                            .getTitle());
                    intent.putExtra("showShare", "yes");
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            // Long clicks on the main view are not handled and not consumed.
            return false;
        }
    }

    /**
     * 自定义的FootViewHolder，继承自RecyclerView.ViewHolder
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }

    // 声明接口
    public interface OnItemClickListener {
        /**
         * Both methods receive the row's layout position read when the gesture happens.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //接口实例
    private OnItemClickListener onItemClickListener;

    //接口回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
