/*
 * Fetches one page of rescue code cards from the API and keeps the cursor for the next page.
 * nextPage is reset on refresh, sent with each request and overwritten with the response's next
 * value. As a result, successive non-refresh loads move forward through the pages. Results and
 * failures reach the given subscriber.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.ui.activity.helpcode.RescueCodeContract.RescueCodeModel;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class RescueCodeModelImpl extends BaseComponent implements RescueCodeModel {

    /**
     * Page token from the last successful response; it is null until the first load unless a
     * refresh has set it to empty.
     */
    private String nextPage;

    public RescueCodeModelImpl(Context context) {
        super(context);
    }

    @Override
    public PointF getPosition() {
        return null;
    }

    @Override
    public void loadCards(Subscriber<List<RescueCodeCard>> subscriber, String loadType) {
        // A refresh sends an empty token so the server starts from the first page.
        if (loadType.equals("refresh")) {
            nextPage = "";
        }
        // The request is registered with the inherited subscriptions collection. The chain is
        // given the io scheduler and the Android main-thread scheduler so that the presenter's
        // view callbacks arrive on the main thread.
        subscriptions.add(ApiManager.getInstance().getApiService().getVolunteerCoupons(nextPage)
                .map(new Func1<AppResponse<List<RescueCodeCard>>, List<RescueCodeCard>>() {
                    @Override
                    public List<RescueCodeCard> call(AppResponse<List<RescueCodeCard>> listAppResponse) {
                        // A non-empty error field is thrown as an ErrorCodeException. This skips
                        // the nextPage update and routes the failure to
                        // ErrorHandler2.networkError below.
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        nextPage = listAppResponse.next;
                        return listAppResponse.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<RescueCodeCard>>>() {
                    @Override
                    public Observable<? extends List<RescueCodeCard>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

}
