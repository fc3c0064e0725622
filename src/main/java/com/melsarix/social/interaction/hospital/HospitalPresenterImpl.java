/*
 * Runs a hospital picker. It reads a city id from the launching intent, lists that city's
 * hospitals from the global Realm, narrows them by name on request, and posts the chosen hospital
 * on EventBus before finishing the view. When Realm holds no hospitals at all, it shows an empty
 * state and imports the bundled hospitals.json asset into Realm on an io scheduler, then queries
 * the city and shows the result. Each query opens its own Realm and closes it in a finally block,
 * copying rows into HospitalBean objects first. handleIntent must run before filterHospitals,
 * because both depend on cityId.
 */
package com.melsarix.social.interaction.hospital;

import android.content.Context;
import android.content.Intent;

import com.melsarix.social.bean.account.hospital.HospitalBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.HospitalRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class HospitalPresenterImpl extends BaseInteraction implements HospitalPresenter {

    private HospitalView view;
    /**
     * Holds only the import subscription; subscribeHospitals adds to it and release acts on it.
     */
    private SubscriptionList subscriptionList;
    /**
     * Zero until handleIntent sets it. It is read by filterHospitals and by the import observable
     * when that runs.
     */
    private int cityId;

    public HospitalPresenterImpl(Context context, HospitalView view) {
        super(context);
        this.view = view;
        subscriptionList = new SubscriptionList();
    }

    @Override
    public void postHospitalSelected(HospitalBean hospital) {
        // Any listener registered on the default EventBus receives the hospital. The view is
        // finished right after posting.
        EventBus.getDefault().post(new HospitalSelectedEvent(hospital));
        view.finishView();
    }

    @Override
    public void handleIntent(Intent intent) {
        // -1 marks a missing extra; in that case the screen is closed and nothing is loaded.
        cityId = intent.getIntExtra("city_id", -1);
        if (cityId == -1) {
            view.finishView();
            return;
        }
        // The check is for any hospital in Realm, not for this city. If other cities are stored
        // but this one is not, an empty list is shown and no import runs.
        if(hasLocalHospitals()) {
            // The first load passes empty strings for city id and filter text, unlike
            // filterHospitals.
            view.showHospitals(queryHospitals(cityId), "", "");
        } else {
            view.showEmptyState();
            subscribeHospitals();
        }
    }

    /**
     * Opens the global Realm only for the check and always closes it, even if the check throws.
     */
    private boolean hasLocalHospitals() {
        Realm realm = null;
        try {
            realm = RealmHelper.getGlobalRealm();
            return RealmConstants.Hospital.hasHospitals(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private List<HospitalBean> queryHospitals(int cityId) {
        List<HospitalBean> hospitalList;
        Realm realm = null;
        try {
            realm = RealmHelper.getGlobalRealm();
            RealmResults<HospitalRealm> realmList = RealmConstants.Hospital.getHospitalByCityId(realm, cityId);
            // Rows are copied into HospitalBean objects before the finally block closes the Realm,
            // so the returned list does not depend on an open Realm.
            hospitalList = new ArrayList<>(realmList.size());
            for (HospitalRealm hosp : realmList) {
                hospitalList.add(new HospitalBean(hosp));
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return hospitalList;
    }

    private List<HospitalBean> queryHospitalsByName(int cityId, String name) {
        List<HospitalBean> hospitalList;
        Realm realm = null;
        try {
            realm = RealmHelper.getGlobalRealm();
            // Same copy-then-close pattern as queryHospitals, with the name text added to the
            // query.
            RealmResults<HospitalRealm> realmList = RealmConstants.Hospital.getHospitalByNameAndCityId(realm, cityId, name);
            hospitalList = new ArrayList<>(realmList.size());
            for (HospitalRealm hosp : realmList) {
                hospitalList.add(new HospitalBean(hosp));
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return hospitalList;
    }

    @Override
    public void filterHospitals(String s) {
        List<HospitalBean> list = queryHospitalsByName(cityId, s);
        // Shows the filtered list together with the city id as a string and the filter text, e.g.
        // cityId 12 and "a" give "12" and "a".
        view.showHospitals(list, String.valueOf(cityId), s);
    }

    private void subscribeHospitals() {
        Observable<List<HospitalBean>> hospitalsObservable
                = createHospitalObservable();
        subscriptionList.add(hospitalsObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<HospitalBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<HospitalBean> list) {
                        view.showHospitals(list, "", "");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showNetworkError();
                    }
                }));
    }

    private Observable<List<HospitalBean>> createHospitalObservable() {
        return Observable.create(
                new Observable.OnSubscribe<List<HospitalBean>>() {
                    @Override
                    public void call(Subscriber<? super List<HospitalBean>> subscriber) {
                        Realm realm = null;
                        try {
                            realm = RealmHelper.getGlobalRealm();
                            // The import runs before the query, so the query reads the newly
                            // written rows.
                            importHospitals(realm);
                            if (!subscriber.isUnsubscribed()) {
                                // Uses the cityId field as it is when this code runs, not a copy
                                // taken at subscription time.
                                subscriber.onNext(queryHospitals(cityId));
                                subscriber.onCompleted();
                            }
                        } catch (Exception e) {
                            // Any exception, including failure to open the asset, goes to the
                            // subscriber and ends in showNetworkError.
                            subscriber.onError(e);
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                }
        );
    }

    private void importHospitals(Realm realm) throws IOException {
        // The asset is opened before realm.b(), so failing to open it throws IOException before
        // the Realm is touched.
        InputStream hsp_stm = getContext().getAssets().open("hospitals.json");
        realm.beginTransaction();
        try {
            realm.createAllFromJson(HospitalRealm.class, hsp_stm);
            realm.commitTransaction();
        } catch (IOException e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            // The stream is closed on every path. A failure while closing is passed to the handler
            // below and not rethrown.
            if (hsp_stm != null) {
                try {
                    hsp_stm.close();
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    @Override
    public void release() {
        // Only subscriptionList is acted on here; f_() is called unless b() returns true.
        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) {
            subscriptionList.unsubscribe();
        }
    }
}
