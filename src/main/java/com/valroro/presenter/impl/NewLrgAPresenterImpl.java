/*
 * Submits two kinds of signing records to the remote service and loads an existing order's signing
 * data back for display. Every outcome is reported to the view through one response(String, int)
 * callback. All three methods share one reply scheme: code "101" sends the raw JSON, "202" sends a
 * login-expired message with tag 202, and any other code sends a system-busy message with tag 102.
 * Request failures also reach the view: a timeout gives a timeout message with tag 1022, and
 * anything else gives the system-busy message with tag 102. Requests run on the IO scheduler and
 * callbacks on the Android main thread.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.NewLrgAModelImpl;
import com.valroro.model.inter.INewLrgAModel;
import com.valroro.presenter.inter.INewLrgAPresenter;
import com.valroro.view.inter.INewLrgAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class NewLrgAPresenterImpl implements INewLrgAPresenter {
    private INewLrgAView mINewLrgAView;
    private INewLrgAModel mINewLrgAModel;
    private String TAG = "NewLrgAPresenterImpl";
    /**
     * These are user-facing messages sent to the view in place of JSON, and the tag passed with
     * each one tells the view which case it is.
     */
    private String ERROR_MSG="系统繁忙~请稍后再试";
    private String ERROR_TOKEN="您的登录已过期，请重新登录";
    private String ERROR_TIMEOUT="请求超时，请稍后再试~";
    public NewLrgAPresenterImpl(INewLrgAView mINewLrgAView) {
        this.mINewLrgAView = mINewLrgAView;
        mINewLrgAModel = new NewLrgAModelImpl();
    }

    @Override
    public void approve(String signNo, String imgUrl, String sigSource, String userMobile, String userName, String identityNo, String repairMobile, String repairUserName, String repairIdentityNo, String orderId, String mobile, String parentName, String phone, String address, String idno) {
        Log.e(TAG, "findMsgList------->录认购");
        RetrofitHelper.getInstance().getRetrofitService()
                .approve(signNo, imgUrl, sigSource, userMobile, userName, identityNo, repairMobile, repairUserName, repairIdentityNo, orderId,mobile,parentName,phone,address,idno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + json);
                        String code=JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")){
                            // Success passes the unparsed JSON with tag 1, so the view does its
                            // own parsing of the result.
                            mINewLrgAView.response(json,1);
                        } else if (code.equals("202")) {
                            // Code 202 sends the login-expired message instead of the JSON, with
                            // tag 202.
                            mINewLrgAView.response(ERROR_TOKEN,202);
                        } else {
                            // Any other code, including unknown ones, yields the generic busy
                            // message with tag 102. This is the same tag onError uses for
                            // non-timeout failures.
                            mINewLrgAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // This matches the exact toString text of a timeout exception. Any other
                        // error is reported to the view with the generic message.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mINewLrgAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mINewLrgAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    @Override
    public void findOrderEntity(String orderId) {
        Log.e(TAG, "findMsgList------->录签约信息回显");
        RetrofitHelper.getInstance().getRetrofitService()
                .findOrderEntity(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + json);
                        String code=JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")){
                            mINewLrgAView.response(json,2);
                        } else if (code.equals("202")) {
                            mINewLrgAView.response(ERROR_TOKEN,202);
                        } else {
                            mINewLrgAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // This uses the same exact-string timeout test as approve: any other
                        // exception type or message text falls through to the generic message with
                        // tag 102.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mINewLrgAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mINewLrgAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    @Override
    public void approveLqy(String invoiceOrderId, String signNo, String imgUrl, String sigSource, String userMobile, String userName, String identityNo, String repairMobile, String repairUserName, String repairIdentityNo, String mobile, String parentName, String phone) {
        Log.e(TAG, "findMsgList------->录签约");
        RetrofitHelper.getInstance().getRetrofitService()
                .approveLqy( invoiceOrderId,signNo, imgUrl, sigSource, userMobile, userName, identityNo, repairMobile, repairUserName, repairIdentityNo, mobile,parentName,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + json);
                        String code=JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")){
                            // Success uses tag 1, the same as approve, so the view cannot tell the
                            // two submissions apart by tag alone.
                            mINewLrgAView.response(json,1);
                        } else if (code.equals("202")) {
                            mINewLrgAView.response(ERROR_TOKEN,202);
                        } else {
                            mINewLrgAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // It has the same exact-string timeout check as approve; other errors
                        // get the generic message.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mINewLrgAView.response(ERROR_TIMEOUT,1022);
                        } else {
                            mINewLrgAView.response(ERROR_MSG,102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }


}
