/*
 * Binds each MyTeamTdTwoEntity team relation entry into an item_my_team_td row and reuses recycled
 * rows through a ViewHolder kept as the row's tag. Each bind fills in name, team size, order count
 * and amount, and starts a Glide avatar load straight into the row's image view. A row tap opens
 * TeamUserInfoActivity with the entry's id, and a tap on the phone area goes to
 * Tool.showPhoneDialog. A tap on the ll_item_my_team_jc area is forwarded, with its position, to
 * the OnItemChrldListner registered through setOnItemChrldListner.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.MyTeamTdTwoEntity;
import com.valroro.util.Tool;
import com.valroro.view.activity.TeamUserInfoActivity;
import com.valroro.view.diy.user.RoundImageView;

import java.util.List;

public class MyTeamTdTwoAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<MyTeamTdTwoEntity.TeamRelationListBean> list;

    public MyTeamTdTwoAdapter(Context context,
                              List<MyTeamTdTwoEntity.TeamRelationListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        if (list == null) {
            return null;
        }
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation, screen scaling and child lookups happen only for a new row; a recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against parent without attaching keeps the XML layout params for the
            // ListView to apply.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_team_td, parent, false);
            // ScreenAdapterTools scales the new view tree once; recycled rows are not scaled
            // again.
            ScreenAdapterTools.getInstance().loadView(convertView);
            holder.rl_item_my_team_td_all = (RelativeLayout) convertView
                    .findViewById(R.id.rl_item_my_team_td_all);
            holder.iv_item_my_team_td_img = (RoundImageView) convertView
                    .findViewById(R.id.iv_item_my_team_td_img);
            holder.tv_item_my_team_name = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_name);
            holder.tv_item_my_team_td_user_num = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_td_user_num);
            holder.tv_item_my_team_jyl_num = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_jyl_num);
            holder.ll_item_my_team_phone = (LinearLayout) convertView.
                    findViewById(R.id.ll_item_my_team_phone);
            holder.tv_item_my_team_ljjl_num = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_ljjl_num);
            holder.ll_item_my_team_jc = (LinearLayout) convertView
                    .findViewById(R.id.ll_item_my_team_jc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);     //只缓存转换后的图片
        // The image loads straight into the holder's view, so a recycled view drops the request
        // for an earlier position.
        Glide.with(context)
                .load(list.get(position).getUrl())
                .apply(options)
                .into(holder.iv_item_my_team_td_img);

        holder.tv_item_my_team_name.setText(list.get(position).getName());
        // The order count and amount get fixed unit suffixes appended, so 7 orders shows as 7笔.
        holder.tv_item_my_team_jyl_num.setText(list.get(position).getOrderCount() + "笔");
        holder.tv_item_my_team_ljjl_num.setText(list.get(position).getAmount() + "元");
        // The team size is wrapped in parentheses with a unit, so a count of 5 renders as (5人).
        holder.tv_item_my_team_td_user_num.setText("(" + list.get(position).getCount() + "人)");
        // Click listeners are set on every bind, so a recycled row drops those of its previous
        // position; each captures the final position and reads the list entry only when clicked.
        holder.rl_item_my_team_td_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, TeamUserInfoActivity.class);
                it.putExtra("id", list.get(position).getId());
                context.startActivity(it);
            }
        });
        holder.ll_item_my_team_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.showPhoneDialog(context, list.get(position).getMobile());
            }
        });
        // Beyond passing the clicked view and the row position on, the adapter does nothing here;
        // a listener has to be registered through setOnItemChrldListner before this area is
        // tapped, since the field is dereferenced directly.
        holder.ll_item_my_team_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemChrldListner.onCall(view, position);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views so lookups run once per inflated row.
     */
    public class ViewHolder {
        private RoundImageView iv_item_my_team_td_img;
        private TextView tv_item_my_team_name;
        private TextView tv_item_my_team_td_user_num;
        private TextView tv_item_my_team_jyl_num;
        private TextView tv_item_my_team_ljjl_num;
        private RelativeLayout rl_item_my_team_td_all;
        LinearLayout ll_item_my_team_jc;
        LinearLayout ll_item_my_team_phone;
    }

    // 定义接口
    public interface OnItemChrldListner {
        /**
         * Receives the tapped view and the adapter position of its row.
         */
        void onCall(View view, int position);
    }

    // 1、声明接口
    private OnItemChrldListner onItemChrldListner;

    // 2、定义 set 方法
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        // Replaces any earlier listener, since only one is held. Click handlers read this field
        // when tapped, so it can also be set after rows are shown.
        this.onItemChrldListner = onItemChrldListner;
    }
}
