package com.melsarix.social.home.category;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.card.HomeProjectCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Pages through a template's project list, 10 projects a page, as home project cards. Subclasses
 * hand the cards and the load errors to their view; nothing is shown once the view is destroyed.
 */
public abstract class BaseTemplateProjectsPresenter<V> extends BasePresenter {

    private static final int PAGE_SIZE = 10;

    protected V view;

    protected String template;
    private int page = 1;

    public BaseTemplateProjectsPresenter(Context context, V view) {
        super(context);
        this.view = view;
    }

    /**
     * firstPage: the cards replace the list; else they follow the cards shown.
     */
    protected abstract void showCards(List<BaseCard> cards, boolean firstPage);

    protected abstract void showLoadError(String message);

    /**
     * "refresh" loads the first page again, "loadMore" the next one; a null tag loads the whole
     * template.
     */
    protected void loadPage(String tag, String type) {
        final int nextPage = "loadMore".equals(type) ? page + 1 : 1;
        subscriptions.add(ApiClient.getDefault().getMainService().getProjectsByTemplate(template, tag, nextPage, PAGE_SIZE)
                .map(new Func1<AppResponse<List<ProjectTemplateBean>>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<List<ProjectTemplateBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<BaseCard> cards = new ArrayList<>();
                        if (response.data != null) {
                            for (ProjectTemplateBean bean : response.data) {
                                cards.add(new HomeProjectCard(bean));
                            }
                        }
                        return cards;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            showLoadError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        if (view == null) {
                            return;
                        }
                        page = nextPage;
                        showCards(cards, nextPage == 1);
                    }
                }));
    }

    public void destroy() {
        onDestroy();
        view = null;
    }
}
