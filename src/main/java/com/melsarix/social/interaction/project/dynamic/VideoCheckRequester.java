/*
 * Asks the server whether a project may attach a video. checkVideo builds a VideoCheckBean from
 * the type and uuid and sends it with the checkVideo API call. It turns the response into a
 * Boolean and passes that, or any failure, to the caller's observer. Each request chain is
 * collected in subscriptions.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import rx.b.e_2;
import rx.c.e.j;
import rx.f_2;
import rx.l;
import rx.schedulers.Schedulers;

/**
 * 检查项目能否使用视频
 */
public class VideoCheckRequester extends BaseComponent implements VideoCheckApi {

    /**
     * Collects each chain that checkVideo starts.
     */
    private j subscriptions;

    public VideoCheckRequester(Context context) {
        super(context);
        this.subscriptions = new j();
    }


    @Override
    public void checkVideo(String type, String uuid, l<Boolean> observer) {
        VideoCheckBean bean = new VideoCheckBean(type, uuid);
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.a(service.checkVideo(bean)
                .c(new e_2<AppResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(AppResponse<Boolean> booleanAppResponse) {
                        // A non-empty error field becomes an ErrorCodeException; otherwise data is
                        // the answer.
                        if (!TextUtils.isEmpty(booleanAppResponse.error)) {
                            throw new ErrorCodeException(booleanAppResponse.error);
                        } else {
                            return booleanAppResponse.data;
                        }
                    }
                })
                .d(new e_2<Throwable, f_2<Boolean>>() {
                    @Override
                    public f_2<Boolean> a(Throwable throwable) {
                        // Failures, including that exception, go to ErrorHelper.toErrorObservable,
                        // and the observer's error path receives what it yields.
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.a())
                .b(observer));
    }

}
