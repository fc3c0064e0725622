/*
 * Drives a form of seven cards for family property: it fills them from server info kept in the
 * argument bundle and from a local cache kept per uuid, checks them through the adapter's view
 * providers, and sends them to the server. Calls must go init, then readArguments, then loadCards,
 * because the later methods read the view, the card list, the bundle and the uuid that these set.
 * On submit the cards are checked locally first, and then the server info is fetched again. If the
 * server's amount templates no longer match the cards, the input is cached and a CreditEvent is
 * posted. Otherwise a PropertyStep1Post is built from the cards and sent. Network work runs on the
 * io scheduler and reports on the main thread, and detach cancels it.
 */
package com.melsarix.social.project.create.step3.credit.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.check.CardCheckListener;
import com.melsarix.social.project.create.step3.credit.event.CreditEvent;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyCacheStore;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerBundles;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditCarCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditDebtCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditFinanceCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditHouseCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditIncomeCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditPropertyTitleCard;
import com.melsarix.social.project.create.step3.credit.step1.card.CreditTopTipCard;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the card list and the network subscriptions for one screen; every public method except
 * readArguments and isDialogSwitchOn assumes init has run first.
 */
public class PropertyPresenter {

    /**
     * Receives the cards, tips and step jumps, and supplies the adapter whose providers check each
     * card; detach sets it to null.
     */
    private CreditView view;
    /**
     * Fixed order after loadCards: tip, title, income, house, car, debt, finance at indices 0 to
     * 6. The checking loops pair index i with the adapter's item view type at position i, so
     * adapter positions must match this order.
     */
    protected List<BaseCard> cards;
    /**
     * Collects every request started by fetchServerInfo and postProperty so that detach can cancel
     * them together.
     */
    private SubscriptionList subscriptions;
    /**
     * Read from the "uuid" bundle argument; it keys both the local property cache and the two
     * server calls.
     */
    private String uuid;
    /**
     * Kept so that the server info can be restored from it again each time it is needed, rather
     * than being stored in a field.
     */
    private Bundle bundle;

    /**
     * The context parameter is not used; only the view is kept. The card list and the subscription
     * list are created fresh.
     */
    public void init(Context context, CreditView view) {
        this.view = view;
        this.cards = new ArrayList<>();
        this.subscriptions = new SubscriptionList();
    }

    /**
     * The bundle must not be null, because getString is called on it directly.
     */
    public void readArguments(Bundle bundle) {
        this.bundle = bundle;
        this.uuid = bundle.getString("uuid");
    }

    /**
     * Setting view to null and unsubscribing go together: once the RxJava subscription list is
     * unsubscribed, any subscription added to it later is unsubscribed at once, so no callback
     * reaches the null view.
     */
    public void detach() {
        view = null;
        if (subscriptions != null && (!subscriptions.isUnsubscribed())) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Rebuilds the card list from scratch and hands it to the view. Server data is applied first,
     * and cached data is applied after it, so the cache wins wherever both exist.
     */
    public void loadCards() {
        // Clearing first lets a repeated call replace the cards instead of appending seven more.
        cards.clear();

        // Card ids run from 100000 to 100006 in list order, one per card.
        CreditTopTipCard card1 = new CreditTopTipCard();
        card1.cardId = 100000;
        cards.add(card1);

        CreditPropertyTitleCard card2 = new CreditPropertyTitleCard();
        card2.cardId = 100001;
        cards.add(card2);

        CreditIncomeCard card3 = new CreditIncomeCard();
        card3.cardId = 100002;
        cards.add(card3);

        CreditHouseCard card4 = new CreditHouseCard();
        card4.cardId = 100003;
        cards.add(card4);

        CreditCarCard card5 = new CreditCarCard();
        card5.cardId = 100004;
        cards.add(card5);

        CreditDebtCard card6 = new CreditDebtCard();
        card6.cardId = 100005;
        cards.add(card6);

        CreditFinanceCard card7 = new CreditFinanceCard();
        card7.cardId = 100006;
        cards.add(card7);

        // Returns null when the bundle carries no server info; in that case all seven cards stay
        // empty and no cache is read.
        PropertyServerInfo propertyServerInfo = PropertyServerBundles.restoreFromBundle(bundle);
        if (propertyServerInfo != null) {
            // Templates and saved values from the server are only applied when status is 0 or 1;
            // any other status leaves the cards blank.
            if (propertyServerInfo.status == 0 || propertyServerInfo.status == 1) {
                // Each of the five input cards takes its matching template; a null template group
                // leaves all five templates null.
                if (propertyServerInfo.property_plus_template != null) {
                    card3.template = propertyServerInfo.property_plus_template.incomeTemplate;
                    card4.template = propertyServerInfo.property_plus_template.houseTemplate;
                    card5.template = propertyServerInfo.property_plus_template.carTemplate;
                    card6.template = propertyServerInfo.property_plus_template.overdraftTemplate;
                    card7.template = propertyServerInfo.property_plus_template.financialTemplate;
                }
                // A category is only marked as edited when the server sent a non-null value for
                // it, so categories the server left out stay unedited.
                if (propertyServerInfo.property_plus != null) {
                    if (propertyServerInfo.property_plus.family_property != null) {
                        FamilyProperty.Income income = propertyServerInfo.property_plus.family_property.income;
                        if (income != null) {
                            card3.data = income;
                            card3.isEditedStatus = true;
                        }
                        FamilyProperty.House house = propertyServerInfo.property_plus.family_property.house;
                        if (house != null) {
                            card4.data = house;
                            card4.isEditedStatus = true;
                        }
                        FamilyProperty.Car car = propertyServerInfo.property_plus.family_property.car;
                        if (car != null) {
                            card5.data = car;
                            card5.isEditedStatus = true;
                        }
                        FamilyProperty.OverDraft overDraft = propertyServerInfo.property_plus.family_property.overdraft;
                        if (overDraft != null) {
                            card6.data = overDraft;
                            card6.isEditedStatus = true;
                        }
                        FamilyProperty.Financial financial = propertyServerInfo.property_plus.family_property.financial;
                        if (financial != null) {
                            card7.data = financial;
                            card7.isEditedStatus = true;
                        }
                    }
                }
            }
        }

        // Cached entries are only restored while their template still matches the server's
        if (propertyServerInfo != null && propertyServerInfo.status == 0) {
            // The cache is only read at status 0, which is the same condition saveCardsToCache
            // uses before writing it.
            PropertyCacheInfo cacheInfo = PropertyCacheStore.loadCache(uuid);
            if (cacheInfo != null) {
                // For example, if the cached house_template differs from card4.template, the
                // cached house value is dropped, its flag is set to false and the current template
                // is stored. Card4 then keeps whatever the server gave it instead of an amount
                // that was entered against the old ranges.
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.income_template, card3.template)) {
                    cacheInfo.income = null;
                    cacheInfo.income_flag = false;
                    cacheInfo.income_template = card3.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.house_template, card4.template)) {
                    cacheInfo.house = null;
                    cacheInfo.house_flag = false;
                    cacheInfo.house_template = card4.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.car_template, card5.template)) {
                    cacheInfo.car = null;
                    cacheInfo.car_flag = false;
                    cacheInfo.car_template = card5.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.overdraft_template, card6.template)) {
                    cacheInfo.overdraft = null;
                    cacheInfo.overdraft_flag = false;
                    cacheInfo.overdraft_template = card6.template;
                }
                if (!PropertyCacheInfo.isTemplateEquals(cacheInfo.financial_template, card7.template)) {
                    cacheInfo.financial = null;
                    cacheInfo.financial_flag = false;
                    cacheInfo.financial_template = card7.template;
                }

                // Writing the cache back right away makes the dropped categories stay dropped,
                // even if saveCardsToCache never runs afterwards.
                PropertyCacheStore.saveCache(uuid, cacheInfo);

                // A cached value is only used when its flag is also true, so a value the user left
                // unedited does not override the server data.
                FamilyProperty.Income income = cacheInfo.income;
                if (income != null && cacheInfo.income_flag) {
                    card3.data = income;
                    card3.isEditedStatus = true;
                }
                FamilyProperty.House house = cacheInfo.house;
                if (house != null && cacheInfo.house_flag) {
                    card4.data = house;
                    card4.isEditedStatus = true;
                }
                FamilyProperty.Car car = cacheInfo.car;
                if (car != null && cacheInfo.car_flag) {
                    card5.data = car;
                    card5.isEditedStatus = true;
                }
                FamilyProperty.OverDraft overDraft = cacheInfo.overdraft;
                if (overDraft != null && cacheInfo.overdraft_flag) {
                    card6.data = overDraft;
                    card6.isEditedStatus = true;
                }
                FamilyProperty.Financial financial = cacheInfo.financial;
                if (financial != null && cacheInfo.financial_flag) {
                    card7.data = financial;
                    card7.isEditedStatus = true;
                }
            }
        }

        // Runs in every case, including when there is no server info, so the view always receives
        // the seven cards.
        view.setCards(cards);
    }

    /**
     * Copies each input card's data, edited flag and template into the cache for this uuid. It is
     * the counterpart of the cache read in loadCards and uses the same status 0 condition.
     */
    public void saveCardsToCache() {
        PropertyServerInfo propertyServerInfo = PropertyServerBundles.restoreFromBundle(bundle);
        if (propertyServerInfo != null && propertyServerInfo.status == 0) {
            // The loop below writes into this object directly, so a cache entry is expected to
            // exist for the uuid whenever status is 0.
            PropertyCacheInfo cacheInfo = PropertyCacheStore.loadCache(uuid);

            // Only the five input cards have matching cache fields; the tip and title cards fall
            // through every branch.
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    BaseCard card = cards.get(i);
                    if (card != null) {
                        if (card instanceof CreditIncomeCard) {
                            CreditIncomeCard creditIncomeCard = (CreditIncomeCard) card;
                            cacheInfo.income = creditIncomeCard.data;
                            cacheInfo.income_flag = creditIncomeCard.isEditedStatus;
                            cacheInfo.income_template = creditIncomeCard.template;
                        } else if (card instanceof CreditHouseCard) {
                            CreditHouseCard creditHouseCard = (CreditHouseCard) card;
                            cacheInfo.house = creditHouseCard.data;
                            cacheInfo.house_flag = creditHouseCard.isEditedStatus;
                            cacheInfo.house_template = creditHouseCard.template;
                        } else if (card instanceof CreditCarCard) {
                            CreditCarCard creditCarCard = (CreditCarCard) card;
                            cacheInfo.car = creditCarCard.data;
                            cacheInfo.car_flag = creditCarCard.isEditedStatus;
                            cacheInfo.car_template = creditCarCard.template;
                        } else if (card instanceof CreditDebtCard) {
                            CreditDebtCard creditDebtCard = (CreditDebtCard) card;
                            cacheInfo.overdraft = creditDebtCard.data;
                            cacheInfo.overdraft_flag = creditDebtCard.isEditedStatus;
                            cacheInfo.overdraft_template = creditDebtCard.template;
                        } else if (card instanceof CreditFinanceCard) {
                            CreditFinanceCard creditFinanceCard = (CreditFinanceCard) card;
                            cacheInfo.financial = creditFinanceCard.data;
                            cacheInfo.financial_flag = creditFinanceCard.isEditedStatus;
                            cacheInfo.financial_template = creditFinanceCard.template;
                        }
                    }
                }
            }

            // The whole object is saved back, so fields for categories with no card present keep
            // the values they were loaded with.
            PropertyCacheStore.saveCache(uuid, cacheInfo);

            if (DeviceInfo.getInstance().adTrackingLimited) {
                String s = "cache: " + new Gson().toJson(cacheInfo);
            }
        }
    }

    /**
     * Checks every card locally. If any check fails, the first failure is shown and nothing is
     * sent. If all pass, the server info is fetched again before submitting, so that changed
     * amount ranges are caught before the post is made.
     */
    public void submit() {
        boolean isPassed = true;
        int firstWrongIndex = -1;
        ProjectFilter failureFilter = null;

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                // The provider comes from the adapter's view type at position i, not from the card
                // itself; this is why the list order and the adapter order must agree.
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                // Providers that do not implement CardCheckListener, such as those for cards
                // without input, are skipped and count as passed.
                if (provider instanceof CardCheckListener) {
                    CardCheckListener filterListener = (CardCheckListener) provider;
                    ProjectFilter projectFilter = filterListener.onCheck(cards.get(i));
                    // only the first failing card is marked as wrong
                    if (projectFilter != null && (!projectFilter.visible)) {
                        // For example, if the cards at indices 2 and 4 both fail, index 2 gets the
                        // error mark and becomes firstWrongIndex, while index 4 gets onOkMark.
                        // Only one error mark is shown at a time.
                        if (isPassed) {
                            isPassed = false;
                            firstWrongIndex = i;
                            failureFilter = projectFilter;

                            filterListener.onErrorMark();
                        } else {
                            filterListener.onOkMark();
                        }
                    } else if (projectFilter != null && projectFilter.visible) {
                        filterListener.onOkMark();
                    }
                }
            }
        }
        if (isPassed) {
            // The view and the cards are touched from these callbacks, which arrive on the main
            // thread because of observeOn in fetchServerInfo.
            fetchServerInfo(new Subscriber<PropertyServerInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Server-side failures carry the server's error text as their message. Other
                    // failures, such as network errors, pass null and leave the wording to the
                    // view.
                    if (e instanceof ErrorCodeException) {
                        view.showTip(e.getMessage());
                    } else {
                        view.showTip(null);
                    }
                }

                @Override
                public void onNext(PropertyServerInfo propertyServerInfo) {
                    // When the fetched info is missing or fails the validity check, the templates
                    // cannot be compared, so the post goes ahead without the check.
                    if (propertyServerInfo != null && PropertyServerInfo.isPropertyServerInfoValid(propertyServerInfo)) {
                        // the amount ranges changed on the server: keep the input and let the user fill in again
                        if (isTemplateChanged(propertyServerInfo.property_plus_template)) {
                            // Saving before posting the event keeps the user's input. The bundle
                            // status, not the fetched one, decides whether anything is written.
                            saveCardsToCache();

                            view.showTip("各项金额区间已调整，请重新填写");

                            // The event carries step 10 and the freshly fetched info; whatever
                            // handles it on the EventBus receives the new templates, and this
                            // presenter does not submit.
                            CreditEvent event = new CreditEvent();
                            event.step = 10;
                            event.data = propertyServerInfo;
                            EventBus.getDefault().post(event);
                        } else {
                            submitProperty();
                        }
                    } else {
                        submitProperty();
                    }
                }
            });
        } else {
            // failureFilter is always set here, because isPassed only becomes false on the same
            // path that assigns it.
            view.showStep(firstWrongIndex);
            view.showTip(failureFilter.keyword);
        }
    }

    /**
     * Returns true at the first input card whose template differs from the matching server
     * template, and false when the server sends no templates or there are no cards. Comparison
     * goes through PropertyCacheInfo.isTemplateEquals, the same test loadCards uses to drop stale
     * cache entries.
     */
    private boolean isTemplateChanged(PropertyServerInfo.PropertyTemplates propertyTemplates) {
        if (propertyTemplates != null && cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof CreditIncomeCard) {
                        if (!PropertyCacheInfo.isTemplateEquals(((CreditIncomeCard) card).template, propertyTemplates.incomeTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditHouseCard) {
                        if (!PropertyCacheInfo.isTemplateEquals(((CreditHouseCard) card).template, propertyTemplates.houseTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditCarCard) {
                        if (!PropertyCacheInfo.isTemplateEquals(((CreditCarCard) card).template, propertyTemplates.carTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditDebtCard) {
                        if (!PropertyCacheInfo.isTemplateEquals(((CreditDebtCard) card).template, propertyTemplates.overdraftTemplate)) {
                            return true;
                        }
                    } else if (card instanceof CreditFinanceCard) {
                        if (!PropertyCacheInfo.isTemplateEquals(((CreditFinanceCard) card).template, propertyTemplates.financialTemplate)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Loads the server info for this uuid. map turns an AppResponse into its data only when it
     * reports success and carries an empty error. Otherwise it throws ErrorCodeException with the
     * server's error text, which RxJava delivers to the subscriber's onError.
     */
    private void fetchServerInfo(Subscriber<PropertyServerInfo> subscriber) {
        // The request runs and is cancelled on the io scheduler, results come back on the Android
        // main thread, and the subscription is added to the list that detach cancels.
        subscriptions.add(ApiClient.getDefault().getMainService().getPropertyServerInfo(uuid)
                .map(new Func1<AppResponse<PropertyServerInfo>, PropertyServerInfo>() {
                    @Override
                    public PropertyServerInfo call(AppResponse<PropertyServerInfo> appResponse) {
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Sends the built post for this uuid using the same success rule and threading as
     * fetchServerInfo; the subscriber receives the response's string data.
     */
    private void postProperty(PropertyStep1Post step1post, Subscriber<String> subscriber) {
        subscriptions.add(ApiClient.getDefault().getMainService().submitPropertyStep1(uuid, step1post)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (appResponse.isSuccess() && TextUtils.isEmpty(appResponse.error)) {
                            return appResponse.data;
                        } else {
                            throw new ErrorCodeException(appResponse.error);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));

        if (DeviceInfo.getInstance().adTrackingLimited) {
            String s = "post: " + new Gson().toJson(step1post);
        }
    }

    /**
     * Turns the five input cards into the request body, one field group per category. The tip and
     * title cards add nothing. Each card's data must be set, because its fields are read without a
     * null check.
     */
    private PropertyStep1Post buildPostFromCards() {
        PropertyStep1Post post = new PropertyStep1Post();
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof CreditIncomeCard) {
                        CreditIncomeCard creditIncomeCard = (CreditIncomeCard) card;
                        FamilyProperty.Income data = creditIncomeCard.data;
                        post.income = new FamilyProperty.Income();
                        post.income.have = data.have;
                        post.income.privateStatus = data.privateStatus;
                        // Amounts are only sent when the category is not private and the user has
                        // one. In every other case value is "0" and value_range is null.
                        if (!data.privateStatus && data.have) {
                            // "custom" sends the typed amount and no range; any other selection
                            // sends the chosen range with the amount set to "0".
                            if ("custom".equals(creditIncomeCard.getDetailSelect())) {
                                post.income.value = data.value;
                                post.income.value_range = null;
                            } else {
                                post.income.value = "0";
                                post.income.value_range = data.value_range;
                            }
                        } else {
                            post.income.value = "0";
                            post.income.value_range = null;
                        }
                    } else if (card instanceof CreditHouseCard) {
                        CreditHouseCard creditHouseCard = (CreditHouseCard) card;
                        FamilyProperty.House data = creditHouseCard.data;
                        post.house = new FamilyProperty.House();
                        post.house.have = data.have;
                        post.house.privateStatus = data.privateStatus;
                        post.house.number = data.number;
                        post.house.status = data.status;
                        if (!data.privateStatus && data.have) {
                            // A single house sends no amount at all: number is kept from the data,
                            // while status and value are forced to "0". For example, with have
                            // true, not private and getNum() returning 1, the result is the data's
                            // number, status "0", value "0" and no range.
                            if (creditHouseCard.getNum() == 1) {
                                post.house.status = "0";
                                post.house.value = "0";
                                post.house.value_range = null;
                            } else if (creditHouseCard.getNum() > 1) {
                                if ("custom".equals(creditHouseCard.getDetailSelect())) {
                                    post.house.value = data.value;
                                    post.house.value_range = null;
                                } else {
                                    post.house.value = "0";
                                    post.house.value_range = data.value_range;
                                }
                            } else {
                                post.house.number = "0";
                                post.house.status = "0";
                                post.house.value = "0";
                                post.house.value_range = null;
                            }
                        } else {
                            // The house status is private or not owned, so number, status and
                            // value are all reset to "0", whatever the data held.
                            post.house.number = "0";
                            post.house.status = "0";
                            post.house.value = "0";
                            post.house.value_range = null;
                        }
                    } else if (card instanceof CreditCarCard) {
                        CreditCarCard creditCarCard = (CreditCarCard) card;
                        FamilyProperty.Car data = creditCarCard.data;
                        post.car = new FamilyProperty.Car();
                        post.car.have = data.have;
                        post.car.privateStatus = data.privateStatus;
                        post.car.number = data.number;
                        post.car.status = data.status;
                        if (!data.privateStatus && data.have) {
                            // Unlike the house card, a single car already sends an amount; only a
                            // count below 1 zeroes every car field.
                            if (creditCarCard.getNum() >= 1) {
                                if ("custom".equals(creditCarCard.getDetailSelect())) {
                                    post.car.value = data.value;
                                    post.car.value_range = null;
                                } else {
                                    post.car.value = "0";
                                    post.car.value_range = data.value_range;
                                }
                            } else {
                                post.car.number = "0";
                                post.car.status = "0";
                                post.car.value = "0";
                                post.car.value_range = null;
                            }
                        } else {
                            post.car.number = "0";
                            post.car.status = "0";
                            post.car.value = "0";
                            post.car.value_range = null;
                        }
                    } else if (card instanceof CreditDebtCard) {
                        CreditDebtCard creditDebtCard = (CreditDebtCard) card;
                        FamilyProperty.OverDraft data = creditDebtCard.data;
                        post.overdraft = new FamilyProperty.OverDraft();
                        post.overdraft.have = data.have;
                        post.overdraft.privateStatus = data.privateStatus;
                        if (!data.privateStatus && data.have) {
                            if ("custom".equals(creditDebtCard.getDetailSelect())) {
                                post.overdraft.value = data.value;
                                post.overdraft.value_range = null;
                            } else {
                                post.overdraft.value = "0";
                                post.overdraft.value_range = data.value_range;
                            }
                        } else {
                            post.overdraft.value = "0";
                            post.overdraft.value_range = null;
                        }
                    } else if (card instanceof CreditFinanceCard) {
                        CreditFinanceCard creditFinanceCard = (CreditFinanceCard) card;
                        FamilyProperty.Financial data = creditFinanceCard.data;
                        post.financial = new FamilyProperty.Financial();
                        post.financial.have = data.have;
                        post.financial.privateStatus = data.privateStatus;
                        if (!data.privateStatus && data.have) {
                            if ("custom".equals(creditFinanceCard.getDetailSelect())) {
                                post.financial.value = data.value;
                                post.financial.value_range = null;
                            } else {
                                post.financial.value = "0";
                                post.financial.value_range = data.value_range;
                            }
                        } else {
                            post.financial.value = "0";
                            post.financial.value_range = null;
                        }
                    }
                }
            }
        }
        return post;
    }


    /**
     * Builds the post once and declares it final, so that both the success path and the
     * repeated-submit path pass the same object to the view.
     */
    private void submitProperty() {
        final PropertyStep1Post step1post = buildPostFromCards();
        postProperty(step1post, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Each error is printed, and then shown as a tip, unless it is the repeated-submit
                // case.
                e.printStackTrace();
                if (e instanceof ErrorCodeException) {
                    // a repeated submission is treated as already saved
                    if ("请勿重复提交".equals(e.getMessage())) {
                        view.showStep1Post(step1post);
                    } else {
                        view.showTip(e.getMessage());
                    }
                } else {
                    // Errors that did not come from the server's response send a null tip, as in
                    // submit.
                    view.showTip(null);
                }
            }

            @Override
            public void onNext(String data) {
                // The returned string is ignored; any success passes the submitted post to the
                // view.
                view.showStep1Post(step1post);
            }
        });
    }

    /**
     * Returns the list index of the first input card whose selection is "private", or -1 if there
     * is none. The tip and title cards never match. For example, if only the house card at index 3
     * and the car card at index 4 are private, the result is 3.
     */
    public int findFirstPrivateIndex() {
        int firstPrivateIndex = -1;
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                BaseCard card = cards.get(i);
                if (card != null) {
                    if (card instanceof CreditIncomeCard) {
                        if ("private".equals(((CreditIncomeCard) card).getSelect())) {
                            firstPrivateIndex = i;
                            break;
                        }
                    } else if (card instanceof CreditHouseCard) {
                        if ("private".equals(((CreditHouseCard) card).getSelect())) {
                            firstPrivateIndex = i;
                            break;
                        }
                    } else if (card instanceof CreditCarCard) {
                        if ("private".equals(((CreditCarCard) card).getSelect())) {
                            firstPrivateIndex = i;
                            break;
                        }
                    } else if (card instanceof CreditDebtCard) {
                        if ("private".equals(((CreditDebtCard) card).getSelect())) {
                            firstPrivateIndex = i;
                            break;
                        }
                    } else if (card instanceof CreditFinanceCard) {
                        if ("private".equals(((CreditFinanceCard) card).getSelect())) {
                            firstPrivateIndex = i;
                            break;
                        }
                    }
                }
            }
        }
        return firstPrivateIndex;
    }

    /**
     * Runs the same per-card check and marking as submit. On failure it jumps to the first failing
     * card and shows its keyword as a centred toast instead of a view tip.
     */
    public boolean validateAndShowError() {
        boolean isPassed = true;
        int firstWrongIndex = -1;
        ProjectFilter failureFilter = null;

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckListener) {
                    CardCheckListener filterListener = (CardCheckListener) provider;
                    ProjectFilter projectFilter = filterListener.onCheck(cards.get(i));
                    if (projectFilter != null && (!projectFilter.visible)) {
                        if (isPassed) {
                            isPassed = false;
                            firstWrongIndex = i;
                            failureFilter = projectFilter;

                            filterListener.onErrorMark();
                        } else {
                            filterListener.onOkMark();
                        }
                    } else if (projectFilter != null && projectFilter.visible) {
                        filterListener.onOkMark();
                    }
                }
            }
        }
        if (!isPassed) {
            view.showStep(firstWrongIndex);
            // Unlike submit, an empty keyword shows no message, although the view still moves to
            // the failing step.
            if (!TextUtils.isEmpty(failureFilter.keyword)) {
                ToastUtils.showCenteredShort(failureFilter.keyword);
            }
        }
        // the result is only shown in the view; callers always get false
        return false;
    }

    /**
     * Runs the same check and marking as submit but does not move the view or show any text; it
     * only reports whether every checked card passed.
     */
    public boolean validateCards() {
        boolean isPassed = true;

        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                ItemViewProvider provider = view.getAdapter().getProviderByViewType(view.getAdapter().getItemViewType(i));
                if (provider instanceof CardCheckListener) {
                    CardCheckListener filterListener = (CardCheckListener) provider;
                    ProjectFilter projectFilter = filterListener.onCheck(cards.get(i));
                    if (projectFilter != null && (!projectFilter.visible)) {
                        // Only the first failing card gets the error mark; later failures are
                        // marked as fine, matching submit.
                        if (isPassed) {
                            filterListener.onErrorMark();
                            isPassed = false;
                        } else {
                            filterListener.onOkMark();
                        }
                    } else if (projectFilter != null && projectFilter.visible) {
                        filterListener.onOkMark();
                    }
                }
            }
        }
        // Also true when the list is empty or no provider implements CardCheckListener.
        return isPassed;
    }

    /**
     * Restores the server info from the bundle again on each call. It returns false when the
     * bundle has no info, and otherwise returns the server's dialog_switch flag.
     */
    public boolean isDialogSwitchOn() {
        PropertyServerInfo propertyServerInfo = PropertyServerBundles.restoreFromBundle(bundle);
        return propertyServerInfo != null && propertyServerInfo.dialog_switch;
    }
}
