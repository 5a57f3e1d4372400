/*
 * Shows a swipeable, zoomable gallery of remote images, opened at a chosen picture. initEvent
 * reads the launch intent: the "type" extra decides how the "url" extra is decoded into a list of
 * image addresses, and the "tag" extra gives the 1-based number of the first picture to show.
 * initDataViewBind then gives the ViewPager an adapter that builds one PhotoView per page and
 * loads it with Glide. It also keeps the "current/total" counter in step as pages change.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.util.Tool;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片详情放大显示页面
 */
public class BigImageActivity extends BaseActivity implements  View.OnClickListener{
    Activity activity;
    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.iv_app_title_left_return)
    ImageView iv_app_title_left_return;
    @BindView(R.id.head_viewPager)
    ViewPager head_viewPager;
    @BindView(R.id.tv_activity_manage_spare_part_num)
    TextView tv_activity_manage_spare_part_num;
    /**
     * Holds the page view that instantiateItem built most recently; each new page replaces it.
     */
    PhotoView imageView;
    private String tag;
    /**
     * Image addresses in page order. In the brandDetails case the intent's own list replaces this
     * list outright.
     */
    private List<String> url = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_big_photo;
    }


    @Override
    protected void initEvent() {
        tv_activity_title.setText("");
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setTextColor(getResources().getColor(R.color.white));
        iv_app_title_left_return.setImageResource(R.mipmap.app_return_white);
        //--------------接收数据源---------------------------
        url.clear();
        // proDetails sends the pictures as a JSON array of ProjectPicBean objects, and only each
        // pic_path is kept. brandDetails sends a serialized list of strings. Any other type leaves
        // the list empty after the clear.
        if (getIntent().getStringExtra("type").equals("proDetails")){
            List<ProjectDetailsEntity.ProjectPicBean> projectPicBeen  = JSONArray.parseArray(getIntent().getStringExtra("url"), ProjectDetailsEntity.ProjectPicBean.class);
            for (int i = 0 ; i< projectPicBeen.size() ; i ++){
                url.add(projectPicBeen.get(i).getPic_path());
            }
        }else if (getIntent().getStringExtra("type").equals("brandDetails")){
            url = (List<String>) getIntent().getSerializableExtra("url");
        }
        //------------当前显示的图片序号----------------------------
        tag = getIntent().getStringExtra("tag");
        initDataViewBind(url,tag);
    }



    /**
     * The adapter and the listener close over this parameter, not the field, so later changes to
     * the field never reach them.
     */
    private void initDataViewBind(final List<String> url, String s) {
        // The first label uses tag directly, e.g. tag "3" with five images shows "3/5".
        tv_activity_manage_spare_part_num.setText(s+"/"+url.size());
        head_viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return url.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are matched by the view itself, because instantiateItem returns the
                // PhotoView it added.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager calls this for pages that leave its range; removing the view added in
                // instantiateItem keeps the container from filling up.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(linearParams);
                //--------------------------模拟首页设置窗口大小-------------------------------------
                int width = Tool.getWindowsWidth(BigImageActivity.this);
                int height = Tool.getWindowsHeight(BigImageActivity.this);
                Log.e("大图width","大图width："+width);
                //--------------------------------------------------------------------

                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.iv_default_photo).
                        error(R.mipmap.iv_default_photo).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Glide is bound to this activity, so the load follows the activity's lifecycle.
                Glide
                        .with(BigImageActivity.this)
                        .load(url.get(position).toString())
                        .apply(requestOptions)
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }

        });
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Turns the 0-based page into a 1-based number, and the modulo sends the last page
                // to the first branch. With five images, page 4 becomes 5, 5%5 is 0, and the label
                // shows "5/5"; page 1 becomes 2 and shows "2/5".
                position += 1;
                Log.e("glpj","------------管理配件，偶数："+position%url.size());
                if (position%url.size() ==0 ){
                    tv_activity_manage_spare_part_num.setText(url.size()+"/"+url.size());
                }else {
                    tv_activity_manage_spare_part_num.setText(position%url.size()+"/"+url.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The jump comes after the listener is attached. Tag "3" selects page 2, the third
        // picture. A tag that isn't a number throws NumberFormatException here.
        int num = Integer.parseInt(s);
        head_viewPager.setCurrentItem(num-1);

    }


    @Override
    public void onClick(View v) {
        // Only the return bar is registered with this listener, so other ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }
}
