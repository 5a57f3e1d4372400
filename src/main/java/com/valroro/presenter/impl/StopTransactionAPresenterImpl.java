/*
 * Backs the end-transaction screen with two REST calls: one loads the options for the reason
 * picker, and one submits the decision. Both run on the IO scheduler and report on the Android
 * main thread through the view's response method. Tag 1 carries the StopTransactionEntity, and tag
 * 2 carries a fixed message after a successful submit. Nothing reaches the view unless the server
 * code is "101", and errors are only logged. Inside the presenter, neither call depends on the
 * other.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.StopTransactionEntity;
import com.valroro.model.impl.StopTransactionAModelImpl;
import com.valroro.model.inter.IStopTransactionAModel;
import com.valroro.presenter.inter.IStopTransactionAPresenter;
import com.valroro.view.inter.IStopTransactionAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class StopTransactionAPresenterImpl implements IStopTransactionAPresenter {

    private IStopTransactionAView mIStopTransactionAView;

    private IStopTransactionAModel mIStopTransactionAModel;

    public StopTransactionAPresenterImpl(IStopTransactionAView mIStopTransactionAView) {
        this.mIStopTransactionAView = mIStopTransactionAView;
        mIStopTransactionAModel = new StopTransactionAModelImpl();
    }

    @Override
    public void getStopData() {
        Log.e("StopTransactionImpl", "selectTeamLevel-----40-->结束交易，原因下拉框");
        // Takes no arguments: the reason-list request carries no user id or token.
        RetrofitHelper.getInstance().getRetrofitService()
                .getStopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StopTransactionEntity>() {
                    @Override
                    public void onNext(StopTransactionEntity stopTransactionEntity) {
                        Log.e("StopTransactionImpl", "getStopData--onNext---41-->结束交易，原因下拉框" + "Json:"+ stopTransactionEntity);
                        if (stopTransactionEntity.getCode().equals("101")) {//101成功
                            // The view receives the entity unchanged with tag 1; for any other
                            // code the list is dropped after logging.
                            mIStopTransactionAView.response(stopTransactionEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("StopTransactionImpl", "getStopData--onError---46-->getStopData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("StopTransactionImpl", "getStopData--onComplete---41-->getStopData");
                    }
                });
    }

    @Override
    public void stopTransactionCommit(String uid, String token, String pro_buy_record_id, String remark,String remark_cause) {
        Log.e("StopTransactionImpl", "selectTeamLevel-----40-->结束交易，提交信息操作");
        // All five arguments are forwarded in declaration order. remark and remark_cause are sent
        // as given, with no check here.
        RetrofitHelper.getInstance().getRetrofitService()
                .stopTransactionCommit(uid, token, pro_buy_record_id,remark,remark_cause)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("StopTransactionImpl", "stopTransactionCommit--onNext---41-->结束交易" + "Json:"+ json);
                        // Parses the raw reply and reads only code. A success reply produces
                        // response(message, 2), while a reply such as {"code":"300"} ends after
                        // the log line.
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            mIStopTransactionAView.response("结束交易", 2);
                        }
                    }

                    // A failed submit gives the view no signal, so the view cannot tell a failure
                    // from a reply still in flight.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("StopTransactionImpl", "stopTransactionCommit--onError---46-->stopTransactionCommit" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("StopTransactionImpl", "stopTransactionCommit--onComplete---41-->stopTransactionCommit");
                    }
                });
    }

}
