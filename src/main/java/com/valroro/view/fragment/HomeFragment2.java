/*
 * Home screen fragment that loads the home page data for the saved city through a presenter and
 * fills a banner carousel, a news marquee, four animated counters and two horizontal project lists
 * from it. Taps on the shortcut views open other screens, some only for a logged-in user.
 * Presenter replies all come back through response, keyed by request code: 1 for home data, 2 for
 * the city check, 3 for the team status and 999 for the user profile. A location callback stores
 * the located city in static state and asks the presenter to compare it with the saved city. If
 * they differ, a dialog can switch cities, which saves the address, reloads the data and replaces
 * the push tags. The presenter and located city name are static so the static location methods can
 * reach them.
 */
package com.valroro.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valroro.R;
import com.valroro.adapter.HomeBannerAdapter;
import com.valroro.adapter.HomeListAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.model.entity.EqualsAddressEntity;
import com.valroro.model.entity.HomeTopDataEntity;
import com.valroro.model.entity.UserAddress;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.HomeFPresenterImpl;
import com.valroro.presenter.impl.MeFPresenterImpl;
import com.valroro.presenter.inter.IHomeFPresenter;
import com.valroro.presenter.inter.IMeFPresenter;
import com.valroro.util.MyDialog;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.activity.BrandManageAllActivity;
import com.valroro.view.activity.CreateTeamUserTypeXy;
import com.valroro.view.activity.InformationChannelActivity;
import com.valroro.view.activity.InvestmentActivity;
import com.valroro.view.activity.InvestmentBgDetailsActivity;
import com.valroro.view.activity.InvestmentBusinessDetailsActivity;
import com.valroro.view.activity.LoginActivity;
import com.valroro.view.activity.MapSeekHouseActivity;
import com.valroro.view.activity.OpenedCityListActivity;
import com.valroro.view.activity.ReleaseDemandActivity;
import com.valroro.view.activity.SaleActivity;
import com.valroro.view.activity.SaleAndBusinessSearchActivity;
import com.valroro.view.activity.SaleBgDetailsActivity;
import com.valroro.view.activity.SaleBusinessDetailsActivity;
import com.valroro.view.activity.SaleZzDetailsActivity;
import com.valroro.view.activity.UserInfoActivity;
import com.valroro.view.activity.WebViewActivity;
import com.valroro.view.diy.dctextviewrun.DcTextViewRunNumber;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.home.MarqueeView;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.inter.IHomeFView;
import com.valroro.view.inter.IMeFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment implements IHomeFView, View.OnClickListener, IMeFView {
    /**
     * Pull-to-refresh container; a pull ends the refresh animation at once and reloads through
     * fetchData, and load-more is turned off in initView.
     */
    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Profile presenter whose user info reply reaches response with code 999 and drives the
     * missing-profile prompt.
     */
    private IMeFPresenter mIMeFPresenter;
    private View parent;

    @BindView(R.id.xbanner_banner)
    XBanner xbanner_banner;
    /**
     * The four counters below are given their target numbers from the statistics block in
     * initZiXunData and then animated from 0.
     */
    @BindView(R.id.tv_head_rv_number_rzxm)
    DcTextViewRunNumber tv_head_rv_number_rzxm;
    @BindView(R.id.tv_head_rv_number_rzjjr)
    DcTextViewRunNumber tv_head_rv_number_rzjjr;
    @BindView(R.id.tv_head_rv_number_rzjjgs)
    DcTextViewRunNumber tv_head_rv_number_rzjjgs;
    /**
     * City name label; it is kept in step with its twin below, which sits in the second search bar
     * layout.
     */
    @BindView(R.id.tv_home_search_all_bg_city)
    TextView tv_home_search_all_bg_city;
    /**
     * Both city rows open the city list for a result with request code 1, handled in
     * onActivityResult.
     */
    @BindView(R.id.ll_fragment_home2_city)
    LinearLayout ll_fragment_home2_city;
    @BindView(R.id.ll_fragment_home2_city_new)
    LinearLayout ll_fragment_home2_city_new;
    @BindView(R.id.ll_home_search_all_bg)
    LinearLayout ll_home_search_all_bg;
    @BindView(R.id.ll_home_search_all_bg_new)
    LinearLayout ll_home_search_all_bg_new;
    @BindView(R.id.tv_head_rv_number_rzpp)
    DcTextViewRunNumber tv_head_rv_number_rzpp;
    @BindView(R.id.ll_head_rv_av_xs)
    LinearLayout ll_head_rv_av_xs;
    @BindView(R.id.ll_head_rv_av_xqfb)
    LinearLayout ll_head_rv_av_xqfb;
    @BindView(R.id.ll_head_rv_av_zs)
    LinearLayout ll_head_rv_av_zs;
    @BindView(R.id.ll_head_rv_av_zxpd)
    LinearLayout ll_head_rv_av_zxpd;
    @BindView(R.id.ll_head_rv_av_ppk)
    LinearLayout ll_head_rv_av_ppk;
    @BindView(R.id.ll_head_rv_av_wxtg)
    LinearLayout ll_head_rv_av_wxtg;
    @BindView(R.id.ll_head_rv_av_dtzf)
    LinearLayout ll_head_rv_av_dtzf;
    @BindView(R.id.ll_head_rv_av_fztd)
    LinearLayout ll_head_rv_av_fztd;
    /**
     * Scrolling news marquee; each item click opens the matching news page in a web view.
     */
    @BindView(R.id.mqv_head_rv_zx)
    MarqueeView mqv_head_rv_zx;
    @BindView(R.id.tv_head_rv_jxzs_ckgd)
    TextView tv_head_rv_jxzs_ckgd;
    @BindView(R.id.tv_head_rv_rxxp_ckgd)
    TextView tv_head_rv_rxxp_ckgd;
    @BindView(R.id.ll_home_search_all)
    LinearLayout ll_home_search_all;
    @BindView(R.id.ll_home_search_all_new)
    LinearLayout ll_home_search_all_new;
    /**
     * Horizontal list of projects filled from selectProject1 with adapter flag "0"; its items open
     * the sale detail screens.
     */
    @BindView(R.id.hztlv_head_rv_rxxp)
    HorizontalListView hztlv_head_rv_rxxp;
    /**
     * Horizontal list of projects filled from selectProject2 with adapter flag "1"; its items open
     * the investment detail screens.
     */
    @BindView(R.id.hztlv_head_rv_jxzs)
    HorizontalListView hztlv_head_rv_jxzs;
    @BindView(R.id.tv_home_search_all_bg_city_new)
    TextView tv_home_search_all_bg_city_new;
    @BindView(R.id.scv_fragment_home)
    MyScrollView scv_fragment_home;
    /**
     * The two image shortcuts each open a web page built from a fixed base URL and the saved city
     * id.
     */
    @BindView(R.id.iv_head_rv_new_web_byxp)
    ImageView iv_head_rv_new_web_byxp;
    @BindView(R.id.iv_head_rv_new_web_cjqs)
    ImageView iv_head_rv_new_web_cjqs;

    private HomeBannerAdapter homeBannerAdapter;
    /**
     * Static so the static location callback can call equalsAddress; each onCreate replaces it,
     * and onDestroy clears it only if it still holds this instance's own presenter.
     */
    private static IHomeFPresenter mIHomeFPresenter;
    /**
     * The presenter this instance created, kept so onDestroy can tell whether a newer fragment has
     * already replaced the static one.
     */
    private IHomeFPresenter mOwnHomeFPresenter;
    /**
     * Shared intent that onClick and the list item handlers reassign before each start.
     */
    Intent intent;
    /**
     * Built once in onCreate and reused for every banner click; each click overwrites the same
     * four extras before starting it.
     */
    Intent intentBanner;
    private Context context;
    HomeTopDataEntity homeTopDataEntity;
    CreateTeamUserTypeEntity createTeamUserTypeEntity;
    /**
     * Last city name reported by the location listener; response case 2 compares it with the saved
     * city name.
     */
    private static String cityName = "";
    EqualsAddressEntity equalsAddressEntity;
    AlertDialog dialog;
    UserTokenInfoEntity userTokenInfoEntity;
    PushAgent mPushAgent;
    private LocationClient mLocationClient;
    Activity activity;
    Dialog mDialog;
    /**
     * Previous touch position, written after every event by onTouchListener and shared by both
     * horizontal lists to measure movement since the last event.
     */
    private int mLastX;
    private int mLastY;
    private AlertDialog.Builder builder;
    private int mDistanceY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters below take this fragment as their view, so their results come back
        // through response.
        activity = getActivity();
        //presenter层
        mIHomeFPresenter = new HomeFPresenterImpl(this);
        // Recorded at once so onDestroy can check that the static field still points at this
        // instance's presenter.
        mOwnHomeFPresenter = mIHomeFPresenter;
        intentBanner = new Intent(context, WebViewActivity.class);
        mIMeFPresenter = new MeFPresenterImpl(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home2;
    }


    @Override
    protected void initEvent() {
        // context and activity are taken here as well as in onCreate; later intents, dialogs and
        // Tool lookups use this context field.
        context = getContext();
        activity = getActivity();
        // Push agent used later by showUpdateAddressDialog to read, delete and add city tags.
        mPushAgent = PushAgent.getInstance(mContext);
    }

    /**
     * Static banner data; each home data reply replaces it, and initView2 adds a default image
     * entry when the list comes back empty.
     */
    static List<HomeTopDataEntity.DataBean.BannerListBean> imgUrl = new ArrayList<>(); //轮播图数据集合

    HomeTopDataEntity.DataBean.BannerListBean imgUrlBean = null;
    /**
     * 获得定位信息
     *
     * @param mLocationClient
     */
    public static void startLocation(LocationClient mLocationClient) {
        // Starts the given client and then sets its options and registers the listener, in that
        // order; a null client does nothing beyond the log line.
        Log.e("equalsAddress", "------------------执行定位操作" + "client:" + mLocationClient);
        if (mLocationClient != null) {
            //开始定位方法
            requestLocation(mLocationClient);
            //定位数据传输方法
            initLocation(mLocationClient);
        }
    }

    @Override
    protected void initView() {
        // The sixteen views below share one handler, onClick, which dispatches by view id.
        ll_head_rv_av_xs.setOnClickListener(this);
        ll_head_rv_av_xqfb.setOnClickListener(this);
        ll_head_rv_av_zs.setOnClickListener(this);
        ll_head_rv_av_zxpd.setOnClickListener(this);
        ll_head_rv_av_ppk.setOnClickListener(this);
        ll_head_rv_av_wxtg.setOnClickListener(this);
        ll_head_rv_av_dtzf.setOnClickListener(this);
        ll_head_rv_av_fztd.setOnClickListener(this);
        ll_fragment_home2_city.setOnClickListener(this);
        ll_fragment_home2_city_new.setOnClickListener(this);
        ll_home_search_all_bg.setOnClickListener(this);
        ll_home_search_all_bg_new.setOnClickListener(this);
        tv_head_rv_rxxp_ckgd.setOnClickListener(this);
        tv_head_rv_jxzs_ckgd.setOnClickListener(this);
        iv_head_rv_new_web_byxp.setOnClickListener(this);
        iv_head_rv_new_web_cjqs.setOnClickListener(this);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新
                refreshlayout.finishRefresh();
                //更新数据
                fetchData();
            }
        });
        //关闭加载更多
        mSwipeRefreshLayout.setEnableLoadMore(false);
        //当前用户
        userTokenInfoEntity = Tool.getUser(getActivity());
        // The profile is requested only when a user is stored; the reply arrives in response with
        // code 999 and may show the incomplete-profile prompt.
        if (userTokenInfoEntity != null) {
            mIMeFPresenter.getUserInfo(userTokenInfoEntity.getToken());
        }
    }


    @Override
    protected void fetchData() {

        // A loading dialog is shown and kept in mDialog so that response case 1 can close it when
        // the data arrives.
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");

        Log.e("dialogHide", "--------------------------HomeFragment中的dialog");
        // The city id is read straight from the saved address, so a saved address must already
        // exist when this runs.
        mIHomeFPresenter.getHomeTopData(Tool.getUserAddress(context).getCityId());//首页顶部数据

    }


    public static HomeFragment2 newInstance() {
        // Plain factory; no arguments are passed, and all setup happens in the lifecycle methods.
        return new HomeFragment2();
    }


    /**
     * presenter处理完逻辑后回调
     *
     * @param object 数据载体
     * @param <T>
     */
    @Override
    public <T> void response(T object, int requestCode) {
        // Case 1 fills the whole page and always closes the loading dialog, even when the entity
        // is null. Case 2 opens the switch dialog only when the status is "true" and the located
        // name differs from the saved one; for example, saved "A" and located "B" opens it, while
        // "A" and "A" does nothing. Case 3 opens the team agreement screen for status "0", the
        // team web page for "1" and a toast for "3"; other statuses do nothing.
        switch (requestCode) {
            case 1: //返回获取首页顶部的数据
                homeTopDataEntity = (HomeTopDataEntity) object;
                if (homeTopDataEntity != null) {
                    // The city labels change only when a saved address exists; the rest of the
                    // page is filled either way.
                    if (Tool.getUserAddress(context) != null) {
                        tv_home_search_all_bg_city.setText(Tool.getUserAddress(context).getCityName());
                        tv_home_search_all_bg_city_new.setText(Tool.getUserAddress(context).getCityName());
                    }
                    Log.e("HomeFragment", "HomeFragment-----145-->" + "!= null" + JSON.toJSONString(homeTopDataEntity));
                    // The server list replaces the static field, and initView2 below may append a
                    // default entry to this same list object.
                    imgUrl = homeTopDataEntity.getData().getBannerList();
                    initView2(imgUrl);//轮播图
                    initZiXunData(homeTopDataEntity.getData().getInfoList(), homeTopDataEntity.getData().getNumberList());//资讯和数据统计
                    initVieList(homeTopDataEntity.getData().getSelectProject1(), homeTopDataEntity.getData().getSelectProject2());//精选
                }
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                break;
            case 2://进行城市判断
                equalsAddressEntity = (EqualsAddressEntity) object;
                if (equalsAddressEntity.getStatus().equals("true")) {
                    //定位到的城市名称和当前保存的城市不同时提示切换
                    if (!cityName.equals(Tool.getUserAddress(getActivity()).getCityName())) {
                        showUpdateAddressDialog(getActivity(), equalsAddressEntity, cityName);
                    }
                }
                break;
            case 3: //创建团队身份判断用户是否登录
                createTeamUserTypeEntity = (CreateTeamUserTypeEntity) object;
                if (createTeamUserTypeEntity.getStatus().equals("0")) {
                    intent = new Intent(context, CreateTeamUserTypeXy.class);
                    startActivity(intent);
                } else if (createTeamUserTypeEntity.getStatus().equals("1")) {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", "发展团队");
                    intent.putExtra("showShare", "yes"); //显示分享按钮
                    intent.putExtra("teamId", createTeamUserTypeEntity.getTeamId());
                    // The team URL is built as TEAM_CODE_URL +
                    // "?referrerId=R&teamId=T&cityId=C&move=android", with the referrer id from
                    // the stored user, the team id from the reply and the city id from the saved
                    // address.
                    intent.putExtra("baseUrl", Constants.TEAM_CODE_URL +
                            "?referrerId=" + Tool.getUser(context).getReferrerId() +
                            "&teamId=" + createTeamUserTypeEntity.getTeamId() +
                            "&cityId=" + Tool.getUserAddress(context).getCityId() +
                            "&move=android");
                    Log.e("baseUrl", "url--------->:" + Constants.TEAM_CODE_URL +
                            "?referrerId=" + Tool.getUser(context).getReferrerId() +
                            "&teamId=" + createTeamUserTypeEntity.getTeamId() +
                            "&cityId=" + Tool.getUserAddress(context).getCityId() +
                            "&move=android");

                    startActivity(intent);
                } else if (createTeamUserTypeEntity.getStatus().equals("3")) {
                    ToastUtils.showShort(context, createTeamUserTypeEntity.getMessage());
                }
                break;
            case 999: //用户信息
                initBindUserInfo((UserEntity) object);
                break;

            default:
                break;
        }
    }


    //数据统计和资讯信息处理
    private void initZiXunData(final List<HomeTopDataEntity.DataBean.InfoListBean> infoList, HomeTopDataEntity.DataBean.NumberListBean numberListBean) {
        // Marquee items are shown with a bottom-in, top-out animation; the click index i is used
        // to look up the same infoList entry.
        mqv_head_rv_zx.startWithList(infoList, R.anim.anim_bottom_in, R.anim.anim_top_out);

        mqv_head_rv_zx.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int i, TextView textView) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // News page URL is Constants.ZX + "?id=" + item id + "&move=android"; an empty
                // shareImg is passed along with the item title.
                intent.putExtra("baseUrl", Constants.ZX + "?id=" + infoList.get(i).getId() + "&move=android");
                intent.putExtra("title", infoList.get(i).getTitle());
                intent.putExtra("shareImg", "");
                intent.putExtra("showShare", "yes"); //显示分享按钮
                context.startActivity(intent);
            }
        });
        //数据统计处理
        String projects = numberListBean.getProjects();
        // Each counter is given its target number and a start of 0; the project counter gets run
        // count 10 while the other three get 50.
        tv_head_rv_number_rzxm.setShowNum(projects, 0);
        tv_head_rv_number_rzxm.setRunCount(10);
        tv_head_rv_number_rzxm.startRun();

        tv_head_rv_number_rzpp.setShowNum(numberListBean.getBrands(), 0);
        tv_head_rv_number_rzpp.setRunCount(50);
        tv_head_rv_number_rzpp.startRun();

        tv_head_rv_number_rzjjr.setShowNum(numberListBean.getAgents(), 0);
        tv_head_rv_number_rzjjr.setRunCount(50);
        tv_head_rv_number_rzjjr.startRun();

        tv_head_rv_number_rzjjgs.setShowNum(numberListBean.getCompanys(), 0);
        tv_head_rv_number_rzjjgs.setRunCount(50);
        tv_head_rv_number_rzjjgs.startRun();
    }

    /**
     * Each list gets its own adapter and a click handler that picks a detail screen from the
     * item's houseType, then passes projectId, projectType and houseType to it.
     */
    private void initVieList(final List<HomeTopDataEntity.DataBean.SelectProject1Bean> selectProject1,
                             final List<HomeTopDataEntity.DataBean.SelectProject2Bean> selectProject2) {
        //销售榜单
        HomeListAdapter homeListAdapter1 = new HomeListAdapter(context, selectProject1, "0");
        hztlv_head_rv_rxxp.setAdapter(homeListAdapter1);
        hztlv_head_rv_rxxp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String houseType = selectProject1.get(position).getHouseType();
                String projectId = String.valueOf(selectProject1.get(position).getProjectId());
                // Sale list mapping: houseType "1", "2" and "3" open the three sale detail
                // screens; projectType is always "1" for this list.
                if (houseType.equals("1")) {
                    intent = new Intent(context, SaleBusinessDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleBusinessDetailsActivity");
                } else if (houseType.equals("2")) {
                    intent = new Intent(context, SaleBgDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleBgDetailsActivity");
                } else if (houseType.equals("3")) {
                    intent = new Intent(context, SaleZzDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleZzDetailsActivity");
                }
                intent.putExtra("projectId", projectId); //当前项目ID
                intent.putExtra("projectType", "1");
                //传递当前项目的房源类型
                intent.putExtra("houseType", houseType);
                //启动
                context.startActivity(intent);
            }
        });


        //投资榜单
        HomeListAdapter homeListAdapter2 = new HomeListAdapter(context, selectProject2, "1");
        hztlv_head_rv_jxzs.setAdapter(homeListAdapter2);
        hztlv_head_rv_jxzs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String houseType = selectProject2.get(position).getHouseType();
                String projectId = String.valueOf(selectProject2.get(position).getProjectId());
                // Investment list mapping: houseType "1" and "2" open the two investment detail
                // screens; projectType is always "2" for this list.
                if (houseType.equals("1")) {
                        intent = new Intent(context, InvestmentBusinessDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：InvestmentBusinessDetailsActivity");
                } else if (houseType.equals("2")) {
                    intent = new Intent(context, InvestmentBgDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：InvestmentBgDetailsActivity");
                }
                intent.putExtra("projectType", "2");
                intent.putExtra("projectId", projectId); //当前项目ID
                //传递当前项目的房源类型
                intent.putExtra("houseType", houseType);
                //启动
                context.startActivity(intent);
            }
        });
        // Both lists share one touch listener so that sideways drags stay in the list and vertical
        // drags go to the page scroll.
        hztlv_head_rv_rxxp.setOnTouchListener(onTouchListener);
        hztlv_head_rv_jxzs.setOnTouchListener(onTouchListener);

    }


    /**
     * The parameter hides the static field of the same name; when called from response it is the
     * same list object, so an added default entry also appears in the static list.
     */
    private void initView2(List<HomeTopDataEntity.DataBean.BannerListBean> imgUrl) {
        Log.e("imgUrl", "------------------imgUrl.size():" + imgUrl.size());
        // An empty list gets one entry holding Constants.DEFAULT_PHOTO so the carousel still shows
        // an image.
        if (imgUrl.size() == 0 || "".equals(imgUrl)) {
            HomeTopDataEntity.DataBean.BannerListBean imgUrlBean = new HomeTopDataEntity.DataBean.BannerListBean();
            imgUrlBean.setImg_path(Constants.DEFAULT_PHOTO);
            imgUrl.add(imgUrlBean);
        }
        // Sets the carousel data; images are loaded per page by the adapter below.
        xbanner_banner.setData(imgUrl, null);//轮播动作
        xbanner_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //设置图片加载策略
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.iv_default_banner)
                        .error(R.mipmap.iv_default_banner)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Glide loads the entry's image path at that position, showing the default banner
                // image while loading and on error, and caches the decoded result on disk.
                Glide.with(getActivity())//设置上下文
                        .applyDefaultRequestOptions(options)//设置图片加载属性
                        .load(imgUrl.get(position).getImg_path()).into((ImageView) view);//设置图片
            }
        });
        xbanner_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {//banner条状图片显示的回调
                // A banner opens the web view only when its url is neither empty nor the literal
                // text "null"; otherwise the tap does nothing.
                if (!imgUrl.get(position).getUrl().equals("") && !imgUrl.get(position).getUrl().equals("null")) {
                    intentBanner.putExtra("baseUrl", imgUrl.get(position).getUrl());
                    intentBanner.putExtra("title", imgUrl.get(position).getTitle());
                    intentBanner.putExtra("showShare", "yes"); //显示分享按钮
                    intentBanner.putExtra("shareImg", imgUrl.get(position).getImg_path());
                    getActivity().startActivity(intentBanner);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Most cases just open a screen; demand release, invite friends and team require a stored
        // user and fall back to the login screen otherwise.
        switch (v.getId()) {
            case R.id.ll_head_rv_av_xs: //新房销售
                intent = new Intent(context, SaleActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_xqfb: //需求发布
                if (Tool.getUser(context) != null) {
                    intent = new Intent(context, ReleaseDemandActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.ll_head_rv_av_zs: //新房招商
                intent = new Intent(context, InvestmentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_zxpd: //资讯频道
                intent = new Intent(context, InformationChannelActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_ppk://品牌库
                intent = new Intent(context, BrandManageAllActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_wxtg: //邀请朋友
                if (Tool.getUser(context) != null) {
                    intent = new Intent(context, WebViewActivity.class);
                    // Invite URL is Constants.TG_URL + "?referrerId=R&cityId=C&move=android", with
                    // R from the stored user and C from the saved address.
                    intent.putExtra("baseUrl", Constants.TG_URL + "?referrerId=" + Tool.getUser(context).getReferrerId() + "&cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                    intent.putExtra("title", "邀请朋友");
                    intent.putExtra("showShare", "yes"); //显示分享按钮
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_head_rv_av_dtzf: //地图找房
                intent = new Intent(context, MapSeekHouseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_head_rv_av_fztd: //发展团队
                if (Tool.getUser(context) != null) {
                    // The team case opens nothing directly; it asks the presenter for the user's
                    // team status with the stored token, and response case 3 decides which screen
                    // follows.
                    mIHomeFPresenter.getCreateTeamUserType(Tool.getUser(context).getToken());
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Both city row variants share this case and start the city list with request code 1.
            case R.id.ll_fragment_home2_city: //城市切换
            case R.id.ll_fragment_home2_city_new: //城市切换
                //选择切换城市页面
                intent = new Intent(context, OpenedCityListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_head_rv_rxxp_ckgd: //查看更多
                intent = new Intent(context, SaleActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_head_rv_jxzs_ckgd: //查看更多
                intent = new Intent(context, InvestmentActivity.class);
                startActivity(intent);
                break;
            // Both search bar variants share this case and open the combined search screen.
            case R.id.ll_home_search_all_bg: //搜索
            case R.id.ll_home_search_all_bg_new: //搜索
                intent = new Intent(context, SaleAndBusinessSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_head_rv_new_web_byxp: //本月新品
                intent = new Intent(context, WebViewActivity.class);
                // URL is Constants.BYXP_URL + "?cityId=C&move=android" with C from the saved
                // address.
                intent.putExtra("baseUrl", Constants.BYXP_URL + "?cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                intent.putExtra("title", "本月新品");
                intent.putExtra("showShare", "yes"); //显示分享按钮
                startActivity(intent);
                break;
            case R.id.iv_head_rv_new_web_cjqs: //成交前10
                intent = new Intent(context, WebViewActivity.class);
                // URL is Constants.CJQS_URL + "?cityId=C&move=android" with C from the saved
                // address.
                intent.putExtra("baseUrl", Constants.CJQS_URL + "?cityId=" + Tool.getUserAddress(context).getCityId() + "&move=android");
                intent.putExtra("title", "成交前10");
                intent.putExtra("showShare", "yes"); //显示分享按钮
                startActivity(intent);
                break;
            default:
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city list result (request 1) with result code 1 reloads; other results are
        // ignored.
        if (requestCode == 1 && resultCode == 1) {
            String cityId = data.getStringExtra("cityId");
            Log.e("cityId", "----------------------返回页面接受到的cityId:" + cityId);
            //加载广告位、热销项目、精选招商、热点信息
            //获取定义的置城市，并传递值服务器得到该城市的精选数据
            String cityName = Tool.getUserAddress(context).getCityName();
            tv_home_search_all_bg_city.setText(cityName);
            tv_home_search_all_bg_city_new.setText(cityName);
            // A new loading dialog is kept in mDialog so that response case 1 can close it when
            // the reloaded data arrives.
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
            mIHomeFPresenter.getHomeTopData(data.getStringExtra("cityId"));//首页顶部数据
        }
    }


    /**
     * 开始定位
     *
     * @param mLocationClient
     */
    public static void requestLocation(LocationClient mLocationClient) {
        // A null client is skipped; otherwise location updates start.
        if (mLocationClient != null) {
            mLocationClient.start();
        }

    }

    /**
     * 定位数据传输
     *
     * @param mLocationClient
     */
    private static void initLocation(LocationClient mLocationClient) {
        // Options ask for high accuracy mode, an address in the result and bd09ll coordinates,
        // before the listener is registered.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高精度
        option.setAddrType("all");                                                //返回的定位结果包含地址信息
        option.setCoorType("bd09ll");                                            //返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);                                           //返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);
        //定位监听设备
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The multi-line text is built only for logging; the fix type adds "GPS" or "网络"
                // and stays blank for any other type.
                StringBuilder currentPosition = new StringBuilder();
                currentPosition.append("维度：").append(location.getLatitude()).append("\n");
                currentPosition.append("经度：").append(location.getLongitude()).append("\n");
                currentPosition.append("国家：").append(location.getCountry()).append("\n");
                currentPosition.append("省：").append(location.getProvince()).append("\n");
                currentPosition.append("市：").append(location.getCity()).append("\n");
                currentPosition.append("区：").append(location.getDistrict()).append("\n");
                currentPosition.append("街道：").append(location.getStreet()).append("\n");
                currentPosition.append("定位方式：");
                Log.e("tag", "当前的定位方式=" + location.getLocType());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {//当前为GPS定位结果时
                    currentPosition.append("GPS");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {//当前为网络定位结果
                    currentPosition.append("网络");
                }
                Log.e("equalsAddress", "0-00000----------------定位的 地点：" + currentPosition);
                Log.e("equalsAddress", "0-00000----------------定位的 地点：" + location.getCity());
                // The static cityName must be set before equalsAddress, because response case 2
                // reads it when the presenter answers.
                cityName = location.getCity();
                equalsAddress(location.getCity());
            }
        });
    }

    /**
     * Static bridge from the location listener to the presenter; nothing happens when no presenter
     * is set, as after onDestroy has cleared it.
     */
    private static void equalsAddress(String city) {
        if (mIHomeFPresenter != null) {
            mIHomeFPresenter.equalsAddress(city);
        }
    }


    @Override
    public void onDestroy() {
        // The location client field is stopped only if it was set.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        // Clearing only a presenter this instance created keeps a newer fragment's presenter alive
        // for the static location callbacks.
        if (mIHomeFPresenter == mOwnHomeFPresenter) {
            mIHomeFPresenter = null;
        }
    }


    /**
     * 切换收获地址提示框
     *
     * @param mainActivity
     * @param entity
     */
    public void showUpdateAddressDialog(Context mainActivity, EqualsAddressEntity entity, final String cityName) {
        // Builds a non-cancelable dialog from dialog_update_address that shows the located city
        // name; it can only be closed with its cancel or confirm text.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setCancelable(false);
        dialog = builder.create();
        View view = View.inflate(mainActivity, R.layout.dialog_update_address, null);
        dialog.setView(view, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = view.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = view.findViewById(R.id.tv_dialog_phone_go_phone);
        tv_dialog_phone_phone.setText(cityName);
        //取消
        tv_dialog_phone_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        //确定切换
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            // Confirm saves an address made of the reply's province id and city id with the
            // located name, then reloads the home data for it, which arrives as response case 1.
            UserAddress userAddress = new UserAddress(entity.getProvinceId(), entity.getCityId(), cityName);
            //存储到本地
            Tool.saveAddress(mainActivity, userAddress);
            mIHomeFPresenter.getHomeTopData(Tool.getUserAddress(mainActivity).getCityId());//首页顶部数据

            //清空已有推送标签后以当前城市id作为标签
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean b, List<String> list) {
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("UmengAliasTag", "服务器端所有的tag标签：" + list.get(i));
                        //删除当前城市以外的底层标签
                        if (!list.get(i).equals(userAddress.getCityId())) {
                            mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean b, ITagManager.Result result) {
                                    Log.e("UmengAliasDel", "清空标签操作");
                                }
                            }, list.get(i));
                        }
                    }
                    //设置最新的城市id
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean b, ITagManager.Result result) {

                            Log.e("UmengAlias", "Main初始默认城市别名是否成功：" + b + "----Main初始默认城市别名是否成功:" + JSON.toJSONString(result));
                        }
                    }, Tool.getUserAddress(mainActivity).getCityId());
                }
            });

            // The dialog closes right after the save and requests start, without waiting for them
            // to finish.
            dialog.dismiss();
        });
        dialog.show();
    }

    //-----------------------------------邦酱一届必填信息必填项接口回调----------
    private void initBindUserInfo(UserEntity userEntity) {
        // The prompt shows when any of user name, sex, mobile, company or position is an empty
        // string; the check assumes the member info and each of these fields are non-null.
        if (userEntity.getMemberInfo().getUserName().equals("") || userEntity.getMemberInfo().getSex().equals("") ||
                userEntity.getMemberInfo().getMobile().equals("") || userEntity.getMemberInfo().getCompany().equals("")
                || userEntity.getMemberInfo().getCompany().equals("") || userEntity.getMemberInfo().getPosition().equals("")
                || userEntity.getMemberInfo().getPosition().equals("")) {
            showTwo();
        }
    }

    //添加返回提示到个人中心界面
    private void showTwo() {
        // Non-cancelable prompt built from dialog_layout; tvQuxiao only closes it, while tvXianshi
        // opens the user info screen and then closes it.
        final MyDialog dialog = new MyDialog(context);
        View view = dialog.createView(context, R.layout.dialog_layout);
        dialog.show();
        dialog.setCancelable(false);
        TextView tv1 = (TextView) view.findViewById(R.id.tvQuxiao);
        TextView tv2 = (TextView) view.findViewById(R.id.tvXianshi);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserInfoActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }

        });

    }


    //解决scrollerView 和 ListView父布局嵌套后的滑动冲突解决
    public View.OnTouchListener listener = new View.OnTouchListener() {
        // Asks the view's third ancestor to stop intercepting touches and returns false, so the
        // view still gets the event; the parent lookups assume that ancestor chain exists.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.e("getParent", "--------v.getParent().getParent().getParent().getParent()--------->" + v.getParent().getParent().getParent().getParent());
            Log.e("getParent", "--------v.getParent().getParent().getParent()--------->" + v.getParent().getParent().getParent());
            Log.e("getParent", "--------v.getParent().getParent()--------->" + v.getParent().getParent());
            Log.e("getParent", "--------v.getParent()--------->" + v.getParent());
            // scrollView 不允许拦截
            v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    //解决scrollerView 和 ListView父布局嵌套后的滑动冲突解决
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // On touch down the parent is told not to intercept. On each move the change since the
        // last event decides: a move with dx 3 and dy 10 hands the gesture back to the parent for
        // vertical scrolling, while dx 12 and dy 4 keeps it in the list. Returning false lets the
        // list handle every event itself.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.e("HomeonTouch", "--------v.getParent()--------->" + v.getParent());
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    //上下移动距离大于左右时交给父布局处理，否则不允许父布局拦截
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // The position is stored after every event, including up, so the next gesture compares
            // against the last point seen.
            mLastX = x;
            mLastY = y;
            return false;
        }
    };

    /**
     * Presenters calling request on this view get null for any request code.
     */
    @Override
    public <T> T request(int requestCode) {
        return null;
    }

}
