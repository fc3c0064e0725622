/*
 * Loads the signed-in account's addresses from the app API, stores them locally, and delivers
 * display beans to a listener. loadAddresses calls fetchAddresses, whose first function rejects a
 * response with a non-empty error string. Otherwise it writes the records onto the current account
 * in Realm through convertAddresses, then turns them into AddressInfo objects with toAddressBeans.
 * Failures go straight to ErrorHandler2.networkError. The subscriber then calls
 * listener.showAddresses or listener.showError. setListener has to come first, because the
 * subscriber uses listener without a null check. The fetch chain is passed to listSubscriptions,
 * which release() acts on and which AddressEditPresenterImpl inherits.
 */
package com.melsarix.social.service.account.address2;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.account.address.AddressListCallback;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.RealmList;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddressListServiceImpl extends BaseComponent implements AddressListService {

    /**
     * Read inside the subscriber with no null check, so it has to be set before loadAddresses.
     */
    private AddressListCallback listener;

    /**
     * Kept apart from the inherited subscriptions field; release() here checks and acts on this
     * object only.
     */
    private CompositeSubscription listSubscriptions = new CompositeSubscription();

    public AddressListServiceImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void setListener(AddressListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void loadAddresses() {
        fetchAddresses();
    }

    private void fetchAddresses() {
        Observable<AppResponse<List<AddressRealm>>> observable = ApiManager.getInstance().getApiService().listAddresses();
        listSubscriptions.add(
                observable.map(new Func1<AppResponse<List<AddressRealm>>, List<AddressInfo>>() {
                    @Override
                    public List<AddressInfo> call(AppResponse<List<AddressRealm>> response) {
                        // Checked before anything is written, so an error response never touches
                        // the stored account addresses.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<AddressRealm> list = response.data;
                        // The Realm write runs inside the mapping, before the beans are built; if
                        // it fails, the failure is only printed and the beans are still returned.
                        convertAddresses(list);
                        // The raw response list is converted, not the stored copies; null or empty
                        // data yields an empty list.
                        return toAddressBeans(list);
                    }
                })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<AddressInfo>>>() {
                            @Override
                            public Observable<? extends List<AddressInfo>> call(Throwable throwable) {
                                // Unlike the insurance loader, the throwable is not printed before
                                // being handed to ErrorHandler2.
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
            public void onNext(Object addresses) {
                // Cast back from Object because the subscriber is raw.
                onSuccess((List<AddressInfo>) addresses);
            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the exception's message reaches the listener, and it may be
                                // null for exceptions built without one.
                                listener.showError(e.getMessage());
                            }

                            @Override
                            public void onCompleted() {

                            }
                            
                            // Not an override; called only from onNext with the cast list.
                            public void onSuccess(List<AddressInfo> addresses){
                                listener.showAddresses(addresses);
                            }
                        })
        );
    }

    // Stores the fetched addresses, unchecked, on the current account.
    private void convertAddresses(List<AddressRealm> list) {
        Realm realm = null;
        try {
            // If this throws, realm stays null and the finally block skips closing it.
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            // With no stored account nothing is saved, yet fetchAddresses still builds and returns
            // the beans.
            if (account == null) {
                return;
            }
            RealmList<AddressRealm> realmList = new RealmList<AddressRealm>();
            realm.beginTransaction();
            for (AddressRealm realmObject : list) {
                // The checked flag from the response is always overridden to false before the
                // record is stored.
                realmObject.setChecked(false);
                // The object returned by realm.b, not the response object, is what goes into the
                // list handed to the account.
                AddressRealm addressRealm = realm.copyToRealmOrUpdate(realmObject);
                realmList.add(addressRealm);
            }
            account.setAddresses(realmList);
            realm.commitTransaction();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            // Closed on every path once obtained, including the early return when no account
            // exists.
            if(realm != null){
                realm.close();
            }
        }
    }

    /**
     * Pairs each record with the full region text from RealmConstants.Region; null or empty input
     * returns a new empty list, never null.
     */
    @Override
    public List<AddressInfo> toAddressBeans(List<AddressRealm> addressRealms) {
        List<AddressInfo> list = new ArrayList<AddressInfo>();
        if (addressRealms == null || addressRealms.isEmpty()) {
            return list;
        }
        for (AddressRealm realm : addressRealms) {
            String regionText = RealmConstants.Region.getFullRegionString(realm.getRegion());
            list.add(new AddressInfo(realm, regionText));
        }
        return list;
    }

    /**
     * AddressEditPresenterImpl overrides this and calls it first, before handling its own
     * editSubscriptions.
     */
    @Override
    public void release() {
        if (listSubscriptions != null && !listSubscriptions.isUnsubscribed()) {
            listSubscriptions.unsubscribe();
        }
    }
}
