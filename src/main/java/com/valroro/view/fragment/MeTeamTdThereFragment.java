/*
 * Shows one team's summary: its name, creation time, member count, upper name and masked phone.
 * initEvent builds the presenter and loads the stored user, and fetchData asks the presenter for
 * team relation data half a second later. The presenter answers through response: tag 1 stores the
 * entity and fills the views, and tag 2 carries a String status. The disband label and the phone
 * row read the entity stored by tag 1, so they depend on that response having arrived. A "0"
 * status is passed to the hosting activity through CallBackThree.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MyTeamTdThereEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MeTeamTdThereFPresenterImpl;
import com.valroro.presenter.inter.IMeTeamTdThereFPresenter;
import com.valroro.util.Tool;
import com.valroro.view.inter.IMeTeamTdThereFView;

public class MeTeamTdThereFragment extends BaseFragment implements View.OnClickListener,IMeTeamTdThereFView {

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_header_view_td_tdmc_v)
    TextView tv_header_view_td_tdmc_v;
    @BindView(R.id.tv_header_view_td_js)
    TextView tv_header_view_td_js;
    @BindView(R.id.tv_header_view_td__time_v)
    TextView tv_header_view_td__time_v;
    @BindView(R.id.tv_td_there_user_num_v)
    TextView tv_td_there_user_num_v;
    @BindView(R.id.tv_td_there_sj_name_v)
    TextView tv_td_there_sj_name_v;
    @BindView(R.id.tv_td_there_lx_phone_v)
    TextView tv_td_there_lx_phone_v;
    @BindView(R.id.ll_td_there_lx_phone_go)
    LinearLayout ll_td_there_lx_phone_go;
    @BindView(R.id.ll_fragment_me_team_td_there)
    LinearLayout ll_fragment_me_team_td_there;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    /**
     * Posts to the looper of the thread that creates the fragment, so the delayed request in
     * fetchData runs there.
     */
    private Handler handler = new Handler();
    private View parent;
    private Context context;
    private IMeTeamTdThereFPresenter mIMeTeamTdThereFPresenter;
    LinearLayoutManager layoutManager;
    MyTeamTdThereEntity myTeamTdThereEntity;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Hosting activity, cast in onCreate; it receives "1" when response tag 2 returns "0".
     */
    CallBackThree callBackThree;
    public MeTeamTdThereFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the activity does not implement CallBackThree, so
        // every host of this fragment must implement it.
        callBackThree = (CallBackThree) getActivity();
    }

    @Override
    protected void initEvent() {
        context = getContext();
        mIMeTeamTdThereFPresenter = new MeTeamTdThereFPresenterImpl(this);
        // fetchData reads the token from this user later, so initEvent must have run before the
        // delayed request fires.
        userTokenInfoEntity = Tool.getUser(context);
    }

    @Override
    protected void initView() {
        tv_header_view_td_js.setOnClickListener(this);
        ll_td_there_lx_phone_go.setOnClickListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting runs setRefreshing after the current message, once the view is attached, so the
        // spinner shows while the first request is pending.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

    }

    @Override
    protected void fetchData() {
        // Sends the user's token and the fixed value "2" 500 ms after fetchData is called, the
        // same pair that MeTeamTdTwoFragment sends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMeTeamTdThereFPresenter.teamRelation(userTokenInfoEntity.getToken(),"2");
            }
        }, 500);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_team_td_there;
    }

    public static MeTeamTdThereFragment newInstance() {
        return new MeTeamTdThereFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_header_view_td_js:
                // Uses the team id from the entity saved by response tag 1.
                mIMeTeamTdThereFPresenter.isDisband(myTeamTdThereEntity.getTeamInfo().getId());
                break;
            case R.id.ll_td_there_lx_phone_go:
                // The dial dialog opens only when the team has a mobile number; a null or empty
                // number makes the tap do nothing.
                if(!TextUtils.isEmpty(myTeamTdThereEntity.getTeamInfo().getMobile())){
                    Tool.showPhoneDialog(context,myTeamTdThereEntity.getTeamInfo().getMobile());
                }
                break;
        }
    }

    @Override
    public <T> T request(int tag) {
        return null;
    }

    @Override
    public <T> void response(T t, int tag) {
        // Tag 1 carries a MyTeamTdThereEntity and tag 2 a String status; any other tag is ignored.
        switch (tag){
            case 1:
                // Disabling the swipe layout once data arrives blocks further pull-to-refresh; the
                // entity is kept for the click handlers.
                swipeRefreshLayout.setEnabled(false);
                myTeamTdThereEntity = (MyTeamTdThereEntity) t;
                initViewDataBind(myTeamTdThereEntity);
                break;
            case 2:
                swipeRefreshLayout.setRefreshing(false);
                String str = (String) t;
                // Only "0" triggers the activity callback, with the value "1"; "1" and every other
                // status leave the screen unchanged.
                if(str.equals("0")){
                     callBackThree.SendMessageThree("1");
                }else if(str.equals("1")){

                }
                break;
        }
    }
    /**
     * The content container becomes visible only when team info exists; with null team info every
     * view keeps its layout state.
     */
    private void initViewDataBind(MyTeamTdThereEntity myTeamTdThereEntity) {
        if(myTeamTdThereEntity.getTeamInfo()!=null){
            ll_fragment_me_team_td_there.setVisibility(View.VISIBLE);
            //内容
            tv_header_view_td_tdmc_v.setText(myTeamTdThereEntity.getTeamInfo().getTeamName());
            tv_header_view_td__time_v.setText(myTeamTdThereEntity.getTeamInfo().getCreateTime());
            tv_td_there_user_num_v.setText(myTeamTdThereEntity.getTotalCount());
            tv_td_there_sj_name_v.setText(myTeamTdThereEntity.getTeamInfo().getUpperName());
            // The label shows the number as formatted by Tool.FormatPhone with "****" and the
            // bounds 3 and 7, while onClick passes the raw number to the phone dialog.
            tv_td_there_lx_phone_v.setText(Tool.FormatPhone(myTeamTdThereEntity.getTeamInfo().getMobile(),"****",3,7));
        }
    }

    /**
     * Implemented by the hosting activity; onCreate casts the activity to it.
     */
    public interface CallBackThree{
        void SendMessageThree(String value);
    }
}
