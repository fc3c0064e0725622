/*
 * Shows an optional supplement form for an existing project. loadCards adds a tip, a supplement
 * card with cardId 2030 and a submit button. When validation passes, onCheckPassed finds the
 * supplement card through the adapter. If the card is empty it reopens the property dialog;
 * otherwise it asks for confirmation through a reusable dialog whose confirm button sends the
 * card's PropertyBean with the project uuid. A successful send sets RESULT_OK and completes the
 * panel. The uuid comes from restoreState, and an empty uuid completes the panel at once.
 */
package com.melsarix.social.project.love.verify;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.project.love.basic.ProjectPanelView;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectSupplementCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectSupplementPresenter extends AbstractProjectCardPresenter implements ProjectEditorView {

    /**
     * Project id sent with the property request in submitProperty.
     */
    private String uuid;
    /**
     * Created on the first showBackDialog call and reused after that.
     */
    private CommonDialog backDialog;
    private ProjectPanelView panelView;

    private ProjectSupplementCard supplementCard;
    private ProjectCommitBtnCard commitButtonCard;

    public ProjectSupplementPresenter(Context context, ProjectPanelView view) {
        super(context, view);
        this.panelView = view;
    }


    @Override
    protected void onCheckPassed() {
        // The card is looked up by cardId 2030 through the adapter. If none is found, or the card
        // has another type, nothing happens.
        ProjectBaseCard propertyCard = panelView.getAdapter().findBaseCardByCardId(2030);
        if (propertyCard instanceof ProjectSupplementCard) {
            ProjectSupplementCard supplementCard = (ProjectSupplementCard) propertyCard;
            if (supplementCard.isNull()) {
                // The position passed is the card's index in cards, or -1 if the adapter returned
                // a card that is not in that list.
                showPropertyDialog(supplementCard, panelView.getAdapter(), cards.indexOf(propertyCard));
                ToastUtils.showCenteredShort("请填写增信内容");
            } else {
                showBackDialog(supplementCard);
            }
        }
    }

    /**
     * Drops the panel view and dialog references after the parent's cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (panelView != null) {
            panelView = null;
        }
        if (backDialog != null) {
            backDialog = null;
        }
    }

    @Override
    protected void loadCards() {
        // The cards appear in the order they are added: tip, supplement card, submit button.
        cards.add(buildTipCard("提示:选择补充填写增信内容可提高项\u2f6c筹款效果", ProjectBaseCard.newPaddingVertical(15, 0)));
        cards.add(buildSupplementCard());
        cards.add(buildCommitButton());
    }

    protected ProjectCommitBtnCard buildCommitButton() {
        ProjectCommitBtnCard projectCommitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPaddingVertical(0, 30));
        commitButtonCard = projectCommitBtnCard;
        projectCommitBtnCard.cardId = 3001;
        return projectCommitBtnCard;
    }

    protected ProjectSupplementCard buildSupplementCard() {
        // toggle and isVisibleTip both start false. cardId 2030 is how onCheckPassed finds this
        // card again.
        ProjectSupplementCard supplementCard = new ProjectSupplementCard(ProjectBaseCard.newPaddingVertical(25, 30));
        this.supplementCard = supplementCard;
        supplementCard.toggle = false;
        supplementCard.isVisibleTip = false;
        supplementCard.cardId = 2030;
        return supplementCard;
    }

    @Override
    public void restoreState(Bundle state, Bundle savedState) {
        // Unlike the apply presenter, this one reads state before savedState.
        super.restoreState(state, savedState);
        if (state != null) {
            uuid = state.getString("uuid");
        } else if (savedState != null) {
            uuid = savedState.getString("uuid");
        }
        // TextUtils.isEmpty covers both a null and an empty uuid; either leaves nothing to submit
        // against, so the panel is completed.
        if (TextUtils.isEmpty(uuid)) {
            panelView.onComplete();
        }
    }

    /**
     * 提交补充的信息
     *
     * @param propertyBean 补全信息
     */
    private void submitProperty(PropertyBean propertyBean) {
        // Added to the presenter's subscriptions, so it stops when the presenter is destroyed.
        panelView.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService()
                .submitLoveProperty(propertyBean, uuid)
                .map(new rx.functions.Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase result) {
                        // A non-empty error field becomes an Rx error, which is handed to
                        // onErrorResumeNext below.
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new rx.functions.Func1<Throwable, Observable<? extends JsonBase>>() {
                    @Override
                    public Observable<? extends JsonBase> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<JsonBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(JsonBase data) {
                        // On success, loading is hidden, RESULT_OK is set and the panel is
                        // completed.
                        panelView.hideLoading();
                        panelView.setResult(Activity.RESULT_OK, null);
                        panelView.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the panel stays open with the message toasted, so the user
                        // can confirm again.
                        panelView.hideLoading();
                        ToastUtils.showCenteredShort(e.getMessage());
                    }
                }));
    }

    /**
     * The dialog is created only once, so its confirm listener keeps the card from the first call.
     * Later calls show the same dialog and submit that card's propertyBean, read when confirm is
     * clicked.
     */
    public void showBackDialog(final ProjectSupplementCard card) {
        if (backDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setTitle(R.string.project_edit_back_property_title);
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    submitProperty(card.propertyBean);
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            backDialog = builder.create();
        }
        backDialog.show();
    }

    protected ProjectTipCard buildTipCard(String text, ProjectBaseCard.Padding padding) {
        return ProjectTipCard.newInstance(text, padding);
    }

}
