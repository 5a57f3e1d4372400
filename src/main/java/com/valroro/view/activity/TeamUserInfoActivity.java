/*
 * Shows one team member's profile. On start it reads the logged-in user's token and the "id"
 * intent extra and asks the presenter for that member. When the presenter answers through response
 * with type 1, it fills the screen. Every displayed value comes from the entity's
 * getThirdLevelInfo() object. The avatar loads asynchronously through Glide, while the text fields
 * are set at once, and the back area closes the screen.
 */
package com.valroro.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.TeamUserInfoEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.TeamUserInfoAPresenterImpl;
import com.valroro.presenter.inter.ITeamUserInfoAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.ITeamUserInfoAView;

public class TeamUserInfoActivity extends BaseActivity implements View.OnClickListener, ITeamUserInfoAView {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.iv_team_user_info_photo)
    RoundImageView iv_team_user_info_photo;
    @BindView(R.id.tv_activity_team_user_info_name)
    TextView tv_activity_team_user_info_name;
    @BindView(R.id.tv_activity_team_user_info_phone)
    TextView tv_activity_team_user_info_phone;
    @BindView(R.id.tv_activity_team_user_info_time)
    TextView tv_activity_team_user_info_time;

    @BindView(R.id.tv_activity_team_user_info_jyxx_one_llbb_num)
    TextView tv_activity_team_user_info_jyxx_one_llbb_num;
    @BindView(R.id.tv_activity_team_user_info_jyxx_one_lldf_num)
    TextView tv_activity_team_user_info_jyxx_one_lldf_num;
    @BindView(R.id.tv_activity_team_user_info_jyxx_one_lljy_num)
    TextView tv_activity_team_user_info_jyxx_one_lljy_num;
    @BindView(R.id.tv_activity_team_user_info_jyxx_one_lljy_num_xs)
    TextView tv_activity_team_user_info_jyxx_one_lljy_num_xs;
    @BindView(R.id.tv_activity_team_user_info_jyxx_one_lljy_num_zs)
    TextView tv_activity_team_user_info_jyxx_one_lljy_num_zs;
    @BindView(R.id.tv_activity_team_user_info_jyxx_one_ljjy_money)
    TextView tv_activity_team_user_info_jyxx_one_ljjy_money;
    @BindView(R.id.iv_activity_team_user_info_sex)
    ImageView iv_activity_team_user_info_sex;
    /**
     * Created in initEvent with this activity as its view, so its results come back through
     * response.
     */
    private ITeamUserInfoAPresenter mITeamUserInfoAPresenter;
    UserTokenInfoEntity userTokenInfoEntity;

    /**
     * Member id from the "id" intent extra; getStringExtra yields null when the extra is absent,
     * and that null is passed on unchanged.
     */
    String id;
    TeamUserInfoEntity teamUserInfoEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_team_user_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        userTokenInfoEntity = Tool.getUser(this);
        mITeamUserInfoAPresenter = new TeamUserInfoAPresenterImpl(this);
        id = getIntent().getStringExtra("id");
        mITeamUserInfoAPresenter.getTeamUserInfo(userTokenInfoEntity.getToken(), id);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void response(T data, int type) {
        if (type == 1) {
            teamUserInfoEntity = (TeamUserInfoEntity) data;
            initViewBindData(teamUserInfoEntity);
        }
    }

    /**
     * Runs once per type 1 response, so a later response overwrites every field shown here.
     */
    private void initViewBindData(TeamUserInfoEntity teamUserInfoEntity) {
        // RESOURCE disk caching stores the decoded, transformed image rather than the original
        // download, so a later load of the same url can reuse it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.fragment_me_user_default_photo)
                .error(R.mipmap.fragment_me_user_default_photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .load(teamUserInfoEntity.getThirdLevelInfo().getUrl())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_team_user_info_photo.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        iv_team_user_info_photo.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        iv_team_user_info_photo.setImageDrawable(errorDrawable);
                    }
                });

        tv_activity_team_user_info_name.setText(teamUserInfoEntity.getThirdLevelInfo().getUserName());
        // Exactly "男" selects sex_m; any other text selects sex_w.
        if (teamUserInfoEntity.getThirdLevelInfo().getSex().equals("男")) {
            iv_activity_team_user_info_sex.setImageResource(R.mipmap.sex_m);
        } else {
            iv_activity_team_user_info_sex.setImageResource(R.mipmap.sex_w);
        }
        // The displayed number is whatever Tool.FormatPhone returns for the mobile, the "****"
        // string and the bounds 3 and 7, not the raw mobile.
        tv_activity_team_user_info_phone.setText(Tool.FormatPhone(teamUserInfoEntity.getThirdLevelInfo().getMobile(), "****", 3, 7));
        tv_activity_team_user_info_time.setText(teamUserInfoEntity.getThirdLevelInfo().getCreateTime());

        // Counts are joined with padding spaces and a unit; a call count of 5 displays as "5
        // 组".
        tv_activity_team_user_info_jyxx_one_llbb_num.setText(teamUserInfoEntity.getThirdLevelInfo().getCallCount() + "    组");
        tv_activity_team_user_info_jyxx_one_lldf_num.setText(teamUserInfoEntity.getThirdLevelInfo().getVisitCount() + "    组");
        tv_activity_team_user_info_jyxx_one_lljy_num.setText(teamUserInfoEntity.getThirdLevelInfo().getPayCount() + "    单");
        // This line and the next differ only in the getter, getSale for the xs view and
        // getBusiness for the zs view; a sale count of 3 shows "销售3单".
        tv_activity_team_user_info_jyxx_one_lljy_num_xs.setText("销售" + teamUserInfoEntity.getThirdLevelInfo().getSale() + "单");
        tv_activity_team_user_info_jyxx_one_lljy_num_zs.setText("销售" + teamUserInfoEntity.getThirdLevelInfo().getBusiness() + "单");
        tv_activity_team_user_info_jyxx_one_ljjy_money.setText(teamUserInfoEntity.getThirdLevelInfo().getAmount());

    }

    @Override
    public <T> T request(int type) {
        return null;
    }
}
