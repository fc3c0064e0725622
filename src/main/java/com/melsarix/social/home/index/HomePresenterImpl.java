/*
 * Loads the home card list and handles project sharing for a HomeView. loadHomeData zips three API
 * calls: project cards, the latest notice time and pre-publish drafts. From them it builds an
 * ordered list of a title card, an optional draft, the projects and a closing ill card, and
 * delivers it on the main thread. The loads and a three-second text-switch timer started by the
 * constructor share the inherited subscriptions holder. share builds a ShareBean for
 * SharePresenter, whose callbacks end the loading state.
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
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.bean.NoticeTagBean;
import com.melsarix.social.home.bean.ProjectCardListBean;
import com.melsarix.social.home.card.item.AppHomeIllCard;
import com.melsarix.social.home.card.item.AppHomeNewProjectItemCard;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.home.card.item.AppHomeTitleItemCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.ui.adapter.providers.AppHomeProjectItemProvider;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class HomePresenterImpl extends BasePresenter implements HomePresenter, ShareCallback {

    /**
     * The page id from setShareSource goes into every share url, and it stays 0 until that call.
     */
    private int shareSource;
    private SharePresenter shareService;
    /**
     * Cached by the first successful loadUser, which returns early while it is set.
     */
    UserBean user;
    private HomeView view;

    public HomePresenterImpl(Context context, HomeView v) {
        super(context);
        this.view = v;
        shareService = new SharePresenter(context, this);

        // The timer starts as soon as the presenter exists, whether or not any data has loaded.
        scheduleTextSwitcher();
    }

    @Override
    public void setShareSource(int shareSource) {
        this.shareSource = shareSource;
    }

    @Override
    public void loadHomeData(String tag) {
        //Android 5.0～5.1 使用两个参数的动画显示方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.showAnimation(true, true);
        } else {
            view.showAnimation(true);
        }

        QschouApiService service = ApiClient.getDefault().getMainService();
        //请求项目列表数据
        Observable<AppResponse<List<AppHomeProjectItemCard>>> homeCards = service.getAppHomeProjects();
        //获取最新的公告更新时间
        Observable<AppResponse<NoticeTagBean>> lastUpdate = service.getLatestNotice();
        // zipWith pairs the emissions of its sources, so all three requests must answer before a
        // list is built. A failure in any of them, or in a mapping function, goes to
        // onErrorResumeNext.
        subscriptions.add(homeCards.zipWith(lastUpdate, new Func2<AppResponse<List<AppHomeProjectItemCard>>, AppResponse<NoticeTagBean>, ProjectCardListBean>() {

            @Override
            public ProjectCardListBean call(AppResponse<List<AppHomeProjectItemCard>> listAppResponse, AppResponse<NoticeTagBean> noticeTagBeanAppResponse) {
                ProjectCardListBean cardList = new ProjectCardListBean();

                // Code 101 gives an empty bean: no cards, hasMore false, and the error field is
                // not checked.
                if (listAppResponse.code == 101) {
                    return cardList;
                }
                // A non-empty error text becomes an ErrorCodeException, which ends the chain
                // through the error path.
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                } else {
                    if (CollectionUtil.isNullOrEmpty(listAppResponse.data)) {
                        return cardList;
                    } else {
                        // hasMore carries the new-notice flag, not paging, and it is computed only
                        // when projects are present.
                        cardList.hasMore = shouldUpdateNotice(noticeTagBeanAppResponse);
                        cardList.cards = listAppResponse.data;
                        return cardList;
                    }
                }

            }
        }).zipWith(service.getPrePublishDrafts(), new Func2<ProjectCardListBean, AppResponse<List<DraftInfoBean>>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(ProjectCardListBean projectCardListBean, AppResponse<List<DraftInfoBean>> draftInfoBean) {
                        List<BaseCard> baseCards = new ArrayList<>();

                        // The title card always comes first and receives the notice flag.
                        baseCards.add(new AppHomeTitleItemCard(projectCardListBean.hasMore));
                        //添加草稿箱卡片
                        if (draftInfoBean != null && draftInfoBean.data != null && draftInfoBean.data.size() > 0) {
                            // Only the first draft is shown, even when several are returned.
                            DraftInfoBean firstDraft = draftInfoBean.data.get(0);
                            if (firstDraft != null) {
                                baseCards.add(new HomeDraftInfoProjectCard(firstDraft));
                            }
                        }

                        if (projectCardListBean.cards != null) {
                            for (int i = 0; i < projectCardListBean.cards.size(); i++) {
                                AppHomeProjectItemCard baseCard = projectCardListBean.cards.get(i);
                                if (baseCard != null) {
                                    String abVersion = baseCard.abVersion;
                                    // An abVersion of b or B wraps the card in
                                    // AppHomeNewProjectItemCard. Any other value, or an empty one,
                                    // keeps the card as it is, and null entries are skipped.
                                    if (!TextUtils.isEmpty(abVersion) && abVersion.toLowerCase().equals("b")) {
                                        baseCards.add(new AppHomeNewProjectItemCard(baseCard));
                                    } else {
                                        baseCards.add(baseCard);
                                    }
                                }
                            }
                        }

                        // The ill card always ends the list, so a result of only the title and the
                        // ill card has size two.
                        baseCards.add(new AppHomeIllCard());
                        return baseCards;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
            @Override
            public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                // The error is replaced by the Observable that ErrorHandler2 builds: what it emits
                // goes to onNext, and an error it signals goes to onError. The work runs on io,
                // and the observer runs on the main thread.
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<List<BaseCard>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error code comes from ErrorHandler2, and the refresh indicator is stopped
                // here as well as in onNext.
                view.netError(ErrorHandler2.getErrorCode(e));
                view.stopRefresh();
            }

            @Override
            public void onNext(List<BaseCard> cards) {
                view.stopRefresh();
                view.hideAnimation();
                view.showCards(cards);
                // Size two means the title and ill cards only, with no draft and no projects, and
                // then the empty state is shown. A draft with no projects gives size three, which
                // is not treated as empty.
                if (cards == null || cards.isEmpty() || cards.size() == 2) {
                    view.showEmptyState();
                }
            }
        }));
    }

    /**
     * Each share callback ends the loading state started in share() and shows a fixed result
     * message. A failure message also carries the reason.
     */
    @Override
    public void onShareCancel() {
        view.hideLoading();
        view.showMessage("分享取消");
    }

    @Override
    public void onShareFailed(String msg) {
        view.hideLoading();
        view.showMessage("分享失败" + msg);
    }

    @Override
    public void onShareSuccess() {
        view.hideLoading();
        view.showMessage("分享成功");
    }

    /**
     * 定时通知项目卡片切换文字
     */
    void scheduleTextSwitcher() {
        // interval emits on RxJava's computation scheduler, so the signal is posted from that
        // thread every three seconds. The timer sits in the same subscriptions holder as the data
        // loads.
        subscriptions.add(Observable.interval(3L, TimeUnit.SECONDS).doOnNext(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                //仅在有订阅者时发送切换信号
                if (EventBus.getDefault().hasSubscriberForEvent(AppHomeProjectItemProvider.AppHomeProjectItemVH.TextSwitcherSignal.class)) {
                    EventBus.getDefault().post(new AppHomeProjectItemProvider.AppHomeProjectItemVH.TextSwitcherSignal());
                }
            }
        }).subscribe());
    }

    /**
     * Returns true when the response succeeds with a non-empty timestamp that is newer than the
     * value stored under L_N_T, or when nothing is stored. For example, 1700 against a stored 1600
     * gives true, and equal values give false. Both are parsed as long, so text that is not a
     * number throws NumberFormatException inside the zip function.
     */
    public boolean shouldUpdateNotice(AppResponse<NoticeTagBean> noticeTagBeanAppResponse) {
        if (noticeTagBeanAppResponse.isSuccess() && noticeTagBeanAppResponse.data != null && !TextUtils.isEmpty(noticeTagBeanAppResponse.data.timestamp)) {
            //缓存的最新公告的时间戳
            String lastUpdate = PreferenceHelper.init(getContext()).getString("L_N_T");
            if (!TextUtils.isEmpty(lastUpdate)) {
                //比本地缓存的时间戳新
                if (Long.parseLong(noticeTagBeanAppResponse.data.timestamp) > Long.parseLong(lastUpdate)) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadUser() {
        // Returns at once when a user is already cached or needLogin reports that a login is
        // required, leaving user unchanged.
        if (user != null) {
            return;
        }
        if (needLogin()) {
            return;
        }
        // finally closes the realm on every path, including the early return when no account
        // exists.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return;
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm != null) {
                // The UserBean is built while the realm is still open, before finally closes it.
                user = new UserBean(userRealm);
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void share(int shareType, AppHomeProjectItemCard card) {
        // The bundled default cover is decoded only when the card has no cover url. Otherwise
        // bitmap stays null and the url is passed on instead.
        Bitmap bitmap = null;
        String url = card.getCoverImage();
        if (TextUtils.isEmpty(url)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_cover);
        }
        // An empty description falls back to a fixed intro. A null title becomes the text "null"
        // through the string concatenation below.
        String intro = TextUtils.isEmpty(card.description) ? "暖心帮" : card.description;
        String title = card.title;
        // The share url is built from the card uuid, the chosen share type and shareSource.
        ShareBean shareBean = new ShareBean(card.uuid, shareType, "" + title, intro, shareService.buildShareUrl(card.uuid, shareType, shareSource), url, 0, "detail");
        shareBean.bitmap = bitmap;
        shareBean.tag = "App_WA_MiddleTab_share_pop";

        // Loading is shown before sharing starts, and each ShareCallback method hides it again.
        view.showLoading();
        shareService.share(shareBean);
    }
}
