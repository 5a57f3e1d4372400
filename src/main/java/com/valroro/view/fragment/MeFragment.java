/*
 * Shows the logged-in user's profile page and routes each tapped entry to another screen. A
 * presenter built in onCreate does all data requests, and its results come back asynchronously
 * through response() as integer type codes. The user info result fills in the name, member-level
 * badge and avatar, and records memberLevel. The open-member tap later reads that value, so the
 * tap does nothing until user info has been bound. User state is re-read from storage in initEvent
 * and again on every onResume, and the unread-message dot is refreshed on resume and whenever the
 * page becomes visible.
 */
package com.valroro.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MeFPresenterImpl;
import com.valroro.presenter.inter.IMeFPresenter;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.activity.AddUserActivity;
import com.valroro.view.activity.BalanceActivity;
import com.valroro.view.activity.BrandManageActivity;
import com.valroro.view.activity.CreateTeamUserTypeXy;
import com.valroro.view.activity.FdActivity;
import com.valroro.view.activity.MeFollowActivity;
import com.valroro.view.activity.MeMessageActivity;
import com.valroro.view.activity.MemberOrderActivity;
import com.valroro.view.activity.MyMemberActivity;
import com.valroro.view.activity.MyReleaseActivity;
import com.valroro.view.activity.MyTeamActivity;
import com.valroro.view.activity.SettingActivity;
import com.valroro.view.activity.UserInfoActivity;
import com.valroro.view.activity.WebViewActivity;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.IMeFView;

/*
 * 我的界面Fragment
 * */
public class MeFragment extends BaseFragment implements View .OnClickListener,IMeFView {
    private View parent;
    /**
     * Created in onCreate and passed this fragment as its view; every server call below goes
     * through it, and its answers arrive in response().
     */
    private IMeFPresenter mIMeFPresenter;
    @BindView(R.id.iv_fragment_me_msg)
    ImageView iv_fragment_me_msg;
    @BindView(R.id.iv_fragment_me_msg_wd)
    ImageView iv_fragment_me_msg_wd;
    @BindView(R.id.rl_fragment_me_msg)
    RelativeLayout rl_fragment_me_msg;
    @BindView(R.id.iv_fragment_me_user_photo)
    RoundImageView iv_fragment_me_user_photo;
    @BindView(R.id.tv_fragment_me_user_phone)
    TextView tv_fragment_me_user_phone;
    @BindView(R.id.iv_fragment_me_open_vip)
    ImageView iv_fragment_me_open_vip;
    @BindView(R.id.ll_fragment_me_zhye)
    LinearLayout ll_fragment_me_zhye;
    @BindView(R.id.ll_fragment_me_wdtj)
    LinearLayout ll_fragment_me_wdtj;
    @BindView(R.id.ll_fragment_me_hydd)
    LinearLayout ll_fragment_me_hydd;
    @BindView(R.id.ll_fragment_me_wdjl)
    LinearLayout ll_fragment_me_wdjl;
    @BindView(R.id.ll_fragment_me_wdgz)
    LinearLayout ll_fragment_me_wdgz;
    @BindView(R.id.ll_fragment_me_ppgl)
    LinearLayout ll_fragment_me_ppgl;
    @BindView(R.id.ll_fragment_me_xqgl)
    LinearLayout ll_fragment_me_xqgl;
    @BindView(R.id.ll_fragment_me_gywm)
    LinearLayout ll_fragment_me_gywm;
    @BindView(R.id.ll_fragment_me_fztd)
    LinearLayout ll_fragment_me_fztd;
    @BindView(R.id.ll_fragment_me_wytg)
    LinearLayout ll_fragment_me_wytg;
    @BindView(R.id.ll_fragment_me_wdfb)
    LinearLayout ll_fragment_me_wdfb;
    @BindView(R.id.ll_fragment_me_set)
    LinearLayout ll_fragment_me_set;
    @BindView(R.id.btn_khlr)
    Button btn_khlr;
    @BindView(R.id.scv_fragment_me)
    ScrollView scv_fragment_me;
    @BindView(R.id.ll_fragment_me_fdjsq)
    LinearLayout ll_fragment_me_fdjsq;
    /**
     * Shared by the click handlers and response(); each branch overwrites it before starting an
     * activity.
     */
    Intent intent;
    Activity activity;
    /**
     * The stored login user from Tool.getUser; null means nobody is logged in, and its token is
     * what the presenter requests are made with.
     */
    UserTokenInfoEntity userTokenInfoEntity;
    CreateTeamUserTypeEntity createTeamUserTypeEntity;
    private Context context;
    /**
     * Empty until user info is bound; the bind methods only ever set it to one of "0" to "4", and
     * the open-member tap is ignored while it is empty.
     */
    String memberLevel="";//用户开通模块等级

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化Presenter
        mIMeFPresenter=new MeFPresenterImpl(this);
    }
    @Override
    protected void initEvent() {
        // The context and activity captured here are what onResume, onClick, response and
        // setUserVisibleHint use later, rather than calling getContext again.
        context=getContext();
        userTokenInfoEntity = Tool.getUser(getActivity());
        Log.e("hidden", "-----initEvent获取的用户信息:" + (userTokenInfoEntity != null));
        activity=getActivity();
    }

    @Override
    protected void initView() {
        // Every clickable entry uses this fragment as its listener, and onClick tells them apart
        // by view id, so a new entry needs both a registration here and a case in onClick.
        iv_fragment_me_user_photo.setOnClickListener(this);iv_fragment_me_open_vip.setOnClickListener(this);
        ll_fragment_me_zhye.setOnClickListener(this);ll_fragment_me_wdtj.setOnClickListener(this);
        ll_fragment_me_hydd.setOnClickListener(this);ll_fragment_me_wdjl.setOnClickListener(this);
        ll_fragment_me_wdgz.setOnClickListener(this);ll_fragment_me_ppgl.setOnClickListener(this);
        ll_fragment_me_xqgl.setOnClickListener(this);ll_fragment_me_gywm.setOnClickListener(this);
        rl_fragment_me_msg.setOnClickListener(this);ll_fragment_me_fztd.setOnClickListener(this);
        ll_fragment_me_wytg.setOnClickListener(this);ll_fragment_me_wdfb.setOnClickListener(this);
        tv_fragment_me_user_phone.setOnClickListener(this);btn_khlr.setOnClickListener(this);
        ll_fragment_me_fdjsq.setOnClickListener(this);ll_fragment_me_set.setOnClickListener(this);
    }

    /**
     * Only user info is requested here; the unread-message state is left to onResume and
     * setUserVisibleHint.
     */
    @Override
    protected void fetchData() {
        if (userTokenInfoEntity!=null){//如果用户已经登陆
            //请求个人信息
            mIMeFPresenter.getUserInfo(userTokenInfoEntity.getToken());
        }
    }


    /**
     * No arguments bundle is set, so every instance starts out identical.
     */
    public static MeFragment newInstance(){
        MeFragment MeFragment=new MeFragment();
        return MeFragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("hidden-onResume", "onResume");
        // The user is re-read on every resume so a change to the stored login since the last read
        // is picked up; if it is now null, nothing is requested and the name, badge and avatar
        // already on screen stay as they were.
        userTokenInfoEntity = Tool.getUser(context);
        Log.e("hidden", "-----onResume获取的用户信息:" + (userTokenInfoEntity != null));
        if (userTokenInfoEntity!=null){//如果用户已经登陆
            //请求个人信息
            Log.e("hidden", "-----onResume获取的用户信息请求操作");
            // Both requests go out on each resume while logged in; their answers are handled in
            // response(), with 555 carrying the message state.
            mIMeFPresenter.getUserInfo(userTokenInfoEntity.getToken());
            mIMeFPresenter.getWdMsg();//获取我的消息
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // "#00000000" is a fully transparent ARGB colour for the status bar; unlike onResume, the
        // message query here runs without checking whether a user is logged in.
        if (isVisibleToUser) {
            StatusBarUtil3.setStatusBarColor(activity,"#00000000");
            Log.e("setUserVisibleHint", "-----setUserVisibleHint:if");
            mIMeFPresenter.getWdMsg();//获取我的消息
        } else {
            Log.e("setUserVisibleHint", "-----setUserVisibleHint:else");
        }
    }
    @Override
    public void onClick(View v) {
        // Each case starts one screen, except the team entry, which only asks the presenter and
        // waits for the type 2 answer in response().
        switch (v.getId()){
            case R.id.rl_fragment_me_msg://消息中心
                intent=new Intent(context,MeMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_fragment_me_user_photo://个人详细信息
                intent=new Intent(context,UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_fragment_me_open_vip://开通模块
                // Guards against taps made before any user info response has set memberLevel.
                if (!TextUtils.isEmpty(memberLevel)) {
                    // Levels "0" and "4" open the membership web page and "1" to "3" open
                    // MyMemberActivity; for example, with phone 13800000000 the page URL ends in
                    // "?android=1&move=android&iphone=13800000000".
                    switch (memberLevel){
                        case "0":
                        case "4":
                            // Returns rather than breaks, so no activity is started when the
                            // stored user has gone.
                            if (Tool.getUser(context) == null) return;
                            intent=new Intent(context,WebViewActivity.class);
                            intent.putExtra("baseUrl", Constants.VIP_GM+"?android=1&move=android&iphone="+Tool.getUser(context).getPhone());
                            intent.putExtra("type", "0");
                            intent.putExtra("title", "卖房云会员");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            intent=new Intent(context,MyMemberActivity.class);
                            break;
                    }
                    // Since memberLevel can only be "0" to "4" once non-empty, one of the two
                    // branches above has always set intent before this call.
                    startActivity(intent);
                }
                break;
            case R.id.ll_fragment_me_wytg://我要推广
                if (Tool.getUser(context) == null) break;
                intent=new Intent(context,WebViewActivity.class);
                // The invite URL combines the user's referrer id and the city id from the stored
                // address; for example, referrer 12 and city 3 give TG_URL +
                // "?referrerId=12&cityId=3&move=android".
                intent.putExtra("baseUrl",Constants.TG_URL+"?referrerId="+Tool.getUser(context).getReferrerId()+"&cityId="+Tool.getUserAddress(context).getCityId()+"&move=android");
                intent.putExtra("showShare", "yes");
                intent.putExtra("title", "邀请朋友");
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_fztd://发展团队
                // Needs a logged-in user for the token; the presenter's answer is handled in the
                // case 2 branch of response().
                if (userTokenInfoEntity == null) break;
                mIMeFPresenter.getCreateTeamUserType(userTokenInfoEntity.getToken());
                break;
            case R.id.ll_fragment_me_zhye://账户余额
                intent=new Intent(context,BalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wdfb://我的发布
                intent=new Intent(context,MyReleaseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wdtj://我的推荐
                intent=new Intent(context,MyTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_fdjsq://房贷计算器
                startActivity(new Intent(getActivity(), FdActivity.class));
                break;
            case R.id.ll_fragment_me_hydd://会员订单
                intent=new Intent(context,MemberOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_wdgz://我的关注
                intent=new Intent(context,MeFollowActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_ppgl://品牌管理
                intent=new Intent(context,BrandManageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_gywm://关于我们
                intent=new Intent(context,WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.ABOUT_ME);
                intent.putExtra("title", "关于卖房云");
                intent.putExtra("showShare", "exit");
                startActivity(intent);
                break;
            case R.id.ll_fragment_me_set://设置
                startActivity(new Intent(context,SettingActivity.class));
                break;
            case R.id.btn_khlr://客户录入
                startActivity(new Intent(getActivity(),AddUserActivity.class));
                break;

        }
    }

    /**
     * Type codes decide both the branch and the cast: 555 carries a String, 333 and 999 a
     * UserEntity, and 2 a CreateTeamUserTypeEntity.
     */
    @Override
    public <T> void response(T response, int type) {
        switch (type) {
            case 555://查询到我的消息
                // Only the exact string "1" shows the unread dot; any other value hides it.
                if (((String) response).equals("1")){
                    iv_fragment_me_msg_wd.setVisibility(View.VISIBLE);
                }else{
                    iv_fragment_me_msg_wd.setVisibility(View.GONE);
                }
                break;
            case 333://用户信息
                // Codes 333 and 999 go to two bind methods that apply the same UI changes.
                UserEntity userEntity= (UserEntity) response;
                initBindUserInfo2(userEntity);
                break;
            case 999:
                UserEntity userEntity1= (UserEntity) response;
                initBindUserInfo(userEntity1);
                break;
            case 2://创建团队
                // Kept in a field, so the last team-type answer remains available after this call.
                createTeamUserTypeEntity = (CreateTeamUserTypeEntity) response;
                // Status "0" opens CreateTeamUserTypeXy, "1" opens the team invite web page, and
                // "3" shows the server's message as a toast; any other status does nothing.
                if (createTeamUserTypeEntity.getStatus().equals("0")) {
                    intent=new Intent(context, CreateTeamUserTypeXy.class);
                    startActivity(intent);
                }else{
                    if (createTeamUserTypeEntity.getStatus().equals("1")){
                        intent=new Intent(context,WebViewActivity.class);
                        intent.putExtra("title", "发展团队");
                        intent.putExtra("showShare", "yes");
                        intent.putExtra("teamId",createTeamUserTypeEntity.getTeamId());
                        // The referrer id comes from the logged-in user and the team id from the
                        // response; for example, referrer 12, team 7 and city 3 give TEAM_CODE_URL
                        // + "?referrerId=12&teamId=7&cityId=3&move=android".
                        intent.putExtra("baseUrl",Constants.TEAM_CODE_URL+"?referrerId="+userTokenInfoEntity.getReferrerId()+"&teamId="+createTeamUserTypeEntity.getTeamId()+"&cityId="+Tool.getUserAddress(context).getCityId()+"&move=android");
                        Log.e("baseUrl","url--------->:"+Constants.TEAM_CODE_URL+"?referrerId="+userTokenInfoEntity.getReferrerId()+"&teamId="+createTeamUserTypeEntity.getTeamId()+"&cityId="+Tool.getUserAddress(context).getCityId()+"&move=android");
                        startActivity(intent);
                    }else if (createTeamUserTypeEntity.getStatus().equals("3")){
                        ToastUtils.showShort(context,createTeamUserTypeEntity.getMessage());
                    }
                }
                break;
        }
    }
    /**
     * Never supplies data to the presenter; it always returns null.
     */
    @Override
    public <T> T request(int type) {
        return null;
    }


    /**
     * 初始化数据显示
     * @param userEntity
     */
    private void initBindUserInfo(UserEntity userEntity) {
        // Runs for response code 999 and makes the same UI changes as initBindUserInfo2, so an
        // edit to one should be copied to the other.
        Log.e("hidden","-----initBindUserInfo------------数据绑定1>");
        // The user name is shown when present; otherwise the mobile number is passed to
        // Tool.FormatPhone with a "****" mask and positions 3 and 7.
        if (!TextUtils.isEmpty(userEntity.getMemberInfo().getUserName())){
            tv_fragment_me_user_phone.setText(userEntity.getMemberInfo().getUserName());
        }else{
            tv_fragment_me_user_phone.setText(Tool.FormatPhone(userEntity.getMemberInfo().getMobile(), "****", 3, 7));
        }
        // Each level from "0" to "4" selects its own badge image and sets memberLevel; any other
        // level leaves both the badge and memberLevel as they were.
        if (userEntity.getMemberInfo().getMemberLevel().equals("0")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_no);
            memberLevel="0";
        }else if (userEntity.getMemberInfo().getMemberLevel().equals("1")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_pt);
            memberLevel="1";
        }else if (userEntity.getMemberInfo().getMemberLevel().equals("2")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_vip);
            memberLevel="2";
        }else if (userEntity.getMemberInfo().getMemberLevel().equals("3")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_bj);
            memberLevel="3";
        }else if (userEntity.getMemberInfo().getMemberLevel().equals("4")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_xf);
            memberLevel="4";
        }
        // Placeholder and error use the same default photo, so the avatar shows it both while
        // loading and after a failed load.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.fragment_me_user_default_photo).error(R.mipmap.fragment_me_user_default_photo);
        Log.e("hidden","-----initBindUserInfo-----userEntity111111111------->:"+ userEntity.getMemberInfo().getIconPath());
        // A SimpleTarget sets the drawable by hand: the placeholder when loading starts, the
        // loaded image when ready, and the error drawable on failure.
        Glide.with(context).load(userEntity.getMemberInfo().getIconPath()).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv_fragment_me_user_photo.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                iv_fragment_me_user_photo.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                iv_fragment_me_user_photo.setImageDrawable(errorDrawable);
            }
        });
    }
    /**
     * Runs for response code 333; apart from its log text it matches initBindUserInfo line for
     * line.
     */
    private void initBindUserInfo2(UserEntity userEntity1) {
        Log.e("hidden","-----initBindUserInfo------------数据绑定2>");
        // Same fallback as the first bind method: the user name if it is non-empty, otherwise the
        // mobile number formatted through Tool.FormatPhone.
        if (!TextUtils.isEmpty(userEntity1.getMemberInfo().getUserName())){
            tv_fragment_me_user_phone.setText(userEntity1.getMemberInfo().getUserName());
        }else{
            tv_fragment_me_user_phone.setText(Tool.FormatPhone(userEntity1.getMemberInfo().getMobile(), "****", 3, 7));
        }
        // Same mapping from level to badge image; a level outside "0" to "4" keeps the previous
        // memberLevel, so the open-member tap still acts on the old value.
        if (userEntity1.getMemberInfo().getMemberLevel().equals("0")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_no);
            memberLevel="0";
        }else if (userEntity1.getMemberInfo().getMemberLevel().equals("1")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_pt);
            memberLevel="1";
        }else if (userEntity1.getMemberInfo().getMemberLevel().equals("2")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_vip);
            memberLevel="2";
        }else if (userEntity1.getMemberInfo().getMemberLevel().equals("3")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_bj);
            memberLevel="3";
        }else if (userEntity1.getMemberInfo().getMemberLevel().equals("4")) {
            iv_fragment_me_open_vip.setImageResource(R.mipmap.fragment_me_open_xf);
            memberLevel="4";
        }
        // Same placeholder and error photo as in the first bind method, so a missing or failed
        // icon path still leaves the default avatar showing.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.fragment_me_user_default_photo).error(R.mipmap.fragment_me_user_default_photo);
        Log.e("hidden","-----initBindUserInfo------userEntity2222------>:"+ userEntity1.getMemberInfo().getIconPath());
        // Loads into the same avatar view as the first bind method; if both run, each load can set
        // this view.
        Glide.with(context).load(userEntity1.getMemberInfo().getIconPath()).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv_fragment_me_user_photo.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                iv_fragment_me_user_photo.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                iv_fragment_me_user_photo.setImageDrawable(errorDrawable);
            }
        });
    }
}
