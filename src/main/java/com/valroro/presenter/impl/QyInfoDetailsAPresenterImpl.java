/*
 * Fetches the signing details for one user through the shared Retrofit service and turns the reply
 * into a single response(message, flag) call on the view. The request runs on an IO thread and the
 * result comes back on the Android main thread, so the view can update widgets inside response.
 * The reply's "code" field picks the branch. "101" passes the raw JSON with flag 1, and "202"
 * passes the login-expired text with flag 202. Any other code passes the busy text with flag 102,
 * and onError picks between flag 1022 and flag 102.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.QyInfoDetailsAModelImpl;
import com.valroro.model.inter.IQyInfoDetailsAModel;
import com.valroro.presenter.inter.IQyInfoDetailsAPresenter;
import com.valroro.view.inter.IQyInfoDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class QyInfoDetailsAPresenterImpl implements IQyInfoDetailsAPresenter {

    /**
     * Simple class name, used as the log tag by every log call in this class.
     */
    private String TAG = QyInfoDetailsAPresenterImpl.class.getSimpleName();
    /**
     * Sent with flag 102 for both cases: a code other than "101" or "202", and any error that is
     * not the exact timeout text.
     */
    private String ERROR_MSG = "系统繁忙~请稍后再试";//异常提示
    private String ERROR_TOKEN = "您的登录已过期，请重新登录";//token 过期 提示
    /**
     * Sent only from onError, with flag 1022.
     */
    private String ERROR_TIMEOUT = "请求超时，请稍后再试~";//请求超时 提示

    private IQyInfoDetailsAView mIQyInfoDetailsAView;
    private IQyInfoDetailsAModel mIQyInfoDetailsAModel;

    /**
     * The view is kept for the life of the presenter, and each callback below calls it on the main
     * thread.
     */
    public QyInfoDetailsAPresenterImpl(IQyInfoDetailsAView mIQyInfoDetailsAView) {
        this.mIQyInfoDetailsAView = mIQyInfoDetailsAView;
        this.mIQyInfoDetailsAModel = new QyInfoDetailsAModelImpl();
    }


    /**
     * Returns at once. The reply reaches the view later through response, either from onNext or
     * from onError.
     */
    @Override
    public void findManyUser(String userId) {
        Log.e(TAG, "findMsgList------->获取签约详情");
        //获取签约详情
        RetrofitHelper.getInstance().getRetrofitService()
                .findManyUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e(TAG,"findMsgList--onNext---41-->获取总的数据:" + json);
                        // The reply is parsed only to read "code". On success the view gets the
                        // untouched string, so it must parse the JSON itself. Example:
                        // {"code":"202"} leads to response(ERROR_TOKEN, 202).
                        String  code  = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIQyInfoDetailsAView.response(json,1);//获取数据
                        } else if(code.equals("202")){
                            mIQyInfoDetailsAView.response(ERROR_TOKEN,202);  //token过期，提示重新登录
                        }else {
                            mIQyInfoDetailsAView.response(ERROR_MSG,102);//提示异常
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"selectShopPage--onError----->"+ e);
                        // Only an exception whose toString matches this exact text reaches the
                        // view as a timeout (flag 1022); every other error reaches the view as a
                        // general failure (flag 102).
                        if (e.toString().equals("java.net.SocketTimeoutException: timeout")){
                            mIQyInfoDetailsAView.response(ERROR_TIMEOUT,1022);//提示超时
                        } else {
                            mIQyInfoDetailsAView.response(ERROR_MSG,102);//提示异常
                        }
                    }
                    // Only logs, because onNext has already called the view for this reply.
                    @Override
                    public void onComplete() {
                        Log.e(TAG,"selectShopPage--onComplete----->");
                    }
                });
    }
}
