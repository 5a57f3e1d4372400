/*
 * Serves a detail screen with three independent REST calls: one loads a project's details, and the
 * other two add or remove it as a favorite. Each call goes through the shared Retrofit service,
 * runs on the RxJava IO scheduler and delivers its result on the Android main thread. Results
 * reach the view only through its response method, with an int tag that names the request: 1 for
 * the detail entity, 2 for an added favorite and 3 for a removed one. A reply whose code is not
 * "101", and any error, is only logged, so the view hears nothing in those cases.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.impl.SaleBgDetailsAModelImpl;
import com.valroro.model.inter.ISaleBgDetailsAModel;
import com.valroro.presenter.inter.ISaleBgDetailsAPresenter;
import com.valroro.view.inter.ISaleBgDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class SaleBgDetailsAPresenterImpl implements ISaleBgDetailsAPresenter {
    /**
     * Target of every result callback; it is set once in the constructor and never replaced, so
     * all replies go to the view given at construction.
     */
    private ISaleBgDetailsAView mISaleBgDetailsAView;

    private ISaleBgDetailsAModel mISaleBgDetailsAModel;

    public SaleBgDetailsAPresenterImpl(ISaleBgDetailsAView mISaleBgDetailsAView) {
        this.mISaleBgDetailsAView = mISaleBgDetailsAView;
        mISaleBgDetailsAModel = new SaleBgDetailsAModelImpl();
    }

    @Override
    public void getSaleBusinessDetails(String uid, String token, String id,String type) {
        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails------销售办公详情");
        // The four arguments are forwarded to getDetails in the same order. subscribeOn keeps the
        // network work off the caller's thread, and observeOn brings the callbacks back to the
        // main thread, where Android widgets may be touched.
        RetrofitHelper.getInstance().getRetrofitService()
                .getDetails(uid, token, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProjectDetailsEntity>() {
                    @Override
                    public void onNext(ProjectDetailsEntity projectDetailsEntity) {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onNext---41-->json" + projectDetailsEntity);
                        // The match is exact and case-sensitive. For example, a reply with code
                        // "100" is logged above and then dropped, so the view is not called.
                        if (projectDetailsEntity.getCode().equals("101")) {//101成功
                            mISaleBgDetailsAView.response(projectDetailsEntity, 1);
                        }
                    }

                    // An error ends the stream, so neither onNext nor onComplete follows it and
                    // the view keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onError---46-->getSaleBusinessDetails" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onComplete---41-->getSaleBusinessDetails");
                    }
                });
    }

    @Override
    public void favorite(String uid, String pro_id) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------销售办公详情关注");
        // Same thread hand-off as the detail request, but the body arrives as raw text and is
        // parsed below rather than mapped to an entity.
        RetrofitHelper.getInstance().getRetrofitService()
                .favorite(uid, pro_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "favorite--onNext---41-->json" + json);
                        // fastjson's getString returns a numeric value as its text, so both
                        // "code":101 and "code":"101" pass the check below.
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            // Tag 2 lets the view's single response method tell this reply apart
                            // from the detail reply (1) and the removal reply (3).
                            mISaleBgDetailsAView.response("关注成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "favorite--onError---46-->favorite" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "favorite--onComplete---41-->favorite");
                    }
                });
    }

    @Override
    public void cancelFavorite(String uid, String pro_id) {
        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails------销售办公详情取消关注");
        // Mirrors favorite step for step; only the endpoint, the fixed message and the tag 3
        // differ.
        RetrofitHelper.getInstance().getRetrofitService()
                .cancelFavorite(uid, pro_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onNext---41-->json" + json);
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            mISaleBgDetailsAView.response("取消关注", 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onError---46-->cancelFavorite" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onComplete---41-->cancelFavorite");
                    }
                });
    }

}
