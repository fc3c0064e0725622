/*
 * Gathers the patient's name and certificate, the relationship to the patient, and the publisher's
 * own name and certificate as a list of cards shown by a ProjectPeopleView. initCards builds the
 * cards from locally cached values and the server draft. Two EventBus handlers keep card
 * visibility and certificate type consistent as the relationship or type changes. validateCards
 * and submit check the cards, then submit sends a ProjectCreateStep2Post to the server. The card
 * list, draft, current dialog and request list are shared by all of these. attach must run first,
 * restoreDraft must run before initCards for draft values to apply, and release undoes attach.
 */
package com.melsarix.social.project.create.step3.people;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import app.project.dialog.AlertDialogBuilder;

import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.MedicalCostsStateBean;
import com.melsarix.social.bean.MedicalCostsStatePost;
import com.melsarix.social.bean.RecognizeImageResultBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.create.card.ProjectBottomTipS3Card;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.project.create.step3.people.bean.MedicalCostBean;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.container.ProjectYourIDCardS3Provider;
import com.melsarix.social.project.create.step3.people.container.ProjectYourNameS3Provider;
import com.melsarix.social.project.create.step3.people.container.ProjectYourSickIdentifyS3Provider;
import com.melsarix.social.project.create.step3.people.event.IdentityTypeEvent;
import com.melsarix.social.project.create.step3.people.event.RelationshipSelectEvent;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.CollectionUtil;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network results are observed on the Android main thread, and the two event handlers use
 * EventBus's onEventMainThread convention, so the cards, the dialog and the draft are changed from
 * main-thread callbacks. The io thread only runs the response-unwrapping map functions.
 */
public class ProjectPeopleInfoPresenter {

    /**
     * This is also the model behind the adapter. hideCardTips and submit treat index i of this
     * list as adapter position i when they look up a card's view provider, so the two must stay in
     * step. The list is null until attach creates it.
     */
    protected List<BaseCard> cards;

    /**
     * Server draft read from the saved-state bundle in restoreDraft; it stays null when the bundle
     * holds none. submitWithMedicalCost fills in its medicalCost, which makes later submits skip
     * the medical-cost request.
     */
    private ProjectDraftInfo draftInfo;

    private ProjectPeopleView view;
    private Context context;
    /**
     * The most recent prompt. Each new prompt dismisses it first if it is still showing, and
     * release dismisses it too.
     */
    private AlertDialogBuilder dialog;
    /**
     * Holds every request started here, so release can cancel them together. It is created in
     * attach.
     */
    private SubscriptionList subscriptions;
    /**
     * Set once a field prompt has actually been displayed, or once the confirm prompt has been
     * reached. Every prompt method returns false while it is set, and nothing in this class clears
     * it, so at most one prompt is shown per presenter.
     */
    private boolean dialogShown;

    /**
     * Used when submit is rejected as a repeat. It re-reads the pre-publish draft and, if the
     * server has none, reopens this step in a fresh ProjectPeopleInfoActivity. If a draft exists,
     * it hands control to the view through fillStep2Data(null).
     */
    private void loadDraftAndRoute() {
        subscriptions.add(ApiClient
                .getDefault()
                .getMainService()
                .getPrePublishDraft()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> appResponse) {
                        // A response counts as data only when isSuccess is true and the error text
                        // is empty. Anything else becomes an ErrorCodeException carrying the error
                        // text, which arrives in onError below.
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        }
                        throw new ErrorCodeException(appResponse.error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every failure, whether from the network or from the unwrapping above,
                        // ends in the same null-argument error with no detail from the exception.
                        view.showErrorMessage(null);
                    }

                    @Override
                    public void onNext(ProjectDraftInfo cacheS3Bean) {
                        // A missing draft, or a draft without pre_publish, restarts the step. The
                        // activity is launched from the application context, which is why
                        // FLAG_ACTIVITY_NEW_TASK is added. The people cache file is then wiped,
                        // and the current screen is finished when the presenter's context is an
                        // Activity.
                        if (null == cacheS3Bean || cacheS3Bean.pre_publish == null) {
                            Intent intent = new Intent(AppContext.getContext(), ProjectPeopleInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContext.getContext().startActivity(intent);
                            clearCache();
                            if (context != null && context instanceof Activity)
                                ((Activity) context).finish();
                        } else {
                            view.fillStep2Data(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Wipes the whole shared-preferences file under this name, not single keys.
     */
    public void clearCache() {
        SharedPrefsUtil.clearFile(AppContext.getContext(), "file_project_s3_people_cache");
    }

    /**
     * Shared contract of the four field prompts. Each returns false when a prompt was already
     * shown, true when content is empty (which tells validateCards to stop), and false when
     * content is filled. Only an Activity context gets a real dialog. Example: content "" with a
     * non-Activity context returns true but shows nothing and leaves dialogShown false, so the
     * next validation may try again.
     */
    private boolean showPatientNameDialog(String content) {
        if (dialogShown) return false;

        if (TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                // Dismisses a still-visible earlier prompt before the field is overwritten, so no
                // dialog is left on screen without a reference.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("身份证没在旁边？");
                dialog.setMessageText("您可以找到身份证后再填写，退出后系统会保存您的信息");
                dialog.setNegativeButton("稍后填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Inside these listeners, dialog is the DialogInterface parameter,
                                // which shadows the field, so dismiss acts on the dialog that was
                                // clicked.
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");
                                dialog.dismiss();
                            }
                        });

                dialog.setPositiveButton("立即填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");
                                dialog.dismiss();
                                // Moves the view to the first patient-name card. A -1 result is
                                // skipped, leaving the current step as it is.
                                int selectedIndex = CollectionUtil.indexOfType(cards, ProjectPatientNameS3Card.class);
                                if (selectedIndex != -1)
                                    view.setCurrentStep(selectedIndex);
                            }
                        });

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");
                // Set only after show, so a prompt counts toward the once-per-presenter limit only
                // when it was really displayed.
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Same flow as the patient-name prompt, but the positive button jumps to the patient
     * certificate card.
     */
    private boolean showPatientIdDialog(String content) {
        if (dialogShown) return false;

        if ( TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("身份证没在旁边？");
                dialog.setMessageText("您可以找到身份证后再填写，退出后系统会保存您的信息");
                dialog.setNegativeButton("稍后填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");
                                dialog.dismiss();
                            }
                        });

                dialog.setPositiveButton("继续填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");

                                dialog.dismiss();
                                int selectedIndex = CollectionUtil.indexOfType(cards, ProjectYourSickIdentifyS3Card.class);
                                if (selectedIndex != -1)
                                    view.setCurrentStep(selectedIndex);
                            }
                        });

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Same flow as the patient-name prompt, but the positive button jumps to the publisher name
     * card.
     */
    private boolean showPublisherNameDialog(String content) {
        if (dialogShown) return false;

        if (TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("身份证没在旁边？");
                dialog.setMessageText("您可以找到身份证后再填写，退出后系统会保存您的信息");
                dialog.setNegativeButton("稍后填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");
                                dialog.dismiss();
                            }
                        });

                dialog.setPositiveButton("继续填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");

                                dialog.dismiss();
                                int selectedIndex = CollectionUtil.indexOfType(cards, ProjectYourNameS3Card.class);
                                if (selectedIndex != -1)
                                    view.setCurrentStep(selectedIndex);
                            }
                        });

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Same flow as the patient-name prompt, but the positive button jumps to the publisher
     * certificate card.
     */
    private boolean showPublisherIdDialog(String content) {
        if (dialogShown) return false;

        if (TextUtils.isEmpty(content)) {
            if (context instanceof Activity) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                dialog = new AlertDialogBuilder(context);
                dialog.setTitleText("身份证没在旁边？");
                dialog.setMessageText("您可以找到身份证后再填写，退出后系统会保存您的信息");
                dialog.setNegativeButton("稍后填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");
                                dialog.dismiss();
                            }
                        });

                dialog.setPositiveButton("继续填写",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");
                                dialog.dismiss();
                                int selectedIndex = CollectionUtil.indexOfType(cards, ProjectYourIdentifyS3Card.class);
                                if (selectedIndex != -1)
                                    view.setCurrentStep(selectedIndex);
                            }
                        });

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

                dialog.setButtonTextColor(Color.parseColor("#43AC43"));
                dialog.show();
                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");
                dialogShown = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Last step of validateCards, reached once every checked field is filled. Unlike the field
     * prompts, it returns true whenever dialogShown is false. It sets the flag even when no dialog
     * can be built for a non-Activity context. Its positive button hands off to
     * view.onClickSubmit(null).
     */
    private boolean showSubmitConfirmDialog() {
        if (dialogShown) return false;

        if (context instanceof Activity) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            dialog = new AlertDialogBuilder(context);
            dialog.setTitleText("您的身份信息已填写完，立即提交发起筹款");
            dialog.setMessageText(null);
            dialog.setNegativeButton("继续填写",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply2_Cancel", "APP_Pop_WA_Apply2", "FileClick");
                            dialog.dismiss();
                        }
                    });

            dialog.setPositiveButton("立即提交",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply2_NextStep", "APP_Pop_WA_Apply2", "FileClick");
                            dialog.dismiss();
                            view.onClickSubmit(null);
                        }
                    });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });

            dialog.setButtonTextColor(Color.parseColor("#43AC43"));
            StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply2", null, "PopupTrack");
            dialog.show();
        }
        dialogShown = true;
        return true;
    }

    /**
     * Turns off the hint on both certificate card types. For each card, the provider at its
     * adapter position hides the hint on screen, and the card's isTipVisible flag is cleared as
     * well. Only providers of the expected class are told, but the card flag is cleared
     * regardless.
     */
    public void hideCardTips() {
        if (cards == null || cards.size() <= 0) return;

        CardAdapter adapter = view.getAdapter();
        for (int i = 0; i < cards.size(); i++) {
            BaseCard card = cards.get(i);
            if (null == card) continue;

            if (card instanceof ProjectYourSickIdentifyS3Card) {
                // Looks the provider up by the view type at position i, relying on card indices
                // and adapter positions matching.
                ItemViewProvider provider = adapter.getProviderByViewType(adapter.getItemViewType(i));
                if (provider instanceof ProjectYourSickIdentifyS3Provider) {
                    ((ProjectYourSickIdentifyS3Provider) provider).HideTips();
                }
                ((ProjectYourSickIdentifyS3Card) card).isTipVisible = false;
            }

            if (card instanceof ProjectYourIdentifyS3Card) {
                ItemViewProvider provider = adapter.getProviderByViewType(adapter.getItemViewType(i));
                if (provider instanceof ProjectYourIDCardS3Provider) {
                    ((ProjectYourIDCardS3Provider) provider).HideTips();
                }
                ((ProjectYourIdentifyS3Card) card).isTipVisible = false;
            }

        }
    }

    /**
     * 验证填写的信息
     *
     * @return true - 已弹出提示（信息不完善或确认提交）  false - 未弹出提示
     */
    public boolean validateCards() {

        // False comes back for an empty list, or once any prompt has already been shown earlier.
        if (cards == null || cards.size() <= 0)
            return false;

        // The relationship is read once, up front. With "myself" the publisher fields are not
        // checked, because, as submit shows, they are filled from the patient fields.
        boolean isMyselfRelation = isMyselfRelation();

        // Fields are checked in list order. With the order from initCards, an empty patient name
        // is reported before an empty patient certificate, and both before the publisher fields.
        // Example: with relation "family", patient name filled and publisher name empty, the
        // patient certificate prompt opens if that field is also empty; otherwise the
        // publisher-name prompt opens.
        for (int i = 0; i < cards.size(); i++) {
            BaseCard card = cards.get(i);
            if (null == card) continue;

            if (!isMyselfRelation) {
                if (card instanceof ProjectYourNameS3Card) {
                    if (showPublisherNameDialog(((ProjectYourNameS3Card) card).content))
                        return true;
                } else if (card instanceof ProjectYourIdentifyS3Card) {
                    if (showPublisherIdDialog(((ProjectYourIdentifyS3Card) card).content))
                        return true;
                } else if (card instanceof ProjectPatientNameS3Card) {
                    if (showPatientNameDialog(((ProjectPatientNameS3Card) card).content))
                        return true;
                } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                    if (showPatientIdDialog(((ProjectYourSickIdentifyS3Card) card).content))
                        return true;
                }
            } else {

                if (card instanceof ProjectPatientNameS3Card) {
                    if (showPatientNameDialog(((ProjectPatientNameS3Card) card).content))
                        return true;
                } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                    if (showPatientIdDialog(((ProjectYourSickIdentifyS3Card) card).content))
                        return true;
                }
            }
        }

        // Reached only when no field prompt returned true.
        if (showSubmitConfirmDialog())
            return true;

        return false;
    }

    /**
     * The first relationship card decides, and the result is true only when its select is exactly
     * "myself". No relationship card, or an empty list, gives false.
     */
    private boolean isMyselfRelation() {
        if (cards == null || cards.size() <= 0)
            return false;

        for (int i = 0; i < cards.size(); i++) {
            BaseCard card = cards.get(i);
            if (null == card) continue;

            if (card instanceof ProjectYourRelationshipS3Card) {
                String select = ((ProjectYourRelationshipS3Card) card).select;
                return TextUtils.equals(select, "myself");
            }
        }

        return false;
    }

    /**
     * Read-modify-write of the local cache: it loads the stored object, overwrites each field from
     * its card and saves it back. With no cards, the stored values are saved unchanged. Every card
     * found overwrites its field, even when the content is null or empty. Publisher fields are
     * saved even while hidden for "myself".
     */
    public void saveCache() {
        ProjectCreateCache cache = getCache();
        if (cards == null || cards.size() <= 0) {
            ProjectCreateCacheHelper.saveCache(cache);
            return;
        }

        for (int i = 0; i < cards.size(); i++) {
            BaseCard card = cards.get(i);
            if (null == card) continue;

            if (card instanceof ProjectYourRelationshipS3Card) {
                String select = ((ProjectYourRelationshipS3Card) card).select;
                cache.relation = select;
            } else if (card instanceof ProjectYourNameS3Card) {
                String content = ((ProjectYourNameS3Card) card).content;
                cache.publisher_name = content;
            } else if (card instanceof ProjectYourIdentifyS3Card) {
                String content = ((ProjectYourIdentifyS3Card) card).content;
                cache.publisher_certificate = content;
            } else if (card instanceof ProjectPatientNameS3Card) {
                String content = ((ProjectPatientNameS3Card) card).content;
                cache.patient_name = content;
            } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                String select = ((ProjectYourSickIdentifyS3Card) card).select;
                String content = ((ProjectYourSickIdentifyS3Card) card).content;
                cache.patient_certificate_type = select;
                cache.patient_certificate = content;
            }
        }

        ProjectCreateCacheHelper.saveCache(cache);
    }

    /**
     * Appends the six cards, so it needs the list from attach, and a second call adds a second
     * set. Values are layered: cache defaults first, then non-empty draft values unless the
     * draft's pre_publish_status is "3", then non-empty cache values again. A cached value
     * therefore beats the draft, and the draft only fills gaps. Example: cache relation "" with
     * draft "guardian" gives "guardian"; cache "myself" with draft "other" gives "myself".
     */
    public void initCards() {
        PrePublish cache = ProjectCreateCacheHelper.loadCache();
        // The outline flag and text come from the draft, and only when restoreDraft found one.
        if (draftInfo != null)
            view.showOutline(draftInfo.outline != null, draftInfo.outline);

        // patient name
        ProjectPatientNameS3Card patient_name_card = new ProjectPatientNameS3Card("", true);
        patient_name_card.cardId = 100010;
        patient_name_card.content = cache.patient_name;
        patient_name_card.isVisible = true;
        patient_name_card.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(patient_name_card);

        // patient id
        ProjectYourSickIdentifyS3Card patient_id_card = new ProjectYourSickIdentifyS3Card("", true);
        patient_id_card.cardId = 100011;
        // A missing cached certificate type defaults to "idcard".
        patient_id_card.select = TextUtils.isEmpty(cache.patient_certificate_type) ? "idcard" : cache.patient_certificate_type;
        patient_id_card.content = cache.patient_certificate;
        patient_id_card.isVisible = true;
        patient_id_card.isTipVisible = true;
        patient_id_card.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(patient_id_card);

        // relationship
        ProjectYourRelationshipS3Card relationship_card = new ProjectYourRelationshipS3Card("", true);
        relationship_card.cardId = 100012;
        // A missing cached relation defaults to "family".
        relationship_card.select = TextUtils.isEmpty(cache.relation) ? "family" : cache.relation;
        relationship_card.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(relationship_card);

        // publisher name
        ProjectYourNameS3Card publisher_name_card = new ProjectYourNameS3Card("", true);
        publisher_name_card.cardId = 100013;
        publisher_name_card.content = cache.publisher_name;
        // Publisher cards start hidden when the cached relation is "myself". Visibility is
        // recomputed after the layering below.
        publisher_name_card.isVisible = !TextUtils.equals(cache.relation, "myself");
        publisher_name_card.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(publisher_name_card);

        // publisher id
        ProjectYourIdentifyS3Card publisher_id_card = new ProjectYourIdentifyS3Card("", true);
        publisher_id_card.cardId = 100014;
        publisher_id_card.content = cache.publisher_certificate;
        publisher_id_card.isVisible = !TextUtils.equals(cache.relation, "myself");
        publisher_id_card.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(publisher_id_card);

        // bottom tip
        ProjectBottomTipS3Card bottom_card =
                new ProjectBottomTipS3Card(false, true);
        bottom_card.cardId = 100017;
        cards.add(bottom_card);

        // Draft values apply only for a draft with pre_publish whose status is not "3", and each
        // field overrides only when non-empty.
        if (null != draftInfo && null != draftInfo.pre_publish && !"3".equals(draftInfo.pre_publish.pre_publish_status)) {
            if (!TextUtils.isEmpty(draftInfo.pre_publish.relation)) {
                // Only the four known relations are accepted; any other text keeps the current
                // choice. Likewise, only "idcard", "birth_certificate" and "other" are accepted as
                // certificate types further down.
                if (TextUtils.equals(draftInfo.pre_publish.relation, "family")
                        || TextUtils.equals(draftInfo.pre_publish.relation, "myself")
                        || TextUtils.equals(draftInfo.pre_publish.relation, "guardian")
                        || TextUtils.equals(draftInfo.pre_publish.relation, "other")) {
                    relationship_card.select = draftInfo.pre_publish.relation;
                    publisher_name_card.isVisible = !TextUtils.equals(relationship_card.select, "myself");
                    publisher_id_card.isVisible = !TextUtils.equals(relationship_card.select, "myself");
                }
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.publisher_name)) {
                publisher_name_card.content = draftInfo.pre_publish.publisher_name;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.publisher_certificate)) {
                publisher_id_card.content = draftInfo.pre_publish.publisher_certificate;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_name)) {
                patient_name_card.content = draftInfo.pre_publish.patient_name;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_certificate_type)) {
                if (TextUtils.equals(draftInfo.pre_publish.patient_certificate_type, "idcard")
                        || TextUtils.equals(draftInfo.pre_publish.patient_certificate_type, "birth_certificate")
                        || TextUtils.equals(draftInfo.pre_publish.patient_certificate_type, "other")) {
                    patient_id_card.select = draftInfo.pre_publish.patient_certificate_type;
                }
            }
            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_certificate)) {
                patient_id_card.content = draftInfo.pre_publish.patient_certificate;
            }
        }

        // This second pass repeats the draft rules using the cache, which is what gives cached
        // values the last word.
        if (!TextUtils.isEmpty(cache.relation)) {
            if (TextUtils.equals(cache.relation, "family")
                    || TextUtils.equals(cache.relation, "myself")
                    || TextUtils.equals(cache.relation, "guardian")
                    || TextUtils.equals(cache.relation, "other")) {
                relationship_card.select = cache.relation;
                publisher_name_card.isVisible = !TextUtils.equals(relationship_card.select, "myself");
                publisher_id_card.isVisible = !TextUtils.equals(relationship_card.select, "myself");
            }
        }
        if (!TextUtils.isEmpty(cache.publisher_name)) {
            publisher_name_card.content = cache.publisher_name;
        }
        if (!TextUtils.isEmpty(cache.publisher_certificate)) {
            publisher_id_card.content = cache.publisher_certificate;
        }
        if (!TextUtils.isEmpty(cache.patient_name)) {
            patient_name_card.content = cache.patient_name;
        }

        if (!TextUtils.isEmpty(cache.patient_certificate_type)) {
            if (TextUtils.equals(cache.patient_certificate_type, "idcard")
                    || TextUtils.equals(cache.patient_certificate_type, "birth_certificate")
                    || TextUtils.equals(cache.patient_certificate_type, "other")) {
                patient_id_card.select = cache.patient_certificate_type;
            }
        }
        if (!TextUtils.isEmpty(cache.patient_certificate)) {
            patient_id_card.content = cache.patient_certificate;
        }

        //处理身份证件类型
        patient_id_card.select = TextUtils.isEmpty(patient_id_card.select) ?
                "idcard" : patient_id_card.select;
        // Normalization after both passes. A "birth_certificate" patient is never kept with
        // "myself", so that pairing, or an empty relation, falls back to "family". Example: cache
        // relation "myself" with type "birth_certificate" ends as "family", with the publisher
        // cards visible.
        if (TextUtils.isEmpty(relationship_card.select) ||
                (TextUtils.equals(patient_id_card.select, "birth_certificate")
                 && TextUtils.equals(relationship_card.select, "myself")))
            relationship_card.select = "family";

        // Visibility is set from the final relation, so values left by the earlier passes do not
        // stick.
        publisher_name_card.isVisible = !TextUtils.equals(relationship_card.select, "myself");
        publisher_id_card.isVisible = !TextUtils.equals(relationship_card.select, "myself");
        // For "myself" with no publisher name, the patient name is copied in so the hidden
        // publisher field is not left blank.
        if (TextUtils.equals(relationship_card.select, "myself") && TextUtils.isEmpty(publisher_name_card.content)) {
            if (!TextUtils.isEmpty(patient_name_card.content))
                publisher_name_card.content = patient_name_card.content;
        }

        // Cards are handed to the view only after all layering and normalization are done.
        view.showCards(cards);
    }

    /**
     * Reads the same pre-publish draft as loadDraftAndRoute but only refreshes the outline.
     * Failures are printed and otherwise ignored, and a null draft changes nothing.
     */
    public void loadOutline() {
        subscriptions.add(ApiClient
                .getDefault()
                .getMainService()
                .getPrePublishDraft()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> appResponse) {
                        // Same unwrapping rule as in loadDraftAndRoute.
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        }
                        throw new ErrorCodeException(appResponse.error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ProjectDraftInfo cacheS3Bean) {

                        if (null == cacheS3Bean) return;

                        view.showOutline(null != cacheS3Bean.outline, cacheS3Bean.outline);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public ProjectCreateCache getCache() {
        return ProjectCreateCacheHelper.loadCache();
    }

    /**
     * Handles a relationship choice. The load call on the view's presenter runs first, even for a
     * null or empty event; the cast selects the load overload that takes a ProjectDraftCallback
     * for the null argument. Then the publisher cards follow the choice, and both certificate
     * hints are switched off before the list is shown again.
     */
    public void onEventMainThread(RelationshipSelectEvent event) {
        Log.e("Application", "=============   onEventMainThread RelationEvent ====== ");
        view.getPresenter().load((ProjectDraftCallback) null);
        if (null == event || TextUtils.isEmpty(event.value)) return;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (null == card) continue;
                if (card instanceof ProjectYourNameS3Card) {
                    // "myself" hides the publisher name; any other value shows it.
                    if ("myself".equals(event.value)) {
                        ((ProjectYourNameS3Card) card).isVisible = false;
                    } else {
                        ((ProjectYourNameS3Card) card).isVisible = true;
                    }
                } else if (card instanceof ProjectYourIdentifyS3Card) {
                    ((ProjectYourIdentifyS3Card) card).isTipVisible = false;
                    // The publisher certificate hint goes off for every choice, while its
                    // visibility mirrors the name card.
                    if ("myself".equals(event.value)) {
                        ((ProjectYourIdentifyS3Card) card).isVisible = false;
                    } else {
                        ((ProjectYourIdentifyS3Card) card).isVisible = true;
                    }
                } else if ("myself".equals(event.value) && (card instanceof ProjectYourSickIdentifyS3Card)) {
                    ProjectYourSickIdentifyS3Card item = (ProjectYourSickIdentifyS3Card) card;
                    if (TextUtils.equals(item.select, "birth_certificate") || TextUtils.equals(item.select, "other")) {
                        item.select = "idcard";
                    }
                }
                // Kept outside the chain above so the patient hint is hidden for every relation
                // value, not just "myself".
                if (card instanceof ProjectYourSickIdentifyS3Card) {
                    ((ProjectYourSickIdentifyS3Card) card).isTipVisible = false;
                }
            }
        }

        if (null != view)
            view.showCards(cards);
    }

    /**
     * Handles a certificate-type choice and mirrors the relationship rule. Choosing
     * "birth_certificate" or "other" while the relation is "myself" moves the relation to "family"
     * and shows both publisher cards again. Choosing "idcard" changes nothing. The presenter load
     * call runs first, as in the relationship handler.
     */
    public void onEventMainThread(IdentityTypeEvent event) {
        Log.e("Application", "=============   onEventMainThread  PapersEvent ====== ");
        view.getPresenter().load((ProjectDraftCallback) null);
        if (null == event || TextUtils.isEmpty(event.value)) return;

        if (TextUtils.equals(event.value, "birth_certificate") || TextUtils.equals(event.value, "other")) {
            if (cards == null || cards.size() <= 0)
                return;

            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (null == card) continue;
                if (card instanceof ProjectYourRelationshipS3Card) {
                    ProjectYourRelationshipS3Card item = (ProjectYourRelationshipS3Card) card;
                    if (TextUtils.equals(item.select, "myself")) {
                        item.select = "family";
                        for (int j = 0; j < cards.size(); j++) {
                            BaseCard card1 = cards.get(j);
                            if (card1 instanceof ProjectYourNameS3Card) {
                                ((ProjectYourNameS3Card) card1).isVisible = true;
                            } else if (card1 instanceof ProjectYourIdentifyS3Card) {
                                ((ProjectYourIdentifyS3Card) card1).isVisible = true;
                            }
                        }
                        // Refreshes in place through the adapter rather than calling showCards.
                        view.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }

    }


    /**
     * Undoes attach. It drops the view and context, cancels all pending requests so their
     * callbacks are no longer delivered, dismisses any open prompt and unregisters from EventBus.
     */
    public void release() {
        context = null;
        view = null;
        if (null != subscriptions && !subscriptions.isUnsubscribed())
            subscriptions.unsubscribe();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies a recognition result into the publisher cards: entity into the name, number into the
     * certificate. imageResult and its card must be non-null. With an empty list nothing changes
     * and the adapter is not refreshed.
     */
    public void applyPublisherRecognition(RecognizeImageResultBean imageResult) {
        if (cards == null || cards.size() <= 0)
            return;

        RecyclerView.Adapter adapter = view.getAdapter();
        for (int i = 0; i < cards.size(); i++) {
            BaseCard card = cards.get(i);
            if (null == card) continue;
            if (card instanceof ProjectYourNameS3Card) {
                ((ProjectYourNameS3Card) card).content = imageResult.card.entity;
            }
            if (card instanceof ProjectYourIdentifyS3Card) {
                ((ProjectYourIdentifyS3Card) card).content = imageResult.card.number;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as the publisher version, but fills the patient name and patient certificate. The
     * certificate type is left as it is.
     */
    public void applyPatientRecognition(RecognizeImageResultBean imageResult) {
        if (cards == null || cards.size() <= 0)
            return;

        RecyclerView.Adapter adapter = view.getAdapter();
        for (int i = 0; i < cards.size(); i++) {
            BaseCard card = cards.get(i);
            if (null == card) continue;
            if (card instanceof ProjectPatientNameS3Card) {
                ((ProjectPatientNameS3Card) card).content = imageResult.card.entity;
            }
            if (card instanceof ProjectYourSickIdentifyS3Card) {
                ((ProjectYourSickIdentifyS3Card) card).content = imageResult.card.number;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Works in two phases. First, each adapter position is checked by its provider; if any check
     * fails, the view moves to the first failure and shows that filter's keyword. Otherwise a
     * ProjectCreateStep2Post is built from the cards and sent. It goes through the medical-cost
     * request when the draft has no medicalCost yet.
     */
    public void submit() {
        view.getPresenter().load((ProjectDraftCallback) null);

        boolean flag = true;
        ProjectFilter projectFilter = null;
        int failPosition = -1;
        if (cards != null && cards.size() > 0) {
            boolean isMyselfRelation = isMyselfRelation();
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                // With "myself", the publisher name and certificate providers are left out.
                // Otherwise, any provider implementing CardCheckListener checks the card at the
                // same index.
                boolean correct = isMyselfRelation
                        ? isMyselfRelation && (provider instanceof CardCheckListener) && !(provider instanceof ProjectYourNameS3Provider) && !(provider instanceof ProjectYourIDCardS3Provider)
                        : (provider instanceof CardCheckListener);
                if (!correct) continue;

                CardCheckListener listener = (CardCheckListener) provider;
                ProjectFilter filter = listener.onCheck(cards.get(i));

                // A non-null filter with visible false is a failure. Only the first failure gets
                // the error mark and is remembered; later failures get the ok mark, so there is at
                // most one error mark. A null filter marks nothing. Example: failures at 0 and 3
                // mark position 0 as error and position 3 as ok, and failPosition is 0.
                if (null != filter && !filter.visible) {
                    if (flag) {
                        listener.onErrorMark();
                        projectFilter = filter;
                        flag = false;
                        failPosition = i;
                    } else listener.onOkMark();
                } else if (null != filter && filter.visible) {
                    listener.onOkMark();
                }
            }
        }

        if (flag) {
            final ProjectCreateStep2Post cache = new ProjectCreateStep2Post();

            if (cards != null && cards.size() > 0) {
                boolean isSelfRelation = isMyselfRelation();
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (null == card) continue;

                    // When the relation is not "myself", each field is copied from its own card.
                    if (!isSelfRelation) {
                        if (card instanceof ProjectYourRelationshipS3Card) {
                            String select = ((ProjectYourRelationshipS3Card) card).select;
                            cache.relation = select;
                        } else if (card instanceof ProjectYourNameS3Card) {
                            String content = ((ProjectYourNameS3Card) card).content;
                            cache.publisher_name = content;
                        } else if (card instanceof ProjectYourIdentifyS3Card) {
                            String content = ((ProjectYourIdentifyS3Card) card).content;
                            cache.publisher_certificate = content;
                        } else if (card instanceof ProjectPatientNameS3Card) {
                            String content = ((ProjectPatientNameS3Card) card).content;
                            cache.patient_name = content;
                        } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                            String select = ((ProjectYourSickIdentifyS3Card) card).select;
                            String content = ((ProjectYourSickIdentifyS3Card) card).content;
                            cache.patient_certificate_type = select;
                            cache.patient_certificate = content;
                        }
                    } else {
                        // For "myself", the patient name doubles as the publisher name and the
                        // patient certificate doubles as the publisher certificate. The type is
                        // always "idcard", whatever the card holds.
                        if (card instanceof ProjectYourRelationshipS3Card) {
                            cache.relation = ((ProjectYourRelationshipS3Card) card).select;
                        } else if (card instanceof ProjectPatientNameS3Card) {
                            String content = ((ProjectPatientNameS3Card) card).content;
                            cache.patient_name = cache.publisher_name = content;
                        } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                            String content = ((ProjectYourSickIdentifyS3Card) card).content;
                            cache.patient_certificate_type = "idcard";
                            cache.publisher_certificate =
                                    cache.patient_certificate = content;
                        }
                    }
                }

                // The channel is set only when there are cards.
                cache.channel = DeviceInfo.getInstance().getChannel();
            }

            // The medical-cost step runs only with a draft whose medicalCost is null. When
            // submitWithMedicalCost returns false it has sent nothing, and the fund post goes out
            // directly. Without a draft, the post is always sent directly.
            boolean isMedicalCost = false;
            if (draftInfo != null && draftInfo.medicalCost == null) {
                isMedicalCost = submitWithMedicalCost(cache);
            }
            if (!isMedicalCost){
                submitFund(cache, new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A repeat-submission rejection re-reads the draft through
                        // loadDraftAndRoute. Other server errors show their own text, and
                        // non-server failures show the null-argument error.
                        if (e instanceof ErrorCodeException) {
                            if ("请勿重复提交".equals(e.getMessage())) {
                                loadDraftAndRoute();
                            } else {
                                view.showErrorMessage(e.getMessage());
                            }
                        } else view.showErrorMessage(null);
                    }

                    @Override
                    public void onNext(String project) {
                        view.fillStep2Data(cache);

                        // The view is filled before this check, so a missing draft only skips the
                        // statistics.
                        if (draftInfo == null) return;

                        // With channelFlag "1", one of two events is logged depending on notfirst;
                        // "2" logs nothing.
                        if ("1".equals(draftInfo.channelFlag)) {
                            if ("1".equals(draftInfo.notfirst)) {
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two_2");
                            } else {
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two");
                            }
                        } else if ("2".equals(draftInfo.channelFlag)) {

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
            }
        } else {
            // projectFilter is non-null here, because flag is only cleared at the moment a failing
            // filter is stored.
            view.setCurrentStep(failPosition);
            view.showErrorMessage(projectFilter.keyword);
        }
    }
    /**
     * Returns true once a medical-cost request has been queued; the fund post is then sent from
     * its onNext rather than by submit. It returns false, sending nothing, unless the type is
     * "idcard" or "birth_certificate" and the certificate is non-empty. Example: type "other"
     * gives false, and submit sends directly. It relies on draftInfo being non-null, which submit
     * checks.
     */
    public boolean submitWithMedicalCost(final ProjectCreateStep2Post cache) {
        MedicalCostsStatePost medicalCostsStatePost = new MedicalCostsStatePost();
        if (TextUtils.equals(cache.patient_certificate_type, "idcard")
                || TextUtils.equals(cache.patient_certificate_type, "birth_certificate")) {
            medicalCostsStatePost.patientCertificateType = cache.patient_certificate_type;
            medicalCostsStatePost.patientCertificate = cache.patient_certificate;
        }
        if (TextUtils.isEmpty(medicalCostsStatePost.patientCertificateType) ||
                TextUtils.isEmpty(medicalCostsStatePost.patientCertificate)){
            return false;
        }

        subscriptions.add(ApiClient
                .getDefault()
                .getMainService()
                .submitMedicalCosts(medicalCostsStatePost)
                .map(new Func1<AppResponse<MedicalCostsStateBean>, MedicalCostsStateBean>() {
                    @Override
                    public MedicalCostsStateBean call(AppResponse<MedicalCostsStateBean> response) {
                        // Only the error text decides here; isSuccess is not consulted.
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        }
                        throw new ErrorCodeException(response.error);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MedicalCostsStateBean>>() {
                    @Override
                    public Observable<? extends MedicalCostsStateBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MedicalCostsStateBean>() {
                    // On failure a toast shows the message, and the fund post is not sent.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenteredShort(e.getMessage());
                    }

                    @Override
                    public void onNext(MedicalCostsStateBean medicalCostsStateBean) {
                        // Storing medicalCostMust on the draft makes later submits skip this
                        // request.
                        draftInfo.medicalCost = new MedicalCostBean();
                        draftInfo.medicalCost.medicalCostMust = medicalCostsStateBean.medicalCostMust;
                        // Uses the same success and error handling as the direct path in submit.
                        submitFund(cache, new Subscriber<String>() {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e instanceof ErrorCodeException) {
                                    if ("请勿重复提交".equals(e.getMessage())) {
                                        loadDraftAndRoute();
                                    } else {
                                        view.showErrorMessage(e.getMessage());
                                    }
                                } else view.showErrorMessage(null);
                            }

                            @Override
                            public void onNext(String project) {
                                view.fillStep2Data(cache);
                                if ("1".equals(draftInfo.channelFlag)) {
                                    if ("1".equals(draftInfo.notfirst)) {
                                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two_2");
                                    } else {
                                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two");
                                    }
                                } else if ("2".equals(draftInfo.channelFlag)) {

                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
        return true;
    }

    /**
     * Records three personal fields (patient name, publisher certificate and patient certificate),
     * each tagged "create_fund", through PersonalInfoCollector before the request. It then posts
     * the data with the device id and an empty last argument. The caller's subscriber receives
     * results on the main thread, and the subscription joins the list so release can cancel it.
     */
    private void submitFund(ProjectCreateStep2Post cache, Subscriber<String> subscriber) {
        final CSReqSenseInfo[] infos = new CSReqSenseInfo[3];
        infos[0] = CSReqSenseInfo.from("name", "create_fund", cache.patient_name);
        PersonalInfoCollector.echo(cache.publisher_certificate);
        infos[1] = CSReqSenseInfo.from("id_card", "create_fund", cache.publisher_certificate);
        PersonalInfoCollector.echoSecond(cache.patient_certificate_type, cache.patient_certificate);
        infos[2] = CSReqSenseInfo.from("other_id_info", "create_fund", cache.patient_certificate);
        PersonalInfoCollector.uploadSenseInfoList(Arrays.asList(infos));

        subscriptions.add(ApiClient
                .getDefault()
                .getMainService()
                .submitProjectStep2(cache, ProjectHelper.AuthHeaders.getDeviceId(), "")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        // Same unwrapping rule as the draft requests: the data reaches the
                        // subscriber only with success and an empty error.
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        }
                        throw new ErrorCodeException(appResponse.error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Must run before initCards, validation or submit. It creates the cards list and the request
     * holder, and registers for RelationshipSelectEvent and IdentityTypeEvent.
     */
    public void attach(Context context, ProjectPeopleView view) {
        this.context = context;
        this.view = view;
        // Each attach starts a fresh card list and request list, so cards from an earlier attach
        // are dropped.
        this.cards = new ArrayList<>();
        this.subscriptions = new SubscriptionList();
        // Registration is what lets the two onEventMainThread handlers run; release is the
        // matching unregister.
        EventBus.getDefault().register(this);

        view.getPresenter().load((ProjectDraftCallback) null);
    }

    /**
     * The draft comes only from the bundle, and none leaves draftInfo null. For channelFlag "1" it
     * logs either a recall or a continue event, chosen by notfirst.
     */
    public void restoreDraft(Bundle savedInstanceState) {
        draftInfo = ProjectDraftHelper.getDraftFromBundle(savedInstanceState);
        if (null == draftInfo) return;

        if ("1".equals(draftInfo.channelFlag)) {
            if ("1".equals(draftInfo.notfirst)) {
                StatisticsManager.getInstance().onEvent("android_recall_step_two");
            } else {
                StatisticsManager.getInstance().onEvent("android_continuewrite_step_two");
            }
        } else if ("2".equals(draftInfo.channelFlag)) {

        }
    }

    /**
     * Returns null before restoreDraft, or when the bundle held no draft.
     */
    public ProjectDraftInfo getDraftInfo() {
        return draftInfo;
    }
}
