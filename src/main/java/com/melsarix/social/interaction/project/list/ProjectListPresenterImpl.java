/*
 * Loads banners and a paged project list for one tag, and opens other tags in TagProjectActivity.
 * Both requests run on an io thread, turn an error field in the AppResponse into an
 * ErrorCodeException, and report to ProjectListView on the main thread. The page counter is shared
 * state: 'refresh' resets it to 1 and each successful load advances it. setTagId must run before
 * loading, because tagId feeds the request. All subscriptions go into one SubscriptionList, which
 * release() unsubscribes while also releasing the TagService.
 */
package com.melsarix.social.interaction.project.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.ui.activity.tag.TagProjectActivity;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class ProjectListPresenterImpl extends BaseInteraction implements ProjectListPresenter {
    private ProjectListView view;
    /**
     * The next page to request, starting at 1; it is protected so subclasses that build their own
     * observable can read it.
     */
    protected int page;

    /**
     * Holds every banner and project subscription so release() can cancel them together; once
     * unsubscribed, a SubscriptionList unsubscribes anything added to it later.
     */
    private SubscriptionList subscription;
    /**
     * Supplies the tag ids sent with each project request; released in release().
     */
    private TagService userService;

    /**
     * The current tag; it is 0 until setTagId runs, and openTag also uses it to skip the tag
     * already shown.
     */
    protected int tagId;

    public ProjectListPresenterImpl(Context context, ProjectListView view) {
        super(context);
        this.view = view;
        this.page = 1;
        subscription = new SubscriptionList();
        userService = new TagServiceImpl(context);
    }

    @Override
    public void loadBanners() {
        subscription.add(buildBannerObservable().subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onError(Throwable e) {
                // Banner failures are only logged, and the screen is not told.
                DebugLog.logDebug(e.getMessage());
            }

            @Override
            public void onNext(List<BannerBean> bannerBeen) {
                view.showBanners(bannerBeen);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void setTagId(int id) {
        this.tagId = id;
    }

    @Override
    public void loadProjects(final String type) {
        view.hideKeyboard();
        // The reset must come before buildProjectObservable, because page is read when the request
        // is built, not when it runs; any other type continues from the current page.
        if ("refresh".equals(type)) {
            this.page = 1;
        }
        subscription.add(buildProjectObservable().subscribe(new Subscriber<List<ProjectTemplateBean>>() {
            @Override
            public void onError(Throwable e) {
                view.showError(ErrorHandler2.getErrorMessage(e));
                view.showError(type);
                DebugLog.logDebug(e.getMessage());
            }

            @Override
            public void onNext(List<ProjectTemplateBean> projectBeen) {
                view.hideLoading();
                // The counter advances only after a successful response, so a failed page is asked
                // for again on the next call; e.g. once page 1 loads, the next request asks for
                // page 2.
                page++;
                view.showError(type);
                view.showProjects(projectBeen, type);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Asks for 10 items of the current page for tagId, together with the TagService's tag ids;
     * page is read here, at build time.
     */
    protected Observable<List<ProjectTemplateBean>> buildProjectObservable() {
        return ApiManager.getInstance().getApiService().listTagProjects(tagId, userService.getTagIds(), page, 10)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<ProjectTemplateBean>>() {
                    @Override
                    public List<ProjectTemplateBean> call(AppResponse<List<ProjectTemplateBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        // A null data list throws on size() and reaches onError; with 11 items,
                        // removing index 10 keeps the first 10.
                        List<ProjectTemplateBean> data = listAppResponse.data;
                        if (data.size() > 10) { // drop the 11th item when more than a page comes back
                            data.remove(10);
                        }
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<BannerBean>> buildBannerObservable() {
        return ApiManager.getInstance().getApiService().listBanners("app")
                .map(new Func1<AppResponse<List<BannerBean>>, List<BannerBean>>() {
                    @Override
                    public List<BannerBean> call(AppResponse<List<BannerBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        return listAppResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void release() {
        userService.onDestroy();
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void openTag(TagBean tagBean) {
        // Ignores null and the tag already shown, so tapping the current tag does not stack
        // another list of it; the whole TagBean is passed as a Serializable under 'tag_bean'.
        if (tagBean != null && tagBean.id != tagId) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tag_bean", tagBean);
            UriRouter.startActivity(context, TagProjectActivity.class, bundle);
        }
    }
}
