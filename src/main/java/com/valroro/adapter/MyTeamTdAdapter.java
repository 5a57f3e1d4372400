/*
 * Lists teams, one row each, showing an avatar loaded by Glide, the team name, an order count with
 * a 笔 suffix, an amount with a 元 suffix and a member count in parentheses. Tapping a row opens
 * TwoTeamUserListActivity with the team's id and name when its member count is above zero, and
 * otherwise shows a toast. The phone area opens a phone dialog for the team's mobile number, and a
 * third area forwards the tap to the callback set through setOnItemChrldListner. Views are cached
 * in a ViewHolder, which also keeps the row's current Glide target so that a recycled row can
 * cancel its earlier load.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dc.dcscreenadaptation.ScreenAdapterTools;
import com.valroro.R;
import com.valroro.model.entity.MyTeamTdEntity;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.activity.TwoTeamUserListActivity;
import com.valroro.view.diy.user.RoundImageView;

import java.util.List;

/**
 * 我的战队直邀
 */

public class MyTeamTdAdapter extends BaseAdapter {


    /**
     * May be null; getCount then reports 0, so getView is never asked for a row.
     */
    private List<MyTeamTdEntity.TeamRelationListBean> list;
    private Context context;
    /**
     * Typed as MyTeamTdTwoAdapter's callback interface rather than this class's own
     * OnItemChrldListner, so callers of setOnItemChrldListner must pass that type.
     */
    private MyTeamTdTwoAdapter.OnItemChrldListner onItemChrldListner;


    public MyTeamTdAdapter(Context context, List<MyTeamTdEntity.TeamRelationListBean> list) {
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
    public Object getItem(int position) {
        if (list == null) {
            return null;
        }
        // Returns the bean at the position; list.get throws for an index outside the list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against parent with attachToRoot false applies the list's layout params,
            // while leaving the adding of the view to the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_team_td, parent, false);
            ScreenAdapterTools.getInstance().loadView(convertView);
            holder.rl_item_my_team_td_all = (RelativeLayout) convertView.findViewById(R.id.rl_item_my_team_td_all);
            holder.iv_item_my_team_td_img = (RoundImageView) convertView.findViewById(R.id.iv_item_my_team_td_img);
            holder.tv_item_my_team_name = (TextView) convertView.findViewById(R.id.tv_item_my_team_name);
            holder.tv_item_my_team_td_user_num = (TextView) convertView.findViewById(R.id.tv_item_my_team_td_user_num);
            holder.tv_item_my_team_jyl_num = (TextView) convertView.findViewById(R.id.tv_item_my_team_jyl_num);
            holder.ll_item_my_team_phone = (LinearLayout) convertView.findViewById(R.id.ll_item_my_team_phone);
            holder.tv_item_my_team_ljjl_num = (TextView) convertView.findViewById(R.id.tv_item_my_team_ljjl_num);
            holder.ll_item_my_team_jc = (LinearLayout) convertView.findViewById(R.id.ll_item_my_team_jc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The launcher icon is used as the placeholder and for a failed load.
        // DiskCacheStrategy.RESOURCE caches the decoded resource on disk rather than the original
        // data.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // A new target per bind; the earlier target of a recycled row is cleared first so its
        // slow load cannot set its image after the new one.
        Glide.with(context).clear(holder.imageTarget);
        // Only onResourceReady is overridden; it writes the loaded drawable into the image view of
        // the holder it closes over.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                holder.iv_item_my_team_td_img.setImageDrawable(resource);
            }
        };
        // Stored on the holder so that the next bind of this recycled row can clear the load
        // before starting a new one.
        holder.imageTarget = target;
        Glide.with(context).load(list.get(position).getUrl()).apply(myOptions).into(target);

        holder.tv_item_my_team_name.setText(list.get(position).getName());
        // Values are joined by string concatenation; for example, orderCount 12, amount 35.5 and
        // count 3 show as "12笔", "35.5元" and "(3人)".
        holder.tv_item_my_team_jyl_num.setText(list.get(position).getOrderCount() + "笔");
        holder.tv_item_my_team_ljjl_num.setText(list.get(position).getAmount() + "元");
        holder.tv_item_my_team_td_user_num.setText("(" + list.get(position).getCount() + "人)");
        // All three listeners are replaced on every bind, and each captures the final position, so
        // a recycled row acts on its current item.
        holder.rl_item_my_team_td_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is converted with Integer.valueOf. For example, a count of 0 shows the
                // toast, while 4 starts the activity with the extras teamId and teamName.
                if (Integer.valueOf(list.get(position).getCount()) <= 0) {
                    ToastUtils.showShort(context, "还未发展下级人员");
                } else {

                    Intent intent = new Intent(context, TwoTeamUserListActivity.class);
                    intent.putExtra("teamId", list.get(position).getId());
                    intent.putExtra("teamName", list.get(position).getName());
                    context.startActivity(intent);
                }

            }
        });
        holder.ll_item_my_team_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's mobile number to Tool.showPhoneDialog.
                Tool.showPhoneDialog(context, list.get(position).getMobile());
            }
        });
        holder.ll_item_my_team_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemChrldListner must run
                // before this area can be tapped.
                onItemChrldListner.onCall(v, position);
            }
        });


        return convertView;
    }


    public void setOnItemChrldListner(MyTeamTdTwoAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * A single-method callback with the same shape as the type held by onItemChrldListner.
     */
    public interface OnItemChrldListner {
        void onCall(View v, int position);
    }


    public class ViewHolder {
        private RelativeLayout rl_item_my_team_td_all;
        private RoundImageView iv_item_my_team_td_img;
        private TextView tv_item_my_team_name;
        private TextView tv_item_my_team_td_user_num;
        private TextView tv_item_my_team_jyl_num;
        LinearLayout ll_item_my_team_phone;
        private TextView tv_item_my_team_ljjl_num;
        LinearLayout ll_item_my_team_jc;
        /**
         * Last target given to Glide for this row; null until the row's first bind.
         */
        private SimpleTarget imageTarget;
    }

}
