package com.melsarix.social.home.category.tag.fragment;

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
 * Pages through the template's project list, 10 projects a page; category 0 is the whole
 * template, any other category is sent as the tag.
 */
public class HomeTagPresenterImpl extends BasePresenter implements HomeTagPresenter {

    private static final int PAGE_SIZE = 10;

    private HomeTagView view;

    private String template;
    private int categoryId;
    private int page = 1;

    public HomeTagPresenterImpl(Context context, HomeTagView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void init(String template, int categoryId) {
        this.template = template;
        this.categoryId = categoryId;
    }

    @Override
    public void loadCards(final String type) {
        final int nextPage = "loadMore".equals(type) ? page + 1 : 1;
        String tag = categoryId == 0 ? null : String.valueOf(categoryId);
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
                            view.onLoadError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        if (view == null) {
                            return;
                        }
                        page = nextPage;
                        if (nextPage == 1) {
                            view.showCards(cards);
                        } else {
                            view.appendCards(cards);
                        }
                    }
                }));
    }

    @Override
    public void destroy() {
        onDestroy();
        view = null;
    }
}
