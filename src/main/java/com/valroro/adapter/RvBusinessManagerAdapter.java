/*
 * Lists business orders from BusinessOrderListEntity.OrderListBean in a RecyclerView, with one
 * extra footer row at the end whose text and progress bar show a load-more state. getItemCount and
 * getItemViewType make the last position the footer. onCreateViewHolder inflates a layout for each
 * type, and onBindViewHolder fills an order row from the list or the footer from footer_state.
 * Callers switch the footer through changeState, which rebinds every row. Tapping a row's main
 * view opens BusinessManagerDetailsActivity for that order, and an optional OnItemClickListener
 * also gets taps and long presses on the whole row.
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
import com.valroro.model.entity.BusinessOrderListEntity;
import com.valroro.view.activity.BusinessManagerDetailsActivity;

import java.util.List;

public class RvBusinessManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Footer mode read by onBindViewHolder; it starts at 1, which equals LOADING_MORE, so the
     * footer shows its progress bar and loading text until changeState sets another value.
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

private String managerType="";

    private Context context;
    /**
     * Held by reference, not copied: the item count and each bind read the list as it is at that
     * moment, so a caller that edits it must then notify the adapter.
     */
    private List<BusinessOrderListEntity.OrderListBean> data;
    private List<Integer> mResIds;

    private OnItemClickListener onItemClickListener;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RvBusinessManagerAdapter(Context context,List<BusinessOrderListEntity.OrderListBean> data){

        this.context = context;
        this.data = data;

    }


    /**
     * Stores the new footer mode and calls notifyDataSetChanged, which rebinds every row, not only
     * the footer; any int is accepted, and values other than 0, 1 and 2 blank the footer through
     * the default case below.
     */
    public void changeState(int state){
        this.footer_state = state;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One row per order plus one footer row: 3 orders give 4 rows with the footer at position
        // 3, an empty list gives only the footer, and a null list gives no rows at all, not even
        // the footer.
        return  null != data ? data.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is the footer; with 4 rows, position 3 gives 3+1 == 4 and is
        // TYPE_FOOTER while positions 0 to 2 are TYPE_ITEM, so data.get(position) in
        // onBindViewHolder stays inside the list.
        if ((position+1) == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than the two that getItemViewType returns; each
        // inflated view goes through ScreenAdapterTools before the holder looks up its children.
        RecyclerView.ViewHolder holder = null;

        if (TYPE_ITEM == viewType){
            View view = LayoutInflater.from(context).inflate(R.layout.item_business_manager_type,parent,false);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new ItemViewHolder(view);
        }else if(TYPE_FOOTER == viewType){
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot,parent,false);
            ScreenAdapterTools.getInstance().loadView(view);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, not the position, picks the branch; item rows can use the same index
        // into data because the footer is always the last row.
        if (holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.tv_item_b_m_name_v.setText(data.get(position).getCustomer_name());
            itemHolder.tv_item_b_m_lxfs_v.setText(data.get(position).getCustomer_mobile());
            itemHolder.tv_item_b_m_bbr_v.setText(data.get(position).getBaobeiren());
            itemHolder.tv_item_b_m_bbsj_v.setText(data.get(position).getCreate_time());

            // The status text comes straight from the order, while the status id below only picks
            // the appointment row's visibility and the label color.
            itemHolder.tv_item_b_m_type.setText(data.get(position).getOrder_status());

            // Ids 1 and 2 show the appointment-time row and 3 to 7 hide it; 1 to 5 color the label
            // red and 6 and 7 use tv_yzm; any other id matches no case, so a recycled row keeps
            // the visibility and color from its previous binding.
            switch (data.get(position).getOrder_status_id()){

                case "1":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.VISIBLE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "2":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.VISIBLE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "3":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                case "4":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;

                case "5":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.red));
                    break;

                case "6":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    break;
                case "7":
                    itemHolder.rl_item_b_m_yjdfsj_all.setVisibility(View.GONE);
                    itemHolder.tv_item_b_m_yjdfsj_v.setText(data.get(position).getAppointment_time());
                    itemHolder.tv_item_b_m_type.setTextColor(context.getResources().getColor(R.color.tv_yzm));
                    break;

            }


            // Set only when a listener was registered before binding; these listeners go on the
            // whole row view, apart from the main-view listeners that ItemViewHolder installs.
            if (null != onItemClickListener){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens instead of being captured at
                        // bind time, so it follows rows that have moved since.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView,pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView,pos);
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });

            }

        }else if (holder instanceof FootViewHolder){

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Picks the progress bar's visibility, the message and its color from footer_state as
            // last set by changeState.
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
                // INIT_MORE and any unknown value land here: spinner hidden, empty text, and the
                // text color left as it was.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter; it only caches the footer's progress bar
     * and message view.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder{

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
     * Non-static so that its click handler can use the adapter's context and data list; the
     * constructor looks up each child once, so binding never searches the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{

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

            // The holder itself handles taps and long presses on the main child view, whether or
            // not an OnItemClickListener is registered.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.main:

                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent = new Intent(context, BusinessManagerDetailsActivity.class);
                    // getAdapterPosition is read at click time; it is -1 while a data change is
                    // pending layout, and the tap is then ignored above.
                    intent.putExtra("orderNo", data.get(getAdapterPosition()).getOrder_no());
                    // The details screen gets the order number, the status id under the key
                    // managerType, and the project type, all read from the row at its current
                    // adapter position.
                    intent.putExtra("managerType", data.get(getAdapterPosition()).getOrder_status_id());
                    intent.putExtra("projectType", data.get(getAdapterPosition()).getProject_type());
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

            // Long presses on the main view do nothing and return false, so the event is left
            // unconsumed.
            return false;
        }
    }

    /**
     * Callback for taps and long presses on a whole row; the int is the row's layout position at
     * the moment of the gesture.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int postion);
        void onItemLongClick(View view,int postion);
    }
}
