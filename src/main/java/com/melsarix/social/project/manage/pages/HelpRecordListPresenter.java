/*
 * Drives the screen's data: it reads the project from the launching intent, loads trend cards
 * through a TrendPresenterImpl and per-card comments through a TrendCommentPresenter, and calls
 * the API directly for the helper count and the message to everyone. Both helpers report back
 * through the TrendView and TrendCommentView callbacks here, which turn results into
 * HelpRecordListView calls. handleIntent has to run first, because every request uses projectUuid.
 * The direct API subscriptions collect in subscriptions22 and, with the delayed refresh handler,
 * are released in onDestroy.
 */
package com.melsarix.social.project.manage.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend2.TrendPresenter;
import com.melsarix.social.service.trend2.TrendPresenterImpl;
import com.melsarix.social.service.trend2.TrendView;
import com.melsarix.social.service.trend.comment.TrendCommentPresenter;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentView;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpRecordListPresenter extends BasePresenter implements HelpRecordPresenter, TrendView, TrendCommentView {
    private HelpRecordListView view;
    private TrendPresenter commentService;
    private TrendCommentService replyService;
    /**
     * Set by handleIntent; every load and post is sent for this project.
     */
    private String projectUuid;
    /**
     * Cached by loadCurrentUser; null until it runs while logged in.
     */
    private UserBean currentUser;
    /**
     * Created lazily by the first replyToAll, on the thread that calls it.
     */
    private Handler handler;
    private rx.subscriptions.CompositeSubscription subscriptions22;
    /**
     * Compared with the current user's uuid to choose the preset-reply flows over the plain reply
     * dialog.
     */
    private String projectUserUuid;
    private String template;

    public HelpRecordListPresenter(Context context, HelpRecordListView view) {
        super(context);
        this.view = view;
        subscriptions22 = new rx.subscriptions.CompositeSubscription();
        commentService = new TrendPresenterImpl(context, this);
        replyService = new TrendCommentPresenter(context, this);
    }

    private void loadSupportCount() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions22.add(apiService
                .getLoveProjectNew(projectUuid)
                .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveNewBean>() {
                    @Override
                    public ProjectLoveNewBean call(AppResponse<ProjectLoveNewBean> projectManageBeanNewAppResponse) {
                        // A non-empty error field turns the response into an ErrorCodeException,
                        // which onErrorResumeNext hands to ErrorHandler2.
                        if (!TextUtils.isEmpty(projectManageBeanNewAppResponse.error)) {
                            throw new ErrorCodeException(projectManageBeanNewAppResponse.error);
                        }
                        return projectManageBeanNewAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectLoveNewBean>>() {
                    @Override
                    public Observable<ProjectLoveNewBean> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectLoveNewBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Failures are ignored, so the header keeps its last shown count.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(ProjectLoveNewBean projectLoveNewBean) {
                        if (projectLoveNewBean != null && projectLoveNewBean.project != null) {
                            // supportNumber + "" turns the number into the text setSupportCount
                            // puts into its markup.
                            view.setSupportCount(projectLoveNewBean.project.supportNumber + "");

                        }

                    }
                }));
    }

    @Override
    public void onLikeError(String message) {
        view.hideLoading();
        ToastUtil2.show(getContext(), message);
    }

    @Override
    public void replyToAll(String content) {
        // Loading stays shown until the delayed reload's showTrends or showTrendError hides it.
        view.showLoading();
        if (handler == null)
            handler = new CommentRefreshHandler();

        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions22.add(apiService
                .sendCommentThanks(projectUuid, content)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> couponBeanAppResponse) {
                        if (!TextUtils.isEmpty(couponBeanAppResponse.error)) {
                            throw new ErrorCodeException(couponBeanAppResponse.error);
                        }
                        return couponBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        view.showMessage(t.getMessage());
                    }

                    @Override
                    public void onNext(String data) {
                        Logger.info("----->>>一件感谢 请求成功");
                        // Waits 500ms, then CommentRefreshHandler calls refreshComments("1"),
                        // reloading the first page so the new message can appear.
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                }));

    }

    @Override
    public void refreshComments(String cursor) {
        // Only the first page "1" shows the loading overlay; "refresh" and "loadMore" rely on the
        // swipe indicator and hide it.
        if (!TextUtils.isEmpty(cursor) && cursor.equals("1"))
            view.showLoading();
        else
            view.hideLoading();
        commentService.loadTrends(cursor);
        // The count is fetched again on every page load, not only the first.
        loadSupportCount();
    }

    /**
     * Pages one card's comments; results return through showComments2, which replaces that card's
     * list.
     */
    @Override
    public void loadMoreComments(String cursor) {
        replyService.loadComments(projectUuid, cursor);
    }

    @Override
    public void showComments2(List<TrendCommentBean> list) {
        view.replaceComments(list);
    }

    @Override
    public void onCommentsError(String message) {
        // Paging errors are only logged, and the card keeps its comments.
        Logger.error("onGetMoreCommentError :" + message);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent.getData() == null) {
            view.onComplete();
            return;
        }
        projectUuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        // An empty uuid or template also completes the screen and nothing loads.
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(projectUuid)) {
            view.onComplete();
            return;
        }
        projectUserUuid = intent.getStringExtra("project_user_uuid");

        // Hands the ids to the trend loader before the first load.
        commentService.setCursor(projectUuid, template);

        this.refreshComments("1");
    }

    /**
     * Taps on a commenter: without login it opens the login screen, a user matching
     * projectUserUuid gets the preset input, anyone else the plain reply dialog.
     */
    @Override
    public void onReplyClick(String commentUuid, String userUuid) {

        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        if (getCurrentUserUuid().equals(projectUserUuid)) {
            view.replyToSomeone(commentUuid, userUuid);
        } else {
            view.showReplyDialog(commentUuid, userUuid);
        }
    }

    @Override
    public void loadCurrentUser() {
        // Loads at most once; while logged out it returns and a later call tries again.
        if (currentUser != null) return;
        if (needLogin())
            return;
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) return;
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) return;
            currentUser = new UserBean(userRealm);
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            // The Realm is closed in finally, including when the account or user is missing and
            // the method returns early.
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Returns "" when no user is loaded, so it never matches a non-empty projectUserUuid.
     */
    public String getCurrentUserUuid() {
        if (currentUser != null && currentUser.uuid != null)
            return currentUser.uuid;
        return "";
    }

    /**
     * The first argument is compared with the current user and a match opens the delete dialog for
     * the id in s; otherwise the projectUserUuid match decides between the preset input and the
     * plain dialog.
     */
    @Override
    public void replyToComment(String uuid, String commentUuid, String s) {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        // The emptiness check stops an unloaded user from matching an empty uuid.
        if (!TextUtils.isEmpty(getCurrentUserUuid())
                && getCurrentUserUuid().equals(uuid)) {
            view.showDeleteDialog(s);
        } else if (getCurrentUserUuid().equals(projectUserUuid)) {
            view.replyToComment(commentUuid, s);
        } else {
            view.showReplyDialog(commentUuid, s);
        }
    }

    /**
     * The server's answer arrives in showComment or onCommentError, both of which hide loading.
     */
    @Override
    public void submitReply(String uuid, String toUuid, String content) {
        view.showLoading();
        replyService.postComment(projectUuid, uuid, toUuid, content);
    }

    @Override
    public void deleteComment(String uuid) {
        view.showLoading();
        // Deletion goes through updateLike; onLikeSuccess then removes the comment, and
        // onLikeError hides loading and shows the message.
        replyService.updateLike(projectUuid, uuid);
    }

    @Override
    public void showTrends(final String cursor, List<TrendBean> list) {
        // The indicators stop even when list is null.
        view.hideLoading();
        view.finishRefresh();

        if (list == null)
            return;
        // An empty page leaves the adapter untouched, even on a refresh.
        if (!list.isEmpty()) {
            List<BaseCard> trendCards = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                trendCards.add(new ProjectManageCommentCard(list.get(i), -1, true));
            }
            view.showComments(trendCards, cursor);
        }
    }

    @Override
    public void showTrendError(String cursor, String message) {
        view.hideLoading();
        view.finishRefresh();
    }

    @Override
    public void onCommentError(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

    @Override
    public void showComment(TrendCommentBean bean) {
        view.hideLoading();
        view.addComment(bean);
    }


    @Override
    public void onLikeSuccess() {
        view.hideLoading();
        view.removeComment();
    }

    /**
     * Ignores the message contents; any message reloads the first page.
     */
    public class CommentRefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Logger.info("----->>>延迟0.5秒获取评论信息");
            refreshComments("1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending count and message requests so their callbacks no longer reach the view.
        if (subscriptions22 != null && !subscriptions22.isUnsubscribed()) {
            subscriptions22.unsubscribe();
        }
        // Drops a delayed reload that has not fired yet.
        if (handler != null)
            handler.removeMessages(1);
    }
}
