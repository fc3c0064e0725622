/*
 * Presents a screen where a project that failed review is corrected and sent back for review. It
 * keeps two card lists: one read through view.getTopAdapter(), holding the money, title, description and
 * upload cards, and one read through view.getBottomAdapter(), holding the relationship and identity cards.
 * loadRejectInfo fetches the rejection data for projectUuid. validateAllCards checks every card
 * through its provider and, when all pass, submitReview posts a ProjectInfoWhenRejectPost built
 * from both lists. handleIntent must run before the network calls because they use projectUuid,
 * and rejectInfo must be loaded before validation or submission read it. EventBus handlers, active
 * between registerEvents and unregisterEvents, keep the relationship and ID-type cards consistent
 * and set whether the large-amount proof is required.
 */
package com.melsarix.social.project.create.step3.reviewstauts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.project.dialog.AlertDialogBuilder;
import app.project.dialog.ProjectCreateDialog;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.MedicalCostsStateBean;
import com.melsarix.social.bean.MedicalCostsStatePost;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.create.model.ProjectNameInfo;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageProvider;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadLifeImageCard;
import com.melsarix.social.project.create.step3.people.bean.ImageAndThumb;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenRejectPost;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectPoorInfoS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.container.ProjectYourIDCardS3Provider;
import com.melsarix.social.project.create.step3.people.container.ProjectYourNameS3Provider;
import com.melsarix.social.project.create.step3.people.event.PoorInfoHelpEvent;
import com.melsarix.social.project.create.step3.people.event.RelationshipSelectEvent;
import com.melsarix.social.project.create.step3.people.event.IdentityTypeEvent;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectRejectReviewPresenter extends BasePresenter implements ProjectRejectReviewContract {
    /**
     * Taken from the "channel" intent extra, falling back to "channelflag"; only the value "1"
     * triggers statistics events, once on entry and once on a successful submit.
     */
    private String channel;
    private ReviewStatusView view;
    /**
     * Set only in loadRejectInfo's success callback and null until then; buildSubmitPost,
     * submitReview and updateMedicalCostState dereference it, and updateMedicalCostState also
     * rewrites its medicalCost.medicalCostMust.
     */
    private ProjectInfoWhenReject rejectInfo;
    /**
     * Each upload dialog is kept in a field so that a repeated validation failure can dismiss the
     * copy still showing before a new one is built.
     */
    private ProjectCreateDialog largeAmountDialog;
    private ProjectCreateDialog medicalMaterialDialog;
    private ProjectCreateDialog medicalCostDialog;
    /**
     * The only dialog that onDestroy both dismisses and clears.
     */
    private AlertDialogBuilder povertyDialog;
    /**
     * Shared by showTitleTip, showHelpDescTip and showHugeMoneyDescTip; each one dismisses
     * whatever tip is still showing before replacing it, so at most one tip is open at a time.
     */
    private AlertDialogBuilder tipDialog;
    /**
     * These card fields are assigned inside the matching create* factories, so after
     * buildRejectCards they point at the same objects placed in the returned list;
     * updateMedicalCostState re-adds medicalCostImageCard from here.
     */
    private ProjectCreateMoneyCard moneyCard;
    private ProjectCreateTitleCard titleCard;
    private ProjectCreateHelpDescCard helpDescCard;
    private ProjectCreateUploadImageCard medicalMaterialCard;
    private ProjectCreateUploadImageCard fundDescImageCard;
    private ProjectCreateUploadImageCard medicalCostImageCard;
    private ProjectCreateUploadLifeImageCard lifeImageCard;
    /**
     * From the "uuid" intent extra; used as the key both for loading the reject info and for
     * submitting.
     */
    private String projectUuid;

    /**
     * Only the view is stored; no request is made until handleIntent and loadRejectInfo are
     * called.
     */
    public ProjectRejectReviewPresenter(Context context, ReviewStatusView view) {
        super(context);
        this.view = view;
        List<BaseCard> allCards = new ArrayList<>();
    }

    /**
     * Shown by validateAllCards when the first failing card is the huge-money description and its
     * content has fewer than 10 characters. The continue button finds the first
     * ProjectCreateHugeMoneyDescCard in view.getTopAdapter() and calls view.focusItem with its index only when one
     * exists (index not -1).
     */
    private void showHugeMoneyDescTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new AlertDialogBuilder(context);
        tipDialog.setTitleText("大额筹款说明怎么写？");
        tipDialog.setMessageText("您可以说明患者的病情状况，预期医疗花费和自身可承担的费用等内容。");
        tipDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        tipDialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int index1 = CollectionUtil.indexOfType(view.getTopAdapter().getData(), ProjectCreateHugeMoneyDescCard.class);
                if (index1 != -1) {
                    view.focusItem(index1);
                }
            }
        });
        // Cancelling only closes the dialog; no card lookup happens on that path.
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tipDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        tipDialog.show();
    }

    /**
     * Shown when the title card fails first and its content is null or shorter than
     * ProjectHelper.Defaults.defaultTabIndex. The generate button calls view.onSmartInfoRequested() before locating
     * the first ProjectCreateTitleCard, so the index is computed after that call has run.
     */
    private void showTitleTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new AlertDialogBuilder(context);
        tipDialog.setTitleText("筹款标题不知道怎么写？快速智能生成筹款说明文案！");
        tipDialog.setMessageText(null);
        tipDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        tipDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.onSmartInfoRequested();
                int index = CollectionUtil.indexOfType(view.getTopAdapter().getData(), ProjectCreateTitleCard.class);
                if (index != -1) {
                    view.focusItem(index);
                }
            }
        });
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tipDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        tipDialog.show();
    }

    /**
     * Same flow as showTitleTip, but for ProjectCreateHelpDescCard; validateAllCards triggers it
     * when the description has fewer than 10 characters.
     */
    private void showHelpDescTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new AlertDialogBuilder(context);
        tipDialog.setTitleText("筹款说明不知道怎么写？快速智能生成筹款说明文案！");
        tipDialog.setMessageText(null);
        tipDialog.setNegativeButton("自己写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        tipDialog.setPositiveButton("智能生成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.onSmartInfoRequested();
                int index = CollectionUtil.indexOfType(view.getTopAdapter().getData(), ProjectCreateHelpDescCard.class);
                if (index != -1) {
                    view.focusItem(index);
                }
            }
        });
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tipDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        tipDialog.show();
    }

    /**
     * The four image lists are created empty up front, so the body always carries lists even when
     * nothing was picked. Cards in view.getTopAdapter() are matched by the cardId the create* factories
     * assign: 2001 money, 2002 title, 2003 description, 2005 life photos, 2048 fund-description
     * proof, 2049 medical cost and 2014 medical material. A 2047 card is read as
     * ProjectCreateHugeMoneyDescCard.
     */
    private ProjectInfoWhenRejectPost buildSubmitPost() {
        ProjectInfoWhenRejectPost projectInfoWhenRejectPost = new ProjectInfoWhenRejectPost();
        projectInfoWhenRejectPost.medical_certificate_image = new ArrayList<>();
        projectInfoWhenRejectPost.project_image = new ArrayList<>();
        projectInfoWhenRejectPost.fund_description_image = new ArrayList<>();
        projectInfoWhenRejectPost.medical_cost_image = new ArrayList<>();
        for (BaseCard card : view.getTopAdapter().getData()) {
            if (card.cardId == 2001) {
                ProjectCreateMoneyCard moneyCard = (ProjectCreateMoneyCard) card;
                // The parsed amount is multiplied by 100 and sent as a string; if
                // MoneyUtils.stringToLong yields 3000, project_amount becomes "300000".
                projectInfoWhenRejectPost.project_amount = MoneyUtils.stringToLong(moneyCard.content) * 100L + "";
            } else if (card.cardId == 2002) {
                ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) card;
                projectInfoWhenRejectPost.project_title = titleCard.content;
            } else if (card.cardId == 2003) {
                ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) card;
                projectInfoWhenRejectPost.project_detail = helpDescCard.content;
            } else if (card.cardId == 2005) {
                ProjectCreateUploadLifeImageCard uploadLifeImageCard = (ProjectCreateUploadLifeImageCard) card;
                // Only children with cardId 2006 are taken, each cast to
                // ProjectUploadImageUnitCard, and only imageBean.imageUrl (the uploaded address) is
                // copied into the new ImageAndThumb.
                for (BaseCard baseCard : uploadLifeImageCard.imageCards) {
                    if (baseCard.cardId == 2006) {
                        ProjectUploadImageUnitCard uploadImageUnitCard = (ProjectUploadImageUnitCard) baseCard;
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = uploadImageUnitCard.imageBean.imageUrl;
                        projectInfoWhenRejectPost.project_image.add(imageAndThumb);
                    }
                }
            } else if (card.cardId == 2048) {
                ProjectCreateUploadImageCard uploadImageCard = (ProjectCreateUploadImageCard) card;
                for (BaseCard baseCard : uploadImageCard.imageCards) {
                    if (baseCard.cardId == 2006) {
                        ProjectUploadImageUnitCard uploadImageUnitCard = (ProjectUploadImageUnitCard) baseCard;
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = uploadImageUnitCard.imageBean.imageUrl;
                        projectInfoWhenRejectPost.fund_description_image.add(imageAndThumb);
                    }
                }
            } else if (rejectInfo.medicalCost.medicalCostMust && card.cardId == 2049) {
                ProjectCreateUploadImageCard uploadImageCard = (ProjectCreateUploadImageCard) card;
                for (BaseCard baseCard : uploadImageCard.imageCards) {
                    if (baseCard.cardId == 2006) {
                        ProjectUploadImageUnitCard uploadImageUnitCard = (ProjectUploadImageUnitCard) baseCard;
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = uploadImageUnitCard.imageBean.imageUrl;
                        projectInfoWhenRejectPost.medical_cost_image.add(imageAndThumb);
                    }
                }
            } else if (card.cardId == 2014) {
                ProjectCreateUploadImageCard uploadImageCard = (ProjectCreateUploadImageCard) card;
                for (BaseCard baseCard : uploadImageCard.imageCards) {
                    if (baseCard.cardId == 2006) {
                        ProjectUploadImageUnitCard uploadImageUnitCard = (ProjectUploadImageUnitCard) baseCard;
                        ImageAndThumb imageAndThumb = new ImageAndThumb();
                        imageAndThumb.image = uploadImageUnitCard.imageBean.imageUrl;
                        projectInfoWhenRejectPost.medical_certificate_image.add(imageAndThumb);
                    }
                }
            } else if (card.cardId == 2047) {
                ProjectCreateHugeMoneyDescCard hugeMoneyDescCard = (ProjectCreateHugeMoneyDescCard) card;
                projectInfoWhenRejectPost.fund_description = hugeMoneyDescCard.content;
            }
        }

        // The second pass reads view.getBottomAdapter() and skips null entries. isPublisherSelf is evaluated per
        // card, and it follows the current selection of the first relationship card.
        for (BaseCard card : view.getBottomAdapter().getData()) {
            if (card == null) continue;
            // When someone other than the patient publishes, each name and certificate comes from
            // its own card, and the patient certificate type comes from the sick-identify card's
            // select.
            if (!isPublisherSelf()) {
                if (card instanceof ProjectYourRelationshipS3Card) {
                    projectInfoWhenRejectPost.relation = ((ProjectYourRelationshipS3Card) card).select;
                } else if (card instanceof ProjectYourNameS3Card) {
                    projectInfoWhenRejectPost.publisher_name = ((ProjectYourNameS3Card) card).content;
                } else if (card instanceof ProjectYourIdentifyS3Card) {
                    projectInfoWhenRejectPost.publisher_certificate = ((ProjectYourIdentifyS3Card) card).content;
                } else if (card instanceof ProjectPatientNameS3Card) {
                    projectInfoWhenRejectPost.patient_name = ((ProjectPatientNameS3Card) card).content;
                } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                    projectInfoWhenRejectPost.patient_certificate_type = ((ProjectYourSickIdentifyS3Card) card).select;
                    projectInfoWhenRejectPost.patient_certificate = ((ProjectYourSickIdentifyS3Card) card).content;
                } else if (card instanceof ProjectPoorInfoS3Card) {
                    projectInfoWhenRejectPost.poor = ((ProjectPoorInfoS3Card) card).poor;
                }
            } else {
                // For a "myself" publisher the your-name and your-ID cards are ignored: the
                // patient name fills both names, and the patient certificate fills both
                // certificates.
                if (card instanceof ProjectYourRelationshipS3Card) {
                    projectInfoWhenRejectPost.relation = ((ProjectYourRelationshipS3Card) card).select;
                } else if (card instanceof ProjectPatientNameS3Card) {
                    projectInfoWhenRejectPost.patient_name = ((ProjectPatientNameS3Card)card).content;
                    projectInfoWhenRejectPost.publisher_name = ((ProjectPatientNameS3Card) card).content;
                } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                    projectInfoWhenRejectPost.publisher_certificate = ((ProjectYourSickIdentifyS3Card) card).content;

                    //写死了
                    projectInfoWhenRejectPost.patient_certificate_type = "idcard";
                    projectInfoWhenRejectPost.patient_certificate =  projectInfoWhenRejectPost.publisher_certificate;
                }  else if (card instanceof ProjectPoorInfoS3Card) {
                    projectInfoWhenRejectPost.poor = ((ProjectPoorInfoS3Card) card).poor;
                }
            }
        }
        // Phone and disease are never set by the card loops, so whenever pre_publish exists they
        // always come from it; poor is copied from pre_publish only when no poor card supplied a
        // non-empty value.
        if (rejectInfo != null && rejectInfo.pre_publish != null) {
            if (android.text.TextUtils.isEmpty(projectInfoWhenRejectPost.publisher_phone)) {
                projectInfoWhenRejectPost.publisher_phone = rejectInfo.pre_publish.publisher_phone;
            }
            if (android.text.TextUtils.isEmpty(projectInfoWhenRejectPost.patient_disease)) {
                projectInfoWhenRejectPost.patient_disease = rejectInfo.pre_publish.patient_disease;
            }
            if (android.text.TextUtils.isEmpty(projectInfoWhenRejectPost.poor)) {
                projectInfoWhenRejectPost.poor = rejectInfo.pre_publish.poor;
            }
        }
        return projectInfoWhenRejectPost;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
     * ProjectDraftLauncher.sLaunchPending is set before startActivity, so it is already true when
     * the new screen starts.
     */
    private void startCreateProjectActivity() {
        Intent starter = new Intent(context, ProjectCreateActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ProjectDraftLauncher.sLaunchPending = true;
        context.startActivity(starter);
    }

    /**
     * Decided by the first ProjectYourRelationshipS3Card in view.getBottomAdapter(): the result is true only when
     * its select equals "myself". An empty list or no such card gives false, and TextUtils.equals
     * treats a null select as not equal.
     */
    private boolean isPublisherSelf() {
        List<BaseCard> data = view.getBottomAdapter().getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                BaseCard card = data.get(i);
                if (card != null && card instanceof ProjectYourRelationshipS3Card) {
                    return TextUtils.equals(((ProjectYourRelationshipS3Card) card).select, "myself");
                }
            }
        }
        return false;
    }

    /**
     * Starts the loading animation and requests the reject info for projectUuid. A response with a
     * non-empty error string becomes ErrorCodeException, and every throwable is passed to
     * ErrorHandler2.networkError. On error, view.netError receives the code from
     * ErrorHandler2.getErrorCode.
     */
    @Override
    public void loadRejectInfo() {
        view.showAnimation();
        subscriptions.add(ApiClient.getDefault().getMainService().getRejectedProjectInfo(projectUuid).map(new Func1<AppResponse<ProjectInfoWhenReject>, ProjectInfoWhenReject>() {
            @Override
            public ProjectInfoWhenReject call(AppResponse<ProjectInfoWhenReject> listAppResponse) {
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                return listAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectInfoWhenReject>>() {
            @Override
            public Observable<? extends ProjectInfoWhenReject> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectInfoWhenReject>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view instanceof BaseView) {
                    view.netError(ErrorHandler2.getErrorCode(e));
                }
            }

            @Override
            public void onNext(ProjectInfoWhenReject projectInfoWhenReject) {
                // rejectInfo is assigned only after view.renderRejectInfo returns, so any code run inside view.renderRejectInfo
                // still sees the previous value (null on the first load).
                view.renderRejectInfo(projectInfoWhenReject);
                view.hideAnimation();
                rejectInfo = projectInfoWhenReject;
            }
        }));
    }

    /**
     * Builds the relationship and identity cards with fixed ids 100010 to 100014 and ascending
     * sort values 20 to 60; updateMedicalCostState later finds the patient-ID card by id 100014.
     * Only the patient name and patient ID cards are made visible here; the others keep their
     * constructor default until a RelationshipSelectEvent or IdentityTypeEvent sets isVisible.
     */
    @Override
    public List<BaseCard> buildPassCards() {
        List<BaseCard> allCards = new ArrayList<>();
        ProjectPatientNameS3Card projectPatientNameS3Card = new ProjectPatientNameS3Card("", true);
        projectPatientNameS3Card.cardId = 100013;
        projectPatientNameS3Card.isVisible = true;
        projectPatientNameS3Card.sort = 20;
        projectPatientNameS3Card.event_id = "APP_WA_Project_PassPageSubmit";
        allCards.add(projectPatientNameS3Card);

        ProjectYourSickIdentifyS3Card projectYourSickIdentifyS3Card = new ProjectYourSickIdentifyS3Card("", true);
        projectYourSickIdentifyS3Card.cardId = 100014;
        projectYourSickIdentifyS3Card.isVisible = true;
        projectYourSickIdentifyS3Card.sort = 30;
        projectYourSickIdentifyS3Card.event_id = "APP_WA_Project_PassPageSubmit";
        allCards.add(projectYourSickIdentifyS3Card);

        ProjectYourRelationshipS3Card projectYourRelationshipS3Card = new ProjectYourRelationshipS3Card("", true);
        projectYourRelationshipS3Card.cardId = 100010;
        projectYourRelationshipS3Card.sort = 40;
        projectYourRelationshipS3Card.event_id = "APP_WA_Project_PassPageSubmit";
        allCards.add(projectYourRelationshipS3Card);

        ProjectYourNameS3Card projectYourNameS3Card = new ProjectYourNameS3Card("", true);
        projectYourNameS3Card.cardId = 100011;
        projectYourNameS3Card.event_id = "APP_WA_Project_PassPageSubmit";
        projectYourNameS3Card.sort = 50;
        allCards.add(projectYourNameS3Card);

        ProjectYourIdentifyS3Card projectYourIdentifyS3Card = new ProjectYourIdentifyS3Card("", true);
        projectYourIdentifyS3Card.cardId = 100012;
        projectYourIdentifyS3Card.sort = 60;
        projectYourIdentifyS3Card.event_id = "APP_WA_Project_PassPageSubmit";
        allCards.add(projectYourIdentifyS3Card);

        return allCards;
    }

    /**
     * The dialog is non-cancelable, so back does not dismiss it by itself. The key listener
     * handles KEYCODE_BACK by completing the view and returns true to consume the key; other keys
     * return false and pass through. Tapping the text view logs a statistics event, starts
     * ProjectCreateActivity and completes the view.
     */
    @Override
    public void showNewProjectDialog() {
        // This local view shadows the presenter's field, which is why the listeners reach the
        // field as ProjectRejectReviewPresenter.this.view.
        View view =
                LayoutInflater.from(context).inflate(R.layout.layout_new_create_project, null);
        TextView tvNewCreateProject =
                (TextView) view.findViewById(R.id.tv_new_create_project);
        final AlertDialog dialog =
                new AlertDialog.Builder(context,R.style.TransparentStyle).setView(view)
                        .setCancelable(false)
                        .create();
        tvNewCreateProject.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                StatisticsManager.getInstance().onEvent("WA_AA_pnpr_e1c_renewfaqi");
                startCreateProjectActivity();
                dialog.dismiss();
                ProjectRejectReviewPresenter.this.view.onComplete();
            }
        });
        dialog.show();

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    ProjectRejectReviewPresenter.this.view.onComplete();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    /**
     * Builds the project cards in sort order 10 to 70 through the create* factories, which also
     * store each card in its field. The proof card (2048) and the medical-cost card (2049) are
     * always in the returned list. Medical material and proof allow 1 image each, medical cost and
     * life photos allow 8.
     */
    @Override
    public List<BaseCard> buildRejectCards() {
        List<BaseCard> allCards = new ArrayList<>();
        ProjectCreateMoneyCard moneyCard = createMoneyCard();
        moneyCard.padding = ProjectBaseCard.newPadding(16, 16, 16, 16);
        moneyCard.displaySmartBtn = true;
        moneyCard.event_id = "APP_WA_Project_PassPageSubmit";
        moneyCard.sort = 10;
        allCards.add(moneyCard);

        ProjectCreateTitleCard titleCard = createTitleCard();
        titleCard.padding = ProjectBaseCard.newPadding(16, 6, 16, 8);
        titleCard.event_id = "APP_WA_Project_PassPageSubmit";
        titleCard.sort = 20;
        allCards.add(titleCard);

        ProjectCreateHelpDescCard helpDescCard = createHelpDescCard(null);
        helpDescCard.title = "筹款说明";
        helpDescCard.padding = ProjectBaseCard.newPadding(16, 8, 16, 8);

        helpDescCard.sort = 30;
        allCards.add(helpDescCard);

        ProjectCreateUploadImageCard medicalMaterialCard = createMedicalMaterialCard(1, "参考示例");
        medicalMaterialCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalMaterialCard.defaultStyle = false;
        medicalMaterialCard.title = "上传患者医疗材料";
        medicalMaterialCard.popUpTipContent = "*请上传一张患者接受治疗的医疗相关材料（诊断证明、病案首页、住院证明、检查报告等）";
        medicalMaterialCard.isCheck = true;
        medicalMaterialCard.event_id = "APP_WA_Project_PassPageSubmit";
        medicalMaterialCard.sort = 40;
        allCards.add(medicalMaterialCard);

        ProjectCreateUploadImageCard fundDescImageCard = createFundDescImageCard(1, "参考示例");
        fundDescImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        fundDescImageCard.defaultStyle = false;
        fundDescImageCard.title = "大额筹款证明";
        fundDescImageCard.popUpTipContent = "*您的筹款求助金额达50万，需要您上传预期医疗花费证明";
        fundDescImageCard.isCheck = true;
        fundDescImageCard.sort = 50;
        allCards.add(fundDescImageCard);
        ProjectCreateUploadImageCard medicalCostImageCard = createMedicalCostCard(8, "参考示例");
        medicalCostImageCard.padding = ProjectBaseCard.newPadding(16, 18, 16, 8);
        medicalCostImageCard.defaultStyle = false;
        medicalCostImageCard.title = "累计筹款达50万花费证明";
        medicalCostImageCard.popUpTipContent = "*该患者累计已筹(提现)金额达50万，需要您上传医疗花费清单";
        medicalCostImageCard.isCheck = true;
        medicalCostImageCard.sort = 60;
        allCards.add(medicalCostImageCard);
        ProjectCreateUploadLifeImageCard lifeImageCard = createLifeImageCard(8, null);
        lifeImageCard.padding = ProjectBaseCard.newPaddingVertical(16, 20);
        lifeImageCard.defaultStyle = false;
        lifeImageCard.title = "添加生活照";
        lifeImageCard.hint = "一次可上传8张图片";
        lifeImageCard.optionalHint = "(选填，没有图片也可发起筹款)";
        lifeImageCard.popUpTipContent = "根据对以往筹款成功案例，建议您上传患者乐观、阳光的生活照或医疗照片，图片越多，越容易获得广大爱心人士的帮助，筹款效果越好！";
        lifeImageCard.event_id = "APP_WA_Project_PassPageSubmit";
        lifeImageCard.sort = 70;
        allCards.add(lifeImageCard);
        return allCards;
    }

    /**
     * Returns null until loadRejectInfo has succeeded.
     */
    @Override
    public ProjectInfoWhenReject getRejectInfo() {
        return rejectInfo;
    }

    /**
     * Pairs with registerEvents; the onEventMainThread handlers receive events only between the
     * two calls.
     */
    @Override
    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * cardId 2003 is what buildSubmitPost matches to fill project_detail. The help argument is
     * stored as given, and buildRejectCards passes null.
     */
    protected ProjectCreateHelpDescCard createHelpDescCard(String help) {

        helpDescCard = new ProjectCreateHelpDescCard("", ProjectBaseCard.newPaddingVertical(20, 10));
        helpDescCard.hintContent = "建议描述一下患者的个人情况、患病治疗经历；建议写的越详细越好";
        helpDescCard.cardId = 2003;
        helpDescCard.urlTip = "https://m2.charity.example/project/apptips/writeInfo.html";
        helpDescCard.help = help;
        helpDescCard.isSelfWrite = true;
        return helpDescCard;
    }

    /**
     * Requests the medical-cost requirement only when card 100014 is a
     * ProjectYourSickIdentifyS3Card whose select is idcard, other or birth_certificate and whose
     * content is non-empty. Any other selection, an empty number or a missing card sends nothing.
     */
    @Override
    public void updateMedicalCostState() {
        MedicalCostsStatePost medicalCostsStatePost = new MedicalCostsStatePost();
        //患者身份证信息
        BaseCard baseCardByCardId = view.getBottomAdapter().findBaseCardByCardId(100014);
        if (baseCardByCardId instanceof ProjectYourSickIdentifyS3Card) {
            ProjectYourSickIdentifyS3Card card = (ProjectYourSickIdentifyS3Card) baseCardByCardId;
            if (TextUtils.equals(card.select, "idcard") || TextUtils.equals(card.select, "other") || TextUtils.equals(card.select, "birth_certificate")) {
                medicalCostsStatePost.patientCertificateType = card.select;
                medicalCostsStatePost.patientCertificate = card.content;
            }

        }
        if (!TextUtils.isEmpty(medicalCostsStatePost.patientCertificateType) && !TextUtils.isEmpty(medicalCostsStatePost.patientCertificate)) {
            subscriptions.add(ApiClient.getDefault().getMainService().submitMedicalCosts(medicalCostsStatePost).map(new Func1<AppResponse<MedicalCostsStateBean>, MedicalCostsStateBean>() {
                @Override
                public MedicalCostsStateBean call(AppResponse<MedicalCostsStateBean> listAppResponse) {
                    if (!TextUtils.isEmpty(listAppResponse.error)) {
                        throw new ErrorCodeException(listAppResponse.error);
                    }
                    return listAppResponse.data;
                }
            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends MedicalCostsStateBean>>() {
                @Override
                public Observable<? extends MedicalCostsStateBean> call(Throwable throwable) {
                    return ErrorHandler2.networkError(throwable);
                }
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MedicalCostsStateBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showCenteredShort(e.getMessage());
                }

                // When the server's medicalCostMust differs from rejectInfo's, the assignment
                // inside the condition both stores the new value and chooses the branch. True
                // re-adds the stored medicalCostImageCard, so buildRejectCards must have run
                // first; false removes the first card with id 2049. For example, a stored false
                // and a server true adds the card and flips the flag, and buildSubmitPost then
                // collects its images. validateAllCards runs either way and submits if everything
                // passes.
                @Override
                public void onNext(MedicalCostsStateBean medicalCostsStateBean) {
                    if (rejectInfo.medicalCost.medicalCostMust != medicalCostsStateBean.medicalCostMust) {
                        if ((rejectInfo.medicalCost.medicalCostMust = medicalCostsStateBean.medicalCostMust)) {
                            //添加医疗花费清单卡片
                            view.getTopAdapter().add(medicalCostImageCard, true);
                        } else {//移除医疗花费清单卡片
                            view.getTopAdapter().removeFirstItemViewByCardId(2049);
                        }
                    }
                    validateAllCards();
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every dialog still showing is dismissed here; only povertyDialog is also cleared.
        if (povertyDialog != null && povertyDialog.isShowing()) {
            povertyDialog.dismiss();
            povertyDialog = null;
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (largeAmountDialog != null && largeAmountDialog.isShowing()) {
            largeAmountDialog.dismiss();
        }
        if (medicalMaterialDialog != null && medicalMaterialDialog.isShowing()) {
            medicalMaterialDialog.dismiss();
        }
        if (medicalCostDialog != null && medicalCostDialog.isShowing()) {
            medicalCostDialog.dismiss();
        }
    }

    /**
     * EventBus calls this on the main thread for PoorInfoHelpEvent. The dialog is built only when
     * getContext() is an Activity, because a dialog window needs an activity context; otherwise
     * the event is ignored. Any poverty dialog still showing is dismissed first, and the button
     * closes the dialog held in the field.
     */
    public void onEventMainThread(PoorInfoHelpEvent event) {
        if (getContext() instanceof Activity) {
            if (povertyDialog != null && povertyDialog.isShowing()) {
                povertyDialog.dismiss();
            }
            povertyDialog = new AlertDialogBuilder(getContext());
            povertyDialog.setTitleText("什么是建档立卡贫困户？");
            povertyDialog.setMessageText("建档立卡贫困户是指：建立了贫困档案，获得建档立卡贫困户证件和《扶贫手册》的贫困家庭。");
            povertyDialog.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    povertyDialog.dismiss();
                }
            });
            povertyDialog.setCancelTextColor(Color.parseColor("#F29737"));
            povertyDialog.showCancelOnly();
            povertyDialog.show();
        }
    }

    /**
     * cardId 2001 is how buildSubmitPost finds this card to fill project_amount.
     */
    protected ProjectCreateMoneyCard createMoneyCard() {
        moneyCard = new ProjectCreateMoneyCard("", true, ProjectBaseCard.newPaddingVertical(20, 10), false);
        moneyCard.cardId = 2001;
        return moneyCard;
    }

    /**
     * cardId 2002 is how buildSubmitPost finds this card to fill project_title.
     */
    protected ProjectCreateTitleCard createTitleCard() {
        titleCard = new ProjectCreateTitleCard("", ProjectBaseCard.newPaddingVertical(20, 15));
        titleCard.cardId = 2002;
        titleCard.urlTip = "https://m2.charity.example/project/apptips/writeTit.html";
        titleCard.isSelfWrite = true;
        return titleCard;
    }

    /**
     * Posts buildSubmitPost() for projectUuid while a loading indicator shows. Success is
     * signalled by an empty data string: the publish-success page opens for
     * rejectInfo.pre_publish_project.uuid and the view completes. A non-empty string shows a
     * failure toast. Network errors and ErrorCodeException hide the loading indicator and toast
     * the message.
     */
    public void submitReview() {
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().updateRejectedProject(projectUuid, buildSubmitPost()).map(new Func1<AppResponse<String>, String>() {
            @Override
            public String call(AppResponse<String> listAppResponse) {
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                return listAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ToastUtils.showCenteredShort(e.getMessage());
            }

            @Override
            public void onNext(String response) {
                view.hideLoading();
                if ("1".equals(channel)) {
                    StatisticsManager.getInstance().onEvent("android_click_submit_successful_reviewwrite");
                } else if ("2".equals(channel)) {
                }
                if (TextUtils.isEmpty(response)) {
                    PageRouter.openPublishSuccess(context, rejectInfo.pre_publish_project.uuid);
                    view.onComplete();
                } else {
                    ToastUtils.showCenteredShort("提交审核失败");
                }
            }
        }));
    }

    /**
     * Each card is checked by its provider when that provider implements CardCheckListener; a
     * ProjectFilter with visible false counts as a failure and a null result counts as neither.
     * submitReview is called only when no card fails. Otherwise the first failing card gets focus
     * and a follow-up hint chosen by provider type.
     */
    public void validateAllCards() {
        boolean result = true;
        CardAdapter adapter = view.getTopAdapter();
        List<BaseCard> data = adapter.getData();
        CardCheckListener card = null;
        BaseCard baseCard = null;
        ProjectFilter filter = null;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                BaseCard dataCard = data.get(i);
                ItemViewProvider provider = adapter.getProviderByViewType(adapter.getItemViewType(i));
                if (provider != null && provider instanceof CardCheckListener) {
                    CardCheckListener card1 = (CardCheckListener) provider;
                    ProjectFilter checkResult = card1.onCheck(dataCard);
                    // In this first list only the first failing card gets onErrorMark and is
                    // recorded along with its card; later failing cards receive onOkMark, so at
                    // most one card here shows an error.
                    if (checkResult != null && checkResult.visible == false) {
                        if (result) {
                            card1.onErrorMark();
                            card = card1;
                            filter = checkResult;
                            baseCard = dataCard;
                            result = false;
                        } else {
                            card1.onOkMark();
                        }
                    } else if (checkResult != null && checkResult.visible == true) {
                        card1.onOkMark();
                    }
                }
            }
        }
        // In the second list every failing card gets an error mark, but it becomes the focus
        // target only if nothing failed earlier; baseCard is not assigned in this loop.
        List<BaseCard> data1 = view.getBottomAdapter().getData();


        if (data1 != null && data1.size() > 0) {
            boolean publisherSelf = isPublisherSelf();
            for (int i = 0; i < data1.size(); i++) {
                ItemViewProvider provider = view.getBottomAdapter().getProviderByViewType(view.getBottomAdapter().getItemViewType(i));
                // When the publisher is "myself", the your-name and your-ID providers are skipped,
                // matching RelationshipSelectEvent hiding those cards, so they never block
                // submission.
                boolean ifNoSelf = !publisherSelf && provider instanceof CardCheckListener;
                boolean ifSelf = publisherSelf && provider instanceof CardCheckListener && !(provider instanceof ProjectYourNameS3Provider) && !(provider instanceof ProjectYourIDCardS3Provider);
                if (ifNoSelf || ifSelf) {
                    CardCheckListener card1 = (CardCheckListener) provider;
                    ProjectFilter checkResult = card1.onCheck(data1.get(i));
                    if (checkResult != null && checkResult.visible == false) {
                        card1.onErrorMark();
                        if (result) {
                            card = card1;
                            filter = checkResult;
                            result = false;
                        }
                    } else if (checkResult != null && checkResult.visible == true) {
                        card1.onOkMark();
                    }
                }
            }
        }
        if (result) {
            submitReview();
        } else {
            card.onFocus();
            // Title and description hints appear only for short content; for example, a
            // 7-character description triggers showHelpDescTip, while a 12-character one only gets
            // focus.
            if (card instanceof ProjectCreateTitleProvider) {
                ProjectCreateTitleCard titleCard = (ProjectCreateTitleCard) baseCard;
                if (titleCard.content == null || titleCard.content.length() < ProjectHelper.Defaults.defaultTabIndex) {
                    showTitleTip();
                }
            } else if (card instanceof ProjectCreateHelpDescProvider) {
                ProjectCreateHelpDescCard helpDescCard = (ProjectCreateHelpDescCard) baseCard;
                if (helpDescCard.content == null || helpDescCard.content.length() < 10) {
                    showHelpDescTip();
                }
            } else if (card instanceof ProjectCreateHugeMoneyDescProvider) {
                ProjectCreateHugeMoneyDescCard hugeMoneyDescCard = (ProjectCreateHugeMoneyDescCard) baseCard;
                if (hugeMoneyDescCard.content == null || hugeMoneyDescCard.content.length() < 10) {
                    showHugeMoneyDescTip();
                }
            } else if (card instanceof ProjectCreateUploadImageProvider) {
                // Upload cards open a dialog only when filter.sortOrder is 1, chosen by cardId:
                // 2048 proof, 2049 medical cost and 2014 medical material. Other ids get focus
                // only.
                if (filter.sortOrder == 1) {
                    switch (baseCard.cardId) {
                        case 2048:
                            showLargeAmountCertDialog((ProjectCreateUploadImageCard) baseCard);
                            break;
                        case 2049:
                            showMedicalCostDialog((ProjectCreateUploadImageCard) baseCard);
                            break;
                        case 2014:
                            showMedicalMaterialDialog((ProjectCreateUploadImageCard) baseCard);
                            break;
                    }
                }

            } else {
                // Any other provider falls back to a toast of filter.keyword when it is non-empty.
                if (!TextUtils.isEmpty(filter.keyword)) {
                    ToastUtils.showCenteredShort(filter.keyword);
                }
            }
        }
    }

    /**
     * Uses layout dialog_project_create_s3_upload_image1 and puts "*" plus the
     * large_amount_dialog_content string into its desc view; both the layout view and desc are
     * null-checked. "Upload now" passes the card to view.onUploadCardClick, then looks up id 2048 in view.getTopAdapter() and
     * calls view.focusItem with that index only if it is found.
     */
    private void showLargeAmountCertDialog(ProjectCreateUploadImageCard card) {
        if (largeAmountDialog != null && largeAmountDialog.isShowing()) {
            largeAmountDialog.dismiss();
        }
        largeAmountDialog = new ProjectCreateDialog(context);
        largeAmountDialog.setTitleText("您还未上传大额筹款证明材料");
        largeAmountDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image1);
        View layoutView = largeAmountDialog.getContentContainer();
        if (layoutView != null) {
            TextView desc = (TextView) layoutView.findViewById(R.id.desc);
            if (desc != null) {
                desc.setText("*" + getContext().getResources().getString(R.string.large_amount_dialog_content));
            }
        }
        largeAmountDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        largeAmountDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.onUploadCardClick(card);
                int medicalCostIndex1 = view.getTopAdapter().findIndexByCardId(2048);
                if (medicalCostIndex1 != -1) {
                    view.focusItem(medicalCostIndex1);
                }
            }
        });
        largeAmountDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        largeAmountDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        largeAmountDialog.show();
    }

    /**
     * Same pattern as showLargeAmountCertDialog for the medical-material card (id 2014), without a
     * description text.
     */
    private void showMedicalMaterialDialog(ProjectCreateUploadImageCard card) {
        if (medicalMaterialDialog != null && medicalMaterialDialog.isShowing()) {
            medicalMaterialDialog.dismiss();
        }
        medicalMaterialDialog = new ProjectCreateDialog(context);
        medicalMaterialDialog.setTitleText("最后一步上传患者医疗材料，即可筹钱");
        medicalMaterialDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image);
        medicalMaterialDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        medicalMaterialDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.onUploadCardClick(card);
                int medicalCostIndex1 = view.getTopAdapter().findIndexByCardId(2014);
                if (medicalCostIndex1 != -1) {
                    view.focusItem(medicalCostIndex1);
                }
            }
        });
        medicalMaterialDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        medicalMaterialDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        medicalMaterialDialog.show();
    }

    /**
     * cardId 2005 is what buildSubmitPost reads into project_image. isCheck stays false and
     * buildRejectCards does not change it, so life photos are optional.
     */
    protected ProjectCreateUploadLifeImageCard createLifeImageCard(int maxNum, CharSequence help) {

        lifeImageCard = new ProjectCreateUploadLifeImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        lifeImageCard.isCheck = false;
        lifeImageCard.maxNum = maxNum;
        lifeImageCard.help = help;
        lifeImageCard.cardId = 2005;
        lifeImageCard.urlTip = "https://m2.charity.example/project/apptips/upload.html";
        return lifeImageCard;
    }

    /**
     * Registers this presenter with the default EventBus so that the onEventMainThread overloads
     * receive PoorInfoHelpEvent, RelationshipSelectEvent, IdentityTypeEvent and ProjectNameInfo.
     */
    @Override
    public void registerEvents() {
        EventBus.getDefault().register(this);
    }

    /**
     * An empty uuid makes the view complete. channel falls back to the "channelflag" extra when
     * "channel" is empty, and a value of "1" logs the entry event.
     */
    @Override
    public void handleIntent(Intent intent) {
        projectUuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
        }
        channel = intent.getStringExtra("channel");
        if (TextUtils.isEmpty(channel)) {
            channel = intent.getStringExtra("channelflag");
        }
        if ("1".equals(channel)) {
            StatisticsManager.getInstance().onEvent("android_reviewwrite");//审核页面
        } else if ("2".equals(channel)) {
        }
    }

    /**
     * An event with value "myself" hides the your-name and your-ID cards and resets a
     * birth_certificate or other patient ID type to idcard; this matches buildSubmitPost, which
     * always sends idcard for self publishers. Any other value shows both cards again and leaves
     * the ID type alone. A null event or empty value is ignored, and the whole list is redrawn
     * afterwards.
     */
    public void onEventMainThread(RelationshipSelectEvent event) {
        if (event == null || TextUtils.isEmpty(event.value)) return;
        List<BaseCard> data = view.getBottomAdapter().getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                BaseCard card = data.get(i);
                if (card == null) continue;
                if (card instanceof ProjectYourNameS3Card) {
                    if ("myself".equals(event.value)) {
                        ((ProjectYourNameS3Card) card).isVisible = false;
                    } else {
                        ((ProjectYourNameS3Card) card).isVisible = true;
                    }
                } else if (card instanceof ProjectYourIdentifyS3Card) {
                    if ("myself".equals(event.value)) {
                        ((ProjectYourIdentifyS3Card) card).isVisible = false;
                    } else {
                        ((ProjectYourIdentifyS3Card) card).isVisible = true;
                    }
                } else if ("myself".equals(event.value) && card instanceof ProjectYourSickIdentifyS3Card) {
                    if (TextUtils.equals(((ProjectYourSickIdentifyS3Card) card).select, "birth_certificate")
                            || TextUtils.equals(((ProjectYourSickIdentifyS3Card) card).select, "other")) {
                        ((ProjectYourSickIdentifyS3Card) card).select = "idcard";
                    }
                }
            }
        }
        if (view != null){
            view.getBottomAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as showLargeAmountCertDialog for the medical-cost card (id 2049), using layout
     * dialog_project_create_s3_upload_image2.
     */
    private void showMedicalCostDialog(ProjectCreateUploadImageCard card) {
        if (medicalCostDialog != null && medicalCostDialog.isShowing()) {
            medicalCostDialog.dismiss();
        }
        medicalCostDialog = new ProjectCreateDialog(context);
        medicalCostDialog.setTitleText("您还未上传累计筹款达50万花费证明");
        medicalCostDialog.setContentLayout(R.layout.dialog_project_create_s3_upload_image2);
        medicalCostDialog.setNegativeButton("稍后上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        medicalCostDialog.setPositiveButton("立即上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.onUploadCardClick(card);
                int medicalCostIndex1 = view.getTopAdapter().findIndexByCardId(2049);
                if (medicalCostIndex1 != -1) {
                    view.focusItem(medicalCostIndex1);
                }
            }
        });
        medicalCostDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        medicalCostDialog.setButtonTextColor(Color.parseColor("#43AC43"));
        medicalCostDialog.show();
    }

    /**
     * cardId 2048 marks the proof card; its needCheck is later set by the ProjectNameInfo handler
     * through updateNeedCheck.
     */
    protected ProjectCreateUploadImageCard createFundDescImageCard(int maxNum, CharSequence help) {
        fundDescImageCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        fundDescImageCard.isCheck = false;
        fundDescImageCard.maxNum = maxNum;
        fundDescImageCard.help = help;
        fundDescImageCard.cardId = 2048;
        return fundDescImageCard;
    }
    /**
     * cardId 2014 is read into medical_certificate_image by buildSubmitPost.
     */
    protected ProjectCreateUploadImageCard createMedicalMaterialCard(int maxNum, CharSequence help) {
        medicalMaterialCard = new ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        medicalMaterialCard.isCheck = false;
        medicalMaterialCard.maxNum = maxNum;
        medicalMaterialCard.help = help;
        medicalMaterialCard.cardId = 2014;
        medicalMaterialCard.urlTip = "https://m2.charity.example/project/apptips/upload.html";
        return medicalMaterialCard;
    }
    /**
     * cardId 2049 is read into medical_cost_image only while medicalCostMust is true, and
     * updateMedicalCostState removes and re-adds the card by this id.
     */
    protected ProjectCreateUploadImageCard createMedicalCostCard(int maxNum, CharSequence help) {
        medicalCostImageCard = new  ProjectCreateUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        medicalCostImageCard.isCheck = false;
        medicalCostImageCard.maxNum = maxNum;
        medicalCostImageCard.help = help;
        medicalCostImageCard.cardId = 2049;
        return medicalCostImageCard;
    }
    /**
     * Only a card with id 2048 is changed. needCheck becomes true when name parses to 500000 or
     * more, and false when it is smaller or the name is empty; for example, "500000" gives true
     * and "499999" gives false. A non-numeric name makes Long.parseLong throw
     * NumberFormatException, which the ProjectNameInfo handler catches, so needCheck keeps its old
     * value.
     */
    private void updateNeedCheck(ProjectCreateUploadImageCard fundDescCard, String name) {
        if (fundDescCard != null && fundDescCard.cardId == 2048) {
            if (!TextUtils.isEmpty(name)) {
                long amount = Long.parseLong(name);
                //达到50万才需要检查
                if (amount >= 500000) {
                    fundDescCard.needCheck = true;
                } else {
                    fundDescCard.needCheck = false;
                }
            } else {
                fundDescCard.needCheck = false;
            }
        }
    }

    /**
     * Works in the opposite direction to RelationshipSelectEvent. Choosing birth_certificate or
     * other as the patient ID type while the relationship is "myself" switches the relationship to
     * "family" and shows the your-name and your-ID cards again, because a self publisher is only
     * submitted with idcard. Other values, or a relationship other than "myself", change nothing.
     */
    public void onEventMainThread(IdentityTypeEvent event) {
        if (event != null && !TextUtils.isEmpty(event.value)) {
            if (TextUtils.equals(event.value, "birth_certificate") || TextUtils.equals(event.value, "other")) {
                List<BaseCard> data = view.getBottomAdapter().getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        BaseCard card = data.get(i);
                        if (card != null && card instanceof ProjectYourRelationshipS3Card) {
                            ProjectYourRelationshipS3Card relationshipS3Card = (ProjectYourRelationshipS3Card) card;
                            if (TextUtils.equals(relationshipS3Card.select, "myself")) {
                                relationshipS3Card.select = "family";
                                for (int j = 0; j < data.size(); j++) {
                                    BaseCard baseCard = data.get(j);
                                    if (baseCard instanceof ProjectYourNameS3Card) {
                                        ((ProjectYourNameS3Card) baseCard).isVisible = true;
                                    } else if (baseCard instanceof ProjectYourIdentifyS3Card) {
                                        ((ProjectYourIdentifyS3Card) baseCard).isVisible = true;
                                    }
                                }
                                view.getBottomAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each upload card with id 2048 in view.getTopAdapter(), recomputes needCheck from info.name and
     * redraws only that item through notifyItemChanged. Any throwable, such as a parse failure in
     * updateNeedCheck, is caught and printed, so the handler itself never throws.
     */
    public void onEventMainThread(ProjectNameInfo info) {
        if (info != null) {
            try {
                List<ProjectCreateUploadImageCard> uploadImageCards = CollectionUtil.filterByType(view.getTopAdapter().getData(), ProjectCreateUploadImageCard.class);
                for (ProjectCreateUploadImageCard card : uploadImageCards) {
                    if (card.cardId == 2048) {
                        updateNeedCheck(card, info.name);
                        view.getTopAdapter().notifyItemChanged(view.getTopAdapter().getData().indexOf(card));
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
