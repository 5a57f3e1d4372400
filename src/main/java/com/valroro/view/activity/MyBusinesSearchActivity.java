/*
 * Runs a paged search over business orders for the project ids passed in the intent, and shows the
 * results in a list with pull-to-refresh and scroll-to-end paging. A keyboard search resets to
 * page 1 and asks the presenter, which replies through response with type 1 for a fresh first page
 * or type 2 for a further page. Type 1 builds a new adapter in initViewDataBind, which also
 * attaches the scroll and refresh listeners. Type 2 appends to the list kept from the first page.
 * pageNum, search and isLoading are shared by all these callbacks, so paging only starts after a
 * search has run.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvBusinessManagerAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BusinessOrderListEntity;
import com.valroro.presenter.impl.MyBusinesSearchAPresenterImpl;
import com.valroro.presenter.inter.IMyBusinesSearchAPresenter;
import com.valroro.view.inter.IMyBusinesSearchAView;

import java.util.ArrayList;
import java.util.List;

public class MyBusinesSearchActivity extends BaseActivity implements View.OnClickListener, IMyBusinesSearchAView {


    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.et_activity_search_search)
    EditText et_activity_search_search;
    // 从intent获取
    public static String projectIds = "";

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    private IMyBusinesSearchAPresenter mIMyBusinesSearchAPresenter;
    BusinessOrderListEntity businessManagerEntity;
    RvBusinessManagerAdapter adapter;
    private List<BusinessOrderListEntity.OrderListBean> list;
    LinearLayoutManager layoutManager;
    /**
     * While true, the scroll listener will not ask for another page. It is set during a load and
     * also once a page comes back shorter than pageSize.
     */
    boolean isLoading;
    private Handler handler = new Handler();
    String orderStatus = "";
    int lastVisibleItem;
    /**
     * pageNum counts from 1. A search or refresh resets it, and each scroll-triggered load adds 1.
     */
    int pageSize = 10, pageNum = 1;
    private String search = "";
    /**
     * Starts true and becomes false on the first keyboard search, which lets onResume repeat the
     * query.
     */
    private boolean flag = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_busines_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;

        }
    }

    @Override
    public <T> T request(int type) {

        return null;
    }


    @Override
    protected void initEvent() {
        tv_cancle.setOnClickListener(this);
        mIMyBusinesSearchAPresenter = new MyBusinesSearchAPresenterImpl(this);

        projectIds = getIntent().getStringExtra("projectIds");
        et_activity_search_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // Either the IME search action or a hardware search key starts a new query from
                // page 1 with the current text. Returning true consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) //搜索按键action
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH))) {
                    flag = false;
                    search = et_activity_search_search.getText().toString();
                    pageNum = 1;
                    mIMyBusinesSearchAPresenter.searchOrderList(projectIds, orderStatus, pageSize, pageNum, search);


                    return true;
                }
                return false;
            }

        });


    }


    @Override
    public <T> void response(T t, int type) {

        int state = 2;

        switch (type) {

            // The state given to the adapter is 1 when a full page came back, 2 when fewer did,
            // and 3 when the list is empty. With pageSize 10, 10 results give 1 and 7 give 2.
            case 1:

                businessManagerEntity = (BusinessOrderListEntity) t;
                list = businessManagerEntity.getOrderList();
                if (list == null) {
                    list = new ArrayList<>();
                }


                if (list != null) {
                    //数据够10条，可以加载
                    if (list.size() < pageSize) {
                        isLoading = true;
                        state = 2;
                    } else {
                        isLoading = false;
                        state = 1;
                    }
                } else {
                    state = 3;
                }

                // An empty result shows the no-data view and forces state 3, whatever was chosen
                // above.
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    state = 3;
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, state);
                break;
            // A further page from loadData is appended. A page shorter than pageSize, say 4 of 10,
            // sets state 2 and isLoading so the scroll listener stops asking for more.
            case 2:

                BusinessOrderListEntity businessManagerEntity1 = (BusinessOrderListEntity) t;
                List<BusinessOrderListEntity.OrderListBean> list1 = businessManagerEntity1.getOrderList();
                if (list1 == null) {
                    list1 = new ArrayList<>();
                }
                list.addAll(list1);
                if (list1.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }


                break;
        }
    }

    /**
     * Builds a fresh adapter on every first-page response, so a refresh or new search drops
     * earlier pages. It also sets isLoading so the scroll listener fires again only after a full page.
     */
    private void initViewDataBind(final List<BusinessOrderListEntity.OrderListBean> list, int type) {
        isLoading = list.size() < pageSize;
        adapter = new RvBusinessManagerAdapter(this, list);
        switch (type) {
            case 1:
                adapter.changeState(1);
                break;
            case 2:
                adapter.changeState(2);
                break;
            case 3:
                adapter.changeState(3);
                break;
        }


        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        //第二步创建layoutManager的对象并指定布局的方向
        layoutManager = new LinearLayoutManager(this);
        if (recyclerView != null) {
            //第三步给RecycleView设置布局管理器
            recyclerView.setLayoutManager(layoutManager);
        }
        //第四步绑定适配器
        recyclerView.setAdapter(adapter);
        initSwipeRefreshLayout();


    }

    private void initSwipeRefreshLayout() {

        // onScrolled keeps lastVisibleItem current. When scrolling stops on the adapter's last
        // position (for example position 10 of 11 items) and no load is pending, the footer
        // switches to state 1 and the next page is requested.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //露出进度条
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {

                    Log.e("duanlian", "onScrollStateChanged: 进来了");


                    isLoading = true;
                    adapter.changeState(1); //开始转进度圈


                    Log.e("duanlian", "type: " + isLoading);

                    // pageNum advances only when this task runs 1000 ms later, and the reply comes
                    // back as type 2.
                    new Handler().postDelayed(() -> {


                        pageNum = pageNum + 1;
                        mIMyBusinesSearchAPresenter.loadData(projectIds, orderStatus, pageSize, pageNum, search);

                    }, 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }


        });


        // Pulling down reloads from page 1 with the last searched text. The reply arrives as type
        // 1 and rebuilds the list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageNum = 1;
                mIMyBusinesSearchAPresenter.searchOrderList(projectIds, orderStatus, pageSize, pageNum, search);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // After at least one search, returning to this screen repeats the query from page 1 with
        // the stored text.
        if (!flag) {
            pageNum = 1;
            mIMyBusinesSearchAPresenter.searchOrderList(projectIds, orderStatus, pageSize, pageNum, search);
        }
    }

}
