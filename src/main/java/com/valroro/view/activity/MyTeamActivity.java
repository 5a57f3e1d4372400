/*
 * Builds a two-tab team screen. The first tab is always a referrer list; the second tab depends on
 * the team level the server reports for the signed-in user. initEvent reads the stored user and
 * asks the presenter for the level with the user's token. The reply comes back through response()
 * as a type 1 string and builds the view pager. Header clicks switch pages and recolour the tab
 * indicators. Any second-tab fragment can report "1" through its callback, which restarts the
 * whole activity so the level is queried again.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.SectionsPagerAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MyTeamAPresenterImpl;
import com.valroro.presenter.inter.IMyTeamAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.viewpager.ViewPagerSlide;
import com.valroro.view.fragment.MeTeamTdFragment;
import com.valroro.view.fragment.MeTeamTdNullDataFragment;
import com.valroro.view.fragment.MeTeamTdThereFragment;
import com.valroro.view.fragment.MeTeamTdTwoFragment;
import com.valroro.view.fragment.MeTeamTjFragment;
import com.valroro.view.inter.IMyTeamAView;

public class MyTeamActivity extends BaseActivity implements View.OnClickListener,
        IMyTeamAView, MeTeamTdNullDataFragment.CallBackValue, MeTeamTdTwoFragment.CallBackValueOne,
        MeTeamTdFragment.CallBackTd, MeTeamTdThereFragment.CallBackThree {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.rl_activity_me_team_tj)
    RelativeLayout rl_activity_me_team_tj;

    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.tv_activity_me_team_tj)
    TextView tv_activity_me_team_tj;
    @BindView(R.id.v_activity_me_team_tj)
    View v_activity_me_team_tj;
    @BindView(R.id.tv_activity_me_team_td)
    TextView tv_activity_me_team_td;
    @BindView(R.id.v_activity_me_team_td)
    View v_activity_me_team_td;
    @BindView(R.id.rl_activity_me_team_td)
    RelativeLayout rl_activity_me_team_td;
    /**
     * Index 0 is always the referrer page; index 1 is chosen from the level string in
     * initViewPager.
     */
    private Fragment[] fragments;
    UserTokenInfoEntity userTokenInfoEntity;
    private IMyTeamAPresenter mIMyTeamAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("渠道管理");
        tv_activity_right_text.setTextColor(getResources().getColor(R.color.tv_yzm));
        rl_app_return.setOnClickListener(this);
        rl_activity_me_team_tj.setOnClickListener(this);
        rl_activity_me_team_td.setOnClickListener(this);
        // The presenter is created here rather than in onCreate, so initData must run after this
        // line.
        mIMyTeamAPresenter = new MyTeamAPresenterImpl(this);
        // The stored user supplies the token sent with the level query.
        userTokenInfoEntity = Tool.getUser(this);
        initData();
    }

    private void initData() {
        mIMyTeamAPresenter.selectTeamLevel(userTokenInfoEntity.getToken());
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            // The right-side text is shown only while the team page is selected.
            case R.id.rl_activity_me_team_tj://推荐人
                tv_activity_right_text.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                // Both tabs are reset to grey first so only the tapped tab ends up highlighted.
                defaultColor();
                tv_activity_me_team_tj.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_me_team_tj.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
            case R.id.rl_activity_me_team_td://团队
                tv_activity_right_text.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                defaultColor();
                tv_activity_me_team_td.setTextColor(getResources().getColor(R.color.tv_yzm));
                v_activity_me_team_td.setBackgroundColor(getResources().getColor(R.color.tv_yzm));
                break;
        }
    }

    /**
     * Sets both tabs to the unselected look: grey text and a transparent underline.
     */
    public void defaultColor(){
        tv_activity_me_team_tj.setTextColor(getResources().getColor(R.color.font_gray));
        v_activity_me_team_tj.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv_activity_me_team_td.setTextColor(getResources().getColor(R.color.font_gray));
        v_activity_me_team_td.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Example: level "2" yields the referrer fragment and MeTeamTdTwoFragment. Levels "0" to "3"
     * each pick a different team fragment for page 1.
     */
    private void initViewPager(String level){
        fragments = new Fragment[2];
        fragments[0] = MeTeamTjFragment.newInstance();
        switch (level){
            case "0":
                fragments[1] = MeTeamTdNullDataFragment.newInstance();
                break;
            case "1":
                fragments[1] = MeTeamTdFragment.newInstance();
                break;
            case "2":
                fragments[1] = MeTeamTdTwoFragment.newInstance();
                break;
            case "3":
                fragments[1] = MeTeamTdThereFragment.newInstance();
                break;
        }
        viewPager.setSlide(false);
        // A limit of 2 keeps both pages created, so switching tabs does not rebuild either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        // Always opens on the referrer page, which matches the right text being hidden and the
        // default colours.
        viewPager.setCurrentItem(0);
    }

    @Override
    public <T> void response(T t, int type) {
        switch (type) {
            case 1:
                // For type 1 the payload is the level string described in initViewPager.
                initViewPager((String)t);
                break;
        }
    }

    public void refresh() {
        // Calls onCreate directly with no saved state.
        onCreate(null);
    }

    @Override
    public void SendMessageValue(String strValue) {
        // On "1" the activity finishes and starts a fresh copy of itself with no transition
        // animation, so the new level fetch rebuilds page 1. Any other value is ignored.
        if (strValue.equals("1")) {
            finish();
            startActivity(new Intent(MyTeamActivity.this, MyTeamActivity.class));
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void SendMessageValueOne(String strValue) {
        // Same restart as SendMessageValue, triggered by the level-two team fragment.
        if (strValue.equals("1")) {
            finish();
            startActivity(new Intent(MyTeamActivity.this, MyTeamActivity.class));
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void SendMessageTd(String strValue) {
        // Same restart as SendMessageValue, triggered by the level-one team fragment.
        if (strValue.equals("1")) {
            finish();
            startActivity(new Intent(MyTeamActivity.this, MyTeamActivity.class));
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void SendMessageThree(String strValue) {
        // Same restart as SendMessageValue, triggered by the level-three team fragment.
        if (strValue.equals("1")) {
            finish();
            startActivity(new Intent(MyTeamActivity.this, MyTeamActivity.class));
            overridePendingTransition(0, 0);
        }
    }
}
