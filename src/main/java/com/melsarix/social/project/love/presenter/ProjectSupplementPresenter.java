/*
 * Builds a three-card form and sends the supplement's PropertyBean to the server for the project
 * named by uuid. The cards are a tip, a supplement entry card with id 2030 and a submit button
 * with id 3001. saveCards reads uuid and closes the screen when none is found. On submit,
 * collectCardData reopens the editor if the supplement is empty; otherwise a confirm dialog leads
 * to submitProperty, which sets RESULT_OK and closes the view on success.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.love.alert.ProjectEmptyView;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectSupplementCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectSupplementPresenter extends ProjectCardPresenter2 implements ProjectSupplementView {

    /**
     * Built once on first use and then reused; its confirm button sends the card that was passed
     * on that first call.
     */
    private CommonDialog confirmDialog;
    private ProjectSupplementCard supplementCard;
    /**
     * Typed as ProjectEmptyView, which supplies the getCardAdapter, setResult and finishView calls
     * used here; set to null in release.
     */
    private ProjectEmptyView view;
    private ProjectCommitBtnCard commitCard;
    /**
     * Project identifier sent with updateLoveProperty; filled in by saveCards.
     */
    private String uuid;

    public ProjectSupplementPresenter(Context context, ProjectEmptyView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void saveCards(Bundle retain, Bundle bundle) {
        super.saveCards(retain, bundle);
        // The retained bundle wins whenever it is non-null, even if it has no "uuid". The incoming
        // bundle is read only when retain is null. For example, a retained bundle without the key
        // leaves uuid null, and the view finishes.
        if (retain != null) {
            uuid = retain.getString("uuid");
        } else if (bundle != null) {
            uuid = bundle.getString("uuid");
        }
        if (TextUtils.isEmpty(uuid)) {
            view.finishView();
        }
    }

    @Override
    protected void createCards() {
        // Insertion order is display order: the tip is at index 0, the supplement at 1 and the
        // commit button at 2.
        cards.add(createTipCard("提示:选择补充填写增信内容可提高项\u2f6c筹款效果", ProjectBaseCard.newPaddingVertical(15, 0)));
        cards.add(createSupplementCard());
        cards.add(createCommitCard());
    }

    @Override
    protected void collectCardData() {
        // Looks the card up by the id 2030 set in createSupplementCard. If there is no such card,
        // or it has another type, nothing happens.
        ProjectBaseCard card = view.getCardAdapter().findBaseCardByCardId(2030);
        if (card instanceof ProjectSupplementCard) {
            ProjectSupplementCard supplement = (ProjectSupplementCard) card;
            if (supplement.isNull()) {
                // The position comes from this presenter's own cards list; indexOf gives -1 when
                // the adapter's card is not in that list.
                showSupplementDialog(supplement, view.getCardAdapter(), cards.indexOf(card));
                ToastUtil.showShort("请填写增信内容");
                return;
            }
            showConfirmDialog(supplement);
        }
    }

    private void submitProperty(PropertyBean bean) {
        view.showProgress();
        // The request runs on the io scheduler and delivers on the main thread. A non-empty error
        // field becomes an ErrorCodeException in map. onErrorResumeNext then passes every failure
        // through ErrorHelper.toErrorObservable, so onError receives its result.
        Subscription subscription = ApiManager.getInstance()
                .getApiService()
                .updateProjectProperty(bean, uuid)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase jsonBase) {
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        }
                        return jsonBase;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JsonBase>>() {
                    @Override
                    public Observable<? extends JsonBase> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress is hidden and the message shown, but the screen
                        // stays open.
                        view.hideProgress();
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase jsonBase) {
                        onResult(jsonBase);
                    }

                    // On success the screen closes with RESULT_OK and no data Intent; the response
                    // body is not inspected.
                    public void onResult(JsonBase result) {
                        view.hideProgress();
                        view.setResult(Activity.RESULT_OK, null);
                        view.finishView();
                    }
                });
        // The subscription is handed to RxHelper.addSubscription and not kept in this presenter.
        RxHelper.addSubscription(subscription);
    }

    /**
     * 弹出提交对话框
     */
    public void showConfirmDialog(final ProjectSupplementCard card) {
        // Created only when absent; later calls show the same instance.
        if (confirmDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setTitleRes(R.string.project_edit_back_property_title);
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Dismisses the dialog first, then submits the captured card's propertyBean.
                    submitProperty(card.propertyBean);
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButtonRes(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            confirmDialog = builder.create();
        }
        confirmDialog.show();
    }

    protected ProjectSupplementCard createSupplementCard() {
        supplementCard = new ProjectSupplementCard(ProjectBaseCard.newPaddingVertical(25, 30));
        // toggle and isVisibleTip start false. cardId 2030 is the key collectCardData searches
        // for.
        supplementCard.toggle = false;
        supplementCard.isVisibleTip = false;
        supplementCard.cardId = 2030;
        return supplementCard;
    }

    protected ProjectTipCard createTipCard(String tip, ProjectBaseCard.Padding padding) {
        return ProjectTipCard.newInstance(tip, padding);
    }

    protected ProjectCommitBtnCard createCommitCard() {
        commitCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPaddingVertical(0, 30));
        // The id 3001 marks the submit button card.
        commitCard.cardId = 3001;
        return commitCard;
    }

    @Override
    public void release() {
        // The parent's release runs first; then the view and dialog references are cleared without
        // dismissing the dialog.
        super.release();
        if (view != null) {
            view = null;
        }
        if (confirmDialog != null) {
            confirmDialog = null;
        }
    }
}
