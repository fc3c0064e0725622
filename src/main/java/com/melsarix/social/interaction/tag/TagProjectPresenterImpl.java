/*
 * Drives the screen listing projects under one tag: it fetches paged project templates for tagId
 * together with the template service's tag ids, fetches banners, and opens another tag's screen on
 * request. Template and banner requests are RxJava chains that run on an io thread, turn a
 * non-empty AppResponse error into an ErrorCodeException and deliver on the main thread. Their
 * subscriptions share one list that onDestroy cancels. page and tagId are read when each template
 * request is built, so setTagId should come before the first loadTemplates.
 */
package com.melsarix.social.interaction.tag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.tag.TagService;
import com.melsarix.social.service.tag.TagServiceImpl;
import com.melsarix.social.ui.activity.tag.TagProjectActivity;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.functions.Func1;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagProjectPresenterImpl extends BasePresenter implements TagProjectPresenter {

    /**
     * Next page to request, from 1; a refresh resets it and only a successful load advances it.
     */
    protected int page;
    /**
     * Tag whose projects are loaded; 0 until setTagId runs, and compared in openTagProject to
     * avoid reopening the same tag.
     */
    protected int tagId;
    /**
     * Collects template and banner subscriptions for onDestroy to cancel together.
     */
    private SubscriptionList subscriptions;
    private TagProjectView view;
    private TagService templateService;

    public TagProjectPresenterImpl(Context context, TagProjectView view) {
        super(context);
        this.view = view;
        page = 1;
        subscriptions = new SubscriptionList();
        templateService = new TagServiceImpl(context);
    }

    /**
     * Builds the banner request for the "app" placement; the view is updated only once loadBanners
     * attaches a subscriber.
     */
    private Observable<List<BannerBean>> loadBannerObservable() {
        return ApiClient.getDefault().getMainService().getBanners("app")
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
    public void loadTemplates(final String type) {
        view.showAnimation();
        // A refresh goes back to page 1; otherwise loading continues from the stored page. For
        // example, a refresh fetches page 1 and leaves page at 2 for the next load.
        if ("refresh".equals(type)) {
            page = 1;
        }
        subscriptions.add(loadTemplateObservable().subscribe(new Subscriber<List<ProjectTemplateBean>>() {
            @Override
            public void onError(Throwable e) {
                // The page stays put on error, so a retry requests the same page.
                view.netError(ErrorHandler2.getErrorCode(e));
                view.showLoadState(type);
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(List<ProjectTemplateBean> projectTemplateBeen) {
                view.hideAnimation();
                page++;
                view.showLoadState(type);
                view.showTemplates(projectTemplateBeen, type);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void loadBanners() {
        // Banner errors are only logged, leaving the view unchanged.
        subscriptions.add(loadBannerObservable().subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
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
    public void onDestroy() {
        // Stops the tag service, cancels running requests, then unregisters from the EventBus.
        templateService.onDestroy();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setTagId(int tagId) {
        // Takes effect for the next template request and for the check in openTagProject.
        this.tagId = tagId;
    }

    protected Observable<List<ProjectTemplateBean>> loadTemplateObservable() {
        // Asks for 10 items of the current page for tagId; both values are captured when this
        // method is called.
        return ApiClient.getDefault().getMainService().getTagProjects(tagId, templateService.getTagIds(), page, 10)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<ProjectTemplateBean>>() {
                    @Override
                    public List<ProjectTemplateBean> call(AppResponse<List<ProjectTemplateBean>> listAppResponse) {
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        List<ProjectTemplateBean> projectTemplateBeen = listAppResponse.data;
                        // For example, an 11-item reply leaves here with 10.
                        if (projectTemplateBeen.size() > 10) { // drop the element after the first ten
                            projectTemplateBeen.remove(10);
                        }
                        return projectTemplateBeen;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void openTagProject(TagBean tagBean) {
        // A null tag or the tag already shown does nothing; any other tag opens a new
        // TagProjectActivity with the tag as a serializable extra.
        if (tagBean != null && tagBean.id != tagId) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tag_bean", tagBean);
            PageRouter.startActivityWithExtras(context, TagProjectActivity.class, bundle);
        }
    }
}
