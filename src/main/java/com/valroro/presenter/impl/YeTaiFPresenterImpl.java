/*
 * Submits one loginVoucherId through the shared Retrofit service, running the request on the
 * RxJava IO scheduler and observing on the Android main thread. The reply arrives typed as
 * MyEntity, and it is passed to the view with tag 2 only when its code is "101".
 */
package com.valroro.presenter.impl;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyEntity;
import com.valroro.model.impl.YeTaiFModelImpl;
import com.valroro.model.inter.IYeTaiFModel;
import com.valroro.presenter.inter.IYeTaiFPresenter;
import com.valroro.view.inter.IYeTaiFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class YeTaiFPresenterImpl implements IYeTaiFPresenter {

    private IYeTaiFView yeTaiFView;
    private IYeTaiFModel yeTaiFModel;//Model层接口

    public YeTaiFPresenterImpl(IYeTaiFView yeTaiFView) {
        this.yeTaiFView = yeTaiFView;
        yeTaiFModel = new YeTaiFModelImpl();
    }

    @Override
    public void entryVoucherCommitone(String loginVoucherId) {
        RetrofitHelper.getInstance().getRetrofitService().entryVoucherCommitone(loginVoucherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyEntity>() {
                    @Override
                    public void onNext(MyEntity entity) {
                        // Any other code is dropped, and since onError and onComplete below are
                        // empty, failures leave no trace at all, not even a log line.
                        if (entity.getCode().equals("101")) {
                            yeTaiFView.response(entity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
