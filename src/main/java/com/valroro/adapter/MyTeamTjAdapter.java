/*
 * Binds MyTeamTjEntity referrer relation entries into item_my_team_tj rows and reuses recycled
 * rows through a ViewHolder stored as the row's tag. Each bind loads the avatar with Glide
 * directly into the row's image view, fills in name, order count, amount and company, and wires
 * the phone area to Tool.showPhoneDialog. An empty listener takes row taps, so unlike the team
 * adapters this one opens no detail screen.
 */
package com.valroro.adapter;

import android.content.Context;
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
import com.valroro.model.entity.MyTeamTjEntity;
import com.valroro.util.Tool;
import com.valroro.view.diy.user.RoundImageView;

import java.util.List;

public class MyTeamTjAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<MyTeamTjEntity.ReferrerRelationListBean> list;


    public MyTeamTjAdapter(Context context,
                           List<MyTeamTjEntity.ReferrerRelationListBean> list) {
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
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated, scaled by ScreenAdapterTools and looked up once; recycled rows
        // take the holder from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against parent without attaching, so the XML layout params are kept.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_team_tj, parent, false);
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
            holder.tv_new_name = (TextView) convertView
                    .findViewById(R.id.tv_new_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);     //只缓存转换后的图片
        // The request is bound to the view, so a recycled view drops the request of the position it held before.
        Glide.with(context)
                .load(list.get(position).getUrl())
                .apply(options)
                .into(holder.iv_item_my_team_tj_img);

        holder.tv_item_my_team_name.setText(list.get(position).getName());
        // Fixed unit suffixes follow the order count and the amount, so 3 orders shows as 3笔.
        holder.tv_item_my_team_jyl_num.setText(list.get(position).getOrderCount() + "笔");
        holder.tv_item_my_team_ljjl_num.setText(list.get(position).getAmount() + "元");
        // An empty company string is replaced by fixed text. getCompany() is expected to be
        // non-null here, because equals is called on its result.
        if (list.get(position).getCompany().equals("")) {
            holder.tv_new_name.setText("暂无");
        } else {
            holder.tv_new_name.setText(list.get(position).getCompany());
        }

        // Setting a listener on every bind keeps the row clickable and replaces whatever listener
        // a recycled row carried.
        holder.rl_item_my_team_tj_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不跳转
            }
        });
        // Captures the final position; the mobile number is read from the list at click time.
        holder.ll_item_my_team_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.showPhoneDialog(context, list.get(position).getMobile());
            }
        });
        return convertView;
    }

    /**
     * Child views are cached once per inflated row.
     */
    public class ViewHolder {
        private RoundImageView iv_item_my_team_tj_img;
        private RelativeLayout rl_item_my_team_tj_all;
        private TextView tv_item_my_team_name;
        private TextView tv_item_my_team_jyl_num;
        private TextView tv_item_my_team_ljjl_num;
        LinearLayout ll_item_my_team_phone;
        private TextView tv_new_name;
    }
}
