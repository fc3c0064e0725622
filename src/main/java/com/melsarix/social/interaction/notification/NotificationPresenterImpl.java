/*
 * Loads notification pages from the main API service and marks single notifications read,
 * reporting each outcome to a NotificationView. refresh sends the stored paging parameter and
 * drops the response if the server echoes the same parameter. Otherwise it stores the new
 * parameter, turns the list into cards on an io thread and shows them on the main thread. Each
 * request's subscription is added to subscriptions. For example, a non-refresh call after a
 * refresh sends the parameter taken from the last response; if the server returns it unchanged,
 * only the loading indicators are cleared and no cards are shown.
 */
package com.melsarix.social.interaction.notification;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.bean.AppProjectNotificationBean;
import com.melsarix.social.home.card.AppProjectNotificationCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * @desc 消息的处理
 */

public class NotificationPresenterImpl extends BasePresenter implements NotificationPresenter {

    /**
     * Paging parameter sent with every request and replaced by the one the server returns, so the
     * next call continues from there.
     */
    private AppProjectNotificationBean.ParamBean param;

    private NotificationView view;

    public NotificationPresenterImpl(Context context, NotificationView view) {
        super(context);
        this.view = view;
        param = new AppProjectNotificationBean.ParamBean();
    }

    /**
     * Always returns a new list, which is empty for null or empty input, so the view never
     * receives null cards.
     */
    private List<BaseCard> toCards(List<AppProjectNotificationCard> cards) {
        List<BaseCard> cardList = new ArrayList<>();
        if (!CollectionUtil.isNullOrEmpty(cards)) {
            cardList.addAll(cards);
        }
        return cardList;
    }

    @Override
    public void refresh(final String actionType) {

        // Only "refresh" resets paging. Any other action type keeps the current parameter and
        // loads the next page.
        if ("refresh".equals(actionType)) {
            param.reset();
        }
        QschouApiService service = ApiClient.getDefault().getMainService();
        Observable<AppResponse<AppProjectNotificationBean>> netObservable = service.getProjectNotices(param);
        // The filter is observed on the main thread because it calls the view directly.
        subscriptions.add(netObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<AppResponse<AppProjectNotificationBean>, Boolean>() {
                    @Override
                    public Boolean call(AppResponse<AppProjectNotificationBean> response) {
                        // A non-empty error field is thrown as ErrorCodeException, so it goes on
                        // to onErrorResumeNext instead of reaching map.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        } else if (param.equals(response.data.param)) {
                            // Same paging param as before: nothing new to load
                            view.hideLoadingState();
                            view.hideAnimation();
                            view.setRefreshing(false);
                            return false;
                        }
                        // Stored before map runs, so the next refresh call sends the parameter the
                        // server just returned.
                        param = response.data.param;
                        view.setRefreshing(true);
                        return true;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<AppResponse<AppProjectNotificationBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<AppProjectNotificationBean> response) {
                        // On refresh only, the first item's timestamp is saved under the
                        // preference key shown.
                        if ("refresh".equals(actionType)) {
                            List<AppProjectNotificationCard> dataList = response.data.list;
                            if (dataList != null && !dataList.isEmpty()) {
                                PreferenceHelper.init(getContext()).putStringSync("L_N_T", dataList.get(0).timestamp);
                            }
                        }
                        // Uses the same list whose first item was just read, converted by toCards.
                        return toCards(response.data.list);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        // Replaces the failed stream with the Observable from
                        // ErrorHandler2.networkError, which then drives the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        view.hideLoadingState();
                        view.hideAnimation();
                        // The flag is true only for the "refresh" action, so the view can tell a
                        // reload from a further page.
                        view.showCards(baseCards, "refresh".equals(actionType));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoadingState();
                        // Refresh failures go to netError with an error code. Other actions only
                        // show the exception message.
                        if ("refresh".equals(actionType)) {
                            view.netError(ErrorHandler2.getErrorCode(e));
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void markRead(String uuid, String projectUuid, final int position) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        Observable<AppResponse> netObservable = service.markNoticeRead(new AppProjectNotificationCard.NoticeReadPostBean(uuid, projectUuid));
        subscriptions.add(
                netObservable.filter(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean call(AppResponse appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return true;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AppResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(AppResponse appResponse) {
                                // Reports success for the row only after the server response
                                // passes the error check.
                                view.updateReadState(position, true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showMessage(e.getMessage());
                                // Any failure reports the row as not updated, after showing the
                                // message.
                                view.updateReadState(position, false);
                            }
                        }));
    }
}
