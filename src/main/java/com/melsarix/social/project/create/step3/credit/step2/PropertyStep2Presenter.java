/*
 * Drives the second credit step, where property, insurance, assistance and fund-use cards are
 * filled in and saved. After attach and readArguments, buildCards creates ten cards in a fixed
 * order and prefills them from server data carried in the bundle. It then lets locally cached
 * edits for the same uuid override that data and hands the list to the view. saveCache writes
 * edited values back to that cache, while validateCards, submit and checkAndScroll check every
 * card through the adapter provider registered for its position. submit then turns the card data
 * into a post and sends it, reporting success or an error message through the view.
 */
package com.melsarix.social.project.create.step3.credit.step2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.project.callback.CardCheckCallback;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheHelper;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfoHelper;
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
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PropertyStep2Presenter {
    /**
     * Set in attach and cleared in detach; every later callback from buildCards, the checks and
     * the request result goes through it.
     */
    private PropertyStep2Contract.PropertyStep2View view;

    /**
     * Filled by buildCards in display order; the check loops pair index i here with adapter
     * position i, so the list and the adapter must hold the same cards in the same order.
     */
    protected List<BaseCard> cards;

    /**
     * Created in attach; postRequest hands each request chain to it, and detach calls unsubscribe
     * on it unless isUnsubscribed returns true.
     */
    private SubscriptionList subscription;

    /**
     * Read from the bundle in readArguments; it keys both the local cache and the saveStep2
     * request, and is null when the bundle has no such key.
     */
    private String uuid;

    /**
     * Kept so buildCards can read the server data stored in it, which means readArguments must run
     * before buildCards.
     */
    private Bundle bundle;

    private Context context;

    /**
     * Must be called first: it also creates an empty card list, so calling it again discards any
     * cards already built.
     */
    public void attach(Context context, PropertyStep2Contract.PropertyStep2View view) {
        this.context = context;
        this.view = view;
        this.cards = new ArrayList<>();
        this.subscription = new SubscriptionList();
    }

    /**
     * Needs a non-null bundle, since getString is called on it directly.
     */
    public void readArguments(Bundle bundle) {
        this.bundle = bundle;
        this.uuid = this.bundle.getString("uuid");
    }

    /**
     * Clears the context and view references, and calls unsubscribe on the subscription holder
     * unless isUnsubscribed returns true.
     */
    public void detach() {
        this.context = null;
        this.view = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Appends ten cards in a fixed order, then applies two prefill passes: server data first, then
     * the local cache, so a cached field wins whenever its flag is set. The list is not cleared
     * first, so a second call adds another ten cards.
     */
    public void buildCards() {
        CreditTopTipCard topTipCard = new CreditTopTipCard();
        // The underscore is only a digit separator: 1000_00 is 100000, and the ten ids run from
        // 100000 to 100009 in list order.
        topTipCard.cardId = 1000_00;
        cards.add(topTipCard);

        CreditPropertyFolderCard propertyFolderCard = new CreditPropertyFolderCard();
        propertyFolderCard.cardId = 1000_01;
        cards.add(propertyFolderCard);

        CreditMedicalTitleCard medicalTitleCard = new CreditMedicalTitleCard();
        medicalTitleCard.cardId = 1000_02;
        cards.add(medicalTitleCard);

        CreditMedicalInsuranceCard medicalInsuranceCard = new CreditMedicalInsuranceCard();
        medicalInsuranceCard.cardId = 1000_03;
        cards.add(medicalInsuranceCard);

        CreditBusinessInsuranceCard businessInsuranceCard = new CreditBusinessInsuranceCard();
        businessInsuranceCard.cardId = 1000_04;
        cards.add(businessInsuranceCard);

        CreditSuccourCard succourCard = new CreditSuccourCard();
        succourCard.cardId = 1000_05;
        cards.add(succourCard);

        CreditPoorCard poorCard = new CreditPoorCard();
        poorCard.cardId = 1000_06;
        cards.add(poorCard);

        CreditAllowanceCard allowanceCard = new CreditAllowanceCard();
        allowanceCard.cardId = 1000_07;
        cards.add(allowanceCard);

        CreditPurposeTitleCard purposeTitleCard = new CreditPurposeTitleCard();
        purposeTitleCard.cardId = 1000_08;
        cards.add(purposeTitleCard);

        CreditPurposeMoneyCard purposeMoneyCard = new CreditPurposeMoneyCard();
        purposeMoneyCard.cardId = 1000_09;
        cards.add(purposeMoneyCard);

        // When readFromBundle returns null, the whole server pass is skipped, target amount
        // included.
        PropertyServerInfo serverInfo = PropertyServerInfoHelper.readFromBundle(bundle);
        if (serverInfo != null) {
            if (serverInfo.property_plus != null) {
                if (serverInfo.property_plus.family_property != null) {
                    propertyFolderCard.data = serverInfo.property_plus.family_property;
                    propertyFolderCard.isEditedStatus = true;
                }

                // One security object feeds five cards, and each card is marked edited even if its
                // own field inside that object is null.
                if (serverInfo.property_plus.medicalSecurityV1 != null) {
                    MedicalSecurity security = serverInfo.property_plus.medicalSecurityV1;
                    medicalInsuranceCard.data = security.medical_insurance;
                    medicalInsuranceCard.isEditedStatus = true;

                    businessInsuranceCard.data = security.business_insurance;
                    businessInsuranceCard.isEditedStatus = true;

                    succourCard.data = security.gov_assistance;
                    succourCard.desc = security.gov_assistance_desc;
                    succourCard.isEditedStatus = true;

                    poorCard.data = security.poor_household;
                    poorCard.isEditedStatus = true;

                    allowanceCard.data = security.low_security;
                    allowanceCard.isEditedStatus = true;

                    // Drug and nurse costs are restored independently, but progress is taken only
                    // when both are present; for example, a drug cost with no nurse cost leaves
                    // progress at the card's own value.
                    if (security.raise_fund_use != null) {
                        if (security.raise_fund_use.drug_cost != null) {
                            purposeMoneyCard.drugCost = security.raise_fund_use.drug_cost;
                            purposeMoneyCard.isDrugEdited = true;
                        }
                        if (security.raise_fund_use.nurse_cost != null) {
                            purposeMoneyCard.nurseCost = security.raise_fund_use.nurse_cost;
                            purposeMoneyCard.isNurseEdited = true;
                        }
                        if (security.raise_fund_use.drug_cost != null && security.raise_fund_use.nurse_cost != null) {
                            purposeMoneyCard.progress = security.raise_fund_use.progress;
                        }
                    }
                }
            }
            // Copied whenever server data exists, even when property_plus is null.
            purposeMoneyCard.targetAmout = serverInfo.target_amount;
        }

        // Applied after the server pass: each flagged cache field overwrites what the server
        // supplied, while unflagged fields leave it in place.
        PropertyCacheInfo cache = PropertyCacheHelper.loadCache(uuid);
        if (cache != null) {
            if (cache.medical_insurance_flag) {
                medicalInsuranceCard.data = cache.medical_insurance;
                medicalInsuranceCard.isEditedStatus = true;
            }
            if (cache.business_insurance_flag) {
                businessInsuranceCard.data = cache.business_insurance;
                businessInsuranceCard.isEditedStatus = true;
            }
            if (cache.gov_assistance_flag) {
                succourCard.data = cache.gov_assistance;
                succourCard.desc = cache.gov_assistance_desc;
                succourCard.isEditedStatus = true;
            }
            if (cache.poor_household_flag) {
                poorCard.data = cache.poor_household;
                poorCard.isEditedStatus = true;
            }
            if (cache.low_security_flag) {
                allowanceCard.data = cache.low_security;
                allowanceCard.isEditedStatus = true;
            }
            if (cache.drug_cost_flag) {
                purposeMoneyCard.drugCost = cache.drug_cost;
                purposeMoneyCard.isDrugEdited = true;
            }
            if (cache.nurse_cost_flag) {
                purposeMoneyCard.nurseCost = cache.nurse_cost;
                purposeMoneyCard.isNurseEdited = true;
            }
            // Progress and the checked map are restored only when both cost flags are set, the
            // same condition under which saveCache writes them.
            if (cache.drug_cost_flag && cache.nurse_cost_flag) {
                purposeMoneyCard.progress = cache.progress;
                purposeMoneyCard.purposeCheckedMap = cache.purposeCheckedMap;
            }
            // The cached target is only a fallback used while targetAmout is at or below zero:
            // server 0 and cache 50000 gives 50000, while server 30000 keeps 30000 whatever the
            // cache says.
            if (purposeMoneyCard.targetAmout <= 0 && cache.target_amount > 0) {
                purposeMoneyCard.targetAmout = cache.target_amount;
            }
            boolean isDebug = AppConfig.getInstance().debug;

        }

        // Passes the presenter's own list rather than a copy.
        view.showCards(cards);
    }

    /**
     * Overlays edited card values onto the cache loaded for this uuid and stores it again. Values
     * are only ever added: a card that is unedited or holds null data leaves the cache's earlier
     * value and flag as they were.
     */
    public void saveCache() {
        PropertyCacheInfo cache = PropertyCacheHelper.loadCache(uuid);
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard baseCard = cards.get(i);
                if (baseCard != null) {
                    // Only the six card types below are written; the tip, title and property
                    // folder cards fall through, so family property is not cached here.
                    if (baseCard instanceof CreditMedicalInsuranceCard) {
                        CreditMedicalInsuranceCard realCard = (CreditMedicalInsuranceCard) baseCard;
                        if (realCard.isEditedStatus && realCard.data != null) {
                            cache.medical_insurance = realCard.data;
                            cache.medical_insurance_flag = true;
                        }
                    } else if (baseCard instanceof CreditBusinessInsuranceCard) {
                        CreditBusinessInsuranceCard realCard = (CreditBusinessInsuranceCard) baseCard;
                        if (realCard.isEditedStatus && realCard.data != null) {
                            cache.business_insurance = realCard.data;
                            cache.business_insurance_flag = true;
                        }
                    } else if (baseCard instanceof CreditSuccourCard) {
                        CreditSuccourCard realCard = (CreditSuccourCard) baseCard;
                        if (realCard.isEditedStatus && realCard.data != null) {
                            cache.gov_assistance = realCard.data;
                            // The description is cached along with the flag even when it is null,
                            // so a later buildCards restores it as null too.
                            cache.gov_assistance_desc = realCard.desc;
                            cache.gov_assistance_flag = true;
                        }
                    } else if (baseCard instanceof CreditPoorCard) {
                        CreditPoorCard realCard = (CreditPoorCard) baseCard;
                        if (realCard.isEditedStatus && realCard.data != null) {
                            cache.poor_household = realCard.data;
                            cache.poor_household_flag = true;
                        }
                    } else if (baseCard instanceof CreditAllowanceCard) {
                        CreditAllowanceCard realCard = (CreditAllowanceCard) baseCard;
                        if (realCard.isEditedStatus && realCard.data != null) {
                            cache.low_security = realCard.data;
                            cache.low_security_flag = true;
                        }
                    } else if (baseCard instanceof CreditPurposeMoneyCard) {
                        CreditPurposeMoneyCard realCard = (CreditPurposeMoneyCard) baseCard;
                        if (realCard.isDrugEdited && realCard.drugCost != null) {
                            cache.drug_cost = realCard.drugCost;
                            cache.drug_cost_flag = true;
                        }
                        if (realCard.isNurseEdited && realCard.nurseCost != null) {
                            cache.nurse_cost = realCard.nurseCost;
                            cache.nurse_cost_flag = true;
                        }
                        // Unlike the cost checks above, this needs only the two edited flags: two
                        // edited but null costs still save progress and the checked map.
                        if (realCard.isDrugEdited && realCard.isNurseEdited) {
                            cache.progress = realCard.progress;
                            cache.purposeCheckedMap = realCard.purposeCheckedMap;
                        }
                    }
                }
            }
        }
        // Written back under the same uuid even if no card changed anything.
        PropertyCacheHelper.saveCache(uuid, cache);
        // Debug builds log the whole cache as JSON.
        boolean isDebug = AppConfig.getInstance().debug;
        if (isDebug) {
            Gson gson = new Gson();
            Log.d(getClass().getSimpleName(), "cache: " + gson.toJson(cache));
        }
    }

    /**
     * Checks every position without scrolling or showing text, and returns false if any card
     * fails, though the loop still visits every position to set marks. Only cards whose provider
     * implements CardCheckCallback take part; when none does, or the list is empty, the result is
     * true.
     */
    public boolean validateCards() {
        boolean ret = true;

        if (cards != null && cards.size() > 0) {

            for (int i = 0; i < cards.size(); i++) {
                // cardId here holds the adapter's view type for position i, which selects the
                // provider used to check that card.
                int cardId = view.getAdapter().getItemViewType(i);
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(cardId);
                if (provider instanceof CardCheckCallback) {
                    TemplateItemState state = ((CardCheckCallback) provider).onCheck(cards.get(i));
                    // A null state counts as a pass and leaves the card's mark untouched; only a
                    // non-null selected state is actively marked ok.
                    if (state == null || state.selected)/* 通过校验时标记正常 */ {
                        if (state != null && state.selected) {
                            ((CardCheckCallback) provider).onOkMark();
                        }
                        continue;
                    } else {/* 未通过校验：只有第一个未通过的卡片标记错误，其余标记正常 */
                        // ret doubles as the no-failure-yet flag: it turns false on the first
                        // failure and stays false for the rest of the loop.
                        if (ret) {
                            ((CardCheckCallback) provider).onErrorMark();
                            ret = false;
                        } else {
                            ((CardCheckCallback) provider).onOkMark();
                        }
                    }
                }
            }
        }

        return ret;
    }


    /**
     * Runs the same check as validateCards but also remembers where and why the first failure
     * happened; only when every card passes does it build and send the post.
     */
    public void submit() {
        boolean flag = true;

        int index = -1;
        TemplateItemState errorState = null;

        if (cards != null && cards.size() > 0) {

            for (int i = 0; i < cards.size(); i++) {
                int cardId = view.getAdapter().getItemViewType(i);
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(cardId);
                if (provider instanceof CardCheckCallback) {
                    TemplateItemState state = ((CardCheckCallback) provider).onCheck(cards.get(i));
                    if (state == null || state.selected)/* 通过校验时标记正常 */ {
                        if (state != null && state.selected) {
                            ((CardCheckCallback) provider).onOkMark();
                        }
                        continue;
                    } else {/* 未通过校验：只有第一个未通过的卡片标记错误并记录位置，其余标记正常 */
                        if (flag) {
                            ((CardCheckCallback) provider).onErrorMark();
                            flag = false;
                            // For failures at positions 3 and 5, index ends at 3 and errorState
                            // holds position 3's state, so the scroll and message below target the
                            // first failing card.
                            index = i;
                            errorState = state;
                        } else {
                            ((CardCheckCallback) provider).onOkMark();
                        }
                    }
                }
            }

        }

        if (flag) {
            /* 校验通过 */
            final PropertyStep2Post post = buildPost();
            // The post built above is captured by these callbacks, so success reports the exact
            // object that was sent.
            postRequest(post, new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                // onNext receives the string returned by the mapping step in postRequest and
                // reports success through onResult.
                @Override
                public void onNext(String cons) {
                    onResult(cons);
                }

                // The response string is ignored; only the post is passed on.
                public void onResult(String cons) {
                    view.onPostSuccess(post);
                }

                // An ErrorCodeException whose message is the fixed repeat-submission text is
                // treated as already saved and reported as success. Any other ErrorCodeException
                // shows its message, and every other failure sends a null message to the view.
                @Override
                public void onError(Throwable e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    if (e instanceof ErrorCodeException) {
                        String msg = e.getMessage();
                        if ("请勿重复提交".equals(msg)) {
                            view.onPostSuccess(post);
                        } else {
                            view.showMessage8(e.getMessage());
                        }
                    } else {
                        view.showMessage8((String) null);
                    }
                }
            });
        } else {
            /* 校验不通过，滚动并提示 */
            view.scrollToPosition(index);
            // errorState is never null here: flag turns false only in the branch where state was
            // non-null and not selected.
            view.showMessage8(errorState.template);
        }
    }

    /**
     * Marks, scrolls to and toasts the first failing card like submit, but sends nothing and
     * returns false in every case, so a caller cannot learn the outcome from the return value.
     */
    public boolean checkAndScroll() {
        boolean flag = true;

        int index = -1;
        TemplateItemState errorState = null;

        if (cards != null && cards.size() > 0) {

            for (int i = 0; i < cards.size(); i++) {
                int cardId = view.getAdapter().getItemViewType(i);
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(cardId);
                if (provider instanceof CardCheckCallback) {
                    TemplateItemState state = ((CardCheckCallback) provider).onCheck(cards.get(i));
                    if (state == null || state.selected)/* 通过校验时标记正常 */ {
                        if (state != null && state.selected) {
                            ((CardCheckCallback) provider).onOkMark();
                        }
                        continue;
                    } else {/* 未通过校验：只有第一个未通过的卡片标记错误并记录位置，其余标记正常 */
                        if (flag) {
                            ((CardCheckCallback) provider).onErrorMark();
                            flag = false;
                            index = i;
                            errorState = state;
                        } else {
                            ((CardCheckCallback) provider).onOkMark();
                        }
                    }
                }
            }

        }

        if (!flag) {
            /* 校验不通过，滚动并提示 */
            view.scrollToPosition(index);
            // The toast is skipped when the failing state has no template text, whereas submit
            // passes the template to the view unchecked.
            if (!TextUtils.isEmpty(errorState.template)) {
                ToastUtil.showShort(errorState.template);
            }
        }

        return false;
    }

    /**
     * Builds the request from card data alone, ignoring the edited flags that saveCache relies on;
     * a card with null data leaves its post field unset.
     */
    private PropertyStep2Post buildPost() {
        PropertyStep2Post post = new PropertyStep2Post();

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard baseCard = cards.get(i);
                if (baseCard != null) {
                    if (baseCard instanceof CreditMedicalInsuranceCard) {
                        CreditMedicalInsuranceCard realCard = (CreditMedicalInsuranceCard) baseCard;
                        if (realCard.data != null) {
                            post.medical_insurance = realCard.data;
                        }
                    } else if (baseCard instanceof CreditBusinessInsuranceCard) {
                        CreditBusinessInsuranceCard realCard = (CreditBusinessInsuranceCard) baseCard;
                        if (realCard.data != null) {
                            post.business_insurance = realCard.data;
                        }
                    } else if (baseCard instanceof CreditSuccourCard) {
                        CreditSuccourCard realCard = (CreditSuccourCard) baseCard;
                        if (realCard.data != null) {
                            post.gov_assistance = realCard.data;
                            // gov_assistance is read as a boolean here, so the description is sent
                            // only when assistance is true and dropped otherwise.
                            if (post.gov_assistance) {
                                post.gov_assistance_desc = realCard.desc;
                            }
                        }
                    } else if (baseCard instanceof CreditPoorCard) {
                        CreditPoorCard realCard = (CreditPoorCard) baseCard;
                        if (realCard.data != null) {
                            post.poor_household = realCard.data;
                        }
                    } else if (baseCard instanceof CreditAllowanceCard) {
                        CreditAllowanceCard realCard = (CreditAllowanceCard) baseCard;
                        if (realCard.data != null) {
                            post.low_security = realCard.data;
                        }
                    } else if (baseCard instanceof CreditPurposeMoneyCard) {
                        // A fund-use object is always created when the purpose card is present,
                        // and both costs and progress are copied even when null.
                        post.raise_fund_use = new MedicalSecurity.RaiseFundUse();
                        CreditPurposeMoneyCard realCard = (CreditPurposeMoneyCard) baseCard;
                        post.raise_fund_use.drug_cost = realCard.drugCost;
                        post.raise_fund_use.nurse_cost = realCard.nurseCost;
                        post.raise_fund_use.progress = realCard.progress;
                    }
                }
            }
        }

        return post;
    }

    /**
     * Sends the post for this uuid and hands the resulting chain to the subscription holder;
     * subscriber receives the outcome.
     */
    private void postRequest(PropertyStep2Post post, Subscriber<String> subscriber) {
        subscription.add(ApiManager.getInstance().getApiService()
                .submitPropertyStep2(uuid, post)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        // A response counts as failed when isSuccess is false, or when error is
                        // non-empty even though isSuccess is true. Either way the error text
                        // becomes the exception message that submit compares and shows.
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        );

        // Debug builds log the post as JSON once the request chain has been set up.
        boolean isDebug = AppConfig.getInstance().debug;
        if (isDebug) {
            Gson gson = new Gson();
            Log.d(getClass().getSimpleName(), "post: " + gson.toJson(post));
        }
    }
}
