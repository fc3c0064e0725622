package com.melsarix.social.project.loveradio.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.verify.ProjectCardListPresenter;
import com.melsarix.social.project.loveradio.a.LoveRadioPublishView;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishCommitBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishNumBean;
import com.melsarix.social.project.loveradio.card.LoveRadioContentCard;
import com.melsarix.social.project.loveradio.card.LoveRadioLineCard;
import com.melsarix.social.project.loveradio.card.LoveRadioMoneyCard;
import com.melsarix.social.project.loveradio.card.LoveRadioRegionCard;
import com.melsarix.social.project.loveradio.card.LoveRadioTextCard;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogHelper;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The publish form holds a region card, a money card (amount per project and number of projects),
 * a hint text and the wish. Picking a region loads how many projects it offers, which bounds the
 * number of projects. A form that passes the cards' checks goes to the detail page in "edit" mode
 * as its "commit" extra; when that page has paid and returns RESULT_OK, the form closes with
 * RESULT_OK too.
 */
public class LoveRadioPublishPresenterImpl extends ProjectCardListPresenter implements LoveRadioPublishPresenter {

    private static final int REQUEST_CONFIRM = 122;

    private LoveRadioPublishView view;

    public LoveRadioPublishPresenterImpl(Context context, LoveRadioPublishView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * The cards are built in init, once the list is attached.
     */
    @Override
    protected void loadCards() {
    }

    @Override
    public void init() {
        // After recreation the cards came back from the saved state and are already shown.
        if (cards != null && cards.isEmpty()) {
            List<BaseCard> edits = new ArrayList<>();
            edits.add(new LoveRadioRegionCard());
            edits.add(new LoveRadioLineCard());
            edits.add(new LoveRadioMoneyCard());
            edits.add(new LoveRadioTextCard());
            edits.add(new LoveRadioLineCard());
            edits.add(new LoveRadioContentCard());
            cards.addAll(edits);
            view.appendCards(edits);
        }
        view.hideAnimation();
    }

    @Override
    public void selectRegion(final LoveRadioRegionCard card) {
        DialogHelper.getLoadingDialog(getContext());
        subscriptions.add(ApiClient.getDefault().getMainService().getLoveRadioProjectCount(card.provinceId, card.districtId)
                .map(new Func1<AppResponse<LoveRadioPublishNumBean>, LoveRadioPublishNumBean>() {
                    @Override
                    public LoveRadioPublishNumBean call(AppResponse<LoveRadioPublishNumBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends LoveRadioPublishNumBean>>() {
                    @Override
                    public Observable<? extends LoveRadioPublishNumBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoveRadioPublishNumBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogHelper.dismissLoadingDialog();
                        if (view != null) {
                            view.hideAnimation();
                            view.showMessage(ErrorHandler2.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(LoveRadioPublishNumBean bean) {
                        DialogHelper.dismissLoadingDialog();
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        if (bean == null) {
                            return;
                        }
                        // The money card's check bounds the number of projects by the region's
                        // count; "50+" style counts give their own message.
                        LoveRadioMoneyCard moneyCard = findCard(LoveRadioMoneyCard.class);
                        if (moneyCard != null) {
                            moneyCard.count = bean.count;
                            moneyCard.maxNumb = bean.count == null ? 0 : bean.getCount();
                        }
                        LoveRadioTextCard textCard = findCard(LoveRadioTextCard.class);
                        if (textCard != null) {
                            textCard.content = bean.msg;
                        }
                        view.refreshAdapter();
                    }
                }));
    }

    @Override
    public void submit(ProjectFilter info) {
        onValidateResult(info);
    }

    /**
     * Every card passed its check: the form goes to the confirm page.
     */
    @Override
    protected void onCheckPassed() {
        LoveRadioRegionCard regionCard = findCard(LoveRadioRegionCard.class);
        LoveRadioMoneyCard moneyCard = findCard(LoveRadioMoneyCard.class);
        LoveRadioContentCard contentCard = findCard(LoveRadioContentCard.class);
        if (regionCard == null || moneyCard == null || contentCard == null) {
            return;
        }
        LoveRadioPublishCommitBean commitBean = new LoveRadioPublishCommitBean();
        commitBean.provinceId = regionCard.provinceId;
        // The region card keeps the city id in districtId.
        commitBean.cityId = regionCard.districtId;
        commitBean.address = regionCard.address;
        commitBean.projectNum = moneyCard.numb;
        commitBean.perAmount = moneyCard.money;
        // Both are whole numbers: the money card's check has parsed them.
        commitBean.aAmount = String.valueOf(Integer.parseInt(moneyCard.money) * Integer.parseInt(moneyCard.numb));
        commitBean.content = contentCard.content;

        Bundle bundle = new Bundle();
        bundle.putString("status", "edit");
        bundle.putParcelable("commit", commitBean);
        PageRouter.openUriWithBundleForFragment(getContext(), Router.RouterUris.loveBroadcastDetailUri, bundle, REQUEST_CONFIRM, (Fragment) view);
    }

    /**
     * The confirm page has paid and moved on to the success page; the form is done.
     */
    @Override
    public void onActivityResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
        if (requestCode == REQUEST_CONFIRM && view != null) {
            view.setResult(Activity.RESULT_OK, null);
            view.onComplete();
        }
    }

    @Override
    public void onCardClick(int position, ProjectCardAdapter adapter) {
    }

    private <T extends BaseCard> T findCard(Class<T> type) {
        if (cards == null) {
            return null;
        }
        for (BaseCard card : cards) {
            if (type.isInstance(card)) {
                return type.cast(card);
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
