/*
 * Loads the message list, updates a message status and deletes messages through the shared
 * Retrofit service, and reports each result to one view with an integer tag: 1 for the list
 * entity, 2 after a status update, 3 after a delete. All three requests run on an IO thread and
 * call back on the Android main thread. Only the list request keeps its subscription in a field,
 * so detachView can dispose only that one. The status and delete requests use DefaultObserver and
 * are not held. A code other than "101", or an error, is only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MeMessageEntity;
import com.valroro.model.impl.MeMessageAModelImpl;
import com.valroro.model.inter.IMeMessageAModel;
import com.valroro.presenter.inter.IMeMessageAPresenter;
import com.valroro.view.inter.IMeMessageAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MeMessageAPresenterImpl implements IMeMessageAPresenter {

    private IMeMessageAModel mIMeMessageAModel;
    private IMeMessageAView mIMeMessageAView;
    /**
     * Holds the subscription of the most recent getPushList call. It is reassigned on each call
     * and set back to null by detachView.
     */
    private DisposableObserver<MeMessageEntity> mPushListObserver;

    public MeMessageAPresenterImpl(IMeMessageAView mIMeMessageAView) {
        this.mIMeMessageAView = mIMeMessageAView;
        this.mIMeMessageAModel = new MeMessageAModelImpl();
    }

    /** Call when the view is destroyed; stops the list request still in flight. */
    public void detachView() {
        // The null check lets detachView be called before any list request, or twice in a row,
        // without effect.
        if (mPushListObserver != null) {
            mPushListObserver.dispose();
            mPushListObserver = null;
        }
    }

    @Override
    public void getPushList() {
        Log.e("MeMessageAPresenterImpl","getPushList-----40-->我的消息列表");
        // subscribeWith returns the observer itself, which is what allows it to be stored here and
        // disposed later. A second call replaces the field, so only the latest list request stays
        // reachable from detachView.
        mPushListObserver = RetrofitHelper.getInstance().getRetrofitService().getPushList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MeMessageEntity>() {

                    @Override
                    public void onNext(MeMessageEntity json) {
                        Log.e("MeMessageAPresenterImpl","getPushList--onNext---41-->json"+json);
                        // Only code "101" passes the entity to the view with tag 1. Any other code
                        // is dropped after logging.
                        if(json.getCode().equals("101")){
                            mIMeMessageAView.response(json,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeMessageAPresenterImpl","getPushList--onError---46-->getPushList"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeMessageAPresenterImpl","getPushList--onComplete---41-->getPushList");
                    }
                });

    }

    @Override
    public void updatePushStatus(String status) {
        Log.e("MeMessageAPresenterImpl","updatePushStatus-----40-->更改消息状态");
        RetrofitHelper.getInstance().getRetrofitService().updatePushStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String json) {
                        Log.e("MeMessageAPresenterImpl","updatePushStatus--onNext---41-->json"+json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if(code.equals("101")){
                            // Tag 2 with a fixed string tells the view the status change went
                            // through with code "101".
                            mIMeMessageAView.response("已读",2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeMessageAPresenterImpl","updatePushStatus--onError---46-->updatePushStatus"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeMessageAPresenterImpl","updatePushStatus--onComplete---41-->updatePushStatus");
                    }
                });


    }

    @Override
    public void delPush(String status) {
        Log.e("MeMessageAPresenterImpl","updatePushStatus-----40-->删除消息");
        RetrofitHelper.getInstance().getRetrofitService().delPushStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String json) {
                        Log.e("MeMessageAPresenterImpl","updatePushStatus--onNext---41-->json"+json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if(code.equals("101")){
                            mIMeMessageAView.response("删除消息成功",3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeMessageAPresenterImpl","updatePushStatus--onError---46-->updatePushStatus"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeMessageAPresenterImpl","updatePushStatus--onComplete---41-->updatePushStatus");
                    }
                });

    }
}
