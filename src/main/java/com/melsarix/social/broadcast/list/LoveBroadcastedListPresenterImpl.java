/*
 * Loads pages of love broadcasts from the API service and passes them to the list view as cards,
 * keeping the next-page cursor between calls. A refresh resets the cursor to empty; any other
 * request uses the stored cursor and stops at once if the cursor is empty. Each response goes
 * through a check that turns a non-empty error into an exception, and any failure is handed to
 * ErrorHandler2.networkError. The request runs on the io scheduler and reports back on the main
 * thread.
 */
package com.melsarix.social.broadcast.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsarix.social.bean.card.LoveBroadcastedCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.List;

import rx.schedulers.Schedulers;

public class LoveBroadcastedListPresenterImpl extends BasePresenter implements LoveBroadcastedListPresenter {
    private LoveBroadcastedListView view;
    /**
     * Cursor sent with the next request. When empty it means the first page for a refresh, or no
     * more pages for a load-more. It changes only when a response's next value is not "0".
     */
    private String nextPage;

    public LoveBroadcastedListPresenterImpl(Context context, LoveBroadcastedListView view) {
        super(context);
        this.view = view;
        this.nextPage = "";
    }

    @Override
    public void loadList(final String what) {
        if ("refresh".equals(what)) {
            nextPage = "";
        } else {
            // Without a cursor there is nothing more to fetch, so the spinner is stopped and no
            // request is made; this also covers a load-more before any refresh has succeeded.
            if (TextUtils.isEmpty(nextPage)) {
                view.stopRefreshing();
                return;
            }
        }
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getLoveBroadcastList(nextPage)
                .map(new Func1<AppResponse<List<LoveBroadcastedListBean>>, AppResponse<List<LoveBroadcastedListBean>>>() {
                    // A response with a non-empty error string is thrown as ErrorCodeException, so
                    // it goes to onErrorResumeNext and never reaches onNext as data.
                    public AppResponse<List<LoveBroadcastedListBean>> checkResponse(AppResponse<List<LoveBroadcastedListBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        } else {
                            return response;
                        }
                    }
                    @Override
                    public AppResponse<List<LoveBroadcastedListBean>> call(AppResponse<List<LoveBroadcastedListBean>> response) {
                        return checkResponse(response);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AppResponse<List<LoveBroadcastedListBean>>>>() {
                    @Override
                    public Observable<? extends AppResponse<List<LoveBroadcastedListBean>>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse<List<LoveBroadcastedListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner and animation stop, the list keeps its cards and
                        // the cursor is unchanged, so a later load-more asks for the same page
                        // again; a toast appears only when the message is non-empty.
                        view.stopRefreshing();
                        view.hideAnimation();
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(AppResponse<List<LoveBroadcastedListBean>> response) {
                        // The loading animation is hidden on success and on failure.
                        view.stopRefreshing();
                        view.hideAnimation();
                        // Only a refresh clears the existing cards; a load-more appends after
                        // them.
                        if ("refresh".equals(what)) {
                            view.clear();
                        }

                        // Turns each bean into one LoveBroadcastedCard, in response order; this
                        // requires response.data to be non-null.
                        for (int i=0; i<response.data.size(); i++) {
                            view.addCard(new LoveBroadcastedCard(response.data.get(i)));
                        }
                        // A next value of "0" means there is no further page, so load-more is
                        // turned off and the old cursor stays as it was. Example: next "20"
                        // enables load-more and the following loadMore sends "20"; next "0" then
                        // disables it.
                        if (!"0".equals(response.next)) {
                            view.setLoadMoreEnabled(true);
                            nextPage = response.next;
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }
                }));
    }

}
