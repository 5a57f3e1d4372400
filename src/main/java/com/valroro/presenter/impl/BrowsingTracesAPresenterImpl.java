/*
 * Loads pages of a browsing history list and reports each outcome to a view through
 * response(message, tag). Both public methods send the same findPage request on the io scheduler
 * and observe it on the main thread. They differ only in the tag for a successful page: 1 for
 * findPage and 2 for loadFfindPage. Unlike a presenter that only logs failures, this one maps
 * server error codes and request failures to fixed user-facing messages with their own tags, so a
 * request that returns a body or fails always produces a view callback.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.BrowsingTracesAModelImpl;
import com.valroro.model.inter.IBrowsingTracesAModel;
import com.valroro.presenter.inter.IBrowsingTracesAPresenter;
import com.valroro.view.inter.IBrowsingTracesAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BrowsingTracesAPresenterImpl implements IBrowsingTracesAPresenter {
    private IBrowsingTracesAView mIBrowsingTracesAView;
    private IBrowsingTracesAModel mIBrowsingTracesAModel;

    /**
     * These texts go to the view as data: ERROR_MSG with tag 102 for unknown codes and general
     * failures, ERROR_TOKEN with 202 when the server returns code 202, and ERROR_TIMEOUT with 1022
     * for a matched timeout.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";
    private String TAG = "BrowsingTracesAPresenterImpl";
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";


    public BrowsingTracesAPresenterImpl(IBrowsingTracesAView iBrowsingTracesAView) {
        this.mIBrowsingTracesAView = iBrowsingTracesAView;
        this.mIBrowsingTracesAModel = new BrowsingTracesAModelImpl();
    }

    @Override
    public void findPage(int pageNum, int pageSize, String sort) {
        Log.e(TAG, "findMsgList------->项目浏览痕迹");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findPage(pageNum, pageSize, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIBrowsingTracesAView.response(json, 1);
                        } else if (code.equals("202")) {
                            mIBrowsingTracesAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrowsingTracesAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // Only an exception whose toString matches this text exactly is reported
                        // as a timeout. Any other error, or a timeout with a different message, is
                        // reported as the general error.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIBrowsingTracesAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrowsingTracesAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }

    @Override
    public void loadFfindPage(int pageNum, int pageSize, String sort) {
        Log.e(TAG, "findMsgList------->项目浏览痕迹");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .findPage(pageNum, pageSize, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG, "findMsgList--onNext---41-->获取总的数据:" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIBrowsingTracesAView.response(json, 2);
                        } else if (code.equals("202")) {
                            mIBrowsingTracesAView.response(ERROR_TOKEN, 202);
                        } else {
                            mIBrowsingTracesAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "selectShopPage--onError----->" + e);
                        // This is the same exact-text timeout test as in findPage. Both copies
                        // must change together for the two methods to keep reporting timeouts
                        // alike.
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")) {
                            mIBrowsingTracesAView.response(ERROR_TIMEOUT, 1022);
                        } else {
                            mIBrowsingTracesAView.response(ERROR_MSG, 102);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "selectShopPage--onComplete----->");
                    }
                });
    }
}
