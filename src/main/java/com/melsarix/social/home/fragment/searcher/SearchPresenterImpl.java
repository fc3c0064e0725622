/*
 * Runs a keyword search for the search view. A blank query is rejected with a toast; otherwise the
 * view shows loading, and the presenter subscribes to the service's card stream and hands the
 * result to the view's empty or results state. The subscription is added to the subscriptions held
 * by the base presenter.
 */
package com.melsarix.social.home.fragment.searcher;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ToastUtils;

import rx.Subscriber;

import java.util.List;

/**
 * 用于搜索卡片内容的presenter
 */
public class SearchPresenterImpl extends BasePresenter implements SearchPresenter {

    SearchView view;
    SearchService searchService;

    public SearchPresenterImpl(Context context, SearchView view) {
        super(context);
        this.view = view;
        this.searchService = new SearchServiceImpl(context);
    }

    @Override
    public void search(String query) {
        // A null or empty query stops here with a toast, before any loading indicator is shown or
        // request made.
        if (TextUtils.isEmpty(query)) {
            ToastUtils.showCenteredShort("请先输入搜索关键字");
            return;
        }

        view.showLoading(true);

        subscriptions.add(searchService.searchProjects(query)
                        .subscribe(new Subscriber<List<BaseCard>>() {
                            // On failure the loading state is cleared first, then the error's
                            // message is shown as a toast.
                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                                ToastUtils.showCenteredShort(e.getMessage());
                            }

                            @Override
                            public void onNext(List<BaseCard> baseCards) {
                                view.hideLoading();
                                // An empty list switches the view to its empty state instead of
                                // showing an empty result list.
                                if (baseCards.isEmpty()) {
                                    view.showEmpty();
                                } else {
                                    view.showResults(baseCards);
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        })
        );
    }
}
