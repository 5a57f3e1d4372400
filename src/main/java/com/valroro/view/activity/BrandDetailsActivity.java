/*
 * Shows one brand's details: it loads them through a presenter whenever the screen resumes, then
 * fills the title, text fields, a contact list and an image carousel. initEvent reads the brand id
 * from the intent, creates the presenter and hooks up scroll and click handling. The presenter
 * calls back into response with a flag that tells what kind of data arrived. Contact actions and
 * adding a contact need a logged-in user and otherwise open the login screen, and a dialog offers
 * a membership page when flag 4 arrives.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.BrandDetailsPhotoAdapter;
import com.valroro.adapter.BrandDetailsUserAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BrandDetailsEntity;
import com.valroro.presenter.impl.BrandDetailsAPresenterImpl;
import com.valroro.presenter.inter.IBrandDetailsAPresenter;
import com.valroro.util.StatusBarUtil2;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.inter.IBrandDetailsAView;

import java.util.List;

public class BrandDetailsActivity extends BaseActivity implements View.OnClickListener, IBrandDetailsAView {

    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;
    @BindView(R.id.srl_activity_me_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    @BindView(R.id.mscv_activity_sale_business)
    MyScrollView mscv_activity_sale_business;//父布局
    @BindView(R.id.vp_details_img)
    ViewPager vp_details_img;//切换的轮播图
    @BindView(R.id.tv_pu_num_this)
    TextView tv_pu_num_this;
    @BindView(R.id.tv_pu_num_zong)
    TextView tv_pu_num_zong;
    @BindView(R.id.btn_activity_brand_details_add_lxr)
    Button btn_activity_brand_details_add_lxr;
    @BindView(R.id.mlv_llx)
    MYListView mlv_llx;//联络信息列表
    @BindView(R.id.tv_activity_brand_details_ppmc)
    TextView tv_activity_brand_details_ppmc;//品牌名称
    @BindView(R.id.tv_activity_brand_details_ppyt)
    TextView tv_activity_brand_details_ppyt;//品牌业态
    @BindView(R.id.tv_activity_brand_details_ppdw)
    TextView tv_activity_brand_details_ppdw;//品牌定位
    @BindView(R.id.tv_activity_brand_details_ppxx)
    TextView tv_activity_brand_details_ppxx;//品牌信息
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    /**
     * Taken from the "brandId" intent extra; sent with every details request and passed on to
     * BrandAddUserActivity.
     */
    private String brandId;
    Activity activity;
    private IBrandDetailsAPresenter mIBrandDetailsAPresenter;
    /**
     * The 1-based carousel position as text, updated whenever a page is selected.
     */
    private String tagNum;
    /**
     * Set only when a details response arrives, so it is null if the add-contact screen is opened
     * before the first response.
     */
    private String brandName;

    /**
     * Holds the most recent limit dialog so its button handlers can dismiss it.
     */
    AlertDialog dialogCancel;

    /**
     * The carousel's current page-change listener, replaced whenever the carousel is set up again.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    //控制scrollview处于listview滑动事件中的滑动问题
    public View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Asks the view three levels up not to intercept this gesture, so an outer scroller
            // does not take it over; returning false still lets the touched view handle the event
            // itself.
            v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    @Override
    protected void initEvent() {
        // Kept so the scroll lambda can pass this activity to the status bar helper.
        activity = this;

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        brandId = getIntent().getStringExtra("brandId");
        mIBrandDetailsAPresenter = new BrandDetailsAPresenterImpl(this);
        // Posting defers the call to the message queue, so the spinner is started once the refresh
        // layout is in place rather than during setup.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        //监听父布局滑动距离
        mscv_activity_sale_business.setOnScrollChanged((l, t, oldl, oldt) -> {
            // Whatever the previous offset, any scroll makes the status bar white and the title
            // bar visible; the check below then overrides this at the top.
            if (oldt <= StatusBarUtil2.getStatusBarHeight(BrandDetailsActivity.this)) {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            } else {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            }
            // At offset 0 or less the status bar turns transparent and the title bar is hidden, so
            // the carousel reaches under the status bar.
            if (t <= 0) {
                StatusBarUtil3.setStatusBarColor(activity, "#00000000");
                rl_app_title_all.setVisibility(View.GONE);
            }
        });

        ll_activity_sale_business_details_return.setOnClickListener(BrandDetailsActivity.this);
        btn_activity_brand_details_add_lxr.setOnClickListener(BrandDetailsActivity.this);
        // Both the page's own return row and the title bar's return button finish the activity.
        rl_app_return.setOnClickListener(this);
    }


    /**
     * Sets up the image carousel for the given urls, shows the total image count and keeps the
     * position counter in step with paging.
     */
    private void initLbt(final List<String> url) {
        //轮播
        BrandDetailsPhotoAdapter brandDetailsPhotoAdapter = new BrandDetailsPhotoAdapter(this, url);
        if (url.size() == 0) {
            // An empty list gets one default photo, so the modulo arithmetic below never divides
            // by zero; this is the same list object that was given to the adapter one line
            // earlier.
            url.add(Constants.DEFAULT_PHOTO);
        }
        vp_details_img.setAdapter(brandDetailsPhotoAdapter);
        int currentItem = vp_details_img.getCurrentItem();
        // Starts far from page 0 so the user can also swipe backwards; on first setup currentItem
        // is 0, giving page 6000, rounded down to a multiple of the count, so the first image is
        // shown first.
        int start = 6000 * (currentItem % url.size() + 1);
        vp_details_img.setCurrentItem(start - start % url.size());
        if (url.size() == 0) {
            tv_pu_num_zong.setText("1");
        } else {
            tv_pu_num_zong.setText(String.valueOf(url.size()));
        }
        if (pageChangeListener != null) {
            vp_details_img.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the absolute page to a 1-based image number: with 3 images, page 5 gives j
                // = 6 and 6 % 3 == 0, so "3" shows; page 6 gives j = 7 and "1".
                int j = i + 1;
                if (j % url.size() == 0) {
                    tv_pu_num_this.setText("" + url.size());
                    tagNum = String.valueOf(url.size());
                } else {
                    tv_pu_num_this.setText(j % url.size() + "");
                    tagNum = String.valueOf(j % url.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        vp_details_img.addOnPageChangeListener(pageChangeListener);


    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_brand_details;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_sale_business_details_return://返回
                finish();
                break;
            case R.id.btn_activity_brand_details_add_lxr://添加联络人
                // Adding a contact needs a logged-in user; the brand id and name go along as
                // extras.
                if (Tool.getUser(this) != null) {
                    Intent intent_BrandAddUserActivity = new Intent(this, BrandAddUserActivity.class);
                    intent_BrandAddUserActivity.putExtra("brandId", brandId);
                    intent_BrandAddUserActivity.putExtra("brandName", brandName);
                    startActivity(intent_BrandAddUserActivity);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    @Override
    public <T> T request(int flag) {
        // Returns null for every flag, so nothing is supplied to the presenter through this call.
        return null;
    }

    @Override
    public <T> void response(T data, int falg) {
        // Flag 1 carries the full details, 2 a phone number for the call dialog, 3 a message to
        // toast, and 4 opens the viewing-limit dialog; data must match the cast for its flag or a
        // ClassCastException follows.
        switch (falg) {
            case 1:
                BrandDetailsEntity brandDetailsEntity = (BrandDetailsEntity) data;
                initDataBind(brandDetailsEntity);
                break;
            //获取手机号
            case 2:
                String phone = (String) data;
                Tool.showPhoneDialog(this, phone);
                break;
            case 3:
                ToastUtils.showShort(this, "" + (String) data);
                break;
            case 4:
                showBbDialog(this);
                break;
        }
    }

    private <T> void initDataBind(BrandDetailsEntity brandDetailsEntity) {
        if (swipeRefreshLayout != null) {
            // After the first data arrives, pull-to-refresh stays off; the null check covers a
            // response that arrives after the views were unbound.
            swipeRefreshLayout.setEnabled(false);
        }
        tv_activity_title.setText(brandDetailsEntity.getDetail().getBrand_name());
        tv_activity_brand_details_ppmc.setText(brandDetailsEntity.getDetail().getBrand_name());
        brandName = brandDetailsEntity.getDetail().getBrand_name();
        tv_activity_brand_details_ppyt.setText(brandDetailsEntity.getDetail().getBrand_business());
        tv_activity_brand_details_ppdw.setText(brandDetailsEntity.getDetail().getBrand_positioning());
        tv_activity_brand_details_ppxx.setText(brandDetailsEntity.getDetail().getDescription());
        // A new adapter and new listeners replace the old ones on every response, so a reload
        // rebuilds the contact list from scratch.
        BrandDetailsUserAdapter brandDetailsUserAdapter = new BrandDetailsUserAdapter(this, brandDetailsEntity.getBrandContacts());
        mlv_llx.setAdapter(brandDetailsUserAdapter);
        brandDetailsUserAdapter.setOnItemChrldListner((view, position) -> {
            if (Tool.getUser(this) != null) {
                Intent intent_BrandErrorActivity = new Intent(this, BrandErrorActivity.class);
                Bundle bundle = new Bundle();
                // The whole details entity is passed serialized, together with the id of the
                // contact at the clicked position.
                bundle.putSerializable("brandDetailsEntity", brandDetailsEntity);
                intent_BrandErrorActivity.putExtra("brandContactsId", brandDetailsEntity.getBrandContacts().get(position).getId());
                intent_BrandErrorActivity.putExtras(bundle);
                startActivity(intent_BrandErrorActivity);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        brandDetailsUserAdapter.setOnItemChrldPhoneListner((view, position) -> {
            if (Tool.getUser(this) != null) {
                // Only requests the contact's phone; the presenter's answer comes back later
                // through response.
                mIBrandDetailsAPresenter.getBrandContact(brandDetailsEntity.getBrandContacts().get(position).getId());
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });

        // The carousel is set up last, from the brand's picture list.
        initLbt(brandDetailsEntity.getBrandPic());


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the details on every resume, so returning from the add-contact or correction
        // screens shows fresh data.
        mIBrandDetailsAPresenter.getBrandDetails(brandId);
    }

    public void showBbDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        dialogCancel = builder.create();
        View view = View.inflate(context, R.layout.dialog_cancel, null);
        dialogCancel.setView(view, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_go_phone = view.findViewById(R.id.tv_dialog_phone_go_phone);
        TextView tv_dialog_phone_phone = view.findViewById(R.id.tv_dialog_phone_phone);
        tv_dialog_phone_phone.setText("当日查看次数达到3次，再次查看需要购买会员");
        tv_dialog_phone_cancel.setOnClickListener(v -> {
            dialogCancel.dismiss();
        });
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            dialogCancel.dismiss();
            Intent tenderIntent = new Intent(this, WebViewActivity.class);
            // The membership page URL carries the logged-in user's phone as the iphone query
            // parameter.
            tenderIntent.putExtra("baseUrl", Constants.VIP_GM + "?android=1&move=android&iphone=" + Tool.getUser(this).getPhone());
            tenderIntent.putExtra("type", "0");
            tenderIntent.putExtra("title", "优铺会员");
            startActivity(tenderIntent);
        });
        dialogCancel.show();
    }


}
