/*
 * Loads the customer report list, either whole or filtered by a keyword, and passes it to the list
 * view. getUserList and getSearchUserList each run a Retrofit request on an RxJava IO thread and
 * deliver a CustomerPreparationEntity on the Android main thread. The full list arrives with tag 1
 * and a filtered list with tag 2, in each case only when the entity's code is "101". A failure of
 * getUserList is also reported, as the Throwable with tag 2, while a failure of the search is only
 * logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.CustomerPreparationEntity;
import com.valroro.model.impl.CustomerPreparationOneAModelImpl;
import com.valroro.model.inter.ICustomerPreparationOneAModel;
import com.valroro.presenter.inter.ICustomerPreparationOneAPresenter;
import com.valroro.view.inter.ICustomerPreparationOneAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class CustomerPreparationOneAPresenterImpl implements ICustomerPreparationOneAPresenter {
    /**
     * Receives every result; with tag 2 the argument may be a CustomerPreparationEntity or a
     * Throwable, so the view has to check its type.
     */
    private ICustomerPreparationOneAView mICustomerPreparationOneAView;
    private ICustomerPreparationOneAModel mICustomerPreparationOneAModel;

    public CustomerPreparationOneAPresenterImpl(ICustomerPreparationOneAView iCustomerPreparationOneAView) {
        mICustomerPreparationOneAView = iCustomerPreparationOneAView;
        mICustomerPreparationOneAModel = new CustomerPreparationOneAModelImpl();
    }

    /**
     * 获取客户报备的客户列表
     */
    @Override
    public void getUserList() {
        Log.e("CustomerPreparationImpl", "orderStatusCount-----40-->" + "客户报备客户列表");
        // Takes no arguments; the reply uses the same entity type as the search.
        RetrofitHelper.getInstance().getRetrofitService().getUserList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CustomerPreparationEntity>() {
                    @Override
                    public void onNext(CustomerPreparationEntity customerPreparationEntity) {
                        Log.e("CustomerPreparationImpl", "orderList--onNext---41-->" + "获取总的数据:" + customerPreparationEntity);
                        if (customerPreparationEntity.getCode().equals("101")) {
                            mICustomerPreparationOneAView.response(customerPreparationEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is passed to the view before logging, with tag 2, the same
                        // tag a successful search uses.
                        mICustomerPreparationOneAView.response(e,2);
                        Log.e("CustomerPreparationImpl", "orderList--onError---46-->" + "orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerPreparationImpl", "orderList--onComplete---41-->" + "orderList");
                    }
                });

    }

    /**
     * 按关键字筛选客户列表
     *
     * @param keywords
     */
    @Override
    public void getSearchUserList(String keywords) {
        Log.e("CustomerPreparationImpl", "orderStatusCount-----40-->" + "筛选客户报备客户列表");
        // keywords is forwarded unchanged; an empty or null value is not treated specially here.
        RetrofitHelper.getInstance().getRetrofitService().getSearchUserList(keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CustomerPreparationEntity>() {
                    @Override
                    public void onNext(CustomerPreparationEntity customerPreparationEntity) {
                        Log.e("CustomerPreparationImpl", "orderList--onNext---41-->" + "获取总的数据:" + customerPreparationEntity);
                        if (customerPreparationEntity.getCode().equals("101")) {
                            mICustomerPreparationOneAView.response(customerPreparationEntity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getUserList, a failed search is only logged and the view gets no
                        // callback.
                        Log.e("CustomerPreparationImpl", "orderList--onError---46-->" + "orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("CustomerPreparationImpl", "orderList--onComplete---41-->" + "orderList");
                    }
                });
    }
}
