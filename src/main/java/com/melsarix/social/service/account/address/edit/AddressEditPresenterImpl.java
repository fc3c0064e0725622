/*
 * Edits a single address on the server and reports the outcome to an AddressEditCallback view,
 * reusing the list service's lifecycle. setRegion and setAddressId store state that later calls
 * read. addAddress and updateAddress build an AddressPost from the form values plus the stored
 * region. updateAddress and deleteAddress target the stored addressId. Each request follows the
 * same chain: a non-empty error string in the JsonBase reply becomes ErrorCodeException, and
 * failures go through ErrorHandler2.networkError. The subscriber then calls
 * view.onSaveSuccess(null) or view.onSaveError with the message. A successful delete also removes
 * the matching record from local Realm before the view is told. Edit chains are passed to
 * editSubscriptions, and release() handles the inherited list chains first and then these.
 */
package com.melsarix.social.service.account.address.edit;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.bean.account.address.AddressPost;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.interaction.account.address.edit.AddressEditCallback;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.address2.AddressListServiceImpl;
import com.melsarix.social.util.ErrorHandler2;
import io.realm.Realm;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddressEditPresenterImpl extends AddressListServiceImpl implements AddressEditPresenter {

    /**
     * Must be non-null; every subscriber dereferences it without a check.
     */
    private AddressEditCallback view;

    /**
     * Null until setRegion is first called; buildAddressPost hands over this same object rather
     * than a copy.
     */
    private RegionBean region;

    /**
     * Stays 0 until setAddressId is called, and update, delete and the local removal all use
     * whatever value it holds.
     */
    private int addressId;

    /**
     * Created in the constructor, so release() only has to guard against it having been used up,
     * not against null.
     */
    private SubscriptionList editSubscriptions;

    public AddressEditPresenterImpl(Context mContext, AddressEditCallback view) {
        super(mContext);
        this.view = view;
        this.editSubscriptions = new SubscriptionList();
    }

    /**
     * Reuses one RegionBean across calls, so a post built earlier shares the object that later
     * calls change.
     */
    @Override
    public void setRegion(int provinceId, int cityId, int areaId) {
        if (region == null) {
            region = new RegionBean();
        }
        region.provinceId = provinceId;
        region.cityId = cityId;
        region.areaId = areaId;
    }

    /**
     * True after any setRegion call, because the ids are not validated: setRegion(0, 0, 0) also
     * counts.
     */
    @Override
    public boolean hasRegion() {
        return region != null;
    }

    @Override
    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    @Override
    public void updateAddress(String recipient, String phone, boolean checked, String address) {
        AppApiService service = ApiManager.getInstance().getApiService();
        AddressPost post = buildAddressPost(recipient, phone, checked, address);
        editSubscriptions.add(
                service.updateAddress(post, addressId)
                        .map(new Func1<JsonBase, Boolean>() {
                            @Override
                            public Boolean call(JsonBase jsonBase) {
                                // The same error-string rule as the other requests: any non-empty
                                // error fails the update.
                                if (!TextUtils.isEmpty(jsonBase.error)) {
                                    throw new ErrorCodeException(jsonBase.error);
                                }
                                // The value is only a success marker; onSuccess ignores it.
                                return true;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                onSuccess((Boolean) result);
            }

            @Override
            public void onError(Throwable e) {
                               // Update, add and delete failures all reach the view through the
                               // same onSaveError method.
                               view.onSaveError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
                            
                            public void onSuccess(Boolean flag){
                                // Success always passes null to the view, for update as for add
                                // and delete.
                                view.onSaveSuccess(null);
                            }
                        })
        );
    }

    /**
     * Posts a new address with no id; the reply passes through unchanged but is used only for its
     * error check.
     */
    @Override
    public void addAddress(String recipient, String phone, boolean checked, String address) {
        AppApiService service = ApiManager.getInstance().getApiService();
        AddressPost post = buildAddressPost(recipient, phone, checked, address);
        editSubscriptions.add(
                service.addAddress(post)
                        .map(new Func1<JsonBase, JsonBase>() {
                            @Override
                            public JsonBase call(JsonBase jsonBase) {
                                if (!TextUtils.isEmpty(jsonBase.error)) {
                                    throw new ErrorCodeException(jsonBase.error);
                                }
                                return jsonBase;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<JsonBase>>() {
                            @Override
                            public Observable<JsonBase> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                onSuccess((JsonBase) result);
            }

            @Override
            public void onError(Throwable e) {
                view.onSaveError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
                            
                            public void onSuccess(JsonBase jsonBase){
                                view.onSaveSuccess(null);
                            }
                        })
        );
    }

    /**
     * Uses the stored addressId; the local copy is removed only after the server confirms.
     */
    @Override
    public void deleteAddress() {
        AppApiService service = ApiManager.getInstance().getApiService();
        editSubscriptions.add(
                service.deleteAddress(addressId)
                        .map(new Func1<JsonBase, JsonBase>() {
                            @Override
                            public JsonBase call(JsonBase jsonBase) {
                                if (!TextUtils.isEmpty(jsonBase.error)) {
                                    throw new ErrorCodeException(jsonBase.error);
                                }
                                return jsonBase;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<JsonBase>>() {
                            @Override
                            public Observable<JsonBase> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                onSuccess((JsonBase) result);
            }

            @Override
            public void onError(Throwable e) {
                view.onSaveError(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }

                            public void onSuccess(JsonBase jsonBase){
                                // Runs before the view is notified, so the view reacts with the
                                // local record already gone.
                                deleteLocalAddress();
                                view.onSaveSuccess(null);
                            }
                        })
        );
    }

    private AddressPost buildAddressPost(String recipient, String phone, boolean checked, String address) {
        AddressPost post = new AddressPost();
        post.recipient = recipient;
        post.phone = phone;
        // The checked flag maps to 1 or 0: true gives isDefault 1, false gives 0.
        post.isDefault = checked ? 1 : 0;
        post.address = address;
        // May be null when setRegion was never called; the post then carries no region.
        post.region = this.region;
        return post;
    }

    // Removes the deleted address from the local Realm copy.
    private void deleteLocalAddress() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            // A null result means no local copy exists, and the method does nothing.
            AddressRealm currentAddress = RealmConstants.Address.getAddressesById(realm, addressId);
            if (currentAddress != null) {
                realm.beginTransaction();
                currentAddress.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch (ApiException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // Closed whenever it was obtained, whether or not a record was deleted.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The parent's listSubscriptions is handled first, then editSubscriptions, so one release()
     * covers the chains of both classes.
     */
    @Override
    public void release() {
        super.release();

        if (editSubscriptions != null && !editSubscriptions.isUnsubscribed()) {
            editSubscriptions.unsubscribe();
        }
    }
}
