/*
 * Loads the current user's membership information from the remote service and passes it to the
 * view when it is usable. getUserMemberInfo takes no arguments. The request runs on the RxJava IO
 * scheduler, and the result is handled on the Android main thread. Each entity is logged twice,
 * once through toString and once as fastjson-serialized JSON, before it is checked.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyMemberEntity;
import com.valroro.model.impl.MyMemberAModelImpl;
import com.valroro.model.inter.IMyMemberAModel;
import com.valroro.presenter.inter.IMyMemberAPresenter;
import com.valroro.view.inter.IMyMemberAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MyMemberAPresenterImpl implements IMyMemberAPresenter {
    private IMyMemberAView mIMyMemberAView;
    private IMyMemberAModel mIMyMemberAModel;

    public MyMemberAPresenterImpl(IMyMemberAView mIMyMemberAView) {
        this.mIMyMemberAView = mIMyMemberAView;
        mIMyMemberAModel = new MyMemberAModelImpl();
    }

    @Override
    public void getUserMemberInfo() {
        Log.e("MyMemberAPresenterImpl", "getUserMemberInfo-----40-->获取用户会员信息");
        RetrofitHelper.getInstance().getRetrofitService()
                .getUserMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyMemberEntity>() {
                    @Override
                    public void onNext(MyMemberEntity entity) {
                        Log.e("MyMemberAPresenterImpl", "getUserMemberInfo--onNext---41-->获取总的数据:" + entity);
                        Log.e("MyMemberAPresenterImpl", "getUserMemberInfo--onNext---41-->获取总的数据JSON:" + JSON.toJSONString(entity));
                        // Both conditions must hold: the code must be "101" and the list must be
                        // non-null, so the view can read getList() without its own null check. An
                        // empty list still passes, because only null is rejected.
                        if (entity.getCode().equals("101")&&(entity.getList()!=null)) {
                            mIMyMemberAView.response(entity,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no callback at all.
                        Log.e("MyMemberAPresenterImpl", "getUserMemberInfo--onError---46-->getUserMemberInfo" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MyMemberAPresenterImpl", "getUserMemberInfo--onComplete---41-->getUserMemberInfo");
                    }
                });
    }
}
