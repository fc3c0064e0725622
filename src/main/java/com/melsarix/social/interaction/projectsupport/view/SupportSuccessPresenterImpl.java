/*
 * Builds the card list for the support result screen. parseIntent reads uuid, order_no and
 * template from the intent extras and picks the ad and recommend types from the template.
 * loadSuccessCards then fetches the result and ad entries, and loadRecommendCards fetches the
 * recommended tags, each over RxJava with parsing on an io thread. Both loads write into one cards
 * list and pass all of it to SupportSuccessView.showCards on the main thread, so the screen shows
 * whatever both have added so far.
 */
package com.melsarix.social.interaction.projectsupport.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.PayLoveSuccessCard;
import com.melsarix.social.bean.card.PayLoveSuccessHeadCard;
import com.melsarix.social.bean.card.PicCard;
import com.melsarix.social.bean.card.TagGridCard;
import com.melsarix.social.bean.card.TagHeaderCard;
import com.melsarix.social.bean.card.project.TagImageCard;
import com.melsarix.social.bean.project.support.SupportSuccessADBean;
import com.melsarix.social.bean.project.support.SupportSuccessLoveBean;
import com.melsarix.social.bean.project.support.love.ProjectTagLoveRecommend;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupportSuccessPresenterImpl extends BasePresenter implements SupportSuccessPresenter {

    /**
     * Shared by both loads and handed whole to showCards, so every update redraws the result cards
     * and the recommend cards together.
     */
    private List<BaseCard> cards;

    private String uuid;

    private String orderNo;

    /**
     * recommendType and adType stay null unless template is "love" or "dream".
     */
    private String recommendType;

    private String template;

    private SupportSuccessView view;

    private String adType;

    public SupportSuccessPresenterImpl(Context context, SupportSuccessView view) {
        super(context);
        this.view = view;
        cards = new ArrayList<>();
    }

    @Override
    public void parseIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        orderNo = intent.getStringExtra("order_no");
        template = intent.getStringExtra("template");
        // onComplete is called without returning, so the template checks below still run.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(orderNo)) {
            view.onComplete();
        }
        // Only these two templates map to ad and recommend types; any other leaves both null, and
        // the view is completed.
        if ("love".equals(template)) {
            adType = "ad_love";
            recommendType = "love_recommend";
        }

        if ("dream".equals(template)) {
            adType = "ad_dream";
            recommendType = "dream_recommend";
        }

        if (TextUtils.isEmpty(adType) || TextUtils.isEmpty(recommendType)) {
            view.onComplete();
        }
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void loadRecommendCards() {
        // Uses the subscriptions list inherited from BasePresenter; errors from this call reach
        // the empty onError and are dropped.
        subscriptions.add(ApiClient.getDefault().getMainService().getRecommendLoveTags(recommendType)
                .map(new Func1<AppResponse<List<ProjectTagLoveRecommend>>, List<ProjectTagLoveRecommend>>() {
                    @Override
                    public List<ProjectTagLoveRecommend> call(AppResponse<List<ProjectTagLoveRecommend>> rsp) {
                        if (!TextUtils.isEmpty(rsp.error)) {
                            throw new ErrorCodeException(rsp.error);
                        }
                        return rsp.data;
                    }
                }).map(new Func1<List<ProjectTagLoveRecommend>, List<BaseCard>>() {
            @Override
            public List<BaseCard> call(List<ProjectTagLoveRecommend> list) {
                // This local list shadows the cards field and holds only the new tag cards.
                List<BaseCard> cards = new ArrayList<>();
                for (ProjectTagLoveRecommend item : list) {
                    Uri.Builder builder = null;
                    // Only the love template yields cards; for "dream", builder stays null, so the
                    // grid comes back empty.
                    if (template.equals("love")) {
                        builder = ApiUrls.loveUri.buildUpon();
                    }
                    if (builder != null) {
                        // Each card links to loveUri with the item's uuid added as a path segment.
                        TagImageCard card = new TagImageCard(builder.appendPath(item.uuid).build().toString(), item.image, item.title, item.uuid);
                        cards.add(card);
                    }
                }
                return cards;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<BaseCard> cardList) {
                        // Any header and grid from an earlier call are removed first, so repeated
                        // loads replace the recommend section instead of stacking it, while the
                        // result cards are kept.
                        for (Iterator<BaseCard> it = cards.iterator(); it.hasNext(); ) {
                            BaseCard item = it.next();
                            if (item instanceof TagGridCard) {
                                it.remove();
                            }
                            if (item instanceof TagHeaderCard) {
                                it.remove();
                            }
                        }

                        // The new header and grid always go at the end of the list.
                        cards.add(new TagHeaderCard());
                        cards.add(new TagGridCard(cardList, 2, 15, 15));
                        view.showCards(cards);
                    }
                }));
    }

    @Override
    public void loadSuccessCards() {
        // The list is cleared when the request starts, not when its data arrives, so recommend
        // cards added in the meantime stay ahead of the result cards.
        if (!cards.isEmpty()) {
            cards.clear();
        }
        view.showAnimation();
        QschouApiService service = ApiClient.getDefault().getMainService();

        Observable<AppResponse<SupportSuccessLoveBean>> callImpl;
        // adType must have been set by parseIntent; the love result and the order info come from
        // different endpoints that share one response type.
        if (adType.equals("ad_love")) {
            callImpl = service.getSupportSuccess(adType, orderNo, uuid);
        } else {
            callImpl = service.getOrderSupportInfo(adType, orderNo, uuid);
        }

        subscriptions.add(callImpl.map(new Func1<AppResponse<SupportSuccessLoveBean>, SupportSuccessLoveBean>() {
            @Override
            public SupportSuccessLoveBean call(AppResponse<SupportSuccessLoveBean> rsp) {
                if (!TextUtils.isEmpty(rsp.error)) {
                    throw new ErrorCodeException(rsp.error);
                }
                return rsp.data;
            }
        }).map(new Func1<SupportSuccessLoveBean, List<BaseCard>>() {
            @Override
            public List<BaseCard> call(SupportSuccessLoveBean bean) {
                List<BaseCard> list = new ArrayList<>();
                // A null list gives no cards at all, not even the header card.
                if (bean.list == null) {
                    return list;
                }
                if (adType.equals("ad_love")) {
                    // Example for ad_love with ads [pic, hongbao]: the list starts as [head], and
                    // the pic appends to give [head, pic]. The hongbao then removes index 0 and
                    // inserts a success card carrying its price, giving [success, pic].
                    list.add(new PayLoveSuccessHeadCard(bean.loveValue));
                    for (SupportSuccessADBean ad : bean.list) {
                        // Each hongbao entry overwrites slot 0, so when there are several, the
                        // price of the last one wins.
                        if (ad.type.equals("hongbao")) {
                            list.remove(0);
                            list.add(0,
                                    new PayLoveSuccessCard(bean.loveValue, ad.price, ApiUrls.successUri.toString()));
                        } else {
                            list.add(new PicCard(ad.backGround, 80, 0, ad.appIdentify, ImageView.ScaleType.FIT_CENTER, 20));
                        }
                    }

                } else {
                    // Other templates start with a success card that has an empty price, which a
                    // hongbao entry later replaces.
                    list.add(new PayLoveSuccessCard(bean.loveValue, "", ApiUrls.successUri.toString()));
                    // An empty ad list keeps just that one card.
                    if (bean.list.isEmpty()) {
                        return list;
                    }
                    for (SupportSuccessADBean ad : bean.list) {
                        if (ad.type.equals("hongbao")) {
                            list.remove(0);
                            list.add(0,
                                    new PayLoveSuccessCard(bean.loveValue, ad.price, ApiUrls.successUri.toString()));
                        } else {
                            list.add(new PicCard(ad.backGround, 80, 0, ad.appIdentify, ImageView.ScaleType.FIT_CENTER, 20));
                        }
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure, the view gets the error code through netError and the
                        // message as text; hideAnimation is only called in onNext.
                        view.netError(ErrorHandler2.getErrorCode(throwable));
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> list) {
                        view.hideAnimation();
                        // New cards are appended after anything loadRecommendCards added since the
                        // clear.
                        cards.addAll(list);
                        view.showCards(cards);
                    }
                }));
    }

}
