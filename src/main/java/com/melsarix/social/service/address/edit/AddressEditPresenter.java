/*
 * Creates, updates and deletes one address on the server for an edit screen, and reports to
 * SaveCallback. setRegion and setAddressId store state that later calls read: buildPost copies the
 * current region into each create or update body, and addressId selects the record for update and
 * delete. Every request maps a non-empty error field to ErrorCodeException and routes failures
 * through ErrorHandler2.networkError. Each runs on the IO scheduler and reports on the main thread
 * with onError or onSuccess(null). Only a successful delete also changes the local Realm copy.
 */
package com.melsarix.social.service.address.edit;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.address.AddressPost;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.interaction.address.edit.SaveCallback;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.address.AddressPresenter;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;
import io.realm.RealmObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Inherits AddressPresenter's address conversion and destroy handling, but issues its own edit
 * requests.
 */
public class AddressEditPresenter extends AddressPresenter implements AddressEditContract {

    /**
     * Receives one onSuccess(null) or onError per finished request.
     */
    private SaveCallback view;
    /**
     * Null until setRegion is first called, which is what hasRegion reports.
     */
    private RegionBean region;
    /**
     * Separate from the parent's composite, which this class cannot reach. onDestroy releases
     * both.
     */
    private SubscriptionList subscriptions;

    /**
     * Stays 0 until setAddressId is called. Update, delete and the local delete all read it at
     * call time.
     */
    private int addressId;

    public AddressEditPresenter(Context context, SaveCallback view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    /**
     * 删除本地数据库中的该收货地址
     */
    private void deleteLocalAddress() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            RealmObject items = RealmConstants.Address.getAddressesById(realm, addressId);
            if (null != items) {
                realm.beginTransaction();
                items.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (null != realm) {
                realm.close();
            }
        }
    }

    /**
     * Posts a new address with no id. The local store is not updated here, and success only calls
     * onSuccess(null).
     */
    @Override
    public void saveAddress(String name, String phone, boolean isDefault, String address) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        AddressPost addressPost = buildPost(name, phone, isDefault, address);
        subscriptions.add(service.addAddress(addressPost)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase jsonBase) {
                        // A response with an error field fails the stream here instead of reaching
                        // onNext.
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        } else {
                            return jsonBase;
                        }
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
                .subscribe(new Subscriber<JsonBase>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase jsonBase) {
                        view.onSuccess(null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * True after any setRegion call, whatever the ids: setRegion(0, 0, 0) still counts.
     */
    @Override
    public boolean hasRegion() {
        return null != region;
    }

    @Override
    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * super.onDestroy releases the inherited composite and this list is released next. An
     * unsubscribed SubscriptionList unsubscribes anything added to it later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * The server delete comes first. The local record is removed only in onNext, so a failed
     * request leaves it in place.
     */
    @Override
    public void deleteAddress() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.deleteAddress(addressId)
                .map(new Func1<JsonBase, JsonBase>() {
                    @Override
                    public JsonBase call(JsonBase jsonBase) {
                        if (!TextUtils.isEmpty(jsonBase.error)) {
                            throw new ErrorCodeException(jsonBase.error);
                        } else {
                            return jsonBase;
                        }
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
                .subscribe(new Subscriber<JsonBase>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(JsonBase jsonBase) {
                        // Local removal happens before onSuccess, so the callback runs after the
                        // database change.
                        deleteLocalAddress();
                        view.onSuccess(null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the same body as saveAddress plus addressId. The map yields true on success, and the
     * subscriber does not use that value.
     */
    @Override
    public void updateAddress(String name, String phone, boolean isDefault, String address) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        AddressPost addressPost = buildPost(name, phone, isDefault, address);

        subscriptions.add(service.updateAddress(addressPost, addressId)
                .map(new Func1<JsonBase, Boolean>() {
                    @Override
                    public Boolean call(JsonBase address) {
                        if (!TextUtils.isEmpty(address.error)) {
                            throw new ErrorCodeException(address.error);
                        } else {
                            return true;
                        }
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
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean done) {
                        view.onSuccess(null);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Reuses one RegionBean and overwrites all three ids: setRegion(1, 2, 3) then setRegion(4, 5,
     * 6) leaves 4, 5, 6. Posts built later carry this same object.
     */
    @Override
    public void setRegion(int province, int city, int area) {
        if (null == region) {
            region = new RegionBean();
        }
        region.provinceId = province;
        region.cityId = city;
        region.areaId = area;
    }

    /**
     * isDefault becomes 1 or 0, and region may be null when setRegion was never called.
     */
    private AddressPost buildPost(String name, String phone, boolean isDefault, String address) {
        AddressPost addressPost = new AddressPost();
        addressPost.recipient = name;
        addressPost.phone = phone;
        addressPost.isDefault = isDefault ? 1 : 0;
        addressPost.address = address;
        addressPost.region = region;
        return addressPost;
    }
}
