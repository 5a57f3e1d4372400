/*
 * Binds followed-project entries into rows through BaseQuickAdapter, which creates holders from
 * the given layout and calls convert once for each bound item.
 */
package com.valroro.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valroro.R;
import com.valroro.model.entity.MeFollowEntity;

import java.util.List;

/**
 * 特卖
 */

public class RvBrvahSaleProAdapter extends BaseQuickAdapter<MeFollowEntity.FavoriteListBean, BaseViewHolder> {


    public RvBrvahSaleProAdapter(int layoutResId, @Nullable List<MeFollowEntity.FavoriteListBean> data) {
        super(layoutResId, data);
    }

    public RvBrvahSaleProAdapter(@Nullable List<MeFollowEntity.FavoriteListBean> data) {
        super(data);
    }

    public RvBrvahSaleProAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Called for each bound row. It loads the pictures value with a placeholder and error image,
     * then writes the name, the address, the area with a ㎡ suffix (an acreage of 120 shows as
     * 120㎡) and the price with a 元/㎡ suffix.
     */
    @Override
    protected void convert(BaseViewHolder helper, MeFollowEntity.FavoriteListBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(item.getPictures()).apply(options).into((ImageView) helper.getView(R.id.iv_item_me_follow_list_img));
        helper.setText(R.id.tv_item_me_follow_list_name, item.getProject_name());
        helper.setText(R.id.tv_item_me_follow_list_qy, item.getAddress());
        helper.setText(R.id.tv_item_me_follow_list_num, item.getAcreage() + "㎡");
        helper.setText(R.id.tv_item_me_follow_lsit_mj_v, item.getProject_name());
        helper.setText(R.id.tv_item_me_follow_lsit_jg_v, item.getPrice() + "元/㎡");
    }
}
