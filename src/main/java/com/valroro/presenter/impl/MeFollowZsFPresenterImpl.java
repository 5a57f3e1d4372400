/*
 * Fetches a favourites list and cancels a favourite through the shared Retrofit service, then
 * hands each result to the view given in the constructor. Each request runs on an RxJava IO thread
 * and calls back on the Android main thread, so the view is touched only from the UI thread. The
 * view's response method gets a payload and an integer tag: 1 for the list entity, 2 for the
 * cancel result. The view has to branch on that tag. When the request fails, or the code is not
 * "101", the result is only logged and the view gets nothing.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MeFollowEntity;
import com.valroro.model.impl.MeFollowZsFModelImpl;
import com.valroro.model.inter.IMeFollowZsFModel;
import com.valroro.presenter.inter.IMeFollowZsFPresenter;
import com.valroro.view.inter.IMeFollowZsFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeFollowZsFPresenterImpl implements IMeFollowZsFPresenter {

    private IMeFollowZsFView mIMeFollowZsFView;
    private IMeFollowZsFModel mIMeFollowZsFModel;

    public MeFollowZsFPresenterImpl(IMeFollowZsFView mIMeFollowZsFView) {
        this.mIMeFollowZsFView = mIMeFollowZsFView;
        this.mIMeFollowZsFModel = new MeFollowZsFModelImpl();
    }

    @Override
    public void favoriteListZs(String title, int pn, int ps, int type) {
        Log.e("MeFollowZsImpl","favoriteListZs-----40-->我的关注，招商列表");
        RetrofitHelper.getInstance().getRetrofitService().favoriteList(pn,ps,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MeFollowEntity>() {


                    @Override
                    public void onNext(MeFollowEntity json) {
                        Log.e("MeFPresenterImpl","favoriteListZs--onNext---41-->json"+json);
                        // Only a code of "101" forwards the entity, with tag 1. Any other code
                        // stops here, after the log line above.
                        if(json.getCode().equals("101")){
                            mIMeFollowZsFView.response(json,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeFollowZsImpl","favoriteListZs--onError---46-->favoriteListZs"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFollowZsImpl","MeFPresenterImpl--onComplete---41-->favoriteListZs");
                    }
                });

    }
    @Override
    public void cancelFavorite(String type) {
        Log.e("MeFollowZsImpl","cancelFavorite------我的关注取消关注");
        RetrofitHelper.getInstance().getRetrofitService().cancelFollowFavorite(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("MeFollowZsImpl","cancelFavorite--onNext---41-->json"+json);
                        String code = JSONObject.parseObject(json).getString("code");
                        if(code.equals("101")){
                            // Tag 2 marks this as the cancel result. The payload is a fixed
                            // message string, not the server body.
                            mIMeFollowZsFView.response("取消关注成功",2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeFollowZsImpl","cancelFavorite--onError---46-->cancelFavorite"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFollowZsImpl","cancelFavorite--onComplete---41-->cancelFavorite");
                    }
                });

    }
}
