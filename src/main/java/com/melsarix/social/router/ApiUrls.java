package com.melsarix.social.router;

import android.net.Uri;

import com.melsarix.social.router.Router.RouterPaths;
import com.melsarix.social.router.Router.RouterUris;

/**
 * The in-app addresses under the names the screens read them by. Every value is one of the
 * addresses that Router builds, so a route changes in Router alone; callers append the uuid,
 * template and query parameters themselves. HomeUrls and the few String fields hold the address
 * as a string, for comparing against links the server sends; all others are Uris.
 */
public class ApiUrls {

    /**
     * The login page and the actions a web page asks for by link; Router builds none of these.
     */
    private static final Uri LOGIN_FIRST = Uri.parse(RouterPaths.HOST_PREVIOUS + "/login/first");

    public static final Uri MAIN = RouterUris.mainUri;
    public static final Uri LOGIN = LOGIN_FIRST;
    public static final Uri MESSAGE_LOGIN = LOGIN_FIRST;
    public static final Uri AD_INFO_URI = RouterUris.adUri;
    public static final Uri HELP_URI = RouterUris.loveTopListUri;
    public static final Uri LOVE = RouterUris.loveTopListUri;
    public static final Uri LOVE_PROJECT_URI = RouterUris.projectLoveUri;
    public static final Uri PROJECT_AIDED_URI = RouterUris.projectLoveUri;
    public static final Uri PROJECT_DETAIL_URI = RouterUris.projectLoveUri;
    public static final Uri PROJECT_URI = RouterUris.projectLoveUri;
    public static final Uri PROJECT_VERIFY_URI = RouterUris.projectLoveUri;
    public static final Uri PROJECT_CATEGORY_URI = RouterUris.projectUri;
    public static final Uri PROJECT_PAGE_URI = RouterUris.projectLoveDetailUri;
    public static final Uri SALE_PROJECT_URI = RouterUris.projectSaleUri;
    public static final Uri TEMPLATE_URI = RouterUris.projectManagerUri;
    public static final Uri TRANSACTION_DETAIL = RouterUris.walletRecordUri;
    public static final Uri VIDEO_PLAYER = RouterUris.playVideoUri;
    public static final Uri WEB_PAGE = RouterUris.jumpUri;
    public static final Uri WEB_PAGE_URI = RouterUris.jumpUri;
    public static final Uri webUri = RouterUris.jumpUri;
    public static final Uri feedbackUrl = RouterUris.jumpUri;
    public static final Uri aboutUrl = RouterUris.aboutUri;
    public static final Uri baseUrl = RouterUris.insuranceIsOkUri;
    public static final Uri saleUrl = RouterUris.saleHomepageUri;
    public static final Uri tagUrl = RouterUris.mainUri;
    public static final Uri loveUri = RouterUris.projectLoveUri;
    public static final Uri successUri = RouterUris.couponUri;
    public static final Uri tagSearchUri = RouterUris.bannerCommunityUri;
    public static final Uri ZENG_XIN = RouterUris.projectLoveCreditIndexUri;
    public static final Uri PRE_REVIEW_PASSED = RouterUris.projectLoveUri;
    public static final Uri HOME_PAGE = RouterUris.homepageUri;
    public static final Uri PROJECT_RESULT_URI = RouterUris.projectSuccessUri;
    public static final Uri PROJECT_VERIFY_FORM = RouterUris.projectVerifyUri;
    public static final Uri PROJECT_VERIFY_RESULT = RouterUris.projectVerifyProgressUri;
    public static final Uri PROJECT_SUPPORTERS = RouterUris.bReleaseSupportListUri;
    public static final Uri FUND_FLOW = RouterUris.projectMoneyPublicityUri;
    public static final Uri REWARD_EDIT = RouterUris.rewardEditorDreamUri;
    public static final Uri GROUP_DONATE_URI = RouterUris.groupDonateDetailUri;
    public static final Uri GROUP_DONATE_EDIT = RouterUris.groupDonateEditorUri;
    public static final Uri INSURANCE_DETAIL = Uri.parse(RouterPaths.insuranceDetailsPath);
    public static final Uri VERIFY_URI = Uri.parse(RouterPaths.HOST_PREVIOUS + "/verify/list");
    public static final Uri PROJECT_STEP = RouterUris.publishProjectUri;
    public static final Uri APPRAISE = Uri.parse(RouterPaths.HOST_PREVIOUS);
    public static final Uri APPRAISE_LIST = RouterUris.orderUri;

    public static class HomeUrls {
        public static final String MEDICAL_NEWS = RouterPaths.healthNewsPath;
        public static final String newsUrl = RouterPaths.healthNewsPath;
        public static final String DISEASE_WIKI = RouterPaths.bannerIllPath;
        public static final String ILLNESS_WIKI = RouterPaths.bannerIllPath;
        public static final String illUrl = RouterPaths.bannerIllPath;
        public static final String PRECISION_MEDICINE = RouterPaths.bannerExperimentPath;
        public static final String preciseMedUrl = RouterPaths.bannerExperimentPath;
        public static final String ILLNESS_COMMUNITY = RouterPaths.bannerCommunityPath;
        public static final String communityUrl = RouterPaths.bannerCommunityPath;
        public static final String ILL_SERVICE_URI = RouterPaths.bannerInfoPath;
        public static final String RAISE_URI = RouterPaths.raiseFundsPath;
        public static final String RAISE_AGAIN_URI = RouterPaths.raiseFundsAgPath;
        public static final String SAVE_QR_CODE = RouterPaths.saveQrcodePath;
        public static final String MY_PROJECT_LIST = RouterPaths.createdProjectPath;
        public static final String PROJECT_LIST = RouterPaths.createdProjectPath;
        public static final String projectList = RouterPaths.createdProjectPath;
        public static final String PROJECT_CREATE = RouterPaths.publishProjectPath;
        public static final String ownUrl = RouterUris.usersUri.toString();
        // The tab pages that MainActivity serves.
        public static final String homeRoute1 = RouterPaths.mainPath;
        public static final String homeRoute2 = RouterPaths.navHomePagePath;
        public static final String homeRoute3 = RouterPaths.homepagePath;
        public static final String homeRoute4 = RouterPaths.feedPath;
    }

    public static class Page {
        public static final Uri MAIN = RouterUris.mainUri;
        public static final Uri GUIDE = RouterUris.guideUri;
        public static final Uri LOGIN = LOGIN_FIRST;
        public static final Uri LOVE_PROJECT = RouterUris.projectLoveUri;
        public static final Uri NOTIFICATION = Uri.parse(RouterPaths.homepageNotificationListPath);
        public static final Uri ACTIVITY_DETAIL = Uri.parse(RouterPaths.HOST_PREVIOUS + "/activity");
        public static final Uri projectManageUrl = RouterUris.projectManagerUri;
        public static final String RAISE_MONEY = RouterPaths.raiseFundsPath;
        public static final Uri SALE = RouterUris.projectEditorSaleUri;
    }

    public static class Pages {
        public static final Uri mainActivity = RouterUris.mainUri;
        public static final Uri targetUrl = RouterUris.navHomePageUri;
        public static final String FALLBACK = RouterPaths.mainPath;
        public static final String BANK_CARD_LIST = RouterPaths.settingCardPath;
        public static final Uri HOME_RECOMMEND_APPLY = RouterUris.projectHomepageApplyLoveUri;
        public static final Uri INFO_SUPPLEMENT = RouterUris.projectLoveCreditIndexUri;
        public static final Uri PROPERTY_SUPPLEMENT = RouterUris.newProjectPropertyMandatoryUri;
        public static final Uri LOVE_BROADCAST_DETAIL = RouterUris.loveBroadcastDetailUri;
        public static final Uri LOVE_BROADCAST_HELP = RouterUris.loveTopListUri;
        public static final Uri PROJECT = RouterUris.projectLoveUri;
        // Its reachable callers append the uuid alone; ManageProjectPreviewCardProvider's template + uuid
        // comes only from ProjectManagePresenter2, whose screen nothing starts.
        public static final Uri PROJECT_DETAIL = RouterUris.projectLoveUri;
        public static final Uri projectDetail = RouterUris.projectLoveUri;
        public static final Uri WEB_MY_PROJECT = RouterUris.projectLoveUri;
        public static final Uri PROJECT_LOVE = RouterUris.projectSupportUri;
        public static final Uri PROJECT_LOVE_LIST = RouterUris.projectNoticeUri;
        public static final Uri PROTOCOL = RouterUris.detailTextUri;
        public static final Uri TEXT_DETAIL = RouterUris.detailTextUri;
        public static final Uri TASK_URI = RouterUris.projectShareQrUri;
        public static final Uri TREND_DETAIL = RouterUris.proveListUri;
        public static final Uri VIDEO_PLAY = RouterUris.playVideoUri;
        public static final Uri VIDEO_PLAYER = RouterUris.playVideoUri;
        public static final Uri VIDEO_RECORD = RouterUris.recordVideoUri;
        public static final Uri WEB = RouterUris.jumpUri;
        public static final Uri WEB_VIEW = RouterUris.jumpUri;
        public static final Uri webPage = RouterUris.jumpUri;
        public static final Uri kefuUri = RouterUris.jumpUri;
        public static final Uri WECHAT = RouterUris.wxUri;
        public static final Uri projectEdit = RouterUris.projectEditUri;
        public static final Uri projectLoveEdit = RouterUris.projectEditUri;
        public static final Uri projectTemplate = RouterUris.projectEditorUri;
        public static final Uri projectList = RouterUris.publishProjectUri;
        public static final Uri userInfo = RouterUris.accountEditorUri;
    }

    public static class Paths {
        public static final Uri ADD_PATIENT_DYNAMIC = RouterUris.publishProjectDynamicLoveUri;
    }

    public static class Project {
        public static final Uri URI = RouterUris.projectUri;
        public static final Uri DETAIL = RouterUris.projectLoveUri;
        public static final Uri PROJECT_MANAGER_DYNAMIC_LIST = RouterUris.projectLoveDynamicUri;
        public static final Uri PROJECT_MANAGER_DYNAMIC_SEND = RouterUris.publishProjectDynamicLoveUri;
    }

    public static class Order {
        public static final Uri DETAIL = RouterUris.orderUri;
    }

    public static class Route {
        public static final Uri PROJECT = RouterUris.projectLoveUri;
        public static final Uri PROJECT_EDIT = RouterUris.projectEditorUri;
    }

    /**
     * Links a web page opens to ask the app for something rather than for a page.
     */
    public static class RouteUrls {
        public static final Uri MAIN = RouterUris.mainUri;
        public static final Uri GUIDE = RouterUris.guideUri;
        public static final Uri LOGIN = LOGIN_FIRST;
        public static final Uri TEMPLATE = RouterUris.projectUri;
        public static final Uri UUID_PAGE = RouterUris.projectLoveUri;
        public static final Uri AUTH_REDIRECT = RouterUris.jumpUri;
        public static final Uri NO_ACTION = Uri.parse(RouterPaths.HOST_DO + "/no_action");
        public static final Uri DISABLE_BACK_PRESS = Uri.parse(RouterPaths.HOST_DO + "/disable_back_press");
        public static final Uri OPEN_AND_FINISH = Uri.parse(RouterPaths.HOST_DO + "/open_and_finish");
        public static final Uri FORWARD_UUID = Uri.parse(RouterPaths.HOST_DO + "/forward_uuid");
    }

    public static class Routes {
        public static final Uri PROJECT = RouterUris.projectUri;
        public static final Uri PROJECT_BASE = RouterUris.projectUri;
        public static final Uri PROJECT_VERIFY = RouterUris.projectUri;
        public static final Uri PROJECT_DETAIL = RouterUris.projectLoveUri;
        public static final Uri AIDED_VERIFY = RouterUris.projectLoveUri;
        public static final Uri PAYEE_VERIFY = RouterUris.projectLoveUri;
        public static final Uri TITLED_PROJECT = RouterUris.projectSupportUri;
        public static final Uri CATEGORY_DETAIL = RouterUris.projectIndexSuccessUri;
        public static final Uri DREAM_CATEGORY = RouterUris.projectVerifyListUri;
        public static final Uri SALE_CATEGORY = RouterUris.verifyListSaleUri;
        public static final Uri GROUP = RouterUris.projectShareQrUri;
        public static final Uri ORDER_DETAIL = RouterUris.orderUri;
        public static final Uri COMMENT_CONTEXT = RouterUris.commentUri;
        public static final Uri BANK_CARD_LIST = RouterUris.settingCardUri;
        public static final Uri SUN_CHAIN_DETAIL = RouterUris.helpedProjectUri;
        public static final Uri WEB_PAGE = RouterUris.jumpUri;
        public static final Uri WEB_URI = RouterUris.jumpUri;
        public static final Uri phoneUrl = RouterUris.phoneUri;
        public static final Uri autonymUrl = RouterUris.userAutonymAttestationUri;
        public static final Uri autonymDoneUrl = RouterUris.userAutonymAttestationCheckUri;
        public static final Uri systemSettingUrl = RouterUris.settingUri;
    }

    public static class Scheme {
        public static final Uri appScheme = Uri.parse("qsc://qsc.policy");
    }

    public static class Trend {
        public static final Uri trendDetailUrl = RouterUris.commentUri;
    }

    public static class Uris {
        public static final Uri PROJECT = RouterUris.projectLoveUri;
        public static final Uri PROJECT_DETAIL = RouterUris.projectLoveUri;
        public static final Uri PROJECT_HOST = RouterUris.projectLoveUri;
        public static final Uri PROJECT_TEMPLATE = RouterUris.projectUri;
        public static final Uri PROJECT_AMOUNT = RouterUris.projectLoveEditAmountUri;
        public static final Uri PROPERTY_SUPPLEMENT = RouterUris.newProjectPropertyMandatoryUri;
        public static final Uri LOVE_RANKING = RouterUris.projectNoticeUri;
        public static final Uri WEB_VIEW = RouterUris.jumpUri;
        public static final Uri createdLoveUrl = RouterUris.projectUri;
        public static final Uri loveUrl = RouterUris.projectUri;
        public static final Uri orderUrl = RouterUris.orderUri;
        public static final String APPRAISE_DETAIL = RouterPaths.appraiseAppendPath;
        public static final String HFES_CONFIRM = RouterPaths.hongfuEShengConfirmPath;
        // A link that opens a dialog instead of a page.
        public static final String DIALOG_URI = RouterPaths.HOST_DO + "/dialog";
    }

    public static class Web {
        public static final String POST_WRITE = RouterPaths.addPostPath;
        public static final Uri projectUrl = RouterUris.projectUri;
        public static final Uri serviceUrl = RouterUris.jumpUri;
        public static final Uri SUPPLEMENT_MATERIALS = RouterUris.newProjectPropertyMandatoryUri;
    }

    public static class WebPages {
        public static final Uri PROJECT_COMMENT = RouterUris.commentUri;
        public static final Uri PROJECT_EDITOR = RouterUris.projectEditorUri;
        public static final Uri TEXT_DETAIL = RouterUris.detailTextUri;
    }
}
