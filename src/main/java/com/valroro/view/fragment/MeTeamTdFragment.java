/*
 * Shows the user's team screen: a header with team details and a level badge, then a list of
 * members. fetchData waits 500 ms and asks the presenter for the team relation. The presenter
 * answers through response with a flag: flag 1 delivers the team entity that initBindView renders,
 * and flags 2 and 3 deliver a string result of a disband or member removal. Both of those actions
 * start from a confirmation dialog built by showBbDialog. initEvent must run before initView,
 * because initView uses a header view that initEvent finds. The host activity must implement
 * CallBackTd, because onAttach casts it to that interface.
 */
package com.valroro.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MeTeamTdFPresenterImpl;
import com.valroro.presenter.inter.IMeTeamTdFPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.activity.CompanyAuthenticationActivity;
import com.valroro.view.inter.IMeTeamTdFView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队
 */

public class MeTeamTdFragment extends BaseFragment implements IMeTeamTdFView {
    LayoutInflater inflater;
    /**
     * Inflated once in initEvent and reused. initBindView removes it and adds it back to the list
     * on each response.
     */
    View headerView;
    private Context context;
    private View parent;
    /**
     * Read in initEvent. Its token is needed when the delayed fetch runs.
     */
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Holds only the most recently built confirmation dialog. Each showBbDialog call replaces it.
     */
    AlertDialog dialogCancel;
    MyTeamTdEntity myTeamTdEntity;

    TextView tv_header_view_tj_num;
    TextView tv_header_view_td_tdmc_v;
    TextView tv_header_view_td_js;
    TextView tv_header_view_td__time_v;
    TextView tv_header_view_td_ljjl_num;
    TextView tv_header_view_td_jyl_num;
    ImageView img_perfect;
    LinearLayout lin_tv_perfect;

    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    public static int requestCount;
    /**
     * A Handler built with no argument uses the looper of the thread that constructs the fragment.
     * It is used only to delay the fetch.
     */
    private Handler handler = new Handler();
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new adapter on every flag-1 response.
     */
    private MyTeamTdAdapter myTeamTjAdapter;
    @BindView(R.id.comment_list)
    ListView comment_list;


    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    private
    List<MyTeamTdEntity.TeamRelationListBean> listBeans = new ArrayList<>();
    /**
     * Set when a member row's action is tapped, after that row's dialog is shown.
     */
    private int positionDel = 0;
    private IMeTeamTdFPresenter mIMeTeamTdFPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException here if the host activity does not implement CallBackTd.
        callBackTd = (MeTeamTdFragment.CallBackTd) getActivity();
    }


    @Override
    protected void initEvent() {
        context = getContext();
        userTokenInfoEntity = Tool.getUser(context);
        inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so it has no parent until addHeaderView attaches it to the
        // list.
        headerView = inflater.inflate(R.layout.header_view_td, null);

        tv_header_view_tj_num = (TextView) headerView.findViewById(R.id.tv_header_view_tj_num);
        tv_header_view_td_tdmc_v = (TextView) headerView.findViewById(R.id.tv_header_view_td_tdmc_v);
        tv_header_view_td_js = (TextView) headerView.findViewById(R.id.tv_header_view_td_js);
        tv_header_view_td__time_v = (TextView) headerView.findViewById(R.id.tv_header_view_td__time_v);
        tv_header_view_td_ljjl_num = (TextView) headerView.findViewById(R.id.tv_header_view_td_ljjl_num);
        tv_header_view_td_jyl_num = (TextView) headerView.findViewById(R.id.tv_header_view_td_jyl_num);
        img_perfect = (ImageView) headerView.findViewById(R.id.img_perfect);
        lin_tv_perfect = (LinearLayout) headerView.findViewById(R.id.lin_tv_perfect);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMeTeamTdFPresenter = new MeTeamTdFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posted so the spinner is switched on from the view's message queue rather than in the
        // middle of this setup pass. Each later response switches it off again.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });


        // lin_tv_perfect is found inside headerView in initEvent, so this line throws if initEvent
        // has not run yet.
        lin_tv_perfect.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CompanyAuthenticationActivity.class));
        });
    }

    @Override
    protected void fetchData() {

        // The request runs 500 ms later on handler. By then userTokenInfoEntity must be non-null,
        // or getToken throws.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMeTeamTdFPresenter.teamRelation(userTokenInfoEntity.getToken(), "2");

            }
        }, 500);


    }


    public static MeTeamTdFragment newInstance() {
        MeTeamTdFragment fragment = new MeTeamTdFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_team_tj;
    }

    @Override
    public <T> void response(T t, int flag) {
        // Flag 1 carries a MyTeamTdEntity, while flags 2 and 3 carry a String. Any other flag is
        // ignored and leaves the spinner running.
        switch (flag) {
            case 1:
                swipeRefreshLayout.setRefreshing(false);
                // The cast fails if the presenter sends anything other than a MyTeamTdEntity with
                // flag 1.
                myTeamTdEntity = (MyTeamTdEntity) t;
                initBindView(myTeamTdEntity);

                break;
            case 2:
                swipeRefreshLayout.setRefreshing(false);
                // Result "0" tells the host activity "1". Result "1" shows a toast. Any other
                // string only stops the spinner. A null t throws on equals.
                if (((String) t).equals("0")) {
                    /**
                     * 这里需要向团队信息界面传递身份标志
                     */
                    callBackTd.SendMessageTd("1");
                } else if (((String) t).equals("1")) {
                    ToastUtils.showShort(context, "您当前还存在下级人员，不能进行解散!");
                }

                break;
            case 3:
                // Handled exactly like flag 2.
                swipeRefreshLayout.setRefreshing(false);

                if (((String) t).equals("0")) {
                    /**
                     * 这里需要向团队信息界面传递身份标志
                     */
                    callBackTd.SendMessageTd("1");
                } else if (((String) t).equals("1")) {
                    ToastUtils.showShort(context, "您当前还存在下级人员，不能进行解散!");
                }
                break;
        }
    }

    @Override
    public <T> T request(int i) {
        // No data is supplied back to the presenter.
        return null;
    }

    @BindView(R.id.tv_me_team)
    TextView tv_me_team;

    @BindView(R.id.tv_fragment_me_team_num)
    TextView tv_fragment_me_team_num;
    @BindView(R.id.comment_bar)
    LinearLayout comment_bar;



    /**
     * Renders one team response. It can run more than once, so it detaches the header and replaces
     * the adapter and listeners each time.
     */
    private void initBindView(final MyTeamTdEntity myTeamTdEntity) {

       // The badge is changed only when both team info and the level string are present. Otherwise
       // img_perfect keeps whatever visibility it had before.
       if(myTeamTdEntity.getTeamInfo() != null && myTeamTdEntity.getTeamInfo().getTeamlevelStr()!=null){
           img_perfect.setVisibility(View.VISIBLE);
          // Three known level strings each pick a drawable. Any other non-null value hides the
          // badge.
          if(myTeamTdEntity.getTeamInfo().getTeamlevelStr().equals("jinpai")){
              //金牌
               img_perfect.setImageDrawable(getResources().getDrawable(R.drawable.jinpai));
           }else if (myTeamTdEntity.getTeamInfo().getTeamlevelStr().equals("yinpai")){
              //银牌
               img_perfect.setImageDrawable(getResources().getDrawable(R.drawable.yinpai));
          }else if (myTeamTdEntity.getTeamInfo().getTeamlevelStr().equals("tongpai")){
              //铜牌
               img_perfect.setImageDrawable(getResources().getDrawable(R.drawable.tongpai));
          }else {
              //普通
               img_perfect.setVisibility(View.GONE);
          }
       }

        //下拉控件禁用
        swipeRefreshLayout.setEnabled(false);
        // Removing the header first keeps repeated responses from stacking duplicate header rows.
        // Removing a header that was never added does nothing.
        comment_list.removeHeaderView(headerView);
        // Without team info the header still gets added, but its texts keep their earlier values.
        if (myTeamTdEntity.getTeamInfo() != null) {
            tv_me_team.setText("我的团队");
            // Total count and "人" are joined by string concatenation, so a count of 5 shows as 5人.
            tv_header_view_tj_num.setText(myTeamTdEntity.getTotalCount() + "人");//团队成员
            tv_fragment_me_team_num.setText(myTeamTdEntity.getTotalCount() + "人");//团队成员
            // Empty or null fields are skipped, so the previous text stays visible instead of
            // being blanked.
            if (!TextUtils.isEmpty(myTeamTdEntity.getTeamInfo().getTeamName())) {
                tv_header_view_td_tdmc_v.setText(myTeamTdEntity.getTeamInfo().getTeamName());
            }
            if (!TextUtils.isEmpty(myTeamTdEntity.getTeamInfo().getCreateTime())) {
                tv_header_view_td__time_v.setText(myTeamTdEntity.getTeamInfo().getCreateTime());
            }

            if (!TextUtils.isEmpty(myTeamTdEntity.getTeamInfo().getTeam_account())) {
                tv_header_view_td_ljjl_num.setText(myTeamTdEntity.getTeamInfo().getTeam_account());
            }
            if (!TextUtils.isEmpty(myTeamTdEntity.getTeamInfo().getOrderCount())) {
                tv_header_view_td_jyl_num.setText(myTeamTdEntity.getTeamInfo().getOrderCount());
            }

        }
        comment_list.addHeaderView(headerView);
        // The listener is replaced on each response. It shows comment_bar once the list has
        // scrolled far enough.
        comment_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt(0) is the first visible row, which may be the header. When the list
                // has no children, the listener does nothing.
                View item = comment_list.getChildAt(0);
                if (item == null)
                    return;
                int itemType = comment_list.getFirstVisiblePosition();
                int top = item.getTop();
                // This estimates the scroll distance by treating every row as the same height as
                // the first visible one. With first visible position 2, top -30 and height 200, it
                // gives 30 + 400 = 430.
                int position = -top + itemType * item.getHeight();
                int height = item.getHeight();
                // This converts 50 dp to pixels with rounding. At density 2.0 it gives (int) 100.5
                // = 100.
                int offset = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);

                // With a row height of 200 and an offset of 100, the bar stays hidden until the
                // scroll reaches 100 px, and shows from then on.
                if (position < height - offset) {
                    //悬浮框消失
                    comment_bar.setVisibility(View.GONE);
                } else {
                    //悬浮框出现
                    comment_bar.setVisibility(View.VISIBLE);
                }

            }
        });


        // The adapter receives the entity's list directly, and listBeans points at that same list.
        myTeamTjAdapter = new MyTeamTdAdapter(context, myTeamTdEntity.getTeamRelationList());
        listBeans = myTeamTdEntity.getTeamRelationList();
        comment_list.setAdapter(myTeamTjAdapter);
        // The position is used directly as an index into getTeamRelationList, to take the id of
        // the member to remove.
        myTeamTjAdapter.setOnItemChrldListner(new MyTeamTdTwoAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                showBbDialog(context, myTeamTdEntity.getTeamRelationList().get(position).getId(), "user");
                positionDel = position;
            }
        });
        // Without team info the tap does nothing, because there is no id to disband.
        tv_header_view_td_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myTeamTdEntity.getTeamInfo() != null) {
                    showBbDialog(context, myTeamTdEntity.getTeamInfo().getId(), "team");
                }

            }
        });


    }

    /**
     * Set in onAttach. Called only after a disband or removal result of "0".
     */
    CallBackTd callBackTd;

    /**
     * Implemented by the host activity, which receives "1" after a successful disband or member
     * removal.
     */
    public interface CallBackTd {
        public void SendMessageTd(String value);
    }

    /**
     * Builds a new confirmation dialog on each call. type "team" disbands the team by id, and type
     * "user" removes a member by id. Any other type leaves the confirm button with no listener.
     */
    public void showBbDialog(Context context, String
            id, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back presses and outside taps cannot close it, so only the two buttons dismiss it.
        builder.setCancelable(false);
        dialogCancel = builder.create();
        View viewCancel = View.inflate(context, R.layout.dialog_cancel, null);
        // Zero padding lets the custom layout fill the dialog.
        dialogCancel.setView(viewCancel, 0, 0, 0, 0);
        TextView phone_cancle = (TextView) viewCancel
                .findViewById(R.id.tv_dialog_phone_cancel);
        TextView phone_go_phone = (TextView) viewCancel
                .findViewById(R.id.tv_dialog_phone_go_phone);
        TextView phone_phone = (TextView) viewCancel
                .findViewById(R.id.tv_dialog_phone_phone);

        if (type.equals("team")) {
            phone_phone.setText("确定要解散团队吗？");
            phone_go_phone.setOnClickListener(v -> {
                // The dialog closes before the request is sent. The outcome arrives later through
                // response with flag 2 or 3.
                dialogCancel.dismiss();
                mIMeTeamTdFPresenter.isDisband(id);
            });
        } else if (type.equals("user")) {
            phone_phone.setText("确定要解除该成员吗？");
            phone_go_phone.setOnClickListener(v -> {
                dialogCancel.dismiss();
                mIMeTeamTdFPresenter.isDisbandUser(id);
            });
        }


        // Cancel only closes the dialog and sends no request.
        phone_cancle.setOnClickListener(v -> {
            dialogCancel.dismiss();
        });
        dialogCancel.show();
    }
}
