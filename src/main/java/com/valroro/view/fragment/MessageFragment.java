/*
 * Shows the push message list with a swipe refresh spinner and an empty-state view. The list is
 * requested from the presenter on first load, after a 200 ms delay, and again each time the tab
 * becomes visible. Results come back through response: code 1 rebuilds the list and code 3 shows a
 * text toast. Taps and deletes in the list call back into the presenter with the tapped message's
 * id.
 */
package com.valroro.view.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvMeMessageAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MeMessageEntity;
import com.valroro.presenter.impl.MeMessageAPresenterImpl;
import com.valroro.presenter.inter.IMeMessageAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.view.diy.leftdeleterecyclerview.SwipeItemLayout;
import com.valroro.view.inter.IMeMessageAView;

/**
 * 消息 Fragment: MainActivity's message tab. It lists the push messages as MeMessageActivity does,
 * through MeMessageAPresenterImpl: a tap marks a message read, the swiped-out delete removes it on
 * the server.
 */
public class MessageFragment extends BaseFragment implements IMeMessageAView {
    /**
     * 顶部标题 TextView
     */
    @BindView(R.id.tv_fragment_message_title)
    TextView tv_fragment_message_title;
    /**
     * 列表
     */
    @BindView(R.id.rcv_fragment_message_recyclerview)
    RecyclerView rcv_fragment_message_recyclerview;
    /**
     * 没有数据
     */
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    /**
     * 刷新
     */
    @BindView(R.id.srl_fragment_message_swipfreshlayout)
    SwipeRefreshLayout srl_fragment_message_swipfreshlayout;
    /**
     * 消息请求接口
     */
    private IMeMessageAPresenter mIMeMessageAPresenter;
    /**
     * Main-thread handler used only to delay the first list request.
     */
    private Handler handler = new Handler();
    /**
     * Holds the latest list from response code 1; the adapter and its listeners index into it.
     */
    MeMessageEntity meMessageEntity;
    /**
     * 消息条目适配器
     */
    RvMeMessageAdapter adapter;

    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEvent() {
        // The presenter exists only from here on, so list requests must come after initEvent.
        mIMeMessageAPresenter = new MeMessageAPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tv_fragment_message_title.setText("消息");
        srl_fragment_message_swipfreshlayout.setColorSchemeResources(R.color.colorPrimary);
        // Posted so the spinner is set after the layout is laid out and actually shows while the
        // first list loads.
        srl_fragment_message_swipfreshlayout.post(new Runnable() {
            @Override
            public void run() {
                srl_fragment_message_swipfreshlayout.setRefreshing(true);
            }
        });
        rcv_fragment_message_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Lets a list row be swiped open to reveal its delete action.
        rcv_fragment_message_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        rcv_fragment_message_recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    /**
     * MainActivity makes this tab at start, before any login, and keeps it: each time the tab is
     * shown the list is asked for again, as MeFragment does with its own data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips the call when the fragment is made visible before its layout
        // exists.
        if (isVisibleToUser && getView() != null) {
            mIMeMessageAPresenter.getPushList();
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void fetchData() {
        // The request runs 200 ms after fetchData, not at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMeMessageAPresenter.getPushList();
            }
        }, 200);
    }

    @Override
    public <T> T request(int requestCode) {
        // Nothing is supplied to the presenter on request; every code gets null.
        return null;
    }

    @Override
    public <T> void response(T result, int requestCode) {
        // Codes other than 1 and 3 are ignored.
        switch (requestCode) {
            case 1:
                //设置数据
                meMessageEntity = (MeMessageEntity) result;
                initDataViewBind(meMessageEntity);
                break;
            case 3:
                // Code 3 must carry a String, or this cast throws.
                ToastUtils.showShort(mContext, (String) result);
                break;
        }
    }

    /**
     * 加载列表
     */
    private void initDataViewBind(MeMessageEntity meMessageEntity) {
        // Once a list has arrived the pull-to-refresh gesture is turned off, so later reloads come
        // only from fetchData or the tab becoming visible.
        srl_fragment_message_swipfreshlayout.setEnabled(false);
        srl_fragment_message_swipfreshlayout.setRefreshing(false);
        // A new adapter is made for every list, so any earlier row state is dropped.
        adapter = new RvMeMessageAdapter(mContext, meMessageEntity.getSelectPushList());
        adapter.changeState(3);
        rcv_fragment_message_recyclerview.setAdapter(adapter);
        // The empty-state view is shown only when the list has no entries; it is hidden again when
        // a later list has any.
        if (meMessageEntity.getSelectPushList().size() == 0) {
            rl_app_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_app_no_data.setVisibility(View.GONE);
        }

        adapter.setOnItemChrldListner(new RvMeMessageAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                //已读
                view.findViewById(R.id.iv_item_me_msg_wd).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_item_me_msg_title)).setTextColor(getResources().getColor(R.color.font_gray));
                // The row is marked read on screen before the presenter call, without waiting for
                // its answer; position picks the id from this entity's list.
                mIMeMessageAPresenter.updatePushStatus(meMessageEntity.getSelectPushList().get(position).getId());
            }
        });
        adapter.setOnItemChrldDelListner(new RvMeMessageAdapter.OnItemChrldDelListner() {
            @Override
            public void onCall(View view, int position) {
                //删除事件
                mIMeMessageAPresenter.delPush(meMessageEntity.getSelectPushList().get(position).getId());
            }
        });
    }
}
