/*
 * Sends a description entry for a customer to the server and reports only a status to the view.
 * descr passes its four arguments to the Retrofit service's addDescr call, runs it on the IO
 * scheduler and handles the reply on the Android main thread. A code of 101 gives status 1, while
 * any other code and a transport error give status 2, each time with an empty message.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.DescrAModelImpl;
import com.valroro.model.inter.IDescrAModel;
import com.valroro.presenter.inter.IDescrAPresenterlmpl;
import com.valroro.view.inter.IDescrAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class DescrAPresentrlmpl implements IDescrAPresenterlmpl {

    private IDescrAView mdescrAView;
    private IDescrAModel descrAModel;

    public DescrAPresentrlmpl(IDescrAView mdescrAView) {
        this.mdescrAView = mdescrAView;
        this.descrAModel = new DescrAModelImpl();
    }

    @Override
    public void descr(String customerId, String userId, String descr, String time) {
        // customerId, userId, descr and time are sent in that order, unchanged and unchecked.
        RetrofitHelper.getInstance().getRetrofitService().addDescr(customerId, userId, descr, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String result) {
                        // The log tag and text are the same as the voucher presenter's, so
                        // filtering the log by that tag shows both requests together.
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:" + result);
                        String code = JSONObject.parseObject(result).getString("code");
                        if (code.equals("101")) {
                            // With an empty message, the view has only the status number to decide
                            // what to show.
                            mdescrAView.response("", 1);
                        } else {
                            mdescrAView.response("", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reaches the view with an empty message and status
                        // 2.
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onError---46-->entryVoucherCommit" + e);
                        mdescrAView.response("", 2);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });
    }

}
