/*
 * Loads region data for a RegionView. On an io thread it imports the bundled regions.json asset
 * into the global realm, reads back the regions of type 0 as RegionItemBean objects, and hands
 * them to the view on the main thread. loadRegions imports on top of the stored rows.
 * reloadRegions first deletes all stored regions and then records regions_version as 1 in
 * preferences. Errors pass through ErrorHandler2.networkError before the view gets a fixed error
 * message, and every request is kept in one CompositeSubscription that onDestroy cancels.
 */
package com.melsarix.social.service.region;

import android.content.Context;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegionPresenterImpl extends BaseService implements RegionPresenter {
    private RegionView view;
    /**
     * After onDestroy unsubscribes this composite, any later add is unsubscribed at once, so a
     * fetch started then never reaches the view.
     */
    private CompositeSubscription subscriptions;

    public RegionPresenterImpl(Context context, RegionView view) {
        super(context);
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    private void fetchRegions(final boolean reset) {
        Observable<List<RegionItemBean>> observable = queryRegions(reset);
        // Errors are first passed through ErrorHandler2.networkError; whatever still fails reaches
        // onError below.
        subscriptions.add(observable.onErrorResumeNext(new Func1<Throwable, Observable<List<RegionItemBean>>>() {
            @Override
            public Observable<List<RegionItemBean>> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<RegionItemBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the same message whatever the cause, and the throwable itself is
                // not passed on.
                view.showError("读取地区信息失败");
            }

            @Override
            public void onNext(List<RegionItemBean> regionItemBeen) {
                view.showRegions(regionItemBeen);
            }
        }));
    }

    @Override
    public void loadRegions() {
        fetchRegions(false);
    }

    @Override
    public void reloadRegions() {
        fetchRegions(true);
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    private Observable<List<RegionItemBean>> queryRegions(final boolean reset) {
        // Nothing runs until subscription, and each subscriber triggers its own import and read.
        return Observable.create(new Observable.OnSubscribe<List<RegionItemBean>>() {
            @Override
            public void call(Subscriber<? super List<RegionItemBean>> subscriber) {
                Realm realm = RealmHelper.getGlobalRealm();
                try {
                    importRegions(realm, reset);
                    // If the subscriber is already gone, the import has still run, but the read
                    // and emission are skipped.
                    if (!subscriber.isUnsubscribed()) {
                        // getRegions opens and closes its own realm instance, separate from the
                        // one used for the import.
                        List<RegionItemBean> resultBeans = getRegions(0);
                        subscriber.onNext(resultBeans);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Any exception from the import or the read ends here, and the finally block
                    // closes the realm either way.
                    subscriber.onError(e);
                } finally {
                    realm.close();
                }
            }
        });
    }

    // Loads the bundled regions asset into the realm; with reset, old regions are cleared first
    private void importRegions(Realm realm, boolean reset) throws IOException {
        InputStream regionInputStream = getContext().getAssets().open("regions.json");
        try {
            realm.beginTransaction();
            // The delete sits in the same transaction as the import, so a rolled-back import also
            // keeps the old rows.
            if (reset) {
                realm.delete(RegionRealm.class);
            }
            realm.createAllFromJson(RegionRealm.class, regionInputStream);
            realm.commitTransaction();

            if (reset) {
                // The version is written only after a reset commit has succeeded.
                PreferenceHelper.init(getContext()).putIntSync("regions_version", 1);
            }
        } catch (IOException error) {
            // An IOException while reading the asset rolls back the transaction and is not
            // rethrown, so queryRegions goes on to read whatever rows are stored.
            realm.cancelTransaction();
        } finally {
            if (regionInputStream != null) {
                regionInputStream.close();
            }
        }
    }


    /**
     * Wraps each stored region of the given type in a RegionItemBean and closes the realm before
     * returning; an empty query yields an empty list.
     */
    public List<RegionItemBean> getRegions(int type) {
        Realm realm = RealmHelper.getGlobalRealm();

        List<RegionItemBean> regions;

        try {
            RealmResults<RegionRealm> regionsRealm = RealmConstants.Region.getRegionsByType(realm, type);
            regions = new ArrayList<>(regionsRealm.size());
            for (RegionRealm regionRealm : regionsRealm) {
                regions.add(new RegionItemBean(regionRealm));
            }
        } finally {
            realm.close();
        }

        return regions;
    }
}
