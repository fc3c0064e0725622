package com.melsarix.social.service.projectprove;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.prove.ProjectProveListBean;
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
 * Pages through a project's proof list and deletes proofs; nextPage holds the cursor from the last
 * response.
 */
public class ProjectProvePresenter extends BaseService implements ProjectProveView {

    private ProjectProveCallback view;

    private j_2 subscription9;

    private String nextPage;
    private String projectId;

    public ProjectProvePresenter(Context context, ProjectProveCallback view) {
        super(context);
        this.view = view;
        subscription9 = new j_2();
    }

    /**
     * Built fresh each call so it reads the current projectId and nextPage.
     */
    private Observable<AppResponse<ProjectProveListBean>> createProveListRequest() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        Observable<AppResponse<ProjectProveListBean>> observable = service.getProjectProveList(projectId, nextPage)
                .c(new Func1<AppResponse<ProjectProveListBean>, AppResponse<ProjectProveListBean>>() {
                    @Override
                    public AppResponse<ProjectProveListBean> b(AppResponse<ProjectProveListBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // The whole response is kept, not just data, because its next field is the
                        // paging cursor.
                        return response;
                    }
                })
                .d(new Func1<Throwable, Observable<AppResponse<ProjectProveListBean>>>() {
                    @Override
                    public Observable<AppResponse<ProjectProveListBean>> b(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(AndroidSchedulers.b());
        return observable;
    }

    @Override
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void deleteProve(String projectId, String proveId, String action) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscription9.a(service
                .deleteProve(projectId, proveId, action)
                .c(new Func1<AppResponse, Boolean>() {
                    @Override
                    public Boolean b(AppResponse appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return true;
                    }
                })
                .d(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> b(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "删除失败，请重试");
                    }
                })
                .b(Schedulers.io())
                .c(Schedulers.io())
                .a(AndroidSchedulers.b())
                .a(new l<Boolean>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showDeleteError(throwable.getMessage());
                    }

                    @Override
                    public void a(Boolean aBoolean) {
                        view.showDeleteSuccess();
                    }
                }));
    }

    /**
     * "refresh" clears the cursor to load page one; any other type continues from nextPage.
     */
    @Override
    public void loadProveList(String type) {
        // A null type throws here, since equals is called on it.
        if (type.equals("refresh")) {
            nextPage = "";
        } else {
            // no further page to load
            if (TextUtils.isEmpty(nextPage)) {
                // Reported with an empty message so the caller can tell it apart from a request
                // failure.
                view.showProveListError("", type);
                return;
            }
        }
        subscription9.a(createProveListRequest().a(new l<AppResponse<ProjectProveListBean>>() {
            @Override
            public void a() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.showProveListError(throwable.getMessage(), type);
            }

            @Override
            public void a(AppResponse<ProjectProveListBean> projectProveListBeanAppResponse) {
                // An empty or null next ends paging: the next non-refresh call returns early.
                nextPage = projectProveListBeanAppResponse.next;
                view.showProveList(projectProveListBeanAppResponse.data, type);
            }
        }));
    }

    /**
     * Unlike some presenters here, this does not call super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (subscription9 != null && !subscription9.b()) {
            subscription9.c();
        }
    }
}
