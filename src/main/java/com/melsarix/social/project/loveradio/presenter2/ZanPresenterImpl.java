/*
 * Toggles a like on one item and reports the result to the like callback. The caller's list
 * position is carried through the async request unchanged, so the callback can update the right
 * row. A response with an error field is treated as a failure, like a network error. On success a
 * toast shows whether the item is now liked or unliked, and the callback gets the position and the
 * returned bean.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.loveradio.callback.LoveRadioZanCallback;
import com.melsarix.social.project.loveradio.bean.LoveRadioZanBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZanPresenterImpl extends BaseComponent implements ZanPresenter {
    /**
     * Receives onZanSuccess with the position and bean, or onZanFail with a fixed message.
     */
    private LoveRadioZanCallback view;

    public ZanPresenterImpl(Context context, LoveRadioZanCallback view) {
        super(context);
        this.view = view;
    }

    @Override
    public void praise(final int position, String id) {
        subscriptions.add(ApiManager.getInstance().getApiService().likeLoveRadio(id)
                .map(new Func1<AppResponse<LoveRadioZanBean>, LoveRadioZanBean>() {
                    @Override
                    public LoveRadioZanBean call(AppResponse<LoveRadioZanBean> response) {

                        // A non-empty error field is raised as an ErrorCodeException, which routes
                        // it to onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioZanBean>>() {
                    @Override
                    public Observable<? extends LoveRadioZanBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Object o) {
                                deliver((LoveRadioZanBean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Every failure gets the same fixed message; the status code from
                                // ErrorHandler2 is not used here.
                                view.onZanError("点赞失败");

                            }

                            public void deliver(LoveRadioZanBean bean) {
                                // The toast follows the server's returned state, not the state
                                // before the tap. Example: getIsSelect() true shows the "liked"
                                // toast, and false shows the "unliked" one.
                                if (bean.getIsSelect()) {
                                    ToastUtil.showShort("已赞");
                                } else {
                                    ToastUtil.showShort("取消赞");
                                }

                                view.onZan(position, bean);
                            }
                        }));
    }
}
