/*
 * Loads regions for a RegionView. Each load imports the bundled regions.json asset into the global
 * Realm on an io thread, then reads the rows RealmConstants.Region.getRegionsByType returns for
 * level 0 as plain Region beans. Those beans reach the view on the main thread. A reload first
 * deletes every stored RegionRealm row and afterwards stores 1 under regions_version. Every load's
 * subscription is kept so that release can cancel all of them.
 */
package com.melsarix.social.service.account.region;

import android.content.Context;
import android.content.res.AssetManager;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RegionPresenterImpl extends BaseComponent implements RegionPresenter {

    private RegionView view;
    /**
     * Once release has unsubscribed this, any subscription added later is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public RegionPresenterImpl(Context context, RegionView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void reloadRegions() {
        fetchRegions(true);
    }

    @Override
    public void loadRegions() {
        fetchRegions(false);
    }

    /**
     * The observable's work and its unsubscription run on the io scheduler, and the view callbacks
     * are switched to the main thread.
     */
    private void fetchRegions(boolean reload) {
        Observable<List<Region>> regionObservable = regionObservable(reload);
        Subscription subscription = regionObservable
                .onErrorResumeNext(new Func1<Throwable, Observable<List<Region>>>() {
                    @Override
                    public Observable<List<Region>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Region>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whether from the asset, Realm or query, shows the same
                        // fixed message, and the throwable itself is discarded.
                        view.showError2("读取地区信息失败");
                    }

                    @Override
                    public void onNext(List<Region> regions) {
                        deliver(regions);
                    }

                    public void deliver(List<Region> regions) {
                        view.showRegions(regions);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The body runs once per subscription on the io thread chosen by subscribeOn. The Realm opened
     * here serves only the import and is closed on every path, failure included.
     */
    private Observable<List<Region>> regionObservable(final boolean reload) {
        return Observable.create(new Observable.OnSubscribe<List<Region>>() {
            @Override
            public void call(Subscriber<? super List<Region>> subscriber) {
                Realm realm = RealmHelper.getGlobalRealm();
                try {
                    importRegions(realm, reload);
                    // The import still completes if the subscriber has already gone; only the
                    // query and the emission are skipped.
                    if (!subscriber.isUnsubscribed()) {
                        List<Region> regions = queryRegions(0);
                        subscriber.onNext(regions);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Delete and insert share one transaction, so when parsing throws an IOException the cancel
     * also restores rows a reload had deleted.
     */
    private void importRegions(Realm realm, boolean reload) throws IOException {
        Context context = this.getContext();
        AssetManager assets = context.getAssets();
        InputStream regionsStream = assets.open("regions.json");
        try {
            realm.beginTransaction();
            if (reload) {
                realm.delete(RegionRealm.class);
            }
            realm.createAllFromJson(RegionRealm.class, regionsStream);
            realm.commitTransaction();
            // This runs only after a successful commit, so a cancelled reload leaves the stored
            // version unchanged.
            if (reload) {
                PreferenceHelper.init(context).putIntSync("regions_version", 1);
            }
        } catch (IOException e) {
            // a failed import is rolled back and not reported
            realm.cancelTransaction();
        } finally {
            if (regionsStream != null) regionsStream.close();
        }
    }

    /**
     * Each managed RegionRealm result is copied into a Region bean while this method's own Realm
     * instance is still open, because managed results can't be read after close. A query with no
     * matches returns an empty list.
     */
    public List<Region> queryRegions(int level) {
        List<Region> regions;
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            RealmResults<RegionRealm> rrs = RealmConstants.Region.getRegionsByType(realm, level);
            regions = new ArrayList<>(rrs.size());
            for (RegionRealm rr : rrs) {
                regions.add(new Region(rr));
            }
        } finally {
            realm.close();
        }
        return regions;
    }

    @Override
    public void release() {
        // Cancels pending loads so that no view callback runs after release.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
