/*
 * Shows one project's details, driven by a presenter that reports back through response(data,
 * num). initEvent reads the project keys from the launching Intent, shows a loading dialog and
 * asks the presenter for the details. Result 1 stores projectDetailsEntity and hands it to
 * initViewBindData, which fills the map, picture pager, floor-plan strip, recommendations,
 * favorite state, text rows and agent contact, then closes the dialog. Results 2 and 3 flip the
 * favorite button. Share, favorite and call handlers read projectDetailsEntity, the bitmaps loaded
 * by Glide, and the contact and rule choices made in the share popup; share, map and consult do
 * nothing until the details have arrived.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.adapter.DetailsLcpmAdapter;
import com.valroro.adapter.DetailsListTjAdapter;
import com.valroro.adapter.DetailsPhotoAdapter;
import com.valroro.adapter.TagListAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.InvestmentBgDetailsAPresenterImpl;
import com.valroro.presenter.inter.IInvestmentBgDetailsAPresenter;
import com.valroro.util.PermissionsUtils;
import com.valroro.util.StatusBarUtil2;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.util.Utils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.IInvestmentBgDetailsAView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter is built with this activity as its view, so every server result comes back through
 * response() on this object.
 */
public class InvestmentBgDetailsActivity extends BaseActivity implements View.OnClickListener, IInvestmentBgDetailsAView  {

    @BindView(R.id.hztlv_details_tag)
    HorizontalListView hztlv_details_tag;
    @BindView(R.id.iv_details_photo)
    RoundImageView iv_details_photo;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_zw)
    TextView tv_details_user_zw;
    @BindView(R.id.tv_details_user_phone)
    TextView tv_details_user_phone;
    @BindView(R.id.btn_details_user_phone)
    Button btn_details_user_phone;
    @BindView(R.id.vp_details_img)
    ViewPager vp_details_img;
    @BindView(R.id.tv_include_details_header_name)
    TextView tv_include_details_header_name;
    @BindView(R.id.tv_include_details_jg_mj_jg_k)
    TextView tv_include_details_jg_mj_jg_k;
    @BindView(R.id.tv_include_details_jg_mj_jg_v)
    TextView tv_include_details_jg_mj_jg_v;
    @BindView(R.id.tv_include_details_jg_mj_mj_v)
    TextView tv_include_details_jg_mj_mj_v;
    @BindView(R.id.mscv_activity_sale_business)
    MyScrollView mscv_activity_sale_business;
    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;
    @BindView(R.id.btn_include_details_yykf)
    Button btn_include_details_yykf;
    @BindView(R.id.ll_include_details_lcpm_all)
    LinearLayout ll_include_details_lcpm_all;
    @BindView(R.id.ll_include_details_tj_all)
    LinearLayout ll_include_details_tj_all;
    @BindView(R.id.include_details_bottom_gz_img)
    ImageView include_details_bottom_gz_img;
    @BindView(R.id.include_details_bottom_gz_text)
    TextView include_details_bottom_gz_text;
    @BindView(R.id.ll_include_details_yjgz_all)
    LinearLayout ll_include_details_yjgz_all;
    @BindView(R.id.ll_include_details_bottom_fx)
    LinearLayout ll_include_details_bottom_fx;
    @BindView(R.id.ll_include_details_bottom_gz)
    LinearLayout ll_include_details_bottom_gz;
    @BindView(R.id.ll_include_details_bottom_zx)
    LinearLayout ll_include_details_bottom_zx;
    @BindView(R.id.tv_activity_sale_business_details_yjgz)
    TextView tv_activity_sale_business_details_yjgz;
    @BindView(R.id.ll_activity_sale_business_details_sq)
    LinearLayout ll_activity_sale_business_details_sq;
    @BindView(R.id.ll_activity_sale_business_details_dt)
    LinearLayout ll_activity_sale_business_details_dt;
    @BindView(R.id.ll_activity_sale_business_details_cg)
    LinearLayout ll_activity_sale_business_details_cg;
    @BindView(R.id.ll_activity_sale_business_details_zx)
    LinearLayout ll_activity_sale_business_details_zx;
    @BindView(R.id.ll_activity_sale_business_details_wyf)
    LinearLayout ll_activity_sale_business_details_wyf;
    @BindView(R.id.ll_activity_sale_business_details_wygs)
    LinearLayout ll_activity_sale_business_details_wygs;
    @BindView(R.id.ll_activity_sale_business_details_kpsj)
    LinearLayout ll_activity_sale_business_details_kpsj;
    @BindView(R.id.ll_activity_sale_business_details_xmjs)
    LinearLayout ll_activity_sale_business_details_xmjs;
    @BindView(R.id.ll_activity_sale_business_details)
    LinearLayout ll_activity_sale_business_details;
    @BindView(R.id.ll_activity_sale_business_details_ksf)
    LinearLayout ll_activity_sale_business_details_ksf;
    @BindView(R.id.ll_activity_sale_business_details_xmyt)
    LinearLayout ll_activity_sale_business_details_xmyt;
    @BindView(R.id.ll_activity_sale_business_details_xmlx)
    LinearLayout ll_activity_sale_business_details_xmlx;
    @BindView(R.id.ll_activity_sale_business_details_tcf)
    LinearLayout ll_activity_sale_business_details_tcf;
    @BindView(R.id.ll_map_all)
    LinearLayout ll_map_all;
    @BindView(R.id.ll_activity_sale_business_details_dxtcw)
    LinearLayout ll_activity_sale_business_details_dxtcw;
    @BindView(R.id.ll_activity_sale_business_details_dstcw)
    LinearLayout ll_activity_sale_business_details_dstcw;
    @BindView(R.id.hztlv_include_details_lcpm)
    HorizontalListView hztlv_include_details_lcpm;
    @BindView(R.id.tv_include_details_lcpm_title)
    TextView tv_include_details_lcpm_title;
    @BindView(R.id.hztlv_include_details_tj)
    HorizontalListView hztlv_include_details_tj;
    @BindView(R.id.include_details_map)
    MapView include_details_map;
    /**
     * Null until initMap runs on the first details result; only initMap reads it.
     */
    private BaiduMap mBaiduMap = null;
    @BindView(R.id.ll_activity_sale_business_details_dz)
    LinearLayout ll_activity_sale_business_details_dz;
    @BindView(R.id.tv_activity_sale_bd_bg_kfs)
    TextView tv_activity_sale_bd_bg_kfs;
    @BindView(R.id.tv_activity_sale_bd_bg_sq)
    TextView tv_activity_sale_bd_bg_sq;
    @BindView(R.id.tv_activity_sale_bd_bg_dt)
    TextView tv_activity_sale_bd_bg_dt;
    @BindView(R.id.tv_activity_sale_bd_bg_cg)
    TextView tv_activity_sale_bd_bg_cg;
    @BindView(R.id.tv_activity_sale_bd_bg_zx)
    TextView tv_activity_sale_bd_bg_zx;
    @BindView(R.id.tv_activity_sale_bd_bg_wyf)
    TextView tv_activity_sale_bd_bg_wyf;
    @BindView(R.id.tv_activity_sale_bd_bg_wygs)
    TextView tv_activity_sale_bd_bg_wygs;
    @BindView(R.id.tv_activity_sale_bd_bg_kpsj)
    TextView tv_activity_sale_bd_bg_kpsj;
    @BindView(R.id.tv_activity_sale_bd_bg_xmjs)
    TextView tv_activity_sale_bd_bg_xmjs;
    @BindView(R.id.tv_activity_i_b_d_bg_zbxx)
    TextView tv_activity_i_b_d_bg_zbxx;
    @BindView(R.id.tv_activity_i_b_d_bg_dz)
    TextView tv_activity_i_b_d_bg_dz;
    @BindView(R.id.tv_activity_i_b_d_bg_xmlx)
    TextView tv_activity_i_b_d_bg_xmlx;
    @BindView(R.id.tv_activity_sale_bd_bg_dstcw)
    TextView tv_activity_sale_bd_bg_dstcw;
    @BindView(R.id.tv_activity_sale_bd_bg_dxtcw)
    TextView tv_activity_sale_bd_bg_dxtcw;
    @BindView(R.id.tv_activity_sale_bd_bg_tcf)
    TextView tv_activity_sale_bd_bg_tcf;
    @BindView(R.id.tv_pu_num_this)
    TextView tv_pu_num_this;
    @BindView(R.id.tv_pu_num_zong)
    TextView tv_pu_num_zong;

    private Handler handler = new Handler();

    /**
     * Null until response() receives num 1; the map, share and consult clicks dereference it
     * without a check, so they rely on the details having loaded.
     */
    ProjectDetailsEntity projectDetailsEntity;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Created in initEvent; also reused by onActivityResult to reload after a login and by the
     * favorite button.
     */
    private IInvestmentBgDetailsAPresenter mIInvestmentBgDetailsAPresenter;

    /**
     * These three keys come from the Intent extras and are concatenated into every share URL and
     * mini-program path; a missing extra becomes null and is written out as the text "null".
     */
    String projectId = "";
    String projectType = "";
    String houseType = "";
    /**
     * True means the next favorite tap calls favorite(), false means cancelFavorite().
     * initViewBindData sets it from is_favorite and response() flips it after each server reply.
     */
    boolean isFlagGz = true;
    String phoneDefault = "4000000000";

    /**
     * Filled from getLoginUserId() in initViewBindData; sent as userId in share links and used as
     * the default teluserIdStr.
     */
    private String userId = "";

    /**
     * Initialises the map SDK as a side effect of handing out the layout id, so the SDK is set up
     * whenever the base class asks for this layout, which contains a MapView.
     */
    @Override
    protected int getLayout() {
        //初始化地图SDK
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_investment_business_details_bg;
    }

    /**
     * Kept so the scroll lambda can pass the activity to the status bar helper.
     */
    Activity activity;
    @Override
    protected void initEvent() {
        activity=this;
        projectId = getIntent().getStringExtra("projectId");
        projectType = getIntent().getStringExtra("projectType");
        houseType = getIntent().getStringExtra("houseType");

        // Snapshot of the logged-in user at start; the click handlers call Tool.getUser again
        // instead of reading this field, so they see a login that happens later.
        userTokenInfoEntity = Tool.getUser(this);

        mIInvestmentBgDetailsAPresenter = new InvestmentBgDetailsAPresenterImpl(this);

        // The loading dialog is stored in the dialog field and closed only at the end of
        // initViewBindData.
        dialog = DialogUtil.createLoadingDialog(mContext, "加载中...");

        // The reply arrives asynchronously in response() with num 1; nothing on the screen is
        // filled until then.
        mIInvestmentBgDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(), projectId, projectType, houseType);

        // Both branches of the first test give the same result, so the net rule is: any scrollY
        // above 0 shows the white title bar, and scrolling back to 0 hides it and makes the status
        // bar transparent. Example: scrolling 0 to 40 shows the bar; returning from 40 to 0 hides
        // it again.
        mscv_activity_sale_business.setOnScrollChanged((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (oldScrollY <= StatusBarUtil2.getStatusBarHeight(this)) {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            } else {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            }
            if (scrollY <= 0) {
                StatusBarUtil3.setStatusBarColor(activity, "#00000000");
                rl_app_title_all.setVisibility(View.GONE);
            }
        });

        ll_activity_sale_business_details_return.setOnClickListener(this);
        rl_app_return.setOnClickListener(this);
        btn_include_details_yykf.setOnClickListener(this);
        ll_include_details_bottom_zx.setOnClickListener(this);
        ll_include_details_bottom_gz.setOnClickListener(this);
        ll_include_details_bottom_fx.setOnClickListener(this);
        ll_map_all.setOnClickListener(this);
        btn_details_user_phone.setOnClickListener(this);

        // Built once here so openSharePopup can show the same window_share every time share is
        // tapped.
        initPopupWindowShare();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
            case R.id.ll_activity_sale_business_details_return:
                finish();
                break;
            case R.id.ll_map_all:
                if (projectDetailsEntity == null) break;
                Intent intent = new Intent(this, MapActivity.class);
                // Latitude and longitude are passed on as the strings stored in the entity.
                intent.putExtra("lat", projectDetailsEntity.getProjectDetail().getLat());
                intent.putExtra("lng", projectDetailsEntity.getProjectDetail().getLng());
                startActivity(intent);
                break;
            case R.id.ll_include_details_bottom_gz:
                // Without a login the user is sent to LoginActivity with request code 1;
                // onActivityResult reloads the details when it answers with result 1, so the
                // button state is refreshed for that user.
                if (Tool.getUser(this) == null) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    intent1.putExtra("type", "details");
                    startActivityForResult(intent1, 1);
                    return;
                }
                // If the details have not arrived yet neither branch runs and the tap does
                // nothing; the button is updated only when response() gets num 2 or 3.
                if (projectDetailsEntity != null && isFlagGz) {
                    mIInvestmentBgDetailsAPresenter.favorite(Tool.getUser(this).getToken(), projectDetailsEntity.getProjectDetail().getProjectId());
                } else if (projectDetailsEntity != null && !isFlagGz) {
                    mIInvestmentBgDetailsAPresenter.cancelFavorite(Tool.getUser(this).getToken(), projectDetailsEntity.getProjectDetail().getProjectId());
                }

                break;
            case R.id.ll_include_details_bottom_fx:
                // Share also needs a login, with the same request code 1, so the details reload
                // for that user.
                if (Tool.getUser(mContext)==null){
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    intent1.putExtra("type", "details");
                    startActivityForResult(intent1, 1);
                }else if (projectDetailsEntity!=null){

                    // Glide fills wxBitMap asynchronously while openSharePopup below runs at once,
                    // so a share option tapped before onResourceReady fires uses the thumbnail
                    // from an earlier load, or null.
                    Glide.get(this).clearMemory();
                    if (projectDetailsEntity.getProjectPic().size()!=0){
                        Glide.with(this)
                                .load(projectDetailsEntity.getProjectPic().get(0).getPic_path())//图片路径
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                        // The cast requires Glide to have delivered a
                                        // BitmapDrawable for the first project picture.
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                        Bitmap bitmap = bitmapDrawable.getBitmap();
                                        // The thumbnail becomes the image data for the WeChat and
                                        // Moments web-page shares.
                                        Bitmap b = Tool.createBitmapThumbnail(bitmap, false);
                                        wxBitMap=b;
                                    }
                                });
                    }else {
                        Glide.get(this).clearMemory();
                        if (projectDetailsEntity.getProjectPic().size()==0){
                            Glide.with(this)
                                    .load("https://cdn.example/images/share-default.png")//图片路径
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                            Bitmap bitmap = bitmapDrawable.getBitmap();
                                            Bitmap b = Tool.createBitmapThumbnail(bitmap, false);
                                            wxBitMap=b;
                                        }
                                    });
                        }
                    }

                    // The popup opens whether or not a picture was loaded; without a login the
                    // method never reaches this line.
                    openSharePopup();
                }
                break;
            case R.id.ll_include_details_bottom_zx:
                // Dials the project manager's mobile through the shared Tool dialog, not the IVR
                // number used by the agent phone button.
                if (projectDetailsEntity != null) Tool.showPhoneDialog(this, projectDetailsEntity.getProjectDetail().getProject_manager_mobile());
                break;
            case R.id.btn_include_details_yykf:
                // Same login gate and request code 1 as the favorite button, so a successful login
                // reloads the details instead of opening the reservation screen.
                if (Tool.getUser(this) == null) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    intent1.putExtra("type", "details");
                    startActivityForResult(intent1, 1);
                    return;
                }
                Intent intent1 = new Intent(this, CustomerPreparationOneActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);

                break;
            case R.id.btn_details_user_phone:
                // The call dialog opens once the permission helper reports CALL_PHONE as granted.
                getpermission();
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void response(T data, int num) {
        switch (num) {
            case 1:
                projectDetailsEntity = (ProjectDetailsEntity) data;
                initViewBindData(projectDetailsEntity);
                break;
            case 2:
                // A null message is shown as the text "null" because of the string concatenation.
                ToastUtils.showShort(this, (String) data+"");
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                // Next tap will cancel the favorite.
                isFlagGz = false;
                break;
            case 3:
                ToastUtils.showShort(this, (String) data+"");
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                // Next tap will add the favorite again.
                isFlagGz = true;
                break;
            default:
                break;
        }
    }

    /**
     * Fills the picture pager and its "current / total" counter; an empty picture list gets one
     * placeholder so the pager is never empty.
     */
    private void initLbt(ProjectDetailsEntity projectDetailsEntity) {
        List<ProjectDetailsEntity.ProjectPicBean> list = projectDetailsEntity.getProjectPic();

        Log.e("saleBusinEssDetails", "----------projectDetailsEntity.getProjectPic():" + projectDetailsEntity.getProjectPic().size());

        // The placeholder uses Constants.DEFAULT_PHOTO and is added to the list held in the local
        // variable, which is also what the adapter receives.
        if (list.size()==0){
            ProjectDetailsEntity.ProjectPicBean projectPicBean = new ProjectDetailsEntity.ProjectPicBean();
            projectPicBean.setPic_path(Constants.DEFAULT_PHOTO);
            list.add(projectPicBean);
        }

        DetailsPhotoAdapter daPhotoAdapter = new DetailsPhotoAdapter(this, list);
        vp_details_img.setAdapter(daPhotoAdapter);
        int currentItem = vp_details_img.getCurrentItem();
        // Jumps to a large multiple of 6000. With a fresh adapter the current item is 0, so with 3
        // pictures the target is 6000 * (0 % 3 + 1) = 6000, rounded down to a multiple of the count
        // to line up with the first picture. The page listener is added after this call, so the
        // jump does not update tv_pu_num_this.
        int start = 6000 * (currentItem % projectDetailsEntity.getProjectPic().size() + 1);
        vp_details_img.setCurrentItem(start - start % projectDetailsEntity.getProjectPic().size());
        // An empty list still counts as one page because of the placeholder.
        if (projectDetailsEntity.getProjectPic().size()==0) {
            tv_pu_num_zong.setText("1");
        }else {
            tv_pu_num_zong.setText(String.valueOf(projectDetailsEntity.getProjectPic().size()));
        }
        vp_details_img.clearOnPageChangeListeners();
        vp_details_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the pager position to a 1-based picture number. With 3 pictures: i = 6000
                // gives num 6001, 6001 % 3 = 1, shown as "1"; i = 6002 gives num 6003, which
                // divides evenly, so the size 3 is shown instead of 0.
                int num = i + 1;
                if (num % projectDetailsEntity.getProjectPic().size() == 0) {
                    tv_pu_num_this.setText("" + projectDetailsEntity.getProjectPic().size());
                    tagNum=String.valueOf(projectDetailsEntity.getProjectPic().size());
                } else {
                    tv_pu_num_this.setText("" + num % projectDetailsEntity.getProjectPic().size());
                    tagNum=String.valueOf(num % projectDetailsEntity.getProjectPic().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    private String tagNum;

    /**
     * Shared by the recommendation click listener; each tap reassigns it before use.
     */
    Intent intent;

    /**
     * Builds the horizontally scrolling recommendation strip and opens the matching detail screen
     * for a tapped item.
     */
    private void initTj(ProjectDetailsEntity projectDetailsEntity) {
        DetailsListTjAdapter detailsListTjAdapter = new DetailsListTjAdapter(this, projectDetailsEntity.getProjectRecommended(),"1");
        hztlv_include_details_tj.setAdapter(detailsListTjAdapter);
        hztlv_include_details_tj.setOnTouchListener(onTouchListener);
        final List<ProjectDetailsEntity.ProjectRecommendedBean> projectRecommended = projectDetailsEntity.getProjectRecommended();
        hztlv_include_details_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // houseType "1" opens InvestmentBusinessDetailsActivity and "2" opens a new copy
                // of this activity; for any other value the intent field keeps whatever it held
                // before.
                if (projectRecommended.get(position).getHouseType().equals("1")){
                    intent = new Intent(InvestmentBgDetailsActivity.this, InvestmentBusinessDetailsActivity.class);
                    Log.e("details_type","------------详情类型：InvestmentBusinessDetailsActivity");
                }else if (projectRecommended.get(position).getHouseType().equals("2")){
                    intent = new Intent(InvestmentBgDetailsActivity.this, InvestmentBgDetailsActivity.class);
                    Log.e("details_type","------------详情类型：InvestmentBgDetailsActivity");
                }
                intent.putExtra("projectId", projectRecommended.get(position).getProjectId());
                // projectType is always sent as "2" for recommendations, whatever the current
                // screen received.
                intent.putExtra("projectType", "2");
                intent.putExtra("houseType", projectRecommended.get(position).getHouseType());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the floor-plan strip and opens BigImageActivity on tap; an empty list hides the whole
     * section and installs no click listener.
     */
    private void initLcpm(ProjectDetailsEntity projectDetailsEntity) {
        DetailsLcpmAdapter detailsLcpmAdapter = new DetailsLcpmAdapter(this, projectDetailsEntity.getProjectFloorPic(), 2);
        hztlv_include_details_lcpm.setAdapter(detailsLcpmAdapter);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);

        List<ProjectDetailsEntity.ProjectFloorPicBean> listLcpm = projectDetailsEntity.getProjectFloorPic();
        final List<String> list1 = new ArrayList<>();
        if (listLcpm.size() != 0) {
            for (int i = 0; i < listLcpm.size(); i++) {
                // Collects the picture paths so the big-image screen receives every floor plan,
                // not just the tapped one.
                list1.add(listLcpm.get(i).getPic_path());
            }
            hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    // ArrayList is Serializable, which is why the list can go into the extra
                    // through this cast.
                    intent.putExtra("url", (Serializable) list1);
                    intent.putExtra("type", "brandDetails");
                    // The tapped index is sent 1-based, e.g. position 0 becomes "1".
                    intent.putExtra("tag", String.valueOf(position+1));
                    mContext.startActivity(intent);
                }
            });
        } else {
            ll_include_details_lcpm_all.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        include_details_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        include_details_map.onPause();
    }

    @Override
    protected void onDestroy() {
        include_details_map.onDestroy();
        super.onDestroy();
    }

    /**
     * Touch coordinates from the previous event, used by onTouchListener to decide the drag
     * direction.
     */
    private int mLastX;
    private int mLastY;

    /**
     * Centres the map on the project and drops one marker. An empty, non-numeric or null
     * coordinate leaves the map unset and initViewBindData carries on.
     */
    public void initMap(ProjectDetailsEntity projectDetailsEntity) {
        LatLng latLng;
        try {
            latLng = new LatLng(Double.parseDouble(projectDetailsEntity.getProjectDetail().getLat()), Double.parseDouble(projectDetailsEntity.getProjectDetail().getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }

        mBaiduMap = include_details_map.getMap();

        // zoomBy is relative: the zoom level rises by 4 from wherever the map currently is.
        MapStatusUpdate u = MapStatusUpdateFactory.zoomBy(4);

        // The centre is set immediately and the zoom is then animated, so the animation happens
        // around the project position.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        mBaiduMap.animateMapStatus(u);
        include_details_map.showScaleControl(false);
        include_details_map.showZoomControls(false);
        include_details_map.setNestedScrollingEnabled(false);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mapdian);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        //zoomcontrol
        View child = include_details_map.getChildAt(1);

        // Hides the MapView's second child only when it is an ImageView or ZoomControls; any other
        // view in that slot is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.addOverlay(option);

        // Touching the map asks the view three levels up not to intercept, so a drag pans the map
        // instead of scrolling the page. Returning false leaves the event to the map itself. The
        // depth of three depends on the layout nesting.
        include_details_map.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Shared by the horizontal lists. On DOWN the parent is told not to intercept; on MOVE control
     * goes back to the parent when vertical motion wins. Example: a move of dx = 5, dy = 20
     * releases the page scroll, while dx = 20, dy = 5 keeps the swipe in the list.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = x - mLastX;
                    int deltaY = y - mLastY;
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                default:
                    break;
            }

            // Stored after every event, including DOWN, so the first MOVE compares against the
            // touch-down point.
            mLastX = x;
            mLastY = y;
            // Returning false leaves the list free to handle the event itself.
            return false;
        }
    };


    /**
     * Fills every section from one details result, in order: agent icon, map, pictures, floor
     * plans, recommendations, favorite state, then the text rows, each row hidden when its value
     * is empty. Closing the loading dialog is the last step, so an exception in any earlier step
     * leaves the dialog open.
     */
    private void initViewBindData(ProjectDetailsEntity projectDetailsEntity) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_user_default)
                .error(R.mipmap.iv_user_default);
        // Loaded asynchronously; the default image stays in place while loading and after an
        // error.
        Glide.with(this)
                .load(projectDetailsEntity.getAgentIconPath())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_details_photo.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        iv_details_photo.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        iv_details_photo.setImageDrawable(errorDrawable);
                    }
                });

        userId = projectDetailsEntity.getLoginUserId();

        initMap(projectDetailsEntity);

        initLbt(projectDetailsEntity);

        initLcpm(projectDetailsEntity);

        // The recommendation section is hidden instead of built when the list is empty.
        if (projectDetailsEntity.getProjectRecommended().size() != 0) {
            initTj(projectDetailsEntity);
        } else {
            ll_include_details_tj_all.setVisibility(View.GONE);
        }

        // Only a logged-in user sees the favorite state and the row in
        // ll_include_details_yjgz_all; an is_favorite other than "0" or "1" leaves the button and
        // isFlagGz as they were.
        if (Tool.getUser(this)!=null){
            if (projectDetailsEntity.getProjectDetail().getIs_favorite().equals("0")) {
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                isFlagGz = true;
            } else if (projectDetailsEntity.getProjectDetail().getIs_favorite().equals("1")) {
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                isFlagGz = false;
            }
                // This visibility can still be overridden further down, where an empty commission
                // hides the same row.
                ll_include_details_yjgz_all.setVisibility(View.VISIBLE);
        }else {
            ll_include_details_yjgz_all.setVisibility(View.GONE);
        }
        tv_activity_title.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tv_include_details_header_name.setText(projectDetailsEntity.getProjectDetail().getProject_name());

        tagListAdapter = new TagListAdapter(this, projectDetailsEntity.getProjectDetail().getTag());
        hztlv_details_tag.setAdapter(tagListAdapter);
        hztlv_details_tag.setOnTouchListener(onTouchListener);

        tv_include_details_jg_mj_jg_k.setText("平均租金");
        // Price and its unit string are joined with no separator.
        tv_include_details_jg_mj_jg_v.setText(projectDetailsEntity.getProjectDetail().getPrice() + projectDetailsEntity.getProjectDetail().getPrice_u());
        tv_include_details_jg_mj_mj_v.setText(projectDetailsEntity.getProjectDetail().getAcreage() + "㎡");
        tv_activity_sale_business_details_yjgz.setText(projectDetailsEntity.getProjectDetail().getCommission());

        // Each row follows the same pattern: set the text, then hide the row when the raw value is
        // empty. Suffixes such as a unit are added before the check, so they never keep an empty
        // row visible.
        tv_activity_i_b_d_bg_xmlx.setText(projectDetailsEntity.getProjectDetail().getBusiness_type());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getBusiness_type())) {
            ll_activity_sale_business_details_xmlx.setVisibility(View.GONE);
        }

        tv_activity_i_b_d_bg_zbxx.setText(projectDetailsEntity.getProjectDetail().getSurrounding_facilities());
        tv_activity_i_b_d_bg_dz.setText(projectDetailsEntity.getProjectDetail().getProject_address());
        tv_activity_sale_bd_bg_kfs.setText(projectDetailsEntity.getProjectDetail().getDevelopers());
        tv_activity_sale_bd_bg_sq.setText(projectDetailsEntity.getProjectDetail().getTrading_area());
        tv_activity_sale_bd_bg_wyf.setText(projectDetailsEntity.getProjectDetail().getProperty_fee() + "元/㎡/月");
        tv_activity_sale_bd_bg_wygs.setText(projectDetailsEntity.getProjectDetail().getProperty_company());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getTrading_area())) {
            ll_activity_sale_business_details_sq.setVisibility(View.GONE);
        }
        // An empty elevator value would display only the suffix, which is why the row is hidden
        // when the value is empty.
        tv_activity_sale_bd_bg_dt.setText(projectDetailsEntity.getProjectDetail().getElevator() + "部");
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getElevator())) {
            ll_activity_sale_business_details_dt.setVisibility(View.GONE);
        }
        tv_activity_sale_bd_bg_cg.setText(projectDetailsEntity.getProjectDetail().getFloor_height());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getFloor_height())) {
            ll_activity_sale_business_details_cg.setVisibility(View.GONE);
        }
        tv_activity_sale_bd_bg_zx.setText(projectDetailsEntity.getProjectDetail().getDecoration());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDecoration())) {
            ll_activity_sale_business_details_zx.setVisibility(View.GONE);
        }
        tv_activity_sale_bd_bg_wyf.setText(projectDetailsEntity.getProjectDetail().getProperty_fee() + "元/㎡/月");
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_fee())) {
            ll_activity_sale_business_details_wyf.setVisibility(View.GONE);
        }
        // Empty parking fee hides the row, so the "/月" suffix never shows alone.
        tv_activity_sale_bd_bg_tcf.setText(projectDetailsEntity.getProjectDetail().getParking_fee() + "/月");
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getParking_fee())) {
            ll_activity_sale_business_details_tcf.setVisibility(View.GONE);
        }



        tv_activity_sale_bd_bg_wygs.setText(projectDetailsEntity.getProjectDetail().getProperty_company());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_company())) {
            ll_activity_sale_business_details_wygs.setVisibility(View.GONE);
        }
        // The opening date, description and parking texts are set here and their rows are hidden
        // by the checks that follow.
        tv_activity_sale_bd_bg_kpsj.setText(projectDetailsEntity.getProjectDetail().getOpened_date());
        tv_activity_sale_bd_bg_xmjs.setText(projectDetailsEntity.getProjectDetail().getDescription());
        tv_activity_sale_bd_bg_dstcw.setText(projectDetailsEntity.getProjectDetail().getGround_parking());
        tv_activity_sale_bd_bg_dxtcw.setText(projectDetailsEntity.getProjectDetail().getUnderground_parking());
        tv_activity_sale_bd_bg_kfs.setText(projectDetailsEntity.getProjectDetail().getDevelopers());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDevelopers())) {
            ll_activity_sale_business_details_ksf.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getOpened_date())) {
            ll_activity_sale_business_details_kpsj.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getUnderground_parking())) {
            ll_activity_sale_business_details_dxtcw.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getGround_parking())) {
            ll_activity_sale_business_details_dstcw.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDescription())) {
            ll_activity_sale_business_details_xmjs.setVisibility(View.GONE);
        }
        // Applies after the login-based visibility above, so an empty commission hides this row
        // even for a logged-in user.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCommission())) {
            ll_include_details_yjgz_all.setVisibility(View.GONE);
        }

        //userInfo
        tv_details_user_name.setText(projectDetailsEntity.getAgentName());
        // Number and extension are cached for showPhoneDialog, which is reached later through the
        // permission callback.
        telStrStr=projectDetailsEntity.getIvrPhone();
        telStr2Str=projectDetailsEntity.getIvrKey();
        // ivrType "1" means a single number; any other value shows the number joined with the
        // extension and makes the dialer send both.
        if (projectDetailsEntity.getIvrType().equals("1")){
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone());
            isPhonesStr=false;
        }else {
            isPhonesStr=true;
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone()+"转"+projectDetailsEntity.getIvrKey());
        }

        // teluserId replaces its default with the project manager id; teluserIdStr starts as the
        // login user's id, the same value the first contact option of the share popup sets.
        teluserId=projectDetailsEntity.getProjectManagerId();
        teluserIdStr=userId;
        // Closing the dialog here marks the end of the first load.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }

    }

    /**
     * win_share is taken from window_share in openSharePopup; the popup's cancel button dismisses
     * through it.
     */
    PopupWindow win_share;
    CommonPopupWindow window_share;
    /**
     * wxBitMap holds the thumbnail for web-page shares; bitmapWx holds the full first picture for
     * the mini-program card. Both are filled asynchronously by Glide.
     */
    Bitmap wxBitMap;
    Bitmap bitmapWx;

    /**
     * Anchor view against which the share popup is shown at the bottom.
     */
    @BindView(R.id.activityPopup)
    View activityPopup;
    TextView tv_popup_share_cancel;
    LinearLayout ll_popup_share_lxr_zj, ll_popup_share_lxr_xmjl, ll_popup_share_wx, ll_popup_share_wxpyq, ll_popup_share_xcx, ll_popup_share_yjgz_y, ll_popup_share_yjgz_n;
    ImageView iv_popup_share_img_lxr_zj, iv_popup_share_img_lxr_xmjl, iv_popup_share_img_yjgz_y, iv_popup_share_img_yjgz_n;

    FileOutputStream out;

    File file;
    String QQFilePath;

    /**
     * 保存图片到SD卡
     */
    public void saveBitmap(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 100 into a fixed folder on external storage,
        // records the full path in QQFilePath and opens the one-key share panel. The fixed file
        // name means every save overwrites the previous image. File errors are only printed, in
        // which case the share panel is not opened.
        try {
            final String filepath = Environment.getExternalStorageDirectory() + "/maipubao/";
            File dir = new File(filepath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file1 = new File(filepath, bitmapName);
            out = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.e("saveBitMap", "saveBitmap: 图片保存到" + Environment.getExternalStorageDirectory() + "/maipubao/" + bitmapName);
            QQFilePath=Environment.getExternalStorageDirectory() + "/maipubao/" + bitmapName;
            showShare();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fixed file name used by saveBitmap.
     */
    String bitmapName = "mpbfx.jpg";

    /**
     * Opens the one-key share panel. Only the Wechat and WechatMoments platforms get a custom
     * title, link and image; every other platform keeps the panel's default parameters.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    // The link is Constants.INVESTMENT_DETAILS followed by a query string, e.g.
                    // "projectId=P&projectType=T&houseType=H&cityId=C&userId=U". Unlike the popup
                    // links it carries no ruleType or teluserId.
                    paramsToShare.setUrl(Constants.INVESTMENT_DETAILS + "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBgDetailsActivity.this).getCityId()+ "&userId=" + userId);
                    paramsToShare.setText(tv_activity_title.getText().toString());

                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setUrl(Constants.INVESTMENT_DETAILS + "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBgDetailsActivity.this).getCityId() + "&userId=" + userId);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }


            }
        });

        // Each outcome shows a short toast and writes a log line.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");

                Toast.makeText(InvestmentBgDetailsActivity.this,"分享成功",Toast.LENGTH_SHORT).show();

                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(InvestmentBgDetailsActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(InvestmentBgDetailsActivity.this,"分享取消",Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });
        oks.show(this);
    }

    /**
     * Request code 1 comes from the favorite, reservation and share login redirects; only result
     * code 1 triggers a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            mIInvestmentBgDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(), projectId, projectType, houseType);
        }
    }


    /**
     * True when the call should add the IVR extension after the main number.
     */
    private boolean isPhonesStr;

    Dialog dialog;
    private String telStrStr;
    private String telStr2Str;
    /**
     * The lint suppression covers ACTION_CALL, which is reached only through permissionsResult
     * after the permission check passes.
     */
    @SuppressLint("MissingPermission")
    public void showPhoneDialog(String phoneStr, boolean isPhones, String phoneStr2) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        View dialogView = View.inflate(this, R.layout.dialog_phone, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        final TextView tv_dialog_phone_cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_cancel);
        final TextView tv_dialog_phone_phone = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_phone);
        final TextView tv_dialog_phone_go_phone = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_go_phone);
        if (isPhones) {
            tv_dialog_phone_phone.setText(phoneStr+"转"+phoneStr2);
            phoneStr=phoneStr+","+phoneStr2;
        } else {
            tv_dialog_phone_phone.setText(phoneStr);
        }

        tv_dialog_phone_cancel.setOnClickListener(v -> dialog.dismiss());
        // The lambda needs an effectively final copy because phoneStr is reassigned above.
        String finalPhoneStr = phoneStr;
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            Log.e("phoneStr", "-----------phoneStr:" + finalPhoneStr);
            // ACTION_CALL dials immediately without the dialer's confirm step, which is why
            // CALL_PHONE must already be granted.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalPhoneStr));
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.show();
    }
    /**
     * Callback from PermissionsUtils: on success it opens the call dialog with the IVR values
     * cached by initViewBindData; on refusal it shows a toast, and still opens the call dialog
     * when CALL_PHONE itself was granted.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            showPhoneDialog(telStrStr,isPhonesStr,telStr2Str);
        }

        @Override
        public void forbitPermissons() {
            if (ContextCompat.checkSelfPermission(InvestmentBgDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog(telStrStr,isPhonesStr,telStr2Str);
            }
            Toast.makeText(InvestmentBgDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Requests location, storage and call permissions together; a refusal of any of them leads to
     * the forbid callback, which opens the call dialog only if CALL_PHONE was granted.
     */
    private void getpermission() {
        String[] param = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE};
        // Static flag on PermissionsUtils, so it stays set for every later caller too.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, param, permissionsResult);
    }

    TagListAdapter tagListAdapter;

    /**
     * Builds the share popup once. The anonymous CommonPopupWindow binds its views, attaches the
     * option listeners and restores the screen brightness on dismiss.
     */
    public void initPopupWindowShare() {
        getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        // Full width and wrap-content height, shown later at the bottom by openSharePopup.
        window_share = new CommonPopupWindow(this, R.layout.popup_details_share, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();

                tv_popup_share_cancel = (TextView) view.findViewById(R.id.tv_popup_share_cancel);
                ll_popup_share_lxr_zj = (LinearLayout) view.findViewById(R.id.ll_popup_share_lxr_zj);
                ll_popup_share_lxr_xmjl = (LinearLayout) view.findViewById(R.id.ll_popup_share_lxr_xmjl);
                ll_popup_share_yjgz_y = (LinearLayout) view.findViewById(R.id.ll_popup_share_yjgz_y);
                ll_popup_share_yjgz_n = (LinearLayout) view.findViewById(R.id.ll_popup_share_yjgz_n);
                ll_popup_share_wx = (LinearLayout) view.findViewById(R.id.ll_popup_share_wx);
                ll_popup_share_wxpyq = (LinearLayout) view.findViewById(R.id.ll_popup_share_wxpyq);
                ll_popup_share_xcx = (LinearLayout) view.findViewById(R.id.ll_popup_share_xcx);
                iv_popup_share_img_lxr_zj = (ImageView) view.findViewById(R.id.iv_popup_share_img_lxr_zj);
                iv_popup_share_img_lxr_xmjl = (ImageView) view.findViewById(R.id.iv_popup_share_img_lxr_xmjl);
                iv_popup_share_img_yjgz_y = (ImageView) view.findViewById(R.id.iv_popup_share_img_yjgz_y);
                iv_popup_share_img_yjgz_n = (ImageView) view.findViewById(R.id.iv_popup_share_img_yjgz_n);
            }

            @Override
            protected void initEvent() {
                tv_popup_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        win_share.dismiss();
                    }
                });
                // The two contact options are exclusive: each swaps the selected icon and sets
                // teluserIdStr, which goes into the shared links as teluserId.
                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);
                        // Selects the login user's own id.
                        teluserIdStr=userId;
                    }
                });
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);
                        // Selects the project manager id saved from the details.
                        teluserIdStr=teluserId;
                    }
                });
                // The two rule options are exclusive and set YjStrFlag to "1" or "2", sent as
                // ruleType in the popup's links.
                ll_popup_share_yjgz_y.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag="1";
                    }
                });
                ll_popup_share_yjgz_n.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag="2";
                    }
                });
                ll_popup_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Direct web-page share to WeChat chat without the one-key panel.
                        showShare(Wechat.NAME,false);
                    }
                });
                ll_popup_share_wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same web-page share, sent to Moments.
                        showShare(WechatMoments.NAME,false);
                    }
                });
                // Starts loading the first project picture (or the default image) into bitmapWx
                // and sends the mini-program card once the picture has loaded.
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //微信小程序
                        String sharePageUrl = "pages/index/index?projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBgDetailsActivity.this).getCityId() + "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr;
                        // The path carries the current contact and rule choices, so they must be
                        // picked before tapping this option.
                        if (projectDetailsEntity.getProjectPic().size()!=0){
                            Glide.get(InvestmentBgDetailsActivity.this).clearMemory();
                            Glide.with(InvestmentBgDetailsActivity.this)
                                    .load(projectDetailsEntity.getProjectPic().get(0).getPic_path())//图片路径
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                            bitmapWx = bitmapDrawable.getBitmap();
                                            shareXcx(sharePageUrl);
                                        }
                                    });
                        }else {
                            Glide.get(InvestmentBgDetailsActivity.this).clearMemory();
                            if (projectDetailsEntity.getProjectPic().size()==0){
                                Glide.with(InvestmentBgDetailsActivity.this)
                                        .load("https://cdn.example/images/share-default.png")//图片路径
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                                bitmapWx = bitmapDrawable.getBitmap();
                                                shareXcx(sharePageUrl);
                                            }
                                        });
                            }
                        }

                        // The popup is dismissed at once; the card is sent when the picture has loaded.
                        window_share.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied by openSharePopup: alpha back to 1.0 and
                // FLAG_DIM_BEHIND cleared, whichever way the popup closes.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = InvestmentBgDetailsActivity.this.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        InvestmentBgDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        InvestmentBgDetailsActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Requires initPopupWindowShare to have run, since it reads window_share.
     */
    private void openSharePopup() {
        win_share = window_share.getPopupWindow();
        win_share.setAnimationStyle(R.style.animTranslate);
        window_share.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.3 together with FLAG_DIM_BEHIND darkens the activity while the popup is open.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Placeholder ids until initViewBindData stores the real ones; teluserIdStr changes again when
     * a contact option is tapped.
     */
    private String teluserId="43";
    private String teluserIdStr="43";
    /**
     * Rule choice sent as ruleType; keeps this value until a rule option is tapped.
     */
    private String YjStrFlag="1";

    /**
     * Shares straight to one platform. silent true builds a mini-program share with the same page
     * path used by shareXcx, false builds a web-page share whose link adds ruleType and teluserId.
     * Both shown callers pass false.
     */
    private void showShare(String platform, boolean silent) {
        Log.e("sharePlatform","------------showShare-platform:"+platform);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_activity_title.getText().toString());
        sp.setText(tv_activity_title.getText().toString());

        // wxBitMap is whatever the share button last loaded; it may still be null if the picture
        // has not finished loading.
        sp.setImageData(wxBitMap);
        if (silent) {
            sp.setWxMiniProgramType(1);
            //微信小程序
            String sharePageUrl = "pages/index/index?projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBgDetailsActivity.this).getCityId() + "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr;
            sp.setWxPath(sharePageUrl);
            sp.setWxUserName("YOUR_MINI_PROGRAM_USERNAME");
            sp.setWxWithShareTicket(true);
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(Constants.INVESTMENT_DETAILS + "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBgDetailsActivity.this).getCityId() + "&userId=" + userId+ "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);
        }
        // Results are only logged here; this path shows no toast.
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Log.e("sharePlatform","------------onComplete");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.e("sharePlatform","------------onError");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.e("sharePlatform","------------onCancel");
            }
        });
        plat.share(sp);
        // Closes the popup right after handing the share to the SDK, without waiting for its
        // result.
        window_share.dismisss();
    }


    /**
     * Sends a mini-program card to a WeChat chat through the WeChat open API. The message is sent
     * only when bitmapWx is set, because the thumbnail is built from it.
     */
    private void shareXcx(String strPath) {
        String appId = Constants.APP_ID; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Web page used by older WeChat clients that cannot open mini-programs.
        miniProgramObj.webpageUrl = Constants.BASE_TEST; // 兼容低版本的网页链接
        miniProgramObj.userName = Constants.APP_XCX_ID;    // 小程序原始id
        miniProgramObj.path = strPath;            //小程序页面路径
        miniProgramObj.miniprogramType = Constants.WX_XCX_VERSION;// 正式版:0，测试版:1，体验版:2
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = tv_activity_title.getText().toString();                    // 小程序消息title
        msg.description = tv_activity_title.getText().toString();               // 小程序消息desc
        if (bitmapWx!=null) {
            // Scaled to exactly 200 x 200 whatever the source shape, so an 800 x 600 picture is
            // squeezed to a square.
            Bitmap bitmapWxCX = Bitmap.createScaledBitmap(bitmapWx, 200, 200, true);
            msg.thumbData = Utils.bmpToByteArray(bitmapWxCX, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";                       // transaction字段用于唯一标识一个请求
            // WXSceneSession sends the card to a chat conversation, not to Moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            api.sendReq(req);
        }



    }
}
