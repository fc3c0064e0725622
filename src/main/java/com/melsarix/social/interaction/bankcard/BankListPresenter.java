/*
 * Fetches the bank list from the app API with RxJava and hands it to BankListCallback. The request
 * runs on the io scheduler and its results arrive on the Android main thread. Each subscription is
 * kept in a SubscriptionList so that release can cancel any request still running.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class BankListPresenter extends BaseInteraction implements BankListView {

	private BankListCallback view;

	private SubscriptionList subscriptions;

	public BankListPresenter(Context context, BankListCallback view) {
		super(context);
		this.view = view;
		subscriptions = new SubscriptionList();
	}

	@Override
	public void loadBanks() {
		AppApiService apiService = ApiManager.getInstance().getApiService();
		Subscription subscription = apiService.getSocialBanks()
				.map(new Func1<AppResponse<List<BankBean>>, List<BankBean>>() {
					@Override
					public List<BankBean> call(AppResponse<List<BankBean>> response) {
						// A response with a non-empty error field becomes an ErrorCodeException,
						// so it reaches onError instead of onNext.
						if (!TextUtils.isEmpty(response.error)) {
							throw new ErrorCodeException(response.error);
						}
						return response.data;
					}
				})
				.onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankBean>>>() {
					@Override
					public Observable<? extends List<BankBean>> call(Throwable throwable) {
						return ErrorHandler2.toErrorObservable(throwable, "获取银行列表失败");
					}
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<BankBean>>() {
					@Override
					public void onCompleted() {

					}

					// onRequestFinished comes first on both the error and the data path, so the
					// screen hears the request end either way. onCompleted does nothing.
					@Override
					public void onError(Throwable e) {
						view.onRequestFinished();
						view.showMessage(e.getMessage());
					}

					@Override
					public void onNext(List<BankBean> bankBeen) {
						view.onRequestFinished();
						view.showBanks(bankBeen);
					}
				});
		subscriptions.add(subscription);
	}

	/**
	 * Once unsubscribed, the list stays that way, so a later loadBanks has its subscription
	 * cancelled as soon as it is added.
	 */
	@Override
	public void release() {
		if (subscriptions != null && !subscriptions.isUnsubscribed()) {
			subscriptions.unsubscribe();
		}
	}
}
