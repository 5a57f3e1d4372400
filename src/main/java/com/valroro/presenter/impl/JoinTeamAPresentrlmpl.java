/*
 * Sends a join-team request carrying an invite id and code, then maps the server's reply to a
 * fixed message and tag for the view. Codes "101", "1" and "2" map to tags 1, 2 and 3. Any other
 * code, and any network or parse error, produces tag 4 with the same message, so the view cannot
 * tell those cases apart.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.JoinAModelImpl;
import com.valroro.model.inter.JoinAModel;
import com.valroro.presenter.inter.IJoinPresenterlmpl;
import com.valroro.view.inter.JoinAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 加入团队
 *
 */

public class JoinTeamAPresentrlmpl implements IJoinPresenterlmpl {
    private JoinAModel joinAModel;
    private JoinAView joinAView;

    /**
     * Keeps the view for the result callbacks and creates the model.
     */
    public JoinTeamAPresentrlmpl(JoinAView joinAView) {
        this.joinAView = joinAView;
        joinAModel = new JoinAModelImpl();
    }

    /**
     * userId, inviteId and inviteCode go unchanged to joinTeam. The call runs on the IO scheduler
     * and reports on the main thread.
     */
    @Override
    public void descr(String userId, String inviteId, String inviteCode) {

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .joinTeam(userId, inviteId, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onNext---41-->录到访/录认购，意向JSON:" + json);
                        // Example: a reply whose code is "2" skips the first two branches and
                        // reaches response with tag 3. A code of "5" falls through to the final
                        // else and yields tag 4.
                        String code = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            joinAView.response("加入团队成功", 1);
                        } else if (code.equals("1")) {
                            joinAView.response("已加入过其他团队", 2);
                        } else if (code.equals("2")) {
                            joinAView.response("团队不存在", 3);
                        } else {
                            joinAView.response("加入团队失败，请联系管理员", 4);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other outcomes, this one fires from onError, so the view
                        // still gets a tag-4 reply when no usable body arrived.
                        joinAView.response("加入团队失败，请联系管理员", 4);
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onError---46-->entryVoucherCommit" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("EntryVoucherImpl", "entryVoucherCommit--onComplete---41-->entryVoucherCommit");
                    }
                });

    }
}
