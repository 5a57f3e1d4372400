/*
 * Sends the chosen team type and a code to the server to create a team, and passes the result to
 * the view. createTeam calls getCreateTeamUserTypes on an RxJava IO thread and receives a
 * CreateTeamUserTypeEntity on the Android main thread. Only an entity whose code is "101" is
 * forwarded, with tag 1; for other codes and errors the result is only logged and the view gets
 * nothing.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.model.impl.CreateTeamUserTypeXyAModelImpl;
import com.valroro.model.inter.ICreateTeamUserTypeXyAModel;
import com.valroro.presenter.inter.ICreateTeamUserTypeXyAPresenter;
import com.valroro.view.inter.ICreateTeamUserTypeXyAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class CreateTeamUserTypeXyAPresenterImpl implements ICreateTeamUserTypeXyAPresenter {
    /**
     * The only receiver of results, always with tag 1 in this class.
     */
    private ICreateTeamUserTypeXyAView mICreateTeamUserTypeXyAView;
    private ICreateTeamUserTypeXyAModel mICreateTeamUserTypeXyAModel;

    public CreateTeamUserTypeXyAPresenterImpl(ICreateTeamUserTypeXyAView iCreateTeamUserTypeXyAView) {
        mICreateTeamUserTypeXyAView = iCreateTeamUserTypeXyAView;
        mICreateTeamUserTypeXyAModel = new CreateTeamUserTypeXyAModelImpl();
    }

    /**
     * 发展团队协议，创建团队
     *
     * @param teamType
     * @param code
     */
    @Override
    public void createTeam(String teamType, String code) {
        Log.e("BusinessmanagerDshFImpl", "orderStatusCount-----40-->" + "发展团队协议，创建团队");
        // teamType and code go to getCreateTeamUserTypes unchanged and in that order.
        RetrofitHelper.getInstance().getRetrofitService().getCreateTeamUserTypes(teamType, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CreateTeamUserTypeEntity>() {
                    @Override
                    public void onNext(CreateTeamUserTypeEntity createTeamUserTypeEntity) {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->" + "获取总的数据:" + createTeamUserTypeEntity);
                        // The entity is serialised with fastjson only for this log line; the view
                        // receives the object itself.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onNext---41-->" + "获取总的数据JSON:" + JSON.toJSONString(createTeamUserTypeEntity));
                        if (createTeamUserTypeEntity.getCode().equals("101")) {
                            mICreateTeamUserTypeXyAView.response(createTeamUserTypeEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so a caller waiting for tag 1 gets no reply.
                        Log.e("BusinessmanagerDshFImpl", "orderList--onError---46-->" + "orderList" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BusinessmanagerDshFImpl", "orderList--onComplete---41-->" + "orderList");
                    }
                });
    }


}
