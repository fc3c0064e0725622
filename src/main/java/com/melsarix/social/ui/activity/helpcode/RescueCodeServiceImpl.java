/*
 * Fetches one page of rescue-code cards from the API and keeps the server's next-page token
 * between calls. A refresh resets the token, and an error field in the response becomes an
 * exception. Failures go to a shared network-error handler, the request runs on the IO scheduler
 * and results arrive on the main thread.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RescueCodeServiceImpl extends BaseService implements RescueCodeService {

    /**
     * Holds the page token sent with the request. For example, a refresh sends "", a reply whose
     * next is "p2" stores "p2", and a later non-refresh call sends "p2".
     */
    private String nextPage;

    public RescueCodeServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void loadCards(Subscriber<List<RescueCodeCard>> subscriber, String actionType) {
        if (actionType.equals("refresh")) {
            nextPage = "";
        }

        // The subscription is added to the inherited container, so it lives alongside the
        // service's other requests.
        subscription.add(ApiClient.getDefault().getMainService().getVolunteerCoupons(nextPage)
                .map(new Func1<AppResponse<List<RescueCodeCard>>, List<RescueCodeCard>>() {
                    @Override
                    public List<RescueCodeCard> call(AppResponse<List<RescueCodeCard>> response) {
                        // A non-empty error aborts the stream before the token is advanced, and
                        // the next operator routes that exception to the network-error handler.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        nextPage = response.next;
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<RescueCodeCard>>>() {
                    @Override
                    public Observable<? extends List<RescueCodeCard>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        );
    }

    @Override
    public PointF getAnchor() {
        return null;
    }
}
