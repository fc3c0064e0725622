/*
 * Turns app pages, web pages, phone numbers and project screens into Intents and starts them,
 * either from a Uri or from an Activity class. Most Uri helpers build a Uri and reach dispatchUri,
 * which returns on a null Uri or Context. For a visitor with no access token, dispatchUri lets a
 * Uri through only if uriMatcher or the tel check lists it as open; anything else goes to the
 * login page with the Uri as its target. It then tries the external ActivityRoute first and falls
 * back to a plain Intent only when that route does not open. The class-based startActivity helpers
 * skip the token check and start the named Activity directly, with the photo picker special-cased
 * to go through ImageSelector.
 */
package com.melsarix.social.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melsarix.library.photopick.PhotoPickerActivity;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.card.project.CommonCoverCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceButton;
import com.melsarix.social.common.ImageSelector;
import com.melsarix.social.order.status.OrderStatus;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.pay.WxPayPresenter;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportFailedActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportNewSuccessActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportSocialSuccessActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportStateActivity;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class PageRouter {
    /**
     * Matches authority "qsc.policy" plus path only, so the scheme is ignored; "*" matches exactly
     * one path segment. isRouteUri reads its result to decide which Uris a visitor may open
     * without logging in.
     */
    public static final UriMatcher uriMatcher;

    /**
     * Match codes returned by uriMatcher; they only need to be distinct, since isRouteUri treats
     * every listed code the same way.
     */
    private static final int URI_LOGIN = 1;
    private static final int URI_GO_AD = 2;
    private static final int URI_MAIN = 3;

    private static final int URI_PROJECT = 5;
    private static final int URI_GUIDE = 6;
    private static final int URI_SIMPLE_JUMP = 8;

    /**
     * Codes 9 and 10 are separated by segment count: "go/homepage/42/tag" gives 9 while
     * "go/homepage/42" gives 10.
     */
    private static final int URI_MY_HOMEPAGE_TAG = 9;
    private static final int URI_MY_HOMEPAGE = 10;
    private static final int URI_CHANGE_PHONE_SUCCESS = 11;

    private static final int URI_PROJECT_APPRAISE = 12;
    private static final int URI_DETAIL_TEXT = 13;

    private static final int URI_LOVE_TOP_LIST = 14;
    private static final int URI_DREAM_HOMEPAGE = 15;
    private static final int URI_SALE_HOMEPAGE = 16;

    private static final int URI_GO_ILL = 17;
    private static final int URI_GO_INFO = 18;
    private static final int URI_GO_EXPERIMENT = 19;

    private static final int URI_GO_NAVHOMEPAGE = 20;
    private static final int URI_GO_COMMUNITY = 21;
    private static final int URI_GO_GONGYIBANNER = 22;
    private static final int URI_GO_VIDEOCOURSE = 23;
    private static final int URI_DO_HEALTHNEWS = 24;

    private static final int URI_GO_INTENTION = 25;
    private static final int URI_GO_ME = 26;//me页面
    private static final int URI_GO_AUTO_LOGIN = 27;//登录页面静默登录
    //微信支付的请求，不加入匹配列表
    private static final int URI_WX_PAY = 7;

    /**
     * Compared with Uri.getPath() exactly, so "/go/im/" or "/go/im/x" does not count.
     */
    private static final String PATH_IM = "/go/im";

    static {
        // NO_MATCH is the code returned for any Uri not added below, and isRouteUri treats it as a
        // page that needs login.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("qsc.policy", "go/login/first", URI_LOGIN);
        uriMatcher.addURI("qsc.policy", "go/ad", URI_GO_AD);
        uriMatcher.addURI("qsc.policy", "go/main", URI_MAIN);

        // Exactly two segments after "project", e.g. "go/project/love/abc"; a longer path such as
        // the backer route built in openBackerProject does not match.
        uriMatcher.addURI("qsc.policy", "go/project/*/*", URI_PROJECT);
        uriMatcher.addURI("qsc.policy", "go/guide", URI_GUIDE);


        uriMatcher.addURI("qsc.policy", "do/jump", URI_SIMPLE_JUMP);

        uriMatcher.addURI("qsc.policy", "go/homepage/*/tag", URI_MY_HOMEPAGE_TAG);
        uriMatcher.addURI("qsc.policy", "go/homepage/*", URI_MY_HOMEPAGE);
        uriMatcher.addURI("qsc.policy", "go/change_phone_success", URI_CHANGE_PHONE_SUCCESS);

        uriMatcher.addURI("qsc.policy", "go/project_appraise", URI_PROJECT_APPRAISE);
        uriMatcher.addURI("qsc.policy", "go/detail_text", URI_DETAIL_TEXT);

        uriMatcher.addURI("qsc.policy", "go/love/top_list", URI_LOVE_TOP_LIST);
        uriMatcher.addURI("qsc.policy", "go/dream/homepage", URI_DREAM_HOMEPAGE);
        uriMatcher.addURI("qsc.policy", "go/sale/homepage", URI_SALE_HOMEPAGE);
        uriMatcher.addURI("qsc.policy", "go/banerItem-ill", URI_GO_ILL);
        uriMatcher.addURI("qsc.policy", "go/banerItem-info", URI_GO_INFO);
        uriMatcher.addURI("qsc.policy", "go/banerItem-experiment", URI_GO_EXPERIMENT);
        uriMatcher.addURI("qsc.policy", "go/banerItem-community", URI_GO_COMMUNITY);
        uriMatcher.addURI("qsc.policy", "go/gongyiBanner", URI_GO_GONGYIBANNER);
        uriMatcher.addURI("qsc.policy", "go/navHomePage", URI_GO_NAVHOMEPAGE);
        uriMatcher.addURI("qsc.policy", "go/banerItem-videoCourse", URI_GO_VIDEOCOURSE);
        uriMatcher.addURI("qsc.policy", "do/healthnews", URI_DO_HEALTHNEWS);
        uriMatcher.addURI("qsc.policy", "go/intention_guide", URI_GO_INTENTION);
        uriMatcher.addURI("qsc.policy", "go/me", URI_GO_ME);
        uriMatcher.addURI("qsc.policy", "go/auto_login", URI_GO_AUTO_LOGIN);
    }

    public PageRouter() {

    }

    /**
     * A null context falls back to the Application instance. Any exception from the package lookup
     * is printed and reported as false, so a true result means some Activity was found for the
     * Intent.
     */
    public static boolean canResolveIntent(Context context, @NonNull Intent intent) {

        if (context == null) {
            context = Application.getInstance();
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            return intent.resolveActivity(packageManager) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 用于打开相应的页面
     *
     * @param context 上下文
     * @param uri     uri
     */
    public static void openUri(Context context, @NonNull Uri uri) {
        openUriWithAction(context, uri, Intent.ACTION_VIEW);
    }

    /**
     * A failed parse leaves parsedUri as Uri.EMPTY, and the identity check then stops the call
     * instead of dispatching an empty Uri.
     */
    public static void openUriString(Context context, @NonNull String uri) {
        Uri parsedUri = Uri.EMPTY;
        try {
            parsedUri = Uri.parse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (parsedUri == Uri.EMPTY) {
            return;
        }

        openUriWithAction(context, parsedUri, Intent.ACTION_VIEW);
    }

    /**
     * Returns true for Uris a user without a token may open. A null Uri or a "tel:" string counts
     * as true here, so dialing never forces a login; every other Uri must produce one of the
     * listed match codes.
     */
    private static boolean isRouteUri(Uri uri) {

        if (uri == null || uri.toString().startsWith("tel:")) {
            return true;
        }

        int result = uriMatcher.match(uri);

        switch (result) {
            case URI_LOGIN:
            case URI_PROJECT:
            case URI_GUIDE:

            case URI_MAIN:
            case URI_SIMPLE_JUMP:

            case URI_MY_HOMEPAGE:
            case URI_MY_HOMEPAGE_TAG:
            case URI_CHANGE_PHONE_SUCCESS:

            case URI_PROJECT_APPRAISE:
            case URI_DETAIL_TEXT:
            case URI_LOVE_TOP_LIST:

            case URI_DREAM_HOMEPAGE:
            case URI_SALE_HOMEPAGE:
            case URI_GO_ILL:

            case URI_GO_EXPERIMENT:
            case URI_GO_INFO:
            case URI_GO_NAVHOMEPAGE:

            case URI_GO_COMMUNITY:
            case URI_GO_GONGYIBANNER:
            case URI_GO_VIDEOCOURSE:
            case URI_DO_HEALTHNEWS:

            case URI_GO_INTENTION:
            case URI_WX_PAY:
            case URI_GO_AD:
            case URI_GO_ME:
            case URI_GO_AUTO_LOGIN:
                return true;
        }

        return false;
    }

    /**
     * 是否微信支付的uri
     *
     * @param uri
     * @return
     */
    private static boolean isWeixinPayUri(Uri uri) {
        // Only a plain prefix check on the whole string, so the query after "pay?" is not
        // inspected.
        String url = uri.toString();
        return url.startsWith("weixin://wap/pay?");
    }

    private static boolean isImPath(Uri uri) {
        return PATH_IM.equals(uri.getPath());
    }

    /**
     * The order id is turned into a string by MoneyUtils and sent as the order_id query parameter
     * of the order detail route.
     */
    public static void openOrderDetail(Context context, int orderId) {
        openUri(context, ApiUrls.Routes.ORDER_DETAIL.buildUpon().appendQueryParameter("order_id", MoneyUtils.intToString(orderId)).build());
    }

    public static void openSupportState(Context context, String uuid, String template, String stateUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", stateUrl);
        bundle.putString("uuid", uuid);
        bundle.putString("template", template);
        startActivityWithFlags(context, ProjectSupportStateActivity.class, bundle, null, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    }

    /**
     * Unlike openUriString this returns null rather than Uri.EMPTY when parsing throws, so callers
     * must check for null.
     */
    public static Uri parseUri(String uri) {
        Uri parsedUri = null;
        try {
            parsedUri = Uri.parse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parsedUri;
    }

    /**
     * Same parse-and-guard steps as openUriString, but an empty or null string returns before
     * parsing, and the Uri is opened with a request code.
     */
    public static void openUriStringForResult(Context context, String uri, int requestCode) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Uri parsedUri = Uri.EMPTY;
        try {
            parsedUri = Uri.parse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (parsedUri == Uri.EMPTY) {
            return;
        }

        openUriForResult(context, parsedUri, requestCode);
    }

    /**
     * True only when the path contains "jump" and the auth parameter parses as true
     * (case-insensitive). A missing parameter parses as false. dispatchUri uses this to force
     * login on "do/jump?auth=true" even though "do/jump" is otherwise open to visitors.
     */
    private static boolean isAuthJumpUri(Uri data) {

        String path = data.getPath();
        if (path == null) return false;

        if (path.contains("jump") && Boolean.parseBoolean(data.getQueryParameter("auth"))) {
            return true;
        }
        return false;
    }

    public static void openSupportFailed(Context context) {
        startActivity(context, ProjectSupportFailedActivity.class);

    }

    public static void openPageInNewTask(Context context, String uuid, String template) {
        // Passes FLAG_ACTIVITY_CLEAR_TOP, which dispatchUri applies to both the route and the
        // fallback Intent.
        openProjectRoute(context, uuid, template, Intent.FLAG_ACTIVITY_CLEAR_TOP);

    }

    public static void openTitledProject(Context context, String uuid, String template, String title) {

        // Both values are needed to build the path, so either one empty makes the call do nothing.
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(uuid)) {
            return;
        }

        Uri.Builder builder = ApiUrls.Routes.TITLED_PROJECT.buildUpon();
        builder.appendPath(template).appendQueryParameter("uuid", uuid).appendQueryParameter("template", template).appendQueryParameter("project_title", title);
        // The result is always requested with code 101, which the caller must match in
        // onActivityResult.
        openUriForResult(context, builder.build(), 101);
    }


    public static void openOrderStatus(Context context, String orderNo, String status, int requestCode) {
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(orderNo)) {
            return;
        }

        openBackerProject(context, orderNo, status, OrderStatus.WAIT_SHIPPING.code, -1);
    }

    public static void openBackerProject(Context context, String uuid, String template, String state, int requestCode) {
        Uri.Builder builder = Uri.parse("qsc://qsc.policy/go").buildUpon();
        builder.appendPath("project").appendPath(template).appendPath(uuid).appendPath("backer").appendQueryParameter("state", state);

        openUriForResult(context, builder.build(), requestCode);
    }


    /**
     * The open-ended overloads below all pass -1 as "not set" for flags and request code;
     * dispatchUri skips setting flags on -1, and the fallback starts for result only when the code
     * is not -1.
     */
    public static void openUriWithAction(Context context, Uri uri, String action) {
        openUriWithActionAndFlags(context, uri, action, -1);
    }

    public static void openUriWithActionAndFlags(Context context, final Uri uri, String action, int flags) {
        openUriWithOptions(context, uri, action, flags, -1, null);
    }

    public static void openUriForResult(Context context, final Uri uri, int requestCode) {
        openUriWithOptions(context, uri, Intent.ACTION_VIEW, -1, requestCode, null);
    }

    public static void openUriForResultWithAction(Context context, final Uri uri, int flags, int requestCode) {
        openUriWithOptions(context, uri, Intent.ACTION_VIEW, flags, requestCode, null);
    }

    public static void openUriWithFlags(Context context, final Uri uri, int requestCode, Bundle bundle) {
        openUriWithOptions(context, uri, Intent.ACTION_VIEW, -1, requestCode, bundle);
    }

    public static void openCategoryRoute(Context context, String uuid, String status, String type, int category) {
        openCategoryRoute(context, uuid, status, type, category, -1);
    }

    public static void openUriForFragment(Context context, final Uri uri, int requestCode, Fragment fragment) {
        dispatchUri(context, uri, Intent.ACTION_VIEW, -1, requestCode, null, fragment);
    }

    public static void openUriWithBundleForFragment(Context context, final Uri uri, Bundle bundle, int requestCode, Fragment fragment) {
        dispatchUri(context, uri, Intent.ACTION_VIEW, -1, requestCode, bundle, fragment);
    }

    public static void openUriWithBundle(Context context, final Uri uri, Bundle bundle) {
        openUriWithOptions(context, uri, Intent.ACTION_VIEW, -1, -1, bundle);
    }

    /**
     * The project's share picture page, route project/share/qr/{uuid}/{title}/{description}.
     */
    public static void openShareImage(Context context, String uuid, String title, String description) {
        // appendPath encodes each value, so a title containing "/" still stays one path segment.
        openUri(context, Uri.parse(Router.RouterPaths.HOST_PREVIOUS).buildUpon().appendPath("project").appendPath("share")
                .appendPath("qr").appendPath(uuid).appendPath(title).appendPath(description).build());
    }

    /**
     * A project still in pre-review: the server's pre-review status decides which page opens.
     */
    public static void toPreReview(Context context, String uuid, String template) {
        com.melsarix.social.project.love.ProjectNavigator.openProject(context, uuid);
    }

    public static void openVerifyPage(Context context, String uuid, String template, int loveType) {
        Bundle bundle = new Bundle();
        // Builds {template}/{uuid}/verify on the verify route; loveType is attached both as an
        // extra and as a query parameter, but only for the "love" template.
        Uri.Builder builder = ApiUrls.Routes.PROJECT_VERIFY.buildUpon().appendPath(template).appendPath(uuid).appendPath("verify");
        if ("love".equals(template)) {
            bundle.putInt("loveType", loveType);
            builder.appendQueryParameter("loveType", String.valueOf(loveType));
        }
        openUriWithBundle(context, builder.build(), bundle);
    }

    public static void openGroupRoute(Context context, String id, String status, String type) {
        openUri(context, ApiUrls.Routes.GROUP.buildUpon().appendPath(id).appendPath(status).appendPath(type).build());
    }


    public static void openUriWithOptions(Context context, final Uri uri, String action, int flags, int requestCode, Bundle bundle) {
        dispatchUri(context, uri, action, flags, requestCode, bundle, null);
    }

    /**
     * Central dispatch: every Uri-based helper in this class ends here, and the steps run in a
     * fixed order of guards, Intent build, login check, tel, route, fallback.
     */
    public static void dispatchUri(Context context, final Uri uri, String action, int flags, int requestCode, Bundle bundle, final Fragment fragment) {
        if (uri == null) {
            return;
        }

        if (context == null) {
            return;
        }

        // Only warns with a toast when the payment app is missing; dispatch still continues with
        // the same Uri.
        if (isWeixinPayUri(uri)) {
            promptWeixinInstall();
        }

        final Intent intent = new Intent();
        intent.setData(uri);
        intent.setAction(action);
        // setFlags replaces any flags on the Intent, unlike startActivityWithFlags, which adds
        // them.
        if (flags != -1) {
            intent.setFlags(flags);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        QSCToken token = Passport.instance.get();
        if (token == null || TextUtils.isEmpty(token.accessToken)) {
            if (!(isRouteUri(uri) && !isAuthJumpUri(uri))) {
                Passport.instance.toLogin(context, uri.toString());
                return;
            }
        }

        if (isImPath(uri)) {
            trackProjectParams(context, uri);
        }

        // A tel Uri is handed to the dialer with ACTION_DIAL, which shows the number without
        // placing the call; it skips the router and any request code.
        if (isTelUri(uri)) {
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(uri);
            context.startActivity(intent);
            return;
        }


        boolean routeResult = false;

        // The route is looked up by the full Uri string; a null route leaves routeResult false so
        // the plain Intent fallback runs.
        cn.sylenix.router.ActivityRoute router = (cn.sylenix.router.ActivityRoute) cn.sylenix.router.Router.getRoute(uri.toString());

        boolean isActivityContext = context instanceof Activity;
        Activity activity = null;
        if (isActivityContext) {
            activity = (Activity) context;
        }

        if (router != null) {
            if (bundle != null) {
                router.withExtras(bundle);
            }

            // A result is requested only for a positive code, preferring the fragment when one is
            // given; with a non-Activity context and no fragment the route opens without a result.
            if (requestCode > 0) {
                if (fragment != null) {
                    router.forResult(fragment, requestCode);
                } else if (activity != null) {
                    router.forResult(activity, requestCode);
                }
            }


            if (flags != -1) {
                router.withFlags(flags);
            }

            // The slide animation needs an Activity, so it is applied only when the context is
            // one.
            if (activity != null) {
                router.withAnimation(activity, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }

            routeResult = router.open();
        }


        // The fallback runs when no route exists or open() returned false. If no Activity resolves
        // the Intent, nothing is started and nothing is reported to the caller.
        if (!routeResult) {
            if (canResolveIntent(context, intent)) {
                // A request code other than -1 is honored only for an Activity context; any other
                // context gets a plain startActivity.
                if (requestCode != -1 && isActivityContext) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

    public static void openWebUrl(Context context, String url) {
        openWebPage(context, url, null);
    }

    /**
     * Copies each card's thumb and image into an ImageBean for PhotoActivity. startIndex is passed
     * unchecked as "position", and an empty or null list opens nothing.
     */
    public static void showCoverPhotos(Context context, List<CommonCoverCard> images, int startIndex) {

        if (images == null || images.isEmpty()) {
            return;
        }

        ArrayList<ImageBean> imageBeans = new ArrayList<>();

        for (CommonCoverCard coverCard : images) {

            ImageBean bean = new ImageBean();
            bean.thumbUrl = coverCard.thumb;
            bean.imageUrl = coverCard.image;

            imageBeans.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageBeans", imageBeans);
        bundle.putInt("position", startIndex);
        PageRouter.startActivityWithExtras(context, PhotoActivity.class, bundle);
    }


    /**
     * Checks the parsed scheme, whereas isRouteUri checks the raw string prefix "tel:".
     */
    private static boolean isTelUri(Uri uri) {
        String scheme = uri.getScheme();
        return "tel".equals(scheme);
    }


    private static void trackProjectParams(Context context, Uri uri) {

        String projectUuid = uri.getQueryParameter("uuid");
        String projectTitle = uri.getQueryParameter("name");

        if (!TextUtils.isEmpty(projectUuid)) {

            if (TextUtils.isEmpty(projectTitle)) {

            }
        }

    }

    /**
     * Uses the Application context and a null listener only to ask whether the payment app is
     * installed.
     */
    private static void promptWeixinInstall() {
        WxPayPresenter wxPayPresenter = new WxPayPresenter(Application.getInstance(), null);
        if (!wxPayPresenter.isWXAppInstalled()) {
            ToastUtil2.show(Application.getInstance(), R.string.activity_project_support_browser_wx);
        }
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        startActivityWithExtras(context, cls, null);
    }

    public static void startActivityWithExtras(Context context, Class<? extends Activity> cls, Bundle extras) {
        startActivityWithAction(context, cls, extras, null);
    }

    public static void startActivityWithAction(Context context, Class<? extends Activity> cls, Bundle extras, String action) {
        startActivityWithFlags(context, cls, extras, action, -1);
    }

    /**
     * A null or empty action is left unset, and -1 means no extra flags; other flags are added to
     * any the Intent already has.
     */
    public static void startActivityWithFlags(Context context, Class<? extends Activity> cls, Bundle extras, String action, int flags) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (flags != -1) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult2(Activity activity, Class<? extends Activity> cls, int requestCode) {
        startActivityForResultWithExtras(activity, cls, requestCode, null);
    }

    /**
     * The photo picker is opened through ImageSelector so that its own extras handling applies.
     * Every other target gets a plain startActivityForResult from the fragment itself.
     */
    public static void startFragmentForResult(Fragment fragment, Class<? extends Activity> target, int requestCode, Bundle bundle) {
        // Compared by class identity, so a subclass of PhotoPickerActivity takes the plain Intent
        // path.
        if (target == PhotoPickerActivity.class) {
            ImageSelector.showPickerForFragment(fragment, requestCode, bundle);
        } else {
            Intent intent = new Intent(fragment.getActivity(), target);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityForResultWithExtras(Activity activity, Class<? extends Activity> cls, int requestCode, Bundle extras) {
        if (cls == PhotoPickerActivity.class) {
            ImageSelector.showPickerForActivity(activity, requestCode, extras);
        } else {
            startActivityForResultWithAction(activity, cls, requestCode, extras, null);
        }
    }

    public static void startActivityForResultWithAction(Activity activity, Class<? extends Activity> cls, int requestCode, Bundle extras, String action) {
        startActivityForResultWithFlags(activity, cls, requestCode, extras, action, -1);
    }

    /**
     * Same Intent setup as startActivityWithFlags, but the result goes back to the given Activity
     * under requestCode.
     */
    public static void startActivityForResultWithFlags(Activity activity, Class<? extends Activity> cls, int requestCode, Bundle extras, String action, int flags) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (flags != -1) {
            intent.addFlags(flags);
        }
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 跳转到 社交项目支持成功 页面
     *
     * @param context  上下文
     * @param uuid     项目uuid
     * @param template 项目模板
     * @param orderNo  订单号
     */
    public static void openSocialSuccess(Context context, String uuid, String template, String title, String cover, String insure, String orderNo, ProjectSupportInsuranceButton btn) {
        // The page opens only with template, uuid and order number all present; title, cover,
        // insure and btn may be null. insure is stored under the key "coupon".
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(orderNo)) {
            return;
        }
        Bundle bun = new Bundle();
        bun.putString("uuid", uuid);
        bun.putString("template", template);
        bun.putString("title", title);
        bun.putString("cover", cover);
        bun.putString("coupon", insure);
        bun.putString("order_no", orderNo);
        bun.putParcelable("btn", btn);
        PageRouter.startActivityWithExtras(context, ProjectSupportSocialSuccessActivity.class, bun);
    }

    /**
     * 跳转到 支持成功 页面
     *
     * @param context  上下文
     * @param uuid     项目uuid
     * @param orderNo  订单号
     * @param template 项目模板
     */
    public static void openNewSuccess(Context context, String uuid, String orderNo, String template) {
        // template may be empty here; only uuid and order number are required.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(orderNo)) {
            return;
        }
        Bundle bun = new Bundle();
        bun.putString("uuid", uuid);
        bun.putString("order_no", orderNo);
        bun.putString("template", template);
        PageRouter.startActivityWithExtras(context, ProjectSupportNewSuccessActivity.class, bun);
    }

    /**
     * 传递项目的uuid与模板，打开项目详情
     *
     * @param context
     * @param uuid     项目uuid
     * @param template 项目模板
     */
    public static void openProjectRoute(Context context, String uuid, String template, int flags) {

        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(uuid)) {
            return;
        }

        Uri.Builder builder = ApiUrls.Routes.PROJECT.buildUpon();
        // Builds {template}/{uuid} on the project route, e.g. template "love" and uuid "abc" gives
        // .../love/abc, and hands flags on to dispatchUri.
        openUriWithActionAndFlags(context, builder.appendPath(template).appendPath(uuid).build(), Intent.ACTION_VIEW, flags);
    }


    /**
     * Picks the target page from type. "love" goes to a verify page, whose kind is chosen by
     * category. "sale" and "groupon" share the sale category route with values passed as extras.
     * "dream" puts them in the query. Any other type opens nothing.
     */
    public static void openCategoryRoute(Context context, String uuid, String status, String type, int category, int from) {
        if ("love".equals(type)) {//项目类型
            // This one category value goes to the aided verify page with state "0"; every other
            // category opens the payee verify page with the category in the query.
            if (3349 == category) {
                openVerifyRoute(context, uuid, String.valueOf(3349), "0", 0);
            } else {
                openUri(context, ApiUrls.Routes.PAYEE_VERIFY.buildUpon().appendPath(uuid).appendPath("verify").appendPath("payee").appendQueryParameter("category_id", String.valueOf(category)).appendQueryParameter("verify_state", "0").appendQueryParameter("type", "action").build());
            }
        } else if ("sale".equals(type) || "groupon".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", uuid);
            bundle.putString("template", type);
            bundle.putString("status", status);
            bundle.putString("flag", status);
            // from is passed in the request-code slot, so the page returns a result only when from
            // is not -1; the four-argument overload passes -1.
            openUriWithFlags(context, ApiUrls.Routes.SALE_CATEGORY, from, bundle);
        } else if ("dream".equals(type)) {
            openUri(context, ApiUrls.Routes.DREAM_CATEGORY.buildUpon().appendQueryParameter("uuid", uuid).appendQueryParameter("template", type).appendQueryParameter("status", status).appendQueryParameter("tag_id", String.valueOf(category)).build());
        }
    }

    /**
     * 以待发货状态打开项目的 backer 页面
     *
     * @param context
     * @param orderNo     项目uuid
     * @param status      项目模板
     * @param flags       未使用
     * @param requestCode 请求码
     */
    public static void openOrderStatusForResult(Activity context, String orderNo, String status, int flags, int requestCode) {
        openBackerProject(context, orderNo, status, OrderStatus.WAIT_SHIPPING.code, requestCode);
    }

    /**
     * target 0 builds the aided verify Uri and target 1 the payee one; any other value leaves uri
     * null, and dispatchUri then returns without opening anything.
     */
    public static void openVerifyRoute(Context context, String uuid, String category_id, String state, int target) {
        Uri uri = null;
        if (target == 0) {//审核页面
            uri = ApiUrls.Routes.AIDED_VERIFY.buildUpon().appendPath(uuid).appendPath("verify").appendPath("aided").appendQueryParameter("verify_state", state).appendQueryParameter("category_id", String.valueOf(category_id)).build();
        } else if (target == 1) {//审核页面
            uri = ApiUrls.Routes.PAYEE_VERIFY.buildUpon().appendPath(uuid).appendPath("verify").appendPath("payee").appendQueryParameter("category_id", category_id).appendQueryParameter("verify_state", state).build();
        }
        openUri(context, uri);
    }

    /**
     * Appends the uuid as a path segment and the category, type and status as query parameters of
     * the category detail route.
     */
    public static void openDetailRoute(Context context, String uuid, String category_id, String status, String type) {
        openUri(context, ApiUrls.Routes.CATEGORY_DETAIL.buildUpon().appendPath(uuid).appendQueryParameter("category_id", category_id).appendQueryParameter("type", type).appendQueryParameter("status", status).build());
    }


    /**
     * 用于打开WebView页面
     *
     * @param context 上下文
     * @param url     网页地址
     * @param title   网页标题
     */
    public static void openWebPage(Context context, String url, String title) {
        openWebPageWithTransition(context, url, title, false);
    }

    public static void openWebPageWithTransition(Context context, String url, String title, boolean needTransition) {
        openWebPageWithOptions(context, url, title, needTransition, false);
    }

    /**
     * @param context        上下文
     * @param url            网页地址
     * @param title          网页标题
     * @param needTransition 页面间切换翻转效果
     * @param fixedTitle     固定标题
     */
    public static void openWebPageWithOptions(Context context, String url, String title, boolean needTransition, boolean fixedTitle) {
        // The page Uri cannot be built without a target, so an empty url does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri.Builder builder = ApiUrls.Routes.WEB_PAGE.buildUpon();
        // The target address goes in as an encoded query parameter, so its own "?" and "&" do not
        // mix with the route's parameters.
        builder.appendQueryParameter("url", url);

        // Each optional part is added only when set, so a web page with no title and default
        // options gets just the url parameter.
        if (!TextUtils.isEmpty(title)) {
            builder.appendQueryParameter("title", title);
        }

        if (needTransition) {
            builder.appendQueryParameter("transition", "transition");
        }

        if (fixedTitle) {
            builder.appendQueryParameter("is_fixed_title", "true");
        }
        openUri(context, builder.build());
    }


    /**
     * 帮助中心
     */
    public static void openHelpCenter(Context context) {
        openWebPage(context, "http://m.site.example/page/aid?from=app", "帮助中心");
    }

    /**
     * The channel string becomes the Intent action read by the region picker, so an empty channel
     * opens nothing.
     */
    public static void openRegionSelect(Activity activity, String channel, int requestCode) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }

        PageRouter.startActivityForResultWithAction(activity, RegionSelectActivity.class, requestCode, null, channel);
    }

    /**
     * Same conversion as showCoverPhotos, applied to CommonCoverBean items.
     */
    public static void showCoverBeans(Context context, List<CommonCoverBean> images, int startIndex) {

        if (images == null || images.isEmpty()) {
            return;
        }

        ArrayList<ImageBean> imageBeans = new ArrayList<>();

        for (CommonCoverBean coverCard : images) {

            ImageBean bean = new ImageBean();
            bean.thumbUrl = coverCard.thumb;
            bean.imageUrl = coverCard.image;

            imageBeans.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageBeans", imageBeans);
        bundle.putInt("position", startIndex);
        PageRouter.startActivityWithExtras(context, PhotoActivity.class, bundle);
    }


    /**
     * CLEAR_TOP removes the activities above an existing MainActivity in the task; the index extra
     * names the tab to show.
     */
    public static void openMainTab(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        PageRouter.startActivityWithFlags(context, MainActivity.class, bundle, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Nullable
    public static String getIntentQueryParam(@Nullable Intent intent, String param) {
        // Returns null when the Intent, its data Uri or the parameter is missing.
        return intent != null && intent.getData() != null ? intent.getData().getQueryParameter(param) : null;
    }


    public static void openPublishSuccess(Context context, String projUuid) {
        // The address is built first, then passed as the url parameter of the web page route,
        // which encodes it again as one value.
        String url = Uri.parse("https://m2.site.example/v8/project/publish/create/success.html").buildUpon().appendQueryParameter("projuuid", projUuid)
                .appendQueryParameter("app_version", "6.0.9").build().toString();
        openUri(context, ApiUrls.Routes.WEB_PAGE.buildUpon().appendQueryParameter("url", url).build());
    }

    /**
     * Starts another app's launcher screen by explicit component; if that app is not installed,
     * startActivity throws and the exception reaches the caller.
     */
    public static void openWeChat(Activity activity) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts the other app in its own task rather than on top of this app's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setComponent(cmp);
        activity.startActivity(intent);
    }
}
