/*
 * Drives the people-information step of project creation: it builds the patient and publisher form
 * cards from a locally cached draft and a server draft, keeps them consistent as the relationship
 * and certificate choices change, validates them and submits them. The expected order is attach,
 * then loadDraft, then buildCards; submit and hasMissingInfo then read the same cards list the
 * view renders. Relationship changes arrive as LabelWrapper events and certificate-type changes as
 * StringWrapper events through EventBus, and both rewrite card fields so that "myself" hides the
 * publisher cards. Submission may first look up the medical-cost state, then posts, and sends a
 * duplicate-submission error to a draft refresh. detach releases the view, the request holder, the
 * dialog and the event registration.
 */
package com.melsarix.social.project.create.step3.people;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.solnedex.base.dialog.TextDialog;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.MedicalCostsStateBean;
import com.melsarix.social.bean.MedicalCostsStatePost;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelpers;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.cache.RequestCallback;
import com.melsarix.social.project.callback.CardCheckCallback;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheStore;
import com.melsarix.social.project.create.step3.ProjectDraftUtils;
import com.melsarix.social.project.create.step3.create.card.ProjectBottomTipS3Card;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.project.create.step3.people.wrapper.LabelWrapper;
import com.melsarix.social.project.create.step3.people.wrapper.StringWrapper;
import com.melsarix.social.project.create.step3.people.bean.MedicalCostBean;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card;
import com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card;
import com.melsarix.social.project.create.step3.people.container.ProjectYourIDCardS3Provider;
import com.melsarix.social.project.create.step3.people.container.ProjectYourNameS3Provider;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.CollectionUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PeopleInfoPresenter {
    /**
     * Nulled by detach; the dialog helpers build dialogs only when it is an Activity, and
     * requestDraftAndNavigate finishes it when it is one.
     */
    private Context context;
    /**
     * Set by attach and nulled by detach; most methods dereference it without a null check, so
     * they must run between those two calls.
     */
    private ProjectPeopleContract.PeopleView view;
    /**
     * Created empty by attach and filled by buildCards; it is the same list handed to
     * view.setCards, so card fields edited here are what the adapter shows. submit assumes adapter
     * position i renders cards.get(i).
     */
    protected List<BaseCard> cards;
    /**
     * Parsed from the launch bundle by loadDraft; submit reads its medicalCost without a null
     * check, so loadDraft must run first, and checkMedicalCostAndPost fills medicalCost so later
     * submits skip the lookup.
     */
    private ProjectDraftInfo draftInfo;
    /**
     * Every request started here is added through its a(...) method, and detach calls f_() on it
     * when b() returns false.
     */
    private SubscriptionList subscriptions;
    private Bundle bundle;

    /**
     * Must precede every other call: it creates the card list and the request holder that
     * buildCards and the request methods use, and registers with EventBus so the two
     * onEventMainThread handlers start receiving events.
     */
    public void attach(Context context, ProjectPeopleContract.PeopleView view) {
        this.context = context;
        this.view = view;
        this.cards = new ArrayList<>();
        this.subscriptions = new SubscriptionList();
        EventBus.getDefault().register(this);

        view.getHelper().checkStatus((RequestCallback) null);
    }

    /**
     * Applies a relationship choice to the cards: "myself" hides the publisher name and identity
     * cards, and any other non-empty text shows them. For "myself" it also resets a patient
     * certificate type of "birth_certificate" or "other" to "idcard", matching buildCards, where
     * "myself" never ends up paired with a birth certificate. EventBus delivers it on the main
     * thread because of its method name.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LabelWrapper wrapper) {
        view.getHelper().checkStatus((RequestCallback) null);

        // Null or empty text changes nothing and skips the refresh as well.
        if (wrapper != null && !TextUtils.isEmpty(wrapper.text)) {
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null) {
                        if (card instanceof ProjectYourNameS3Card) {
                            if ("myself".equals(wrapper.text)) {
                                ((ProjectYourNameS3Card) card).isVisible = false;
                            } else {
                                ((ProjectYourNameS3Card) card).isVisible = true;
                            }

                        } else if (card instanceof ProjectYourIdentifyS3Card) {
                            if ("myself".equals(wrapper.text)) {
                                ((ProjectYourIdentifyS3Card) card).isVisible = false;
                            } else {
                                ((ProjectYourIdentifyS3Card) card).isVisible = true;
                            }

                        } else if ("myself".equals(wrapper.text) && card instanceof ProjectYourSickIdentifyS3Card) {
                            // Example: with relationship "myself", a select of "other" becomes
                            // "idcard"; a select already "idcard" stays as it is. For other
                            // relationships the patient certificate card is not touched.
                            if (TextUtils.equals(((ProjectYourSickIdentifyS3Card) card).select, "birth_certificate")
                                    || TextUtils.equals(((ProjectYourSickIdentifyS3Card) card).select, "other")) {
                                ((ProjectYourSickIdentifyS3Card) card).select = "idcard";
                            }
                        }
                    }
                }
            }

            // The whole list is re-sent because card fields were changed in place rather than
            // replaced.
            if (view != null) {
                view.setCards(cards);
            }
        }
    }

    /**
     * Handles a patient certificate-type change, the reverse of the LabelWrapper rule: choosing
     * "birth_certificate" or "other" while the relationship is "myself" switches the relationship
     * to "family" and shows both publisher cards. Other values, including "idcard", leave every
     * card unchanged.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(StringWrapper wrapper) {
        view.getHelper().checkStatus((RequestCallback) null);

        if (wrapper != null && !TextUtils.isEmpty(wrapper.value)) {

            if (TextUtils.equals(wrapper.value, "birth_certificate")
                    || TextUtils.equals(wrapper.value, "other")) {

                if (cards != null && cards.size() > 0) {
                    for (int i = 0; i < cards.size(); i++) {
                        BaseCard card = cards.get(i);
                        if (card != null) {
                            if (card instanceof ProjectYourRelationshipS3Card) {
                                ProjectYourRelationshipS3Card relationship = (ProjectYourRelationshipS3Card) card;

                                if (TextUtils.equals(relationship.select, "myself")) {
                                    relationship.select = "family";

                                    // A second full scan is used because the publisher cards are
                                    // found by type, not by an assumed index.
                                    for (int j = 0; j < cards.size(); j++) {
                                        BaseCard card2 = cards.get(j);

                                        if (card2 instanceof ProjectYourNameS3Card) {
                                            ((ProjectYourNameS3Card) card2).isVisible = true;
                                        } else if (card2 instanceof ProjectYourIdentifyS3Card) {
                                            ((ProjectYourIdentifyS3Card) card2).isVisible = true;
                                        }
                                    }

                                    // Refreshes through the adapter directly, unlike the
                                    // LabelWrapper handler, which calls setCards; it runs only
                                    // when the relationship actually changed.
                                    view.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before buildCards and submit, which read draftInfo. The draft comes from
     * ProjectDraftUtils.getDraftFromBundle and is dereferenced here without a null check. Only
     * channelFlag "1" records an analytics event: "android_recall_step_two" when notfirst is "1",
     * otherwise "android_continuewrite_step_two".
     */
    public void loadDraft(Bundle bundle) {
        this.bundle = bundle;

        draftInfo = ProjectDraftUtils.getDraftFromBundle(bundle);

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
     * Undoes attach: drops the screen references, hands the request holder its f_() call,
     * dismisses a dialog that is still showing and unregisters from EventBus, so the event
     * handlers stop being called.
     */
    public void detach() {
        this.context = null;
        this.view = null;

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
            missingInfoDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the five form cards plus a bottom tip card in a fixed order (patient name, patient
     * certificate, relationship, publisher name, publisher certificate, tip) and resolves their
     * values in three passes: starting values from the local cache, overrides from the server
     * draft, then overrides again from non-empty cache fields, so cache values win wherever both
     * sources are set. Each call appends a full new set, so it is meant to run once after attach
     * and loadDraft.
     */
    public void buildCards() {
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();

        // Ids count up from 100010, so the five form cards get 100010 to 100014; the tip card uses
        // the fixed 100017.
        int uuid = 100010;
        ProjectPatientNameS3Card name_content3 = new ProjectPatientNameS3Card("", true);
        name_content3.cardId = uuid++;
        name_content3.content = cache.patient_name;
        name_content3.isVisible = true;
        name_content3.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(name_content3);
        
        ProjectYourSickIdentifyS3Card name_content4 = new ProjectYourSickIdentifyS3Card("", true);
        name_content4.cardId = uuid++;
        // Falls back to "idcard" when the cache holds no certificate type.
        name_content4.select = !TextUtils.isEmpty(cache.patient_certificate_type) ? cache.patient_certificate_type : "idcard";
        name_content4.content = cache.patient_certificate;
        name_content4.isVisible = true;
        name_content4.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(name_content4);

        ProjectYourRelationshipS3Card selector2 = new ProjectYourRelationshipS3Card("", true);
        selector2.cardId = uuid++;
        // Falls back to "family" when the cache holds no relation.
        selector2.select = !TextUtils.isEmpty(cache.relation) ? cache.relation : "family";
        selector2.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(selector2);

        ProjectYourNameS3Card name_content = new ProjectYourNameS3Card("", true);
        name_content.cardId = uuid++;
        name_content.content = cache.publisher_name;
        // Publisher cards are hidden only for "myself"; a null or empty relation keeps them
        // visible.
        name_content.isVisible = !TextUtils.equals(cache.relation, "myself");
        name_content.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(name_content);

        ProjectYourIdentifyS3Card name_content2 = new ProjectYourIdentifyS3Card("", true);
        name_content2.cardId = uuid++;
        name_content2.content = cache.publisher_certificate;
        name_content2.isVisible = !TextUtils.equals(cache.relation, "myself");
        name_content2.event_id = "APP_WA_ProjectInfo_Apply";
        cards.add(name_content2);

        ProjectBottomTipS3Card tipBottom = new ProjectBottomTipS3Card(false, true);
        tipBottom.cardId = 100017;
        cards.add(tipBottom);

        // Server draft values apply only when a pre_publish block exists and its status is not
        // "3". Each field is taken only when non-empty, and the two choice fields only when they
        // hold one of the listed values, so an unknown relation or certificate type from the
        // server is ignored.
        if (draftInfo != null
                && draftInfo.pre_publish != null
                && !TextUtils.equals("3", draftInfo.pre_publish.pre_publish_status)) {
            if (!TextUtils.isEmpty(draftInfo.pre_publish.relation)
                    && (TextUtils.equals(draftInfo.pre_publish.relation, "family")
                    || TextUtils.equals(draftInfo.pre_publish.relation, "myself")
                    || TextUtils.equals(draftInfo.pre_publish.relation, "guardian")
                    || TextUtils.equals(draftInfo.pre_publish.relation, "other"))) {
                // Visibility is recomputed with the relation because the publisher cards must stay
                // hidden exactly when it is "myself".
                selector2.select = draftInfo.pre_publish.relation;
                name_content.isVisible = !TextUtils.equals(selector2.select, "myself");
                name_content2.isVisible = !TextUtils.equals(selector2.select, "myself");
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.publisher_name)) {
                name_content.content = draftInfo.pre_publish.publisher_name;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.publisher_certificate)) {
                name_content2.content = draftInfo.pre_publish.publisher_certificate;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_name)) {
                name_content3.content = draftInfo.pre_publish.patient_name;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_certificate_type)
                    && (TextUtils.equals(draftInfo.pre_publish.patient_certificate_type, "idcard")
                    || TextUtils.equals(draftInfo.pre_publish.patient_certificate_type, "birth_certificate")
                    || TextUtils.equals(draftInfo.pre_publish.patient_certificate_type, "other"))) {
                name_content4.select = draftInfo.pre_publish.patient_certificate_type;
            }

            if (!TextUtils.isEmpty(draftInfo.pre_publish.patient_certificate)) {
                name_content4.content = draftInfo.pre_publish.patient_certificate;
            }
        }

        // Second cache pass: non-empty cache fields replace whatever the draft supplied. Example:
        // draft relation "family" with cache relation "myself" ends as "myself"; an empty cache
        // relation with draft "guardian" ends as "guardian".
        if (!TextUtils.isEmpty(cache.relation)
                && (TextUtils.equals(cache.relation, "family")
                || TextUtils.equals(cache.relation, "myself")
                || TextUtils.equals(cache.relation, "guardian")
                || TextUtils.equals(cache.relation, "other"))) {
            selector2.select = cache.relation;
            name_content.isVisible = !TextUtils.equals(selector2.select, "myself");
            name_content2.isVisible = !TextUtils.equals(selector2.select, "myself");
        }

        if (!TextUtils.isEmpty(cache.publisher_name)) {
            name_content.content = cache.publisher_name;
        }

        if (!TextUtils.isEmpty(cache.publisher_certificate)) {
            name_content2.content = cache.publisher_certificate;
        }

        if (!TextUtils.isEmpty(cache.patient_name)) {
            name_content3.content = cache.patient_name;
        }

        if (!TextUtils.isEmpty(cache.patient_certificate_type)
                && (TextUtils.equals(cache.patient_certificate_type, "idcard")
                || TextUtils.equals(cache.patient_certificate_type, "birth_certificate")
                || TextUtils.equals(cache.patient_certificate_type, "other"))) {
            name_content4.select = cache.patient_certificate_type;
        }

        if (!TextUtils.isEmpty(cache.patient_certificate)) {
            name_content4.content = cache.patient_certificate;
        }

        // Guarantees a non-empty certificate type even when every source left it empty.
        name_content4.select = !TextUtils.isEmpty(name_content4.select) ? name_content4.select : "idcard";
        // && binds tighter than ||, so the relation becomes "family" when it is empty, or when it
        // is "myself" while the patient holds a birth certificate. Example: cache type
        // "birth_certificate" with relation "myself" ends as relation "family" with both publisher
        // cards visible.
        if (TextUtils.isEmpty(selector2.select)
                || TextUtils.equals(name_content4.select, "birth_certificate")
                && TextUtils.equals(selector2.select, "myself")) {
            selector2.select = "family";
        }
        // Visibility is set once more so it matches the final relation, whichever pass chose it.
        name_content.isVisible = !TextUtils.equals(selector2.select, "myself");
        name_content2.isVisible = !TextUtils.equals(selector2.select, "myself");

        // For "myself", the patient name is copied into an empty publisher name; a non-empty
        // publisher name is kept.
        if (TextUtils.equals(selector2.select, "myself")
                && TextUtils.isEmpty(name_content.content)
                && !TextUtils.isEmpty(name_content3.content)) {
            name_content.content = name_content3.content;
        }

        // The view receives the finished list only once, after all three passes.
        view.setCards(cards);
    }

    /**
     * Copies the current card values onto a freshly loaded cache and writes it back, so cache
     * fields not held by any card are kept. Hidden publisher cards are saved too, so their text
     * survives a switch to "myself" and back. With a null or empty card list the loaded cache is
     * saved unchanged.
     */
    public void saveCardsToCache() {
        ProjectCreateCache cache = getCache();

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof ProjectYourRelationshipS3Card) {
                        cache.relation = ((ProjectYourRelationshipS3Card) card).select;
                    } else if (card instanceof ProjectYourNameS3Card) {
                        cache.publisher_name = ((ProjectYourNameS3Card) card).content;
                    } else if (card instanceof ProjectYourIdentifyS3Card) {
                        cache.publisher_certificate = ((ProjectYourIdentifyS3Card) card).content;
                    } else if (card instanceof ProjectPatientNameS3Card) {
                        cache.patient_name = ((ProjectPatientNameS3Card) card).content;
                    } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                        String select = ((ProjectYourSickIdentifyS3Card) card).select;
                        String content = ((ProjectYourSickIdentifyS3Card) card).content;

                        cache.patient_certificate_type = select;
                        cache.patient_certificate = content;
                    }
                }
            }
        }

        ProjectCreateCacheStore.saveCache(cache);
    }

    /**
     * Loads through ProjectCreateCacheStore on every call, so callers get the last saved state
     * rather than a copy held here.
     */
    public ProjectCreateCache getCache() {

        return ProjectCreateCacheStore.loadCache();
    }

    /**
     * Uses the application context, so it does not depend on the context field, which detach
     * nulls.
     */
    public void clearCache() {
        SharedPrefsUtil.clearFile(AppContextHolder.getAppContext(), "file_project_s3_people_cache");
    }


    /**
     * 提交请求
     */
    public void submit() {
        // Two phases: every card is validated through the provider that renders it, and only when
        // all pass is the post built and sent. Validation keeps visiting every provider after a
        // failure so later cards still get a mark.
        view.getHelper().checkStatus((RequestCallback) null);

        boolean passed = true;
        int errorIndex = -1;
        TemplateItemState errorState = null;
        if (cards != null && cards.size() > 0) {
            // For "myself" the publisher name and ID card providers are skipped, because those
            // cards are hidden and their values are taken from the patient cards instead.
            boolean isMyself = isMyselfRelation();

            for (int i = 0; i < cards.size(); i++) {
                // Looks up the provider for position i, which relies on adapter positions matching
                // indices in cards.
                ItemViewProvider holder = view.getAdapter().getProviderByViewType(
                        view.getAdapter().getItemViewType(i));

                if ((!isMyself && holder instanceof CardCheckCallback)
                        || (isMyself && holder instanceof CardCheckCallback
                        && !(holder instanceof ProjectYourNameS3Provider)
                        && !(holder instanceof ProjectYourIDCardS3Provider))) {
                    CardCheckCallback item = (CardCheckCallback)holder;

                    TemplateItemState result = item.onCheck(cards.get(i));

                    // Only the first failing card gets the error mark and is remembered for
                    // focusing; later failures get onOkMark, and a null result leaves that card's
                    // mark untouched.
                    if (result != null && !result.selected) {
                        if (passed) {
                            errorState = result;

                            item.onErrorMark();

                            errorIndex = i;

                            passed = false;
                        } else {
                            item.onOkMark();
                        }
                    } else if (result != null && result.selected) {
                        item.onOkMark();
                    }
                }
            }
        }

        // errorState and errorIndex are set together with passed = false, so the failure branch
        // always has a non-null errorState to show.
        if (passed) {
            ProjectCreateStep2Post dataToPost = new ProjectCreateStep2Post();

            if (cards != null && cards.size() > 0) {
                boolean isMyself = isMyselfRelation();

                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null) {
                        // Not "myself": every field maps one-to-one from its own card.
                        if (!isMyself) {
                            if (card instanceof ProjectYourRelationshipS3Card) {
                                dataToPost.relation = ((ProjectYourRelationshipS3Card) card).select;
                            } else if (card instanceof ProjectYourNameS3Card) {
                                dataToPost.publisher_name = ((ProjectYourNameS3Card) card).content;
                            } else if (card instanceof ProjectYourIdentifyS3Card) {
                                dataToPost.publisher_certificate = ((ProjectYourIdentifyS3Card) card).content;
                            } else if (card instanceof ProjectPatientNameS3Card) {
                                dataToPost.patient_name = ((ProjectPatientNameS3Card) card).content;
                            } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                                dataToPost.patient_certificate_type = ((ProjectYourSickIdentifyS3Card) card).select;
                                dataToPost.patient_certificate = ((ProjectYourSickIdentifyS3Card) card).content;
                            }
                        } else {
                            // "myself": the patient name and certificate number are also sent as
                            // the publisher's, the publisher cards are ignored, and the
                            // certificate type is always sent as "idcard".
                            if (card instanceof ProjectYourRelationshipS3Card) {
                                dataToPost.relation = ((ProjectYourRelationshipS3Card) card).select;
                            } else if (card instanceof ProjectPatientNameS3Card) {
                                dataToPost.publisher_name = ((ProjectPatientNameS3Card) card).content;
                                dataToPost.patient_name = ((ProjectPatientNameS3Card) card).content;
                            } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                                dataToPost.publisher_certificate = ((ProjectYourSickIdentifyS3Card) card).content;

                                dataToPost.patient_certificate_type = "idcard";
                                dataToPost.patient_certificate = ((ProjectYourSickIdentifyS3Card) card).content;
                            }
                        }
                    }
                }

                // The channel is attached only when there were cards to read.
                dataToPost.channel = AppConfig.getInstance().getChannel();
            }

            // The medical-cost lookup runs only while draftInfo has no medicalCost;
            // checkMedicalCostAndPost stores one before posting, so a retry after a failed post
            // goes straight to postProject.
            if(draftInfo.medicalCost == null){
                //请求医疗费信息
                checkMedicalCostAndPost(dataToPost);
            }else{
                // Handling here matches the subscriber that checkMedicalCostAndPost uses after its
                // lookup.
                postProject(dataToPost, new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // The server's duplicate-submission message "请勿重复提交" is not shown; the
                        // draft is fetched again to decide whether to move on. Other
                        // ErrorCodeExceptions show their own message, and any other Throwable
                        // shows the view's default message by passing null.
                        if (e instanceof ErrorCodeException) {
                            String message = e.getMessage();
                            if ("请勿重复提交".equals(message)) {
                                requestDraftAndNavigate();
                            } else {
                                view.showErrorMessage(e.getMessage());
                            }
                        } else {
                            view.showErrorMessage(null);
                        }
                    }

                    @Override
                    public void onNext(final String login) {

                        onSubmitSuccess(login);
                    }

                    // Navigates with the data just posted, then records a success event only for
                    // channelFlag "1", using the "_2" event when notfirst is "1".
                    private void onSubmitSuccess(String result) {
                        view.navigateToFundInfo(dataToPost);

                        if ("1".equals(draftInfo.channelFlag)) {
                            if ("1".equals(draftInfo.notfirst)) {
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two_2");
                            } else {
                                StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two");
                            }
                        } else if ("2".equals(draftInfo.channelFlag)) {
                        }
                    }
                });
            }
        } else {
            // Focuses the first failing card and shows the template text its provider returned.
            view.focusItem(errorIndex);
            view.showErrorMessage(errorState.template);
        }
    }

    /**
     * Looks in card order for the first empty field that matters for the current relationship and
     * raises a reminder dialog for it; if none is empty it raises the submit confirmation instead.
     * All helpers share missingDialogShown, so once any of them has set it this method returns
     * false. Example: a first call with every field filled shows the confirmation and returns
     * true, and the next call returns false. A null or empty card list returns false with no
     * dialog.
     */
    public boolean hasMissingInfo() {
        if (cards != null && cards.size() > 0) {
            boolean isMyself = isMyselfRelation();

            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    // Not "myself": all four fields are required. With the order buildCards uses,
                    // the patient fields come first, so their dialog wins when several fields are
                    // empty.
                    if (!isMyself) {
                        if (card instanceof ProjectYourNameS3Card) {
                            String content = ((ProjectYourNameS3Card) card).content;

                            boolean result = showIdNameMissingDialog(content);

                            if (result) {
                                return true;
                            }
                        } else if (card instanceof ProjectYourIdentifyS3Card) {
                            String content = ((ProjectYourIdentifyS3Card) card).content;

                            boolean result = showIdCardMissingDialog(content);

                            if (result) {
                                return true;
                            }
                        } else if (card instanceof ProjectPatientNameS3Card) {
                            String content = ((ProjectPatientNameS3Card) card).content;

                            boolean result = showPatientNameMissingDialog(content);

                            if (result) {
                                return true;
                            }
                        } else if (card instanceof ProjectYourSickIdentifyS3Card) {
                            String content = ((ProjectYourSickIdentifyS3Card) card).content;

                            boolean result = showSickIdMissingDialog(content);

                            if (result) {
                                return true;
                            }
                        }
                    } else {
                        // "myself": only the patient fields are checked, matching the hidden
                        // publisher cards.
                        if (card instanceof ProjectPatientNameS3Card) {
                            String content = ((ProjectPatientNameS3Card) card).content;

                            boolean result = showPatientNameMissingDialog(content);

                            if (result) {
                                return true;
                            }
                        } else if (card instanceof ProjectYourSickIdentifyS3Card) {

                            String content = ((ProjectYourSickIdentifyS3Card) card).content;

                            boolean result = showSickIdMissingDialog(content);

                            if (result) {
                                return true;
                            }
                        }
                    }
                }
            }

            // Reached only when no required field is empty.
            boolean result = showSubmitConfirmDialog();

            if (result) {
                return true;
            }
        }

        return false;
    }

    public ProjectDraftInfo getDraftInfo() {
        return draftInfo;
    }

    /**
     * The single dialog this presenter shows; each helper dismisses one still showing before
     * replacing it, and detach dismisses it too.
     */
    private TextDialog missingInfoDialog;
    /**
     * Set once a dialog has been shown and never reset here, so each presenter raises at most one
     * reminder or confirmation through hasMissingInfo.
     */
    private boolean missingDialogShown;

    /**
     * Sends the people-info post with the device's Android id and an empty third argument, adding
     * the request to subscriptions. The mapping callback turns a response that is not successful
     * or has a non-empty error into an ErrorCodeException carrying that error, so the caller's
     * Throwable handler sees server errors by message; otherwise it passes on the String data.
     */
    private void postProject(ProjectCreateStep2Post post, Subscriber<String> projectLaunch) {
        subscriptions.add(ApiManager.getInstance().getApiService().submitCreateStep2(post, ProjectHelpers.ClientInfo.getSystemAndroidId(), "")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> result) {
                        if (!result.isSuccess() || !TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }

                        return result.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(projectLaunch));
    }

    /**
     * Used after a duplicate submission: fetches the server draft again, with the same success and
     * error mapping as postProject, then either moves on or restarts this step.
     */
    private void requestDraftAndNavigate() {
        subscriptions.add(ApiManager.getInstance().getApiService().getProjectDraftInfo()
                .map(new Func1<AppResponse<ProjectDraftInfo>, ProjectDraftInfo>() {
                    @Override
                    public ProjectDraftInfo call(AppResponse<ProjectDraftInfo> result) {
                        if (!result.isSuccess() || !TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }

                        return result.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectDraftInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Any failure here, including a server error, shows the view's default
                        // error message.
                        view.showErrorMessage(null);
                    }

                    @Override
                    public void onNext(ProjectDraftInfo s) {
                        handleDraftInfo(s);
                    }

                    private void handleDraftInfo(ProjectDraftInfo s) {
                        // A draft that still has pre_publish moves on to the fund step with null
                        // data, since nothing new was posted. Otherwise this step is restarted: a
                        // new ProjectPeopleInfoActivity is launched, the people cache is cleared
                        // and the current Activity finishes.
                        if (s != null && s.pre_publish != null) {
                            //如果数据在，进入下一步
                            view.navigateToFundInfo(null);
                        } else {
                            //如果数据不在了，刷新页面
                            Intent intent = new Intent(AppContextHolder.getAppContext(), ProjectPeopleInfoActivity.class);
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                            // from a non-Activity context, and this start uses the application
                            // context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContextHolder.getAppContext().startActivity(intent);

                            clearCache();

                            // context is null after detach, and the instanceof check also covers
                            // that case.
                            if (context != null && context instanceof Activity) {
                                ((Activity)context).finish();
                            }
                        }
                    }
                }));
    }

    /**
     * The first relationship card decides; a null or empty list, or one with no relationship card,
     * counts as not "myself".
     */
    private boolean isMyselfRelation() {
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof ProjectYourRelationshipS3Card) {
                        return TextUtils.equals(((ProjectYourRelationshipS3Card) card).select, "myself");
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true when content is empty and no dialog has been shown yet, even if context is not
     * an Activity and no dialog appears; in that case missingDialogShown stays false, so a later
     * call can try again. Its positive button focuses the publisher name card, found by type.
     */
    private boolean showIdNameMissingDialog(String content) {
        if (!missingDialogShown) {
            if (TextUtils.isEmpty(content)) {
                if (context instanceof Activity) {
                    // Dismissing the old dialog before replacing the field keeps only one dialog
                    // on screen and referenced.
                    if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
                        missingInfoDialog.dismiss();
                    }

                    missingInfoDialog = new TextDialog(context);
                    missingInfoDialog.setTitle("身份证没在旁边？");
                    missingInfoDialog.setMessage("您可以找到身份证后再填写，退出后系统会保存您的信息");
                    missingInfoDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();

                            // indexOfInstance gives -1 when no card of that type exists, and then
                            // nothing is focused.
                            int result = CollectionUtils.indexOfInstance(cards, ProjectYourNameS3Card.class);
                            if (result != -1) {
                                view.focusItem(result);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    missingInfoDialog.setButtonColor(Color.parseColor("#43AC43"));
                    missingInfoDialog.show();
                    // The impression event is logged after show, once for each display.
                    StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");

                    // The flag is set only after a dialog was actually shown.
                    missingDialogShown = true;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Same flow, texts and events as showIdNameMissingDialog, but its positive button focuses the
     * publisher certificate card.
     */
    private boolean showIdCardMissingDialog(String content) {
        if (!missingDialogShown) {
            if (TextUtils.isEmpty(content)) {
                if (context instanceof Activity) {
                    if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
                        missingInfoDialog.dismiss();
                    }

                    missingInfoDialog = new TextDialog(context);
                    missingInfoDialog.setTitle("身份证没在旁边？");
                    missingInfoDialog.setMessage("您可以找到身份证后再填写，退出后系统会保存您的信息");
                    missingInfoDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();

                            int result = CollectionUtils.indexOfInstance(cards, ProjectYourIdentifyS3Card.class);
                            if (result != -1) {
                                view.focusItem(result);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    missingInfoDialog.setButtonColor(Color.parseColor("#43AC43"));
                    missingInfoDialog.show();
                    StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");

                    missingDialogShown = true;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Same flow as the other reminders, with the positive label "立即填写" and focus on the patient
     * name card; used for both relationships.
     */
    private boolean showPatientNameMissingDialog(String content) {
        if (!missingDialogShown) {
            if (TextUtils.isEmpty(content)) {
                if (context instanceof Activity) {
                    if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
                        missingInfoDialog.dismiss();
                    }

                    missingInfoDialog = new TextDialog(context);
                    missingInfoDialog.setTitle("身份证没在旁边？");
                    missingInfoDialog.setMessage("您可以找到身份证后再填写，退出后系统会保存您的信息");
                    missingInfoDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setPositiveButton("立即填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();

                            int result = CollectionUtils.indexOfInstance(cards, ProjectPatientNameS3Card.class);
                            if (result != -1) {
                                view.focusItem(result);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    missingInfoDialog.setButtonColor(Color.parseColor("#43AC43"));
                    missingInfoDialog.show();
                    StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");

                    missingDialogShown = true;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Same flow as the other reminders, focusing the patient certificate card; used for both
     * relationships.
     */
    private boolean showSickIdMissingDialog(String content) {
        if (!missingDialogShown) {
            if (TextUtils.isEmpty(content)) {
                if (context instanceof Activity) {
                    if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
                        missingInfoDialog.dismiss();
                    }

                    missingInfoDialog = new TextDialog(context);
                    missingInfoDialog.setTitle("身份证没在旁边？");
                    missingInfoDialog.setMessage("您可以找到身份证后再填写，退出后系统会保存您的信息");
                    missingInfoDialog.setNegativeButton("稍后填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_Cancel", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setPositiveButton("继续填写", new DialogInterface.OnClickListener() {
                        @Override 
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply1_FillNow", "APP_Pop_WA_Apply1", "FileClick");

                            dialog.dismiss();

                            int result = CollectionUtils.indexOfInstance(cards, ProjectYourSickIdentifyS3Card.class);
                            if (result != -1) {
                                view.focusItem(result);
                            }
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    missingInfoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    missingInfoDialog.setButtonColor(Color.parseColor("#43AC43"));
                    missingInfoDialog.show();
                    StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply1", null, "PopupTrack");

                    missingDialogShown = true;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Unlike the reminders, it sets missingDialogShown and returns true even when context is not
     * an Activity and nothing is shown, so the confirmation is attempted only once per presenter.
     * Its impression event is logged before show.
     */
    private boolean showSubmitConfirmDialog() {
        if (!missingDialogShown) {
            if (context instanceof Activity) {
                if (missingInfoDialog != null && missingInfoDialog.isShowing()) {
                    missingInfoDialog.dismiss();
                }

                missingInfoDialog = new TextDialog(context);
                missingInfoDialog.setTitle("您的身份信息已填写完，立即提交发起筹款");
                missingInfoDialog.setMessage(null);
                missingInfoDialog.setNegativeButton("继续填写", new DialogInterface.OnClickListener() {
                    @Override 
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply2_Cancel", "APP_Pop_WA_Apply2", "FileClick");

                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                missingInfoDialog.setPositiveButton("立即提交", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().trackEvent("APP_Btn_Pop_WA_Apply2_NextStep", "APP_Pop_WA_Apply2", "FileClick");

                        dialog.dismiss();

                        // Hands control back to the view's onClickSubmit with a null argument;
                        // because missingDialogShown is already set, a later hasMissingInfo call
                        // returns false.
                        view.onClickSubmit(null);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                missingInfoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                missingInfoDialog.setButtonColor(Color.parseColor("#43AC43"));

                StatisticsManager.getInstance().trackEvent("APP_Pop_WA_Apply2", null, "PopupTrack");

                missingInfoDialog.show();
            }

            missingDialogShown = true;

            return true;
        }

        return false;
    }

    /**
     * Looks up the patient's medical-cost state, stores medicalCostMust on draftInfo and only then
     * posts through postProject. Being public, calling it directly also posts.
     */
    public void checkMedicalCostAndPost(final ProjectCreateStep2Post post) {
        MedicalCostsStatePost param = new MedicalCostsStatePost();

        // Only "idcard" and "birth_certificate" certificates are copied into the lookup request.
        if(TextUtils.equals(post.patient_certificate_type, "idcard")
                || TextUtils.equals(post.patient_certificate_type, "birth_certificate")){
            param.patientCertificateType = post.patient_certificate_type;
            param.patientCertificate = post.patient_certificate;
        }

        // When the type or number is empty after that copy, no lookup is made: an empty
        // MedicalCostBean is stored and submit is run again, which then posts directly.
        if(TextUtils.isEmpty(param.patientCertificateType) || TextUtils.isEmpty(param.patientCertificate)){
            draftInfo.medicalCost = new MedicalCostBean();
            submit();
            return;
        }

        subscriptions.add(ApiManager.getInstance().getApiService().submitMedicalCosts(param)
                .map(new Func1<AppResponse<MedicalCostsStateBean>, MedicalCostsStateBean>() {
                    @Override
                    public MedicalCostsStateBean call(AppResponse<MedicalCostsStateBean> appResponse) {
                        // Unlike postProject's mapping, only a non-empty error counts as failure;
                        // isSuccess is not checked here.
                        if (TextUtils.isEmpty(appResponse.error)) {

                            return appResponse.data;

                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends MedicalCostsStateBean>>() {
                    @Override
                    public Observable<? extends MedicalCostsStateBean> call(Throwable throwable) {
                        // Failures are passed through ErrorHelper.handleError before they reach
                        // the subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MedicalCostsStateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // A lookup failure shows a short toast with the Throwable's message and
                        // posts nothing.
                        ToastUtil.showShort(error.getMessage());
                    }

                    @Override
                    public void onNext(MedicalCostsStateBean medicalCostsStateBean) {

                        handleMedicalCost(medicalCostsStateBean);

                    }

                    private void handleMedicalCost(MedicalCostsStateBean data) {
                        // A new MedicalCostBean replaces any earlier one; once it is set, submit
                        // posts directly on later attempts.
                        draftInfo.medicalCost = new MedicalCostBean();
                        draftInfo.medicalCost.medicalCostMust = data.medicalCostMust;
                        postProject(post, new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();

                                // Same duplicate-submission and error handling as the direct post
                                // in submit, and success navigates with the same post.
                                if (e instanceof ErrorCodeException) {
                                    String message = e.getMessage();
                                    if ("请勿重复提交".equals(message)) {
                                        requestDraftAndNavigate();
                                    } else {
                                        view.showErrorMessage(e.getMessage());
                                    }
                                } else {
                                    view.showErrorMessage(null);
                                }
                            }

                            @Override
                            public void onNext(final String login) {

                                onSubmitSuccess(login);
                            }

                            private void onSubmitSuccess(String result) {
                                view.navigateToFundInfo(post);

                                if ("1".equals(draftInfo.channelFlag)) {
                                    if ("1".equals(draftInfo.notfirst)) {
                                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two_2");
                                    } else {
                                        StatisticsManager.getInstance().onEvent("android_click_submit_successful_step_two");
                                    }
                                } else if ("2".equals(draftInfo.channelFlag)) {
                                }
                            }
                        });

                    }
                }));
    }

}
