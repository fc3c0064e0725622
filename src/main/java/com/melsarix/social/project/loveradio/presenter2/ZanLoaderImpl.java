/*
 * Sends a like request for a uuid and reports to a LoveRadioZanCallback on the main thread. The
 * list position is not sent to the server; the subscriber holds it and passes it back with the
 * result so the caller can update that row. The server's error field becomes an ErrorCodeException
 * and goes through ErrorHandler2 like a network failure.
 */
package com.melsarix.social.project.loveradio.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.loveradio.bean.LoveRadioZanBean;
import com.melsarix.social.project.loveradio.callback.LoveRadioZanCallback;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.functions.Func1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZanLoaderImpl extends BaseService implements ZanLoader {
    private LoveRadioZanCallback callback;

    public ZanLoaderImpl(Context context, LoveRadioZanCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void zan(final int position, String uuid) {
        // The request is added to the inherited subscription and runs on an io thread.
        subscription.add(ApiClient.getDefault().getMainService().likeLoveRadio(uuid)
                .map(new Func1<AppResponse<LoveRadioZanBean>, LoveRadioZanBean>() {
                    @Override
                    public LoveRadioZanBean call(AppResponse<LoveRadioZanBean> bean) {
                        if (!TextUtils.isEmpty(bean.error)) {
                            throw new ErrorCodeException(bean.error);
                        }
                        return bean.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioZanBean>>() {
                    @Override
                    public Observable<? extends LoveRadioZanBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<LoveRadioZanBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Every failure reports the same fixed message string, and the error code
                        // is never read.
                        callback.onZanError("点赞失败");
                    }

                    @Override
                    public void onNext(LoveRadioZanBean bean) {
                        // getIsSelect picks the toast, true for the liked message and false for
                        // the unliked one, and the toast is shown before the callback runs.
                        if (bean.getIsSelect()) {
                            ToastUtils.showCenteredShort("已赞");
                        } else {
                            ToastUtils.showCenteredShort("取消赞");
                        }
                        callback.onZan(position, bean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
