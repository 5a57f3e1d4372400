/*
 * Fetches the order list for one order status from the remote service and hands it to the view
 * given to the constructor. The request runs on the RxJava IO scheduler, and its result is
 * delivered on the Android main thread, so the view callback can touch the UI. Only a reply whose
 * code is "101" reaches the view, tagged 1. Other codes, errors and completion are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MemberOrderEntity;
import com.valroro.model.impl.MemberOrderAllFModelImpl;
import com.valroro.model.inter.IMemberOrderAllFModel;
import com.valroro.presenter.inter.IMemberOrderAllFPresenter;
import com.valroro.view.inter.IMemberOrderAllFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberOrderAllFPresenterImpl implements IMemberOrderAllFPresenter {
    private IMemberOrderAllFView mIMemberOrderAllFView;
    private IMemberOrderAllFModel mIMemberOrderAllFModel;

    public MemberOrderAllFPresenterImpl(IMemberOrderAllFView mIMemberOrderAllFView) {
        this.mIMemberOrderAllFView = mIMemberOrderAllFView;
        mIMemberOrderAllFModel = new MemberOrderAllFModelImpl();
    }

    @Override
    public void getOrderList(String orderStatus) {
        // 获取订单列表
        Log.e("MemberOrderAllImpl", "getOrderList-----40-->获取订单");
        // Each call starts a new, independent subscription, so two quick calls can deliver two
        // responses to the view in either order.
        RetrofitHelper.getInstance().getRetrofitService()
                .getOrderList(orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MemberOrderEntity>() {
                    @Override
                    public void onNext(MemberOrderEntity entity) {
                        Log.e("MemberOrderAllImpl", "getOrderList--onNext---41-->JSON:" + entity);
                        Log.e("ManageSparePartImpl", "getPicManager--onNext---41-->JSON:code:" + entity.getCode());
                        // A reply with any other code is dropped here, so the view gets no
                        // callback and must not wait for one.
                        if (entity.getCode().equals("101")) {
                            mIMemberOrderAllFView.response(entity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures end here without telling the view.
                        Log.e("MemberOrderAllImpl", "getOrderList--onError---46-->getOrderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MemberOrderAllImpl", "getOrderList--onComplete---41-->getOrderList");
                    }
                });
    }


}
