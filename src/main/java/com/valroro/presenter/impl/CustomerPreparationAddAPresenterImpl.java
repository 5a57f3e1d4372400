/*
 * Adds a customer report entry by name, mobile and business id, and turns the server's code into a
 * message for the view. The request runs on an RxJava IO thread, and the raw String reply is
 * parsed with fastjson on the Android main thread. Code "101" gives a success message with tag 1,
 * "102" a duplicate-entry message with tag 2, and a stream error a failure message, also with tag
 * 2.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.CustomerPreparationAddAModelImpl;
import com.valroro.model.inter.ICustomerPreparationAddAModel;
import com.valroro.presenter.inter.ICustomerPreparationAddAPresenter;
import com.valroro.view.inter.ICustomerPreparationAddAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 客户报备
 */
public class CustomerPreparationAddAPresenterImpl implements ICustomerPreparationAddAPresenter {
    private ICustomerPreparationAddAView mICustomerPreparationAddAView;
    private ICustomerPreparationAddAModel mICustomerPreparationAddAModel;

    public CustomerPreparationAddAPresenterImpl(ICustomerPreparationAddAView iCustomerPreparationAddAView) {
        mICustomerPreparationAddAView = iCustomerPreparationAddAView;
        mICustomerPreparationAddAModel = new CustomerPreparationAddAModelImpl();
    }

    @Override
    public void addUser(String userName, String mobile, int businessId) {
        Log.e("CustomerAddAImpl", "orderStatusCount-----40-->" + "客户报备添加客户");
        RetrofitHelper.getInstance().getRetrofitService().addUser(userName, mobile, businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("CustomerAddAImpl", "orderList--onNext---41-->" + "获取总的数据:" + json);
                        // The view gets fixed message texts, not the server body, so nothing else
                        // in the reply reaches it.
                        String msg = JSONObject.parseObject(json).getString("code");
                        // Any code other than "101" or "102" produces no callback at all.
                        if (msg.equals("101")) {
                            mICustomerPreparationAddAView.response("客户录入成功", 1);
                        } else if (msg.equals("102")) {
                            // Tag 2 is shared by the duplicate case and the error case, so the
                            // view can only tell them apart by the message text.
                            mICustomerPreparationAddAView.response("客户录入重复", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CustomerAddAImpl", "addUser--onError---46-->" + "addUser" + e);
                        mICustomerPreparationAddAView.response("客户录入失败", 2);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerAddAImpl", "addUser--onComplete---41-->" + "addUser");
                    }
                });
    }


}
