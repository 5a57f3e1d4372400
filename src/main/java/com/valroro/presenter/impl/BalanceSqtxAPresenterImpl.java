/*
 * Fetches a member's withdrawal data and submits withdrawal requests for a view. Each request runs
 * on an IO thread and hands its result back on the Android main thread. Both methods call the
 * shared Retrofit service singleton. A result reaches the view only when the server code is "101":
 * the list data comes with tag 1 and the submission message with tag 2. Errors and other codes are
 * only logged, and the view gets no callback for them.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.UntieBankCardListEntity;
import com.valroro.model.impl.BalanceSqtxAModelImpl;
import com.valroro.model.inter.IBalanceSqtxAModel;
import com.valroro.presenter.inter.IBalanceSqtxAPresenter;
import com.valroro.view.inter.IBalanceSqtxAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BalanceSqtxAPresenterImpl implements IBalanceSqtxAPresenter {
    private IBalanceSqtxAModel mIBalanceSqtxAModel;
    /**
     * Receives every result through response(value, tag); observeOn makes these calls happen on
     * the main thread.
     */
    private IBalanceSqtxAView mIBalanceSqtxAView;

    public BalanceSqtxAPresenterImpl(IBalanceSqtxAView mIBalanceSqtxAView) {
        this.mIBalanceSqtxAView = mIBalanceSqtxAView;
        mIBalanceSqtxAModel = new BalanceSqtxAModelImpl();
    }

    /**
     * Fetches the data for memberId. The reply arrives already typed as UntieBankCardListEntity,
     * and on code "101" the whole entity goes to the view with tag 1.
     */
    @Override
    public void getEncashmentList(String memberId) {
        Log.e("BalanceSqtxAImpl", "BalanceSqtxAImpl-----40-->申请提现页面--》获取总的数据");
        //获取总的数据
        RetrofitHelper.getInstance().getRetrofitService()
                .getEncashmentList(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UntieBankCardListEntity>() {
                    @Override
                    public void onNext(UntieBankCardListEntity entity) {
                        Log.e("BalanceSqtxAImpl", "getBindBankCard--onNext---41-->获取总的数据:" + JSON.toJSONString(entity));
                        // A String switch needs a non-null code, and a null code throws
                        // NullPointerException. Only "101" has a case, so any other code ends here
                        // without a view call.
                        switch (entity.getCode()) {
                            case "101":
                                mIBalanceSqtxAView.response(entity, 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BalanceSqtxAImpl", "getBindBankCard--onError---46-->getBindBankCard" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BalanceSqtxAImpl", "getBindBankCard--onComplete---41-->getBindBankCard");
                    }
                });
    }

    /**
     * Submits a withdrawal of money to cardNum for memberId, with all three passed on unchanged as
     * strings. The reply arrives as raw JSON text and is parsed here.
     */
    @Override
    public void encashment(String memberId, String cardNum, String money) {
        Log.e("BalanceSqtxAImpl", "BalanceSqtxAImpl-----40-->申请提现页面--》提现申请");
        RetrofitHelper.getInstance().getRetrofitService()
                .encashment(memberId, cardNum, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String entity) {
                        Log.e("BalanceSqtxAImpl", "getBindBankCard--onNext---41-->提现申请:" + entity);
                        // Each parseObject call parses the whole reply again. The code and message
                        // are read as strings and are null when the key is absent.
                        String code = JSONObject.parseObject(entity).getString("code");
                        String message = JSONObject.parseObject(entity).getString("message");
                        switch (code) {
                            case "101":
                                // On "101" the view gets the server's own message text with tag 2,
                                // not a fixed text from this class.
                                mIBalanceSqtxAView.response(message, 2);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BalanceSqtxAImpl", "getBindBankCard--onError---46-->getBindBankCard" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BalanceSqtxAImpl", "getBindBankCard--onComplete---41-->getBindBankCard");
                    }
                });
    }
}
