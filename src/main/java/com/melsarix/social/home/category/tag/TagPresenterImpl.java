package com.melsarix.social.home.category.tag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The first tab shows the whole template under the page title; the tags that the server lists for
 * the template of that name follow as tabs of their own. Without the tag list the page keeps the
 * first tab.
 */
public class TagPresenterImpl extends BasePresenter implements TagPresenter {

    private TagView view;

    private String template;
    private String title;

    public TagPresenterImpl(Context context, TagView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void init(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        template = arguments.getString("template");
        title = arguments.getString("title");
    }

    @Override
    public void loadTabs() {
        subscriptions.add(ApiClient.getDefault().getMainService().getProjectTags()
                .map(new Func1<AppResponse<List<ProjectTagBean>>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<List<ProjectTagBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<BaseCard> cards = firstTab();
                        if (response.data != null) {
                            for (ProjectTagBean bean : response.data) {
                                if (bean.tags == null || TextUtils.isEmpty(title) || !title.equals(bean.templateName)) {
                                    continue;
                                }
                                for (TagBean tag : bean.tags) {
                                    cards.add(new TagCard(tag.id, tag.name));
                                }
                            }
                        }
                        return cards;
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
                            view.onCardsLoaded(firstTab());
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        if (view != null) {
                            view.onCardsLoaded(cards);
                        }
                    }
                }));
    }

    private List<BaseCard> firstTab() {
        List<BaseCard> cards = new ArrayList<>();
        cards.add(new TagCard(0, title));
        return cards;
    }

    @Override
    public String getTemplate() {
        return template;
    }

    @Override
    public void destroy() {
        onDestroy();
        view = null;
    }
}
