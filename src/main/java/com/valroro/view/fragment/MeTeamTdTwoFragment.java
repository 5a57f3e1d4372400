/*
 * Shows the user's team as a header above a ListView of members, with actions to disband the team
 * or remove a member. initEvent builds the presenter and inflates the header layout by hand, and
 * fetchData requests the team relation data after 500 ms. response dispatches on the tag: tag 1
 * rebuilds the header and list through initBindView, and tag 2 either notifies the activity
 * through CallBackValueOne or shows a toast that members below the user remain. Tag 3 reloads the
 * data when its status is "0". Both destructive actions are confirmed in showBbDialog, which then
 * calls the presenter's isDisband or isDisbandUser.
 */
package com.valroro.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.MyTeamTdAdapter;
import com.valroro.adapter.MyTeamTdTwoAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MyTeamTdEntity;
import com.valroro.model.entity.MyTeamTdTwoEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MeTeamTdTwoFPresenterImpl;
import com.valroro.presenter.inter.IMeTeamTdTwoFPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.inter.IMeTeamTdTwoFView;

import java.util.ArrayList;
import java.util.List;

public class MeTeamTdTwoFragment extends BaseFragment implements  IMeTeamTdTwoFView {
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.comment_list)
    ListView comment_list;
    @BindView(R.id.comment_bar)
    LinearLayout comment_bar;
    @BindView(R.id.tv_fragment_me_team_num)
    TextView tv_fragment_me_team_num;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    /**
     * Header views, looked up by hand in initEvent because the header layout is inflated
     * separately and is not part of the fragment's bound layout.
     */
    TextView tv_header_view_tj_num,tv_header_view_td_two_tdrs_v,tv_header_view_td_tdmc_v,tv_header_view_td__time_v,tv_header_view_td_two_csr_v;
    ImageView iv_header_view_td_two_phone,img_header_td_two_tdrs;
    TextView tv_header_view_td_js;
    int lastVisibleItem;
    LayoutInflater inflater;
    private Context context;
    private Handler handler = new Handler();
    private View parent;
    /**
     * The latest dialog built by showBbDialog; its button lambdas dismiss whatever this field
     * holds at the moment of the click.
     */
    AlertDialog dialogCancel;
    private IMeTeamTdTwoFPresenter mIMeTeamTdTwoFPresenter;
    LinearLayoutManager layoutManager;
    private List<MyTeamTdEntity.TeamRelationListBean> listBeans = new ArrayList<>();
    private MyTeamTdAdapter myTeamTjAdapter;
    /**
     * Position of the member last tapped for removal, set in the adapter callback.
     */
    private int positionDel = 0;
    MyTeamTdTwoEntity myTeamTdTwoEntity;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Hosting activity, cast in onAttach; it receives "1" when response tag 2 returns "0".
     */
    CallBackValueOne callBackValue;
    View headerView;
    public static int j;
    public MeTeamTdTwoFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement CallBackValueOne.
        callBackValue = (CallBackValueOne) getActivity();
    }

    @Override
    protected void initEvent() {
        context = getContext();
        mIMeTeamTdTwoFPresenter = new MeTeamTdTwoFPresenterImpl(this);
        userTokenInfoEntity = Tool.getUser(context);
        inflater=LayoutInflater.from(context);
        // Inflated with a null parent so it can be attached as a ListView header later;
        // initBindView reuses this one instance on every binding.
        headerView =inflater.inflate(R.layout.header_view_td_two,null);
        tv_header_view_tj_num = (TextView) headerView.findViewById(R.id.tv_header_view_tj_num);
        tv_header_view_td_tdmc_v = (TextView) headerView.findViewById(R.id.tv_header_view_td_tdmc_v);
        tv_header_view_td_two_csr_v = (TextView) headerView.findViewById(R.id.tv_header_view_td_two_csr_v);
        tv_header_view_td_two_tdrs_v = (TextView) headerView.findViewById(R.id.tv_header_view_td_two_tdrs_v);
        tv_header_view_td__time_v = (TextView) headerView.findViewById(R.id.tv_header_view_td__time_v);
        iv_header_view_td_two_phone = (ImageView) headerView.findViewById(R.id.iv_header_view_td_two_phone);
        tv_header_view_td_js = (TextView) headerView.findViewById(R.id.tv_header_view_td_js);
        img_header_td_two_tdrs = (ImageView) headerView.findViewById(R.id.img_header_td_two_tdrs);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting defers setRefreshing until after the current message, so the spinner appears
        // while the first request is pending.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void fetchData() {
        // Relies on the presenter and userTokenInfoEntity that initEvent creates; it sends the
        // token and "2" after 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMeTeamTdTwoFPresenter.teamRelation(userTokenInfoEntity.getToken(),"2");
            }
        }, 500);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_team_td_two;
    }

    public static MeTeamTdTwoFragment newInstance() {
        return new MeTeamTdTwoFragment();
    }

    @Override
    public <T> T request(int tag) {
        return null;
    }

    @Override
    public <T> void response(T t, int tag) {
        // Tag 1 carries a MyTeamTdTwoEntity and tags 2 and 3 carry a String status; each branch
        // stops the refresh spinner first.
        switch (tag){
            case 1:
                swipeRefreshLayout.setRefreshing(false);
                myTeamTdTwoEntity = (MyTeamTdTwoEntity) t;
                initBindView(myTeamTdTwoEntity);
                break;
            case 2:
                swipeRefreshLayout.setRefreshing(false);
                String str1 = (String) t;
                // "0" forwards "1" to the hosting activity, "1" shows a toast saying lower members
                // remain so the team cannot be disbanded, and any other value does nothing.
                if(str1.equals("0")){
                    callBackValue.SendMessageValueOne("1");
                }else if(str1.equals("1")){
                    ToastUtils.showShort(context,"您当前还存在下级人员，不能进行解散!");
                }
                break;
            case 3:
                swipeRefreshLayout.setRefreshing(false);
                String str = (String) t;
                if(str.equals("0")){
                    // On "0" the team data is fetched again with a freshly read token; that answer
                    // arrives as tag 1 and rebuilds the header and list. "1" shows the same
                    // remaining-members toast as tag 2.
                    mIMeTeamTdTwoFPresenter.teamRelation(Tool.getUser(context).getToken(),"2");
                }else if(str.equals("1")){
                    ToastUtils.showShort(context,"您当前还存在下级人员，不能进行解散!");
                }
                break;

        }
    }

    private void initBindView(MyTeamTdTwoEntity myTeamTdTwoEntity) {
        // Pull-to-refresh is turned off here, so reloads after the first one come from code, such
        // as the tag 3 path, rather than from a pull gesture.
        swipeRefreshLayout.setEnabled(false);
        //view header view td_two
        if(myTeamTdTwoEntity.getTeamlevelStr()!=null){
            // A null level string leaves the image unchanged. "jinpai", "yinpai" and "tongpai"
            // each select the drawable of the same name, and any other string hides the image.
            img_header_td_two_tdrs.setVisibility(View.VISIBLE);
            if(myTeamTdTwoEntity.getTeamlevelStr().equals("jinpai")){
                img_header_td_two_tdrs.setImageDrawable(getResources().getDrawable(R.drawable.jinpai));
            }else if(myTeamTdTwoEntity.getTeamlevelStr().equals("yinpai")){
                img_header_td_two_tdrs.setImageDrawable(getResources().getDrawable(R.drawable.yinpai));
            }else if(myTeamTdTwoEntity.getTeamlevelStr().equals("tongpai")){
                img_header_td_two_tdrs.setImageDrawable(getResources().getDrawable(R.drawable.tongpai));
            }else {
                img_header_td_two_tdrs.setVisibility(View.GONE);
            }
        }
        //initView
        comment_list.removeHeaderView(headerView);
        // Removing the header before adding it back keeps a single copy when initBindView runs
        // again after a reload; on the first run there is nothing to remove.
        if(myTeamTdTwoEntity.getTeamInfo()!=null){
            // Both count labels are set only when totalCount is non-empty. The team member count
            // comes from the team info's count, while the other label uses totalCount; both get
            // the "人" suffix.
            if(!TextUtils.isEmpty(myTeamTdTwoEntity.getTotalCount())){
                tv_header_view_td_two_tdrs_v.setText(myTeamTdTwoEntity.getTeamInfo().getCount()+"人");
                tv_header_view_tj_num.setText(myTeamTdTwoEntity.getTotalCount()+"人");
            }
            if(!TextUtils.isEmpty(myTeamTdTwoEntity.getTeamInfo().getTeamName())){
                tv_header_view_td_tdmc_v.setText(myTeamTdTwoEntity.getTeamInfo().getTeamName());
            }
            if(!TextUtils.isEmpty(myTeamTdTwoEntity.getTeamInfo().getCreateTime())){
                tv_header_view_td__time_v.setText(myTeamTdTwoEntity.getTeamInfo().getCreateTime());
            }
            if(!TextUtils.isEmpty(myTeamTdTwoEntity.getTeamInfo().getUpperName())){
                tv_header_view_td_two_csr_v.setText(myTeamTdTwoEntity.getTeamInfo().getUpperName());
            }
            // The phone icon passes the team's mobile number to the dial dialog unchanged.
            iv_header_view_td_two_phone.setOnClickListener(view->Tool.showPhoneDialog(context,myTeamTdTwoEntity.getTeamInfo().getMobile()));
        }
        comment_list.addHeaderView(headerView);
        comment_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                /**
                 * 第一个可见的条目
                 */
                View firstVisiItem = comment_list.getChildAt(0);
                // Before the list has laid out any rows there is no child to measure, so the bar
                // keeps its current state.
                if (firstVisiItem == null) {
                    return;
                }
                int firstVisiblePosition = comment_list.getFirstVisiblePosition();// 第一个条目的位置
                /**
                 * 相对于手机屏幕
                 */
                int firstTop = -firstVisiItem.getTop();
                /**
                 * 滚动过的Y轴高度
                 */
                int y = firstVisiblePosition * firstVisiItem.getHeight() + firstTop;
                float density = context.getResources().getDisplayMetrics().density;
                // Converts 50 dp to pixels; the +0.5 before the int cast rounds to the nearest
                // pixel.
                int dp2px = (int) (50 * density + 0.5f);
                // The offset assumes every row is as tall as the first visible child. Position 0
                // with top -100 gives y = 100; position 1 with a 600 px child and top -20 gives y
                // = 620. At density 3 the margin is (int) 150.5 = 150, so with a 600 px first
                // child the bar is hidden while y < 450 and shown from 450 on.
                if (y < firstVisiItem.getHeight() - dp2px) {
                    //隐藏底部bottomBar
                    comment_bar.setVisibility(View.GONE);
                } else {
                    //显示底部bottomBar
                    comment_bar.setVisibility(View.VISIBLE);
                }
            }
        });
        // A new adapter is built on every binding over the entity's relation list, so positions
        // reported by its callback index that same list.
        MyTeamTdTwoAdapter adapter = new MyTeamTdTwoAdapter(context,myTeamTdTwoEntity.getTeamRelationList());
        comment_list.setAdapter(adapter);
        adapter.setOnItemChrldListner(new MyTeamTdTwoAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int postion) {
                // The tapped member's id goes to a "user" confirmation, which calls isDisbandUser
                // when confirmed.
                showBbDialog(context,myTeamTdTwoEntity.getTeamRelationList().get(postion).getId(),"user");
                positionDel = postion;
            }
        });
        tv_header_view_td_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when team info exists; confirming calls isDisband with the
                // team id.
                if (myTeamTdTwoEntity.getTeamInfo() != null) {
                    showBbDialog(context,myTeamTdTwoEntity.getTeamInfo().getId(),"team");
                }
            }
        });
    }

    /**
     * Builds a non-cancelable confirmation dialog from dialog_cancel, so the back key and outside
     * taps do not close it. bkStr "team" or "user" chooses the question text and whether confirm
     * calls isDisband or isDisbandUser with para. With any other bkStr, confirm has no listener
     * and only the cancel button closes the dialog.
     */
    public void showBbDialog(Context mContext,String para,String bkStr){
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        dialogCancel = builder.create();
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        // Zero spacing places the custom view with no padding around it.
        dialogCancel.setView(view, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel =  (TextView)view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_go_phone =  (TextView)view.findViewById(R.id.tv_dialog_phone_go_phone);
        TextView tv_dialog_phone_phone =  (TextView)view.findViewById(R.id.tv_dialog_phone_phone);
        if(bkStr.equals("team")){
            tv_dialog_phone_phone.setText("确定要解绑团队吗？");
            tv_dialog_phone_go_phone.setOnClickListener( v ->{
                dialogCancel.dismiss();
                // The dialog is dismissed before the presenter call, so it closes whatever the
                // request does.
                mIMeTeamTdTwoFPresenter.isDisband(para);
            });
        }else if(bkStr.equals("user")){
            tv_dialog_phone_phone.setText("确定要解除该成员吗？");
            tv_dialog_phone_go_phone.setOnClickListener( v ->{
                dialogCancel.dismiss();
                mIMeTeamTdTwoFPresenter.isDisbandUser(para);
            });
        }
        tv_dialog_phone_cancel.setOnClickListener(v-> dialogCancel.dismiss());
        dialogCancel.show();
    }
    /**
     * Implemented by the hosting activity; onAttach casts the activity to it.
     */
    public interface CallBackValueOne{
        void SendMessageValueOne(String value);
    }
}
