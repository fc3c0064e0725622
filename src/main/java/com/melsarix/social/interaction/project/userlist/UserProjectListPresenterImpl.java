package com.melsarix.social.interaction.project.userlist;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProjectListPresenterImpl extends BasePresenter implements UserProjectListPresenter {

    private UserProjectListView view;
    private SubscriptionList subscriptions;
    /**
     * Which of the user's lists: "favorites", "created" or "supported".
     */
    private String type;

    /**
     * Empty means no further page; reset to empty on refresh and replaced by the server's "next"
     * value after each response.
     */
    private String nextCursor;

    public UserProjectListPresenterImpl(Context context, UserProjectListView view, String type) {
        super(context);
        this.view = view;
        this.type = type;
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void loadProjects(String state, final String wayNext) {
        if ("refresh".equals(wayNext)) {
            nextCursor = "";
        } else {
            if (TextUtils.isEmpty(nextCursor)) {
                view.hideRefresh();
                return;
            }
        }
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(api
                .getUserProjects(type, state, nextCursor)
                .map(new Func1<AppResponse<List<ProjectSuperBean>>, List<ProjectSuperBean>>() {
                    @Override
                    public List<ProjectSuperBean> call(AppResponse<List<ProjectSuperBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        nextCursor = listAppResponse.next;
                        return listAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<ProjectSuperBean>>>() {
                    @Override
                    public Observable<? extends List<ProjectSuperBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取项目列表失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ProjectSuperBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.hideRefresh();
                    }

                    @Override
                    public void onNext(List<ProjectSuperBean> list) {
                        view.showProjects(list, wayNext);
                        view.hideRefresh();
                    }
                }));
    }
}
