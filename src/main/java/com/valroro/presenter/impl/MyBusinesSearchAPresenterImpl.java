/*
 * Runs the business order search with five filters and passes each successful page to the view. It
 * has two entry points, searchOrderList and loadData, which send an identical orderSearchList
 * request. They differ only in the tag given to the view: 1 for searchOrderList and 2 for
 * loadData, so the view can tell which call produced a result. Each request runs on the IO
 * scheduler and reports on the Android main thread. Only replies with code "101" are forwarded,
 * and errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BusinessOrderListEntity;
import com.valroro.model.impl.MyBusinesSearchAModelImpl;
import com.valroro.model.inter.IMyBusinesSearchAModel;
import com.valroro.presenter.inter.IMyBusinesSearchAPresenter;
import com.valroro.view.inter.IMyBusinesSearchAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 商家订单--搜索数据
 */
public class MyBusinesSearchAPresenterImpl implements IMyBusinesSearchAPresenter {
    private IMyBusinesSearchAView mIMyBusinesSearchAView;
    private IMyBusinesSearchAModel mIMyBusinesSearchAModel;

    public MyBusinesSearchAPresenterImpl(IMyBusinesSearchAView mIMyBusinesSearchAView) {
        this.mIMyBusinesSearchAView = mIMyBusinesSearchAView;
        mIMyBusinesSearchAModel = new MyBusinesSearchAModelImpl();
    }

    @Override
    public void searchOrderList(String orderNo, String startTime, int currentPage, int pageSize, String nickName) {
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->搜素数据获取");
        RetrofitHelper.getInstance().getRetrofitService()
                .orderSearchList(orderNo, startTime, currentPage, pageSize, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                    @Override
                    public void onNext(BusinessOrderListEntity entity) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->获取总的数据:" + entity);
                        if (entity.getCode().equals("101")) {
                            // Tag 1 marks a result of searchOrderList, and any other code gives
                            // the view no callback.
                            mIMyBusinesSearchAView.response(entity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged; the view receives nothing and is not told
                        // that the search failed.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }

    @Override
    public void loadData(String orderNo, String startTime, int currentPage, int pageSize, String nickName) {
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->搜素数据获取");
        RetrofitHelper.getInstance().getRetrofitService()
                .orderSearchList(orderNo, startTime, currentPage, pageSize, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                    @Override
                    public void onNext(BusinessOrderListEntity entity) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->获取总的数据:" + entity);
                        if (entity.getCode().equals("101")) {
                            // Tag 2 marks a result of loadData, and replies with other codes are
                            // dropped.
                            mIMyBusinesSearchAView.response(entity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in searchOrderList, the error only goes to the log.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->orderList");
                    }
                });
    }
}
