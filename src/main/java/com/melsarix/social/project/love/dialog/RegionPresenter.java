/*
 * Loads region records from a local Realm table on demand and hands them to one of two callback
 * views. Every lookup first checks the stored regions_version preference. If that value is below
 * 1, it rebuilds the table from the bundled regions.json asset. If a query still comes back empty,
 * it resets the flag and retries once, which forces one more import. List loads run the query on
 * the io scheduler and deliver results to a RegionView on the main thread, while id lookups join
 * names into one string for a MessageView. Each constructor sets only one of the two views, so an
 * instance serves only the calls that report through that view.
 */
package com.melsarix.social.project.love.dialog;

import android.content.Context;

import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.project.love.model.callback.MessageView;
import com.melsarix.social.project.love.model.callback.RegionView;
import com.melsarix.social.realm.global.RegionRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseService;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegionPresenter extends BaseService implements AddressModel {

    /**
     * Set only by the RegionView constructor; loadProvinces and loadChildRegions report through
     * it.
     */
    private RegionView resultView;
    /**
     * Set only by the MessageView constructor; loadRegionsByIds reports through it.
     */
    private MessageView nameView;

    public RegionPresenter(Context context, RegionView regionView) {
        super(context);
        this.resultView = regionView;
    }

    public RegionPresenter(Context context, MessageView messageView) {
        super(context);
        this.nameView = messageView;
    }

    /**
     * Wraps the type-0 query in a cold observable, so the database work runs only on subscription
     * and on whatever thread subscribeOn picks. A null or empty list becomes an error rather than
     * an empty emission, so a table that still has no rows after the retry reaches the view's
     * error path.
     */
    private Observable<List<RegionItemBean>> loadRegions() {
        return Observable.create(new Observable.OnSubscribe<List<RegionItemBean>>() {
            @Override
            public void call(Subscriber<? super List<RegionItemBean>> subscriber) {
                // Skips the query entirely if the subscriber unsubscribed before the work started.
                if (!subscriber.isUnsubscribed()) {
                    List<RegionItemBean> list = getRegionsByType(0, true);
                    if (list == null || list.isEmpty()) {
                        subscriber.onError(new Exception("数据参数异常"));
                    } else {
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }
                }
            }
        });
    }

    /**
     * Queries on the io scheduler and switches to the main thread before touching the view. A
     * failure's message goes to showRegionError, and the loaded list goes to showDistricts.
     */
    @Override
    public void loadProvinces() {
        Observable<List<RegionItemBean>> observable = loadRegions();
        subscription.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<RegionItemBean>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                resultView.showRegionError(throwable.getMessage());
                            }

                            @Override
                            public void onNext(List<RegionItemBean> list) {
                                resultView.showDistricts(list);
                            }

                            @Override
                            public void onCompleted() {

                            }
                        }));
    }

    /**
     * Looks up each id in order and joins the names, each followed by two spaces, so ids 3 and 7
     * named A and B give "A  B  ". No scheduler is applied, so the Realm lookups run on the
     * subscribing thread. An empty argument list emits an empty string.
     */
    @Override
    public void loadRegionsByIds(Integer... ids) {
        subscription.add(
                Observable.from(ids).toList()
                        .map(new Func1<List<Integer>, String>() {
                            @Override
                            public String call(List<Integer> integers) {
                                String result = "";
                                for (Integer i : integers) {
                                    RegionItemBean regionEntity = getRegion(i, true);
                                    if (regionEntity != null) {
                                        result += regionEntity.name + "  ";
                                    } else {
                                        // One unknown id aborts the whole join. The error is
                                        // passed to ErrorHandler2.networkError, and the observable
                                        // it returns decides whether showInfo or showWarning is
                                        // reached.
                                        throw new ErrorCodeException("数据参数异常");
                                    }
                                }
                                return result;
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        nameView.showInfo(throwable.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        nameView.showWarning(s);
                    }
                })
        );
    }

    /**
     * Loads the children of parentId off the main thread, and type picks the view method: 2 calls
     * showCities, 3 calls showProvinces, and any other type drops the list without notifying the
     * view. An empty result reaches showRegionError instead.
     */
    @Override
    public void loadChildRegions(final int parentId, final int type) {
        subscription.add(
                Observable.create(new Observable.OnSubscribe<List<RegionItemBean>>() {
            @Override
            public void call(Subscriber<? super List<RegionItemBean>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    List<RegionItemBean> list = getChildRegions(parentId, true);
                    if (list == null || list.isEmpty()) {
                        subscriber.onError(new Exception("数据参数异常"));
                    } else {
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<RegionItemBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        resultView.showRegionError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<RegionItemBean> list) {
                        if (type == 2) {
                            resultView.showCities(list);
                        } else if (type == 3) {
                            resultView.showProvinces(list);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Converts each RegionRealm row into a RegionItemBean before closing the realm, because the
     * query results belong to that realm instance. The realm is closed in finally even when the
     * query throws.
     */
    private List<RegionItemBean> queryChildRegions(int parentId) {
        Realm realm = RealmHelper.getGlobalRealm();
        List<RegionItemBean> list;
        try {
            RealmResults<RegionRealm> entities = RealmConstants.Region.getRegionsByParentId(realm, parentId);
            list = new ArrayList<>(entities.size());
            for (RegionRealm entity : entities) {
                list.add(new RegionItemBean(entity));
            }
        } finally {
            realm.close();
        }
        return list;
    }

    /**
     * Imports, then queries, with one retry. If the first query is empty, the version flag is
     * reset to 0 so the recursive call with tryAgain false re-imports the asset before querying
     * again. That second result is returned even when it is still empty.
     */
    private List<RegionItemBean> getChildRegions(int parentId, boolean tryAgain) {
        int version = PreferenceHelper.init(getContext()).getIntOr("regions_version", 0);
        if (version < 1) {
            try {
                initRegionDatabase();
            } catch (IOException e) {
                // An import failure is only logged; the query below still runs against whatever
                // the table holds.
                e.printStackTrace();
            }
        }
        List<RegionItemBean> list = queryChildRegions(parentId);
        if ((list == null || list.isEmpty()) && tryAgain) {
            PreferenceHelper.init(getContext()).putIntSync("regions_version", 0);
            list = getChildRegions(parentId, false);
        }
        return list;
    }

    /**
     * Uses the same retry scheme as getChildRegions, but for a single record looked up by id. Null
     * after the retry means the id is absent from the imported data.
     */
    private RegionItemBean getRegion(int parentId, boolean tryAgain) {
        int version = PreferenceHelper.init(getContext()).getIntOr("regions_version", 0);
        if (version < 1) {
            try {
                initRegionDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        RegionItemBean entity = queryRegion(parentId);
        if (entity == null && tryAgain) {
            PreferenceHelper.init(getContext()).putIntSync("regions_version", 0);
            entity = getRegion(parentId, false);
        }
        return entity;
    }

    /**
     * Returns null when the lookup finds no row, so callers can retry or report the unknown id.
     */
    private RegionItemBean queryRegion(int parentId) {
        Realm realm = RealmHelper.getGlobalRealm();
        RegionItemBean entity;
        try {
            RegionRealm item = RealmConstants.Region.getRegionById(realm, parentId);
            entity = item != null ? new RegionItemBean(item) : null;
        } finally {
            realm.close();
        }
        return entity;
    }

    /**
     * Applies the same retry scheme to the by-type query; the value passed in is used as the type,
     * and loadRegions passes 0.
     */
    private List<RegionItemBean> getRegionsByType(int parentId, boolean tryAgain) {
        int version = PreferenceHelper.init(getContext()).getIntOr("regions_version", 0);
        if (version < 1) {
            try {
                initRegionDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        List<RegionItemBean> list = queryRegionsByType(parentId);
        if ((list == null || list.isEmpty()) && tryAgain) {
            PreferenceHelper.init(getContext()).putIntSync("regions_version", 0);
            list = getRegionsByType(parentId, false);
        }
        return list;
    }

    private List<RegionItemBean> queryRegionsByType(int type) {
        Realm realm = RealmHelper.getGlobalRealm();
        List<RegionItemBean> list;
        try {
            RealmResults<RegionRealm> entities = RealmConstants.Region.getRegionsByType(realm, type);
            list = new ArrayList<>(entities.size());
            for (RegionRealm entity : entities) {
                list.add(new RegionItemBean(entity));
            }
        } finally {
            realm.close();
        }
        return list;
    }

    /**
     * Rebuilds the whole region table from the regions.json asset. The stream is opened before the
     * realm, so a missing asset throws out of this method without starting a transaction. The
     * version flag is written only after a successful commit, so a failed import leaves it below 1
     * and the next lookup tries again.
     */
    private void initRegionDatabase() throws IOException {
        InputStream is = getContext().getAssets().open("regions.json");
        Realm realm = RealmHelper.getGlobalRealm();
        try {
            // 在一个事务中清空地区表并用 regions.json 重新导入
            realm.beginTransaction();
            realm.delete(RegionRealm.class);
            realm.createAllFromJson(RegionRealm.class, is);
            realm.commitTransaction();
            PreferenceHelper.init(getContext()).putIntSync("regions_version", 1);
        } catch (IOException e) {
            // Rolls back the partly applied delete and import, so the table is not left half
            // replaced.
            realm.cancelTransaction();
        } finally {
            if (is != null) is.close();
            if (realm != null) realm.close();
        }
    }

}
