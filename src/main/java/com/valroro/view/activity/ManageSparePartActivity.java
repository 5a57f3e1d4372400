/*
 * Shows up to three sets of pictures for one order in a swipeable pager, one set per selector
 * button, and opens AddPicActivity for the chosen set. On every onResume the presenter is asked
 * for the order's pictures. Its answer arrives in response, which copies the entity's picture
 * lists into urlList, urlList2 and urlList3, pads empty lists with a default photo and shows the
 * first set. A selector click restyles the three buttons, stores that set's id in bjType and gives
 * the pager a new adapter over that set's list. bjType, the three lists and manageSparePartEntity
 * are the state these steps share.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.ManageSparePartEntity;
import com.valroro.presenter.impl.ManageSparePartAPresenterImpl;
import com.valroro.presenter.inter.IManageSparePartAPresenter;
import com.valroro.util.StatusBarUtil;
import com.valroro.util.Tool;
import com.valroro.view.inter.IManageSparePartAView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * ManageSparePartActivity_ViewBinding assigns the annotated view fields directly, so they must
 * stay visible to that class and are null again after unbind.
 */
public class ManageSparePartActivity extends BaseActivity implements View.OnClickListener, IManageSparePartAView {

    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.iv_app_title_left_return)
    ImageView iv_app_title_left_return;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.head_viewPager)
    ViewPager head_viewPager;
    @BindView(R.id.tv_activity_manage_spare_part_num)
    TextView tv_activity_manage_spare_part_num;
    @BindView(R.id.btn_activity_manager_spare_part_commit)
    Button btn_activity_manager_spare_part_commit;
    @BindView(R.id.btn_m_s_p_dfpz)
    Button btn_m_s_p_dfpz;
    @BindView(R.id.btn_m_s_p_yxpz)
    Button btn_m_s_p_yxpz;
    @BindView(R.id.btn_m_s_p_qypz)
    Button btn_m_s_p_qypz;

    /**
     * Holds this activity; it is set in getLayout and passed to the status-bar calls.
     */
    Activity activity;
    /**
     * Holds only the most recently created pager page, because every instantiateItem call replaces
     * it.
     */
    PhotoView imageView;
    /**
     * The last entity delivered to response; the selector handlers read picture-set ids from it,
     * so it must be set before any selector is clicked.
     */
    ManageSparePartEntity manageSparePartEntity;

    /**
     * URL lists for entries 0, 1 and 2 of the entity's picture list; after initDataViewBind each
     * one holds at least one entry.
     */
    List<String> urlList = new ArrayList<>();
    List<String> urlList2 = new ArrayList<>();
    List<String> urlList3 = new ArrayList<>();

    String orderNo = "";
    String projectType = "";
    String managerType = "";

    private IManageSparePartAPresenter mIManageSparePartAPresenter;

    /**
     * Sent to AddPicActivity as the "id" extra; it starts as "1", takes the id of whichever
     * picture set was last shown, and is emptied on back.
     */
    private String bjType = "1";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        activity = this;
        StatusBarUtil.setTextColor(activity, true);
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.font_black));

        return R.layout.activity_manage_spare_part;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("管理备件");
        tv_activity_title.setTextColor(getResources().getColor(R.color.white));
        iv_app_title_left_return.setImageResource(R.mipmap.app_return_white);

        // The extras are read with no fallback, and projectType and managerType are dereferenced
        // just below, so the launching intent must supply both.
        orderNo = getIntent().getStringExtra("orderNo");
        projectType = getIntent().getStringExtra("projectType");
        managerType = getIntent().getStringExtra("managerType");

        // Only projectType "1" selects the first label for btn_m_s_p_yxpz; any other value gets
        // the second.
        if (projectType.equals("1")) {
            btn_m_s_p_yxpz.setText("认购凭证");
        } else {
            btn_m_s_p_yxpz.setText("意向凭证");
        }

        //根据managerType显示不同的凭证按钮
        switch (managerType) {
            // "3" shows only btn_m_s_p_dfpz, "4" adds btn_m_s_p_yxpz, and "5", "6" and "7" show
            // all three; any other value leaves the visibility from the layout unchanged.
            case "3":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.GONE);
                btn_m_s_p_qypz.setVisibility(View.GONE);
                break;
            case "4":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.VISIBLE);
                btn_m_s_p_qypz.setVisibility(View.GONE);
                break;
            case "5":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.VISIBLE);
                btn_m_s_p_qypz.setVisibility(View.VISIBLE);
                break;
            case "6":
            case "7":
                btn_m_s_p_dfpz.setVisibility(View.VISIBLE);
                btn_m_s_p_yxpz.setVisibility(View.VISIBLE);
                btn_m_s_p_qypz.setVisibility(View.VISIBLE);
                break;
        }
        // The presenter is created here, and onResume calls it, so initEvent must have run before
        // the first onResume.
        mIManageSparePartAPresenter = new ManageSparePartAPresenterImpl(this);

        btn_m_s_p_dfpz.setOnClickListener(this);
        btn_m_s_p_yxpz.setOnClickListener(this);
        btn_m_s_p_qypz.setOnClickListener(this);
        rl_app_return.setOnClickListener(this);
        btn_activity_manager_spare_part_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each selector click calls initDefault to reset all three buttons before highlighting the
        // clicked one, so only one button looks selected at a time.
        switch (view.getId()) {
            case R.id.rl_app_return: {
                bjType = "";
                finish();
                break;
            }
            case R.id.btn_m_s_p_dfpz: {
                initDefault();
                btn_m_s_p_dfpz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
                btn_m_s_p_dfpz.setTextColor(getResources().getColor(R.color.white));
                initData();
                break;
            }
            case R.id.btn_m_s_p_yxpz: {
                initDefault();
                btn_m_s_p_yxpz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
                btn_m_s_p_yxpz.setTextColor(getResources().getColor(R.color.white));
                initData2();
                break;
            }
            case R.id.btn_m_s_p_qypz: {
                initDefault();
                btn_m_s_p_qypz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
                btn_m_s_p_qypz.setTextColor(getResources().getColor(R.color.white));
                initData3();
                break;
            }
            // Sends whatever bjType holds at this moment: the initial "1" before any data has
            // loaded, and afterwards the id of the set last shown.
            case R.id.btn_activity_manager_spare_part_commit: {
                Intent intent = new Intent(this, AddPicActivity.class);
                intent.putExtra("id", bjType);
                Log.e("urlList", "-----------------------id:" + bjType);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Puts the unselected text colour and background back on all three selector buttons; callers
     * then restyle the chosen one.
     */
    void initDefault() {
        btn_m_s_p_dfpz.setTextColor(getResources().getColor(R.color.tv_yzm));
        btn_m_s_p_yxpz.setTextColor(getResources().getColor(R.color.tv_yzm));
        btn_m_s_p_qypz.setTextColor(getResources().getColor(R.color.tv_yzm));

        btn_m_s_p_dfpz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_unsel));
        btn_m_s_p_yxpz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_unsel));
        btn_m_s_p_qypz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_unsel));
    }

    /**
     * Shows set 0: records its id in bjType, resets the counter and installs a fresh adapter over
     * urlList. It needs manageSparePartEntity to be set.
     */
    private void initData() {
        if (manageSparePartEntity == null) {
            return;
        }
        bjType = manageSparePartEntity.getPicList().size() > 0 ? manageSparePartEntity.getPicList().get(0).getId() : "";
        head_viewPager.clearOnPageChangeListeners();
        Log.e("urlList", "------initData---------urllist.size():" + urlList.size() + "-------bjType:" + bjType);
        // The counter starts on the first page; with three URLs it reads "1/3".
        tv_activity_manage_spare_part_num.setText(1 + "/" + urlList.size());
        head_viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);

                Tool.getWindowsWidth(ManageSparePartActivity.this);
                // The window width only feeds the log line below and does not size the image.
                int imageWidthReal = Tool.getWindowsWidth(ManageSparePartActivity.this);
                Tool.getWindowsHeight(ManageSparePartActivity.this);

                Log.e("大图width", "大图width：" + imageWidthReal);
                // The default photo is shown both while loading and on failure; RESOURCE disk
                // caching stores the decoded, transformed image rather than the original download.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(ManageSparePartActivity.this).load(urlList.get(position)).apply(requestOptions).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Comparing by identity works because instantiateItem returns the page view itself
                // as its key.
                return arg0 == arg1;
            }
        });
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based page number. Since position is
                // always below size, pos % size is 0 only on the last page, which the first branch
                // shows as size. With 3 URLs, position 2 gives pos 3, and 3 % 3 = 0 shows "3/3";
                // position 0 shows "1/3".
                int pos = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + pos % urlList.size());
                if (pos % urlList.size() == 0) {
                    tv_activity_manage_spare_part_num.setText(urlList.size() + "/" + urlList.size());
                } else {
                    tv_activity_manage_spare_part_num.setText(pos % urlList.size() + "/" + urlList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Works like initData but for set 1: it takes that set's id, or "" when the list has no such
     * entry, and pages over urlList2.
     */
    private void initData2() {
        if (manageSparePartEntity == null) {
            return;
        }
        bjType = manageSparePartEntity.getPicList().size() > 1 ? manageSparePartEntity.getPicList().get(1).getId() : "";
        head_viewPager.clearOnPageChangeListeners();
        Log.e("urlList", "------initData2---------urllist2.size():" + urlList2.size() + "-------bjtype：" + bjType);
        tv_activity_manage_spare_part_num.setText(1 + "/" + urlList2.size());
        head_viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList2.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);

                Tool.getWindowsWidth(ManageSparePartActivity.this);
                int imageWidthReal = Tool.getWindowsWidth(ManageSparePartActivity.this);
                Tool.getWindowsHeight(ManageSparePartActivity.this);

                Log.e("大图width", "大图width：" + imageWidthReal);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(ManageSparePartActivity.this).load(urlList2.get(position)).apply(requestOptions).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int pos = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + pos % urlList2.size());
                if (pos % urlList2.size() == 0) {
                    tv_activity_manage_spare_part_num.setText(urlList2.size() + "/" + urlList2.size());
                } else {
                    tv_activity_manage_spare_part_num.setText(pos % urlList2.size() + "/" + urlList2.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Works like initData but for set 2: it takes that set's id, or "" when the list has no such
     * entry, and pages over urlList3.
     */
    private void initData3() {
        if (manageSparePartEntity == null) {
            return;
        }
        bjType = manageSparePartEntity.getPicList().size() > 2 ? manageSparePartEntity.getPicList().get(2).getId() : "";
        head_viewPager.clearOnPageChangeListeners();
        Log.e("urlList", "------initData3---------urllist3.size():" + urlList3.size() + "-------bjtype:" + bjType);
        tv_activity_manage_spare_part_num.setText(1 + "/" + urlList3.size());
        head_viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList3.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                imageView = new PhotoView(getApplicationContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);

                Tool.getWindowsWidth(ManageSparePartActivity.this);
                int imageWidthReal = Tool.getWindowsWidth(ManageSparePartActivity.this);
                Tool.getWindowsHeight(ManageSparePartActivity.this);

                Log.e("大图width", "大图width：" + imageWidthReal);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.iv_default_photo)
                        .error(R.mipmap.iv_default_photo).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(ManageSparePartActivity.this).load(urlList3.get(position)).apply(requestOptions).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });
        head_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int pos = position + 1;
                Log.e("glpj", "------------管理配件，偶数：" + pos % urlList.size());
                if (pos % urlList3.size() == 0) {
                    tv_activity_manage_spare_part_num.setText(urlList3.size() + "/" + urlList3.size());
                } else {
                    tv_activity_manage_spare_part_num.setText(pos % urlList3.size() + "/" + urlList3.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * When the entity has one, two or three picture sets, assigns their pic_path lists to the
     * matching URL fields; with any other count no list is reassigned. It then gives each
     * still-empty list Constants.DEFAULT_PHOTO, so every pager has at least one page and the
     * counter never reads "1/0", and finally shows set 0.
     */
    private void initDataViewBind(ManageSparePartEntity manageSparePartEntity) {
        Log.e("ManageSparePartImpl", "--------manageSparePartEntity-------manageSparePartEntity.size():" + manageSparePartEntity.getPicList().size());
        if (manageSparePartEntity.getPicList().size() == 1) {
            urlList = manageSparePartEntity.getPicList().get(0).getPic_path();
            Log.e("urlList", "---------------urllist.size():" + urlList.size());
        } else if (manageSparePartEntity.getPicList().size() == 2) {
            urlList = manageSparePartEntity.getPicList().get(0).getPic_path();
            urlList2 = manageSparePartEntity.getPicList().get(1).getPic_path();
            Log.e("urlList", "---------------urllist1.size():" + urlList.size() + "--------urllist2:" + urlList2.size());
        } else if (manageSparePartEntity.getPicList().size() == 3) {
            urlList = manageSparePartEntity.getPicList().get(0).getPic_path();
            urlList2 = manageSparePartEntity.getPicList().get(1).getPic_path();
            urlList3 = manageSparePartEntity.getPicList().get(2).getPic_path();
            Log.e("urlList", "---------------urllist1.size():" + urlList.size() + "--------urllist2:" + urlList2.size() + "--------urllist3:" + urlList3.size());
        }

        // The padding runs after the assignments, so it also covers sets that came back with no
        // paths.
        if (urlList.size() == 0) {
            urlList.add(Constants.DEFAULT_PHOTO);
            Log.e("urlList", "---------------lsit1为0添加默认图后的大小:" + urlList.size());
        }

        if (urlList2.size() == 0) {
            urlList2.add(Constants.DEFAULT_PHOTO);
            Log.e("urlList", "---------------lsit2为0添加默认图后的大小:" + urlList.size());
        }

        if (urlList3.size() == 0) {
            urlList3.add(Constants.DEFAULT_PHOTO);
            Log.e("urlList", "---------------lsit3为0添加默认图后的大小:" + urlList.size());
        }
        // Set 0 is shown by default with its button highlighted, which also sets bjType to its id.
        initDefault();
        btn_m_s_p_dfpz.setBackground(getResources().getDrawable(R.drawable.shape_activity_manage_spare_part_sel));
        btn_m_s_p_dfpz.setTextColor(getResources().getColor(R.color.white));
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIManageSparePartAPresenter.getPicManager(orderNo);
    }

    @Override
    public <T> void response(T t, int date) {
        Log.e("response", "---------------response:" + date);
        if (date == 1) {
            urlList.clear();
            urlList2.clear();
            urlList3.clear();
            manageSparePartEntity = (ManageSparePartEntity) t;
            initDataViewBind(manageSparePartEntity);
        }
    }

    @Override
    public <T> T request(int date) {
        return null;
    }

}
