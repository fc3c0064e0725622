/*
 * Fills a map from route path to the Activity class that opens for that path. The method a
 * receives the map and puts one entry per path constant from Router.RouterPaths. Several paths
 * share one class, so the table is many-to-one. Map.put replaces any earlier value, so if two
 * constants held equal strings the later line would win. Line order matters only in that case.
 */
package com.melsarix.social.router;

import android.app.Activity;

import cn.sylenix.router.RouteTable;

import com.melsarix.social.broadcast.list.LoveBroadcastedListActivity;
import com.melsarix.social.common.CommonDetailTextActivity;
import com.melsarix.social.common.CommonH5DetailExplainActivity;
import com.melsarix.social.guide.GuideActivity;
import com.melsarix.social.guide.IntentionGuideActivity;
import com.melsarix.social.insurance.watson.WatsonApplyInfoMainActivity;
import com.melsarix.social.project.create.step3.credit.ProjectCreditActivity;
import com.melsarix.social.project.create.step3.fund.ProjectFundInfoActivity;
import com.melsarix.social.project.create.step3.people.ProjectPeopleInfoActivity;
import com.melsarix.social.project.create.step3.reviewstauts.ProjectReviewStatusActivity;
import com.melsarix.social.project.detail.dream.ProjectDetailDreamActivity;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleActivity;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.project.detail.love.progress.ProjectLoveEmergencyPayProgressActivity;
import com.melsarix.social.project.detail.love.emergency.ProjectLoveEmergencyPayActivity;
import com.melsarix.social.project.detail.love.emergency.newemergency.ProjectEmergencyWithdrawalsActivity;
import com.melsarix.social.project.detail.love.card.notice.ProjectDetailLoveNoticeActivity;
import com.melsarix.social.project.love.ui.ProjectCreateActivity;
import com.melsarix.social.project.love.ui.ProjectIndexRecommendActivity;
import com.melsarix.social.project.love.ui.ProjectIndexRecommendStateActivity;
import com.melsarix.social.project.love.ui.ProjectPropertyAddActivity;
import com.melsarix.social.project.love.ui.ProjectPublishManageOneActivity;
import com.melsarix.social.project.love.ui.ProjectResultNewActivity;
import com.melsarix.social.project.love.ui.ProjectSuccessNewActivity;
import com.melsarix.social.project.love.ui.ProjectVerifyActivity;
import com.melsarix.social.project.love.ui.ProjectVerifyAiaseAcitivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioLovePointActivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioRankActivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioDetailActivity;
import com.melsarix.social.home.category.normal.HomeTemplateActivity;
import com.melsarix.social.project.dream.ui.ProjectDreamActivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioPublishActivity;
import com.melsarix.social.project.loveradio.ui.LoveRadioSuccessActivity;
import com.melsarix.social.project.loveradio.ui.SunChainListActivity;
import com.melsarix.social.project.manage.ProjectManageActivity;
import com.melsarix.social.project.manage.pages.HelpRecordListActivity;
import com.melsarix.social.project.sold.ui.SaleVerifyActivity;
import com.melsarix.social.ui.activity.project.sale.verify.SaleVerifyTypeListActivity;
import com.melsarix.social.seriousIllness.ui.activity.CommunityActivity;
import com.melsarix.social.seriousIllness.ui.activity.ExperimentV2Activity;
import com.melsarix.social.seriousIllness.ui.activity.IllActivity;
import com.melsarix.social.seriousIllness.ui.activity.InfoActivity;
import com.melsarix.social.seriousIllness.ui.activity.MyCollectionActivity;
import com.melsarix.social.seriousIllness.ui.activity.MyCommentListActivity;
import com.melsarix.social.seriousIllness.ui.activity.MyExperimentActivity;
import com.melsarix.social.seriousIllness.ui.activity.MyPostListActivity;
import com.melsarix.social.seriousIllness.ui.activity.PostAddActivity;
import com.melsarix.social.seriousIllness.ui.activity.PublicMedicalActivity;
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity;
import com.melsarix.social.ui.activity.AdActivity;
import com.melsarix.social.ui.activity.AppAboutActivity;
import com.melsarix.social.ui.activity.IllnessActivity;
import com.melsarix.social.ui.activity.MainActivity;
import com.melsarix.social.ui.activity.MyNotificationListActivity;
import com.melsarix.social.ui.activity.account.address.AddressEditorActivity;
import com.melsarix.social.ui.activity.account.address.AddressListActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.activity.account.bankcard.BankCardListActivity;
import com.melsarix.social.ui.activity.account.coupon.CouponListActivity;
import com.melsarix.social.ui.activity.account.editor.AccountEditActivity;
import com.melsarix.social.ui.activity.account.editor.AutonymAttestationActivity;
import com.melsarix.social.ui.activity.account.editor.AutonymAttestationCheckActivity;
import com.melsarix.social.ui.activity.account.phone.PhoneBindDetailActivity;
import com.melsarix.social.ui.activity.account.phone.PhoneChangeActivity;
import com.melsarix.social.ui.activity.account.phone.PhoneChangeSuccessActivity;
import com.melsarix.social.ui.activity.account.project.MyProjectsActivity;
import com.melsarix.social.ui.activity.account.transaction.TransactionDetailActivity;
import com.melsarix.social.ui.activity.account.wallet.WalletActivity;
import com.melsarix.social.ui.activity.comment.CommentMessageDetailActivity;
import com.melsarix.social.ui.activity.h5.H5Activity;
import com.melsarix.social.ui.activity.helpcode.RescueCodeActivity;
import com.melsarix.social.ui.activity.project.ProjectLoveEndActivity;
import com.melsarix.social.ui.activity.project.ProjectShareImageActivity;
import com.melsarix.social.ui.activity.project.group.GroupDonateEditActivity;
import com.melsarix.social.ui.activity.project.PublishProjectDynamicActivity;
import com.melsarix.social.ui.activity.project.PublishProjectLoveDynamicActivity;
import com.melsarix.social.ui.activity.project.dynamic.ProjectLoveDynamicActivity;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveAmountActivity;
import com.melsarix.social.ui.activity.project.prove.ProjectProveListActivity;
import com.melsarix.social.ui.activity.project.publicity.ProjectPublicityActivity;
import com.melsarix.social.ui.activity.project.question.ProjectQuestionActivity;
import com.melsarix.social.ui.activity.project.record.ProjectRecordBrowseLoveActivity;
import com.melsarix.social.ui.activity.project.record.ProjectRecordBrowseOtherActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportLoveActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportLoveAndTogetherActivity;
import com.melsarix.social.ui.activity.project.support.ProjectSupportNewSuccessActivity;
import com.melsarix.social.ui.activity.project.success.CommonProjectSuccessActivity;
import com.melsarix.social.ui.activity.project.verify.love.ProjectLoveVerifyTimelineActivity;
import com.melsarix.social.ui.activity.setting.SetUpActivity;
import com.melsarix.social.video.view.VideoPlayerActivity;
import com.melsarix.passport.PhoneAutoLoginActivity;
import com.melsarix.social.foodInsurance.buy.FoodInsuranceBuyActivity;
import com.melsarix.social.foodInsurance.detail.FoodInsuranceDetailActivity;
import com.melsarix.social.insurance.an_lian.project.AnLianProjectDetailActivity;
import com.melsarix.social.insurance.an_lian.support.AnLianSupportDetailActivity;
import com.melsarix.social.insurance.hfes.confirm.InsuranceHFESConfirmActivity;
import com.melsarix.social.insurance.hfes.order.InsuranceHFESOrderActivity;
import com.melsarix.social.insurance.hfes.project.InsuranceHFESProjectActivity;
import com.melsarix.social.insurance.hfes.support.InsuranceHFESSupportActivity;
import com.melsarix.social.ui.activity.insurance.details.leukemia.MyInsuranceLeukemiaDetailsActivity;
import com.melsarix.social.ui.activity.insurance.details.alza.MyInsuranceALZADetailsActivity;
import com.melsarix.social.ui.activity.insurance.main.MyInsuranceMainActivity;
import com.melsarix.social.insurance.leukemia.feature.detail.LeukemiaProductDetailActivity;
import com.melsarix.social.insurance.leukemia.feature.edit.ApplicantInfoActivity;
import com.melsarix.social.insurance.leukemia.feature.edit.AssuredInfoActivity;
import com.melsarix.social.insurance.leukemia.feature.support.LeukemiaSupportDetailActivity;
import com.melsarix.social.ui.activity.project.support.InsurancePaySuccessOrFailedActivity;
import com.melsarix.social.video.view.RecordActivity;
import com.melsarix.social.trade.appraise.my.MyAppraiseActivity;
import com.melsarix.social.trade.appraise.my.append.AppendAppraiseActivity;
import com.melsarix.social.trade.appraise.project.ProjectAppraiseActivity;
import com.melsarix.social.trade.complain.ComplainActivity;
import com.melsarix.social.trade.complain.ComplainResultActivity;
import com.melsarix.social.trade.order.deliver.DeliverDetailActivity;
import com.melsarix.social.trade.order.detail.OrderDetailActivity;
import com.melsarix.social.trade.order.list.common.container.MyOrdersActivity;
import com.melsarix.social.trade.refund.common.RefundActivity;

import java.util.Map;

/**
 * 路由表
 */
public class ActivityRouteTable implements RouteTable {

    /**
     * Only adds entries and never reads or removes existing ones. A null registry would throw on
     * the first put, and an unmodifiable one would throw UnsupportedOperationException.
     */
    @Override
    public void initRouterTable(Map<String, Class<? extends Activity>> registry) {
        //首页
        registry.put(Router.RouterPaths.mainPath, MainActivity.class);
        // All of these paths open MainActivity, so the table itself keeps no record of which of
        // them was used.
        registry.put(Router.RouterPaths.navHomePagePath, MainActivity.class);
        registry.put(Router.RouterPaths.homepagePath, MainActivity.class);
        registry.put(Router.RouterPaths.feedPath, MainActivity.class);
        registry.put(Router.RouterPaths.myMessagePath, MainActivity.class);
        registry.put(Router.RouterPaths.mePath, MainActivity.class);
        // A release-flow path that also lands on MainActivity, not on one of the release-step
        // activities further down.
        registry.put(Router.RouterPaths.bReleaseStepAutoPath,MainActivity.class);
        //相关项目（我帮助过的）
        registry.put(Router.RouterPaths.helpedProjectPath,SunChainListActivity.class);
        //账户
        registry.put(Router.RouterPaths.createdProjectPath, MyProjectsActivity.class);
        // The clinic-related account paths go to seriousIllness activities, not to classes in the
        // account package.
        registry.put(Router.RouterPaths.followedClinicPath, MyCollectionActivity.class);
        registry.put(Router.RouterPaths.experimentClinicPath, MyExperimentActivity.class);
        registry.put(Router.RouterPaths.walletPath, WalletActivity.class);
        // The record list is its own activity, so this path opens it without going through
        // WalletActivity.
        registry.put(Router.RouterPaths.walletRecordPath, TransactionDetailActivity.class);
        // The list and add screens are separate entries, so the add screen can be opened directly
        // without the list.
        registry.put(Router.RouterPaths.settingCardPath, BankCardListActivity.class);
        registry.put(Router.RouterPaths.settingCardAddPath, BankCardAddActivity.class);
        // Reuses MyProjectsActivity, the same class as createdProjectPath above; the two routes
        // differ only by path.
        registry.put(Router.RouterPaths.followedProjectPath, MyProjectsActivity.class);
        registry.put(Router.RouterPaths.settingPath, SetUpActivity.class);
        //项目详情页
        registry.put(Router.RouterPaths.projectLoveBackerPath, ProjectRecordBrowseLoveActivity.class);
        // The release flow's support list reuses the love backer list activity.
        registry.put(Router.RouterPaths.bReleaseSupportListPath, ProjectRecordBrowseLoveActivity.class);
        // Dream-project backers get a separate record activity from love-project backers.
        registry.put(Router.RouterPaths.projectDreamBackerPath, ProjectRecordBrowseOtherActivity.class);
        // These three paths, including the cross path, all open ProjectDetailLoveNewActivity.
        registry.put(Router.RouterPaths.projectLovePath, ProjectDetailLoveNewActivity.class);
        registry.put(Router.RouterPaths.bReleaseProjectLoveDetailPath,ProjectDetailLoveNewActivity.class);
        registry.put(Router.RouterPaths.projectCrossPath, ProjectDetailLoveNewActivity.class);
        registry.put(Router.RouterPaths.projectDreamPath, ProjectDetailDreamActivity.class);
        registry.put(Router.RouterPaths.projectSalePath, ProjectDetailSaleActivity.class);
        registry.put(Router.RouterPaths.projectLoveEmergencyTimelinePath, ProjectLoveEmergencyPayProgressActivity.class);
        registry.put(Router.RouterPaths.projectLoveEmergencyPayUuidPath, ProjectEmergencyWithdrawalsActivity.class);
        registry.put(Router.RouterPaths.projectLoveEmergencyPayPath, ProjectLoveEmergencyPayActivity.class);
        //H5的跳转
        registry.put(Router.RouterPaths.jumpPath, H5Activity.class);
        //启动广告页面
        registry.put(Router.RouterPaths.adPath, AdActivity.class);
        //启动引导页面
        registry.put(Router.RouterPaths.guidePath, GuideActivity.class);
        // Each put is independent, so adding a route means one more line. The key must be a path
        // constant that no other line uses, or one entry quietly replaces the other.
        registry.put(Router.RouterPaths.aboutPath, AppAboutActivity.class);
        registry.put(Router.RouterPaths.accountEditorPath, AccountEditActivity.class);
        //评论列表
        registry.put(Router.RouterPaths.commentPath, CommentMessageDetailActivity.class);
        //问答列表
        registry.put(Router.RouterPaths.questionPath, ProjectQuestionActivity.class);
        //爱心项目支持提交
        registry.put(Router.RouterPaths.projectSupportLovePath, ProjectSupportLoveActivity.class);
        //梦想和爱心项目留言
        registry.put(Router.RouterPaths.projectSupportTogetherPath, ProjectSupportLoveAndTogetherActivity.class);
        //慈善项目-编辑
        registry.put(Router.RouterPaths.groupDonateEditorPath, GroupDonateEditActivity.class);
        //审计列表也
        registry.put(Router.RouterPaths.proveListPath,ProjectProveListActivity.class);
        //手机绑定
        registry.put(Router.RouterPaths.phonePath, PhoneBindDetailActivity.class);
        //更换手机号
        registry.put(Router.RouterPaths.changePhonePath,PhoneChangeActivity.class);
        //更换成功
        registry.put(Router.RouterPaths.changePhoneSuccessPath,PhoneChangeSuccessActivity.class);
        //说明页
        registry.put(Router.RouterPaths.detailTextPath, CommonDetailTextActivity.class);
        //h5项目说明页
        registry.put(Router.RouterPaths.h5DetailTextPath, CommonH5DetailExplainActivity.class);
        //播放视频
        registry.put(Router.RouterPaths.playVideoPath, VideoPlayerActivity.class);
        //审核页面
        registry.put(Router.RouterPaths.projectLoveVerifyPath,ProjectLoveVerifyTimelineActivity.class);
        //支持成功
        registry.put(Router.RouterPaths.loveSupportSuccessPath,ProjectSupportNewSuccessActivity.class);
        //项目发布/修改/认证成功页，最后一段是项目模板
        registry.put(Router.RouterPaths.projectSuccessTemplatePath, CommonProjectSuccessActivity.class);
        //救助码页面
        registry.put(Router.RouterPaths.rescueCodePath, RescueCodeActivity.class);
        //我的红包
        registry.put(Router.RouterPaths.couponPath, CouponListActivity.class);
        //订单
        registry.put(Router.RouterPaths.orderPath, MyOrdersActivity.class);
        registry.put(Router.RouterPaths.orderNumberPath, OrderDetailActivity.class);
        registry.put(Router.RouterPaths.orderLogisticPath, DeliverDetailActivity.class);
        registry.put(Router.RouterPaths.orderComplainPath, ComplainActivity.class);
        registry.put(Router.RouterPaths.orderComplainResultPath, ComplainResultActivity.class);
        registry.put(Router.RouterPaths.refundPath, RefundActivity.class);
        //评价
        registry.put(Router.RouterPaths.appraisePath, MyAppraiseActivity.class);
        registry.put(Router.RouterPaths.appraiseAppendPath, AppendAppraiseActivity.class);
        registry.put(Router.RouterPaths.projectAppraisePath, ProjectAppraiseActivity.class);
        // The map's value type is Class<? extends Activity>, so putting a class that is not an
        // Activity subclass fails to compile rather than at routing time.
        registry.put(Router.RouterPaths.projectManagerPath,ProjectManageActivity.class);
        // Dynamic publishing has two routes, a general one and a love-project one, and each has
        // its own activity.
        registry.put(Router.RouterPaths.publishProjectDynamicPath,PublishProjectDynamicActivity.class);
        registry.put(Router.RouterPaths.publishProjectDynamicLovePath,PublishProjectLoveDynamicActivity.class);
        registry.put(Router.RouterPaths.projectEndPath,ProjectLoveEndActivity.class);
        registry.put(Router.RouterPaths.projectMoneyPublicityPath,ProjectPublicityActivity.class);
        registry.put(Router.RouterPaths.projectLoveEditAmountPath,ProjectEditorLoveAmountActivity.class);
        registry.put(Router.RouterPaths.projectLoveDynamicPath,ProjectLoveDynamicActivity.class);
        registry.put(Router.RouterPaths.projectNoticePath,ProjectDetailLoveNoticeActivity.class);
        // This and publishProjectLovePath below both open the ProjectCreateActivity from
        // project.love.ui. publishProjectLoveStepOnePath opens a different class with the same
        // simple name.
        registry.put(Router.RouterPaths.projectEditPath,ProjectCreateActivity.class);
        registry.put(Router.RouterPaths.projectLoveVerifyAidedPath,ProjectVerifyAiaseAcitivity.class);
        registry.put(Router.RouterPaths.projectLoveVerifyPayeePath,ProjectVerifyActivity.class);
        // Sale verification uses the sold package's activity, separate from the love-project payee
        // verification on the line above.
        registry.put(Router.RouterPaths.projectSaleVerifyPayeePath, SaleVerifyActivity.class);
        registry.put(Router.RouterPaths.verifyListSalePath, SaleVerifyTypeListActivity.class);
        registry.put(Router.RouterPaths.projectIndexSuccessPath,ProjectSuccessNewActivity.class);
        // The credit index path opens the property-add screen; newProjectPropertyPath near the end
        // opens ProjectCreditActivity instead.
        registry.put(Router.RouterPaths.projectLoveCreditIndexPath,ProjectPropertyAddActivity.class);
        //声浪成功页
        registry.put(Router.RouterPaths.loveBroadcastSuccessPath,LoveRadioSuccessActivity.class);
        //爱之播报详情
        registry.put(Router.RouterPaths.loveBroadcastDetailPath,LoveRadioDetailActivity.class);
        //爱之播报申请
        registry.put(Router.RouterPaths.loveBroadcastPublishPath,LoveRadioPublishActivity.class);
        //梦想首页
        registry.put(Router.RouterPaths.dreamHomepagePath,ProjectDreamActivity.class);
        //首页分类
        registry.put(Router.RouterPaths.homepageTemplatePath,HomeTemplateActivity.class);
        //申请人详细过程
        registry.put(Router.RouterPaths.userAutonymAttestationPath,AutonymAttestationActivity.class);
        //申请人详细过程从认证页面页返回修改
        registry.put(Router.RouterPaths.userAutonymAttestationCheckPath,AutonymAttestationCheckActivity.class);
        //收货地址
        registry.put(Router.RouterPaths.settingAddressPath, AddressListActivity.class);
        //收货地址添加
        registry.put(Router.RouterPaths.settingAddressAddPath, AddressEditorActivity.class);
        // Showing and publishing a love project are separate routes to different screens.
        registry.put(Router.RouterPaths.showProjectLovePath, ProjectPublishManageOneActivity.class);
        registry.put(Router.RouterPaths.publishProjectLovePath, ProjectCreateActivity.class);
        //声浪列表
        registry.put(Router.RouterPaths.loveTopListPath,LoveRadioLovePointActivity.class);
        //支持列表
        registry.put(Router.RouterPaths.loveBroadcastSupportListPath,LoveBroadcastedListActivity.class);
        //排名
        registry.put(Router.RouterPaths.loveBroadcastRankingPath,LoveRadioRankActivity.class);
        //首页申请
        registry.put(Router.RouterPaths.projectHomepageApplyLovePath,ProjectIndexRecommendActivity.class);
        // The only route in this table into the insurance package.
        registry.put(Router.RouterPaths.watsonHomePath,WatsonApplyInfoMainActivity.class);
        //申请状态
        registry.put(Router.RouterPaths.projectHomepageApplyLoveStatePath,ProjectIndexRecommendStateActivity.class);
        //首页的消息列表
        registry.put(Router.RouterPaths.homepageNotificationListPath,MyNotificationListActivity.class);
        //生成分享的二维码
        registry.put(Router.RouterPaths.projectShareQrPath,ProjectShareImageActivity.class);

        //bannerlist
        registry.put(Router.RouterPaths.bannerIllPath,IllActivity.class);
        // The banner routes and the community routes below all open seriousIllness activities.
        registry.put(Router.RouterPaths.bannerInfoPath,InfoActivity.class);
        registry.put(Router.RouterPaths.bannerExperimentPath,ExperimentV2Activity.class);
        registry.put(Router.RouterPaths.bannerCommunityPath,CommunityActivity.class);
        // Adding a post and the two personal lists are community routes served by separate
        // activities.
        registry.put(Router.RouterPaths.addPostPath,PostAddActivity.class);
        registry.put(Router.RouterPaths.communityMyPostsPath,MyPostListActivity.class);
        registry.put(Router.RouterPaths.communityMyCommentPath,MyCommentListActivity.class);
        registry.put(Router.RouterPaths.gongyiBannerPath,PublicMedicalActivity.class);
        // VideoListActivity is a different class from VideoPlayerActivity, which playVideoPath
        // uses.
        registry.put(Router.RouterPaths.bannerVideoCoursePath,VideoListActivity.class);
        //我的发起
        registry.put(Router.RouterPaths.publishProjectLoveStepOnePath, com.melsarix.social.project.create.step3.create.ProjectCreateActivity.class);
        // Steps two and three of the step3 create flow. Step one, on the line above, needs the
        // fully qualified name because the imported ProjectCreateActivity comes from
        // project.love.ui.
        registry.put(Router.RouterPaths.publishProjectLoveStepTwoPath, ProjectPeopleInfoActivity.class);
        registry.put(Router.RouterPaths.publishProjectLoveStepThreePath, ProjectFundInfoActivity.class);
        // Release success and rejection open different activities, so the outcome screen is picked
        // by which path is routed.
        registry.put(Router.RouterPaths.bReleaseSuccessPath,ProjectResultNewActivity.class);
        registry.put(Router.RouterPaths.bReleaseRejectedPath,ProjectReviewStatusActivity.class);
        registry.put(Router.RouterPaths.helpRecordListPath,HelpRecordListActivity.class);
        registry.put(Router.RouterPaths.newProjectPropertyPath,ProjectCreditActivity.class);
        // Opens IllnessActivity from ui.activity, not IllActivity from seriousIllness.
        registry.put(Router.RouterPaths.healthNewsPath, IllnessActivity.class);
        // IntentionGuideActivity reads its intention from SharedPrefsUtil, not from the launching
        // intent. The "intention" cache entry therefore has to be set before this path is opened,
        // or the guide shows no texts.
        registry.put(Router.RouterPaths.intentionGuidePath, IntentionGuideActivity.class);
        //一键登录
        registry.put(Router.RouterPaths.autoLoginPath, PhoneAutoLoginActivity.class);
        //录制视频
        registry.put(Router.RouterPaths.recordVideoPath, RecordActivity.class);
        //食责险
        registry.put(Router.RouterPaths.insuranceFoodDetailPath, FoodInsuranceDetailActivity.class);
        registry.put(Router.RouterPaths.insuranceFoodBuyPath, FoodInsuranceBuyActivity.class);
        registry.put(Router.RouterPaths.orderInsuranceFoodDetailPath, FoodInsuranceDetailActivity.class);
        //白血病险
        registry.put(Router.RouterPaths.insuranceBaixuebingDetailPath, LeukemiaProductDetailActivity.class);
        registry.put(Router.RouterPaths.leukemiaSupportDetailPath, LeukemiaSupportDetailActivity.class);
        registry.put(Router.RouterPaths.leukemiaApplicantInfoPath, ApplicantInfoActivity.class);
        registry.put(Router.RouterPaths.leukemiaAssuredInfoPath, AssuredInfoActivity.class);
        registry.put(Router.RouterPaths.leukemiaPaySuccessFailedPath, InsurancePaySuccessOrFailedActivity.class);
        registry.put(Router.RouterPaths.insuranceIsOkPath, InsurancePaySuccessOrFailedActivity.class);
        //安联臻爱
        registry.put(Router.RouterPaths.anLianMedicalDetailPath, AnLianProjectDetailActivity.class);
        registry.put(Router.RouterPaths.anLianSupportDetailsPath, AnLianSupportDetailActivity.class);
        //弘福e生
        registry.put(Router.RouterPaths.hongfuEShengDetailPath, InsuranceHFESProjectActivity.class);
        registry.put(Router.RouterPaths.hongfuEShengSupportDetailPath, InsuranceHFESSupportActivity.class);
        registry.put(Router.RouterPaths.hongfuEShengConfirmPath, InsuranceHFESConfirmActivity.class);
        //保单详情
        registry.put(Router.RouterPaths.insuranceDetailsPath, MyInsuranceLeukemiaDetailsActivity.class);
        registry.put(Router.RouterPaths.huataiBaixuebingInfoPath, MyInsuranceLeukemiaDetailsActivity.class);
        registry.put(Router.RouterPaths.anLianMedicalInfoPath, MyInsuranceALZADetailsActivity.class);
        registry.put(Router.RouterPaths.hongfuEShengInfoPath, InsuranceHFESOrderActivity.class);
        //我的保单
        registry.put(Router.RouterPaths.insuranceBillPath, MyInsuranceMainActivity.class);

    }
}
