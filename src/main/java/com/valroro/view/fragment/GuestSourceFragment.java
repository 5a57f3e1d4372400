/*
 * Shows the signed-in user's customer list with summary counts, using a presenter to load data and
 * a SmartRefreshLayout for pull-to-refresh. onCreate creates the presenter, and onResume reads the
 * stored user and requests the full list while type is "all". The presenter answers through
 * response, which swaps in the new CustomerPreparationEntity, toggles the empty-state layout and
 * rebuilds the adapter in initViewDataBind. The search icon opens SearchAll with request code 1. A
 * result code of 5 switches type to "search" and requests a filtered list, so later resumes stop
 * reloading the full list.
 */
package com.valroro.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvGuestSourceAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.CustomerPreparationEntity;
import com.valroro.model.entity.HomeTopDataEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.GuestSourceFPresenterImpl;
import com.valroro.presenter.inter.IGuestSourceFPresenter;
import com.valroro.presenter.inter.IHomeFPresenter;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.Tool;
import com.valroro.view.activity.CustomerPreparationAddActivity;
import com.valroro.view.activity.SearchAll;
import com.valroro.view.inter.IGuestSourceFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GuestSourceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IGuestSourceFView {
    public static int j;
    Activity activity;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    HomeTopDataEntity.DataBean.BannerListBean imgUrlBean = null;
    private Context context;
    @BindView(R.id.SwipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    @BindView(R.id.tv_fragment_guest_source_user_num)
    TextView tv_fragment_guest_source_user_num;
    @BindView(R.id.tv_fragment_guest_source_user_yj)
    TextView tv_fragment_guest_source_user_yj;
    LinearLayoutManager layoutManager;
    RvGuestSourceAdapter adapter;
    int lastVisibleItem;
    HomeTopDataEntity homeTopDataEntity;

    @BindView(R.id.iv_khlr)
    ImageView iv_khlr;

    private Handler handler = new Handler();
    boolean isLoading;
    Intent intent;
    private View parent;
    private IHomeFPresenter mIHomeFPresenter;
    private IGuestSourceFPresenter mIGuestSourceFPresenter;
    /**
     * Current rows, replaced on every response; the adapter built in initViewDataBind holds this
     * same list object.
     */
    private List<CustomerPreparationEntity.CustomerListBean> list;
    /**
     * Entity of the latest response; initViewDataBind reads the summary counts and amount from it,
     * so it must be set before that method runs.
     */
    CustomerPreparationEntity customerPreparationEntity;
    /**
     * Token of the stored user, cached by getData so that pull-to-refresh can request the list
     * again without rereading the user; it keeps its initial value when no user is stored.
     */
    String token="";

    /**
     * Holds "all" until a search result arrives, then "search"; onResume reloads the full list
     * only while it is "all".
     */
    String type="all";
    /**
     * Keyword returned by SearchAll and passed to getSearchUserList.
     */
    String search="";
    public GuestSourceFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before onResume, which is the first method here to load data,
        // and it receives this fragment as the view for its response callbacks.
        mIGuestSourceFPresenter = new GuestSourceFPresenterImpl(this);
    }

    @Override
    protected void initEvent() {
        context = this.getContext();
        activity = getActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_guest_source;
    }

    @Override
    protected void initView() {
        iv_khlr.setOnClickListener(this);
        iv_search.setOnClickListener(this);
    }

    private void getData() {
        /**
         * 获取 登陆后用户数据，是否有该用户数据
         */
        UserTokenInfoEntity userTokenInfoEntity = Tool.getUser(mContext);
        // With no stored user nothing is requested, and the list keeps whatever it showed before.
        if (userTokenInfoEntity != null) {
            // Cached here for the pull-to-refresh listener, which has no other way to get the
            // token.
            token=userTokenInfoEntity.getToken();
            Log.e("token","--------------GuestSourceFragment---getData():Token:-->:"+userTokenInfoEntity.getToken());
            mIGuestSourceFPresenter.getUserList(userTokenInfoEntity.getToken());
        }
    }

    @Override
    protected void fetchData() {

    }

    public static GuestSourceFragment newInstance() {
        return new GuestSourceFragment();
    }

    @Override
    public <T> T request(int action) {
        return null;
    }


    @Override
    public void onRefresh() {
        fetchData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_khlr:
                // Started without a request code, so no result comes back here; the list refreshes
                // through onResume when the fragment returns, and only while type is still "all".
                intent = new Intent(context, CustomerPreparationAddActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_search:
                Intent intent = new Intent(context, SearchAll.class);
                // Tells SearchAll which screen launched it; request code 1 is the value that
                // onActivityResult matches to read the search keyword.
                intent.putExtra("laiyuan", "guestSourceFragment");
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only on becoming visible is the status bar set to fully transparent ARGB #00000000;
        // hiding the fragment leaves the colour unchanged.
        if (isVisibleToUser) {
            StatusBarUtil3.setStatusBarColor(activity, "#00000000");
        }
        Log.e("hidden", "hidden:" + isVisibleToUser);
    }

    /**
     * 请求成功后，数据回调
     *
     * @param response
     * @param action
     */
    @Override
    public <T> void response(T response, int action) {
        SmartRefreshLayout mSwipeRefreshLayout = this.mSwipeRefreshLayout;
        switch (action) {
            case 1:

                // The old list is emptied before the field points at the new one, so the previous
                // adapter, which wraps that old object, sees zero rows.
                if(list!=null){
                    list.clear();
                }

                customerPreparationEntity = (CustomerPreparationEntity) response;
                list = customerPreparationEntity.getCustomerList();
                // An empty list shows the no-data layout, and the adapter is still rebuilt so the
                // RecyclerView ends up with zero rows.
                if(list.size()==0){
                    rl_app_no_data.setVisibility(View.VISIBLE);
                }else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, 3);
                break;
            // Handled exactly like action 1: both cast the response to CustomerPreparationEntity
            // and bind it with adapter state 3.
            case 2:
                if(list!=null){
                    list.clear();
                }
                customerPreparationEntity = (CustomerPreparationEntity) response;
                list = customerPreparationEntity.getCustomerList();
                if(list.size()==0){
                    rl_app_no_data.setVisibility(View.VISIBLE);
                }else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, 3);
                break;
            default:
                break;
        }
    }

    /**
     * 前台显示数据，请在这个方法内填充
     *
     * @param datas
     * @param state 传给适配器的状态码
     */
    private void initViewDataBind(final List<CustomerPreparationEntity.CustomerListBean> datas, final int state) {

        // Shows customer count over project count; for example, customer_num 12 and projectCount
        // 30 give "12/30". The second text view shows projectAmount as returned.
        tv_fragment_guest_source_user_num.setText(customerPreparationEntity.getCustomer_num() + "/" + customerPreparationEntity.getProjectCount());
        tv_fragment_guest_source_user_yj.setText(customerPreparationEntity.getProjectAmount());

        isLoading = false;
        // A new adapter and layout manager are built on every response instead of the existing
        // ones being updated, and datas is the same object as the list field.
        adapter = new RvGuestSourceAdapter(context, datas);
        // Only states 1 to 3 reach changeState; any other value leaves the adapter in its default
        // state.
        switch (state) {
            case 1:
                adapter.changeState(1);
                break;
            case 2:
                adapter.changeState(2);
                break;
            case 3:
                adapter.changeState(3);
                break;
            default:
                break;
        }
        SmartRefreshLayout mSwipeRefreshLayout = this.mSwipeRefreshLayout;
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // The refresh listener is set again after every bind, so pull-to-refresh works only after
        // the first response has arrived.
        initSwipeRefreshLayout();
    }
    /**
     * 初始化下拉刷新布局
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always requests the full list with the cached token, even after
                // a search, and it ends the refresh animation at once instead of waiting for
                // response.
                mIGuestSourceFPresenter.getUserList(token);
                refreshLayout.finishRefresh();
                fetchData();
            }

        });
        // Only pull-down refresh is enabled; loading more on scroll-up is switched off.
        mSwipeRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(type.equals("all")){
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Result code 5 from SearchAll carries the keyword under "search"; every other
                    // result code, including a cancel, changes nothing.
                    case 5:
                        // Setting type to "search" keeps onResume from overwriting the search
                        // results with the full list when this fragment resumes.
                        type="search";
                        search = data.getStringExtra("search");
                        Log.e("laiyuan", "-----------客源---------search:" + search);
                        mIGuestSourceFPresenter.getSearchUserList(search);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

}
