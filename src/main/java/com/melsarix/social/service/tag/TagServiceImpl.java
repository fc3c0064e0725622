/*
 * Loads, stores and uploads interest tags by combining API observables with a local Realm copy.
 * Each network path has the same shape. It maps an AppResponse to its data, turning a non-empty
 * error into an ApiException, and hands failures to ErrorHandler2.networkError. It runs on the io
 * scheduler, delivers on the main thread, subscribes with a TagCallback and adds the subscription
 * to the inherited subscription field. Local tags are replaced wholesale in one Realm transaction
 * and read back as TagBean objects. updateUserTags writes locally first and pushes to the server
 * only when a user is logged in.
 */
package com.melsarix.social.service.tag;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.PutUserTagResponseBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.bean.tag.UpdateUserTagRequestBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.exception.ApiException;
import com.melsarix.social.realm.global.TagRealm;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 兴趣标签的相关操作
 */

public class TagServiceImpl extends BaseService implements TagService {

    public TagServiceImpl(Context context) {
        super(context);
    }

    /**
     * 获取项目可选的兴趣标签
     */
    private Observable<List<ProjectTagBean>> fetchProjectTags() {
        // A non-empty error field is thrown as an ApiException inside map, so it takes the same
        // error path as a transport failure instead of reaching onNext.
        return ApiClient.getDefault().getMainService().getProjectTags()
                .map(new Func1<AppResponse<List<ProjectTagBean>>, List<ProjectTagBean>>() {
                    @Override
                    public List<ProjectTagBean> call(AppResponse<List<ProjectTagBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<ProjectTagBean>>>() {
                    @Override
                    public Observable<List<ProjectTagBean>> call(Throwable throwable) {
                        // Both server and transport failures are routed through
                        // ErrorHandler2.networkError, and the subscriber's onError sees only what
                        // that observable signals.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void getProjectTags(final TagCallback<ProjectTagBean> callback) {
        // The subscription is kept in the subscription set so the request can be cancelled when the
        // service is destroyed.
        Subscription subscription = fetchProjectTags()
                .subscribe(new Subscriber<List<ProjectTagBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed and then reported as the throwable's message, which
                        // can be null. With a null callback, both outcomes are silent.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<ProjectTagBean> projectTagBeans) {
                        if (callback != null) {
                            callback.onSuccess(projectTagBeans);
                        }
                    }
                });
        // The local variable shadows the inherited field, so this. is needed to reach the shared
        // container.
        this.subscription.add(subscription);
    }

    /**
     * 从本地获取已设置的兴趣标签
     */
    @Override
    public List<TagBean> getLocalTags() {
        // Reads every stored TagRealm and wraps each in a new TagBean. An empty store gives an
        // empty list, never null.
        RealmResults<TagRealm> realmResults = RealmHelper.getGlobalRealm()
                .where(TagRealm.class)
                .findAll();
        List<TagBean> tagBeens = new ArrayList<>();
        for (TagRealm realm : realmResults) {
            TagBean bean = new TagBean(realm);
            tagBeens.add(bean);
        }
        return tagBeens;
    }

    /**
     * 从线上获取所有的兴趣标签
     */
    private Observable<List<TagBean>> fetchAllTags() {
        // Same error mapping and schedulers as fetchProjectTags, but against the default tag
        // endpoint.
        return ApiClient.getDefault().getMainService().getDefaultTags()
                .map(new Func1<AppResponse<List<TagBean>>, List<TagBean>>() {
                    @Override
                    public List<TagBean> call(AppResponse<List<TagBean>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ApiException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<List<TagBean>>>() {
                    @Override
                    public Observable<List<TagBean>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 从线上获取默认的兴趣标签
     *
     * @param callback
     */
    @Override
    public void fetchTags(final TagCallback<TagBean> callback) {
        // As in getProjectTags, a failure here is reported through onFailure.
        Subscription subscription = fetchAllTags()
                .subscribe(new Subscriber<List<TagBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<TagBean> tagBeens) {
                        if (callback != null) {
                            callback.onSuccess(tagBeens);
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    /**
     * 获取已设置好的兴趣标签ID，中间以英文逗号隔开
     *
     * @return
     */
    @Override
    public String getTagIds() {
        // Joins the local tag ids with commas. Ids 3, 7 and 9 first build "3,7,9,"; the last comma
        // is found at index 5 and deleted, leaving "3,7,9". With no stored tags the result is the
        // empty string.
        StringBuilder tagIds = new StringBuilder();
        List<TagBean> tags = getLocalTags();
        if (tags != null && !tags.isEmpty()) {
            for (TagBean tag : tags) {
                tagIds.append(tag.id);
                tagIds.append(",");
            }
            int index = tagIds.lastIndexOf(",");
            if (index >= 0 && index <= tagIds.length() - 1) {
                tagIds.deleteCharAt(index);
            }
        }
        return tagIds.toString();
    }

    /**
     * 更新到线上
     *
     * @param tagBeens
     * @param callback
     */
    private void pushUserTags(List<TagBean> tagBeens, final TagCallback<TagBean> callback) {
        // The request bean is built from the given list, and only its tagIds field is sent to the
        // server.
        final UpdateUserTagRequestBean bean = new UpdateUserTagRequestBean(tagBeens);
        QschouApiService api = ApiClient.getDefault().getMainService();
        Subscription subscription = api.updateUserTags(bean.tagIds)
                .map(new Func1<AppResponse<PutUserTagResponseBean>, PutUserTagResponseBean>() {
                    @Override
                    public PutUserTagResponseBean call(AppResponse<PutUserTagResponseBean> response) {
                        // A null response and a non-empty error both end in an ApiException.
                        if (response == null || !TextUtils.isEmpty(response.error)) {
                            // The null case logs and throws a fixed message, so the ApiException
                            // carries text in both branches.
                            String error = response == null ? "empty response" : response.error;
                            Logger.logError(error);
                            throw new ApiException(error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PutUserTagResponseBean>>() {
                    @Override
                    public Observable<? extends PutUserTagResponseBean> call(Throwable throwable) {
                        throwable.printStackTrace();
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PutUserTagResponseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PutUserTagResponseBean bean) {
                        // On success the callback receives the tag list from the server reply, not
                        // the list passed in. A null reply body calls neither onSuccess nor
                        // onFailure.
                        if (callback != null && bean != null) {
                            callback.onSuccess(bean.tags);
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    /**
     * 更新用户设置的兴趣标签
     *
     * @param tagBeens
     * @param callback
     */
    @Override
    public void updateUserTags(List<TagBean> tagBeens, final TagCallback<TagBean> callback) {
        // The local copy is overwritten before any network call, so it changes even if the later
        // push fails.
        saveTagsLocally(tagBeens);
        // Logged-out users get their own list back as a success without any server call.
        if (!isNotLoggedIn()) {
            // 用户已登录
            pushUserTags(tagBeens, callback);
        } else {
            if (callback != null) {
                callback.onSuccess(tagBeens);
            }
        }
    }

    private void saveTagsLocally(List<TagBean> tagBeens) {
        Realm realm = RealmHelper.getGlobalRealm();
        // Delete-then-insert inside one transaction replaces the whole stored set, so afterwards
        // it holds only the given list.
        realm.beginTransaction();
        realm.delete(TagRealm.class);
        for (TagBean tagBean : tagBeens) {
            realm.copyToRealm(new TagRealm(tagBean));
        }
        realm.commitTransaction();
    }

    /**
     * 将多个List合并为一个（去掉重复）
     *
     * @param lists
     * @return
     */
    @Override
    public <T> List<T> mergeLists(List<T>... lists) {
        // Duplicates are dropped according to T's equals and hashCode, and the HashSet discards
        // input order. Merging [a, b] with [b, c] yields a, b and c in hash order.
        Set<T> tagBeanHashSet = new HashSet<>();
        for (List <T> beanList : lists) {
            tagBeanHashSet.addAll(beanList);
        }
        return new ArrayList<>(tagBeanHashSet);
    }

    /**
     * Result sink for the tag requests: onSuccess gets the list, onFailure a message string.
     */
    public interface TagCallback<T extends BaseBean> {

        void onSuccess(List<T> tags);

        void onFailure(String error);
    }
}
