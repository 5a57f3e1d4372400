/*
 * Shows the user's followed listings in a RecyclerView, followed by one footer row reporting the
 * paging state, positioned and driven through changeState just like the information list. Each row
 * shows the name, address, follower count, area with ㎡ appended, up to three tags and a price
 * whose label depends on the item's project type. Tapping a row's main view chooses a details
 * activity from the adapter's type together with the item's houseType and passes it the project
 * id, project type and house type. Tapping ll_delete first calls the delete listener and then
 * removes the item from the shared list with a removal animation.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class RvMeFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;// item/子项类型
    static final int TYPE_FOOTER = 1; // 脚部热区

    private Context context;
    /**
     * Held by reference, so a delete in onClick removes the entry from the caller's own list as
     * well.
     */
    private List<MeFollowEntity.FavoriteListBean> data;

    /**
     * Read only when the footer is bound; any value other than the three paging states shows an
     * empty footer.
     */
    int footer_state = LOADING_MORE;
    /**
     * Assigned in ItemViewHolder.onClick for whichever details screen was chosen; a single field
     * serves every row.
     */
    Intent intent;
    /**
     * Listing mode given by the creator: "1" routes taps to the sale detail screens and "2" to the
     * investment ones.
     */
    private String type = "";

    public RvMeFollowAdapter(Context context, List<MeFollowEntity.FavoriteListBean> date, String type) {
        this.context = context;
        this.data = date;
        this.type = type;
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
        // One extra row for the footer, e.g. 3 followed items give 4 rows; a null list gives 0
        // rows and no footer.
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
     * spinner and text.
     */
    static final int INIT_MORE = 100;

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so positions 0 to 2 are items and position 3 is the footer.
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
                    .item_me_follow_list, parent, false);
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
            //项目名字
            itemViewHolder.tv_item_me_follow_list_name.setText(data.get(position).getProject_name());
            //区域
            itemViewHolder.tv_item_me_follow_list_qy.setText(data.get(position).getAddress());
            //收藏人数
            itemViewHolder.tv_item_me_follow_list_num.setText(data.get(position).getFavorite_count());
            //面积
            itemViewHolder.tv_item_me_follow_lsit_mj_v.setText(data.get(position).getAcreage()+"㎡");
            //类型标签
            if (data.get(position).getTag() != null && data.get(position).getTag().size() > 0) {
                List<String> tag = data.get(position).getTag();
                //复用的视图可能还显示着上一项的标签
                itemViewHolder.tv_item_me_follow_lsit_jg_tag2.setVisibility(View.GONE);
                itemViewHolder.tv_item_me_follow_lsit_jg_tag3.setVisibility(View.GONE);
                // At most three tags are shown and extra ones are ignored, e.g. two tags fill tag1
                // and tag2 while tag3 stays hidden; tag1 needs no reset because a non-empty list
                // always sets it at i == 0.
                for (int i = 0; i < tag.size(); i++) {
                    if (i == 0) {
                        itemViewHolder.tv_item_me_follow_lsit_jg_tag1.setVisibility(View.VISIBLE);
                        itemViewHolder.tv_item_me_follow_lsit_jg_tag1.setText(tag.get(i));
                    }
                    if (i == 1) {
                        itemViewHolder.tv_item_me_follow_lsit_jg_tag2.setVisibility(View.VISIBLE);
                        itemViewHolder.tv_item_me_follow_lsit_jg_tag2.setText(tag.get(i));
                    }
                    if (i == 2) {
                        itemViewHolder.tv_item_me_follow_lsit_jg_tag3.setVisibility(View.VISIBLE);
                        itemViewHolder.tv_item_me_follow_lsit_jg_tag3.setText(tag.get(i));
                    }
                }
            } else {
                // A null or empty tag list hides all three tag views.
                itemViewHolder.tv_item_me_follow_lsit_jg_tag1.setVisibility(View.GONE);
                itemViewHolder.tv_item_me_follow_lsit_jg_tag2.setVisibility(View.GONE);
                itemViewHolder.tv_item_me_follow_lsit_jg_tag3.setVisibility(View.GONE);
            }
            //价格
            if (data.get(position).getProjectType().equals("1")) {
                itemViewHolder.tv_item_me_follow_lsit_jg_k.setText("销售均价:");
                itemViewHolder.tv_item_me_follow_lsit_jg_v.setText(data.get(position).getPrice()+data.get(position).getPrice_u());
            }else{
                itemViewHolder.tv_item_me_follow_lsit_jg_k.setText("平均租金:");
                itemViewHolder.tv_item_me_follow_lsit_jg_v.setText(data.get(position).getPrice()+data.get(position).getPrice_u());
            }
            //图片
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Missing or failing images show the default photo; the request options are rebuilt on
            // every bind.
            Glide.with(context).load(data.get(position).getPictures()).apply(requestOptions).into(itemViewHolder.iv_item_me_follow_list_img);
            //点击事件
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time, so it reflects rows removed by the
                        // delete button since binding.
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
        TextView tv_item_me_follow_list_name, tv_item_me_follow_list_qy, tv_item_me_follow_list_num, tv_item_me_follow_lsit_mj_v, tv_item_me_follow_lsit_jg_k, tv_item_me_follow_lsit_jg_v;
        TextView tv_item_me_follow_lsit_jg_tag1, tv_item_me_follow_lsit_jg_tag2, tv_item_me_follow_lsit_jg_tag3;
        ImageView iv_item_me_follow_list_img;

        /**
         * Views are looked up once per holder, and the holder handles taps on both the main view
         * and the delete button itself.
         */
        public ItemViewHolder(View view) {
            super(view);
            iv_item_me_follow_list_img = view.findViewById(R.id.iv_item_me_follow_list_img);
            tv_item_me_follow_list_name = view.findViewById(R.id.tv_item_me_follow_list_name);
            tv_item_me_follow_list_qy = view.findViewById(R.id.tv_item_me_follow_list_qy);
            tv_item_me_follow_list_num = view.findViewById(R.id.tv_item_me_follow_list_num);
            tv_item_me_follow_lsit_mj_v = view.findViewById(R.id.tv_item_me_follow_lsit_mj_v);
            //价格名称
            tv_item_me_follow_lsit_jg_k = view.findViewById(R.id.tv_item_me_follow_lsit_jg_k);
            //价格
            tv_item_me_follow_lsit_jg_v = view.findViewById(R.id.tv_item_me_follow_lsit_jg_v);
            //标签
            tv_item_me_follow_lsit_jg_tag1 = view.findViewById(R.id.tv_item_me_follow_lsit_jg_tag1);
            tv_item_me_follow_lsit_jg_tag2 = view.findViewById(R.id.tv_item_me_follow_lsit_jg_tag2);
            tv_item_me_follow_lsit_jg_tag3 = view.findViewById(R.id.tv_item_me_follow_lsit_jg_tag3);

            View main = view.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
            view.findViewById(R.id.ll_delete).setOnClickListener(this);//取消关注
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    // NO_POSITION occurs while the row is being removed or awaiting layout;
                    // breaking out avoids indexing data with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // houseType must be non-null for the equals checks below.
                    String houseType = data.get(getAdapterPosition()).getHouseType();
                    // Sale mode maps houseType "1", "2" and "3" to three sale screens; any other
                    // houseType leaves the switch without opening anything.
                    if (type.equals("1")) {
                        if (houseType.equals("1")) {
                            intent = new Intent(context, SaleBusinessDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：SaleBusinessDetailsActivity");
                        }
                        else if (houseType.equals("2")) {
                            intent = new Intent(context, SaleBgDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：SaleBgDetailsActivity");
                        }
                        else if (houseType.equals("3")) {
                            intent = new Intent(context, SaleZzDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：SaleZzDetailsActivity");
                        }
                        else {
                            break;
                        }
                    }
                    else if(type.equals("2")){
                        if (houseType.equals("1")) {
                            intent = new Intent(context, InvestmentBusinessDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：InvestmentBusinessDetailsActivity");
                        }
                        else{
                            intent = new Intent(context, InvestmentBgDetailsActivity.class);
                            Log.e("details_type", "------------详情类型：InvestmentBgDetailsActivity");
                        }
                    }
                    //楼盘ID
                    intent.putExtra("projectId", data.get(getAdapterPosition()).getProjectId());
                    //楼盘类型
                    intent.putExtra("projectType", data.get(getAdapterPosition()).getProjectType());
                    //房源类型
                    intent.putExtra("houseType", data.get(getAdapterPosition()).getHouseType());
                    context.startActivity(intent);
                    break;
                case R.id.ll_delete://取消关注
                    // Guards both the listener call and the removal against a row already on its
                    // way out.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The listener runs before removal, so for an item at index 2, data.get(2)
                    // still returns that item inside onCall; the listener must be set before any
                    // delete tap.
                    onItemChrldDelListner.onCall(v,getAdapterPosition());
                    // Position is read again after the callback, and that one value is used for
                    // both the removal and the notification.
                    int adapterPosition = getAdapterPosition();
                    data.remove(adapterPosition);               //移除数据
                    // Later rows and the footer move up by one without rebinding the whole list,
                    // matching getItemCount, which drops by one.
                    notifyItemRemoved(adapterPosition);        //刷新被删除的地方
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
        void onItemClick(View view, int position);

        /**
         * Both methods receive the row's layout position read when the gesture happens.
         */
        void onItemLongClick(View view, int position);
    }

    //接口实例
    private OnItemClickListener onItemClickListener;

    //接口回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<Integer> mResIds;


    public interface OnItemChrldListner {
        void onCall(View view, int i);
    }
    private OnItemChrldListner onItemChrldListner;
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    //删除关注
    public interface OnItemChrldDelListner {
        /**
         * Receives the ll_delete view and the item's adapter position just before that item leaves
         * the list.
         */
        void onCall(View view, int i);
    }
    private OnItemChrldDelListner onItemChrldDelListner;
    public void setOnItemChrldDelListner(OnItemChrldDelListner onItemChrldDelListner) {
        this.onItemChrldDelListner = onItemChrldDelListner;
    }
}
