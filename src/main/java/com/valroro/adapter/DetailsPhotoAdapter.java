/*
 * Feeds a ViewPager with project photos in an endless loop. The reported count is
 * Integer.MAX_VALUE, and each page position is reduced modulo the photo count to pick a picture.
 * Each page is a full-size ImageView created on demand and removed in destroyItem. Tapping a page
 * opens BigImageActivity with the whole photo list serialized as JSON and the 1-based index of the
 * tapped photo.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.view.activity.BigImageActivity;

import java.util.List;

public class DetailsPhotoAdapter extends PagerAdapter {
    private Context mContext;
    private List<ProjectDetailsEntity.ProjectPicBean> mImageArr;

    public DetailsPhotoAdapter(Context mContext, List<ProjectDetailsEntity.ProjectPicBean> mImageArr) {
        this.mContext = mContext;
        this.mImageArr = mImageArr;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // For example, with 3 photos page 7 maps to photo 1; an empty list makes this % throw
        // ArithmeticException.
        final int finalPosition = position % mImageArr.size();

        Object obj = new Object();

        // An empty path shows the default photo directly, without starting a Glide load.
        if (mImageArr.get(finalPosition).getPic_path().isEmpty()) {
            view.setImageResource(R.mipmap.iv_default_photo);
        } else {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext)
                    .load(mImageArr.get(finalPosition).getPic_path())
                    .apply(options)
                    .into(view);
        }

        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The view is added to the container here and also returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                // The whole list is serialized with fastjson, not only the tapped photo.
                intent.putExtra("url",JSON.toJSONString(mImageArr));
                intent.putExtra("type","proDetails");
                // tag is 1-based: page 7 with 3 photos gives finalPosition 1 and tag "2".
                intent.putExtra("tag",String.valueOf(finalPosition+1));
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // 2147483647 equals Integer.MAX_VALUE, the same count HomeBannerAdapter reports.
        return 2147483647;//返回一个比较大的值，这样实际上就可以实现无限循环
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
