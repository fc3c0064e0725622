/*
 * Loads one city's hospitals from a local Realm database and hands them to a list screen, filling
 * the database from a bundled JSON asset when it is empty. handleIntent must run first, because it
 * stores the city id that every later query and search reads. When the database already has
 * hospitals, the list is queried on the calling thread. Otherwise the import and the query run on
 * an IO thread and the result comes back on the main thread. A picked hospital is broadcast over
 * EventBus and the screen is then told to finish.
 */
package com.melsarix.social.interaction.hospital;

import android.content.Context;
import android.content.Intent;

import com.melsarix.social.bean.account.hospital.HospitalBean;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.HospitalRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.internal.util.SubscriptionList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HospitalPresenter extends BasePresenter implements HospitalView {

    /**
     * Screen this presenter drives; every result, loading state and finish request goes through
     * it.
     */
    private HospitalListView hospitalView;
    /**
     * Set from the intent in handleIntent and 0 until then; -1 means the city_id extra was absent.
     */
    private int cityId;
    /**
     * Collects the background load subscription so onDestroy can cancel it.
     */
    private SubscriptionList subscription;

    public HospitalPresenter(Context context, HospitalListView hospitalView) {
        super(context);
        this.hospitalView = hospitalView;
        subscription = new SubscriptionList();
    }

    /**
     * Each query opens its own global Realm and closes it in finally, so every row is wrapped into
     * a HospitalBean while the Realm is still open; no match gives an empty list.
     */
    private List<HospitalDisplayBean> findHospitalsByName(int cityId, String name) {
        Realm realm = null;
        try {
            realm = RealmHelper.getGlobalRealm();
            RealmResults<HospitalRealm> hospitalRealms = RealmConstants.Hospital.getHospitalByNameAndCityId(realm, cityId, name);
            List<HospitalDisplayBean> hospitals = new ArrayList<>(hospitalRealms.size());
            for (HospitalRealm hospitalRealm : hospitalRealms) {
                hospitals.add(new HospitalBean(hospitalRealm));
            }
            return hospitals;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Same open, query, wrap and close pattern as findHospitalsByName, filtered on city only;
     * called directly from handleIntent and from the background observable.
     */
    private List<HospitalDisplayBean> findHospitalsByCity(int cityId) {
        Realm realm = null;
        try {
            realm = RealmHelper.getGlobalRealm();
            RealmResults<HospitalRealm> hospitalRealms = RealmConstants.Hospital.getHospitalByCityId(realm, cityId);
            List<HospitalDisplayBean> hospitals = new ArrayList<>(hospitalRealms.size());
            for (HospitalRealm hospitalRealm : hospitalRealms) {
                hospitals.add(new HospitalBean(hospitalRealm));
            }
            return hospitals;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Nothing runs until subscription; then the import and the query both execute on the
     * subscribing thread, which loadHospitals sets to the IO scheduler.
     */
    private Observable<List<HospitalDisplayBean>> createHospitalObservable() {
        Observable<List<HospitalDisplayBean>> observable = Observable.create(new Observable.OnSubscribe<List<HospitalDisplayBean>>() {
            @Override
            public void call(Subscriber<? super List<HospitalDisplayBean>> subscriber) {
                Realm realm = null;
                try {
                    realm = RealmHelper.getGlobalRealm();
                    // Import goes first so the city query that follows sees the freshly written
                    // rows.
                    importHospitalsFromAssets(realm);
                    // Skips the query and the emission if the subscriber left during the import,
                    // for example after onDestroy.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(findHospitalsByCity(cityId));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // An IOException from the asset import, or any other exception thrown in this
                    // block, ends the stream through onError instead of escaping on the IO thread.
                    subscriber.onError(e);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
        });
        return observable;
    }

    /**
     * Reports whether the hospital table has any rows at all, regardless of city; handleIntent
     * uses this to choose between the direct query and the asset import.
     */
    private boolean hasLocalHospitals() {
        boolean hasLocal = false;
        Realm findLocalRealm = null;
        try {
            findLocalRealm = RealmHelper.getGlobalRealm();
            hasLocal = RealmConstants.Hospital.hasHospitals(findLocalRealm);
        } finally {
            if (findLocalRealm != null) {
                findLocalRealm.close();
            }
        }
        return hasLocal;
    }

    private void loadHospitals() {
        Observable<List<HospitalDisplayBean>> observable = createHospitalObservable();
        // subscribeOn moves the import off the main thread, and observeOn brings the list back to
        // it so the view can be touched.
        subscription.add(observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<HospitalDisplayBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a failed import this only clears the spinner, and no list or message
                        // is shown.
                        hospitalView.hideLoading();
                    }

                    @Override
                    public void onNext(List<HospitalDisplayBean> list) {
                        hospitalView.hideLoading();
                        // Empty city id and keyword mark this as the unfiltered initial list,
                        // unlike the values searchHospitals passes.
                        hospitalView.showHospitals(list, "", "");
                    }
                }));
    }

    @Override
    public void searchHospitals(String keyword) {
        // Runs on the caller's thread against the local database, using whatever cityId
        // handleIntent stored.
        List<HospitalDisplayBean> hospitals = findHospitalsByName(cityId, keyword);
        hospitalView.showHospitals(hospitals, String.valueOf(cityId), keyword);
    }

    @Override
    public void onDestroy() {
        // The guard makes a second onDestroy call do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void showHospitalPicked(HospitalDisplayBean hospital) {
        // Every pick is posted as a HospitalPickedEvent first, whatever its concrete type.
        EventBus.getDefault().post(new HospitalPickedEvent(hospital));
        // Screens on the older event (the emergency payment form) hear the same choice.
        if (hospital instanceof HospitalBean) {
            EventBus.getDefault().post(new HospitalSelectedEvent((HospitalBean) hospital));
        }
        // Finishes the screen once the events are posted.
        hospitalView.onComplete();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing city_id extra yields -1, which closes the screen without loading anything.
        cityId = intent.getIntExtra("city_id", -1);
        if (cityId == -1) {
            hospitalView.onComplete();
        } else {
            // On a first run with an empty table this goes to showLoading and loadHospitals; on
            // later runs the city list is shown synchronously.
            if (hasLocalHospitals()) {
                hospitalView.showHospitals(findHospitalsByCity(cityId), "", "");
            } else {
                hospitalView.showLoading();
                loadHospitals();
            }
        }

    }

    /**
     * The asset is opened before the transaction begins, so a missing file throws before any write
     * starts. An IOException while parsing cancels the transaction and is rethrown, and the
     * observable reports it through onError.
     */
    private void importHospitalsFromAssets(Realm realm) throws IOException {
        InputStream inputStream = getContext().getAssets().open("hospitals.json");
        realm.beginTransaction();
        try {
            realm.createAllFromJson(HospitalRealm.class, inputStream);
            realm.commitTransaction();
        } catch (IOException e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            try {
                // A failure to close the stream is printed and swallowed, so it cannot replace the
                // import result.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
