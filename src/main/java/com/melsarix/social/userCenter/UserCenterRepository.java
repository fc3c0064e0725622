/*
 * Pairs the user-center response with the personalization response, merges them and builds a card
 * list for UserCenterView. The combiner fails the load on a bad user-center response but tolerates
 * a bad personalization response. The merged bean becomes an info card, a divider, one row per
 * linear menu entry, a square grid and a bottom card. Loading runs only when needLogin() returns
 * false, and the resulting user id is exposed through getUserId. The request is held in
 * subscription, which release unsubscribes.
 */
package com.melsarix.social.userCenter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.DividerCard;
import com.melsarix.social.bean.card.GridCard;
import com.melsarix.social.bean.card.UserBottomCard;
import com.melsarix.social.bean.card.UserCenterItemCard;
import com.melsarix.social.bean.card.UserInfoCard;
import com.melsarix.social.bean.card.UserPersonalizationCard;
import com.melsarix.social.bean.card.UserSquareCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.router.Router;
import com.melsarix.social.userCenter.bean.ProjectCardBean;
import com.melsarix.social.userCenter.bean.UserCenterAggregationBean;
import com.melsarix.social.userCenter.bean.UserCenterBean;
import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;
import com.melsarix.social.util.ErrorHandler2;

import com.melsarix.social.util.DisplayUtils;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UserCenterRepository extends BaseInteraction implements UserCenterSource {

    private UserCenterView view;
    /**
     * Set while building cards from the last successful load; null before that.
     */
    private String userId;
    /**
     * Holds the load request so release can unsubscribe it.
     */
    private SubscriptionList subscription;

    public UserCenterRepository(Context context, UserCenterView view) {
        super(context);
        this.view = view;
        this.subscription = new SubscriptionList();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void load() {
        // When needLogin() returns true, nothing is requested and the view is not touched.
        if (!needLogin()) {
            loadUserCenter();
        }
    }

    private void loadUserCenter() {
        // API levels 21 and 22 get setButtonsEnabled(true, true); other levels get
        // setEditable(true).
        if ((Build.VERSION.SDK_INT >= 21) && (Build.VERSION.SDK_INT < 23)) {
            view.setButtonsEnabled(true, true);
        } else {
            view.setEditable(true);
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Observable<AppResponse<UserCenterBean>> userCenter = apiService.getUserCenter();
        final Observable<AppResponse<UserCenterPersonalizationBean>> personalization = apiService.getUserCenterPersonalization();
        subscription.add(userCenter.zipWith(personalization, new Func2<AppResponse<UserCenterBean>, AppResponse<UserCenterPersonalizationBean>, UserCenterAggregationBean>() {
            @Override
            public UserCenterAggregationBean call(AppResponse<UserCenterBean> centerResult, AppResponse<UserCenterPersonalizationBean> personalizationResult) {
                UserCenterAggregationBean aggregationResult = new UserCenterAggregationBean();
                // A non-zero code or missing data on the user-center response fails the whole load
                // with an ErrorCodeException. The personalization response is checked separately,
                // and a bad one only leaves personalizationBean null.
                if (centerResult.code != 0 || centerResult.data == null) {
                    throw new ErrorCodeException(centerResult.error);
                }
                aggregationResult.userCenterBean = centerResult.data;
                if (personalizationResult.code != 0 || personalizationResult.data == null) {
                    return aggregationResult;
                }
                aggregationResult.personalizationBean = personalizationResult.data;
                return aggregationResult;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<UserCenterAggregationBean>>() {
            @Override
            public Observable<UserCenterAggregationBean> call(Throwable throwable) {
                // Errors from the combined request go through ErrorHelper.toErrorObservable before
                // the subscriber sees them.
                return ErrorHandler2.networkError(throwable);
            }
        }).map(new Func1<UserCenterAggregationBean, List<BaseCard>>() {
            @Override
            public List<BaseCard> call(UserCenterAggregationBean aggregationResult) {
                List<BaseCard> cards = new ArrayList<>();
                // The combiner always sets userCenterBean before returning, so every successful
                // load takes this branch.
                if (aggregationResult.userCenterBean != null) {
                    UserBean infoBean = aggregationResult.userCenterBean.baseUser;
                    cards.add(new UserInfoCard(infoBean, Router.RouterUris.accountEditorUri.toString()));

                    cards.add(new DividerCard(1, DisplayUtils.dp2px(13), DisplayUtils.dp2px(13),
                            context.getResources().getColor(R.color.common_white_line), R.drawable.common_green_shade_shape));

                    userId = infoBean.userId;

                    // Each linear entry becomes a UserCenterItemCard. The exception is the entry
                    // titled "发起的救助", which becomes a UserPersonalizationCard when personalization
                    // loaded and its first card's abVersion is "B", ignoring case. Example:
                    // entries A, "发起的救助" and C, with first abVersion "b", give info, divider, A,
                    // personalization, C, grid and bottom: seven cards.
                    for (UserCenterLinearAndGridBean bean : aggregationResult.userCenterBean.menuLinear) {
                        if (bean != null
                                && !TextUtils.isEmpty(bean.title)
                                && bean.title.equals("发起的救助")
                                && aggregationResult.personalizationBean != null) {
                            ProjectCardBean project = null;
                            if (aggregationResult.personalizationBean.cardList != null && aggregationResult.personalizationBean.cardList.size() > 0) {
                                project = aggregationResult.personalizationBean.cardList.get(0);
                            }

                            if (project != null && !TextUtils.isEmpty(project.abVersion) && project.abVersion.toUpperCase().equals("B")) {
                                cards.add(new UserPersonalizationCard(userId, bean, aggregationResult.personalizationBean));
                            } else {
                                cards.add(new UserCenterItemCard(bean));
                            }
                        } else {
                            cards.add(new UserCenterItemCard(bean));
                        }
                    }

                  List<BaseCard> square = new ArrayList<>();
                    UserSquareCard squareCard;
                    for (UserCenterLinearAndGridBean itemSquare : aggregationResult.userCenterBean.menuGrid) {
                        squareCard = new UserSquareCard(itemSquare);
                        square.add(squareCard);
                    }
                    cards.add(new GridCard(square, 4));
                    cards.add(new UserBottomCard());

                    // Push alias and tags are set only after all cards are built, so an exception
                    // while building skips them.
                    ApiManager.setAliasAndTag(infoBean.nickname, infoBean.uuid);
                    ApiManager.setPushAlias(userId);
                }
                return cards;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<BaseCard>>() {
            @Override
            public void onNext(List<BaseCard> baseCards) {
                // Hides the loader before showing cards on success; onLoadFinished is called on
                // both success and error.
                view.hideLoading();
                view.showCards(baseCards);
                view.onLoadFinished();
            }
            @Override
            public void onError(Throwable e) {
                view.showError(ErrorHandler2.getErrorCode(e));
                view.onLoadFinished();
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void release() {
        // Unsubscribes only if the request is not already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
