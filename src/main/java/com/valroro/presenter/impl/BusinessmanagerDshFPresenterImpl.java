/*
 * Fetches a page of a business's orders filtered by status and hands it to the list view.
 * orderList and loadData send the identical paged orderList request with the same four arguments,
 * run it on an RxJava IO thread and handle the reply on the Android main thread. They differ only
 * in the tag given to response, 1 from orderList and 2 from loadData, so the view can tell the two
 * calls apart. For example, a call through loadData with pageNum 2 arrives with tag 2. Only
 * replies whose code is "101" are forwarded; other codes and errors are logged and dropped.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BusinessOrderListEntity;
import com.valroro.model.impl.BusinessmanagerDshFModelImpl;
import com.valroro.model.inter.IBusinessmanagerDshFModel;
import com.valroro.presenter.inter.IBusinessmanagerDshFPresenter;
import com.valroro.view.inter.IBusinessmanagerDshFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessmanagerDshFPresenterImpl implements IBusinessmanagerDshFPresenter {
    /**
     * Receives each page, on the main thread because of observeOn.
     */
    private IBusinessmanagerDshFView mIBusinessmanagerDshFView;
    private IBusinessmanagerDshFModel mIBusinessmanagerDshFModel;

    public BusinessmanagerDshFPresenterImpl(IBusinessmanagerDshFView iBusinessmanagerDshFView) {
        mIBusinessmanagerDshFView = iBusinessmanagerDshFView;
        mIBusinessmanagerDshFModel = new BusinessmanagerDshFModelImpl();
    }

    /**
     * 获取各个状态下的订单列表
     *
     * @param businessId  业务id
     * @param orderStatus
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void orderList(String businessId, String orderStatus, int pageNum, int pageSize) {
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->" + "每个状态下的列表信息:" + businessId + "-----OS:" + orderStatus);
        // businessId, orderStatus, pageNum and pageSize go to the service unchanged and in this
        // order; no range check on the page values is made here.
        RetrofitHelper.getInstance().getRetrofitService().orderList(businessId, orderStatus, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                    @Override
                    public void onNext(BusinessOrderListEntity businessOrderListEntity) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->" + "获取总的数据:" + businessOrderListEntity);
                        // The entity is also serialised to JSON with fastjson, so the log shows
                        // the reply field by field.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->" + "获取总的数据JSON:" + JSON.toJSONString(businessOrderListEntity));
                        if (businessOrderListEntity.getCode().equals("101")) {
                            mIBusinessmanagerDshFView.response(businessOrderListEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no view callback on failure, so the view gets neither a page
                        // nor an error signal for this call.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->" + "orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->" + "orderList");
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param businessId  业务id
     * @param orderStatus
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void loadData(String businessId, String orderStatus, int pageNum, int pageSize) {
        // Same request as orderList; the caller chooses which page to load through pageNum.
        RetrofitHelper.getInstance().getRetrofitService().orderList(businessId, orderStatus, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessOrderListEntity>() {
                    @Override
                    public void onNext(BusinessOrderListEntity loadData) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->" + "加载数据:" + loadData);
                        if (loadData.getCode().equals("101")) {
                            // Tag 2 separates these results from the tag 1 results of orderList.
                            mIBusinessmanagerDshFView.response(loadData, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->" + "orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->" + "orderList");
                    }
                });
    }
}
