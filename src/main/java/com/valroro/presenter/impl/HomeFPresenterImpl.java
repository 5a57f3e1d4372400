/*
 * Drives three independent home-screen requests against the shared Retrofit service. Each result
 * goes to one view with a distinct tag: 1 for the top-section data fetched by access token, 2 for
 * the located-city comparison by name, and 3 for the user's team-creation type by access token.
 * Every request is subscribed on the io scheduler and observed on the Android main thread. Each
 * onNext forwards only when the response code equals "101". The three calls share only the view
 * field, so they may be issued in any order, and their replies can arrive in any order.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.model.entity.EqualsAddressEntity;
import com.valroro.model.entity.HomeTopDataEntity;
import com.valroro.model.impl.HomeFModelImpl;
import com.valroro.model.inter.IHomeFModel;
import com.valroro.presenter.inter.IHomeFPresenter;
import com.valroro.view.inter.IHomeFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeFPresenterImpl implements IHomeFPresenter {

	private IHomeFModel mIHomeFModel;
	private IHomeFView mIHomeFView;

	public HomeFPresenterImpl(IHomeFView mIHomeFView) {
		this.mIHomeFView = mIHomeFView;
		mIHomeFModel = new HomeFModelImpl();
	}

	@Override
	public void getHomeTopData(String accessToken) {
		Log.e("HomeFragment", "HomeFPresenterImpl-----40-->首页上半部分数据请求");
		RetrofitHelper.getInstance().getRetrofitService()
				.getHomeTopData(accessToken).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<HomeTopDataEntity>() {
					@Override
					public void onNext(HomeTopDataEntity s) {
						Log.e("HomeFragment",
								"HomeFPresenterImpl--onNext---41-->homeTopDataEntity"
										+ s.toString());
						Log.e("HomeFragment",
								"HomeFPresenterImpl--onNext---41-->homeTopDataEntity"
										+ JSON.toJSONString(s));
						if (s.getCode().equals("101")) {
							mIHomeFView.response(s, 1);
						}
					}

					// Errors are logged only and never reach the view, here and in the other two
					// requests.
					@Override
					public void onError(Throwable e) {
						Log.e("HomeFragment",
								"HomeFPresenterImpl--onError---46-->homeTopDataEntity"
										+ e);
					}

					@Override
					public void onComplete() {
						Log.e("HomeFragment",
								"HomeFPresenterImpl--onComplete---41-->homeTopDataEntity");
					}
				});
	}

	@Override
	public void equalsAddress(String name) {
		Log.e("equalsAddress", "HomeFPresenterImpl-----40-->定位城市比对");
		RetrofitHelper.getInstance().getRetrofitService()
				.equalsAddress(name).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<EqualsAddressEntity>() {
					@Override
					public void onNext(EqualsAddressEntity s) {
						Log.e("equalsAddress",
								"equalsAddress--onNext---41-->equalsAddress"
										+ s.getStatus());
						// Only the code decides whether the result is forwarded; the status read
						// for the log above plays no part in it.
						if (s.getCode().equals("101")) {
							mIHomeFView.response(s, 2);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("HomeFragment",
								"equalsAddress--onError---46-->equalsAddress" + e);
					}

					@Override
					public void onComplete() {
						Log.e("HomeFragment",
								"equalsAddress--onComplete---41-->equalsAddress");
					}
				});
	}

	@Override
	public void getCreateTeamUserType(String accessToken) {
		Log.e("HomeFragment", "getCreateTeamUserType-----40-->我的页面--》发展团队，获取用户状态");
		RetrofitHelper.getInstance().getRetrofitService()
				.getCreateTeamUserType(accessToken).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<CreateTeamUserTypeEntity>() {
					@Override
					public void onNext(CreateTeamUserTypeEntity s) {
						Log.e("HomeFragment",
								"MeFPresenterImpl--onNext---41-->json" + s);
						if (s.getCode().equals("101")) {
							// Tag 3 separates this entity from the top data (1) and the city
							// comparison (2). All three go through the same response method, so
							// the view can distinguish them by this tag alone.
							mIHomeFView.response(s, 3);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("HomeFragment",
								"MeFPresenterImpl--onError---46-->getCreateTeamUserType"
										+ e);
					}

					@Override
					public void onComplete() {
						Log.e("HomeFragment",
								"MeFPresenterImpl--onComplete---41-->getCreateTeamUserType");
					}
				});
	}
}
