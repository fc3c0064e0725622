/*
 * Drives the user-center screen: it loads a card list from the server, and it runs a
 * clue-collection dialog whose submission leads into project creation. loadData hands off to
 * loadData2. When the user is logged in, loadData2 fetches personalization first, and either path
 * ends in a home request of type 1 or 2 whose result buildCards turns into cards for the view. A
 * dialog submit calls reportAndSubmit. On success it either starts the project-draft launcher, or,
 * when the user is logged out, routes to a customer-service, creation or login page and sets
 * pendingSubmit so that resumeLoad can continue after login. clueDialog, userId, userType, api and
 * pendingSubmit are shared across these calls.
 */
package com.melsarix.social.userCenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.UserCenterBottomCard;
import com.melsarix.social.bean.card.UserCenterFunctionCard;
import com.melsarix.social.bean.card.UserCenterGridItemCard;
import com.melsarix.social.bean.card.UserCenterHeadInfoCard;
import com.melsarix.social.bean.card.UserCenterKFCard;
import com.melsarix.social.bean.card.UserNewPersonalizationCard;
import com.melsarix.social.common.ComplianceManager;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.create.step3.ProjectDraftHelper;
import com.melsarix.social.project.create.step3.create.ProjectCreateActivity;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.flow.ProjectDraftCallback;
import com.melsarix.social.project.flow.ProjectDraftLauncher;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.Application;
import com.melsarix.social.userCenter.bean.ProjectCardBean;
import com.melsarix.social.userCenter.bean.UserCenterAggregationBean;
import com.melsarix.social.userCenter.bean.UserCenterBean;
import com.melsarix.social.userCenter.bean.UserCenterLinearAndGridBean;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;
import com.melsarix.social.util.AbTestUtil;
import com.melsarix.social.util.AppConfigUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;
import com.melsarix.social.util.ToastUtils;

import app.project.dialog.FundraisingDialog;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterNewPresenterImpl extends BasePresenter implements UserCenterPresenter {
    /**
     * Receives loading and animation calls, error codes and the built cards; the request callbacks
     * that reach it run on the main thread through observeOn.
     */
    private UserCenterView view;
    /**
     * Filled inside loadUserCenter's map step from the home response; null until a response with
     * data arrives.
     */
    private String userId;
    /**
     * Set only by restoreState and passed to UserNewPersonalizationCard in buildCards; 0 until
     * then.
     */
    private int userType;
    /**
     * Created lazily in loadData2; loadPersonalization and loadUserCenter read it unchecked, so
     * loadData2 must run before them.
     */
    private QschouApiService api;
    /**
     * Built in refreshCardData and set back to null on dismissal, in handleSubmitLogin and in
     * onDestroy, so the next refreshCardData builds a fresh dialog.
     */
    private FundraisingDialog clueDialog;
    /**
     * True after a logged-out user submitted a clue; resumeLoad reads it once and clears it
     * whether or not login succeeded.
     */
    private boolean pendingSubmit = false;

    public UserCenterNewPresenterImpl(Context context, UserCenterView view) {
        super(context);
        this.view = view;
    }

    @Override
    public String getUuid() {
        // The user id from the last home response with data, or null before one.
        return userId;
    }


    @Override
    public void refreshUserInfo() {
        // Starts the project-draft launcher instead of reloading cards; see startProjectCreate.
        startProjectCreate();
    }

    @Override
    public void setPhoneNumber(String phone) {
        // The phone reaches the dialog only if one exists; otherwise it is dropped, not stored.
        Logger.debug("setPhoneNumber UserCenterNewPresenterImpl =" + phone);
        if (clueDialog != null) {
            clueDialog.setPhoneNumber(phone);
        }
    }

    @Override
    public void onDestroy() {
        // Only a showing dialog is dismissed and cleared here.
        if (clueDialog != null && clueDialog.isShowing()) {
            clueDialog.dismiss();
            clueDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void pauseLoad() {
        // Lets the dialog persist its entered data on pause; nothing happens if no dialog exists.
        if (clueDialog != null) {
            clueDialog.saveProjectCache();
        }
    }

    /**
     * Meant to run when the screen returns from login: the pending flag is checked against the
     * current login state and then cleared unconditionally, so a user who backs out of login has
     * to submit again.
     */
    @Override
    public void resumeLoad() {
        // 登录成功后，触发提交动作
        if (pendingSubmit && Passport.instance.isLogined()) {
            startProjectCreate();
        }
        pendingSubmit = false;
    }

    /**
     * Shows the clue dialog, building it once with the configured banner image, a submit listener
     * that goes to reportAndSubmit and a dismiss listener that drops the reference.
     */
    @Override
    public void refreshCardData() {
        if (clueDialog == null) {
            clueDialog = new FundraisingDialog(context, FundraisingDialog.EntrySource.MY_SELF);

            String bannerUrl = AppConfigUtil.getCluePopupImg();
            clueDialog.setTopBgUrl(bannerUrl);

            clueDialog.setListener(new FundraisingDialog.SubmitListener() {
                @Override
                public void onSubmit(CuePoolPost bean) {
                    reportAndSubmit(bean);
                }
            });

            clueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    clueDialog = null;
                }
            });
        }
        // The show is tracked only when the dialog was not already visible, and only for platform
        // codes E and F, each with its own event name; other codes show it untracked.
        if (!clueDialog.isShowing()) {
            clueDialog.show();
            if ("E".equalsIgnoreCase(AppConfigUtil.platformCode)) {
                StatisticsManager.getInstance().trackFileEvent("APP_WA__Iraise_Pop",
                        "APP_WA_myself", "PopupTrack");
            } else if ("F".equalsIgnoreCase(AppConfigUtil.platformCode)) {
                StatisticsManager.getInstance().trackFileEvent("APP_WA__Iraise_Pop_2",
                        "APP_WA_myself", "PopupTrack");
            }
        }
    }

    private void reportAndSubmit(CuePoolPost bean) {
        // The report and the submission are separate requests started back to back; a failed
        // report is only printed and does not hold up the submission.
        reportClue(bean);
        submitClue(bean);
    }

    private void reportClue(CuePoolPost bean) {
        // A null bean sends no report.
        if (bean != null) {
            // The channel is read from the APK with Walle, with qsc as the default value; the
            // device id comes from the auth headers.
            ReportCluesBean reportBean = new ReportCluesBean(com.meituan.android.walle.WalleChannelReader.getChannel(context, "qsc"), bean.phone,
                    "", ProjectHelper.AuthHeaders.getDeviceId());
            uploadReport(reportBean);
        }
    }

    public void submitClue(CuePoolPost bean) {
        // Loading is shown before the request; onError hides it.
        view.showLoading();

        // Only a String stored under intention is used; a missing value or other type leaves
        // clue_purpose as it came from the dialog.
        Object intention = SharedPrefsUtil.getShared("intention", null);
        if (intention instanceof String) {
            bean.clue_purpose = (String) intention;
        }
        bean.abversion = AbTestUtil.isGroupB() ? "module_b_cluePage" : "module_a";
        bean.registration_id = "";
        // Builds the push source from ProjectHelper's userId and channel: userId 42 with channel
        // ab gives 42_ab, userId 42 with no channel gives 42, and an empty userId leaves the field
        // untouched.
        if (!TextUtils.isEmpty(ProjectHelper.userId)) {
            bean.purpose_push_source = ProjectHelper.userId;
            if (!TextUtils.isEmpty(ProjectHelper.channel)) {
                bean.purpose_push_source += ("_" + ProjectHelper.channel);
            }
        }
        subscriptions.add(ApiClient.getDefault().getMainService().registerActivity(bean,"app")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringAppResponse) {
                        // A response fails if it is not successful or carries any error text, even
                        // alongside data; the thrown exception keeps the server code so onError
                        // can check it.
                        if (!stringAppResponse.isSuccess() || !TextUtils.isEmpty(stringAppResponse.error)) {
                            throw new ErrorCodeException(stringAppResponse.error, stringAppResponse.code);
                        }
                        return stringAppResponse.data;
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
                    public void onError(Throwable e) {
                        view.hideLoading();
                        e.printStackTrace();
                        // Errors of other types, such as network failures, are only logged.
                        if (!(e instanceof ErrorCodeException)) {
                            Logger.error("UserCenterNewPresenterImpl = " + e.toString());
                            return;
                        }
                        ErrorCodeException exception = (ErrorCodeException) e;
                        Logger.error("UserCenterNewPresenterImpl = " + exception.toString());
                        // Only code 7 shows the server message to the user; every other coded
                        // error is only logged.
                        if (7 == exception.getCode()) {
                            ToastUtils.showCenteredShort(exception.getMessage());
                        }
                    }

                    // Runs only after the server accepted the clue, and routes the user on before
                    // recording the submit time.
                    @Override
                    public void onNext(String s) {
                        // 登陆问题处理
                        handleSubmitLogin(bean);

                        // Stored in epoch milliseconds under last_submit_clue_time.
                        SharedPrefsUtil.putShared("last_submit_clue_time", System.currentTimeMillis());
                        view.showLoading();
                    }
                }));
    }

    private void handleSubmitLogin(CuePoolPost bean) {
        // The dialog is closed before any routing, and clearing the field makes the next
        // refreshCardData build a new one.
        if (clueDialog != null && clueDialog.isShowing()) {
            clueDialog.dismiss();
            clueDialog = null;
        }

        // 登陆问题处理
        if (!Passport.instance.isLogined()) {
            // Marks the submit as pending so that resumeLoad starts project creation once the user
            // comes back logged in.
            pendingSubmit = true;

            // A non-empty customer-service URL built from phone and disease takes priority over
            // both A/B routes.
            String msg = AppConfigUtil.buildCustomerServiceUrl(bean.phone, bean.disease);
            if (!TextUtils.isEmpty(msg)) {
                PageRouter.openUriString(context, msg);
            } else {
                // Group B opens the creation page directly with an empty draft whose pre-publish
                // phone and disease come from the clue; other groups go to the login page with the
                // phone passed along.
                if (AbTestUtil.isGroupB()) {
                    Application.createFromTab = false;
                    Intent intent = new Intent(context, ProjectCreateActivity.class);
                    intent.putExtra("post_login_key", true);
                    intent.putExtra("from_tab", false);
                    ProjectDraftInfo draft = ProjectDraftHelper.createEmptyDraft();
                    PrePublish prePublish = draft.pre_publish;
                    prePublish.publisher_phone = bean.phone;
                    prePublish.patient_disease = bean.disease;
                    ProjectDraftHelper.putDraftIntoIntent(intent, draft);
                    context.startActivity(intent);
                } else {
                    Passport.instance.toLogin(context, null, bean.phone);
                }
            }
        } else {
            startProjectCreate();
        }
    }

    public void startProjectCreate() {
        // The global flow flag is set before the launcher starts. Each call builds a new launcher,
        // attaches it to the context and sets step 1 before loading, and the result goes to
        // submitListener.
        Application.projectFlowActive = true;

        ProjectDraftLauncher launcher = new ProjectDraftLauncher();
        launcher.attach(context);
        launcher.onStepChanged(1);

        // 结果回调
        launcher.load(submitListener);
    }

    @Override
    public void loadData() {
        loadData2();
    }

    /**
     * Must be called before cards are built for the type to reach the personalization card.
     */
    @Override
    public void restoreState(int userType) {
        this.userType = userType;
    }

    private void loadData2() {
        // API 21 and 22 (from LOLLIPOP up to, not including, M) use the two-argument animation
        // call; every other level uses the one-argument form.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
            view.showAnimation(true, true);
        } else {
            view.showAnimation(true);
        }
        if (api == null) {
            api = ApiClient.getDefault().getMainService();
        }
        // Logged-out users skip personalization and load home type 2; for logged-in users, the
        // personalization result picks the type.
        if (!Passport.instance.isLogined()) {
            loadUserCenter(null, 2);
        } else {
            loadPersonalization();
        }
    }

    private void loadPersonalization() {
        // Errors from the request or the data check pass through ErrorHandler2.networkError;
        // anything that still reaches onError falls back to the type 2 load, so the home page
        // loads even when personalization fails.
        subscriptions.add(api.getUserCenterPersonalization()
                .map(new Func1<AppResponse<UserCenterPersonalizationBean>, UserCenterPersonalizationBean>() {
                    @Override
                    public UserCenterPersonalizationBean call(AppResponse<UserCenterPersonalizationBean> response) {
                        // A successful response with null data also counts as an error.
                        if (response.isSuccess() && response.data != null) {
                            return response.data;
                        }
                        throw new ErrorCodeException(response.error);
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<UserCenterPersonalizationBean>>() {
                    @Override
                    public Observable<UserCenterPersonalizationBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCenterPersonalizationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadUserCenter(null, 2);
                    }

                    @Override
                    public void onNext(UserCenterPersonalizationBean userCenterPersonalizationBean) {
                        // Personalization is passed on, with type 1, only when it has at least one
                        // card; a null bean or a null or empty list falls back to type 2 without
                        // it.
                        if (userCenterPersonalizationBean == null ||
                                userCenterPersonalizationBean.cardList == null || userCenterPersonalizationBean.cardList.isEmpty()) {
                            loadUserCenter(null, 2);
                        } else {
                            loadUserCenter(userCenterPersonalizationBean, 1);
                        }
                    }
                }));
    }

    private void loadUserCenter(UserCenterPersonalizationBean personalizationBean, int type) {
        // The type goes to the server as the string 1 or 2 and is reused in buildCards to decide
        // on the customer-service card.
        subscriptions.add(api.getUserCenterHome2(type + "")
                .map(new Func1<AppResponse<UserCenterBean>, List<BaseCard>>() {
                    @Override
                    public List<BaseCard> call(AppResponse<UserCenterBean> response) {
                        // Session and user identity are updated on the IO thread as part of the
                        // mapping, before the cards reach the view; with null data they stay
                        // unchanged and the cards are built without home data.
                        if (response.data != null) {
                            UserBean userBean = response.data.baseUser;
                            userId = userBean.userId;
                            ApiClient.onSessionChanged(userBean.nickname, userBean.uuid);
                            ApiClient.onUserChanged(userId);
                        }
                        return buildCards(new UserCenterAggregationBean(response.data, personalizationBean), type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error code goes to the view, and onDataLoaded is called on both the
                        // failure and the success path.
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.onDataLoaded();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        view.hideAnimation();
                        // card显示数据
                        view.showCards(cards);
                        view.onDataLoaded();
                    }
                }));
    }

    /**
     * Cards come in a fixed order: the header with the linear menu nested inside, then optional
     * personalization, optional customer service, an optional function grid, and a bottom card
     * that is always last. For example, abGroup A with type 2, no personalization and a grid menu
     * gives header, function grid and bottom. A null bean gives only the bottom card.
     */
    private List<BaseCard> buildCards(UserCenterAggregationBean bean, int type) {
        List<BaseCard> list = new ArrayList<>();
        if (bean == null) {
            list.add(new UserCenterBottomCard());
            return list;
        }
        // 用户头像卡片
        UserCenterHeadInfoCard userCenterHeadInfo = new UserCenterHeadInfoCard();
        // Logged-in users get the header filled from the home user, which may be null when the
        // home data was missing.
        if (!Passport.instance.isLogined()) {
            userCenterHeadInfo.isLogIn = false;
            userCenterHeadInfo.uri = ApiUrls.Pages.userInfo.toString();
        } else {
            userCenterHeadInfo.isLogIn = true;
            userCenterHeadInfo.setInfo(bean.userCenterBean != null ? bean.userCenterBean.baseUser : null,
                    ApiUrls.Pages.userInfo.toString());
        }
        if (bean.userCenterBean != null && bean.userCenterBean.menuLinear != null) {
            List<BaseCard> cards = new ArrayList<>();
            for (UserCenterLinearAndGridBean item : bean.userCenterBean.menuLinear) {
                if (item != null) {
                    UserCenterGridItemCard gridItemCard = new UserCenterGridItemCard(item);
                    // The item titled 项目提现 also registers a withdraw action in ComplianceManager
                    // that opens this item's uri; it is put again on every build.
                    if ("项目提现".equals(gridItemCard.title)) {
                        ComplianceManager.getInstance().actionRoutes.put("withdraw", () -> {
                            PageRouter.openUri(context, Uri.parse(((BaseCard) gridItemCard).uri));
                        });
                    }
                    cards.add(gridItemCard);
                }
            }
            userCenterHeadInfo.cards = cards;
        }
        list.add(userCenterHeadInfo);

        // 用户个性化化 -- 进度
        if (Application.abGroup.equals("A") && bean.personalizationBean != null
                && bean.personalizationBean.cardList != null && !bean.personalizationBean.cardList.isEmpty()) {
            // Reached only for abGroup A with a non-empty card list; the card is added only when
            // the first entry's abVersion is b in any letter case, and later entries are not
            // looked at.
            ProjectCardBean projectCardBean = bean.personalizationBean.cardList.get(0);
            if (projectCardBean != null && !TextUtils.isEmpty(projectCardBean.abVersion) && projectCardBean.abVersion.toLowerCase().equals("b")) {
                list.add(new UserNewPersonalizationCard(bean.personalizationBean, userType));
            }
        }
        // 用户客服信息
        if (Application.abGroup.equals("A") && type == 1) {
            // Added only for abGroup A with type 1, and loadPersonalization passes type 1 only
            // when personalization has cards.
            UserCenterKFCard kfCard = new UserCenterKFCard();
            kfCard.kfPhone = new UserCenterKFCard.KfChannel(R.mipmap.user_center_icon_kfdh,
                    "客服电话", context.getResources().getString(com.melsarix.social.R.string.leukemia_agreement_6));
            kfCard.kfOnline = new UserCenterKFCard.KfChannel(R.mipmap.user_center_icon_zxkf,
                    "在线客服", "3秒快速回复");
            list.add(kfCard);
        }
        // 用户个人中心广场
        if (Application.abGroup.equals("A") && bean.userCenterBean != null && bean.userCenterBean.menuGrid != null) {
            // A three-column grid is added only for abGroup A with a non-null grid menu; null
            // items are skipped.
            UserCenterFunctionCard functionCard = new UserCenterFunctionCard();
            functionCard.columnCount = 3;
            functionCard.isLogIn = Passport.instance.isLogined();
            List<BaseCard> cards = new ArrayList<>();
            for (UserCenterLinearAndGridBean item : bean.userCenterBean.menuGrid) {
                if (item != null) {
                    UserCenterGridItemCard card = new UserCenterGridItemCard(item, true);
                    cards.add(card);
                    // The donation action opens the item's uri with uuid and type=own query
                    // parameters added, and does nothing if there is no current user at the moment
                    // it runs.
                    if ("我的捐助".equals(card.title)) {
                        ComplianceManager.getInstance().actionRoutes.put("donation", () -> {
                            if (Application.getInstance().getCurrentUser() != null) {
                                String uuid = Application.getInstance().getCurrentUser().userId;
                                Uri donationUri = Uri.parse(((BaseCard) card).uri).buildUpon().appendQueryParameter("uuid", uuid)
                                        .appendQueryParameter("type", "own").build();
                                PageRouter.openUri(context, donationUri);
                            }
                        });
                    }
                }
            }
            functionCard.cards = cards;
            list.add(functionCard);
        }
        list.add(new UserCenterBottomCard());
        return list;
    }

    private void uploadReport(ReportCluesBean bean) {
        // Sent alongside the clue submission; its outcome only reaches the log.
        subscriptions.add(ApiClient.getDefault().getMainService().reportAdClue(bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringAppResponse) {
                        if (!stringAppResponse.isSuccess() || !TextUtils.isEmpty(stringAppResponse.error)) {
                            throw new ErrorCodeException(stringAppResponse.error);
                        }
                        return stringAppResponse.data;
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
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        // Success is logged only when the returned data is empty; a failure is
                        // printed and otherwise ignored.
                        if (TextUtils.isEmpty(s)) {
                            Log.i("ReportCluesInfo==>>", "success");
                        }
                    }
                }));
    }

    /**
     * Result handler for the project-draft launcher: success returns true with no further action,
     * and errors show one of two toasts chosen by the stored token.
     */
    private ProjectDraftCallback submitListener = new ProjectDraftCallback() {
        @Override
        public boolean onSuccess(ProjectDraftLauncher.LaunchStep step, ProjectDraftInfo draft) {
            return true;
        }

        @Override
        public void onError(Throwable error) {
            QSCToken token = Passport.instance.get();
            // A missing or expired token gets the ask-to-log-in-and-retry toast; a valid token
            // gets the network toast instead.
            if (token == null || token.isExpired()) {
                ToastUtils.showCenteredShort("请登陆后进行重试");
            } else {
                ToastUtils.showCenteredShort("当前网络不稳定，请稍后重试");
            }
        }
    };
}
