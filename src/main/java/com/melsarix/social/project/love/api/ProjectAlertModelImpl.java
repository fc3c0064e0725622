/*
 * Fetches the publish alert and unwraps it into a ProjectAlertBean, throwing ErrorCodeException
 * when the response carries error text. Throwables are routed through
 * ErrorHelper.toErrorObservable. The chain is returned without subscribing, so this class keeps no
 * subscription of its own for it.
 */
package com.melsarix.social.project.love.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import rx.f_2;
import rx.android.b.a_2;
import rx.b.e_2;
import rx.schedulers.Schedulers;

public class ProjectAlertModelImpl extends BaseComponent implements ProjectAlertModel {
    /**
     * Protected copy of the constructor's context, which is also passed to the superclass
     * constructor.
     */
    protected Context context;

    public ProjectAlertModelImpl(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public f_2<ProjectAlertBean> loadProjectAlert() {
        f_2 ob = ApiManager.getInstance().getApiService().getPublishAlert()
                .c(new e_2<AppResponse<ProjectAlertBean>, ProjectAlertBean>() {
                    @Override
                    public ProjectAlertBean a(AppResponse<ProjectAlertBean> response) {
                        // Only a non-empty error aborts; TextUtils.isEmpty treats null as empty,
                        // so a null error lets data through.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })

                .d(new e_2<Throwable, f_2<? extends ProjectAlertBean>>() {
                    @Override
                    public f_2<? extends ProjectAlertBean> a(Throwable throwable) {
                        return ErrorHelper.toErrorObservable(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(a_2.a());
        return ob;
    }
}
