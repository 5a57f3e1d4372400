/*
 * Binds each team member of a MyTeamTdEntity relation list into a row of the item_my_team_tj
 * layout for a ListView. getView reuses recycled rows through a ViewHolder stored as the row's
 * tag. It fills in name, order count and amount, then loads the avatar with Glide into a callback
 * target that checks the row still shows the same position. A tap on the row opens
 * TeamUserInfoActivity with the member's id, and a tap on the phone area passes the member's
 * mobile number to Tool.showPhoneDialog. The list reference is kept as given and is read again on
 * every bind and every click.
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
import android.widget.ImageView;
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
import com.valroro.util.Tool;
import com.valroro.view.activity.TeamUserInfoActivity;
import com.valroro.view.diy.user.RoundImageView;

import java.util.List;

public class MyTeamTdThereAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, start Glide requests and launch TeamUserInfoActivity.
     */
    private Context context;
    /**
     * May be null, in which case getCount reports zero rows and getView is never asked for one.
     */
    private List<MyTeamTdEntity.TeamRelationListBean> list;


    public MyTeamTdThereAdapter(Context context,
                                List<MyTeamTdEntity.TeamRelationListBean> list) {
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
        // An index outside the list throws IndexOutOfBoundsException, as List.get does.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the row is inflated and its
        // child views are looked up once; later binds only read the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false keeps the XML layout params and leaves
            // attaching to the ListView.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_team_tj, parent, false);
            // ScreenAdapterTools scales the new view tree once; recycled rows were already
            // processed and skip this.
            ScreenAdapterTools.getInstance().loadView(convertView);
            holder.rl_item_my_team_tj_all = (RelativeLayout) convertView
                    .findViewById(R.id.rl_item_my_team_tj_all);
            holder.iv_item_my_team_tj_img = (RoundImageView) convertView
                    .findViewById(R.id.iv_item_my_team_tj_img);
            holder.tv_item_my_team_name = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_name);
            holder.tv_item_my_team_jyl_num = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_jyl_num);
            holder.tv_item_my_team_ljjl_num = (TextView) convertView
                    .findViewById(R.id.tv_item_my_team_ljjl_num);
            holder.ll_item_my_team_phone = (LinearLayout) convertView
                    .findViewById(R.id.ll_item_my_team_phone);
            holder.iv_item_my_team_tj_go = (ImageView) convertView
                    .findViewById(R.id.iv_item_my_team_tj_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);     //只缓存转换后的图片
        // The holder is captured for the callback. The image view is tagged with its position so
        // a load that finishes after the row is recycled for another position is dropped.
        final ViewHolder finalHolder = holder;
        // The tag key is the image view's own resource id, because View.setTag(int, Object)
        // accepts only resource ids as keys; each bind overwrites the value, so it holds the
        // latest position.
        finalHolder.iv_item_my_team_tj_img.setTag(R.id.iv_item_my_team_tj_img, position);
        Glide.with(context)
                .load(list.get(position).getUrl())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    // Only a successful load is handled, so the image changes only when a drawable
                    // arrives for the position the row still shows; a row bound to 3 and then
                    // rebound to 9 ignores the late drawable for 3.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The comparison boxes position and uses equals, so a missing tag (null)
                        // just fails the check instead of throwing.
                        if (Integer.valueOf(position).equals(
                                finalHolder.iv_item_my_team_tj_img.getTag(R.id.iv_item_my_team_tj_img))) {
                            finalHolder.iv_item_my_team_tj_img.setImageDrawable(resource);
                        }
                    }
                });
        // Made visible on every bind; this adapter inflates the same item_my_team_tj layout as
        // MyTeamTjAdapter.
        holder.iv_item_my_team_tj_go.setVisibility(View.VISIBLE);
        holder.tv_item_my_team_name.setText(list.get(position).getName());
        // The order count and amount get fixed unit suffixes appended, so 12 orders shows as 12笔.
        holder.tv_item_my_team_jyl_num.setText(list.get(position).getOrderCount() + "笔");
        holder.tv_item_my_team_ljjl_num.setText(list.get(position).getAmount() + "元");

        // Listeners are replaced on each bind, so a recycled row drops the click target of its
        // earlier position; position is captured as final and the entry is read from the list at
        // click time.
        holder.rl_item_my_team_tj_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, TeamUserInfoActivity.class);
                // The member id travels under the extra key "id".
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
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {
        LinearLayout ll_item_my_team_phone;
        private RoundImageView iv_item_my_team_tj_img;
        private RelativeLayout rl_item_my_team_tj_all;
        private TextView tv_item_my_team_name;
        private TextView tv_item_my_team_jyl_num;
        private TextView tv_item_my_team_ljjl_num;
        ImageView iv_item_my_team_tj_go;
    }
}
