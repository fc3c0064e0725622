/*
 * Fetches the project bank list from the main API service, normalises and filters it by source,
 * and hands the result to a BankCardView on the Android main thread. loadBankCards builds one
 * RxJava chain. The map step unwraps the response and filters it, onErrorResumeNext routes every
 * failure through ErrorHandler2, and the subscriber picks the view callback. The request and the
 * mapping run on the IO scheduler, and the subscription is added to the inherited subscription
 * container.
 */
package com.melsarix.social.project.love.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.project.love.bean.ProjectBankBean;
import com.melsarix.social.project.love.model.callback.BankCardView;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.error.ErrorCodeException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardPresenterImpl extends BaseService implements BankCardPresenter {

    /**
     * May be null; both subscriber callbacks check it before use, so a response that arrives with
     * no view is dropped.
     */
    private BankCardView view;

    public BankCardPresenterImpl(Context context, BankCardView view) {
        super(context);
        this.view = view;
    }

    /**
     * source personal 个人
     * source company 企业构建
     */
    @Override
    public void loadBankCards(final String source, final boolean showMore) {
        QschouApiService api = ApiClient.getDefault().getMainService();
        Observable<AppResponse<ProjectBankBean>> observable = api.getProjectBanks();
        subscription.add(observable.map(new Func1<AppResponse<ProjectBankBean>, List<BankCardBean>>() {
            @Override
            public List<BankCardBean> call(AppResponse<ProjectBankBean> listJsonBase) {
                // A non-empty error string becomes an ErrorCodeException, which leaves map and
                // reaches onErrorResumeNext instead of the view's list path; a null data or banks
                // field throws here too and takes the same path.
                if (!TextUtils.isEmpty(listJsonBase.error)) {
                    throw new ErrorCodeException(listJsonBase.error);
                }
                List<BankCardBean> bankCardBeans = listJsonBase.data.banks;
                List<BankCardBean> bankData = new ArrayList<>();
                for (BankCardBean bean : bankCardBeans) {
                    // Copies id and bankLogo into cardId and logo on the same bean objects, so the
                    // returned list shares instances with the response.
                    bean.cardId = bean.id;
                    bean.logo = bean.bankLogo;
                    // Filtering by source: with source "personal" and beans whose isCompany is
                    // "0", "1", "0", two beans are kept; "company" keeps only the "1" bean; any
                    // other source, null included, keeps all three. A bean with a null isCompany
                    // is dropped under both named sources.
                    if ("personal".equals(source)) {
                        if ("0".equals(bean.isCompany)) {
                            bankData.add(bean);
                        }
                    } else if ("company".equals(source)) {
                        if ("1".equals(bean.isCompany)) {
                            bankData.add(bean);
                        }
                    } else {
                        bankData.add(bean);
                    }
                }
                return bankData;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankCardBean>>>() {
            @Override
            public Observable<? extends List<BankCardBean>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankCardBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.showError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BankCardBean> bankCardBeans) {
                        if (view == null) return;
                        // Selects showMoreBankCards instead of showBankCards; the same filtered
                        // list is passed either way.
                        if (showMore) {
                            view.showMoreBankCards(bankCardBeans);
                        } else {
                            view.showBankCards(bankCardBeans);
                        }
                    }
                }));
    }
}
