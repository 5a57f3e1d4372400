/*
 * Loads a project's details and changes its favorite state for a detail screen, using three
 * independent Retrofit calls. Each call runs on the IO scheduler and reports back on the Android
 * main thread. A successful reply goes to the view's response method with tag 1 (the details
 * entity), tag 2 (favorite added) or tag 3 (favorite removed), and only when the server code
 * equals "101". Failures and other codes produce log lines and nothing else. The view reference
 * set in the constructor is the state that all callbacks share.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.impl.SaleBusinessDetailsAModelImpl;
import com.valroro.model.inter.ISaleBusinessDetailsAModel;
import com.valroro.presenter.inter.ISaleBusinessDetailsAPresenter;
import com.valroro.view.inter.ISaleBusinessDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class SaleBusinessDetailsAPresenterImpl implements ISaleBusinessDetailsAPresenter {
    private ISaleBusinessDetailsAView mISaleBusinessDetailsAView;

    private ISaleBusinessDetailsAModel mISaleBusinessDetailsAModel;

    public SaleBusinessDetailsAPresenterImpl(ISaleBusinessDetailsAView mISaleBusinessDetailsAView) {
        this.mISaleBusinessDetailsAView = mISaleBusinessDetailsAView;
        mISaleBusinessDetailsAModel = new SaleBusinessDetailsAModelImpl();
    }

    @Override
    public void getSaleBusinessDetails(String uid, String token, String id,String type) {
        Log.e("SaleBusinessDetailsImpl", "getSaleBusinessDetails------销售商业详情");
        // The request runs on the IO scheduler, and observeOn makes all three observer callbacks
        // run on the main thread, so they can call the view directly.
        RetrofitHelper.getInstance().getRetrofitService()
                .getDetails(uid, token, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProjectDetailsEntity>() {
                    @Override
                    public void onNext(ProjectDetailsEntity projectDetailsEntity) {
                        // The entity is re-serialised to JSON text by fastjson for this log line,
                        // instead of being concatenated through its toString.
                        Log.e("SaleBusinessDetailsImpl", "getSaleBusinessDetails--onNext---41-->json" + JSON.toJSONString(projectDetailsEntity));
                        if (projectDetailsEntity.getCode().equals("101")) {//101成功
                            // The entity is passed on whole with tag 1; the view, not this
                            // presenter, picks out the fields it shows.
                            mISaleBusinessDetailsAView.response(projectDetailsEntity, 1);
                        }
                    }

                    // onError takes the place of onComplete for this subscription, so after a
                    // failure the view gets no callback at all.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBusinessDetailsImpl", "getSaleBusinessDetails--onError---46-->getSaleBusinessDetails" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBusinessDetailsImpl", "getSaleBusinessDetails--onComplete---41-->getSaleBusinessDetails");
                    }
                });
    }

    @Override
    public void favorite(String uid, String pro_id) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------销售办公详情关注");
        RetrofitHelper.getInstance().getRetrofitService()
                .favorite(uid, pro_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "favorite--onNext---41-->json" + json);
                        // The reply text must be a JSON object. Only its code field is read, and
                        // the rest of the body is discarded.
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            // Tag 2 with a fixed message string: the view learns only that the
                            // favorite succeeded, not any data from the reply.
                            mISaleBusinessDetailsAView.response("关注成功", 2);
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
        // Same shape as favorite but against the cancel endpoint, with a different message and tag
        // 3.
        RetrofitHelper.getInstance().getRetrofitService()
                .cancelFavorite(uid, pro_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onNext---41-->json" + json);
                        // Parsing and the code check match favorite. For example, {"code":"101"}
                        // produces response(message, 3), while {"code":"102"} produces only the
                        // log line.
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("101")) {//101成功
                            mISaleBusinessDetailsAView.response("取消关注", 3);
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
