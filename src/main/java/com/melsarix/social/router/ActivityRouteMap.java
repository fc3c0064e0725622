/*
 * Fills the map handed to initRouterTable with route keys from the ApiUrls.HomeUrls constants,
 * each paired with the Activity class registered for it. Each entry is a single Map.put, so if two
 * constants held the same key, only the class from the later put would remain. Several different
 * keys point at one class, which makes lookups many-to-one. The method only adds entries and reads
 * nothing back from the map.
 */
package com.melsarix.social.router;

import android.app.Activity;

import cn.sylenix.router.RouteTable;

import com.melsarix.passport.PhoneAutoLoginActivity;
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
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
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
import com.melsarix.social.project.loveradio.ui.LoveRadioSuccessActivity;
import com.melsarix.social.project.loveradio.ui.SunChainListActivity;
import com.melsarix.social.project.manage.ProjectManageActivity;
import com.melsarix.social.project.manage.pages.HelpRecordListActivity;
import com.melsarix.social.project.sold.ui.SaleVerifyActivity;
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
import com.melsarix.social.ui.activity.project.verify.love.ProjectLoveVerifyTimelineActivity;
import com.melsarix.social.ui.activity.setting.SetUpActivity;
import com.melsarix.social.video.view.VideoPlayerActivity;

import java.util.Map;

/**
 * Has no fields; each call to initRouterTable puts the same fixed set of pairs into whatever map
 * it receives.
 */
public class ActivityRouteMap implements RouteTable {
    /**
     * The bound Class<? extends Activity> makes the compiler reject any value that is not an
     * Activity subclass. Entries already in routeMap are kept unless one of these keys equals
     * theirs, in which case put replaces the value.
     */
    @Override
    public void initRouterTable(Map<String, Class<? extends Activity>> routeMap) {
        //首页
        routeMap.put(ApiUrls.HomeUrls.MAIN, MainActivity.class);
        // Together with MAIN, seven home keys resolve to MainActivity; a lookup returns the same
        // class whichever of them is used, so nothing in this map tells them apart.
        routeMap.put(ApiUrls.HomeUrls.MAIN_HOME, MainActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MAIN_PROJECT, MainActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MAIN_DISCOVER, MainActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MAIN_MESSAGE, MainActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MAIN_MINE, MainActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MAIN_INDEX, MainActivity.class);

        routeMap.put(ApiUrls.HomeUrls.SUN_CHAIN_LIST, SunChainListActivity.class);

        // MY_PROJECTS here and ACCOUNT_PROJECTS below both map to MyProjectsActivity.
        routeMap.put(ApiUrls.HomeUrls.MY_PROJECTS, MyProjectsActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MY_COLLECTION, MyCollectionActivity.class);
        routeMap.put(ApiUrls.HomeUrls.MY_EXPERIMENT, MyExperimentActivity.class);
        routeMap.put(ApiUrls.HomeUrls.WALLET, WalletActivity.class);
        routeMap.put(ApiUrls.HomeUrls.TRANSACTION_DETAIL, TransactionDetailActivity.class);
        routeMap.put(ApiUrls.HomeUrls.BANK_CARD_LIST, BankCardListActivity.class);
        routeMap.put(ApiUrls.HomeUrls.BANK_CARD_ADD, BankCardAddActivity.class);
        // Second key for MyProjectsActivity, the same target as MY_PROJECTS above.
        routeMap.put(ApiUrls.HomeUrls.ACCOUNT_PROJECTS, MyProjectsActivity.class);
        routeMap.put(ApiUrls.HomeUrls.SET_UP, SetUpActivity.class);

        routeMap.put(ApiUrls.HomeUrls.RECORD_BROWSE_LOVE, ProjectRecordBrowseLoveActivity.class);
        // RECORD_BROWSE_TOGETHER shares ProjectRecordBrowseLoveActivity with RECORD_BROWSE_LOVE,
        // while RECORD_BROWSE_OTHER has a class of its own.
        routeMap.put(ApiUrls.HomeUrls.RECORD_BROWSE_TOGETHER, ProjectRecordBrowseLoveActivity.class);
        routeMap.put(ApiUrls.HomeUrls.RECORD_BROWSE_OTHER, ProjectRecordBrowseOtherActivity.class);

        // The plain, CARD and NEW detail keys all resolve to ProjectDetailLoveNewActivity.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_DETAIL_LOVE, ProjectDetailLoveNewActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_DETAIL_LOVE_CARD, ProjectDetailLoveNewActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_DETAIL_LOVE_NEW, ProjectDetailLoveNewActivity.class);

        // From here to COMMON_H5_DETAIL_EXPLAIN, each key maps to a class that appears nowhere
        // else in this table.
        routeMap.put(ApiUrls.HomeUrls.H5, H5Activity.class);
        routeMap.put(ApiUrls.HomeUrls.AD, AdActivity.class);
        routeMap.put(ApiUrls.HomeUrls.GUIDE, GuideActivity.class);
        routeMap.put(ApiUrls.HomeUrls.APP_ABOUT, AppAboutActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ACCOUNT_EDIT, AccountEditActivity.class);
        routeMap.put(ApiUrls.HomeUrls.COMMENT_MESSAGE_DETAIL, CommentMessageDetailActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_QUESTION, ProjectQuestionActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_SUPPORT_LOVE, ProjectSupportLoveActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_SUPPORT_LOVE_AND_TOGETHER, ProjectSupportLoveAndTogetherActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_PROVE_LIST, ProjectProveListActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PHONE_BIND_DETAIL, PhoneBindDetailActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PHONE_CHANGE, PhoneChangeActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PHONE_CHANGE_SUCCESS, PhoneChangeSuccessActivity.class);
        routeMap.put(ApiUrls.HomeUrls.COMMON_DETAIL_TEXT, CommonDetailTextActivity.class);
        routeMap.put(ApiUrls.HomeUrls.COMMON_H5_DETAIL_EXPLAIN, CommonH5DetailExplainActivity.class);

        //视频播放
        routeMap.put(ApiUrls.HomeUrls.VIDEO_PLAYER, VideoPlayerActivity.class);
        //进展时间轴
        routeMap.put(ApiUrls.HomeUrls.PROJECT_LOVE_VERIFY_TIMELINE, ProjectLoveVerifyTimelineActivity.class);

        // Maps to ProjectSupportNewSuccessActivity from the same support package as the two
        // support entries above; that class appears only under this key.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_SUPPORT_SUCCESS, ProjectSupportNewSuccessActivity.class);
        routeMap.put(ApiUrls.HomeUrls.RESCUE_CODE, RescueCodeActivity.class);

        //爱的项目管理
        routeMap.put(ApiUrls.HomeUrls.PROJECT_MANAGE, ProjectManageActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PUBLISH_PROJECT_DYNAMIC, PublishProjectDynamicActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PUBLISH_PROJECT_LOVE_DYNAMIC, PublishProjectLoveDynamicActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_LOVE_END, ProjectLoveEndActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_PUBLICITY, ProjectPublicityActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_EDITOR_LOVE_AMOUNT, ProjectEditorLoveAmountActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_LOVE_DYNAMIC, ProjectLoveDynamicActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_DETAIL_LOVE_NOTICE, ProjectDetailLoveNoticeActivity.class);
        //众爱项目创建
        routeMap.put(ApiUrls.HomeUrls.PROJECT_CREATE, ProjectCreateActivity.class);
        // PROJECT_VERIFY_AIASE and PROJECT_VERIFY map to two separate classes from the love.ui
        // package.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_VERIFY_AIASE, ProjectVerifyAiaseAcitivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_VERIFY, ProjectVerifyActivity.class);
        routeMap.put(ApiUrls.HomeUrls.SALE_VERIFY, SaleVerifyActivity.class);

        routeMap.put(ApiUrls.HomeUrls.PROJECT_SUCCESS, ProjectSuccessNewActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_PROPERTY_ADD, ProjectPropertyAddActivity.class);

        //爱心广播
        routeMap.put(ApiUrls.HomeUrls.LOVE_RADIO_SUCCESS, LoveRadioSuccessActivity.class);
        // The two attestation keys map to two separate classes, AutonymAttestationActivity and
        // AutonymAttestationCheckActivity.
        routeMap.put(ApiUrls.HomeUrls.AUTONYM_ATTESTATION, AutonymAttestationActivity.class);
        routeMap.put(ApiUrls.HomeUrls.AUTONYM_ATTESTATION_CHECK, AutonymAttestationCheckActivity.class);

        // Address list and address editor keys map to separate classes from the account.address
        // package.
        routeMap.put(ApiUrls.HomeUrls.ADDRESS_LIST, AddressListActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ADDRESS_EDITOR, AddressEditorActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_PUBLISH_MANAGE, ProjectPublishManageOneActivity.class);
        // Reuses the love.ui ProjectCreateActivity, the same class registered under PROJECT_CREATE
        // above.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_LOVE_CREATE, ProjectCreateActivity.class);
        routeMap.put(ApiUrls.HomeUrls.LOVE_RADIO_LOVE_POINT, LoveRadioLovePointActivity.class);
        routeMap.put(ApiUrls.HomeUrls.LOVE_BROADCASTED_LIST, LoveBroadcastedListActivity.class);
        routeMap.put(ApiUrls.HomeUrls.LOVE_RADIO_RANK, LoveRadioRankActivity.class);
        // Together with PROJECT_INDEX_RECOMMEND_STATE below, this makes two keys with distinct
        // classes, ProjectIndexRecommendActivity and ProjectIndexRecommendStateActivity.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_INDEX_RECOMMEND, ProjectIndexRecommendActivity.class);

        //沃森项目
        routeMap.put(ApiUrls.HomeUrls.WATSON_APPLY_INFO, WatsonApplyInfoMainActivity.class);

        routeMap.put(ApiUrls.HomeUrls.PROJECT_INDEX_RECOMMEND_STATE, ProjectIndexRecommendStateActivity.class);
        //消息列表
        routeMap.put(ApiUrls.HomeUrls.MY_NOTIFICATION_LIST, MyNotificationListActivity.class);

        //分享图片
        routeMap.put(ApiUrls.HomeUrls.PROJECT_SHARE_IMAGE, ProjectShareImageActivity.class);
        //严重疾病首页
        routeMap.put(ApiUrls.HomeUrls.ILL, IllActivity.class);
        // Each ILL_ key here maps to a separate class from seriousIllness.ui.activity.
        // ILL_EXPERIMENT uses ExperimentV2Activity, while MY_EXPERIMENT above uses
        // MyExperimentActivity.
        routeMap.put(ApiUrls.HomeUrls.ILL_INFO, InfoActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_EXPERIMENT, ExperimentV2Activity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_COMMUNITY, CommunityActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_POST_ADD, PostAddActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_MY_POST_LIST, MyPostListActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_MY_COMMENT_LIST, MyCommentListActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_PUBLIC_MEDICAL, PublicMedicalActivity.class);
        routeMap.put(ApiUrls.HomeUrls.ILL_VIDEO_LIST, VideoListActivity.class);
        // Written fully qualified because the simple name ProjectCreateActivity already refers to
        // the imported love.ui class. This key therefore resolves to the step3.create class, not
        // to the one behind PROJECT_CREATE.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_CREATE_STEP3, com.melsarix.social.project.create.step3.create.ProjectCreateActivity.class);
        // PEOPLE_INFO, FUND_INFO and REVIEW_STATUS map to classes from project.create.step3
        // subpackages, while PROJECT_RESULT maps to ProjectResultNewActivity from love.ui.
        routeMap.put(ApiUrls.HomeUrls.PROJECT_PEOPLE_INFO, ProjectPeopleInfoActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_FUND_INFO, ProjectFundInfoActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_RESULT, ProjectResultNewActivity.class);
        routeMap.put(ApiUrls.HomeUrls.PROJECT_REVIEW_STATUS, ProjectReviewStatusActivity.class);
        // 项目求助
        routeMap.put(ApiUrls.HomeUrls.HELP_RECORD_LIST, HelpRecordListActivity.class);

        //信用评估
        routeMap.put(ApiUrls.HomeUrls.PROJECT_CREDIT, ProjectCreditActivity.class);

        // ILLNESS maps to IllnessActivity from ui.activity, a different class from the IllActivity
        // registered under ILL.
        routeMap.put(ApiUrls.HomeUrls.ILLNESS, IllnessActivity.class);

        // IntentionGuideActivity is a different class from the GuideActivity registered under
        // GUIDE.
        routeMap.put(ApiUrls.HomeUrls.INTENTION_GUIDE, IntentionGuideActivity.class);

        // The only entry whose class comes from the com.melsarix.passport package rather than
        // com.melsarix.social.
        routeMap.put(ApiUrls.HomeUrls.PHONE_AUTO_LOGIN, PhoneAutoLoginActivity.class);
    }
}
