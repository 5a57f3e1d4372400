/*
 * Loads one team member's profile: getTeamUserInfo sends uid and id to the team-user-info endpoint
 * on an IO thread. Back on the main thread, it passes the TeamUserInfoEntity to the view with tag
 * 1 when the code is "101". Other codes and errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.TeamUserInfoEntity;
import com.valroro.model.impl.TeamUserInfoAModelImpl;
import com.valroro.model.inter.ITeamUserInfoAModel;
import com.valroro.presenter.inter.ITeamUserInfoAPresenter;
import com.valroro.view.inter.ITeamUserInfoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class TeamUserInfoAPresenterImpl implements ITeamUserInfoAPresenter {
    /**
     * Receives the loaded profile; it is set only in the constructor.
     */
    private ITeamUserInfoAView mITeamUserInfoAView;

    private ITeamUserInfoAModel mITeamUserInfoAModel;

    public TeamUserInfoAPresenterImpl(ITeamUserInfoAView mITeamUserInfoAView) {
        this.mITeamUserInfoAView = mITeamUserInfoAView;
        mITeamUserInfoAModel = new TeamUserInfoAModelImpl();
    }

    @Override
    public void getTeamUserInfo(String uid, String id) {
        Log.e("TeamUserInfoImpl", "selectTeamLevel-----40-->我的团队-->一级查看2级团队列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .teamUserInfoRelation(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TeamUserInfoEntity>() {
                    @Override
                    public void onNext(TeamUserInfoEntity teamUserInfoEntity) {
                        Log.e("TwoTeamUserListImpl", "teamRelation--onNext---41-->一级查看2级团队列表id，查看三级成员个人信息" + "Json:"+ teamUserInfoEntity);
                        // Example: code "101" gives response(entity, 1), while any other code,
                        // such as "100", leaves the view untouched.
                        if (teamUserInfoEntity.getCode().equals("101")) {//101成功
                            mITeamUserInfoAView.response(teamUserInfoEntity, 1);
                        }
                    }

                    // Errors are logged with the Throwable's text and swallowed, so the view is
                    // never told that the load failed.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("TeamUserInfoImpl", "teamRelation--onError---46-->teamRelation" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("TeamUserInfoImpl", "teamRelation--onComplete---41-->teamRelation");
                    }
                });
    }

}
