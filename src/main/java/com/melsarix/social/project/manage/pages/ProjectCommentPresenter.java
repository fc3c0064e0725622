/*
 * Drives a project comment screen: it reads the project uuid and template from the launching
 * intent, then loads comment trends page by page through a TrendPresenter and fetches the
 * project's support count from the API. Each loaded trend is turned into a
 * ProjectManageCommentCard for the view. Replies, likes and deletions go through a
 * TrendCommentServiceImpl, whose results come back through the TrendCommentListener callbacks. A
 * thank-you reply to the project goes straight to the API and, on success, reloads page "1" half a
 * second later through RefreshHandler. The signed-in user is read once from Realm in start() and
 * decides which reply prompt the view shows. All request subscriptions share one composite, so
 * release() can cancel them together with any pending refresh.
 */
package com.melsarix.social.project.manage.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.project.ProjectManageCommentCard;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.trend2.TrendCallback;
import com.melsarix.social.service.trend2.TrendPresenter;
import com.melsarix.social.service.trend2.TrendView;
import com.melsarix.social.service.trend.comment.TrendCommentListener;
import com.melsarix.social.service.trend.comment.TrendCommentService;
import com.melsarix.social.service.trend.comment.TrendCommentServiceImpl;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectCommentPresenter extends BaseInteraction implements HelpRecordPresenter, TrendCallback, TrendCommentListener {

    /**
     * Message code that the delayed reload is posted under; release() removes only messages with
     * this code.
     */
    private final int refreshWhat = 1;
    /**
     * Created lazily on the first replyToProject, so it stays null until then, which release()
     * checks before clearing it.
     */
    private Handler refreshHandler;
    /**
     * Cached from Realm by start(); it stays null while logged out, and getCurrentUserUuid() then
     * yields "".
     */
    private UserBean currentUser;
    private String template;
    /**
     * Uuid of the project's owner, compared with the current user's uuid to choose the
     * owner-specific reply prompts.
     */
    private String projectUserUuid;
    private String projectUuid;
    private TrendCommentService loveService;
    private TrendView commentService;
    private ProjectCommentView view;
    /**
     * Collects the subscriptions made by replyToProject and loadProjectLove so release() can
     * cancel them at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public ProjectCommentPresenter(Context context, ProjectCommentView view) {
        super(context);
        this.view = view;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The presenter is passed as the callback, so trend pages arrive in onTrendsLoaded and
        // onTrendsError.
        commentService = new TrendPresenter(context, this);
        // The presenter is also the listener for comment actions, so their results arrive in the
        // onComment*, onPost*, onAction* and onLoad* methods below.
        loveService = new TrendCommentServiceImpl(context, this);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // With no intent data the screen closes before any extra is read.
        if (intent.getData() == null) {
            view.finishView();
            return;
        }
        projectUuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        if(TextUtils.isEmpty(template) || TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }
        projectUserUuid = intent.getStringExtra("project_user_uuid");
        // The filter is set before loadRecords so the first trend request is scoped to this
        // project and template.
        commentService.setTrendFilter(projectUuid, template);
        // Page "1" is the first page, which loadRecords treats as a fresh load.
        loadRecords("1");
    }

    @Override
    public void replyToComment(String targetUserUuid, String targetUserName) {
        // Logged-out users are sent to login and no reply prompt is shown.
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        // getCurrentUserUuid() never returns null, so this call cannot throw; an unknown user
        // compares as "" and matches only an empty owner uuid.
        if (getCurrentUserUuid().equals(projectUserUuid)) {//项目主对用户回复
            view.showOwnComment(targetUserUuid, targetUserName);
        } else {//用户或第三方回复
            view.showOtherComment(targetUserUuid, targetUserName);
        }
    }

    public String getCurrentUserUuid() {
        // Falls back to "" when no user is cached or the cached user has no uuid.
        return currentUser == null || currentUser.uuid==null ? "" : currentUser.uuid;
    }


    @Override
    public void likeComment(String commentID) {
        loveService.loadComments(projectUuid, commentID);
    }

    @Override
    public void replyToReply(String commentUserUuid, String replyUserUuid, String replyUserNickName) {
        if (needLogin()) {
            Passport.instance.toLogin(context, null);
            return;
        }
        //判断是否是自己回复自己的评论
        if (!TextUtils.isEmpty(getCurrentUserUuid()) && getCurrentUserUuid().equals(commentUserUuid)) {
            view.showThanksMessage(replyUserNickName);
        } else {
            // The project owner answering someone else's reply gets the owner's thanks prompt;
            // everyone else gets the generic reply prompt.
            if (getCurrentUserUuid().equals(projectUserUuid)) {
                view.showThanksMessageForProject(replyUserUuid, replyUserNickName);
            } else {
                view.showOtherComment(replyUserUuid, replyUserNickName);
            }
        }
    }

    @Override
    public void start() {
        // The user is read at most once; later calls return early while it is cached.
        if (currentUser != null) {
            return;
        }
        // Logged-out users leave currentUser null, so reply routing treats them as having uuid "".
        if (needLogin()) {
            return;
        }
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            // A missing account or user row also leaves currentUser null, without an error.
            if (accountRealm == null) {
                return;
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return;
            }
            currentUser = new UserBean(userRealm);
        } catch (ServiceException e) {
            // A ServiceException is handed to a_2.a and not rethrown; currentUser keeps its null
            // value.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } finally {
            // The finally block closes the Realm on every path, including the early returns for
            // missing rows.
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void submitReply(String commentID, String replyToUserUuid, String content) {
        // Each action starts with showEmptyState, and each of its result callbacks calls
        // showNetworkError first, so the two calls bracket the request.
        view.showEmptyState();
        loveService.postComment(projectUuid, commentID, replyToUserUuid, content);
    }

    @Override
    public void deleteComment(String commentID) {
        view.showEmptyState();
        loveService.removeComment(projectUuid, commentID);
    }

    @Override
    public void onTrendsError(String aid, String message) {
        // A failure ends the load the same way a success does, with showNetworkError followed by
        // onLoadComplete.
        view.showNetworkError();
        view.onLoadComplete();
    }

    @Override
    public void onTrendsLoaded(String aid, List<TrendBean> trendBeen) {
        view.showNetworkError();
        view.onLoadComplete();
        // A null list ends the load with nothing shown; an empty list likewise skips showComments,
        // so the view keeps its earlier cards.
        if (trendBeen == null) {
            return;
        }
        if (!trendBeen.isEmpty()) {
            List cards = new ArrayList<>();
            for (int i = 0; i < trendBeen.size(); i++) {
                // Each trend becomes exactly one card, in the same order.
                cards.add(new ProjectManageCommentCard(trendBeen.get(i), -1, true));
            }
            // The requested page id is handed back with the cards.
            view.showComments(cards, aid);
        }
    }

    @Override
    public void loadRecords(String aid) {
        // Page "1" calls showEmptyState; any other page, including a null or empty aid, calls
        // showNetworkError. For example, loadRecords("2") calls showNetworkError and then loads
        // page 2.
        if (!TextUtils.isEmpty(aid) && aid.equals("1")) {
            view.showEmptyState();
        } else {
            view.showNetworkError();
        }
        commentService.loadTrends(aid);
        // Every page load, not only the first, also refreshes the support count.
        loadProjectLove();
    }

    @Override
    public void onCommentPosted(TrendCommentBean trendCommentBean) {
        view.showNetworkError();
        view.showComment(trendCommentBean);
    }

    @Override
    public void onPostFailed(String message) {
        view.showNetworkError();
        view.showMessage(message);
    }

    @Override
    public void onActionDone() {
        view.showNetworkError();
        view.showEmptyView();
    }

    @Override
    public void onActionFailed(String message) {
        view.showNetworkError();
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void onCommentsLoaded(List<TrendCommentBean> list) {
        view.showMoreComments(list);
    }

    @Override
    public void onLoadFailed(String message) {
        DebugLog.logDebug("onGetMoreCommentError :" + message);
    }

    @Override
    public void replyToProject(String content) {
        view.showEmptyState();
        // Created once and reused, so repeated thanks share one handler and release() can clear
        // its queue.
        if (refreshHandler == null) {
            refreshHandler = new RefreshHandler();
        }
        AppApiService appApiService = ApiManager.getInstance().getApiService();
        subscriptions.add(appApiService.thankComment(projectUuid, content)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        // A non-empty error field in the response becomes an ErrorCodeException,
                        // and the next function hands any throwable to
                        // ErrorHelper.toErrorObservable.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown with their message, and no reload is scheduled.
                        view.showNetworkError();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Object response) {
                        this.onThanked((String) response);
                    }

                    public void onThanked(String response) {
                        DebugLog.logInfo("----->>>一件感谢 请求成功");
                        // The response string is only logged; success just queues refreshWhat, and
                        // RefreshHandler reloads page "1" after 500 ms.
                        refreshHandler.sendEmptyMessageDelayed(refreshWhat, 500);
                    }
                }));
    }

    /**
     * 延迟0.5秒刷新
     */
    public class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            DebugLog.logInfo("----->>>延迟0.5秒获取评论信息");
            // Reloading from page "1" also fetches the support count again.
            loadRecords("1");
        }
    }

    @Override
    public void release() {
        super.release();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Dropping the queued refresh keeps a reload from reaching the view after release.
        if (refreshHandler != null) {
            refreshHandler.removeMessages(refreshWhat);
        }
    }

    private void loadProjectLove() {
        AppApiService appApiService = ApiManager.getInstance().getApiService();
        subscriptions.add(appApiService.getLoveTextNew(projectUuid)
                .map(new Func1<AppResponse<ProjectLoveNewBean>, ProjectLoveNewBean>() {
                    @Override
                    public ProjectLoveNewBean call(AppResponse<ProjectLoveNewBean> appResponse) {
                        // Uses the same error conversion as replyToProject.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectLoveNewBean>>() {
                    @Override
                    public Observable<ProjectLoveNewBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        this.onLoveLoaded((ProjectLoveNewBean) response);
                    }

                    public void onLoveLoaded(ProjectLoveNewBean response) {
                        // A missing body or project leaves the count unchanged; otherwise
                        // supportNumber is concatenated into a string, e.g. 12 becomes "12".
                        if (response == null || response.project == null) {
                            return;
                        }
                        view.showLoveCount(""+response.project.supportNumber);
                    }
                }));
    }

}
