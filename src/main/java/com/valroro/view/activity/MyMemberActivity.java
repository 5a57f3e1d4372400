/*
 * Shows membership details returned by the presenter and links to an upgrade page. initEvent sets
 * up the back and right-hand buttons, creates the presenter and asks it for member info. The
 * presenter answers through response with type 1, and initDataViewBind fills the views from that
 * data. Tapping the right-hand text opens WebViewActivity on a URL built from Constants.VIP_GM and
 * the user's phone. Each onResume also drains BaseApplication.list.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.MyMemberEntity;
import com.valroro.presenter.impl.MyMemberAPresenterImpl;
import com.valroro.presenter.inter.IMyMemberAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.IMyMemberAView;

public class MyMemberActivity extends BaseActivity implements View.OnClickListener, IMyMemberAView {


    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;


    Activity activity;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.tv_activity_my_member_name)
    TextView tv_activity_my_member_name;
    @BindView(R.id.tv_activity_my_member_vip_type)
    TextView tv_activity_my_member_vip_type;
    @BindView(R.id.tv_activity_my_member_time)
    TextView tv_activity_my_member_time;
    @BindView(R.id.tv_activity_my_member_cs)
    TextView tv_activity_my_member_cs;

    private IMyMemberAPresenter mIMyMemberAPresenter;
    @BindView(R.id.iv_activity_my_member_img)
    ImageView iv_activity_my_member_img;
    @BindView(R.id.riv_activity_my_member_photo)
    RoundImageView riv_activity_my_member_photo;


    MyMemberEntity myMemberEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_member;
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setText("会员升级");
        mIMyMemberAPresenter = new MyMemberAPresenterImpl(this);
        tv_activity_right_text.setOnClickListener(this);
        // The request is sent once, in initEvent, so the details shown are not refreshed on
        // resume.
        mIMyMemberAPresenter.getUserMemberInfo();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_activity_right_text:

                Intent intent = new Intent(this, WebViewActivity.class);
                // The page address is Constants.VIP_GM followed by a fixed query and the phone
                // number of the user returned by Tool.getUser. Type "1" and the title go along as
                // extras.
                intent.putExtra("baseUrl", Constants.VIP_GM + "?android=1&move=android" + "&iphone=" + Tool.getUser(this).getPhone());
                intent.putExtra("type", "1");
                intent.putExtra("title", "会员升级");
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When BaseApplication.list is present, the class name of each entry is logged,
        // BaseApplication.finishActivity is called, and the list is emptied. A later resume
        // therefore does no more here unless new entries are added.
        if (BaseApplication.list != null) {
            for (int i = 0; i < BaseApplication.list.size(); i++) {
                Log.e("AppApplication", "AppApplication:===============>:" + BaseApplication.list.get(i).getClass().getName());
            }
            BaseApplication.finishActivity();
            BaseApplication.list.clear();
        }
    }

    /**
     * Fills the views from the entity's list bean. When getList returns null, nothing is changed
     * and the layout defaults stay.
     */
    private void initDataViewBind(MyMemberEntity myMemberEntity) {


        if (myMemberEntity.getList() != null) {
            tv_activity_my_member_name.setText(myMemberEntity.getList().getUser_name());
            MyMemberEntity.ListBean listBean = myMemberEntity.getList();
            // goods_id "1", "2" and "3" pick the label and badge image for the three tiers. Any
            // other value leaves both untouched, while the date, count and photo are still set.
            if (listBean.getGoods_id().equals("1")) {
                tv_activity_my_member_vip_type.setText("普通会员");
                iv_activity_my_member_img.setImageResource(R.mipmap.iv_pt);
            } else if (listBean.getGoods_id().equals("2")) {
                tv_activity_my_member_vip_type.setText("VIP会员");
                iv_activity_my_member_img.setImageResource(R.mipmap.iv_vip);
            } else if (listBean.getGoods_id().equals("3")) {
                tv_activity_my_member_vip_type.setText("白金会员");
                iv_activity_my_member_img.setImageResource(R.mipmap.iv_bj);
            }
            tv_activity_my_member_time.setText("有效期至" + listBean.getEnd_time());
            tv_activity_my_member_cs.setText("今日剩余查看次数：" + listBean.getView_count());

            // The default photo is given as both placeholder and error drawable. The result goes
            // through a SimpleTarget, whose onResourceReady puts a successfully loaded drawable on
            // the round image view.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.fragment_me_user_default_photo)
                    .error(R.mipmap.fragment_me_user_default_photo);

            Glide
                    .with(this)
                    .load(listBean.getIcon_path())
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            riv_activity_my_member_photo.setImageDrawable(drawable);

                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            riv_activity_my_member_photo.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            riv_activity_my_member_photo.setImageDrawable(errorDrawable);
                        }
                    });

        }


    }

    @Override
    public <T> void response(T t, int type) {
        // Only type 1 is handled; it carries the MyMemberEntity for initDataViewBind.
        switch (type) {
            case 1:
                myMemberEntity = (MyMemberEntity) t;
                initDataViewBind(myMemberEntity);
                break;
        }
    }
}
