/*
 * Fetches the current user's wallet info and passes it to the view when the server reports
 * success. The request goes through the shared Retrofit service on the io scheduler, and results
 * are delivered on the Android main thread, where the view is touched.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BalanceUserInfo;
import com.valroro.model.impl.BalanceAModelImpl;
import com.valroro.model.inter.IBalanceAModel;
import com.valroro.presenter.inter.IBalanceAPresenter;
import com.valroro.view.inter.IBalanceAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的钱包
 * 钱包界面，获取余额
 */
public class BalanceAPresenterImpl implements IBalanceAPresenter {
    /**
     * Receives the balance entity with tag 1; it is set once in the constructor.
     */
    private IBalanceAView mIBalanceAView;
    private IBalanceAModel mIBalanceAModel;

    public BalanceAPresenterImpl(IBalanceAView IBalanceAView) {
        mIBalanceAView = IBalanceAView;
        mIBalanceAModel = new BalanceAModelImpl();
    }

    /**
     * Sends uerId to the service's bindBankCard endpoint, which yields a BalanceUserInfo here. The
     * result is logged both as-is and as fastjson output before the code check.
     */
    @Override
    public void getUserBalance(String uerId) {
        Log.e("BalanceAPresenterImpl","BalanceAPresenterImpl-----40-->获取用户余额");
        RetrofitHelper.getInstance().getRetrofitService().bindBankCard(uerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BalanceUserInfo>() {
            @Override
            public void onNext(BalanceUserInfo balanceUserInfo) {
                Log.e("BalanceAPresenterImpl","BalanceAPresenterImpl--onNext---41-->"+balanceUserInfo);
                Log.e("BalanceAPresenterImpl","BalanceAPresenterImpl--onNext---41-->json"+ JSON.toJSONString(balanceUserInfo));

                // Only code "101" reaches the view. Any other code, and any error, leaves the view
                // without a response.
                if (balanceUserInfo.getCode().equals("101")){
                    mIBalanceAView.response(balanceUserInfo,1);
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.e("BalanceAPresenterImpl","BalanceAPresenterImpl--onError---46-->BalanceAPresenterImpl"+e);
            }

            @Override
            public void onComplete() {
                Log.e("BalanceAPresenterImpl","BalanceAPresenterImpl--onComplete---41-->BalanceAPresenterImpl");
            }
        });
    }


}
