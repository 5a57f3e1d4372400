/*
 * Lists the members of one team. initEvent reads the team name and id from the intent and sets the
 * title. initView then starts the load with the refresh indicator showing. The presenter answers
 * through response with type 1 and a JSON array string, which is parsed into TeamRelationListBean
 * items and shown through MyTeamTdThereAdapter.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.valroro.R;
import com.valroro.adapter.MyTeamTdThereAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.MyTeamTdEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.TwoTeamUserListAPresenterImpl;
import com.valroro.presenter.inter.ITwoTeamUserListAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.inter.ITwoTeamUserListAView;

import java.util.List;

public class TwoTeamUserListActivity extends BaseActivity implements View.OnClickListener, ITwoTeamUserListAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.comment_list)
    ListView comment_list;

    private ITwoTeamUserListAPresenter mITwoTeamUserListAPresenter;
    /**
     * Team id from the "teamId" extra, sent with the token in the relation request.
     */
    String teadId;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_team_there_list;
    }

    UserTokenInfoEntity userTokenInfoEntity;
    private Handler handler = new Handler();
    private Intent intent;
    List<MyTeamTdEntity.TeamRelationListBean> teamRelationListBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        intent = getIntent();
        String Name = intent.getStringExtra("teamName");
        teadId = intent.getStringExtra("teamId");
        // String concatenation turns an absent "teamName" extra into the text "null" before the
        // suffix.
        tv_activity_title.setText(Name + "(二级成员) 团队成员");
        rl_app_return.setOnClickListener(this);
        userTokenInfoEntity = Tool.getUser(this);
        mITwoTeamUserListAPresenter = new TwoTeamUserListAPresenterImpl(this);
        initView();
    }

    private void initData2(List<MyTeamTdEntity.TeamRelationListBean> teamRelationListBeanList) {

        MyTeamTdThereAdapter myTeamTdThereAdapter = new MyTeamTdThereAdapter(this, teamRelationListBeanList);

        comment_list.setAdapter(myTeamTdThereAdapter);
    }


    private void initView() {
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting defers the work until the layout is attached, so setRefreshing(true) takes
        // effect. The request is sent from the UI thread after initEvent has set the token and the
        // presenter.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            mITwoTeamUserListAPresenter.teamRelation(userTokenInfoEntity.getToken(), teadId);
        });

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
            swipeRefreshLayout.setEnabled(false);
            teamRelationListBeanList = JSONArray.parseArray((String) data, MyTeamTdEntity.TeamRelationListBean.class);
            initData2(teamRelationListBeanList);
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

}
