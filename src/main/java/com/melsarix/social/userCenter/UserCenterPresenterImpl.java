/*
 * Loads the user-center screen by requesting the home data and the personalization data in
 * parallel, pairing the two results and turning the pair into a card list for the view. onLoad is
 * the entry point and returns at once when needLogin reports that login is needed; otherwise
 * loadUserCenterData runs the chain on the IO thread and delivers cards or an error code on the
 * main thread. Requests are held in a SubscriptionList created in the constructor and cancelled in
 * onDestroy. userId is filled as a side effect of building the cards.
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
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.userCenter.bean.ProjectCardBean;
import com.melsarix.social.userCenter.bean.UserCenterAggregationBean;
import com.melsarix.social.userCenter.bean.UserCenterBean;
import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterPresenterImpl extends BasePresenter implements UserCenterPresenter2 {

    private UserCenterView view;
    private String userId;
    /**
     * Holds the requests started here so onDestroy can cancel them together.
     */
    private SubscriptionList subscription;
    /**
     * Set through setUserType and passed to UserPersonalizationCard; 0 until then.
     */
    private int userType;

    public UserCenterPresenterImpl(Context context, UserCenterView view) {
        super(context);
        this.view = view;
        subscription = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        // A list that is already unsubscribed is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setUserType(int type) {
        this.userType = type;
    }

    @Override
    public void onLoad() {
        // A true result from needLogin means no request is made.
        if (needLogin()) {
            return;
        }
        loadUserCenterData();
    }

    private void loadUserCenterData() {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 21 and 22 use the two-argument animation call; other levels use the one-argument
        // form.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
            view.showAnimation(true, true);
        } else {
            view.showAnimation(true);
        }
        // The sense info for user_center is uploaded at the start of each load, before the request
        // result is known.
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("user_center", "user_center", ""));
        QschouApiService api = ApiClient.getDefault().getMainService();
        // zipWith pairs the first item from each request. The home response is required, and a
        // nonzero code or null data throws; a failed personalization response is just left out of
        // the aggregate.
        subscription.add(
                api.getUserCenterHome()
                        .zipWith(api.getUserCenterPersonalization(), new Func2<AppResponse<UserCenterBean>, AppResponse<UserCenterPersonalizationBean>, UserCenterAggregationBean>() {
                            @Override
                            public UserCenterAggregationBean call(AppResponse<UserCenterBean> userCenterBeanAppResponse, AppResponse<UserCenterPersonalizationBean> userCenterPersonalizationBeanAppResponse) {
                                UserCenterAggregationBean userCenterAggregationBean = new UserCenterAggregationBean();
                                if (userCenterBeanAppResponse.code != 0 || userCenterBeanAppResponse.data == null) {
                                    throw new ErrorCodeException(userCenterBeanAppResponse.error);
                                }
                                userCenterAggregationBean.userCenterBean = userCenterBeanAppResponse.data;
                                if (userCenterPersonalizationBeanAppResponse.code == 0 && userCenterPersonalizationBeanAppResponse.data != null) {
                                    userCenterAggregationBean.personalizationBean = userCenterPersonalizationBeanAppResponse.data;
                                }
                                return userCenterAggregationBean;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<UserCenterAggregationBean>>() {
                            @Override
                            public Observable<UserCenterAggregationBean> call(Throwable throwable) {
                                // Errors from either request or from the pairing pass through
                                // ErrorHandler2.networkError, whose result decides what continues
                                // downstream.
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .map(new Func1<UserCenterAggregationBean, List<BaseCard>>() {
                            @Override
                            public List<BaseCard> call(UserCenterAggregationBean userCenterAggregationBean) {
                                List<BaseCard> cardList = new ArrayList<>();
                                // An aggregate without home data yields an empty list instead of
                                // failing.
                                if (userCenterAggregationBean.userCenterBean == null) {
                                    return cardList;
                                }
                                UserBean userBean = userCenterAggregationBean.userCenterBean.baseUser;
                                cardList.add(new UserInfoCard(userBean, ApiUrls.Pages.userInfo.toString()));
                                cardList.add(new DividerCard(
                                        1,
                                        DisplayUtils.dp2px(13),
                                        DisplayUtils.dp2px(13),
                                        context.getResources().getColor(R.color.common_white_line),
                                        R.drawable.common_green_shade_shape));
                                userId = userBean.userId;
                                String title;
                                // Both menu lists are iterated without a null check, so a null
                                // list throws here and reaches onError.
                                for (UserCenterLinearAndGridBean bean : userCenterAggregationBean.userCenterBean.menuLinear) {
                                    title = "发起的救助";
                                    // The linear item titled 发起的救助 is replaced by a
                                    // personalization card only when the first personalization
                                    // card's abVersion is B in any letter case; every other item
                                    // becomes a plain item card.
                                    if (bean != null && !TextUtils.isEmpty(bean.title) && bean.title.equals(title)) {
                                        if (userCenterAggregationBean.personalizationBean != null) {
                                            ProjectCardBean projectCardBean = null;
                                            if (userCenterAggregationBean.personalizationBean.cardList != null
                                                    && userCenterAggregationBean.personalizationBean.cardList.size() > 0) {
                                                projectCardBean = userCenterAggregationBean.personalizationBean.cardList.get(0);
                                            }
                                            if (projectCardBean != null && !TextUtils.isEmpty(projectCardBean.abVersion)
                                                    && projectCardBean.abVersion.toUpperCase().equals("B")) {
                                                cardList.add(new UserPersonalizationCard(userId, bean, userCenterAggregationBean.personalizationBean, userType));
                                                continue;
                                            }
                                        }
                                    }
                                    cardList.add(new UserCenterItemCard(bean));
                                }
                                // Example: three linear items and five grid items give the info
                                // card, the divider, three menu cards, one four-column grid
                                // holding five squares and the bottom card, seven cards in all.
                                List<BaseCard> cards = new ArrayList<>();
                                for (UserCenterLinearAndGridBean bean : userCenterAggregationBean.userCenterBean.menuGrid) {
                                    cards.add(new UserSquareCard(bean));
                                }
                                cardList.add(new GridCard(cards, 4));
                                cardList.add(new UserBottomCard());

                                // Session and user are updated on the IO thread once the list is
                                // built, before the view receives it.
                                ApiClient.onSessionChanged(userBean.nickname, userBean.uuid);
                                ApiClient.onUserChanged(userId);

                                return cardList;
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
                                // onDataLoaded runs after both failure and success.
                                view.netError(ErrorHandler2.getErrorCode(e));
                                view.onDataLoaded();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(List<BaseCard> cardList) {
                                view.hideAnimation();
                                view.showCards(cardList);
                                view.onDataLoaded();
                            }
                        })
        );
    }


    @Override
    public String getUserId() {
        {
            // Null until a home response with data has been mapped.
            return userId;
        }
    }
}
