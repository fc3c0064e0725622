package com.melsarix.social.interaction.project.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.ApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import j.f_2;
import j.l;
import j.o.n;
import j.p.e.j_2;

import rx.schedulers.Schedulers;

/**
 * Runs the video check request and hands the Boolean result to the caller's subscriber.
 */
public class VideoCheckServiceImpl extends BaseService implements VideoCheckService {

    private j_2 subscriptions16 = new j_2();

    public VideoCheckServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void checkVideo(String type, String uuid, l<Boolean> subscriber) {
        VideoCheckBean object = new VideoCheckBean(type, uuid);
        ApiService service = ApiClient.getDefault().getMainService();
        // The subscription is added to subscriptions16. The request runs on the io scheduler, and
        // results are delivered on the scheduler given last.
        subscriptions16.a(service.checkVideo(object)
                .c(new n<AppResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean b(AppResponse<Boolean> response) {
                        // A non-empty error field turns a received response into an
                        // ErrorCodeException, so the subscriber gets onError instead of a value.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .d(new n<Throwable, f_2<Boolean>>() {
                    @Override
                    public f_2<Boolean> b(Throwable throwable) {
                        // Every failure, including the ErrorCodeException above, goes to
                        // ErrorHandler2.networkError, and the stream it returns replaces the
                        // failed one.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(rx.android.b.a_2.b())
                .a(subscriber));
    }
}
