/*
 * Shows a brand's photos in a pager that claims Integer.MAX_VALUE pages and maps each page onto
 * the url list with a modulo, so swiping never reaches an end. Each page is a full-size ImageView
 * loaded through Glide, with a default picture while loading and on error. Tapping a page starts
 * BigImageActivity with the whole url list and the tapped photo's 1-based index.
 */
package com.valroro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.view.activity.BigImageActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Endless pager of a brand's photos: positions run over a huge range and wrap onto the url list.
 * A tap opens the photo at full size.
 */
public class BrandDetailsPhotoAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImageArr;

    public BrandDetailsPhotoAdapter(Context mContext, List<String> mImageArr) {
        this.mContext = mContext;
        this.mImageArr = mImageArr;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Example: with 3 urls, page 7 shows url 7 % 3 = 1, the second photo. The list must not be
        // empty, since a modulo by 0 throws ArithmeticException.
        final int finalPosition = position % mImageArr.size();

        // RESOURCE caches the decoded and transformed image on disk rather than the original
        // download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_default_photo)
                .error(R.mipmap.iv_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(mImageArr.get(finalPosition))
                .apply(options)
                .into(view);

        // FIT_XY stretches the photo to fill the page, ignoring its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                // The whole list goes as a serialized list of strings; tag is the 1-based index.
                intent.putExtra("url", (Serializable) mImageArr);
                intent.putExtra("type", "brandDetails");
                intent.putExtra("tag", String.valueOf(finalPosition + 1));
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Takes the page's view out of the container when the pager discards it, matching the
        // addView in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }
}
