/*
 * Loads one order's details and submits an approval decision for it, reporting both to the details
 * view. Each method sends a Retrofit request on an RxJava IO thread and handles the reply on the
 * Android main thread. getOrderDetails receives a parsed entity and forwards it with tag 1.
 * approve receives the raw body as a String, reads its "code" member with fastjson, and on "101"
 * sends a fixed message saying the report review succeeded, with tag 2. Nothing reaches the view
 * on other codes or on errors, which are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BusinessManagerDetailsEntity;
import com.valroro.presenter.inter.IBusinessManagerDetailsAPresenter;
import com.valroro.view.inter.IBusinessManagerAView;
import com.valroro.view.inter.IBusinessManagerDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessManagerDetailsAPresenterImpl implements IBusinessManagerDetailsAPresenter {
    private IBusinessManagerAView managerAView;
    /**
     * Target of both results; the tag passed to response, 1 or 2, says which request produced it.
     */
    private IBusinessManagerDetailsAView mIBusinessManagerDetailsAView;

    public BusinessManagerDetailsAPresenterImpl(IBusinessManagerDetailsAView iBusinessManagerDetailsAView) {
        mIBusinessManagerDetailsAView = iBusinessManagerDetailsAView;
    }

    /**
     * 订单详细信息
     *
     * @param orderId
     */
    @Override
    public void getOrderDetails(String orderId) {
        Log.e("BusinessMaDetailImpl", "orderStatusCount-----40-->" + "某一个业务的某个订单详细信息");
        // The view only gets the entity when its code equals "101"; orderId is passed through
        // unchecked.
        RetrofitHelper.getInstance().getRetrofitService().getOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BusinessManagerDetailsEntity>() {
                    @Override
                    public void onNext(BusinessManagerDetailsEntity businessManagerDetailsEntity) {
                        Log.e("BusinessMaDetailImpl", "getOrderDetails--onNext---41-->" + "获取总的数据:" + businessManagerDetailsEntity);
                        if (businessManagerDetailsEntity.getCode().equals("101")) {
                            mIBusinessManagerDetailsAView.response(businessManagerDetailsEntity, 1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessMaDetailImpl", "getOrderDetails--onError---46-->" + "getOrderDetails" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessMaDetailImpl", "getOrderDetails--onComplete---41-->" + "getOrderDetails");
                    }
                });
    }

    @Override
    public void approve(String orderId, int pass) {
        Log.e("BusinessMaDetailImpl", "orderStatusCount-----40-->" + "审核报备");
        RetrofitHelper.getInstance().getRetrofitService().approveSh(orderId, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.e("BusinessMaDetailImpl", "approve--onNext---41-->" + "获取总的数据:" + s);
                        // Only the code member of the body is read; the rest of the JSON is not
                        // used.
                        String msg = JSONObject.parseObject(s).getString("code");
                        if (msg.equals("101")) {
                            // The view gets a plain message string, not the server body, so any
                            // other detail in the reply is not passed on.
                            mIBusinessManagerDetailsAView.response("审核报备成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessMaDetailImpl", "approve--onError---46-->" + "approve" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessMaDetailImpl", "approve--onComplete---41-->" + "approve");
                    }
                });
    }


}
