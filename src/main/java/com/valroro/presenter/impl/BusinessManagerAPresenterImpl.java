/*
 * Fetches per-status order counts for one business from the Retrofit service and hands them to the
 * view. Both public methods send the same orderStatusCount request, run it on an RxJava IO thread
 * and handle the reply on the Android main thread. They differ only in the tag passed to response:
 * 1 for the first fetch and 2 for a tab refresh, so the view can tell which call answered. Only
 * replies whose code is the string "101" reach the view; other codes, errors and completion are
 * only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.OrderStatusCountEntity;
import com.valroro.model.impl.BusinessManagerAModelImpl;
import com.valroro.model.inter.IBusinessManagerAModel;
import com.valroro.presenter.inter.IBusinessManagerAPresenter;
import com.valroro.view.inter.IBusinessManagerAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessManagerAPresenterImpl implements IBusinessManagerAPresenter {
    /**
     * Receives every result, always from a callback running on the main thread.
     */
    private IBusinessManagerAView mIBusinessManagerAView;
    private IBusinessManagerAModel mIBusinessManagerAModel;

    public BusinessManagerAPresenterImpl(IBusinessManagerAView iBusinessManagerAView) {
        mIBusinessManagerAView = iBusinessManagerAView;
        mIBusinessManagerAModel = new BusinessManagerAModelImpl();
    }

    /**
     * 各个状态的数量
     */
    @Override
    public void orderStatusCount(String businessId) {
        Log.e("BusinessManagerImpl", "orderStatusCount-----40-->" + "某一个业务的每个订单状态的数量");
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext back
        // to it, so the view is only touched on the thread where Android views must be updated.
        RetrofitHelper.getInstance().getRetrofitService().orderStatusCount(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderStatusCountEntity>() {
                    @Override
                    public void onNext(OrderStatusCountEntity orderStatusCountEntity) {
                        Log.e("BusinessManagerImpl", "orderStatusCount--onNext---41-->" + "获取总的数据:" + orderStatusCountEntity);
                        // Replies with any code other than "101" are dropped, and the view gets no
                        // callback for them.
                        if (orderStatusCountEntity.getCode().equals("101")) {
                            mIBusinessManagerAView.response(orderStatusCountEntity, 1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error RxJava calls no onComplete, and the view is not told, so
                        // a failed fetch produces no callback at all.
                        Log.e("BusinessManagerImpl", "orderStatusCount--onError---46-->" + "orderStatusCount" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessManagerImpl", "orderStatusCount--onComplete---41-->" + "orderStatusCount");
                    }
                });
    }

    /**
     * 更新Tab数量
     *
     * @param businessId
     */
    @Override
    public void updateTab(String businessId) {
        // Same endpoint and threading as orderStatusCount; only the tag below differs.
        RetrofitHelper.getInstance().getRetrofitService().orderStatusCount(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderStatusCountEntity>() {
                    @Override
                    public void onNext(OrderStatusCountEntity o) {
                        Log.e("BusinessManagerImpl", "orderStatusCount--onNext---41-->" + "更新页面:" + o);
                        if (o.getCode().equals("101")) {
                            // Tag 2 marks this as a refresh rather than the first load, which uses
                            // tag 1, with the same entity type.
                            mIBusinessManagerAView.response(o, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessManagerImpl", "orderStatusCount--onError---46-->" + "orderStatusCount" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessManagerImpl", "orderStatusCount--onComplete---41-->" + "orderStatusCount");
                    }
                });
    }
}
