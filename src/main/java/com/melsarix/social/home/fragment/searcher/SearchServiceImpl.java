/*
 * Fetches search results from the main API and turns them into display cards. A response carrying
 * an error string becomes an ErrorCodeException. Any error in the chain is replaced by the stream
 * that ErrorHandler2.networkError returns. The project list is then mapped to cards with a divider
 * card between neighbours.
 */
package com.melsarix.social.home.fragment.searcher;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.bean.HomeProjectBean;
import com.melsarix.social.home.card.HomeDivider10DpCard;
import com.melsarix.social.home.card.HomeProjectCard;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 用于搜索卡片内容的数据服务
 */
public class SearchServiceImpl extends BaseService implements SearchService {

    public SearchServiceImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<List<BaseCard>> searchProjects(String query) {
        // The chain below is subscribed on the IO scheduler and observed on the Android main
        // thread, so subscribers can update views directly in onNext and onError.
        return ApiClient.getDefault().getMainService()
                .searchCommonweal(query)
                .map(new Func1<AppResponse<List<HomeProjectBean>>, List<HomeProjectBean>>() {
                    @Override
                    public List<HomeProjectBean> call(AppResponse<List<HomeProjectBean>> listAppResponse) {
                        // A non-empty error field is thrown as an exception even when data is
                        // present, so it passes through the error handler below.
                        if (!TextUtils.isEmpty(listAppResponse.error)) {
                            throw new ErrorCodeException(listAppResponse.error);
                        }
                        return listAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<HomeProjectBean>>>() {
                    @Override
                    public Observable<? extends List<HomeProjectBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .map(new Func1<List<HomeProjectBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(List<HomeProjectBean> projectBeans) {
                        List<BaseCard> cards = new ArrayList<>();
                        // Example: three projects give five cards (project, divider, project,
                        // divider, project), and one project gives a single card with no divider.
                        for (HomeProjectBean bean : projectBeans) {
                            //第一个Item不插入分割线
                            if (projectBeans.indexOf(bean) != 0) {
                                cards.add(new HomeDivider10DpCard());
                            }
                            cards.add(new HomeProjectCard(bean));
                        }
                        return cards;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
