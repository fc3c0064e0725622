/*
 * Loads a page of supported projects and, on refresh, the pre-publish drafts, then turns them into
 * cards for a ProjectListView. The two API calls are zipped into one DraftDetailBean; the drafts
 * request is made on every load, but its result is read only on refresh. A failed project
 * response, or on refresh a failed draft response, ends in onError. The bean becomes a card list
 * with the first draft on top, then each project card followed by a divider. nextCursor is reset
 * on refresh and moved forward on the main thread after each successful page; onDestroy
 * unsubscribes any pending load.
 */
package com.melsarix.social.service.projectlist;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.DraftInfoProjectCard;
import com.melsarix.social.bean.card.ProjectListCard;
import com.melsarix.social.bean.project.template.DraftDetailBean;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ErrorHandler2;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 项目列表，刷新时附带最新的草稿
 */
public class ProjectListPresenterImpl extends BaseService implements ProjectListPresenter {

    /**
     * Empty means either no load has happened yet or there is no further page; only a refresh may
     * load while it is empty.
     */
    private String nextCursor = "";
    private ProjectListView view;
    private SubscriptionList subscriptions;

    public ProjectListPresenterImpl(Context context, ProjectListView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadProjects(final String type, final String action, String query) {

        // Any action other than refresh is treated as paging. Example: after a page returns an
        // empty next, a paging call reports error code 0 and makes no request.
        if ("refresh".equals(action)) {
            nextCursor = "";
        } else {
            if (TextUtils.isEmpty(nextCursor)) {
                view.showProjectsError(0, action);
                return;
            }
        }
        // A null query becomes an empty string, so the template argument is never null.
        String template = "";
        if (TextUtils.isEmpty(query)) {
            template = "";
        } else {
            template = query;
        }

        QschouApiService mainService = ApiClient.getDefault().getMainService();
        // The one-slot array lets the zip function, which can only capture final locals, hand the
        // next cursor from the IO thread to the main-thread subscriber.
        final String[] pendingCursor = new String[1];

        // zipWith pairs one response from each request, so a page is built only after both have
        // answered.
        subscriptions.add(mainService.getSupportedProjects(type, nextCursor, template)
                .zipWith(mainService.getPrePublishDrafts(), new Func2<AppResponse<List<ProjectDetailBean>>, AppResponse<List<DraftInfoBean>>, DraftDetailBean>() {
                    @Override
                    public DraftDetailBean call(AppResponse<List<ProjectDetailBean>> listProjectDetailBeanAppResponse, AppResponse<List<DraftInfoBean>> listDraftInfoBeanAppResponse) {
                        DraftDetailBean draftDetailBean = new DraftDetailBean();
                        boolean projectError = false;
                        boolean draftError = false;
                        // Success needs isSuccess, no error string and non-null data; non-null
                        // data also keeps the project loop below from failing on a null list.
                        if (listProjectDetailBeanAppResponse.isSuccess() && TextUtils.isEmpty(listProjectDetailBeanAppResponse.error) && listProjectDetailBeanAppResponse.data != null) {
                            draftDetailBean.projectDetails = listProjectDetailBeanAppResponse.data;
                            projectError = false;
                            // The cursor is kept here and applied on the main thread when the
                            // result arrives.
                            pendingCursor[0] = listProjectDetailBeanAppResponse.next;
                        } else {
                            projectError = true;
                        }
                        // When paging, the draft response is ignored and draftInfos is not
                        // assigned.
                        if ("refresh".equals(action)) {
                            // 请求草稿数据
                            if (listDraftInfoBeanAppResponse.isSuccess() && TextUtils.isEmpty(listDraftInfoBeanAppResponse.error)) {
                                draftDetailBean.draftInfos = listDraftInfoBeanAppResponse.data;
                                draftError = false;
                            } else {
                                draftError = true;
                            }
                        }
                        // 项目结果失败时报错，刷新时还需看草稿结果
                        if (projectError || ("refresh".equals(action) && draftError)) {
                            // The exception carries the project response's error string even when
                            // only the draft side failed.
                            throw new ErrorCodeException(listProjectDetailBeanAppResponse.error);
                        }
                        return draftDetailBean;
                    }
                }).map(new Func1<DraftDetailBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(DraftDetailBean draftDetailBean) {
                        List<BaseCard> list = new ArrayList<>();
                        // Only the first draft becomes a card, followed by the same divider card
                        // used between projects.
                        if (draftDetailBean.draftInfos != null && draftDetailBean.draftInfos.size() > 0) {
                            list.add(new DraftInfoProjectCard(draftDetailBean.draftInfos.get(0)));
                            list.add(new DividerCard(1, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15),
                                    getContext().getResources().getColor(R.color.common_big_divider)));
                        }
                        // Example: three projects with none skipped give six cards; with a draft
                        // in front, eight.
                        for (ProjectDetailBean detailBean : draftDetailBean.projectDetails) {
                            // A project whose preReviewStatus is "3" and whose abVersion is "b" in
                            // any letter case is left out together with its divider.
                            if ("3".equals(detailBean.preReviewStatus)
                                    && "b".equals(detailBean.abVersion.toLowerCase())
                                    ) {
                                continue;
                            }
                            // The list type passed to loadProjects is handed on to each card.
                            list.add(new ProjectListCard(type, detailBean));
                            list.add(new DividerCard(1, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15),
                                    getContext().getResources().getColor(R.color.common_big_divider)));
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The cursor is left unchanged, so a failed page can be requested again
                        // with the same cursor.
                        if (view != null) {
                            view.showProjectsError(ErrorHandler2.getErrorCode(e), action);
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> response) {
                        // The cursor moves only here, after the whole chain has succeeded, and
                        // before showProjects, so a load started from that callback already sees
                        // the new cursor.
                        nextCursor = pendingCursor[0];
                        if (view != null) {
                            view.showProjects(response, action);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // After this, loadProjects still adds requests, but the unsubscribed list cancels them at
        // once.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
