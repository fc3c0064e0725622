package com.melsarix.social.service.projectkeyword;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.keywords.ProjectKeywordGetBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import j.Observable;
import j.l;
import j.o.Func1;
import j.p.e.j_2;

import rx.android.b.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches a project share keyword and delivers its content text to the callback.
 */
public class ProjectKeywordPresenter extends BaseService implements ProjectKeywordView {

    private ProjectKeywordCallback view;

    private j_2 subscription6;

    public ProjectKeywordPresenter(Context context, ProjectKeywordCallback view) {
        super(context);
        this.view = view;
        subscription6 = new j_2();
    }

    @Override
    public void loadKeyword(String keywordType, String keywordId) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        // the keyword type is always requested as "project"
        subscription6.a(service.getShareKeywordByType("project", keywordId)
                .c(new Func1<AppResponse<ProjectKeywordGetBean>, ProjectKeywordGetBean>() {
                    @Override
                    public ProjectKeywordGetBean b(AppResponse<ProjectKeywordGetBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .d(new Func1<Throwable, Observable<? extends ProjectKeywordGetBean>>() {
                    @Override
                    public Observable<? extends ProjectKeywordGetBean> b(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取项目分享口令失败");
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(AndroidSchedulers.b())
                .a(new l<ProjectKeywordGetBean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showKeywordError(throwable.getMessage());
                    }

                    @Override
                    public void a(ProjectKeywordGetBean projectKeywordGetBean) {
                        // Only the content field is passed on, so the callback never sees the rest
                        // of the bean.
                        view.showKeyword(projectKeywordGetBean.content);
                    }
                }));
    }

    /**
     * Requests are cancelled before the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        if (subscription6 != null && !subscription6.b()) {
            subscription6.c();
        }
        super.onDestroy();
    }
}
