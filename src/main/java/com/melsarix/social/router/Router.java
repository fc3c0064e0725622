/*
 * Builds the app's fixed set of internal navigation addresses under the custom "qsc" scheme and
 * exposes them as constants. RouterPaths computes each address as a String by passing one of two
 * base addresses and a list of path segments to buildUri. RouterUris turns addresses into
 * android.net.Uri objects, either by parsing a RouterPaths string or by calling the same helper
 * with its own segment list. All values are computed once, during class initialization, so the
 * first read of a non-constant field runs every buildUri call in that class and writes one log
 * line per call. Reading RouterUris first initializes RouterPaths completely, because RouterUris
 * reads RouterPaths strings.
 */
package com.melsarix.social.router;

import android.net.Uri;

import com.melsarix.social.util.DebugLog;

/**
 * Has no instances and no static state of its own; it only hosts buildUri, which both nested
 * classes call from their static field initializers. Because Router has no static fields, calling
 * buildUri from a nested class's initializer needs no earlier setup of the outer class.
 */
public class Router {

    private static String buildUri(String basePath, String... paths) {
        // Parsing and then calling buildUpon keeps the base's scheme, authority and existing path.
        // New segments therefore land after "/go" or "/do" instead of replacing them.
        Uri.Builder builder = Uri.parse(basePath).buildUpon();
        // Segments are appended in argument order, so each call site's argument order is the order
        // of levels in the path. Swapping two arguments produces a different address, not an
        // equivalent one.
        for (String path : paths) {
            builder.appendPath(path);
        }
        // Returns the string form so that RouterPaths can hold plain String fields. RouterUris
        // parses the string again when it needs a Uri, so each RouterUris value passes through
        // Uri.parse exactly once.
        String newUri = builder.build().toString();
        // Logs once per call, not once per distinct address. Initializing either nested class
        // therefore writes one line per field built here, and an address that several fields build
        // separately appears several times in the log.
        DebugLog.logInfo("add router :" + newUri);
        // Equal inputs always give equal strings. This is why fields that repeat the same base and
        // segments end up holding equal values.
        return newUri;
    }

    /**
     * Holds ready-parsed Uri constants. Most are parsed from the matching RouterPaths string, and
     * none of the RouterPaths strings read here contains a ":s{...}" segment. Others are built
     * directly from HOST_PREVIOUS and usually stop before the ":s{...}" segments that their
     * RouterPaths counterparts carry. For example, walletRecordUri is ".../go/wallet/record",
     * while walletRecordPath adds two more segments. Several fields hold the same address under
     * different names. Since Uri.equals compares string forms, such fields are equal but are
     * separate objects.
     */
    public static class RouterUris {
        public static final Uri orderUri = Uri.parse(RouterPaths.orderPath);
        /**
         * Yields the same address as orderUri, but by calling buildUri directly instead of reading
         * RouterPaths.orderPath, so orderUri.equals(orderByBuilderUri) is true.
         * RouterPaths.HOST_PREVIOUS is a constant and is inlined, so a reference like this one
         * does not by itself initialize RouterPaths.
         */
        public static final Uri orderByBuilderUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "order"));
        //广告Uri
        public static final Uri adUri = Uri.parse(RouterPaths.adPath);
        //微信
        public static final Uri wxUri = Uri.parse(RouterPaths.wxPath);
        //引导页
        public static final Uri guideUri = Uri.parse(RouterPaths.guidePath);
        //发起项目验证
        public static final Uri projectVerifyUri = Uri.parse(RouterPaths.projectVerifyPath);
        //关于
        public static final Uri aboutUri = Uri.parse(RouterPaths.aboutPath);
        //我的追投评价
        public static final Uri appraiseUri = Uri.parse(RouterPaths.appraisePath);
        //项目评价
        public static final Uri projectAppraiseUri = Uri.parse(RouterPaths.projectAppraisePath);
        //账户编辑
        public static final Uri accountEditorUri = Uri.parse(RouterPaths.accountEditorPath);
        //拒绝退款
        public static final Uri rejectRefundUri = Uri.parse(RouterPaths.rejectRefundPath);
        //评论
        public static final Uri commentUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "comment"));
        //常见问题
        public static final Uri questionUri = Uri.parse(RouterPaths.questionPath);
        //证明列表
        public static final Uri proveListUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "prove", "list"));
        //退款
        public static final Uri refundUri = Uri.parse(RouterPaths.refundPath);
        //退款流程
        public static final Uri refundProgressUri = Uri.parse(RouterPaths.refundProgressPath);
        //申诉
        public static final Uri appealUri = Uri.parse(RouterPaths.appealPath);
        //项目编辑页入口
        public static final Uri projectEditorUri = Uri.parse(RouterPaths.projectEditorPath);
        //设置
        public static final Uri settingUri = Uri.parse(RouterPaths.settingPath);
        //发起项目编辑
        public static final Uri projectEditorSaleUri = Uri.parse(RouterPaths.projectEditorSalePath);
        //投资项目成功
        public static final Uri projectSuccessUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "success"));
        //项目分享
        public static final Uri projectUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project"));
        public static final Uri projectSupportUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "support"));

        //申请经手账户验证
        public static final Uri verifyListSaleUri = Uri.parse(RouterPaths.verifyListSalePath);
        //申请资料验证
        public static final Uri projectVerifyListUri = Uri.parse(RouterPaths.projectVerifyListPath);


        //主页
        public static final Uri mainUri = Uri.parse(RouterPaths.mainPath);
        //引导动画页
        public static final Uri intentionGuideUri = Uri.parse(RouterPaths.intentionGuidePath);
        //引导首页
        public static final Uri navHomePageUri = Uri.parse(RouterPaths.navHomePagePath);
        //主页
        public static final Uri homepageUri = Uri.parse(RouterPaths.homepagePath);
        //我的消息
        public static final Uri myMessageUri = Uri.parse(RouterPaths.myMessagePath);
        //发现
        public static final Uri feedUri = Uri.parse(RouterPaths.feedPath);
        //我的
        public static final Uri meUri = Uri.parse(RouterPaths.mePath);
        //跳转活动
        public static final Uri jumpUri = Uri.parse(RouterPaths.jumpPath);


        //项目主页
        public static final Uri projectHomeUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project"));
        //钱包记录
        public static final Uri walletRecordUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "wallet", "record"));
        //个人主页
        public static final Uri usersUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "users"));
        public static final Uri publishProjectUri = Uri.parse(RouterPaths.publishProjectPath);
        /**
         * Yields ".../go/homepage", the same address that homepageUri parses from homepagePath, so
         * the two are equal under Uri.equals even though they come from different calls.
         */
        public static final Uri homeUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "homepage"));
        /**
         * Built only here, from HOST_PREVIOUS and the single segment "im". RouterPaths has no
         * field with this address, so this line is the only place it is defined.
         */
        public static final Uri imUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "im"));

        // 项目领投
        public static final Uri projectSaleUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "sale"));
        // 项目救助
        public static final Uri projectLoveUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love"));
        //项目救助详情
        public static final Uri projectLoveDetailUri = Uri.parse(RouterPaths.bReleaseProjectLoveDetailPath);


        //项目急用款URI
        public static final Uri emergencyPayUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love", "emergencypay"));

        //  梦想项目
        public static final Uri projectDreamUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "dream"));

        //项目编辑
        public static final Uri projectEditUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "edit"));
        //浏览模式下的爱心助理链接
        public static final Uri projectLoveBrowseUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love"));
        //浏览模式下的找项目链接
        public static final Uri projectSaleAltUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "sale"));

        /**
         * Holds the same address as projectLoveUri, projectLoveBrowseUri and projectLoveMainUri:
         * ".../go/project/love". Each field runs its own buildUri call and logs separately, but
         * all compare equal. Changing the segments of one of them leaves the others unchanged.
         */
        public static final Uri projectLoveNoteUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love"));


        //发起项目完成
        public static final Uri projectIndexSuccessUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "index", "success"));
        //爱心信用
        public static final Uri projectLoveCreditIndexUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love", "credit", "index"));

        //新慈善项目
        public static final Uri helpedProjectUri = Uri.parse(RouterPaths.helpedProjectPath);

        //慈善项目-主体选择
        public static final Uri groupDonateEditorUri = Uri.parse(RouterPaths.groupDonateEditorPath);
        //慈善项目-详情
        public static final Uri groupDonateDetailUri = Uri.parse(RouterPaths.groupDonateDetailPath);
        //慈善项目-支持成功
        public static final Uri groupDonateSupportSuccessUri = Uri.parse(RouterPaths.groupDonateSupportSuccessPath);

        //项目编辑器
        public static final Uri rewardEditorDreamUri = Uri.parse(RouterPaths.rewardEditorDreamPath);

        //手机号
        public static final Uri phoneUri = Uri.parse(RouterPaths.phonePath);
        //更换手机号
        public static final Uri changePhoneUri = Uri.parse(RouterPaths.changePhonePath);
        //更换手机号成功
        public static final Uri changePhoneSuccessUri = Uri.parse(RouterPaths.changePhoneSuccessPath);
        //详情
        public static final Uri detailTextUri = Uri.parse(RouterPaths.detailTextPath);
        /**
         * Parsed from h5DetailTextPath, ".../go/h5_detail_text". This is a different address from
         * detailTextUri's ".../go/detail_text" one line above.
         */
        public static final Uri h5DetailTextUri = Uri.parse(RouterPaths.h5DetailTextPath);


        //项目验证进度
        public static final Uri projectVerifyProgressUri = Uri.parse(RouterPaths.projectVerifyProgressPath);

        //录制视频
        public static final Uri recordVideoUri = Uri.parse(RouterPaths.recordVideoPath);

        //播放视频
        public static final Uri playVideoUri = Uri.parse(RouterPaths.playVideoPath);


        //优惠券
        public static final Uri couponUri = Uri.parse(RouterPaths.couponPath);


        //天平保险详情
        public static final Uri insuranceFoodDetailUri = Uri.parse(RouterPaths.insuranceFoodDetailPath);

        //天平保险详情
        public static final Uri insuranceFoodDetailAltUri = Uri.parse(RouterPaths.insuranceFoodDetailPath);

        //订单中天平保险详情
        public static final Uri orderInsuranceFoodDetailUri = Uri.parse(RouterPaths.orderInsuranceFoodDetailPath);


        /**
         * Parsed from insuranceFoodBuyPath, ".../go/insurance/food/buy". It shares its first two
         * segments after "go" with the address held by insuranceFoodDetailUri and
         * insuranceFoodDetailAltUri.
         */
        public static final Uri insuranceFoodBuyUri = Uri.parse(RouterPaths.insuranceFoodBuyPath);


        //设置银行卡
        public static final Uri settingCardUri = Uri.parse(RouterPaths.settingCardPath);

        //我的项目-项目公告列表
        public static final Uri projectNoticeUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "notice"));

        /**
         * 重疾筛查
         */
        //重疾筛查结果页 seriousIllness/trialDetail
        public static final Uri seriousIllnessTrialDetailUri = Uri.parse(RouterPaths.seriousIllnessTrialDetailPath);
        /**
         * 保险初审合格页面
         */
        public static final Uri insuranceIsOkUri = Uri.parse(RouterPaths.insuranceIsOkPath);


        //保白血病保额提升认证详情页
        public static final Uri insuranceBaixuebingDetailUri = Uri.parse(RouterPaths.insuranceBaixuebingDetailPath);

        /**
         * 青少年白血病项目详情页面跳转支付页面
         */
        public static final Uri leukemiaSupportDetailUri = Uri.parse(RouterPaths.leukemiaSupportDetailPath);

        /**
         * 青少年白血病项目详情页面照片上传，提交端口
         */
        public static final Uri leukemiaApplicantInfoUri = Uri.parse(RouterPaths.leukemiaApplicantInfoPath);

        /**
         * 被助人信息录入
         */
        public static final Uri leukemiaAssuredInfoUri = Uri.parse(RouterPaths.leukemiaAssuredInfoPath);

        /**
         * 爱心计划详情页面查看保单跳转支付页面详情
         */
        public static final Uri loveSupportSuccessUri = Uri.parse(RouterPaths.loveSupportSuccessPath);



        //安联真爱详情
        public static final Uri anLianMedicalDetailUri = Uri.parse(RouterPaths.anLianMedicalDetailPath);

        //安联被助人信息
        public static final Uri anLianSupportDetailsUri = Uri.parse(RouterPaths.anLianSupportDetailsPath);

        //订单申诉
        public static final Uri orderComplainUri = Uri.parse(RouterPaths.orderComplainPath);

        //结果提交
        public static final Uri orderComplainResultUri = Uri.parse(RouterPaths.orderComplainResultPath);

        //保单提交
        public static final Uri insuranceBillUri = Uri.parse(RouterPaths.insuranceBillPath);

        //保白血病详情
        public static final Uri huataiBaixuebingInfoUri = Uri.parse(RouterPaths.huataiBaixuebingInfoPath);

        //安联真爱详情
        public static final Uri anLianMedicalInfoUri = Uri.parse(RouterPaths.anLianMedicalInfoPath);

        //青少年白血病项目-支付成功
        public static final Uri leukemiaPaySuccessFailedUri = Uri.parse(RouterPaths.leukemiaPaySuccessFailedPath);

        //华泰鸿福E生项目-详情
        public static final Uri hongfuEShengDetailUri = Uri.parse(RouterPaths.hongfuEShengDetailPath);

        //华泰鸿福E生项目-支持
        public static final Uri hongfuEShengSupportDetailUri = Uri.parse(RouterPaths.hongfuEShengSupportDetailPath);

        //华泰鸿福E生项目-被助人信息填写框
        public static final Uri hongfuEShengInfoUri = Uri.parse(RouterPaths.hongfuEShengInfoPath);

        //沃森检测入口
        public static final Uri watsonHomeUri = Uri.parse(RouterPaths.watsonHomePath);

        //救援码入口
        public static final Uri rescueCodeUri = Uri.parse(RouterPaths.rescueCodePath);

        //测试页
        public static final Uri testUri = Uri.parse(RouterPaths.testPath);


        //项目管理入口
        public static final Uri projectManagerUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "manager"));


        //发管理页面动态
        public static final Uri publishProjectDynamicUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "publish", "project", "dynamic"));
        //发管理页面动态能多米爱心
        public static final Uri publishProjectDynamicLoveUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "publish", "project", "dynamic", "love"));

        /**
         * 结项页面入口
         */
        public static final Uri projectEndUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "end"));

        /**
         * 项目款公示页面
         */
        public static final Uri projectMoneyPublicityUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "money", "publicity"));

        /**
         * 爱心修改金额
         */
        public static final Uri projectLoveEditAmountUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love", "edit", "amount"));

        /**
         * 救助动态
         */
        public static final Uri projectLoveDynamicUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love", "dynamic"));

        /**
         * 救助急用款
         */
        public static final Uri projectLoveEmergencyPayUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love", "emergency_pay"));

        /**
         * Built without the trailing ":s{uuid}" segment that projectLoveEmergencyTimelinePath
         * carries, so it holds only ".../go/project/love/emergency_timeline". The emergency-pay
         * field above uses "emergency_pay", while emergencyPayUri uses "emergencypay". These are
         * different strings, so those two fields never compare equal.
         */
        public static final Uri projectLoveEmergencyTimelineUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love", "emergency_timeline"));


        /**
         * A fourth field with the value ".../go/project/love". It is equal under Uri.equals to
         * projectLoveUri, projectLoveBrowseUri and projectLoveNoteUri.
         */
        public static final Uri projectLoveMainUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "love"));

        /**
         * 爱之播报详情
         */
        public static final Uri loveBroadcastDetailUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "love_boradcast", "detail"));

        /**
         * 爱之播报申请成功
         */
        public static final Uri loveBroadcastSuccessUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "love_boradcast", "success"));

        /**
         * 爱之播报资助 列表
         */
        public static final Uri loveBroadcastSupportListUri = Uri.parse(RouterPaths.loveBroadcastSupportListPath);

        /**
         * 实名认证
         */
        public static final Uri userAutonymAttestationUri = Uri.parse(RouterPaths.userAutonymAttestationPath);
        /**
         * Parsed from userAutonymAttestationCheckPath. That string adds one "check" segment after
         * the address held by userAutonymAttestationUri, so the two differ only in that final
         * level.
         */
        public static final Uri userAutonymAttestationCheckUri = Uri.parse(RouterPaths.userAutonymAttestationCheckPath);


        /**
         * 爱之播报申请
         */
        public static final Uri loveBroadcastPublishUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "love_boradcast", "publish"));


        /**
         * 设置-地址
         */
        public static final Uri settingAddressUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "setting", "address"));

        /**
         * 设置-地址-新增
         */
        public static final Uri settingAddressAddUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "setting", "address", "add"));


        /**
         * 梦想详情
         */
        public static final Uri dreamHomepageUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "dream", "homepage"));

        /**
         * 领投详情
         */
        public static final Uri saleHomepageUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "sale", "homepage"));


        /**
         * 展示爱心申请详情
         * /show-project/love
         */
        public static final Uri showProjectLoveUri = Uri.parse(RouterPaths.showProjectLovePath);

        /**
         * Parses ".../go/publish-project/love". The three step fields further down extend this
         * same prefix with "step", "three" and a step name.
         */
        public static final Uri publishProjectLoveUri = Uri.parse(RouterPaths.publishProjectLovePath);


        /**
         * Holds the same address as RouterPaths.loveTopListPath, but it comes from a second
         * buildUri call rather than from parsing that field. The string is therefore built and
         * logged twice, and editing one of the two does not change the other.
         */
        public static final Uri loveTopListUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "love", "top_list"));

        /**
         * Yields ".../go/love_boradcast/ranking", spelled as in the other "love_boradcast" fields
         * and in loveBroadcastRankingPath. loveBroadcastSupportListUri's address uses the segment
         * "loveBroadcast" instead, so it does not share this prefix.
         */
        public static final Uri loveBroadcastRankingUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "love_boradcast", "ranking"));

        /**
         *太阳链 得到结果页
         */
        public static final Uri sunChainResultUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "sun-chain", "result"));
        
        /**
         * Holds the leading part of projectHomepageApplyLovePath, without its final ":s{uuid}"
         * segment.
         */
        public static final Uri projectHomepageApplyLoveUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "homepage_apply", "love"));
        /**
         * Adds a "state" segment to the address on the line above, so that address is a leading
         * part of this one. Like its neighbour, it omits the ":s{uuid}" segment that its
         * RouterPaths counterpart ends with.
         */
        public static final Uri projectHomepageApplyLoveStateUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "homepage_apply", "love", "state"));
        
        /**
         * Parsed from homepageNotificationListPath, ".../go/homepage/notification_list". This is
         * the homeUri and homepageUri address with one more level added.
         */
        public static final Uri homepageNotificationListUri = Uri.parse(RouterPaths.homepageNotificationListPath);

        //分享给朋友二维码
        public static final Uri projectShareQrUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "share", "qr"));

        //banner-il
        public static final Uri bannerIllUri = Uri.parse(RouterPaths.bannerIllPath);
        //banner-info
        public static final Uri bannerInfoUri = Uri.parse(RouterPaths.bannerInfoPath);
        //banner-experiment
        public static final Uri bannerExperimentUri = Uri.parse(RouterPaths.bannerExperimentPath);
        //banner-社区
        public static final Uri bannerCommunityUri = Uri.parse(RouterPaths.bannerCommunityPath);
        //banner-发布帖子
        public static final Uri addPostUri = Uri.parse(RouterPaths.addPostPath);
        //banner-我的帖子
        public static final Uri communityMyPostsUri = Uri.parse(RouterPaths.communityMyPostsPath);
        //banner-我的评论
        public static final Uri communityMyCommentUri = Uri.parse(RouterPaths.communityMyCommentPath);
        //公益banner
        public static final Uri gongyiBannerUri = Uri.parse(RouterPaths.gongyiBannerPath);
        //公益课堂
        public static final Uri bannerVideoCourseUri = Uri.parse(RouterPaths.bannerVideoCoursePath);
        /**
         * Holds ".../go/project/cross", the leading part of projectCrossPath, built here without
         * the ":s{uuid}" segment.
         */
        public static final Uri projectCrossUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "project", "cross"));
        /**
         * Parsed from bReleaseStepAutoPath, ".../go/b-release/step/auto". It shares the
         * "b-release" level with the success, rejected and support-list fields below.
         */
        public static final Uri bReleaseStepAutoUri = Uri.parse(RouterPaths.bReleaseStepAutoPath);
        //新版发起页面
        public static final Uri publishProjectLoveStepOneUri = Uri.parse(RouterPaths.publishProjectLoveStepOnePath);
        /**
         * Parsed from ".../publish-project/love/step/three/two". All three step fields have the
         * segment "three" before the step name, so only their last segment tells them apart.
         */
        public static final Uri publishProjectLoveStepTwoUri = Uri.parse(RouterPaths.publishProjectLoveStepTwoPath);
        /**
         * Its last segment "three" repeats the shared "three" level, giving
         * ".../step/three/three".
         */
        public static final Uri publishProjectLoveStepThreeUri = Uri.parse(RouterPaths.publishProjectLoveStepThreePath);
        //新版发起项目申请成功
        public static final Uri bReleaseSuccessUri = Uri.parse(RouterPaths.bReleaseSuccessPath);
        //新版发起项目申请失败
        public static final Uri bReleaseRejectedUri = Uri.parse(RouterPaths.bReleaseRejectedPath);

        //资助列表
        public static final Uri bReleaseSupportListUri = Uri.parse(RouterPaths.bReleaseSupportListPath);


        //求助记录列表
        public static final Uri helpRecordListUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "help", "record", "list"));

        //项目属性选择
        public static final Uri newProjectPropertyMandatoryUri = Uri.parse(RouterPaths.newProjectPropertyPath);

        //登录用户发起项目
        public static final Uri loginInitiateProjectUri = Uri.parse(buildUri(RouterPaths.HOST_PREVIOUS, "login", "initiate-project"));
    }

    /**
     * Holds each address as a String built during class initialization, in declaration order.
     * Segments such as ":s{uuid}" or ":s{template}" are appended as literal text like any other
     * segment; buildUri does nothing special with them apart from encoding. Both bases are
     * constants, so they are inlined wherever they are used and already exist when the first
     * buildUri call runs. Reading HOST_PREVIOUS or HOST_DO from elsewhere does not initialize this
     * class, but reading any other field here does.
     */
    public static class RouterPaths {

        /**
         * A string literal, so it is a compile-time constant whose value does not depend on field
         * order. Parsed, it gives scheme "qsc", authority "qsc.policy" and path "/go", and every
         * address built from it starts with these.
         */
        public static final String HOST_PREVIOUS = "qsc://qsc.policy/go";

        /**
         * A second base that differs from HOST_PREVIOUS only in its path "/do". jumpPath,
         * raiseFundsPath, raiseFundsAgPath, healthNewsPath and saveQrcodePath are built on it; all
         * other fields use HOST_PREVIOUS.
         */
        public static final String HOST_DO = "qsc://qsc.policy/do";

        //去录制视频
        public static final String recordVideoPath = buildUri(HOST_PREVIOUS, "record_video");

        //去播放视频h5页面
        public static final String playVideoPath = buildUri(HOST_PREVIOUS, "play_video");

        // 订单
        public static final String orderPath = buildUri(HOST_PREVIOUS, "order");

        public static final String mainPath = buildUri(HOST_PREVIOUS, "main");

        //引导动画页
        public static final String intentionGuidePath = buildUri(HOST_PREVIOUS, "intention_guide");
        //引导首页
        public static final String navHomePagePath = buildUri(HOST_PREVIOUS, "navHomePage");

        //主页
        public static final String homepagePath = buildUri(HOST_PREVIOUS, "homepage");

        //发现
        public static final String feedPath = buildUri(HOST_PREVIOUS, "feed");

        //我的消息
        public static final String myMessagePath = buildUri(HOST_PREVIOUS, "my", "message");

        //我的
        public static final String mePath = buildUri(HOST_PREVIOUS, "me");

        // 订单编号
        public static final String orderNumberPath = buildUri(HOST_PREVIOUS, "order", ":s{no}");

        // 快递
        public static final String orderLogisticPath = buildUri(HOST_PREVIOUS, "order", ":s{no}", "logistic");

        // 新慈善项目
        public static final String helpedProjectPath = buildUri(HOST_PREVIOUS, "helped-project");

        // 关注
        public static final String followedClinicPath = buildUri(HOST_PREVIOUS, "followed-clinic");

        // 体验/捐赠/全民行动/众筹 诊所
        public static final String experimentClinicPath = buildUri(HOST_PREVIOUS, "experiment-clinic");

        // 创建项目
        public static final String createdProjectPath = buildUri(HOST_PREVIOUS, "created-project");

        // 评论URI
        public static final String ratePath = buildUri(HOST_PREVIOUS, "rate");

        // 钱包
        public static final String walletPath = buildUri(HOST_PREVIOUS, "wallet");

        // 钱包记录
        public static final String walletRecordPath = buildUri(HOST_PREVIOUS, "wallet", "record", ":s{no}", ":s{type}");

        // 优惠券
        public static final String couponPath = buildUri(HOST_PREVIOUS, "coupon");

        // 设置-银行卡
        public static final String settingCardPath = buildUri(HOST_PREVIOUS, "setting", "card");

        // 添加银行卡
        public static final String settingCardAddPath = buildUri(HOST_PREVIOUS, "setting", "card", "add");

        // 关注项目
        public static final String followedProjectPath = buildUri(HOST_PREVIOUS, "followed-project");

        // 设置
        public static final String settingPath = buildUri(HOST_PREVIOUS, "setting");

        // 项目领投支持
        public static final String projectSaleBackerPath = buildUri(HOST_PREVIOUS, "project", "sale", ":s{uuid}", "backer");

        // 项目梦想支持
        public static final String projectDreamBackerPath = buildUri(HOST_PREVIOUS, "project", "dream", ":s{uuid}", "backer");
        // 项目救助支持
        public static final String projectLoveBackerPath = buildUri(HOST_PREVIOUS, "project", "love", ":s{uuid}", "backer");

        //发起项目资助列表
        public static final String bReleaseSupportListPath = buildUri(HOST_PREVIOUS, "b-release", "support-list");

        // 项目领投
        public static final String projectSalePath = buildUri(HOST_PREVIOUS, "project", "sale", ":s{uuid}");
        // 项目救助
        public static final String projectLovePath = buildUri(HOST_PREVIOUS, "project", "love", ":s{uuid}");

        //项目救助证明列表项目探情
        public static final String bReleaseProjectLoveDetailPath = buildUri(HOST_PREVIOUS, "b-release", "project", "love", "detail");

        //项目急用款
        public static final String projectLoveEmergencyPayPath = buildUri(HOST_PREVIOUS, "project", "love", "emergencypay");

        //项目急用款
        public static final String projectLoveEmergencyPayUuidPath = buildUri(HOST_PREVIOUS, "project", "love", "emergency_pay", ":s{uuid}");

        // 项目研发
        public static final String projectCrossPath = buildUri(HOST_PREVIOUS, "project", "cross", ":s{uuid}");

        // 项目公告
        public static final String projectNoticePath = buildUri(HOST_PREVIOUS, "project", "notice", ":s{uuid}");

        // 梦想项目
        public static final String projectDreamPath = buildUri(HOST_PREVIOUS, "project", "dream", ":s{uuid}");

        // 跳转活动
        public static final String jumpPath = buildUri(HOST_DO, "jump");

        // 用户
        public static final String usersPath = buildUri(HOST_PREVIOUS, "users", ":s{uuid}");

        // 项目创建
        public static final String publishProjectPath = buildUri(HOST_PREVIOUS, "publish-project");

        // 首页分类
        public static final String homepageTemplateTagPath = buildUri(HOST_PREVIOUS, "homepage", ":s{template}", "tag");

        /**
         * Equal to homepageTemplateTagPath above minus its final "tag" segment. That address is
         * therefore this one with one more level.
         */
        public static final String homepageTemplatePath = buildUri(HOST_PREVIOUS, "homepage", ":s{template}");

        //广告Uri
        public static final String adPath = buildUri(HOST_PREVIOUS, "ad");

        //微信
        public static final String wxPath = buildUri(HOST_PREVIOUS, "wx");

        //引导页
        public static final String guidePath = buildUri(HOST_PREVIOUS, "guide");

        //发起项目验证
        public static final String projectVerifyPath = buildUri(HOST_PREVIOUS, "project", "verify");

        //申请经手账户验证
        public static final String projectVerifyListPath = buildUri(HOST_PREVIOUS, "project", "verify_list");

        //关于
        public static final String aboutPath = buildUri(HOST_PREVIOUS, "about");

        //我的追投评价
        public static final String appraisePath = buildUri(HOST_PREVIOUS, "appraise");

        //评价追加
        public static final String appraiseAppendPath = buildUri(HOST_PREVIOUS, "appraise", "append");

        //项目评价
        public static final String projectAppraisePath = buildUri(HOST_PREVIOUS, "project_appraise");

        //详情
        public static final String detailTextPath = buildUri(HOST_PREVIOUS, "detail_text");

        /**
         * Read by RouterUris.h5DetailTextUri. Its single segment differs from detailTextPath's
         * only in the "h5_" prefix.
         */
        public static final String h5DetailTextPath = buildUri(HOST_PREVIOUS, "h5_detail_text");

        //账户编辑
        public static final String accountEditorPath = buildUri(HOST_PREVIOUS, "account", "editor");

        //拒绝退款
        public static final String rejectRefundPath = buildUri(HOST_PREVIOUS, "reject-refund");

        //评论
        public static final String commentPath = buildUri(HOST_PREVIOUS, "comment", ":s{commentid}");

        //常见问题
        public static final String questionPath = buildUri(HOST_PREVIOUS, "question");

        //证明列表
        public static final String proveListPath = buildUri(HOST_PREVIOUS, "prove", "list", ":s{uuid}");

        //退款
        public static final String refundPath = buildUri(HOST_PREVIOUS, "refund");

        //退款流程
        public static final String refundProgressPath = buildUri(HOST_PREVIOUS, "refund_progress");

        //申诉
        public static final String appealPath = buildUri(HOST_PREVIOUS, "appeal");


        //发起筹款
        public static final String raiseFundsPath = buildUri(HOST_DO, "raisefunds");

        //发起筹款
        public static final String raiseFundsAgPath = buildUri(HOST_DO, "raisefundsag");

        //健康头条
        public static final String healthNewsPath = buildUri(HOST_DO, "healthnews");

        //保存二维码图片URI
        public static final String saveQrcodePath = buildUri(HOST_DO, "save_qrcode");

        //项目编辑页入口
        public static final String projectEditorPath = buildUri(HOST_PREVIOUS, "project", "editor");

        //发起项目编辑
        public static final String projectEditorSalePath = buildUri(HOST_PREVIOUS, "project", "editor", "sale");

        //项目验证完成
        public static final String projectSuccessTemplatePath = buildUri(HOST_PREVIOUS, "project", "success", ":s{template}");

        //项目验证
        public static final String projectTemplateVerifyPath = buildUri(HOST_PREVIOUS, "project", ":s{template}", ":s{uuid}", "verify");

        //项目支持爱心
        public static final String projectSupportLovePath = buildUri(HOST_PREVIOUS, "project", "support", "love");

        //项目支持爱心业务模块
        public static final String projectSupportLoveWelfarePath = buildUri(HOST_PREVIOUS, "project", "support", "love", "welfare");


        //项目支持研发
        public static final String projectSupportCrossPath = buildUri(HOST_PREVIOUS, "project", "support", "cross");

        //项目支持梦想
        public static final String projectSupportDreamPath = buildUri(HOST_PREVIOUS, "project", "support", "dream");

        //项目支持领投
        public static final String projectSupportSalePath = buildUri(HOST_PREVIOUS, "project", "support", "sale");

        //项目共同支持
        public static final String projectSupportTogetherPath = buildUri(HOST_PREVIOUS, "project", "support", "together");


        //申请经手账户验证
        public static final String verifyListSalePath = buildUri(HOST_PREVIOUS, "verify", "list", "sale");

        //慈善项目-编辑
        public static final String groupDonateEditorPath = buildUri(HOST_PREVIOUS, "project", "group_donate", "editor");

        //慈善项目-详情
        public static final String groupDonateDetailPath = buildUri(HOST_PREVIOUS, "project", "group_donate", "detail");

        //慈善项目-支持成功
        public static final String groupDonateSupportSuccessPath = buildUri(HOST_PREVIOUS, "project", "group_donate", "support", "success");

        //梦想项目
        public static final String rewardEditorDreamPath = buildUri(HOST_PREVIOUS, "project", "reward", "editor", "dream");

        //手机号
        public static final String phonePath = buildUri(HOST_PREVIOUS, "phone");

        //更换手机号
        public static final String changePhonePath = buildUri(HOST_PREVIOUS, "change_phone");

        //更换手机号成功
        public static final String changePhoneSuccessPath = buildUri(HOST_PREVIOUS, "change_phone_success");


        //天平保险保单信息
        public static final String insuranceFoodDetailPath = buildUri(HOST_PREVIOUS, "insurance", "food", "detail");

        //订单中的天平保险保单信息
        public static final String orderInsuranceFoodDetailPath = buildUri(HOST_PREVIOUS, "order", "insurance", "food", "detail");

        /**
         * Read by RouterUris.insuranceFoodBuyUri. It shares the ".../insurance/food" prefix with
         * insuranceFoodDetailPath above.
         */
        public static final String insuranceFoodBuyPath = buildUri(HOST_PREVIOUS, "insurance", "food", "buy");

        //项目验证进度
        public static final String projectVerifyProgressPath = buildUri(HOST_PREVIOUS, "project_verify_progress");

        //发起项目详情编辑器
        public static final String projectEditPath = buildUri(HOST_PREVIOUS, "project", "edit", ":s{type}", ":s{uuid}");

        //申请经收款账户验证
        public static final String projectSaleVerifyPayeePath = buildUri(HOST_PREVIOUS, "project", "sale", ":s{uuid}", "verify", "payee");

        //申请爱心收款账户验证
        public static final String projectLoveVerifyPayeePath = buildUri(HOST_PREVIOUS, "project", "love", ":s{uuid}", "verify", "payee");

        //申请爱心受助对象验证
        public static final String projectLoveVerifyAidedPath = buildUri(HOST_PREVIOUS, "project", "love", ":s{uuid}", "verify", "aided");

        //项目信用
        public static final String projectIndexSuccessPath = buildUri(HOST_PREVIOUS, "project", "index", "success", ":s{uuid}");

        //爱心信用
        public static final String projectLoveCreditIndexPath = buildUri(HOST_PREVIOUS, "project", "love", "credit", "index", ":s{uuid}");

        /**
         * Read by RouterUris.newProjectPropertyMandatoryUri, whose name differs from this field's.
         * The address is ".../go/new-project/property/mandatory".
         */
        public static final String newProjectPropertyPath = buildUri(HOST_PREVIOUS, "new-project", "property", "mandatory");



        //重疾筛查结果页 seriousIllness/trialDetail
        public static final String seriousIllnessTrialDetailPath = buildUri(HOST_PREVIOUS, "seriousIllness", "trialDetail");

        /**
         * 保险初审合格页面
         */
        public static final String insuranceIsOkPath = buildUri(HOST_PREVIOUS, "insurance", "insurance_is_ok");



        //保白血病保额提升认证详情页
        public static final String insuranceBaixuebingDetailPath = buildUri(HOST_PREVIOUS, "insurance", "baixuebing", "detail");


        //青少年白血病项目详情页面跳转支付页面
        public static final String leukemiaSupportDetailPath = buildUri(HOST_PREVIOUS, "leukemia_support_detail");


        //青少年白血病项目详情页面照片上传，提交端口
        public static final String leukemiaApplicantInfoPath = buildUri(HOST_PREVIOUS, "leukemia_applicant_info");


        //被助人信息录入
        public static final String leukemiaAssuredInfoPath = buildUri(HOST_PREVIOUS, "leukemia_assured_info");


        //爱心计划详情页面查看保单跳转支付页面详情
        public static final String insuranceDetailsPath = buildUri(HOST_PREVIOUS, "insurance_details");

        /**
         * 爱心计划详情页面查看保单跳转支付页面详情
         */
        public static final String loveSupportSuccessPath = buildUri(HOST_PREVIOUS, "love_support_success");

        //申诉
        public static final String orderComplainPath = buildUri(HOST_PREVIOUS, "order", "complain");

        //结果提交
        public static final String orderComplainResultPath = buildUri(HOST_PREVIOUS, "order", "complain","result");

        //安联真爱详情
        public static final String anLianMedicalDetailPath = buildUri(HOST_PREVIOUS, "insurance", "an_lian_zhen_ai","medical","detail");

        //安联被助人信息
        public static final String anLianSupportDetailsPath = buildUri(HOST_PREVIOUS, "an_lian_support_details");

        //保单提交
        public static final String insuranceBillPath = buildUri(HOST_PREVIOUS, "insurance-bill");

        //保白血病详情
        public static final String huataiBaixuebingInfoPath = buildUri(HOST_PREVIOUS, "insurance", "hua_tai", "baixuebing","info");

        //安联真爱详情
        public static final String anLianMedicalInfoPath = buildUri(HOST_PREVIOUS, "insurance", "an_lian_zhen_ai","medical","info");

        //青少年白血病项目-支付成功
        public static final String leukemiaPaySuccessFailedPath = buildUri(HOST_PREVIOUS, "leukemia_pay_success_failed");

        //华泰鸿福E生项目-详情
        public static final String hongfuEShengDetailPath = buildUri(HOST_PREVIOUS, "insurance", "huatai", "hongfu_e_sheng", "detail");

        //华泰鸿福E生项目-支持
        public static final String hongfuEShengSupportDetailPath = buildUri(HOST_PREVIOUS, "hongfuesheng_support_detail");

        //华泰鸿福E生项目-被助人信息填写框
        public static final String hongfuEShengInfoPath = buildUri(HOST_PREVIOUS, "insurance", "huatai", "hongfu_e_sheng", "info");

        //华泰鸿福E生项目-投保确认
        public static final String hongfuEShengConfirmPath = buildUri(HOST_PREVIOUS, "insurance", "huatai", "hongfu_e_sheng", "confirm");


        //沃森检测入口
        public static final String watsonHomePath = buildUri(HOST_PREVIOUS, "watson", "home");

        //救援码入口
        public static final String rescueCodePath = buildUri(HOST_PREVIOUS, "rescue-code");


        //测试页
        public static final String testPath = buildUri(HOST_PREVIOUS, "test");


        //项目管理入口
        public static final String projectManagerPath = buildUri(HOST_PREVIOUS, "project", "manager", ":s{template}",":s{uuid}");

        //发管理页面动态
        public static final String publishProjectDynamicPath = buildUri(HOST_PREVIOUS, "publish","project", "dynamic", ":s{template}", ":s{uuid}");

        //发管理页面动态能多米爱心
        public static final String publishProjectDynamicLovePath = buildUri(HOST_PREVIOUS, "publish","project", "dynamic", "love", ":s{uuid}");

        /**
         * 结项页面入口
         */
        public static final String projectEndPath = buildUri(HOST_PREVIOUS, "project","end", ":s{template}", ":s{uuid}");


        /**
         * 项目款公示页面
         */
        public static final String projectMoneyPublicityPath = buildUri(HOST_PREVIOUS, "project","money","publicity", ":s{template}", ":s{uuid}");



        /**
         * 爱心修改金额
         */
        public static final String projectLoveEditAmountPath = buildUri(HOST_PREVIOUS, "project","love","edit","amount", ":s{uuid}");


        /**
         * 救助动态
         */
        public static final String projectLoveDynamicPath = buildUri(HOST_PREVIOUS, "project","love","dynamic", ":s{uuid}");





        /**
         * Ends with ":s{uuid}" after "emergency_timeline".
         * RouterUris.projectLoveEmergencyTimelineUri builds the same path without that last
         * segment.
         */
        public static final String projectLoveEmergencyTimelinePath = buildUri(HOST_PREVIOUS, "project", "love", "emergency_timeline",":s{uuid}");

        /**
         * 申请爱心项目验证
         */
        public static final String projectLoveVerifyPath = buildUri(HOST_PREVIOUS, "project","love",":s{uuid}", "verify");



        //爱之播报详情
        public static final String loveBroadcastDetailPath = buildUri(HOST_PREVIOUS, "love_boradcast","detail");

        /**
         * 爱之播报申请成功
         */
        public static final String loveBroadcastSuccessPath = buildUri(HOST_PREVIOUS, "love_boradcast", "success");

        /**
         * 爱之播报申请
         */
        public static final String loveBroadcastPublishPath = buildUri(HOST_PREVIOUS, "love_boradcast", "publish");


        /**
         * 爱之播报资助列表页
         */
        public static final String loveBroadcastSupportListPath = buildUri(HOST_PREVIOUS, "loveBroadcast", "support-list");

        /**
         * 实名认证
         */
        public static final String userAutonymAttestationPath = buildUri(HOST_PREVIOUS, "user", "autonym", "attestation");


        /**
         * 实名认证页面
         */
        public static final String userAutonymAttestationCheckPath = buildUri(HOST_PREVIOUS, "user", "autonym", "attestation", "check");

        /**
         * 设置-地址
         */
        public static final String settingAddressPath = buildUri(HOST_PREVIOUS, "setting", "address");

        /**
         * 设置-地址-新增
         */
        public static final String settingAddressAddPath = buildUri(HOST_PREVIOUS, "setting", "address", "add");


        /**
         * 梦想详情
         */
        public static final String dreamHomepagePath = buildUri(HOST_PREVIOUS, "dream", "homepage");

        /**
         * 领投详情
         */
        public static final String saleHomepagePath = buildUri(HOST_PREVIOUS, "sale", "homepage");


        /**
         * 展示爱心申请详情/show-project/love
         */
        public static final String showProjectLovePath = buildUri(HOST_PREVIOUS, "show-project", "love");


        /**
         * 申请爱心项目编辑页面
         */
        public static final String publishProjectLovePath = buildUri(HOST_PREVIOUS, "publish-project", "love");


        /**
         * 极速发起项目编辑页面
         */
        public static final String bReleaseStepAutoPath = buildUri(HOST_PREVIOUS, "b-release", "step", "auto");


        /**
         * 新版申请爱心项目填写信息
         */
        public static final String publishProjectLoveStepOnePath = buildUri(HOST_PREVIOUS, "publish-project", "love", "step", "three", "one");

        /**
         * 新版申请爱心项目
         */
        public static final String publishProjectLoveStepTwoPath = buildUri(HOST_PREVIOUS, "publish-project", "love", "step", "three", "two");

        /**
         * 新版申请爱心项目
         */
        public static final String publishProjectLoveStepThreePath = buildUri(HOST_PREVIOUS, "publish-project", "love", "step", "three", "three");

        /**
         * 新版发起项目申请成功
         */
        public static final String bReleaseSuccessPath = buildUri(HOST_PREVIOUS, "b-release", "success");

        /**
         * 新版发起项目申请失败
         */
        public static final String bReleaseRejectedPath = buildUri(HOST_PREVIOUS, "b-release", "rejected");

        /**
         * 领英榜
         */
        public static final String loveTopListPath = buildUri(HOST_PREVIOUS, "love", "top_list");

        /**
         * 领英榜
         */
        public static final String loveBroadcastRankingPath = buildUri(HOST_PREVIOUS, "love_boradcast", "ranking");

        /**
         * 太阳链
         */
        public static final String sunChainResultPath = buildUri(HOST_PREVIOUS, "sun-chain", "result");

        /**
         * 梦想展示链接,dream/show_link
         */
        public static final String dreamShowLinkPath = buildUri(HOST_PREVIOUS, "dream", "show_link");

        // 申请爱心收款账户验证
        public static final String projectHomepageApplyLovePath = buildUri(HOST_PREVIOUS, "project", "homepage_apply", "love", ":s{uuid}");

        // 申请爱心收款账户验证说明
        public static final String projectHomepageApplyLoveStatePath = buildUri(HOST_PREVIOUS, "project", "homepage_apply", "love", "state", ":s{uuid}");

        // 我的通知
        public static final String homepageNotificationListPath = buildUri(HOST_PREVIOUS, "homepage", "notification_list");

        // 分享给朋友二维码
        public static final String projectShareQrPath = buildUri(HOST_PREVIOUS, "project", "share", "qr", ":s{uuid}", ":s{title}", ":s{description}");

        //banner-il
        public final  static String bannerIllPath = buildUri(HOST_PREVIOUS, "banerItem-ill");
        //banner-info
        public static final String bannerInfoPath = buildUri(HOST_PREVIOUS, "banerItem-info");
        //banner-experiment
        public static final String bannerExperimentPath = buildUri(HOST_PREVIOUS, "banerItem-experiment");
        //banner-社区
        public static final String bannerCommunityPath = buildUri(HOST_PREVIOUS, "banerItem-community");
        //banner-发布帖子
        public static final String addPostPath = buildUri(HOST_PREVIOUS, "add_post");
        //banner-我的帖子
        public static final String communityMyPostsPath = buildUri(HOST_PREVIOUS, "community", "my", "posts");
        //banner-我的评论
        public static final String communityMyCommentPath = buildUri(HOST_PREVIOUS, "community", "my", "comment");
        //公益banner
        public static final String gongyiBannerPath = buildUri(HOST_PREVIOUS, "gongyiBanner");
        //公益课堂、
        public static final String bannerVideoCoursePath = buildUri(HOST_PREVIOUS, "banerItem-videoCourse");
        //一键登录
        public static final String autoLoginPath = buildUri(HOST_PREVIOUS, "auto_login");

        /**
         * The literal segments ":s{template}" and ":s{uuid}" follow ".../help/record/list", the
         * address that RouterUris.helpRecordListUri builds on its own without them. As the last
         * field, this makes the final buildUri call and log line of RouterPaths initialization.
         */
        public static final String helpRecordListPath = buildUri(HOST_PREVIOUS, "help", "record", "list",":s{template}",":s{uuid}");

}

}
