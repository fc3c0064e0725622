/*
 * Loads the home page cards and handles project sharing for a HomePageView. loadHomeData combines
 * three requests (home projects, latest notice and the user's drafts) into one card list: a title
 * card, at most one draft card, the project cards and a closing illness card. That list is handed
 * to the view on the main thread. The title card's new-notice flag comes from comparing the notice
 * timestamp with one stored in preferences. Subscriptions, including the timed text-switcher
 * signal started in the constructor, go into the inherited subscriptions holder. Share results
 * come back through the ShareCallback methods, which report to the view.
 */
package com.melsarix.social.home.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.HomeDraftInfoProjectCard;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.home.bean.HomeProjectListBean;
import com.melsarix.social.home.bean.NoticeTagBean;
import com.melsarix.social.home.card.item.AppHomeIllCard;
import com.melsarix.social.home.card.item.AppHomeNewProjectItemCard;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.home.card.item.AppHomeTitleItemCard;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.ui.adapter.providers.AppHomeProjectItemProvider;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePagePresenterImpl extends BaseInteraction implements HomePagePresenter, ShareCallback {

    private HomePageView view;
    private ShareServiceImpl shareHelper;

    /**
     * Cached current user; once it is set, loadCurrentUser does nothing more.
     */
    UserBean user;

    public HomePagePresenterImpl(Context context, HomePageView view) {
        super(context);
        this.view = view;
        this.shareHelper = new ShareServiceImpl(context, this);
        // The text-switcher timer starts as soon as the presenter exists, before any data is
        // loaded.
        startTextSwitcher();
    }

    @Override
    public void loadHomeData(String event) {
        // API levels 21 and 22 get setButtonsEnabled(true, true); every other level gets
        // setEditable(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setButtonsEnabled(true, true);
        } else {
            view.setEditable(true);
        }
        AppApiService service = ApiManager.getInstance().getApiService();

        // The first combiner merges the home project response with the latest notice into a
        // HomeProjectListBean; the second merges that bean with the drafts response into the final
        // card list.
        subscriptions.add(service.getAppHome()
                .zipWith(service.getLatestNotice(), new Func2<AppResponse<List<AppHomeProjectItemCard>>, AppResponse<NoticeTagBean>, HomeProjectListBean>() {

                    @Override
                    public HomeProjectListBean call(AppResponse<List<AppHomeProjectItemCard>> homeResponse, AppResponse<NoticeTagBean> noticeResponse) {
                        HomeProjectListBean homeProjectListBean = new HomeProjectListBean();
                        // A code of 101 yields an empty bean, so the final list holds only the
                        // title and illness cards plus any draft.
                        if (homeResponse.code == 101) {
                            return homeProjectListBean;
                        }
                        // Any error text becomes an ErrorCodeException, which goes to the error
                        // handling below instead of producing cards.
                        if (!TextUtils.isEmpty(homeResponse.error)) {
                            throw new ErrorCodeException(homeResponse.error);
                        }
                        // With no projects the notice check is skipped, so the title card gets no
                        // new-notice flag.
                        if (CollectionUtils.isEmpty(homeResponse.data)) {
                            return homeProjectListBean;
                        }
                        //判断是否有新通知
                        homeProjectListBean.hasMore = hasNewNotice(noticeResponse);
                        homeProjectListBean.projects = homeResponse.data;
                        return homeProjectListBean;
                    }
                }).zipWith(service.getUserCenterDrafts(), new Func2<HomeProjectListBean, AppResponse<List<DraftInfoBean>>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(HomeProjectListBean homeProjectListBean, AppResponse<List<DraftInfoBean>> draftListRsp) {
                        List<BaseCard> cards = new ArrayList<>();
                        cards.add(new AppHomeTitleItemCard(homeProjectListBean.hasMore));
                        // Only the first draft is shown, and only when the response, its data and
                        // that entry are all non-null.
                        if (draftListRsp != null && draftListRsp.data != null && draftListRsp.data.size() > 0) {
                            DraftInfoBean bean = draftListRsp.data.get(0);
                            if (bean != null) {
                                cards.add(new HomeDraftInfoProjectCard(bean));
                            }
                        }
                        if (homeProjectListBean.projects != null) {
                            for (int i = 0; i < homeProjectListBean.projects.size(); i++) {
                                AppHomeProjectItemCard card = homeProjectListBean.projects.get(i);
                                if (card != null) {
                                    String version = card.abVersion;
                                    // An abVersion of b in any case, e.g. B, wraps the card in
                                    // AppHomeNewProjectItemCard; a null, empty or other value adds
                                    // the card as it is. Null cards are dropped.
                                    if (!TextUtils.isEmpty(version) && version.toLowerCase().equals("b")) {
                                        cards.add(new AppHomeNewProjectItemCard(card));
                                    } else {
                                        cards.add(card);
                                    }
                                }
                            }
                        }
                        cards.add(new AppHomeIllCard());//插入疾病列表项目
                        return cards;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        // A failure in any request or combiner is handed to
                        // ErrorHandler2.networkError, and the stream that call returns is what
                        // the subscriber sees.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view shows the message resource chosen by
                        // ErrorHandler2.getErrorCode and the refresh indicator stops; the shown
                        // list is left unchanged.
                        view.showMessageRes(ErrorHandler2.getErrorCode(e));
                        view.stopRefreshing();
                    }

                    @Override
                    public void onNext(List<BaseCard> o) {
                        handleCards(o);
                    }

                    public void handleCards(List<BaseCard> cards) {
                        view.stopRefreshing();
                        view.hideLoading();
                        view.showCards(cards);
                        // The combiner always adds a title card and an illness card, so a size of
                        // 2 means there is no draft and no project. For example, a 101 response
                        // with no draft gives [title, illness] and triggers the empty state.
                        if (cards == null || cards.isEmpty() || cards.size() == 2) {
                            view.showEmptyState2();
                        }
                    }
                }));
    }


    /**
     * 是否有比上次记录更新的通知
     */
    public boolean hasNewNotice(AppResponse<NoticeTagBean> noticeResponse) {
        // Stays false unless the notice call succeeded and carries a non-empty timestamp.
        boolean hasMore = false;
        if (noticeResponse.isSuccess()) {
            if (noticeResponse.data != null && !TextUtils.isEmpty(noticeResponse.data.timestamp)) {
                String time = PreferenceHelper.init(getContext()).getString("L_N_T");
                // No stored time counts as new. Otherwise both values are parsed as longs: a
                // notice of 1500 against a stored 1200 gives true, and equal values give false. A
                // non-numeric value throws NumberFormatException, which inside loadHomeData ends
                // in the error path.
                if (TextUtils.isEmpty(time)) {
                    hasMore = true;
                } else {
                    hasMore = Long.parseLong(noticeResponse.data.timestamp) > Long.parseLong(time);
                }
            }
        }
        return hasMore;
    }

    @Override
    public void shareProject(int shareType, AppHomeProjectItemCard project) {
        Bitmap bitmap = null;
        String img = project.getCoverImage();
        // Without a cover image URL a default cover bitmap is attached; with one, bitmap stays
        // null and the URL is passed instead.
        if (TextUtils.isEmpty(img)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }
        //分享个性文案，没有可用默认文案
        String desc = TextUtils.isEmpty(project.description) ? "示例平台" : project.description;
        String title = project.title;
        // The share URL is built by shareHelper from the project uuid and the share type.
        ShareInfoBean infoBean = new ShareInfoBean(project.uuid, shareType, "" + title, desc, shareHelper.buildShareUrl(project.uuid, shareType),
                img, 0, "detail");
        infoBean.shareBitmap = bitmap;
        // Tags the share with the same name as the share panel exposure event that the fragment
        // records.
        infoBean.shareExtra = "App_WA_MiddleTab_share_pop";
        view.showEmptyState();
        // The outcome arrives later through onShareSuccess, onShareFailed or onShareCancel.
        shareHelper.shareContent(infoBean);
    }


    @Override
    public void onShareSuccess() {
        view.hideLoading();
        view.showMessage("分享成功");
    }

    @Override
    public void onShareFailed(String msg) {
        view.hideLoading();
        // The failure reason is appended directly after the fixed text.
        view.showMessage("分享失败" + msg);
    }

    @Override
    public void onShareCancel() {
        view.hideLoading();
        view.showMessage("分享取消");
    }

    @Override
    public void loadCurrentUser() {
        // Skips the read when a user is already cached or needLogin() reports true.
        if (user != null) return;
        if (needLogin()) return;
        Realm realm = null;
        try {
            // The realm is closed in finally on every path, including the early returns for a
            // missing account or user.
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account == null) return;
            UserRealm userRealm = account.getUser();
            if (userRealm == null) return;

            // user stays null when the account or its user is missing, so a later call tries the
            // read again.
            user = new UserBean(userRealm);

        } catch (ApiException e) {
            // An ApiException is only printed, and user stays null.
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * 通过EventBus发送TextSwitcher切换信号
     */
    void startTextSwitcher() {
        // On each tick of the 3-second timed observable a TextSwitcherSignal is posted, but only
        // while some subscriber for that event is registered on the default EventBus.
        subscriptions.add(Observable.interval(3L, TimeUnit.SECONDS).doOnNext(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (EventBus.getDefault().hasSubscriberForEvent(AppHomeProjectItemProvider.AppHomeProjectItemVH.TextSwitcherSignal.class)) {
                    EventBus.getDefault().post(new AppHomeProjectItemProvider.AppHomeProjectItemVH.TextSwitcherSignal());
                }
            }
        }).subscribe());
    }
}
