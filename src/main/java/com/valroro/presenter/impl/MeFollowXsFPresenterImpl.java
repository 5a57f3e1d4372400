/*
 * Serves the followed-projects list screen: it loads a page of favourites and cancels a single
 * favourite by id. Both requests go through the shared RetrofitHelper service on the IO scheduler
 * and report back on the main thread through response(Object, int). The tags are 1 for a list page
 * and 2 for a successful cancel. Replies with any code other than 101, and all request failures,
 * are only logged, so the view receives nothing in those cases.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MeFollowEntity;
import com.valroro.model.impl.MeFollowXsFModelImpl;
import com.valroro.model.inter.IMeFollowXsFModel;
import com.valroro.presenter.inter.IMeFollowXsFPresenter;
import com.valroro.view.inter.IMeFollowXsFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeFollowXsFPresenterImpl implements IMeFollowXsFPresenter {
    private IMeFollowXsFView mIMeFollowXsFView;
    private IMeFollowXsFModel mIMeFollowXsFModel;

    public MeFollowXsFPresenterImpl(IMeFollowXsFView IMeFollowXsFView) {
        mIMeFollowXsFView = IMeFollowXsFView;
        mIMeFollowXsFModel = new MeFollowXsFModelImpl();
    }

    /**
     * startId, type and firstId are passed through to favoriteList unchanged. The presenter keeps
     * no paging state, so the caller supplies these values for each page.
     */
    @Override
    public void favoriteListXs(String TOKEN, int startId, int type, int firstId) {
        Log.e("MeFollowXsImpl", "favoriteListZs-----40-->我的关注，招商列表");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .favoriteList(startId, type, firstId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MeFollowEntity>() {
                    @Override
                    public void onNext(MeFollowEntity meGllow) {
                        Log.e("MeFollowXsImpl", "favoriteListXs--onNext---41-->json" + meGllow);
                        // Only code 101 forwards the MeFollowEntity, whole, with tag 1 for the
                        // view to render.
                        if (meGllow.getCode().equals("101")) {
                            mIMeFollowXsFView.response(meGllow, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is logged only; the list keeps its current contents.
                        Log.e("MeFollowXsImpl", "favoriteListXs--onError---46-->favoriteListXs" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFollowXsImpl", "favoriteListXs--onComplete---41-->favoriteListXs");
                    }
                });

    }

    /**
     * 取消关注
     *
     * @param id
     */
    @Override
    public void cancelFavorite(String id) {
        Log.e("MeFollowXsImpl", "cancelFavorite------我的关注取消关注");
        // The reply is read as raw JSON, since only its "code" field is checked.
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .cancelFollowFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("MeFollowXsImpl", "cancelFavorite--onNext---41-->json" + json);
                        String status = JSONObject.parseObject(json).getString("code");
                        if (status.equals("101")) {
                            // On 101 the view gets a fixed confirmation text with tag 2, not data
                            // from the reply, so updating the list is left to the view.
                            mIMeFollowXsFView.response("取消关注成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cancel is only logged and the view is not told about it.
                        Log.e("MeFollowXsImpl", "cancelFavorite--onError---46-->cancelFavorite" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeFollowXsImpl", "cancelFavorite--onComplete---41-->cancelFavorite");
                    }
                });
    }

}
