package com.melsarix.social.ui.activity.project.verify.love;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.home.card.HomeDivider1PxCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.detail.love.progress.bean.ProgressButtonBean;
import com.melsarix.social.project.detail.love.progress.bean.ProgressItemBean;
import com.melsarix.social.project.detail.love.progress.bean.TelCallBean;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineCard;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeaderBtCard;
import com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeaderTextCard;
import com.melsarix.social.ui.activity.project.verify.love.bean.ProjectLoveVerifyResBean;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProjectLoveVerifyTimelinePresenterImpl extends BasePresenter implements ProjectLoveVerifyTimelinePresenter {

    /**
     * Set only by handleIntent; while it is null or empty, loadTimeline sends nothing.
     */
    private String uuid;
    private ProjectLoveVerifyTimelineView view;

    public ProjectLoveVerifyTimelinePresenterImpl(Context context, ProjectLoveVerifyTimelineView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadTimeline() {
        // With no view there is nowhere to show progress or results, so nothing is loaded.
        if (view == null) {
            return;
        }
        view.showAnimation();
        // An empty uuid only signals completion to the view; no request goes out for it.
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
            return;
        }
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // The order of stages matters. The error-field check and ErrorHandler2 come before
        // buildCards, so only request failures pass through that helper. An exception thrown while
        // building cards goes straight to onError.
        subscriptions.add(apiService.getLoveVerifyTimeline(uuid)
                .map(new Func1<AppResponse<ProjectLoveVerifyResBean>, ProjectLoveVerifyResBean>() {
                    @Override
                    public ProjectLoveVerifyResBean call(AppResponse<ProjectLoveVerifyResBean> res) {
                        // A non-empty error string turns a delivered reply into a failure, carried
                        // as ErrorCodeException to the handler below; otherwise data moves on,
                        // even if null.
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        return res.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectLoveVerifyResBean>>() {
                    @Override
                    public Observable<? extends ProjectLoveVerifyResBean> call(Throwable throwable) {
                        // Any failure above is swapped for the Observable that ErrorHandler2
                        // returns, so what the subscriber sees next depends on that helper.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .map(new Func1<ProjectLoveVerifyResBean, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(ProjectLoveVerifyResBean resBean) {
                        // buildCards returns null for null data, and onNext skips that.
                        return buildCards(resBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The animation is hidden on both the error and the success path; the
                        // message is logged and then shown.
                        view.hideAnimation();
                        Logger.log(" ProjectLoveVerifyTimelinePresenterImpl " + throwable.getMessage());

                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<BaseCard> baseCards) {
                        view.hideAnimation();
                        // A null list leaves the current cards on screen; only the animation is
                        // hidden.
                        if (baseCards != null) {
                            view.showCards(baseCards);
                        }

                    }
                }));
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // An absent or empty uuid extra makes the view complete at once, and loadTimeline will
        // signal completion again.
        uuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        }
    }

    /**
     * Builds cards in display order. Example: aided with two items and aidedButton enabled, payee
     * with one item, and payeeButton not "1" give header, two item cards, button, divider, header
     * and one item card, seven cards in all.
     */
    private List<BaseCard> buildCards(ProjectLoveVerifyResBean resBean) {
        if (resBean == null) {
            return null;
        }
        List<BaseCard> cardList = new ArrayList<>();

        // A null or empty aided list adds no aided header and no aided items.
        if (resBean.aided != null && !resBean.aided.isEmpty()) {
            CommonTimelineHeaderTextCard headerTextCard = new CommonTimelineHeaderTextCard();
            headerTextCard.text = "患者信息";
            headerTextCard.type = "aided";
            cardList.add(headerTextCard);
            for (int i = 0; i < resBean.aided.size(); i++) {
                ProgressItemBean itemBean = resBean.aided.get(i);
                CommonTimelineCard timelineCard = new CommonTimelineCard();
                timelineCard.title = itemBean.content;
                timelineCard.content = itemBean.subhead;
                timelineCard.date = itemBean.datetime;
                timelineCard.type = itemBean.datetime;

                // get tel
                TelCallBean telCallBean = itemBean.telCall;
                if (telCallBean != null) {
                    timelineCard.tel = telCallBean.telNumber;
                }

                // first and last mark the ends of the run, so a single item gets both.
                if (i == 0) {
                    timelineCard.first = true;
                }
                if (i == resBean.aided.size() - 1) {
                    timelineCard.last = true;
                }

                // The path starts transparent, so a type the switch does not list keeps a
                // transparent path.
                timelineCard.pathColor = Color.TRANSPARENT;

                // Each listed type sets path colour, title colour and icon together. default and
                // success each use one colour for both path and title; error pairs the success
                // path colour with the notice title colour.
                switch (itemBean.type) {
                    case "default":
                        timelineCard.pathColor = 0xffD8D8D8;
                        timelineCard.titleColor = 0xffD8D8D8;
                        timelineCard.icon = R.mipmap.ic_timeline_normal;
                        break;
                    case "notice":
                        timelineCard.pathColor = Color.TRANSPARENT;
                        timelineCard.titleColor = 0xffF25B4B;
                        timelineCard.icon = Color.TRANSPARENT;
                        break;
                    case "error":
                        timelineCard.pathColor = 0xff43AC43;
                        timelineCard.titleColor = 0xffF25B4B;
                        timelineCard.icon = R.mipmap.ic_timeline_error;
                        break;
                    case "success":
                        timelineCard.pathColor = 0xff43AC43;
                        timelineCard.titleColor = 0xff43AC43;
                        timelineCard.icon = R.mipmap.ic_timeline_success;
                        break;
                }

                cardList.add(timelineCard);
            }
        }
        // The button card is added only when enable is exactly "1"; its url comes from the policy
        // field.
        if (resBean.aidedButton != null && "1".equals(resBean.aidedButton.enable)) {
            CommonTimelineHeaderBtCard headerBtCard = new CommonTimelineHeaderBtCard();
            headerBtCard.text = resBean.aidedButton.content;
            headerBtCard.url = resBean.aidedButton.policy;
            cardList.add(headerBtCard);
        }


        // With payee null the method returns here, so payeeButton is not shown in that case even
        // when it is enabled.
        if (resBean.payee == null) {
            return cardList;
        } else {
            HomeDivider1PxCard dividerCard = new HomeDivider1PxCard();
            cardList.add(dividerCard);


            CommonTimelineHeaderTextCard headerTextCard = new CommonTimelineHeaderTextCard();
            // The second header depends on whether the aided list was non-empty: if so it gets the
            // payee type and its own text, otherwise the aided type with a different text.
            if (resBean.aided != null && !resBean.aided.isEmpty()) {
                headerTextCard.text = "收款人信息";
                headerTextCard.type = "payee";
            } else {
                headerTextCard.text = "验证信息";
                headerTextCard.type = "aided";
            }
            cardList.add(headerTextCard);


            // An empty payee list still leaves the divider and header with no item cards after
            // them.
            if (resBean.payee != null && !resBean.payee.isEmpty()) {
                for (int i = 0; i < resBean.payee.size(); i++) {
                    ProgressItemBean itemBean = resBean.payee.get(i);
                    // Items are filled as in the aided loop, but no telephone number is copied
                    // here.
                    CommonTimelineCard timelineCard = new CommonTimelineCard();
                    timelineCard.title = itemBean.content;
                    timelineCard.content = itemBean.subhead;
                    timelineCard.date = itemBean.datetime;
                    timelineCard.type = itemBean.datetime;



                    if (i == 0) {
                        timelineCard.first = true;
                    }
                    if (i == resBean.payee.size() - 1) {
                        timelineCard.last = true;
                    }

                    timelineCard.pathColor = Color.TRANSPARENT;

                    switch (itemBean.type) {
                        case "default":
                            timelineCard.pathColor = 0xffD8D8D8;
                            timelineCard.titleColor = 0xffD8D8D8;
                            timelineCard.icon = R.mipmap.ic_timeline_normal;
                            break;
                        case "notice":
                            timelineCard.pathColor = Color.TRANSPARENT;
                            timelineCard.titleColor = 0xffF25B4B;
                            timelineCard.icon = Color.TRANSPARENT;
                            break;
                        case "error":
                            timelineCard.pathColor = 0xff43AC43;
                            timelineCard.titleColor = 0xffF25B4B;
                            timelineCard.icon = R.mipmap.ic_timeline_error;
                            break;
                        case "success":
                            timelineCard.pathColor = 0xff43AC43;
                            timelineCard.titleColor = 0xff43AC43;
                            timelineCard.icon = R.mipmap.ic_timeline_success;
                            break;
                    }

                    cardList.add(timelineCard);
                }
            }
        }

        // Reached only when payee is non-null; it follows the same "1" rule as the aided button.
        if (resBean.payeeButton != null && "1".equals(resBean.payeeButton.enable)) {
            CommonTimelineHeaderBtCard btCard = new CommonTimelineHeaderBtCard();
            btCard.text = resBean.payeeButton.content;
            btCard.url = resBean.payeeButton.policy;
            cardList.add(btCard);
        }
        // The list can be empty, for example when aided is empty, payee is null and aidedButton is
        // off; onNext still passes it on and the view clears the screen.
        return cardList;
    }
}
