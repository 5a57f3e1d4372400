/*
 * Shows the signed-in user's own published items in a paged list with pull-to-refresh and
 * load-more on scroll. Each time the screen resumes it asks the presenter for page pageNum, and
 * the presenter answers through response(). A type 1 answer builds a new adapter through
 * initViewDataBind. A type 2 answer appends a further page that the scroll listener asked for. The
 * isLoading flag and pageNum are shared between the scroll listener and response(), so only one
 * load-more request is in flight at a time. The footer state passed to changeState tells the
 * adapter whether more pages may follow.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvMyReleaseAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.MyReleaseEntity;
import com.valroro.presenter.impl.MyReleaseAPresenterImpl;
import com.valroro.presenter.inter.IMyReleaseAPresenter;
import com.valroro.view.inter.IMyReleaseAView;

import java.util.List;

public class MyReleaseActivity extends BaseActivity implements View.OnClickListener, IMyReleaseAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.srl_activity_user_balance_yemx)
    SwipeRefreshLayout srl_activity_user_balance_yemx;
    @BindView(R.id.rcv_activity_user_balance_yemx)
    RecyclerView rcv_activity_user_balance_yemx;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    /**
     * Bound to the main thread's looper, so the delayed refresh posted from initView runs on the
     * UI thread.
     */
    private Handler handler = new Handler();
    private IMyReleaseAPresenter mIMyReleaseAPresenter;
    private RvMyReleaseAdapter adapter;

    LinearLayoutManager layoutManager;
    /**
     * While true, reaching the last row does not start another page request; response() clears it
     * again once a full page arrives.
     */
    boolean isLoading;
    /**
     * lastVisibleItem is refreshed by onScrolled; pageSize is sent with every request, and pageNum
     * counts from 1.
     */
    int lastVisibleItem, pageSize = 10, pageNum = 1;
    /**
     * Holds the rows currently shown; type 2 answers append into this same list object, which was
     * handed to the adapter.
     */
    private List<MyReleaseEntity.MyPushBean> list;
    MyReleaseEntity myReleaseEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_infomation_channel;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("我的发布");
        rl_app_return.setOnClickListener(this);
        initView();
    }

    protected void initView() {
        srl_activity_user_balance_yemx.setColorSchemeResources(R.color.colorPrimary);
        // Only the first pull uses this listener: initSwipeRefreshLayout installs a new one once
        // data is bound, and that one resets pageNum to 1 with no delay.
        srl_activity_user_balance_yemx.setOnRefreshListener(() -> handler.postDelayed(this::getData, 500));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    /**
     * The presenter is built here so it exists before onResume calls getData, since Android always
     * runs onCreate before onResume.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMyReleaseAPresenter = new MyReleaseAPresenterImpl(this);
    }

    private void getData() {
        mIMyReleaseAPresenter.getMyPush(pageSize, pageNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen comes back to the foreground, not
        // only on first launch.
        pageNum = 1;
        getData();
    }

    @Override
    public <T> void response(T t, int type) {
        // type 1 is a fresh first page, type 2 is a further page requested by scrolling.
        switch (type) {
            case 1:
                myReleaseEntity = (MyReleaseEntity) t;
                list = myReleaseEntity.getMyPush();
                Log.e("pageSize","-----------list.size():"+list.size());
                // Maps the page to an adapter footer state: 1 when a full page means more may
                // follow, 2 when a short page means the end was reached, and 3 when there is no
                // list.
                if (list != null) {
                    // Example with pageSize 10: 7 rows gives 7 < 10, so type 2 and isLoading true;
                    // 10 rows gives type 1 and allows loading more.
                    if (list.size() < pageSize) {
                        type = 2;
                        isLoading = true;
                    } else {
                        type = 1;
                        isLoading = false;
                    }
                } else {
                    type = 3;
                }
                // An empty page always forces state 3 and shows the no-data view over the list.
                if (list.size() == 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                    type = 3;
                }else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                initViewDataBind(list, type);
                break;
            case 2:
                // This local list shadows the field; only the newly received page is counted
                // against pageSize to decide whether this was the last page.
                List<MyReleaseEntity.MyPushBean> list = ((MyReleaseEntity) t).getMyPush();
                this.list.addAll(list);
                if (list.size() < pageSize) {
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
     * Builds a brand-new adapter and layout manager for every first-page answer rather than
     * updating the old ones. It then stops the refresh spinner and wires the scroll and refresh
     * listeners.
     */
    private void initViewDataBind(List<MyReleaseEntity.MyPushBean> list, int type) {
        // Set from the page size before the state is applied, so scroll loading is allowed again
        // after a reload only when a full page arrived.
        isLoading = list.size() < pageSize;
        adapter = new RvMyReleaseAdapter(this, list);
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
        if (srl_activity_user_balance_yemx != null) {
            srl_activity_user_balance_yemx.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        if (rcv_activity_user_balance_yemx != null) {
            rcv_activity_user_balance_yemx.setLayoutManager(layoutManager);
        }
        rcv_activity_user_balance_yemx.setAdapter(adapter);
        // Runs on every first-page bind, so the scroll listener is replaced each time.
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        rcv_activity_user_balance_yemx.clearOnScrollListeners();
        rcv_activity_user_balance_yemx.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last adapter position visible. Example:
                // 11 items, last visible index 10, gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set before the delayed request so further idle events at the bottom are
                        // ignored until response() clears it.
                        isLoading = true;
                        adapter.changeState(1);
                        Log.e("duanlian", "type: true");
                        // pageNum is incremented inside the delayed task, so it changes only when
                        // the request is actually sent.
                        new Handler().postDelayed(() -> {
                            pageNum = pageNum + 1;
                            mIMyReleaseAPresenter.loadMyReleaseList(pageSize, pageNum);
                        }, 500L);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition is read on every scroll step so the idle check in
                // onScrollStateChanged sees the latest position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        srl_activity_user_balance_yemx.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the answer arrive as a fresh list that replaces the
                // appended pages.
                pageNum = 1;
                mIMyReleaseAPresenter.getMyPush(pageSize, pageNum);
            }
        });
    }

    @Override
    public <T> T request(int type) {
        return null;
    }
}
