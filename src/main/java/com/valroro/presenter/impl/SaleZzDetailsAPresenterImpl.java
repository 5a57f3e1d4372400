/*
 * Drives the detail screen behind ISaleZzDetailsAView: one method loads a project's details, and
 * two change whether the user follows the project. Each request goes through the singleton
 * Retrofit service, executes on an IO thread and hands its result to the main thread. There, an
 * anonymous DefaultObserver checks the server code. Only a code of "101" calls the view's response
 * method, tagged 1, 2 or 3 by request kind; anything else, and every error, stops at a log line.
 * Replies from separate calls can arrive in any order.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.impl.SaleZzDetailsAModelImpl;
import com.valroro.model.inter.ISaleZzDetailsAModel;
import com.valroro.presenter.inter.ISaleZzDetailsAPresenter;
import com.valroro.view.inter.ISaleZzDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class SaleZzDetailsAPresenterImpl implements ISaleZzDetailsAPresenter {
    /**
     * The view is reached through this field from every callback, so each pending request keeps
     * the presenter and the view referenced until its observer finishes.
     */
    private ISaleZzDetailsAView mISaleZzDetailsAView;

    private ISaleZzDetailsAModel mISaleZzDetailsAModel;

    public SaleZzDetailsAPresenterImpl(ISaleZzDetailsAView mISaleZzDetailsAView) {
        this.mISaleZzDetailsAView = mISaleZzDetailsAView;
        mISaleZzDetailsAModel = new SaleZzDetailsAModelImpl();
    }

    @Override
    public void getSaleBusinessDetails(String uid, String token, String id,String type) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------销售住宅详情");
        // type is forwarded unchanged with uid, token and id; this presenter does not inspect any
        // of them.
        RetrofitHelper.getInstance().getRetrofitService()
                .getDetails(uid, token, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProjectDetailsEntity>() {
                    @Override
                    public void onNext(ProjectDetailsEntity projectDetailsEntity) {
                        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails--onNext---41-->json" + projectDetailsEntity);
                        // Example: a reply with code "101" leads to response(entity, 1) on the
                        // main thread, while code "201" leads only to the log line above.
                        if (projectDetailsEntity.getCode().equals("101")) {//101成功
                            mISaleZzDetailsAView.response(projectDetailsEntity, 1);
                        }
                    }

                    // Network failures and mapping failures both land here; they are logged with
                    // the Throwable's toString and not rethrown.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails--onError---46-->getSaleBusinessDetails" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails--onComplete---41-->getSaleBusinessDetails");
                    }
                });
    }

    @Override
    public void favorite(String uid, String pro_id) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------销售住宅详情关注");
        // Only uid and pro_id are sent; unlike the detail request, no token goes with it.
        RetrofitHelper.getInstance().getRetrofitService()
                .favorite(uid, pro_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleZzDetailsImpl", "favorite--onNext---41-->json" + json);
                        // Reads the top-level code as text; the body's other fields are not used.
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            // Tag 2 plus a fixed message string is all the view receives.
                            mISaleZzDetailsAView.response("关注成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleZzDetailsImpl", "favorite--onError---46-->favorite" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleZzDetailsImpl", "favorite--onComplete---41-->favorite");
                    }
                });
    }

    @Override
    public void cancelFavorite(String uid, String pro_id) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------销售住宅详情取消关注");
        // Removal request with the same flow as favorite; success is reported with tag 3.
        RetrofitHelper.getInstance().getRetrofitService()
                .cancelFavorite(uid, pro_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleZzDetailsImpl", "favorite--onNext---41-->json" + json);
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            mISaleZzDetailsAView.response("取消关注", 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleZzDetailsImpl", "favorite--onError---46-->favorite" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleZzDetailsImpl", "favorite--onComplete---41-->favorite");
                    }
                });
    }

}
