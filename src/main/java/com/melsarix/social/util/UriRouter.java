/*
 * Turns app links and activity classes into started screens. Every link path ends in the
 * seven-argument openUri. That method drops null input and checks for a login token. Logged-out
 * users get through only on links the static uriMatcher table accepts. Phone links are
 * special-cased, and the link is then offered to the cn.sylenix router, falling back to a plain
 * intent when that router does not report delivery. The other openUri and startActivity overloads
 * only fill in defaults, with -1 meaning no flags or no request code. The open* helpers further
 * down build project, verification, web and gallery links or bundles and pass them to those entry
 * points.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.router.Router.RouterUris;
import com.melsarix.social.service.pay.WxPayPresenter;
import com.melsarix.social.trade.common.OrderStatus;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportFailedActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportNewSuccessActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportSocialSuccessActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportStateActivity;
import com.melsarix.social.ui.view.share.ShareDialogManager;
import com.melsarix.social.widget.lvmaomao.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由工具类
 */
public class UriRouter {

    /**
     * Match codes handed to uriMatcher. They only need to differ from each other and from
     * UriMatcher.NO_MATCH, which is -1. Every code listed in isRoutableUri's switch is open to
     * logged-out users.
     */
    public static final int AD = 2;
    public static final int MAIN = 3;
    private static final int PROJECT = 5;
    public static final int GUIDE = 6;
    public static final int FEEDBACK = 7;
    public static final int JUMP = 8;

    public static final int HOMAPAGE = 9;
    public static final int HOMAPAGE_REFRESH = 10;

    public static final int LOGIN_FIRST = 1;

    public static final int CHANGE_PHONE_SUCCESS = 11;

    public static final int PROJECT_APPRAISE = 12;

    public static final int DETAIL_TEXT = 13;

    public static final int LOVE_TOP_LIST = 14;
    public static final int DREAM_HOMEPAGE = 15;
    public static final int SALE_HOMEPAGE = 16;
    public static final int BANNER_ILL = 17;
    public static final int BANNER_INFO = 18;
    public static final int BANNER_EXPERIMENT = 19;

    public static final int NAV_HOME_PAGE = 20;
    public static final int BANNER_COMMUNITY = 21;
    public static final int GONGYIBANNER = 22;
    public static final int BANNER_VIDEO_COURSE = 23;
    public static final int HEALTHNEWS = 24;
    public static final int INTENTION_GUIDE = 25;
    public static final int ME = 26; // app me

    /**
     * Shared process-wide table, filled once by the static block and only read after that.
     * UriMatcher compares authority and path segments only, so the scheme and the query string
     * play no part in the match.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("qsc.policy", "go/login/first", LOGIN_FIRST);
        uriMatcher.addURI("qsc.policy", "go/ad", AD);
        uriMatcher.addURI("qsc.policy", "go/main", MAIN);
        // Each * matches exactly one segment. /go/project/love/abc gives PROJECT, but
        // /go/project/love/abc/backer (as openBacker builds it) matches no pattern, so it needs
        // login.
        uriMatcher.addURI("qsc.policy", "go/project/*/*", PROJECT);
        uriMatcher.addURI("qsc.policy", "go/guide", GUIDE);
        uriMatcher.addURI("qsc.policy", "do/jump", JUMP);
        // The /tag form and the one-segment form below give different codes. /go/homepage/x/tag
        // yields HOMAPAGE, while /go/homepage/x yields HOMAPAGE_REFRESH.
        uriMatcher.addURI("qsc.policy", "go/homepage/*/tag", HOMAPAGE);
        uriMatcher.addURI("qsc.policy", "go/homepage/*", HOMAPAGE_REFRESH);
        uriMatcher.addURI("qsc.policy", "go/change_phone_success", CHANGE_PHONE_SUCCESS);
        uriMatcher.addURI("qsc.policy", "go/project_appraise", PROJECT_APPRAISE);
        uriMatcher.addURI("qsc.policy", "go/detail_text", DETAIL_TEXT);
        uriMatcher.addURI("qsc.policy", "go/love/top_list", LOVE_TOP_LIST);
        uriMatcher.addURI("qsc.policy", "go/dream/homepage", DREAM_HOMEPAGE);
        uriMatcher.addURI("qsc.policy", "go/sale/homepage", SALE_HOMEPAGE);
        uriMatcher.addURI("qsc.policy", "go/banerItem-ill", BANNER_ILL);
        uriMatcher.addURI("qsc.policy", "go/banerItem-info", BANNER_INFO);
        uriMatcher.addURI("qsc.policy", "go/banerItem-experiment", BANNER_EXPERIMENT);

        uriMatcher.addURI("qsc.policy", "go/banerItem-community", BANNER_COMMUNITY);
        uriMatcher.addURI("qsc.policy", "go/gongyiBanner", GONGYIBANNER);
        uriMatcher.addURI("qsc.policy", "go/navHomePage", NAV_HOME_PAGE);
        uriMatcher.addURI("qsc.policy", "go/banerItem-videoCourse", BANNER_VIDEO_COURSE);
        uriMatcher.addURI("qsc.policy", "do/healthnews", HEALTHNEWS);

        uriMatcher.addURI("qsc.policy", "go/intention_guide", INTENTION_GUIDE);

        // app me
        uriMatcher.addURI("qsc.policy", "go/me", ME);
    }


    /**
     * 测试是否有可以响应 action 对应的 intent 的组件
     *
     * @param intent
     * @return 是否有可以响应的组件。有是返回 True，否则返回 False
     */
    public static boolean canResolveActivity(Context context, Intent intent) {
        if (context == null) {
            context = Application.getInstance();
        }
        // Any exception during resolution is logged and reported as unresolvable, so openUri's
        // fallback then skips the launch instead of failing.
        try {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return true;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        return false;
    }

    /**
     * Unlike openUri, a parse failure here yields null rather than Uri.EMPTY, so callers must
     * null-check the result.
     */
    public static Uri parseUri(String urlString) {
        Uri uri = null;
        try {
            uri = Uri.parse(urlString);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return uri;
    }

    public static void openUri(Context context, String urlString, int requestCode) {
        // Null and empty strings stop here, before parsing is attempted.
        if (TextUtils.isEmpty(urlString))
            return;

        // Uri.EMPTY acts as a sentinel. It survives only if parse throws, and the identity check
        // below then ends the call without opening anything.
        Uri uri = Uri.EMPTY;
        try {
            uri = Uri.parse(urlString);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (uri == Uri.EMPTY)
            return;

        openUri(context, uri, requestCode);
    }

    /**
     * Opens with ACTION_VIEW and request code -1, so no result is expected. The parse-failure
     * handling is the same as in the overload above.
     */
    public static void openUri(Context context, String urlString) {
        Uri uri = Uri.EMPTY;
        try {
            uri = Uri.parse(urlString);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (uri == Uri.EMPTY)
            return;

        openUri(context, uri, Intent.ACTION_VIEW);
    }

    public static void openUri(Context context, Uri uri) {
        openUri(context, uri, Intent.ACTION_VIEW);
    }

    public static void openUri(Context context, Uri uri, String action) {
        openUri(context, uri, action, -1);
    }

    /**
     * flags is carried as launchMode, and -1 means no flags are set on the intent.
     */
    public static void openUri(Context context, Uri uri, String action, int flags) {
        openUri(context, uri, action, flags, -1, null);
    }

    /**
     * A result is requested only when the link ends in the fallback with an Activity context, or
     * when the router receives a positive code.
     */
    public static void openUri(Context context, Uri uri, int requestCode) {
        openUri(context, uri, Intent.ACTION_VIEW, -1, requestCode, null);
    }

    public static void openUri(Context context, Uri uri, int launchMode, int requestCode) {
        openUri(context, uri, Intent.ACTION_VIEW, launchMode, requestCode, null);
    }

    public static void openUri(Context context, Uri uri, int requestCode, Bundle bundle) {
        openUri(context, uri, Intent.ACTION_VIEW, -1, requestCode, bundle);
    }

    public static void openUri(Context context, Uri uri, Bundle bundle) {
        openUri(context, uri, Intent.ACTION_VIEW, -1, -1, bundle);
    }

    /**
     * The fragment reaches only the router. In the plain-intent fallback, the result request goes
     * through the Activity context instead.
     */
    public static void openUri(Context context, Uri uri, int requestCode,
                               Fragment fragment) {
        openUri(context, uri, Intent.ACTION_VIEW, -1, requestCode, null, fragment);
    }

    public static void openUri(Context context, Uri uri, Bundle bundle,
                               int requestCode, Fragment fragment) {
        openUri(context, uri, Intent.ACTION_VIEW, -1, requestCode, bundle, fragment);
    }

    public static void openUri(Context context, Uri uri, String action, int launchMode,
                               int requestCode, Bundle bundle) {
        openUri(context, uri, action, launchMode, requestCode, bundle, null);
    }

    /**
     * The order of steps matters. Inputs are validated, the intent is assembled, the login gate
     * runs before anything launches, dial links bypass routing, and only then is the router tried,
     * with the intent as fallback. Nothing is returned, so an unresolvable link is ignored without
     * notice.
     */
    public static void openUri(Context context, Uri uri, String action, int launchMode,
                               int requestCode, Bundle bundle, Fragment fragment) {
        if (uri == null) {
            return;
        }

        if (context == null) {
            return;
        }

        // The toast only warns. The link still continues through the rest of this method.
        if (isWeixinPayUri(uri)) {
            warnIfWeChatMissing();
        }

        // The intent is built before the login gate so the fallback at the end can reuse it with
        // the same data, action, flags and extras.
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setAction(action);
        // setFlags replaces any flags already set, unlike the addFlags used by startActivity. -1
        // is the no-flags sentinel.
        if (launchMode != -1) {
            intent.setFlags(launchMode);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Logged in means a token exists and its accessToken is non-empty. A token with an empty
        // access token counts as logged out.
        QSCToken tk = Passport.instance.get();
        boolean loggedIn = tk != null && !TextUtils.isEmpty(tk.accessToken);
        // 未登录时，只有免登录的链接可以直接打开，其余先去登录
        if (!loggedIn && !(isRoutableUri(uri) && !isJumpAuthUri(uri))) {
            // Worked case: while logged out, a link on host qsc.policy with path /do/jump and
            // auth=true matches JUMP, but isJumpAuthUri is true. The full link string therefore
            // goes to login and nothing else opens. Without auth=true, the same link opens
            // directly.
            Passport.instance.toLogin(context, uri.toString());
            return;
        }

        // Only a path of exactly /go/im leads to prepareImChat.
        if (isImPath(uri)) {
            prepareImChat(context, uri);
        }

        isRecordVideoPath(uri);

        // Phone links skip both the router and the resolution check. They also pass the login
        // gate, because isRoutableUri accepts any link starting with tel:.
        if (isDialUri(uri)) {
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(uri);
            context.startActivity(intent);
            return;
        }

        // delivered stays false unless the router lookup returns an object and its open() returns
        // true. The plain intent is used only in the false case, so a link is not started twice.
        boolean delivered = false;
        // The lookup is keyed on the full link string, query included.
        cn.sylenix.router.ActivityRoute router =
                (cn.sylenix.router.ActivityRoute) cn.sylenix.router.Router.getRoute(uri.toString());
        Activity activity = null;
        // activity stays null for any other context, and every router call below that takes an
        // Activity is then skipped.
        boolean isActivityContext = context instanceof Activity;
        if (isActivityContext) {
            activity = (Activity) context;
        }

        if (router != null) {
            if (bundle != null) {
                router.withExtras(bundle);
            }
            // The router receives a request code only when it is positive, and a fragment takes
            // precedence over the activity. In the fallback below, any code other than -1 (0
            // included) asks for a result.
            if (requestCode > 0) {
                if (fragment != null) {
                    router.forResult(fragment, requestCode);
                } else if (activity != null) {
                    router.forResult(activity, requestCode);
                }
            }
            if (launchMode != -1) {
                router.withFlags(launchMode);
            }
            if (activity != null) {
                router.withAnimation(activity, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
            delivered = router.open();
        }

        if (!delivered) {
            if (canResolveActivity(context, intent)) {
                // Only an Activity has startActivityForResult, so other contexts always use
                // startActivity and the request code is dropped.
                if (requestCode == -1 || !isActivityContext) {
                    context.startActivity(intent);
                } else {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            }
        }
    }

    /**
     * The scheme comparison is exact, so only lowercase tel counts.
     */
    private static boolean isDialUri(Uri uri) {
        return "tel".equals(uri.getScheme());
    }

    private static boolean isRecordVideoPath(Uri uri) {
        return "/go/record_video".equals(uri.getPath());
    }

    private static void prepareImChat(Context context, Uri uri) {
        String skillSellerUuid = uri.getQueryParameter("uuid");
        String skillSellerName = uri.getQueryParameter("name");
        if (TextUtils.isEmpty(skillSellerUuid)) {
            return;
        }
        if (TextUtils.isEmpty(skillSellerName)) {
            //TODO 获取用户名字
        }
    }

    /**
     * Exact path comparison: /go/im matches, while /go/im/ and /go/im/x do not.
     */
    private static boolean isImPath(Uri uri) {
        return "/go/im".equals(uri.getPath());
    }

    /**
     * Two conditions must both hold. The path must contain "jump" anywhere in it, and the auth
     * value must read as true under Boolean.parseBoolean, which only "true" in any letter case
     * does. A missing auth value gives false.
     */
    private static boolean isJumpAuthUri(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return false;
        }

        if (path.contains("jump")) {
            String auth = uri.getQueryParameter("auth");
            return Boolean.parseBoolean(auth);
        }
        return false;
    }

    private static boolean isRoutableUri(Uri uri) {
        // Phone links are always treated as open, so they never trigger the login redirect.
        if (uri == null || uri.toString().startsWith("tel:")) {
            return true;
        }

        // Any code not listed below, including NO_MATCH for an unknown host or path, sends a
        // logged-out user to login.
        int urlMatcher = uriMatcher.match(uri);
        switch (urlMatcher) {
            case AD:
            case MAIN:
            case PROJECT:
            case GUIDE:
            case FEEDBACK:
            case JUMP:
            case HOMAPAGE:
            case HOMAPAGE_REFRESH:
            case LOGIN_FIRST:
            case CHANGE_PHONE_SUCCESS:
            case PROJECT_APPRAISE:
            case DETAIL_TEXT:
            case LOVE_TOP_LIST:
            case DREAM_HOMEPAGE:
            case SALE_HOMEPAGE:
            case BANNER_ILL:
            case BANNER_INFO:
            case BANNER_EXPERIMENT:
            case NAV_HOME_PAGE:
            case BANNER_COMMUNITY:
            case GONGYIBANNER:
            case BANNER_VIDEO_COURSE:
            case HEALTHNEWS:
            case INTENTION_GUIDE:
            case ME:
                return true;
            default:
                return false;
        }
    }

    /**
     * A throwaway WxPayPresenter on the application context is built only to ask whether the app
     * is installed. The toast is the only effect.
     */
    private static void warnIfWeChatMissing() {
        WxPayPresenter pay = new WxPayPresenter(Application.getInstance(), null);
        if (!pay.isWXAppInstalled()) {
            ToastUtil.show(Application.getInstance(),
                    Application.getInstance().getString(R.string.activity_project_support_browser_wx));
        }
    }

    /**
     * A prefix check on the whole string, so the scheme, host, path and question mark must all
     * match exactly.
     */
    private static boolean isWeixinPayUri(Uri uri) {
        return uri.toString().startsWith("weixin://wap/pay?");
    }

    /************************************************** 分割线 **************************************************/

    /**
     * 打开Activity
     * @param context
     * @param cls  需要打开的activity
     */
    public static void startActivity(Context context, Class<? extends Activity> cls) {
        // All startActivity overloads end in the five-argument one, with defaults of a null
        // bundle, a null action and -1 flags.
        startActivity(context, cls, (Bundle) null);
    }

    /**
     * 打开Activity
     * @param context
     * @param cls  需要打开的activity
     * @param bundle 传入可以传入Bundle对象
     */
    public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        startActivity(context, cls, bundle, null);
    }

    /**
     * 打开Activity
     * @param context
     * @param cls  需要打开的activity
     * @param bundle 传入可以传入Bundle对象
     * @param action 设置Intent Action
     */
    public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle, String action) {
        startActivity(context, cls, bundle, action, -1);
    }

    /**
     * 打开Activity
     * @param context
     * @param cls  需要打开的activity
     * @param bundle 传入可以传入Bundle对象
     * @param action 设置Intent Action
     * @param launchMode 设置标志位
     */
    public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle, String action, int launchMode) {
        // Unlike openUri, this path has no login check and no router: the class is started
        // directly.
        Intent i = new Intent(context, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        // A null or empty action leaves the intent's action unset.
        if (!TextUtils.isEmpty(action)) {
            i.setAction(action);
        }
        // addFlags keeps any flags already present, and -1 means none are added.
        if (launchMode != -1) {
            i.addFlags(launchMode);
        }
        // When context is not an Activity, callers need FLAG_ACTIVITY_NEW_TASK in launchMode,
        // because the platform expects it for launches from outside an Activity.
        context.startActivity(i);
    }

    /**
     * 打开Activity，并获取回调结果
     * @param activity
     * @param cls  需要打开的activity
     * @param requestCode
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, int requestCode) {
        // These overloads use the same defaults as startActivity. The result comes back to the
        // activity's onActivityResult with the given requestCode.
        startActivityForResult(activity, cls, requestCode, (Bundle) null);
    }

    /**
     * 打开Activity，并获取回调结果
     * @param activity
     * @param cls  需要打开的activity
     * @param requestCode
     * @param bundle
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, int requestCode, Bundle bundle) {
        startActivityForResult(activity, cls, requestCode, bundle, null);
    }

    /**
     * 打开Activity，并获取回调结果
     * @param activity
     * @param cls  需要打开的activity
     * @param requestCode
     * @param bundle
     * @param action
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, int requestCode, Bundle bundle, String action) {
        startActivityForResult(activity, cls, requestCode, bundle, action, -1);
    }

    /**
     * 打开Activity，并获取回调结果
     * @param activity
     * @param cls  需要打开的activity
     * @param requestCode
     * @param bundle 传入可以传入Bundle对象
     * @param action 设置Intent Action
     * @param launchMode 设置标志位
     */
    public static void startActivityForResult(Activity activity,
                                              Class<? extends Activity> cls,
                                              int requestCode,
                                              Bundle bundle,
                                              String action,
                                              int launchMode) {
        Intent i = new Intent(activity, cls);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        if (!TextUtils.isEmpty(action)) {
            i.setAction(action);
        }
        if (launchMode != -1) {
            i.addFlags(launchMode);
        }
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * 打开项目支持页
     * @param context
     * @param uuid 项目UUID
     * @param template 项目类型
     * @param projectTitle 项目标题
     */
    public static void openProjectShare(Context context, String uuid, String template, String projectTitle) {
        // Both template and uuid are required. template is appended as a path segment, then uuid,
        // template and project_title as query values, and the link is opened with a positive
        // request code.
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(uuid))
            return;

        Uri.Builder uriBuilder = RouterUris.projectSupportUri.buildUpon();
        uriBuilder.appendPath(template).appendQueryParameter("uuid", uuid)
                .appendQueryParameter("template", template).appendQueryParameter("project_title", projectTitle);
        openUri(context, uriBuilder.build(), 0x65);
    }

    /**
     * 支持项目 切换界面
     * @param context
     * @param projectUuid
     * @param projectType
     * @param orderNo
     */
    public static void openSupportState(Context context, String projectUuid, String projectType, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderNo);
        bundle.putString("uuid", projectUuid);
        bundle.putString("template", projectType);
        // FLAG_ACTIVITY_FORWARD_RESULT passes the caller's pending result duty on to the new
        // screen. The order number travels as orderId here but as order_no in the success screens.
        startActivity(context, ProjectSupportStateActivity.class, bundle, null, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    }

    /**
     * 支持成功页
     * @param context
     * @param uuid 项目UUID
     * @param type 项目类型
     * @param projectTitle 项目标题
     * @param projectCover 项目封面
     * @param coupon 优惠券
     * @param orderID 订单ID
     * @param bottomButton 底部按钮
     */
    public static void openSocialSuccess(Context context, String uuid, String type, String projectTitle, String projectCover, String coupon, String orderID, ProjectSupportInsuranceButton bottomButton) {
        // Missing type, uuid or orderID means nothing opens. The remaining values may be null and
        // are stored that way.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(orderID)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", type);
        bundle.putString("title", projectTitle);
        bundle.putString("cover", projectCover);
        bundle.putString("coupon", coupon);
        bundle.putString("order_no", orderID);
        bundle.putParcelable("btn", bottomButton);
        startActivity(context, ProjectSupportSocialSuccessActivity.class, bundle);
    }

    /**
     * 支持项目 确认支持
     * @param context
     * @param uuid
     * @param orderId
     * @param template
     */
    public static void openNewSuccess(Context context, String uuid, String orderId, String template) {
        // template is not checked and may be null in the bundle.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(orderId))
            return;

        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("order_no", orderId);
        bundle.putString("template", template);
        startActivity(context, ProjectSupportNewSuccessActivity.class, bundle);
    }

    /**
     * 打开订单详情
     * @param context
     * @param order_id  订单ID
     */
    public static void openOrderDetail(Context context, int order_id) {
        // The int id becomes text via MoneyUtils.intToString before being appended as the order_id
        // query value.
        Uri.Builder builder = RouterUris.groupDonateSupportSuccessUri.buildUpon();
        builder.appendQueryParameter("order_id",
                MoneyUtils.intToString(order_id));
        openUri(context, builder.build());
    }

    /**
     * 支持项目支付失败 弹窗
     * @param context
     */
    public static void openSupportFailed(Context context) {
        startActivity(context, ProjectSupportFailedActivity.class);
    }

    public static void openProjectDetail(Context context, String uuid, String projectType) {
        // The default is FLAG_ACTIVITY_CLEAR_TOP, so if the detail screen is already in the task,
        // the screens above it are closed instead of a new one being stacked.
        openProjectDetail(context, uuid, projectType, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * 打开项目详情
     * @param context
     * @param uuid
     * @param projectType
     */
    public static void openProjectDetail(Context context, String uuid, String projectType, int launchMode) {
        if (TextUtils.isEmpty(projectType) || TextUtils.isEmpty(uuid)) {
            return;
        }
        Uri.Builder uriBuilder = RouterUris.projectHomeUri.buildUpon();
        // Example: projectType love with uuid abc appends /love/abc to projectHomeUri. launchMode
        // then reaches openUri's setFlags.
        uriBuilder.appendPath(projectType).appendPath(uuid);
        openUri(context, uriBuilder.build(), Intent.ACTION_VIEW, launchMode);
    }

    /**
     * 跳转项目列表
     * @param context 上下文
     * @param uuid 项目UUID
     * @param status 状态
     * @param model 项目类型，如：love
     * @param tagId 标签ID
     */
    public static void openProjectCategory(Context context, String uuid, String status, String model, int tagId) {
        openProjectCategory(context, uuid, status, model, tagId, -1);
    }

    /**
     * 跳转项目列表
     */
    public static void openProjectCategory(Context context, String uuid, String status, String model, int tagId, int requestCode) {
        // Dispatch is on model. love goes to a payee or aided verification link. sale and groupon
        // share a bundle-based list screen. dream gets a query-based list. Any other model, null
        // included, opens nothing. requestCode is used only in the sale/groupon branch.
        Bundle bundle = new Bundle();
        if ("love".equals(model)) {
            // Tag 3349 is routed through openAidedOrPayee with aidedType 0 and verify_state "0".
            // Every other love tag builds the payee link inline with type=action.
            if (3349 == tagId) {
                openAidedOrPayee(context, uuid, String.valueOf(3349), "0", 0);
            } else {
                Uri.Builder uri = RouterUris.projectLoveBrowseUri.buildUpon().appendPath(uuid).appendPath("verify").appendPath("payee");
                uri.appendQueryParameter("category_id", String.valueOf(tagId));
                uri.appendQueryParameter("verify_state", "0");
                uri.appendQueryParameter("type", "action");
                openUri(context, uri.build());
            }
        } else if ("sale".equals(model) || "groupon".equals(model)) {
            bundle.putString("uuid", uuid);
            bundle.putString("template", model);
            bundle.putString("status", status);
            // status is stored under both the status key and the flag key.
            bundle.putString("flag", status);
            openUri(context, RouterUris.verifyListSaleUri, requestCode, bundle);
        } else if ("dream".equals(model)) {
            Uri.Builder uri = RouterUris.projectVerifyListUri.buildUpon();
            uri.appendQueryParameter("uuid", uuid);
            uri.appendQueryParameter("template", model);
            uri.appendQueryParameter("status", status);
            uri.appendQueryParameter("tag_id", String.valueOf(tagId));
            openUri(context, uri.build());
        }
    }

    /**
     * projectType and uuid are appended without checks. For love, loveType travels both as an int
     * extra and as a query value, so the receiver can read either one.
     */
    public static void openVerify(Context context, String uuid, String projectType, int loveType) {
        Bundle bundle = new Bundle();
        Uri.Builder uri = RouterUris.projectUri.buildUpon();
        uri.appendPath(projectType).appendPath(uuid).appendPath("verify");
        if ("love".equals(projectType)) {
            bundle.putInt("loveType", loveType);
            uri.appendQueryParameter("loveType", String.valueOf(loveType));
        }
        openUri(context, uri.build(), bundle);
    }

    public static void openShippingVerify(Context context,
            String shareLink, String shareTitle, int groupDonateId) {
        // Both strings are required before delegating to openBacker with the WAIT_SHIPPING state
        // and no request code.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareLink)) {
            return;
        }
        openBacker(context, shareLink, shareTitle, OrderStatus.WAIT_SHIPPING.apiValue, -1);
    }

    public static void openShipping(Activity activity,
                                    String shareLink, String shareTitle, int groupDonateId, int requestCode) {
        openBacker(activity, shareLink, shareTitle, OrderStatus.WAIT_SHIPPING.apiValue, requestCode);
    }

    public static void openBacker(Context context, String uuid, String template, String state, int requestCode) {
        Uri uri = Uri.parse("qsc://qsc.policy/go");
        Uri.Builder builder = uri.buildUpon();
        openUri(context, builder.appendPath("project").appendPath(template).appendPath(uuid)
                .appendPath("backer").appendQueryParameter("state", state).build(),
                requestCode);
    }

    /**
     * @param context
     * @param uuid      uuid
     * @param ids       category_id
     * @param state     verify_state
     * @param aidedType 0:受助人；1：提款人
     */
    public static void openAidedOrPayee(Context context, String uuid, String ids, String state, int aidedType) {
        // uri stays null for any aidedType other than 0 or 1, and openUri then returns without
        // doing anything.
        Uri uri = null;
        if (aidedType == 0) {
            uri = RouterUris.projectLoveNoteUri.buildUpon()
                    .appendPath(uuid)
                    .appendPath("verify")
                    .appendPath("aided")
                    .appendQueryParameter("verify_state", state)
                    .appendQueryParameter("category_id", String.valueOf(ids)).build();
        } else if (aidedType == 1) {
            uri = RouterUris.projectLoveBrowseUri.buildUpon()
                    .appendPath(uuid).appendPath("verify")
                    .appendPath("payee")
                    .appendQueryParameter("category_id", ids)
                    .appendQueryParameter("verify_state", state).build();
        }
        openUri(context, uri);
    }

    public static void openBp(Context context, String uuid, String type, String fromType) {
        Uri.Builder builder = RouterUris.projectShareQrUri.buildUpon();
        // Segments are appended in the order uuid, type, fromType.
        builder.appendPath(uuid).appendPath(type).appendPath(fromType);
        openUri(context, builder.build());
    }

    public static void openWithStatus(Context context, String uuid, String tagID, String viewType, String categoryType) {
        Uri.Builder builder = RouterUris.projectIndexSuccessUri.buildUpon();
        // uuid becomes a path segment. tagID maps to category_id, categoryType to type, and
        // viewType to status.
        builder.appendPath(uuid).appendQueryParameter("category_id", tagID).appendQueryParameter("type", categoryType).appendQueryParameter("status", viewType);
        openUri(context, builder.build());
    }

    public static void openWebPage(Context context, String url) {
        openWebPage(context, url, null);
    }

    public static void openWebPage(Context context, String url, String title) {
        openWebPage(context, url, title, false);
    }

    public static void openWebPage(Context context, String url, String title, boolean showProgress) {
        openWebPage(context, url, title, showProgress, false);
    }

    /**
     * Optional values are appended only when set, so the receiver sees them as absent rather than
     * false. showProgress adds transition=transition and allowScroll adds is_fixed_title=true. The
     * Builder encodes url as a single query value.
     */
    public static void openWebPage(Context context, String url, String title, boolean showProgress, boolean allowScroll) {
        if (TextUtils.isEmpty(url)) return;

        Uri.Builder uri = RouterUris.jumpUri.buildUpon();
        uri.appendQueryParameter("url", url);
        if (!TextUtils.isEmpty(title)) {
            uri.appendQueryParameter("title", title);
        }
        if (showProgress) {
            uri.appendQueryParameter("transition", "transition");
        }
        if (allowScroll) {
            uri.appendQueryParameter("is_fixed_title", "true");
        }

        openUri(context, uri.build());
    }

    public static void openHelpCenter(Context context) {
        String title = "帮助中心";
        String url = "http://m.fundraise.example/page/aid?from=app";
        openWebPage(context, url, title);
    }

    /**
     * regionType is sent as the Intent action, not as an extra. An empty type opens nothing.
     */
    public static void openRegionSelect(Activity activity, String regionType, int requestCode) {
        if (TextUtils.isEmpty(regionType)) return;

        startActivityForResult(activity, RegionSelectActivity.class, requestCode, (Bundle) null, regionType);
    }

    /**
     * 展示图片集
     * @param images 图片
     * @param position 当前位置
     */
    public static void openPhotoGallery(Context context, List<CommonCoverBean> images, int position) {
        // Only thumb and image are copied into each UploadImageBean. position is passed unchecked,
        // so callers must keep it within the list.
        if (images == null || images.isEmpty()) {
            return;
        }

        ArrayList<UploadImageBean> uploadImageBeans = new ArrayList<>();
        for (CommonCoverBean bean : images) {
            UploadImageBean uploadImageBean = new UploadImageBean();
            uploadImageBean.thumbUrl = bean.thumb;
            uploadImageBean.imageUrl = bean.image;
            uploadImageBeans.add(uploadImageBean);
        }
        Bundle params = new Bundle();
        params.putParcelableArrayList("imageBeans", uploadImageBeans);
        params.putInt("position", position);
        startActivity(context, PhotoActivity.class, params);
    }

    /**
     * Same conversion and bundle keys as openPhotoGallery, applied to CommonCoverCard items.
     */
    public static void openCardPhotoGallery(Context context, List<CommonCoverCard> images, int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        ArrayList<UploadImageBean> uploadImageBeans = new ArrayList<>();
        for (CommonCoverCard bean : images) {
            UploadImageBean uploadImageBean = new UploadImageBean();
            uploadImageBean.thumbUrl = bean.thumb;
            uploadImageBean.imageUrl = bean.image;
            uploadImageBeans.add(uploadImageBean);
        }
        Bundle params = new Bundle();
        params.putParcelableArrayList("imageBeans", uploadImageBeans);
        params.putInt("position", position);
        startActivity(context, PhotoActivity.class, params);
    }

    /**
     * 发起、修改、验证等页面之间传递的参数
     * @param flag 操作类型，如：publish、update
     * @param uuid 项目UUID
     * @param loveType 爱心项目类型，没有时传-1
     */
    public static Bundle buildBundle(String flag, String uuid, int loveType) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("uuid", uuid);
        bundle.putInt("loveType", loveType);
        return bundle;
    }

    /**
     * 弹出分享面板，分享一个网页
     */
    public static void openShareDialog(FragmentActivity activity, String title, String content, String url, String image) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("share", new ShareBean(null, 0, title, content, url, image));
        ShareDialogManager manager = ShareDialogManager.getInstance();
        manager.setup(bundle, activity.getSupportFragmentManager());
        manager.show();
    }

    public static void openMainTab(Context context, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", tabIndex);
        // CLEAR_TOP closes any screens above an existing MainActivity in the task. The tab choice
        // travels as the index extra.
        startActivity(context, MainActivity.class, bundle, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Returns null when the intent, its data or the parameter is missing. Values found come back
     * decoded by getQueryParameter.
     */
    public static String getQueryParam(Intent intent, String paramKey) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                return uri.getQueryParameter(paramKey);
            }
        }
        return null;
    }

    public static void openProjectPublishSuccess(Context context, String uuid) {
        // The uuid is concatenated into the page address. The Builder then encodes the whole
        // address as one url query value.
        String url = "https://m2.fundraise.example/v8/project/publish/create/success.html?projuuid=" + uuid;
        Uri.Builder builder = RouterUris.jumpUri.buildUpon().appendQueryParameter("url", url);
        UriRouter.openUri(context, builder.build());
    }

    /**
     * Starts another app's launcher screen by explicit component, with NEW_TASK set. If that
     * component is absent, startActivity throws, and the declared throws clause passes the
     * exception to the caller.
     */
    public static void openWeChat(Activity activity) throws Exception {
        Intent webchatIntent = new Intent(Intent.ACTION_MAIN);
        webchatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        webchatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        webchatIntent.setComponent(cmp);
        activity.startActivity(webchatIntent);
    }
}
