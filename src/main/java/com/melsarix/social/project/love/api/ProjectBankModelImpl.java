/*
 * Fetches the review bank data, copies id and bankLogo into each BankCardBean, filters the beans
 * by personal or company type, and hands the list or the error message to the BankCardView it was
 * built with. The whole chain is passed to the inherited subscriptions. The more flag chosen at
 * call time decides which view method receives the list.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.love.bean.ProjectBankBean;
import com.melsarix.social.project.love.payee.view.BankCardView;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectBankModelImpl extends BaseComponent implements ProjectBankModel {
    /**
     * Set only by the constructor and may be null. Both callbacks return early when it is null, so
     * results are then dropped.
     */
    private BankCardView view;

    public ProjectBankModelImpl(Context context, BankCardView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadBankCards(final String type, final boolean more) {
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service.getProjectBank()
                .map(new Func1<AppResponse<ProjectBankBean>, List<BankCardBean>>() {
                    @Override
                    public List<BankCardBean> call(AppResponse<ProjectBankBean> response) {
                        // A non-empty error text becomes an ErrorCodeException that carries only
                        // that text, with no code.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<BankCardBean> list = new ArrayList<BankCardBean>();
                        // cardId and logo are copied onto every bean before filtering, so beans
                        // that are dropped are changed too.
                        for (BankCardBean bean : response.data.banks) {
                            bean.cardId = bean.id;
                            bean.logo = bean.bankLogo;
                            // "personal" keeps beans whose isCompany is "0", "company" keeps "1",
                            // and any other type, null included, keeps every bean. For example,
                            // with type "company" and beans flagged "0", "1", "1", the list holds
                            // the last two.
                            if ("personal".equals(type)) {
                                if ("0".equals(bean.isCompany)) {
                                    list.add(bean);
                                }
                            } else if ("company".equals(type)) {
                                if ("1".equals(bean.isCompany)) {
                                    list.add(bean);
                                }
                            } else {
                                list.add(bean);
                            }
                        }

                        return list;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BankCardBean>>>() {
                    @Override
                    public Observable<? extends List<BankCardBean>> call(Throwable throwable) {
                        // Throwables reaching this function, including the ErrorCodeException
                        // above, are handed to ErrorHandler2.networkError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BankCardBean>>() {
                    @Override
                    public void onNext(List<BankCardBean> bankCardBeen) {
                        if (view == null) {
                            return;
                        }
                        // The list has the same shape either way; more only chooses
                        // showMoreBankCards over showBankCards.
                        if (more) {
                            view.showMoreBankCards(bankCardBeen);
                        } else {
                            view.showBankCards(bankCardBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        // Only the throwable's message reaches the view, and Throwable.getMessage
                        // can be null.
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

}
