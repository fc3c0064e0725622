/*
 * Builds the second credit step of a project-creation flow as a fixed list of cards, then
 * validates and submits it. The cards cover family property, medical and commercial insurance,
 * government assistance, poor-household and low-security status, and the planned use of raised
 * funds. attach must run first to supply the view, card list and subscription list, and
 * readArguments must run next to supply the Bundle and uuid that loadCards reads. loadCards seeds
 * the cards from the launch Bundle, overlays the local cache and hands the list to the view. The
 * validation loops pair each card with the adapter provider at the same position, submit turns the
 * cards into a PropertyStep2Post for postData, saveCache writes edited values back by uuid, and
 * release drops the view and cancels pending requests.
 */
package com.melsarix.social.project.create.step3.credit.presenter2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheStore;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerBundles;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.item.MedicalSecurity;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditTopTipCard;
import com.melsarix.social.project.create.step3.credit.step2.bean.PropertyStep2Post;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditAllowanceCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditBusinessInsuranceCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditMedicalInsuranceCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditMedicalTitleCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPoorCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPropertyFolderCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPurposeMoneyCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditPurposeTitleCard;
import com.melsarix.social.project.create.step3.credit.step2.card.CreditSuccourCard;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.ToastUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PropertyPresenter {

    /**
     * Created in attach; every request from postData is added here so release can cancel them
     * together.
     */
    private SubscriptionList subscriptions;
    /**
     * Launch Bundle stored by readArguments; loadCards restores previously submitted server data
     * from it.
     */
    private Bundle arguments;
    /**
     * Set in attach and cleared by release; the validation loops, loadCards and the submit
     * callbacks all dereference it, so they must run between those two calls.
     */
    private CreditView view;
    /**
     * Created empty in attach and filled by loadCards in display order. Index i here must match
     * adapter position i, because the validation loops look up the provider by position and check
     * cards.get(i).
     */
    protected List<BaseCard> cards;

    // uuid read from the arguments
    private String uuid;

    // build post
    private PropertyStep2Post buildPost() {
        // Walks the cards once and copies each card's input into a fresh post. Title, tip and
        // folder cards fall through every branch and contribute nothing, and a card whose data is
        // null leaves its post field at the post's default.
        PropertyStep2Post post = new PropertyStep2Post();

        List<BaseCard> cards = this.cards;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card == null) {
                    continue;
                } else if (card instanceof CreditMedicalInsuranceCard) {
                    CreditMedicalInsuranceCard insuranceCard = (CreditMedicalInsuranceCard) card;
                    if (insuranceCard.data != null) {
                        post.medical_insurance = insuranceCard.data;
                    }
                } else if (card instanceof CreditBusinessInsuranceCard) {
                    CreditBusinessInsuranceCard businessInsuranceCard = (CreditBusinessInsuranceCard) card;
                    if (businessInsuranceCard.data != null) {
                        post.business_insurance = businessInsuranceCard.data;
                    }
                } else if (card instanceof CreditSuccourCard) {
                    CreditSuccourCard succour = (CreditSuccourCard) card;
                    if (succour.data != null) {
                        // The assignment's own value decides the branch: gov_assistance takes the
                        // card's answer, and the description is copied only when that answer is
                        // true, so a "no" answer sends no description.
                        if (post.gov_assistance = succour.data) {
                            post.gov_assistance_desc = succour.desc;
                        }
                    }
                } else if (card instanceof CreditPoorCard) {
                    CreditPoorCard poorCard = (CreditPoorCard) card;
                    if (poorCard.data != null) {
                        post.poor_household = poorCard.data;
                    }
                } else if (card instanceof CreditAllowanceCard) {
                    CreditAllowanceCard allowanceCard = (CreditAllowanceCard) card;
                    if (allowanceCard.data != null) {
                        post.low_security = allowanceCard.data;
                    }
                } else if (card instanceof CreditPurposeMoneyCard) {
                    // Unlike the other cards, the fund-use block is always created when this card
                    // is present, and drug cost, nursing cost and progress are copied even when
                    // they are null.
                    post.raise_fund_use = new MedicalSecurity.RaiseFundUse();
                    CreditPurposeMoneyCard purposeMoneyCard = (CreditPurposeMoneyCard) card;
                    post.raise_fund_use.drug_cost = purposeMoneyCard.drugCost;
                    post.raise_fund_use.nurse_cost = purposeMoneyCard.nurseCost;
                    post.raise_fund_use.progress = purposeMoneyCard.progress;
                }
            }
        }

        return post;
    }

    /**
     * Runs the same check as submit and showErrors but neither navigates nor shows a tip; returns
     * true only when no card failed. A non-null filter with visible false counts as a failure, and
     * a null filter leaves that provider unmarked. Example: failures at positions 3 and 5 give 3
     * the error mark and 5 the ok mark, and the method returns false.
     */
    public boolean validateCards() {

        List<BaseCard> cards = this.cards;
        boolean check = true;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                // The provider is looked up by adapter position i and checked against
                // cards.get(i), so this relies on the adapter showing the cards list in the same
                // order.
                ItemViewProvider provider = this.view.getAdapter().getProviderByViewType(this.view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckListener) {
                    CardCheckListener listener = (CardCheckListener) provider;
                    ProjectFilter filter = listener.onCheck(cards.get(i));
                    if (filter != null && !filter.visible) {
                        if (check) {
                            // only the first error is marked
                            listener.onErrorMark();
                            check = false;
                        } else {
                            // Later failures are marked ok, so only one card shows an error at a
                            // time, and the earliest failing card in the list always takes that
                            // mark.
                            listener.onOkMark();
                        }
                    } else if (filter != null && filter.visible) {
                        listener.onOkMark();
                    }
                }
            }
        }
        return check;
    }

    /**
     * Clears the view before cancelling, so nothing later reaches it through this field;
     * unsubscribing the list cancels every request added by postData. After this call, attach must
     * run again before any method that uses view or subscriptions.
     */
    public void release() {
        this.view = null;
        if (subscriptions != null) {
            if (!subscriptions.isUnsubscribed()) {
                subscriptions.unsubscribe();
            }
        }
    }

    /**
     * Adds ten cards in a fixed order with consecutive ids; when the list starts empty, the card
     * at position n gets id 100000 + n. It then fills them from two sources in priority order, the
     * launch Bundle first and the local cache second, so a flagged cache value overrides the
     * Bundle value, and finally passes the list to the view. Calling it twice appends a second set
     * of ten cards.
     */
    public void loadCards() {
        BaseCard topTipCard = new CreditTopTipCard();
        topTipCard.cardId = 100000;
        cards.add(topTipCard);
        CreditPropertyFolderCard propertyFolderCard = new CreditPropertyFolderCard();
        propertyFolderCard.cardId = 100001;
        cards.add(propertyFolderCard);
        BaseCard familyMedicalCard = new CreditMedicalTitleCard();
        familyMedicalCard.cardId = 100002;
        cards.add(familyMedicalCard);
        CreditMedicalInsuranceCard medicalInsuranceCard = new CreditMedicalInsuranceCard();
        medicalInsuranceCard.cardId = 100003;
        cards.add(medicalInsuranceCard);
        CreditBusinessInsuranceCard businessInsuranceCard = new CreditBusinessInsuranceCard();
        businessInsuranceCard.cardId = 100004;
        cards.add(businessInsuranceCard);
        CreditSuccourCard succourCard = new CreditSuccourCard();
        succourCard.cardId = 100005;
        cards.add(succourCard);
        CreditPoorCard poorCard = new CreditPoorCard();
        poorCard.cardId = 100006;
        cards.add(poorCard);
        CreditAllowanceCard allowanceCard = new CreditAllowanceCard();
        allowanceCard.cardId = 100007;
        cards.add(allowanceCard);
        BaseCard purposeTitleCard = new CreditPurposeTitleCard();
        purposeTitleCard.cardId = 100008;
        cards.add(purposeTitleCard);
        CreditPurposeMoneyCard purposeMoneyCard = new CreditPurposeMoneyCard();
        purposeMoneyCard.cardId = 100009;
        cards.add(purposeMoneyCard);

        // restore last input from launch data
        PropertyServerInfo serverInfo = PropertyServerBundles.restoreFromBundle(arguments);
        // Marking a card as edited here is what later lets saveCache persist its value; the
        // medical-security cards are marked edited even when the Bundle holds null for them.
        if (serverInfo != null) {

            // family property
            if (serverInfo.property_plus != null) {
                // Family property has no matching cache field, so the cache step below never
                // overrides this Bundle value.
                if (serverInfo.property_plus.family_property != null) {
                    propertyFolderCard.data = serverInfo.property_plus.family_property;
                    propertyFolderCard.isEditedStatus = true;
                }

                // medical security
                if (serverInfo.property_plus.medicalSecurityV1 != null) {
                    medicalInsuranceCard.data = serverInfo.property_plus.medicalSecurityV1.medical_insurance;
                    medicalInsuranceCard.isEditedStatus = true;
                    businessInsuranceCard.data = serverInfo.property_plus.medicalSecurityV1.business_insurance;
                    businessInsuranceCard.isEditedStatus = true;
                    succourCard.data = serverInfo.property_plus.medicalSecurityV1.gov_assistance;
                    succourCard.desc = serverInfo.property_plus.medicalSecurityV1.gov_assistance_desc;
                    succourCard.isEditedStatus = true;
                    poorCard.data = serverInfo.property_plus.medicalSecurityV1.poor_household;
                    poorCard.isEditedStatus = true;
                    allowanceCard.data = serverInfo.property_plus.medicalSecurityV1.low_security;
                    allowanceCard.isEditedStatus = true;
                    // Each cost is marked edited on its own, but progress is restored only when
                    // both costs are present; with only a drug cost, progress keeps the card's
                    // prior value.
                    if (serverInfo.property_plus.medicalSecurityV1.raise_fund_use != null) {
                        if (serverInfo.property_plus.medicalSecurityV1.raise_fund_use.drug_cost != null) {
                            purposeMoneyCard.drugCost = serverInfo.property_plus.medicalSecurityV1.raise_fund_use.drug_cost;
                            purposeMoneyCard.isDrugEdited = true;
                        }
                        if (serverInfo.property_plus.medicalSecurityV1.raise_fund_use.nurse_cost != null) {
                            purposeMoneyCard.nurseCost = serverInfo.property_plus.medicalSecurityV1.raise_fund_use.nurse_cost;
                            purposeMoneyCard.isNurseEdited = true;
                        }
                        if (serverInfo.property_plus.medicalSecurityV1.raise_fund_use.drug_cost != null
                                && serverInfo.property_plus.medicalSecurityV1.raise_fund_use.nurse_cost != null) {
                            purposeMoneyCard.progress = serverInfo.property_plus.medicalSecurityV1.raise_fund_use.progress;
                        }
                    }
                }
            }

            // Read whenever the Bundle had server info, even without property_plus, so it can be
            // zero and then fall back to the cache below.
            purposeMoneyCard.targetAmout = serverInfo.target_amount;
        }

        // restore last input from local cache
        PropertyCacheInfo cacheInfo = PropertyCacheStore.loadCache(uuid);

        // Each cache field is applied only when its flag is set, and saveCache sets a flag only
        // for a value the user edited; unflagged fields keep what the Bundle supplied. The
        // checked-purpose map comes only from the cache, and only when both costs were cached.
        if (cacheInfo != null) {
            if (cacheInfo.medical_insurance_flag) {
                medicalInsuranceCard.data = cacheInfo.medical_insurance;
                medicalInsuranceCard.isEditedStatus = true;
            }
            if (cacheInfo.business_insurance_flag) {
                businessInsuranceCard.data = cacheInfo.business_insurance;
                businessInsuranceCard.isEditedStatus = true;
            }
            if (cacheInfo.gov_assistance_flag) {
                succourCard.data = cacheInfo.gov_assistance;
                succourCard.desc = cacheInfo.gov_assistance_desc;
                succourCard.isEditedStatus = true;
            }
            if (cacheInfo.poor_household_flag) {
                poorCard.data = cacheInfo.poor_household;
                poorCard.isEditedStatus = true;
            }
            if (cacheInfo.low_security_flag) {
                allowanceCard.data = cacheInfo.low_security;
                allowanceCard.isEditedStatus = true;
            }
            if (cacheInfo.drug_cost_flag) {
                purposeMoneyCard.drugCost = cacheInfo.drug_cost;
                purposeMoneyCard.isDrugEdited = true;
            }
            if (cacheInfo.nurse_cost_flag) {
                purposeMoneyCard.nurseCost = cacheInfo.nurse_cost;
                purposeMoneyCard.isNurseEdited = true;
            }
            if (cacheInfo.drug_cost_flag && cacheInfo.nurse_cost_flag) {
                purposeMoneyCard.progress = cacheInfo.progress;
                purposeMoneyCard.purposeCheckedMap = cacheInfo.purposeCheckedMap;
            }
            // The Bundle's target amount wins when it is positive; otherwise a positive cached
            // amount is used. Example: Bundle 0 with cache 5000 gives 5000, Bundle 3000 with cache
            // 5000 keeps 3000, and Bundle 0 with cache 0 keeps 0.
            if (purposeMoneyCard.targetAmout <= 0) {
                if (cacheInfo.target_amount > 0) {
                    purposeMoneyCard.targetAmout = cacheInfo.target_amount;
                }
            }

            boolean trackingLimited = DeviceInfo.getInstance().adTrackingLimited;
        }

        // Hands over the same list object that the validation loops later read, so positions stay
        // aligned.
        this.view.showCards(cards);
    }

    /**
     * Loads the existing cache for uuid, updates it in place and saves it back under the same
     * uuid. Only values marked edited and non-null are written, and flags are only ever set to
     * true here, so a field cached once stays cached with its old value even if the card's data
     * later becomes null. The loop dereferences the loaded object, so loadCache must return one
     * whenever such a card is present.
     */
    public void saveCache() {
        // save cache
        PropertyCacheInfo cacheInfo = PropertyCacheStore.loadCache(uuid);
        // cards
        List<BaseCard> cards = this.cards;
        if (cards != null && cards.size() > 0) {
            BaseCard card;
            for (int i = 0; i < cards.size(); i++) {
                card = cards.get(i);
                if (card == null) {
                    continue;
                } else if (card instanceof CreditMedicalInsuranceCard) {
                    CreditMedicalInsuranceCard insuranceCard = (CreditMedicalInsuranceCard) card;
                    if (insuranceCard.isEditedStatus && insuranceCard.data != null) {
                        cacheInfo.medical_insurance = insuranceCard.data;
                        cacheInfo.medical_insurance_flag = true;
                    }
                } else if (card instanceof CreditBusinessInsuranceCard) {
                    CreditBusinessInsuranceCard businessInsuranceCard = (CreditBusinessInsuranceCard) card;
                    if (businessInsuranceCard.isEditedStatus && businessInsuranceCard.data != null) {
                        cacheInfo.business_insurance = businessInsuranceCard.data;
                        cacheInfo.business_insurance_flag = true;
                    }
                } else if (card instanceof CreditSuccourCard) {
                    CreditSuccourCard succour = (CreditSuccourCard) card;
                    if (succour.isEditedStatus && succour.data != null) {
                        cacheInfo.gov_assistance = succour.data;
                        cacheInfo.gov_assistance_desc = succour.desc;
                        cacheInfo.gov_assistance_flag = true;
                    }
                } else if (card instanceof CreditPoorCard) {
                    CreditPoorCard poorCard = (CreditPoorCard) card;
                    if (poorCard.isEditedStatus && poorCard.data != null) {
                        cacheInfo.poor_household = poorCard.data;
                        cacheInfo.poor_household_flag = true;
                    }
                } else if (card instanceof CreditAllowanceCard) {
                    CreditAllowanceCard allowanceCard = (CreditAllowanceCard) card;
                    if (allowanceCard.isEditedStatus && allowanceCard.data != null) {
                        cacheInfo.low_security = allowanceCard.data;
                        cacheInfo.low_security_flag = true;
                    }
                } else if (card instanceof CreditPurposeMoneyCard) {
                    CreditPurposeMoneyCard purposeMoneyCard = (CreditPurposeMoneyCard) card;
                    if (purposeMoneyCard.isDrugEdited && purposeMoneyCard.drugCost != null) {
                        cacheInfo.drug_cost = purposeMoneyCard.drugCost;
                        cacheInfo.drug_cost_flag = true;
                    }
                    if (purposeMoneyCard.isNurseEdited && purposeMoneyCard.nurseCost != null) {
                        cacheInfo.nurse_cost = purposeMoneyCard.nurseCost;
                        cacheInfo.nurse_cost_flag = true;
                    }
                    // Progress and the checked-purpose map are saved only when both costs were
                    // edited, which matches the restore rule in loadCards; they are written even
                    // if a cost itself is null.
                    if (purposeMoneyCard.isDrugEdited && purposeMoneyCard.isNurseEdited) {
                        cacheInfo.progress = purposeMoneyCard.progress;
                        cacheInfo.purposeCheckedMap = purposeMoneyCard.purposeCheckedMap;
                    }
                }
            }
        }

        // Saves even when no card qualified, writing the loaded object back unchanged.
        PropertyCacheStore.saveCache(uuid, cacheInfo);

        if (DeviceInfo.getInstance().adTrackingLimited) {
            String message = "cache: " + new Gson().toJson(cacheInfo);
        }
    }

    /**
     * Validates like validateCards, but also remembers the first failing position and its filter.
     * On success it builds the post and sends it; on failure it moves the view to that position
     * and shows the filter's keyword as a tip, and nothing is sent.
     */
    public void submit() {

        List<BaseCard> cards = this.cards;
        ProjectFilter filter2 = null;
        int errorPosition = -1;
        boolean check = true;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = this.view.getAdapter().getProviderByViewType(this.view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckListener) {
                    CardCheckListener listener = (CardCheckListener) provider;
                    ProjectFilter filter = listener.onCheck(cards.get(i));
                    if (filter != null && !filter.visible) {
                        if (check) {
                            // only the first error is marked
                            listener.onErrorMark();
                            errorPosition = i;
                            filter2 = filter;
                            check = false;
                        } else {
                            listener.onOkMark();
                        }
                    } else if (filter != null && filter.visible) {
                        listener.onOkMark();
                    }
                }
            }
        }

        // check stays true when no card fails, including when the list is empty or no provider is
        // a CardCheckListener, so an empty form is still submitted.
        if (check) {
            // build & submit post data
            final PropertyStep2Post post = buildPost();
            // post is final so that both callbacks can show exactly the data that was sent.
            postData(post, new Subscriber<String>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (e instanceof ErrorCodeException) {
                        if ("请勿重复提交".equals(e.getMessage())) {
                            view.showPropertyData(post);
                        } else {
                            view.showTip(e.getMessage());
                        }
                    } else {
                        view.showTip(null);
                    }
                }

                @Override
                public void onNext(String result) {
                    view.showPropertyData(post);
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            // filter2 is non-null here, because check turns false only in the branch that also
            // assigns filter2.
            view.showStep(errorPosition);
            view.showTip(filter2.keyword);
        }
    }

    /**
     * Must run before loadCards and the validation methods. It replaces the card list and the
     * subscription list, so calling it again discards earlier cards and stops tracking earlier
     * requests without cancelling them. context is not used.
     */
    public void attach(Context context, CreditView view) {
        this.view = view;
        this.cards = new ArrayList<>();
        this.subscriptions = new SubscriptionList();
    }

    /**
     * Must run before loadCards, which reads both fields; uuid keys the local cache and is sent
     * with the submission.
     */
    public void readArguments(Bundle arguments) {
        this.arguments = arguments;
        this.uuid = arguments.getString("uuid");
    }

    /**
     * Runs the same check as submit, but on failure it only moves to the first failing card and
     * shows its keyword in a centred toast when that keyword is non-empty; nothing is sent.
     */
    public boolean showErrors() {
        List<BaseCard> cards = this.cards;
        ProjectFilter filter2 = null;
        int errorPosition = -1;
        boolean check = true;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = this.view.getAdapter().getProviderByViewType(this.view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckListener) {
                    CardCheckListener listener = (CardCheckListener) provider;
                    ProjectFilter filter = listener.onCheck(cards.get(i));
                    if (filter != null && !filter.visible) {
                        if (check) {
                            // only the first error is marked
                            listener.onErrorMark();
                            errorPosition = i;
                            filter2 = filter;
                            check = false;
                        } else {
                            listener.onOkMark();
                        }
                    } else if (filter != null && filter.visible) {
                        listener.onOkMark();
                    }
                }
            }
        }

        if (!check) {
            view.showStep(errorPosition);

            if (!TextUtils.isEmpty(filter2.keyword)) {
                ToastUtils.showCenteredShort(filter2.keyword);
            }
        }
        return false;
    }

    /**
     * Sends the post for uuid and converts the response: data passes through only when isSuccess
     * is true and error is empty, and otherwise an ErrorCodeException with the error text reaches
     * subscriber.onError. The request runs on the io scheduler, callbacks arrive on the Android
     * main thread, and the subscription is kept so release can cancel it.
     */
    private void postData(final PropertyStep2Post post, Subscriber<String> subscriber) {
        subscriptions.add(
                ApiClient.getDefault()
                        .getMainService()
                        .submitPropertyStep2(uuid, post)
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> appResponse) {
                                // Both tests are needed: a response that reports success but
                                // carries error text still fails.
                                if (appResponse.isSuccess()) {
                                    if (TextUtils.isEmpty(appResponse.error)) {
                                        return appResponse.data;
                                    }
                                }
                                throw new ErrorCodeException(appResponse.error);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber)
        );

        if (DeviceInfo.getInstance().adTrackingLimited) {
            String message = "post: " + new Gson().toJson(post);
        }
    }
}
