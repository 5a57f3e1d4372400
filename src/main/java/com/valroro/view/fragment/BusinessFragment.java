/*
 * Shows the user's project list in a RecyclerView, with pull-to-refresh, loading the next page
 * when the list is scrolled to its end, and a search mode entered through a search screen.
 * Requests go through an IBusinessFPresenter, and results come back to response with an integer
 * tag. Tags 1 and 77 replace the list and rebuild the adapter; tags 78 and 3333333 append a page.
 * The shared fields type, pageNum, searchNum and search decide which query the next page comes
 * from. The fragment stays registered with the default EventBus from onCreate to onDestroy and
 * reloads when a matching String event arrives.
 */
package com.valroro.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvMyBusinessAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MyBusinesEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.BusinessFPresenterImpl;
import com.valroro.presenter.inter.IBusinessFPresenter;
import com.valroro.util.StatusBarUtil3;
import com.valroro.view.activity.BrowsingTracesActivity;
import com.valroro.view.activity.SearchAll;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.inter.IBusinessFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessFragment extends BaseFragment implements View.OnClickListener, IBusinessFView {
    /**
     * onEvent compares incoming EventBus String events against this value; a match reloads page 1
     * of the full list.
     */
    private static final String EVENT_RE_DATA="222";
    Activity activity;
    Intent intentBrowsingTraces;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;//标题
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;//return左边按钮
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;//return右边按钮
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.SwipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    RvMyBusinessAdapter adapter;
    private Context context;
    LinearLayoutManager layoutManager;
    /**
     * True while a next-page request is pending, or after a short page has shown there is nothing
     * more; the scroll listener asks for more only while it is false.
     */
    boolean isLoading;
    /**
     * Adapter position of the last visible row, refreshed on every scroll so the idle-state check
     * can tell whether the list is at its bottom.
     */
    int lastVisibleItem;
    private IBusinessFPresenter mIBusinessFPresenter;
    UserTokenInfoEntity userTokenInfoEntity;
    public static int j;
    private View parent;
    private Handler handler = new Handler();

    List<MyBusinesEntity.ProjectListBean> list;
    Dialog mDialog;

    MyBusinesEntity myBusinesEntity;

    /**
     * Sent with every request; a response with fewer rows than this is treated as the last page.
     */
    int pageSize = 10;
    /**
     * Page index for the unfiltered list; getData resets it to 1, and it is increased inside each
     * delayed load-more task.
     */
    int pageNum = 1;


    /**
     * Holds "all" or "search"; it decides whether load-more pages through the full list with
     * pageNum, or through the search results with searchNum and search.
     */
    String type = "all";
    String search = "";
    int searchNum = 1;
    private String lastToken="";

    /**
     * The intent is built once and reused for every item click, so each click overwrites its
     * projectId extra before starting it.
     */
    @Override
    protected void initEvent() {
        context = getContext();
        activity = getActivity();
        intentBrowsingTraces=new Intent(getActivity(), BrowsingTracesActivity.class);

    }


    /**
     * 可见时设置状态栏颜色
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当前的fragment可见
        if (isVisibleToUser) {
            // Reapplies the status bar color each time the fragment becomes visible to the user.
            StatusBarUtil3.setStatusBarColor(activity, "#00000000");
        }
        Log.e("hidden", "hidden:" + isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIBusinessFPresenter = new BusinessFPresenterImpl(this);
        // Paired with unregister in onDestroy, so events reach this instance for its whole
        // lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
        Log.e("businessFragment", "================onCreate");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {

        tv_activity_title.setText("我的项目");//设置标题
        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_title_right.setOnClickListener(this);//return右边按钮
        rl_app_return.setVisibility(View.INVISIBLE);
        // Attaches the scroll and refresh listeners; it needs recyclerView and swipeRefreshLayout
        // to be bound already.
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        getData();
    }


    public static BusinessFragment newInstance() {

        BusinessFragment fragment = new BusinessFragment();
        return fragment;
    }

    /**
     * Starts a fresh load of page 1 of the full list. The loading dialog opened here is closed by
     * the empty branch of response or by initViewDataBind.
     */
    private void getData() {

        Log.e("pageSize", "------------pageSize():" + pageSize + "----------------pageNum:" + pageNum);
        mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
        Log.e("dialogHide", "--------------------------BusinessFragment中的dialog");
        pageNum = 1;
        mIBusinessFPresenter.getProjectList(pageSize, pageNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_title_right://return右边按钮
                Intent intent = new Intent(context, SearchAll.class);
                intent.putExtra("laiyuan", "businessFragment");
                // onActivityResult matches request code 1, and there a result code of 4 carries
                // the search text.
                startActivityForResult(intent, 1);
                break;
            default:

        }

    }

    @Override
    public <T> T request(int tag) {
        return null;
    }


    @Override
    public <T> void response(T data, final int tag) {
        // Tags 1 and 77 replace the list and build a new adapter, tags 78 and 3333333 add a page
        // to the existing list, and tag 201 does nothing.
        switch (tag) {
            case 1://刷新
                myBusinesEntity = (MyBusinesEntity) data;
                if (list != null) {
                    list.clear();
                }
                list = myBusinesEntity.getProjectList();
                // With an empty first page, the no-data view is shown and the dialog is closed
                // here, because initViewDataBind, which normally closes it, is not reached.
                if (myBusinesEntity.getProjectList().size() <= 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(myBusinesEntity.getProjectList());
                }
                break;
            case 77:
                myBusinesEntity = (MyBusinesEntity) data;
                if (list != null) {
                    list.clear();
                }
                list = myBusinesEntity.getProjectList();
                if (list.size() <= 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                initViewDataBind(list);
                break;
            case 78:
                List<MyBusinesEntity.ProjectListBean> loadList = ((MyBusinesEntity) data).getProjectList();
                list.addAll(loadList);
                // A short page marks the end. With pageSize 10, a page of 7 rows sets adapter
                // state 2 and leaves isLoading true, so no further load starts. A full page of 10
                // sets state 1 and allows the next load.
                if (loadList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
            case 3333333://加载更多
                List<MyBusinesEntity.ProjectListBean> loadList2 = ((MyBusinesEntity) data).getProjectList();
                int loadListSize = loadList2.size();
                list.addAll(loadList2);
                Log.e("jiazaigengduo", "------------------加载更多：loadList.size():" + loadListSize + "-----------list.size():" + list.size());
                // Applies the same short-page rule as tag 78; the logged counts show the page size
                // and the new total.
                if (loadListSize < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
            case 201:
                break;

        }
    }/**
     * 初始化适配器，加载数据
     *
     * @param list 数据集合
     */
    private void initViewDataBind(final List<MyBusinesEntity.ProjectListBean> list) {
        // Builds a new adapter over the given list and sets its first state from the page size.
        // For example, 4 rows out of a possible 10 means no more pages, so the state is 2 and
        // isLoading is true. Otherwise the state is 0 and loading stays allowed.
        isLoading = false;
        adapter = new RvMyBusinessAdapter(context, list);
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        // A new layout manager comes with each new adapter; the scroll listener reads this field,
        // so lastVisibleItem follows the current one.
        layoutManager = new LinearLayoutManager(context);
        if (recyclerView != null) {

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        // The click handler reads the row from the list passed in here, so each position matches
        // the data this adapter was built with.
        adapter.setOnItemChrldListner(new RvMyBusinessAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {

                intentBrowsingTraces.putExtra("projectId", list.get(position).getId());
                getActivity().startActivity(intentBrowsingTraces);
            }
        });
    }


    private void initSwipeRefreshLayout() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is requested only when scrolling stops, the last adapter position is
                // visible and no load is pending. For example, with getItemCount() of 11,
                // lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter
                        .getItemCount() && !isLoading) {
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    // Set before the delayed request, so later idle events cannot queue a second
                    // load; response clears it only when a full page arrives.
                    isLoading = true;
                    adapter.changeState(1);
                    if (type.equals("all")) {
                        Log.e("duanlian", "type: true");
                        // The request runs 200 ms later through a Handler made on the UI thread,
                        // and the page counter goes up only when that task runs.
                        new Handler().postDelayed(() -> {
                            pageNum = pageNum + 1;
                            mIBusinessFPresenter.loadSaleData(pageSize, pageNum);
                        }, 200);
                    } else if (type.equals("search")) {
                        Log.e("duanlian", "type: false");
                        new Handler().postDelayed(() -> {
                            searchNum = searchNum + 1;
                            mIBusinessFPresenter.loadSearchSaleData(pageSize, searchNum, search);
                        }, 200);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // 设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always leaves search mode and reloads page 1 of the full list.
                // finishRefresh is called at once, before any response, so the loading dialog
                // shows the progress.
                type = "all";
                fetchData();
                refreshLayout.finishRefresh();//结束刷新
            }

        });
        swipeRefreshLayout.setEnableLoadMore(false);//禁用上拉加载
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_business;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search starts only for request 1 with result code 4, and data must then be non-null
        // and carry the search extra.
        if (requestCode == 1 && resultCode == 4) {//返回
            search = data.getStringExtra("search");
            searchNum = 1;
            // Resetting searchNum and switching type to "search" makes later scroll paging
            // continue the search results from page 2.
            type = "search";
            mDialog = DialogUtil.createLoadingDialog(getActivity(), "加载中...");
            mIBusinessFPresenter.getSearchBusinessList(pageSize, searchNum, search);

        }

    }
    /**
     * Delivered on the main thread, so fetchData can show a dialog and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event==EVENT_RE_DATA){
            fetchData();
        }
    }

}
