/*
 * Drives an endlessly looping banner ViewPager from a list of BannerListBean entries. The pager is
 * told the count is Integer.MAX_VALUE, and instantiateItem folds each page position back into the
 * banner list by modulo. Each page gets a stretched, full-size ImageView whose image Glide loads.
 * Pages are added to the container when created and removed in destroyItem, with the view itself
 * as the page key. The context and banner list can be swapped through setters.
 */
package com.valroro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.model.entity.HomeTopDataEntity;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {
    private Context context;
    private List<HomeTopDataEntity.DataBean.BannerListBean> imgUrlBeanList;


    public HomeBannerAdapter(Context context, List<HomeTopDataEntity.DataBean.BannerListBean> imgUrlBeanList) {
        this.context = context;
        this.imgUrlBeanList = imgUrlBeanList;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;//返回一个比较大的值，这样实际上就可以实现无限循环
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The size is read on every call, so an empty list makes the % below throw
        // ArithmeticException.
        int mCurrentCount = imgUrlBeanList.size();
        // For example, with 3 banners position 5 becomes 2, and a position of -1 gives -1 % 3 =
        // -1, which adding 3 turns into 2, the last banner.
        position %= mCurrentCount;
        if (position < 0) {
            position += mCurrentCount; // 解决当用户从第一张向左滑时,条目显示异常问题position会出现负数
        }

        // The check is on getImg_path, the image loaded; with no image path the view stays
        // blank.
        if (imgUrlBeanList.get(position % (imgUrlBeanList.size())).getImg_path() == null || "".equals(imgUrlBeanList.get(position % (imgUrlBeanList.size())).getImg_path())) {

        } else {

            // The default photo serves as placeholder and error image, and RESOURCE caching keeps
            // the transformed result on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_default_photo)
                    .error(R.mipmap.iv_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(imgUrlBeanList.get(position % (imgUrlBeanList.size())).getImg_path())
                    .apply(options)
                    .into(view);
        }
        // The page is attached here and returned as its own key, matching the identity check in
        // isViewFromObject and the removeView in destroyItem.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public Context getContext() {
        return context;
    }

    /**
     * instantiateItem reads context on each call, so a new context affects only pages created
     * after this call.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public List<HomeTopDataEntity.DataBean.BannerListBean> getImgUrlBeanList() {
        return imgUrlBeanList;
    }

    /**
     * Only the reference is replaced; the pager is not notified here, so existing pages keep their
     * images until they are recreated or notifyDataSetChanged runs.
     */
    public void setImgUrlBeanList(List<HomeTopDataEntity.DataBean.BannerListBean> imgUrlBeanList) {
        this.imgUrlBeanList = imgUrlBeanList;
    }
}
