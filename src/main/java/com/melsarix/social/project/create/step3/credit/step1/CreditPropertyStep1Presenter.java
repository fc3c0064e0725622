/*
 * Builds the property-declaration form for a credit step as an ordered list of seven cards: a top
 * tip, a title, then income, house, car, debt and finance inputs. buildCards fills the input cards
 * first from server info read from the argument Bundle, then from a per-project local cache, and
 * hands the list to the view. attachView and setArguments must both run before buildCards, because
 * buildCards needs the cards list and reads the bundle and project uuid. submit checks every card
 * through its adapter provider, then fetches fresh server info. If the server's templates changed
 * it saves the cache and posts a CreditEvent; otherwise it builds a PropertyStep1Post and sends
 * it.
 */
package com.melsarix.social.project.create.step3.credit.step1;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.project.callback.CardCheckCallback;
import com.melsarix.social.project.create.step3.credit.control.CreditEvent;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheHelper;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfoHelper;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditCarCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditDebtCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditFinanceCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditHouseCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditIncomeCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditPropertyTitleCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditTopTipCard;
import com.melsarix.social.ui.adapter.project.TemplateItemState;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CreditPropertyStep1Presenter {
    private Context context;
    /**
     * Receives the card list, messages, step changes and the final post data. It also supplies the
     * adapter whose providers validate each card.
     */
    private PropertyStep1Contract.View2 view;
    /**
     * Created fresh in attachView. fetchServerInfo and postStep1 pass each request chain to it,
     * and detachView calls unsubscribe() on it when isUnsubscribed() is false.
     */
    private SubscriptionList subscriptions;
    /**
     * Shown by the view in this exact order. The validation passes pair cards.get(i) with the
     * adapter's provider for item i, so list positions must match adapter positions.
     */
    protected List<BaseCard> cards;
    /**
     * Set in setArguments. buildCards, saveCache and shouldShowDialog each re-read server info
     * from it through PropertyServerInfoHelper instead of keeping a parsed copy.
     */
    private Bundle bundle;
    /**
     * Keys the local property cache and both API requests. It is null if the bundle had no "uuid"
     * entry.
     */
    private String projectUuid;

    /**
     * Replaces any earlier card list and subscription holder. buildCards calls cards.clear() with
     * no null check, so this has to run first.
     */
    public void attachView(Context context, PropertyStep1Contract.View2 view) {
        this.context = context;
        this.view = view;
        cards = new ArrayList<>();
        subscriptions = new SubscriptionList();
    }

    /**
     * getString is called on the bundle directly, so params must be non-null. A bundle without the
     * "uuid" key leaves projectUuid null.
     */
    public void setArguments(Bundle params) {
        this.bundle = params;
        this.projectUuid = bundle.getString("uuid");
    }

    /**
     * Drops the context and view references. The null check covers a detach with no prior attach,
     * and unsubscribe() is skipped when isUnsubscribed() already reports true.
     */
    public void detachView() {
        context = null;
        view = null;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Clears and rebuilds all seven cards, so calling it again discards any edits held in the old
     * card objects. Data is layered in order: server values, then cached values that may override
     * them card by card, then the list goes to the view. A card neither source fills keeps its
     * default data and stays unedited.
     */
    public void buildCards() {
        cards.clear();
        CreditTopTipCard topTipCard = new CreditTopTipCard();
        // Ids run from 100000 to 100006 in list order, so each card carries a distinct id.
        topTipCard.cardId = 100000;
        cards.add(topTipCard);
        CreditPropertyTitleCard titleCard = new CreditPropertyTitleCard();
        titleCard.cardId = 100001;
        cards.add(titleCard);
        CreditIncomeCard incomeCard = new CreditIncomeCard();
        incomeCard.cardId = 100002;
        cards.add(incomeCard);
        CreditHouseCard houseCard = new CreditHouseCard();
        houseCard.cardId = 100003;
        cards.add(houseCard);
        CreditCarCard carCard = new CreditCarCard();
        carCard.cardId = 100004;
        cards.add(carCard);
        CreditDebtCard debtCard = new CreditDebtCard();
        debtCard.cardId = 100005;
        cards.add(debtCard);
        CreditFinanceCard financeCard = new CreditFinanceCard();
        financeCard.cardId = 100006;
        cards.add(financeCard);
        // server persist data
        PropertyServerInfo serverInfo = PropertyServerInfoHelper.readFromBundle(bundle);
        // Server data is applied only for status 0 or 1. Any other status, or no server info in
        // the bundle, leaves all five input cards with default data and isEditedStatus unset.
        if (serverInfo != null && (serverInfo.status == 0 || serverInfo.status == 1)) {
            // Templates are copied even when no saved values exist, so the cache comparison below
            // checks against the server's current template. If property_plus_template is null,
            // every card keeps its default template.
            if (serverInfo.property_plus_template != null) {
                incomeCard.template = serverInfo.property_plus_template.incomeTemplate;
                houseCard.template = serverInfo.property_plus_template.houseTemplate;
                carCard.template = serverInfo.property_plus_template.carTemplate;
                debtCard.template = serverInfo.property_plus_template.overdraftTemplate;
                financeCard.template = serverInfo.property_plus_template.financialTemplate;
            }
            // Each non-null section replaces its card's data and marks the card edited. A null
            // section leaves that card as built.
            if (serverInfo.property_plus != null && serverInfo.property_plus.family_property != null) {
                FamilyProperty property = serverInfo.property_plus.family_property;
                if (property.income != null) {
                    incomeCard.data = property.income;
                    incomeCard.isEditedStatus = true;
                }
                if (property.house != null) {
                    houseCard.data = property.house;
                    houseCard.isEditedStatus = true;
                }
                if (property.car != null) {
                    carCard.data = property.car;
                    carCard.isEditedStatus = true;
                }
                if (property.overdraft != null) {
                    debtCard.data = property.overdraft;
                    debtCard.isEditedStatus = true;
                }
                if (property.financial != null) {
                    financeCard.data = property.financial;
                    financeCard.isEditedStatus = true;
                }
            }
        }
        // local cache data
        if (serverInfo != null && serverInfo.status == 0) {
            // The cache is read only for status 0, a narrower condition than the server block
            // above. With status 1 the cards show server values alone and the cache is neither
            // pruned nor saved.
            PropertyCacheInfo cacheInfo = PropertyCacheHelper.loadCache(projectUuid);
            if (cacheInfo != null) {
                // A section's cached value is thrown away, and its flag cleared, when its stored
                // template differs from the card's current one. The new template is stored in its
                // place. For example, if only the income template changed since the cache was
                // written, cached income is dropped while house, car, overdraft and financial keep
                // their cached entries.
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.income_template, incomeCard.template)) {
                    cacheInfo.income = null;
                    cacheInfo.income_flag = false;
                    cacheInfo.income_template = incomeCard.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.house_template, houseCard.template)) {
                    cacheInfo.house = null;
                    cacheInfo.house_flag = false;
                    cacheInfo.house_template = houseCard.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.car_template, carCard.template)) {
                    cacheInfo.car = null;
                    cacheInfo.car_flag = false;
                    cacheInfo.car_template = carCard.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.overdraft_template, debtCard.template)) {
                    cacheInfo.overdraft = null;
                    cacheInfo.overdraft_flag = false;
                    cacheInfo.overdraft_template = debtCard.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.financial_template, financeCard.template)) {
                    cacheInfo.financial = null;
                    cacheInfo.financial_flag = false;
                    cacheInfo.financial_template = financeCard.template;
                }
                // The pruned entry is written back before it is used. Stale sections therefore
                // stay removed even if saveCache never runs later.
                PropertyCacheHelper.saveCache(projectUuid, cacheInfo);
                // A cached section overrides the server value only when both the value and its
                // flag are set. A cleared flag keeps whatever the server block put on the card.
                if (cacheInfo.income != null && cacheInfo.income_flag) {
                    incomeCard.data = cacheInfo.income;
                    incomeCard.isEditedStatus = true;
                }
                if (cacheInfo.house != null && cacheInfo.house_flag) {
                    houseCard.data = cacheInfo.house;
                    houseCard.isEditedStatus = true;
                }
                if (cacheInfo.car != null && cacheInfo.car_flag) {
                    carCard.data = cacheInfo.car;
                    carCard.isEditedStatus = true;
                }
                if (cacheInfo.overdraft != null && cacheInfo.overdraft_flag) {
                    debtCard.data = cacheInfo.overdraft;
                    debtCard.isEditedStatus = true;
                }
                if (cacheInfo.financial != null && cacheInfo.financial_flag) {
                    financeCard.data = cacheInfo.financial;
                    financeCard.isEditedStatus = true;
                }
            }
        }
        view.showCards(cards);
    }

    /**
     * Copies each input card's data, edited flag and template into the project's cache entry and
     * writes it back. This happens only under status 0, the same condition buildCards uses to read
     * the cache. Cards are matched by type, not position, so the top tip and title cards add
     * nothing.
     */
    public void saveCache() {
        PropertyServerInfo serverInfo = PropertyServerInfoHelper.readFromBundle(bundle);
        if (serverInfo != null && serverInfo.status == 0) {
            // The loaded entry itself is the target, so any field not assigned below keeps its
            // loaded value when saved.
            PropertyCacheInfo flag = PropertyCacheHelper.loadCache(projectUuid);
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null) {
                        if (card instanceof CreditIncomeCard) {
                            CreditIncomeCard tmpCard = (CreditIncomeCard) card;
                            flag.income = tmpCard.data;
                            flag.income_flag = tmpCard.isEditedStatus;
                            flag.income_template = tmpCard.template;
                        } else if (card instanceof CreditHouseCard) {
                            CreditHouseCard tmpCard = (CreditHouseCard) card;
                            flag.house = tmpCard.data;
                            flag.house_flag = tmpCard.isEditedStatus;
                            flag.house_template = tmpCard.template;
                        } else if (card instanceof CreditCarCard) {
                            CreditCarCard tmpCard = (CreditCarCard) card;
                            flag.car = tmpCard.data;
                            flag.car_flag = tmpCard.isEditedStatus;
                            flag.car_template = tmpCard.template;
                        } else if (card instanceof CreditDebtCard) {
                            CreditDebtCard tmpCard = (CreditDebtCard) card;
                            flag.overdraft = tmpCard.data;
                            flag.overdraft_flag = tmpCard.isEditedStatus;
                            flag.overdraft_template = tmpCard.template;
                        } else if (card instanceof CreditFinanceCard) {
                            CreditFinanceCard tmpCard = (CreditFinanceCard) card;
                            flag.financial = tmpCard.data;
                            flag.financial_flag = tmpCard.isEditedStatus;
                            flag.financial_template = tmpCard.template;
                        }
                    }
                }
            }

            PropertyCacheHelper.saveCache(projectUuid, flag);
            // In debug builds the entry just written is logged as JSON under this class's simple
            // name.
            if (AppConfig.getInstance().debug) {
                String json = new Gson().toJson(flag);
                Log.d(this.getClass().getSimpleName(), "cache: " + json);
            }
        }
    }

    // return true if success
    // return false if fail
    public boolean validateCards() {
        // Only the first failing card gets onErrorMark. Every later failing card and every passing
        // card gets onOkMark, so at most one card shows an error. A null state leaves that card's
        // mark unchanged, and so do positions whose provider does not implement CardCheckCallback.
        // For example, if cards 2 and 4 fail, card 2 is error-marked, card 4 is ok-marked, and the
        // result is false.
        boolean result = true;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                // The view type at position i selects the provider, and that provider checks
                // cards.get(i). The adapter must list the cards in the same order as this list.
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckCallback) {
                    CardCheckCallback callback = (CardCheckCallback) provider;
                    TemplateItemState state = callback.onCheck(cards.get(i));
                    if (state != null && !state.selected) {
                        if (result) {
                            callback.onErrorMark();
                            result = false;
                        } else {
                            callback.onOkMark();
                        }
                    } else if (state != null && state.selected) {
                        callback.onOkMark();
                    }
                }
            }
        }
        // An empty or null card list returns true, because no check ran.
        return result;
    }

    public void submit() {
        // Runs the same marking pass as validateCards and also records the first failing index and
        // its state. On failure, the view moves to that index and shows the state's template text.
        // On success, server info is fetched again before anything is posted.
        boolean result = true;
        int failStep = -1;
        TemplateItemState failState = null;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckCallback) {
                    CardCheckCallback callback = (CardCheckCallback) provider;
                    TemplateItemState state = callback.onCheck(cards.get(i));
                    if (state != null && !state.selected) {
                        if (result) {
                            callback.onErrorMark();
                            result = false;
                            failStep = i;
                            failState = state;
                        } else {
                            callback.onOkMark();
                        }
                    } else if (state != null && state.selected) {
                        callback.onOkMark();
                    }
                }
            }
        }
        if (result) {
            // Fetching first means a template changed on the server after buildCards ran is caught
            // before the old-template values are sent.
            fetchServerInfo(new Subscriber<PropertyServerInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // An ErrorCodeException carries the response's error text, which is shown as
                    // is. Any other Throwable passes null to showMessage.
                    if (e instanceof ErrorCodeException) {
                        view.showMessage(e.getMessage());
                    } else {
                        view.showMessage(null);
                    }
                }

                @Override
                public void onNext(PropertyServerInfo propertyServerInfo) {
                    // If the fetched info is null or fails isPropertyServerInfoValid, the template
                    // comparison is skipped and the form is posted anyway.
                    if (propertyServerInfo != null && PropertyServerInfo.isPropertyServerInfoValid(propertyServerInfo)) {
                        // On a template change nothing is posted. The current entries are saved to
                        // the cache first, then the message is shown and a CreditEvent of type 10
                        // carrying the new info goes to the default EventBus.
                        if (hasTemplateChanged(propertyServerInfo.property_plus_template)) {
                            saveCache();
                            view.showMessage("\u5404\u9879\u91d1\u989d\u533a\u95f4\u5df2\u8c03\u6574\uff0c\u8bf7\u91cd\u65b0\u586b\u5199");
                            CreditEvent event = new CreditEvent();
                            event.type = 10;
                            event.data = propertyServerInfo;
                            EventBus.getDefault().post(event);
                        } else {
                            postProperty();
                        }
                    } else {
                        postProperty();
                    }
                }
            });
        } else {
            // failStep is the cards index of the first failing card. failState is non-null here,
            // because result only turns false in the same branch that assigns it.
            view.setStep(failStep);
            view.showMessage(failState.template);
        }
    }

    /**
     * Compares each input card's current template with the matching section of the fetched
     * templates and returns true at the first mismatch, checking in list order. A null
     * propertyTemplate or an empty card list gives false, so missing templates never block
     * posting.
     */
    private boolean hasTemplateChanged(PropertyServerInfo.PropertyTemplates propertyTemplate) {
        boolean result = false;
        if (propertyTemplate != null && cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof CreditIncomeCard) {
                        CreditIncomeCard tmpCard = (CreditIncomeCard) card;
                        if (!PropertyCacheInfo.isTemplateEquals(tmpCard.template, propertyTemplate.incomeTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditHouseCard) {
                        CreditHouseCard tmpCard = (CreditHouseCard) card;
                        if (!PropertyCacheInfo.isTemplateEquals(tmpCard.template, propertyTemplate.houseTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditCarCard) {
                        CreditCarCard tmpCard = (CreditCarCard) card;
                        if (!PropertyCacheInfo.isTemplateEquals(tmpCard.template, propertyTemplate.carTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditDebtCard) {
                        CreditDebtCard tmpCard = (CreditDebtCard) card;
                        if (!PropertyCacheInfo.isTemplateEquals(tmpCard.template, propertyTemplate.overdraftTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditFinanceCard) {
                        CreditFinanceCard tmpCard = (CreditFinanceCard) card;
                        if (!PropertyCacheInfo.isTemplateEquals(tmpCard.template, propertyTemplate.financialTemplate)) {
                            return true;
                        }
                    }
                }
            }
        }
        return result;
    }

    private void postProperty() {
        // Built once and kept final so both handlers below can hand the exact same object to
        // showPropertyData.
        final PropertyStep1Post post = buildStep1Post();
        postStep1(post, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof ErrorCodeException) {
                    // An ErrorCodeException whose message equals this exact text is handled like
                    // success: the view still receives showPropertyData(post). Any other error
                    // message is shown, and a non-ErrorCodeException shows null.
                    if ("\u8bf7\u52ff\u91cd\u590d\u63d0\u4ea4".equals(e.getMessage())) {
                        view.showPropertyData(post);
                    } else {
                        view.showMessage(e.getMessage());
                    }
                } else {
                    view.showMessage(null);
                }
            }

            @Override
            public void onNext(String s) {
                // The returned string is ignored. The view gets the locally built post body, not
                // data from the response.
                view.showPropertyData(post);
            }
        });
    }

    // Marks the cards and toasts the first invalid card's message; always returns false.
    public boolean checkCardsAndToast() {
        // Same marking pass as submit, but a failure toasts instead of calling showMessage. On
        // failure the view moves to the first failing index, and the toast appears only if that
        // state's template text is non-empty. A failure with empty text therefore changes the step
        // silently.
        boolean result = true;
        int failStep = -1;
        TemplateItemState failState = null;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckCallback) {
                    CardCheckCallback callback = (CardCheckCallback) provider;
                    TemplateItemState state = callback.onCheck(cards.get(i));
                    if (state != null && !state.selected) {
                        if (result) {
                            callback.onErrorMark();
                            failStep = i;
                            failState = state;
                            result = false;
                        } else {
                            callback.onOkMark();
                        }
                    } else if (state != null && state.selected) {
                        callback.onOkMark();
                    }
                }
            }
        }
        if (!result) {
            view.setStep(failStep);
            if (!TextUtils.isEmpty(failState.template)) {
                ToastUtil.showShort(failState.template);
            }
        }
        return false;
    }

    // Position of the first card whose selection is "private", or -1 if there is none.
    public int getPrivateCardPosition() {
        // Scans the input cards in list order and stops at the first whose getSelect() equals
        // "private". With the order from buildCards, a private income card at index 2 is reported
        // ahead of a private house card at index 3. result is true exactly when position was set,
        // so both not-found paths return -1.
        int position = -1;
        boolean result = false;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof CreditIncomeCard) {
                        CreditIncomeCard tmpCard = (CreditIncomeCard) card;
                        if ("private".equals(tmpCard.getSelect())) {
                            result = true;
                            position = i;
                            break;
                        }
                    } else if (card instanceof CreditHouseCard) {
                        CreditHouseCard tmpCard = (CreditHouseCard) card;
                        if ("private".equals(tmpCard.getSelect())) {
                            result = true;
                            position = i;
                            break;
                        }
                    } else if (card instanceof CreditCarCard) {
                        CreditCarCard tmpCard = (CreditCarCard) card;
                        if ("private".equals(tmpCard.getSelect())) {
                            result = true;
                            position = i;
                            break;
                        }
                    } else if (card instanceof CreditDebtCard) {
                        CreditDebtCard tmpCard = (CreditDebtCard) card;
                        if ("private".equals(tmpCard.getSelect())) {
                            result = true;
                            position = i;
                            break;
                        }
                    } else if (card instanceof CreditFinanceCard) {
                        CreditFinanceCard tmpCard = (CreditFinanceCard) card;
                        if ("private".equals(tmpCard.getSelect())) {
                            result = true;
                            position = i;
                            break;
                        }
                    }
                }
            }
        }
        if (!result) {
            return -1;
        }

        return position;
    }

    /**
     * Returns the server info's dialog_switch as is. No server info in the bundle gives false.
     */
    public boolean shouldShowDialog() {
        boolean should = false;
        PropertyServerInfo serverInfo = PropertyServerInfoHelper.readFromBundle(bundle);
        if (serverInfo != null) {
            should = serverInfo.dialog_switch;
        }
        return should;
    }

    /**
     * Builds the request body from the five input cards, matched by type. Each card's data is read
     * without a null check. have and privateStatus are always copied. Amounts are sent only when
     * the section is not private and have is true. Otherwise value becomes "0" and value_range
     * null.
     */
    private PropertyStep1Post buildStep1Post() {
        PropertyStep1Post postData = new PropertyStep1Post();
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof CreditIncomeCard) {
                        CreditIncomeCard tmpCard = (CreditIncomeCard) card;
                        FamilyProperty.Income innerData = tmpCard.data;
                        postData.income = new FamilyProperty.Income();
                        postData.income.have = innerData.have;
                        postData.income.privateStatus = innerData.privateStatus;
                        if (!innerData.privateStatus && innerData.have) {
                            // A detail selection of "custom" sends the typed value with no range.
                            // Any other selection sends value "0" with the chosen range. Example:
                            // getDetailSelect() returns "custom" and innerData.value is "5000", so
                            // income.value is "5000" and value_range is null.
                            if ("custom".equals(tmpCard.getDetailSelect())) {
                                postData.income.value = innerData.value;
                                postData.income.value_range = null;
                            } else {
                                postData.income.value = "0";
                                postData.income.value_range = innerData.value_range;
                            }
                        } else {
                            postData.income.value = "0";
                            postData.income.value_range = null;
                        }
                    } else if (card instanceof CreditHouseCard) {
                        CreditHouseCard tmpCard = (CreditHouseCard) card;
                        FamilyProperty.House innerData = tmpCard.data;
                        postData.house = new FamilyProperty.House();
                        postData.house.have = innerData.have;
                        postData.house.privateStatus = innerData.privateStatus;
                        postData.house.number = innerData.number;
                        postData.house.status = innerData.status;

                        // House rules depend on getNum(). Exactly 1 keeps number but forces
                        // status, value and range to "0", "0" and null. More than 1 follows the
                        // custom-or-range rule with number and status copied. Less than 1 zeroes
                        // number, status and value. A private or absent house gets the same
                        // zeroing.
                        if (!innerData.privateStatus && innerData.have) {
                            if (tmpCard.getNum() == 1) {
                                postData.house.status = "0";
                                postData.house.value = "0";
                                postData.house.value_range = null;
                            } else if (tmpCard.getNum() > 1) {
                                if ("custom".equals(tmpCard.getDetailSelect())) {
                                    postData.house.value = innerData.value;
                                    postData.house.value_range = null;
                                } else {
                                    postData.house.value = "0";
                                    postData.house.value_range = innerData.value_range;
                                }
                            } else {
                                postData.house.number = "0";
                                postData.house.status = "0";
                                postData.house.value = "0";
                                postData.house.value_range = null;
                            }
                        } else {
                            postData.house.number = "0";
                            postData.house.status = "0";
                            postData.house.value = "0";
                            postData.house.value_range = null;
                        }
                    } else if (card instanceof CreditCarCard) {
                        CreditCarCard tmpCard = (CreditCarCard) card;
                        FamilyProperty.Car innerData = tmpCard.data;
                        postData.car = new FamilyProperty.Car();
                        postData.car.have = innerData.have;
                        postData.car.privateStatus = innerData.privateStatus;
                        postData.car.number = innerData.number;
                        postData.car.status = innerData.status;
                        // Unlike house, any count of 1 or more follows the custom-or-range rule. A
                        // count below 1, or a private or absent car, zeroes number, status and
                        // value and clears the range.
                        if (!innerData.privateStatus && innerData.have) {
                            if (tmpCard.getNum() >= 1) {
                                if ("custom".equals(tmpCard.getDetailSelect())) {
                                    postData.car.value = innerData.value;
                                    postData.car.value_range = null;
                                } else {
                                    postData.car.value = "0";
                                    postData.car.value_range = innerData.value_range;
                                }
                            } else {
                                postData.car.number = "0";
                                postData.car.status = "0";
                                postData.car.value = "0";
                                postData.car.value_range = null;
                            }
                        } else {
                            postData.car.number = "0";
                            postData.car.status = "0";
                            postData.car.value = "0";
                            postData.car.value_range = null;
                        }
                    } else if (card instanceof CreditDebtCard) {
                        CreditDebtCard tmpCard = (CreditDebtCard) card;
                        FamilyProperty.OverDraft innerData = tmpCard.data;
                        postData.overdraft = new FamilyProperty.OverDraft();
                        postData.overdraft.have = innerData.have;
                        postData.overdraft.privateStatus = innerData.privateStatus;
                        // The overdraft and financial sections follow the same value rules as
                        // income, with no count involved.
                        if (!innerData.privateStatus && innerData.have) {
                            if ("custom".equals(tmpCard.getDetailSelect())) {
                                postData.overdraft.value = innerData.value;
                                postData.overdraft.value_range = null;
                            } else {
                                postData.overdraft.value = "0";
                                postData.overdraft.value_range = innerData.value_range;
                            }
                        } else {
                            postData.overdraft.value = "0";
                            postData.overdraft.value_range = null;
                        }
                    } else if (card instanceof CreditFinanceCard) {
                        CreditFinanceCard tmpCard = (CreditFinanceCard) card;
                        FamilyProperty.Financial innerData = tmpCard.data;
                        postData.financial = new FamilyProperty.Financial();
                        postData.financial.have = innerData.have;
                        postData.financial.privateStatus = innerData.privateStatus;
                        if (!innerData.privateStatus && innerData.have) {
                            if ("custom".equals(tmpCard.getDetailSelect())) {
                                postData.financial.value = innerData.value;
                                postData.financial.value_range = null;
                            } else {
                                postData.financial.value = "0";
                                postData.financial.value_range = innerData.value_range;
                            }
                        } else {
                            postData.financial.value = "0";
                            postData.financial.value_range = null;
                        }
                    }
                }
            }
        }
        return postData;
    }

    /**
     * Requests server info for projectUuid. The mapping step turns a failed or error-carrying
     * response into an ErrorCodeException holding response.error, so the caller's handler sees
     * that text instead of null data. The chain is passed to subscriptions so detachView can reach
     * it.
     */
    private void fetchServerInfo(Subscriber<PropertyServerInfo> subscriber) {
        subscriptions.add(ApiManager.getInstance().getApiService()
                .getPropertyServerInfo(projectUuid)
                .map(new Func1<AppResponse<PropertyServerInfo>, PropertyServerInfo>() {
                    @Override
                    public PropertyServerInfo call(AppResponse<PropertyServerInfo> response) {
                        // Either condition is enough. A response marked successful that still
                        // carries non-empty error text also throws.
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Sends postData for projectUuid with the same unwrapping as fetchServerInfo. A successful
     * response yields the response's data string.
     */
    private void postStep1(PropertyStep1Post postData, Subscriber<String> subscriber) {
        subscriptions.add(ApiManager.getInstance().getApiService()
                .submitPropertyStep1(projectUuid, postData)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));

        // In debug builds the post body is logged as JSON. This line sits outside the handlers, so
        // it runs whatever the response turns out to be.
        if (AppConfig.getInstance().debug) {
            String json = new Gson().toJson(postData);
            Log.d(this.getClass().getSimpleName(), "post: " + json);
        }
    }

}
