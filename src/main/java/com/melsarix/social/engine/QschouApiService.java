/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes. Each abstract method
 * stands for one request: its annotation gives the verb and either an absolute URL or a path
 * resolved against the Retrofit base URL, and its parameter annotations decide where each argument
 * goes (path segment, query parameter, serialized body or multipart part). Every method returns an
 * rx Observable of the parsed response, most often wrapped in AppResponse, though some return
 * JsonBase, a raw AppResponse or, for cos/token, the bean itself. The interface keeps no state of
 * its own. Any order between calls, such as the staged pre-publish steps, is kept by callers and
 * the server, not here.
 */
package com.melsarix.social.engine;

import com.melsarix.ad.BaiDuBean;
import com.melsarix.ad.HuaWeiAdBean;
import com.melsarix.ad.OPPOAdBean;
import com.melsarix.ad.RongYaoBean;
import com.melsarix.social.bean.AdvertisingBean;
import com.melsarix.social.bean.AgreementsBean;
import com.melsarix.social.bean.AgreementsPost;
import com.melsarix.social.bean.AppConfigBean;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.MedicalCostsStateBean;
import com.melsarix.social.bean.MedicalCostsStatePost;
import com.melsarix.social.bean.NewProtoBean;
import com.melsarix.social.bean.NewProtocolContent;
import com.melsarix.social.bean.RecognizeImageResultBean;
import com.melsarix.social.bean.ReportChannelBean;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.ResidentNotificationBean;
import com.melsarix.social.bean.SanYanPhoneBean;
import com.melsarix.social.bean.ShareBehaviorRecordBean;
import com.melsarix.social.bean.ShareCountBean;
import com.melsarix.social.bean.ShareWordsBean;
import com.melsarix.social.bean.TaskCallbackPost;
import com.melsarix.social.bean.TecentCosToken;
import com.melsarix.social.bean.WordsBean;
import com.melsarix.social.bean.account.address.AddressPost;
import com.melsarix.social.bean.account.project.ProjectSuperBean;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.bankcard.BankGroupRowBean;
import com.melsarix.social.bean.account.consume.BalanceBean;
import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawBean;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawPostBean;
import com.melsarix.social.bean.account.editor.AccountEditBean;
import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.bean.account.editor.AutonymAttestationPostBean;
import com.melsarix.social.bean.account.editor.AvatarPostBean;
import com.melsarix.social.bean.account.editor.HometownCommonBean;
import com.melsarix.social.bean.account.editor.NicknamePostBean;
import com.melsarix.social.bean.account.editor.PrivacyPostBean;
import com.melsarix.social.bean.account.editor.PrivacySetBean;
import com.melsarix.social.bean.account.editor.SignaturePostBean;
import com.melsarix.social.bean.account.feedback.FeedbackPost;
import com.melsarix.social.bean.account.phone.PhoneChangeCodeBean;
import com.melsarix.social.bean.account.phone.PhoneChangeCommitBean;
import com.melsarix.social.bean.account.phone.PhoneChangeSuccessBean;
import com.melsarix.social.bean.account.upgrade.AppInfoBean;
import com.melsarix.social.bean.account.upgrade.SplashImageBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.account.user.UserInfoResultBean;
import com.melsarix.social.bean.account.user.UserStatusBean;
import com.melsarix.social.bean.compliance.CSReqParam;
import com.melsarix.social.bean.compliance.CSReqPersonalCollect;
import com.melsarix.social.bean.compliance.CSRespPersonInfo;
import com.melsarix.social.bean.compliance.CSRespPersonalList;
import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.pay.PayAnLianStatusBean;
import com.melsarix.social.bean.pay.PayHFESStatusBean;
import com.melsarix.social.bean.pay.PayLeukemiaStatusBean;
import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.bean.pay.PayStatusBean;
import com.melsarix.social.bean.project.EarlyTerminationBean;
import com.melsarix.social.bean.project.HomeRecommendStateBean;
import com.melsarix.social.bean.project.HomeReportPostBean;
import com.melsarix.social.bean.project.ProjectDreamBackReportBean;
import com.melsarix.social.bean.project.ProjectDynamicBean;
import com.melsarix.social.bean.project.ProjectLoveBean;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.project.ProjectLoveRankingListBean;
import com.melsarix.social.bean.project.ProjectPublicityBean;
import com.melsarix.social.bean.project.ProjectRelationChainBean;
import com.melsarix.social.bean.project.ProjectShareStateBean;
import com.melsarix.social.bean.project.TasksBean;
import com.melsarix.social.bean.project.favorite.ProjectFavoriteBean;
import com.melsarix.social.bean.project.keywords.ProjectKeywordGetBean;
import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;
import com.melsarix.social.bean.project.manage.OneToOneBean;
import com.melsarix.social.bean.project.manage.ServiceCodeBean;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.bean.project.report.ProjectReportBean;
import com.melsarix.social.bean.project.support.ProjectSupportStateBean;
import com.melsarix.social.bean.project.support.ProjectSupportTogetherBean;
import com.melsarix.social.bean.project.support.SupportStateBean;
import com.melsarix.social.bean.project.support.SupportSuccessADBean;
import com.melsarix.social.bean.project.support.SupportSuccessDoingBean;
import com.melsarix.social.bean.project.support.SupportSuccessLoveBean;
import com.melsarix.social.bean.project.support.love.ProjectSupportLoveBean;
import com.melsarix.social.bean.project.support.love.ProjectTagLoveRecommend;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.publish.PublishReadMeBean;
import com.melsarix.social.bean.publish.SuccessDataBean;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.bean.publish.love.ModifyLoveMoneyBean;
import com.melsarix.social.bean.publish.love.ModifyLoveTimeBean;
import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.bean.setting.TransactionDetailBean;
import com.melsarix.social.bean.share.ProjectShareBean;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.PutUserTagResponseBean;
import com.melsarix.social.bean.category.CategoryTemplateBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendCommentPostBean;
import com.melsarix.social.bean.version.CheckVersionBean;
import com.melsarix.social.bean.version.LoadTitleBean;
import com.melsarix.social.bean.version.NewVersionInfoPostBean;
import com.melsarix.social.broadcast.list.LoveBroadcastedListBean;
import com.melsarix.social.home.bean.AppProjectNotificationBean;
import com.melsarix.social.home.bean.Home3Bean;
import com.melsarix.social.home.bean.HomeProjectBean;
import com.melsarix.social.home.bean.NoticeTagBean;
import com.melsarix.social.home.bean.RealCaseBean;
import com.melsarix.social.home.card.AppProjectNotificationCard;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.foodInsurance.bean.OpenRequestBean;
import com.melsarix.social.foodInsurance.bean.OrderFoodInsuranceStatusBean;
import com.melsarix.social.foodInsurance.bean.ProjectFoodInsuranceStatusBean;
import com.melsarix.social.insurance.an_lian.profession.ProfessionData;
import com.melsarix.social.insurance.watson.WatsonApplicationsStateBean;
import com.melsarix.social.insurance.watson.WatsonPostBean;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.interaction.project.dynamic.VideoCheckBean;
import com.melsarix.social.project.create.step3.credit.control.bean.ProjectAuthBean;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyPlusInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.project.create.step3.credit.step2.bean.PropertyStep2Post;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep3Bean;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep3Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenRejectPost;
import com.melsarix.social.project.create.step3.people.bean.PrePublishHelper;
import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
import com.melsarix.social.project.detail.love.progress.bean.ProjectEmergencyProgressListBean;
import com.melsarix.social.project.detail.love.emergency.bean.ProjectEmergencyWithdrawalsBean;
import com.melsarix.social.project.detail.love.emergency.bean.ProjectEmergencyWithdrawalsPost;
import com.melsarix.social.project.detail.love.emergency.bean.EmergencyBean;
import com.melsarix.social.project.detail.love.emergency.bean.EmergencyResultBean;
import com.melsarix.social.project.love.bean.ProjectAidedVerifyResponseBean;
import com.melsarix.social.project.love.bean.ProjectAlertBean;
import com.melsarix.social.project.love.bean.ProjectBankBean;
import com.melsarix.social.project.love.bean.ProjectCheckHospitalAccountBean;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.project.love.bean.ProjectIndexApplyBean;
import com.melsarix.social.project.love.bean.ProjectPublishManageBean;
import com.melsarix.social.project.love.bean.ProjectPublishManageInfoBean;
import com.melsarix.social.project.love.bean.ProjectVerifyAidedSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherGetBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.bean.PropertyBean;
import com.melsarix.social.project.love.bean.RelationBean;
import com.melsarix.social.project.dream.bean.DreamManageInfoBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailGetBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishNumBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioRankBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioZanBean;
import com.melsarix.social.project.loveradio.bean.SUnChainListBean;
import com.melsarix.social.project.loveradio.bean.SunChainBean;
import com.melsarix.social.project.loveradio.bean.SunChainImageBean;
import com.melsarix.social.project.loveradio.bean.SunChainItemBean;
import com.melsarix.social.project.loveradio.bean.SunChainListHeadBean;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;
import com.melsarix.social.project.manager.bean.ProjectManageBean;
import com.melsarix.social.project.manager.bean.ProjectManageResBean;
import com.melsarix.social.project.sold.bean.SaleVerifyGetBean;
import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.project.sold.bean.SoldManageInfoBean;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.trade.order.list.love.bean.OrderListLoveData;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateDetailOutput;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateEditInput;
import com.melsarix.social.ui.activity.project.group.service.GroupDonateEditOutput;
import com.melsarix.social.ui.activity.project.support.PayRecommendBean;
import com.melsarix.social.ui.activity.project.verify.love.bean.ProjectLoveVerifyResBean;
import com.melsarix.social.ui.view.ad.bean.DataBean;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.ad.bean.PopuRequestBean;
import com.melsarix.social.ui.view.ad.bean.SplashBean;
import com.melsarix.social.ui.view.ad.bean.VersionedBean;
import com.melsarix.social.ui.view.ad.bean.TwoStringBean;
import com.melsarix.social.userCenter.bean.UserCenterBean;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;
import com.melsarix.social.util.prompt.CouponDialogBean;
import com.melsarix.social.bean.HomeModuleBean;
import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations. Paths without a scheme,
 * such as cos/token or projects/..., are resolved against the base URL given to that Retrofit
 * instance, while the full URLs bypass it. Changing the base URL therefore moves only the relative
 * calls, and the gateway, index, review and center-user hosts stay fixed.
 */
public interface QschouApiService {
    @GET("https://gateway.platform.example/v3.0.0/weiai_word/app-config/by-module")
    Observable<AppResponse<AppConfigBean>> getAppConfigByModule(@Query("module") String module);

    @GET("https://gateway.platform.example/v3.0.0/publish/publisher/alert")
    Observable<AppResponse<ProjectAlertBean>> getPublisherAlert();

    @GET("https://gateway.platform.example/v3.0.0/user/wallet/records/{transaction_id}")
    Observable<AppResponse<TransactionDetailBean>> getTransactionDetail(@Path("transaction_id") String transactionId);

    /**
     * This call resolves against the base URL, and the body is parsed straight into TecentCosToken
     * with no AppResponse envelope. Callers therefore read its fields directly instead of
     * unwrapping a result and checking an envelope status.
     */
    @GET("cos/token")
    Observable<TecentCosToken> getCosToken();

    /**
     * The URL already carries platform=android, and Retrofit appends protocol_sign after it with
     * an ampersand. A sign of x therefore yields platform=android&protocol_sign=x. A null sign
     * drops only that parameter and leaves the fixed platform in place.
     */
    @GET("https://gateway.platform.example/v3.0.0/app/protocols/content?platform=android")
    Observable<AppResponse<NewProtocolContent>> getProtocolContent(@Query("protocol_sign") String protocolSign);

    /**
     * type is a primitive int, so even 0 is written into the path as the segment "0". Only uuid
     * can be null, and a null uuid makes the call fail when the request is built.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/issupport/{type}/{uuid}")
    Observable<AppResponse<SupportStateBean>> getSupportState(@Path("type") int type, @Path("uuid") String uuid);

    /**
     * Both ids are primitive ints, so they are always sent, including 0. Only date_type and next can
     * be dropped by passing null.
     */
    @GET("https://gateway.platform.example/v3.0.0/index/home/rank_love")
    Observable<AppResponse<LoveRadioLovePointBean>> getLoveRankByRegion(@Query("date_type") String dateType, @Query("city_id") int cityId, @Query("province_id") int provinceId, @Query("next") String next);

    @GET("https://gateway.platform.example/v3.0.0/project/index/ranking/{uuid}")
    Observable<AppResponse<ProjectLoveRankingListBean>> getProjectRanking(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/project/index/text3/{uuid}")
    Observable<AppResponse<ProjectLoveNewBean>> getLoveProjectNew(@Path("uuid") String uuid);

    /**
     * This user-center read takes no arguments, so every call asks for the same resource;
     * getUserCenterHome2 below returns the same bean type from a sibling path.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/user-center/home")
    Observable<AppResponse<UserCenterBean>> getUserCenterHome();

    /**
     * This is the same UserCenterBean shape as getUserCenterHome but from home2, with an optional
     * personalize value. Passing null requests home2 with an empty query string.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/user-center/home2")
    Observable<AppResponse<UserCenterBean>> getUserCenterHome2(@Query("personalize") String personalize);

    @GET("https://gateway.platform.example/v3.0.0/user/user-center/personalization")
    Observable<AppResponse<UserCenterPersonalizationBean>> getUserCenterPersonalization();

    @GET("https://gateway.platform.example/v3.0.0/app/subscribe_app/config")
    Observable<AppResponse<LoadTitleBean>> getSubscribeConfig();

    @POST("https://gateway.platform.example/v3.0.0/app/privacy_agreement/version")
    Observable<AppResponse<VersionedBean>> getPrivacyAgreementVersion();

    @POST("https://api-template.platform.example/api/template")
    Observable<AppResponse<DataBean>> getSplashTemplate(@Body SplashBean splashBean);

    /**
     * The path is entirely fixed and the method takes no arguments, so every call reads the same
     * list. The result is a List of SplashImageBean inside AppResponse and may be empty.
     */
    @GET("https://gateway-dmp.platform.example/v1/advertiser/14/app")
    Observable<AppResponse<List<SplashImageBean>>> getSplashImages();

    /**
     * The popup ad is chosen from the posted PopuRequestBean, and the reply is a single
     * PopuAdInfoBean.
     */
    @POST("https://gateway.platform.example/v3.0.0/app/reward_attach/popup_ad")
    Observable<AppResponse<PopuAdInfoBean>> getPopupAd(@Body PopuRequestBean popuRequestBean);

    /**
     * The four data_report calls differ only in their last path segment and their body bean. Each
     * returns AppResponse<Object>, so the payload is left untyped and callers can rely only on the
     * envelope.
     */
    @POST("https://gateway.platform.example/v3.0.0/activity/data_report/rongyao")
    Observable<AppResponse<Object>> reportRongyaoData(@Body RongYaoBean rongYaoBean);

    @POST("https://gateway.platform.example/v3.0.0/activity/data_report/huawei")
    Observable<AppResponse<Object>> reportHuaweiData(@Body HuaWeiAdBean huaWeiAdBean);

    @POST("https://gateway.platform.example/v3.0.0/activity/data_report/oppo")
    Observable<AppResponse<Object>> reportOppoData(@Body OPPOAdBean oPPOAdBean);

    @POST("https://gateway.platform.example/v3.0.0/activity/data_report/baidu")
    Observable<AppResponse<Object>> reportBaiduData(@Body BaiDuBean baiDuBean);

    /**
     * The same TwoStringBean type is sent as the body and read back as the payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/activity/report/userpurpose")
    Observable<AppResponse<TwoStringBean>> reportUserPurpose(@Body TwoStringBean twoStringBean);

    /**
     * The uuid goes into the URL twice, once as a path segment and once as the uuid query
     * parameter, and the two arguments are independent. A null queryUuid only drops the query,
     * while a null path uuid fails the call.
     */
    @GET("projects/{template}/{uuid}")
    Observable<AppResponse<ProjectLoveBean>> getProjectDetail(@Path("template") String template, @Path("uuid") String uuid, @Query("uuid") String queryUuid);

    /**
     * This POST has no body, so Retrofit sends an empty one. Its path and result type match
     * unfavoriteProject, and only the verb tells adding a favorite from removing it.
     */
    @POST("users/projects/favorites/{projectUuid}")
    Observable<AppResponse<ProjectFavoriteBean>> favoriteProject(@Path("projectUuid") String projectUuid);

    /**
     * The favorite state is read from the gateway auth2 resource, not from the
     * users/projects/favorites path that favoriteProject and unfavoriteProject write to.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/index/auth2/{uuid}")
    Observable<AppResponse<ProjectFavoriteStateBean>> getProjectFavoriteState(@Path("uuid") String uuid);

    /**
     * This is a DELETE on the same relative path as favoriteProject, with the same
     * ProjectFavoriteBean result.
     */
    @DELETE("users/projects/favorites/{projectUuid}")
    Observable<AppResponse<ProjectFavoriteBean>> unfavoriteProject(@Path("projectUuid") String projectUuid);

    /**
     * The user's followed ("favorites"), launched ("created") or backed ("supported") projects,
     * one page from the "next" cursor; a null state lists every state.
     */
    @GET("users/projects/{type}")
    Observable<AppResponse<List<ProjectSuperBean>>> getUserProjects(@Path("type") String type, @Query("state") String state, @Query("next") String next);

    /**
     * One backing order with its project and logistics trace, the read side of order/back/submit.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/back/{order_id}")
    Observable<AppResponse<com.melsarix.social.bean.project.backed.BackedOrderDetailBean>> getBackedOrderDetail(@Path("order_id") String orderId);

    /**
     * Sends a safety code to the phone, over the channel named by type ("sms").
     */
    @POST("https://gateway.platform.example/v3.0.0/user/safecode")
    Observable<AppResponse<String>> requestSafeCode(@Body com.melsarix.social.bean.SafeCodePostBean safeCodePostBean);

    /**
     * This returns a raw AppResponse with no type argument, so any payload arrives untyped, and
     * the caller has only the envelope to go on.
     */
    @POST("https://centerapi.platform.example/centeruser/personal-collect")
    Observable<AppResponse> submitPersonalCollect(@Body CSReqPersonalCollect cSReqPersonalCollect);

    /**
     * The wallet records are one page: action filters the kind of record and next is the paging
     * cursor. Either may be null, in which case it is left out of the query.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/wallet/records")
    Observable<AppResponse<List<TransactionsRecordBean>>> getTransactionRecords(@Query("action") String action, @Query("next") String next);

    @GET("https://gateway.platform.example/v3.0.0/user/wallet")
    Observable<AppResponse<BalanceBean>> getBalance();

    /**
     * This list is page-numbered rather than cursor-paged. page and count are ints and so are
     * always sent; for example, page 1 with count 20 adds page=1&count=20 to the query.
     */
    @GET("projects/{template}/{uuid}/manage/backer")
    Observable<AppResponse<ProjectRecordBean>> getBackerRecords(@Path("template") String template, @Path("uuid") String uuid, @Query("page") int page, @Query("count") int count);

    /**
     * This is the backer list with the template fixed to sale in the path and an extra state
     * filter. A null state is dropped, while page and count are always sent as given.
     */
    @GET("projects/sale/{uuid}/manage/backer")
    Observable<AppResponse<ProjectRecordBean>> getTemplateBackerRecords(@Path("uuid") String uuid, @Query("state") String state, @Query("page") int page, @Query("count") int count);

    /**
     * One backer of getBackerRecords in full: payment, comment, reward or wish, and address.
     */
    @GET("projects/{template}/{uuid}/manage/backer/{id}")
    Observable<AppResponse<com.melsarix.social.bean.project.record.ProjectRecordBackerDetailBean>> getBackerRecordDetail(@Path("template") String template, @Path("uuid") String uuid, @Path("id") int id);

    /**
     * The GET and the POST share the wallet/withdraw path. The GET returns WithdrawBean, and
     * submitWithdraw posts a WithdrawPostBean and gets the same type back.
     */
    @GET("wallet/withdraw")
    Observable<AppResponse<WithdrawBean>> getWithdrawInfo();

    @POST("wallet/withdraw")
    Observable<AppResponse<WithdrawPostBean>> submitWithdraw(@Body WithdrawPostBean withdrawPostBean);

    @GET("https://gateway.platform.example/v3.0.0/user/users/info")
    Observable<AppResponse<UserInfoResultBean>> getUserInfo();

    /**
     * Nickname and signature updates both PUT a body bean and read back the same bean type, on
     * different gateway paths.
     */
    @PUT("https://gateway.platform.example/v3.0.0/user/settings/nickname")
    Observable<AppResponse<NicknamePostBean>> updateNickname(@Body NicknamePostBean nicknamePostBean);

    @PUT("https://gateway.platform.example/v3.0.0/user/user-center/setting/signature")
    Observable<AppResponse<SignaturePostBean>> updateSignature(@Body SignaturePostBean signaturePostBean);

    /**
     * Unlike the nickname and signature updates, the avatar goes by POST to a relative path. Its
     * response carries a whole UserBean rather than the posted bean.
     */
    @POST("settings/avatar")
    Observable<AppResponse<UserBean>> updateAvatar(@Body AvatarPostBean avatarPostBean);

    @Multipart
    @POST("https://centerfiles.platform.example/file/upload")
    Observable<AppResponse<List<ImageUploadResultBean>>> uploadCenterFile(@Part List<MultipartBody.Part> parts);

    /**
     * This has the same multipart shape as uploadCenterFile but goes to a different host, and the
     * result is a single ImageUploadResultBean rather than a list.
     */
    @Multipart
    @POST("https://api-toolbox-healthcare.platform.example/api/system/upload/image")
    Observable<AppResponse<ImageUploadResultBean>> uploadHealthcareImage(@Part List<MultipartBody.Part> parts);

    @GET("https://gateway.platform.example/v3.0.0/user/user-center/setting")
    Observable<AppResponse<AccountEditBean>> getAccountSetting();

    /**
     * The hometown PUT sends and reads back HometownCommonBean, the same request-equals-response
     * pattern as the nickname update.
     */
    @PUT("https://gateway.platform.example/v3.0.0/user/user-center/setting/hometown")
    Observable<AppResponse<HometownCommonBean>> updateHometown(@Body HometownCommonBean hometownCommonBean);

    @GET("users/status")
    Observable<AppResponse<UserStatusBean>> getUserStatus();

    /**
     * The POST and the GET share the verify path. The POST submits AutonymAttestationPostBean and
     * reads the same type back, while getAutonymAttestation reads a separate
     * AutonymAttestationBean.
     */
    @POST("https://gateway.platform.example/v3.0.0/user/verify")
    Observable<AppResponse<AutonymAttestationPostBean>> submitAutonymAttestation(@Body AutonymAttestationPostBean autonymAttestationPostBean);

    @GET("https://gateway.platform.example/v3.0.0/user/verify")
    Observable<AppResponse<AutonymAttestationBean>> getAutonymAttestation();

    /**
     * The card image is sent as parts, built the same way as for uploadCenterFile, and the reply
     * is parsed into RecognizeImageResultBean.
     */
    @Multipart
    @POST("https://love-upload.platform.example/app/upload/ocr/card")
    Observable<AppResponse<RecognizeImageResultBean>> uploadOcrCard(@Part List<MultipartBody.Part> parts);

    @GET("users/certify")
    Observable<AppResponse<UserCertifyBean>> getCertifyInfo();

    /**
     * type selects the list through the path. next and template are optional queries, each dropped
     * when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/support/user/projects/{type}")
    Observable<AppResponse<List<ProjectDetailBean>>> getSupportedProjects(@Path("type") String type, @Query("next") String next, @Query("template") String template);

    @GET("https://gateway.platform.example/v3.0.0/user/sale/users/info")
    Observable<AppResponse<SoldManageInfoBean>> getSoldManageInfo();

    /**
     * The dream home's user page: the user and the function icons.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/dream/users/info")
    Observable<AppResponse<DreamManageInfoBean>> getDreamManageInfo();

    @GET("projects/love/{uuid}/info")
    Observable<AppResponse<LoveProjectBean>> getLoveProjectInfo(@Path("uuid") String uuid);

    /**
     * 一块筹（友邻集捐）详情：together, project, user
     */
    @GET("projects/together/{uuid}")
    Observable<AppResponse<GroupDonateDetailOutput>> getGroupDonateDetail(@Path("uuid") String uuid);

    /**
     * Create and edit send the same GroupDonateEditInput. The create carries no uuid, while
     * editGroupDonate names the group in its path and uses PUT.
     */
    @POST("projects/together")
    Observable<AppResponse<GroupDonateEditOutput>> createGroupDonate(@Body GroupDonateEditInput input);

    @PUT("projects/together/{uuid}")
    Observable<AppResponse<GroupDonateEditOutput>> editGroupDonate(@Path("uuid") String uuid, @Body GroupDonateEditInput input);

    /**
     * The body is declared first, but Retrofit binds arguments by annotation, not position. The
     * path order is template then uuid, while the argument order is uuid then template, so callers
     * must pass them in argument order.
     */
    @PUT("https://gateway.platform.example/v3.0.0/publish/projects/{template}/{uuid}/amount")
    Observable<AppResponse<ProjectTemplateBean>> modifyLoveMoney(@Body ModifyLoveMoneyBean modifyLoveMoneyBean, @Path("uuid") String uuid, @Path("template") String template);

    /**
     * This is a partial update by PATCH on a relative path, unlike modifyLoveMoney, which uses PUT
     * on the gateway. Both return ProjectTemplateBean.
     */
    @PATCH("projects/love/{uuid}/time")
    Observable<AppResponse<ProjectTemplateBean>> modifyLoveTime(@Body ModifyLoveTimeBean modifyLoveTimeBean, @Path("uuid") String uuid);

    @GET("text")
    Observable<AppResponse<PublishExplainBean>> getPublishExplain();

    /**
     * The same "text" resource as getPublishExplain, read for its notice texts (notice, love,
     * dream, sale...).
     */
    @GET("text")
    Observable<AppResponse<PublishReadMeBean>> getPublishReadMe();

    /**
     * The clue and callback reports post different beans to sibling advertising paths, and both
     * read a String payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/activity/advertising/clue")
    Observable<AppResponse<String>> reportAdClue(@Body ReportCluesBean reportCluesBean);

    @POST("https://gateway.platform.example/v3.0.0/activity/advertising/callback")
    Observable<AppResponse<String>> reportAdCallback(@Body ReportChannelBean reportChannelBean);

    /**
     * The banners request is sent with no type parameter when the type is null.
     */
    @GET("banners")
    Observable<AppResponse<List<BannerBean>>> getBanners(@Query("type") String type);

    /**
     * tag is the path segment under order/, so one method reaches several order resources. The
     * order_no and uuid queries are each dropped when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/{tag}")
    Observable<AppResponse<SupportSuccessLoveBean>> getSupportSuccess(@Path("tag") String tag, @Query("order_no") String orderNo, @Query("uuid") String uuid);

    /**
     * Advertising for the success page is read as a list, keyed by the same order_no and uuid
     * queries as getSupportSuccess.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/ad")
    Observable<AppResponse<List<SupportSuccessADBean>>> getSupportAds(@Query("order_no") String orderNo, @Query("uuid") String uuid);

    /**
     * This has the same verb, URL template, queries and result type as getSupportSuccess, so the
     * two build identical requests for identical arguments.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/{tag}")
    Observable<AppResponse<SupportSuccessLoveBean>> getOrderSupportInfo(@Path("tag") String tag, @Query("order_no") String orderNo, @Query("uuid") String uuid);

    /**
     * This uses the same order/{tag} template, but the payload is read as a list of
     * ProjectTagLoveRecommend. The tag passed here must name a resource that answers with a list,
     * or conversion of the payload fails.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/{tag}")
    Observable<AppResponse<List<ProjectTagLoveRecommend>>> getRecommendLoveTags(@Path("tag") String tag);

    @GET("https://gateway.platform.example/v3.0.0/order/back/activity")
    Observable<AppResponse<List<PayRecommendBean>>> getBackActivityRecommend();

    @GET("https://gateway.platform.example/v3.0.0/order/back/activityapp")
    Observable<AppResponse<ProjectSupportTogetherBean>> getActivityAppSupport();

    /**
     * android_id and idfa travel as query parameters beside the JSON body. Passing null for
     * whichever one a device lacks leaves it out of the URL. The same pair is sent with each
     * pre-publish step submission and with the love project submission.
     */
    @POST("https://gateway.platform.example/v3.0.0/order/back/submit")
    Observable<AppResponse<PaySocialResponseBeanGo>> submitSocialPayOrder(@Body PaySocialPostBeanGo paySocialPostBeanGo, @Query("android_id") String androidId, @Query("idfa") String idfa);

    @GET("https://gateway.platform.example/v3.0.0/order/xingongyi/donateinfo/{order_no}")
    Observable<AppResponse<SunChainImageBean>> getDonateImageInfo(@Path("order_no") String orderNo);

    @GET("https://gateway.platform.example/v3.0.0/order/redpacket/screenshot/{order_no}")
    Observable<AppResponse<CouponDialogBean>> getRedPacketScreenshot(@Path("order_no") String orderNo);

    /**
     * The order number is a path segment here, so it must be non-null.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/payment/orderok/{orderno}")
    Observable<AppResponse<PayStatusBean>> getPaymentStatus(@Path("orderno") String orderNo);

    /**
     * These state lookups for different products are not uniform. Most put the order number in the
     * path, but getBxbPayStatus sends it as the orderno query, so only that one accepts null
     * without failing.
     */
    @GET("https://gateway.platform.example/v3.0.0/baoxian/huatai/hongfu_e_sheng/order_state/{order_no}")
    Observable<AppResponse<PayHFESStatusBean>> getHongfuOrderState(@Path("order_no") String orderNo);

    @GET("https://gateway.platform.example/v3.0.0/baoxian/bxb/success")
    Observable<AppResponse<PayLeukemiaStatusBean>> getBxbPayStatus(@Query("orderno") String orderNo);

    @GET("https://gateway.platform.example/v3.0.0/baoxian/an_lian_zhen_ai/medical/success/{order_no}")
    Observable<AppResponse<PayAnLianStatusBean>> getAnLianPayStatus(@Path("order_no") String orderNo);

    /**
     * The food cover status is read by project uuid here and by order number in
     * getOrderFoodInsuranceStatus; both are path segments.
     */
    @GET("https://gateway.platform.example/v3.0.0/baoxian/food/project/{uuid}")
    Observable<AppResponse<ProjectFoodInsuranceStatusBean>> getProjectFoodInsuranceStatus(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/baoxian/food/order/{order_no}")
    Observable<AppResponse<OrderFoodInsuranceStatusBean>> getOrderFoodInsuranceStatus(@Path("order_no") String orderNo);

    @POST("https://gateway.platform.example/v3.0.0/baoxian/food/open")
    Observable<AppResponse<String>> openFoodInsurance(@Body OpenRequestBean openRequestBean);

    /**
     * The profession list is filtered by parent_no when that value is given. A null parent_no
     * sends the request with no filter.
     */
    @GET("https://gateway.platform.example/v3.0.0/baoxian/an_lian_zhen_ai/medical/professions")
    Observable<AppResponse<List<ProfessionData>>> getAnLianProfessions(@Query("parent_no") String parentNo);

    @GET("https://insurance.platform.example/summary")
    Observable<AppResponse<InsuranceSummaryBean>> getInsuranceSummary();

    @GET("https://gateway.platform.example/v3.0.0/coupons/coupon_pool/status")
    Observable<AppResponse<SupportSuccessDoingBean>> getCouponPoolStatus();

    /**
     * The volunteer coupons are a cursor-paged list, and a null next is dropped from the query.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/volunteer/coupons/list")
    Observable<AppResponse<List<RescueCodeCard>>> getVolunteerCoupons(@Query("next") String next);

    @GET("https://gateway.platform.example/v3.0.0/project/index/newverify/{uuid}")
    Observable<AppResponse<ProjectVerifyNewBean>> getNewVerify(@Path("uuid") String uuid);

    /**
     * The prove list for a project is paged by the next cursor; the uuid in the path must be set.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/prove/{uuid}")
    Observable<AppResponse<ProjectProveListBean>> getProjectProveList(@Path("uuid") String uuid, @Query("next") String next);

    @HTTP(hasBody = true, method = "DELETE", path = "https://gateway.platform.example/v3.0.0/comment/delete")
    Observable<AppResponse> deleteComment(@Query("project_uuid") String projectUuid, @Query("comment_id") String commentId);

    /**
     * The comment list is keyed by project_uuid and comment_id queries, and either one is omitted
     * when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/comment/list")
    Observable<AppResponse<List<TrendCommentBean>>> getTrendCommentList(@Query("project_uuid") String projectUuid, @Query("comment_id") String commentId);

    @POST("https://gateway.platform.example/v3.0.0/comment/add")
    Observable<AppResponse<TrendCommentBean>> addTrendComment(@Body TrendCommentPostBean trendCommentPostBean);

    /**
     * This GET carries the thank-you text as the say_info query, so the text is URL-encoded into
     * the query string and is bounded by URL length rather than by a body.
     */
    @GET("https://gateway.platform.example/v3.0.0/comment/thanks")
    Observable<AppResponse<String>> sendCommentThanks(@Query("project_uuid") String projectUuid, @Query("say_info") String sayInfo);

    /**
     * The device and share records post the same ShareBehaviorRecordBean to sibling paths under
     * relation/record and read a String payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/relation/record/device")
    Observable<AppResponse<String>> recordDeviceBehavior(@Body ShareBehaviorRecordBean shareBehaviorRecordBean);

    @POST("https://gateway.platform.example/v3.0.0/relation/record/share")
    Observable<AppResponse<String>> recordShareBehavior(@Body ShareBehaviorRecordBean shareBehaviorRecordBean);

    /**
     * from_uuid is optional and is dropped when null; uuid fills the path.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/index/text/{uuid}")
    Observable<AppResponse<ProjectRelationChainBean>> getRelationChain(@Path("uuid") String uuid, @Query("from_uuid") String fromUuid);

    /**
     * This list pages by a timestamp string rather than a next cursor. A null timestamp is omitted
     * from the query.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/my/love")
    Observable<AppResponse<List<OrderListLoveData>>> getMyLoveOrders(@Query("timestamp") String timestamp);

    @POST("https://gateway.platform.example/v3.0.0/order/complain")
    Observable<AppResponse<String>> submitOrderComplain(@Body com.melsarix.social.trade.complain.ComplainBean complainBean);

    @GET("https://gateway.platform.example/v3.0.0/order/logistic/{order_no}")
    Observable<AppResponse<com.melsarix.social.trade.order.deliver.LogisticResponseBean>> getOrderLogistic(@Path("order_no") String orderNo);

    /**
     * A refund request is created with POST and changed with PUT on the same
     * order/refund/{order_no} path, with the same RefundRequestBean body type for both.
     */
    @POST("https://gateway.platform.example/v3.0.0/order/refund/{order_no}")
    Observable<AppResponse<String>> requestOrderRefund(@Path("order_no") String orderNo, @Body com.melsarix.social.trade.refund.common.RefundRequestBean refundRequestBean);

    @PUT("https://gateway.platform.example/v3.0.0/order/refund/{order_no}")
    Observable<AppResponse<String>> updateOrderRefund(@Path("order_no") String orderNo, @Body com.melsarix.social.trade.refund.common.RefundRequestBean refundRequestBean);

    @POST("https://gateway.platform.example/v3.0.0/order/refund/appeal/{order_no}")
    Observable<AppResponse<String>> submitRefundAppeal(@Path("order_no") String orderNo, @Body com.melsarix.social.trade.refund.buyer.appeal.AppealBean appealBean);

    @GET("https://gateway.platform.example/v3.0.0/order/rate/my")
    Observable<AppResponse<com.melsarix.social.trade.appraise.bean.MyAppraiseBean>> getMyAppraises(@Query("timestamp") String timestamp);

    /**
     * Deleting, reading the append form and appending all key on rate_id in the path. The GET and
     * the POST on {rate_id}/append differ only by verb and body.
     */
    @DELETE("https://gateway.platform.example/v3.0.0/order/rate/{rate_id}")
    Observable<AppResponse<String>> deleteAppraise(@Path("rate_id") String rateId);

    @GET("https://gateway.platform.example/v3.0.0/order/rate/{rate_id}/append")
    Observable<AppResponse<com.melsarix.social.trade.appraise.my.append.AppealInitBean>> getAppendAppraiseInfo(@Path("rate_id") String rateId);

    @POST("https://gateway.platform.example/v3.0.0/order/rate/{rate_id}/append")
    Observable<AppResponse<String>> appendAppraise(@Path("rate_id") String rateId, @Body com.melsarix.social.trade.appraise.my.append.AppendAppraiseBean appendAppraiseBean);

    @GET("https://gateway.platform.example/v3.0.0/order/rate/project/{uuid}/score")
    Observable<AppResponse<com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailScoreCard>> getProjectAppraiseScore(@Path("uuid") String uuid);

    /**
     * tag and timestamp are optional queries, so passing null for both requests the first,
     * unfiltered page.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/rate/project/{uuid}")
    Observable<AppResponse<com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailGetBean>> getProjectAppraises(@Path("uuid") String uuid, @Query("tag") String tag, @Query("timestamp") String timestamp);

    @POST("https://gateway.platform.example/v3.0.0/order/rate/reply")
    Observable<AppResponse<String>> replyAppraise(@Body com.melsarix.social.trade.appraise.card.project.ReplyPostBean replyPostBean);

    /**
     * state, template and timestamp are all optional queries, each dropped when null;
     * getOrderCount narrows by template alone.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/list")
    Observable<AppResponse<List<com.melsarix.social.trade.order.list.OrderListItemBean>>> getOrderList(@Query("state") String state, @Query("template") String template, @Query("timestamp") String timestamp);

    @GET("https://gateway.platform.example/v3.0.0/order/count")
    Observable<AppResponse<com.melsarix.social.trade.order.list.common.container.OrderCountBean>> getOrderCount(@Query("template") String template);

    /**
     * Detail, cancel and confirm share the order/{order_no} base. The verb decides the action: GET
     * reads OrderBean, DELETE cancels the order, and PUT on /confirm confirms receipt.
     */
    @GET("https://gateway.platform.example/v3.0.0/order/{order_no}")
    Observable<AppResponse<com.melsarix.social.trade.order.detail.OrderBean>> getOrderDetail(@Path("order_no") String orderNo);

    @DELETE("https://gateway.platform.example/v3.0.0/order/{order_no}")
    Observable<AppResponse<String>> cancelOrder(@Path("order_no") String orderNo);

    @PUT("https://gateway.platform.example/v3.0.0/order/{order_no}/confirm")
    Observable<AppResponse<String>> confirmOrderReceipt(@Path("order_no") String orderNo);

    /**
     * key is a primitive int and is always sent; for example, a key of 2 adds key=2 to the query.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/manage/state/{uuid}")
    Observable<AppResponse<ProjectManageResBean>> getProjectManageState(@Path("uuid") String uuid, @Query("key") int key);

    /**
     * The one-to-one and assistance submissions post different beans to sibling project/manage
     * paths and read a String payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/project/manage/one")
    Observable<AppResponse<String>> submitOneToOneManage(@Body OneToOneBean oneToOneBean);

    @POST("https://gateway.platform.example/v3.0.0/project/manage/assistance")
    Observable<AppResponse<String>> submitAssistanceManage(@Body ServiceCodeBean serviceCodeBean);

    /**
     * emergency_timeline, emergency_pay and emergencypay are distinct paths. The last two differ
     * only by the underscore and use different beans, ProjectEmergencyWithdrawalsBean and its post
     * bean versus EmergencyBean, so pick a call by its path, not by its similar name.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/manage/emergency_timeline/{uuid}")
    Observable<AppResponse<ProjectEmergencyProgressListBean>> getEmergencyProgress(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/project/manage/emergency_pay/{uuid}")
    Observable<AppResponse<ProjectEmergencyWithdrawalsBean>> getEmergencyWithdrawals(@Path("uuid") String uuid);

    @POST("https://gateway.platform.example/v3.0.0/project/manage/emergency_pay/{uuid}")
    Observable<AppResponse<String>> submitEmergencyWithdrawals(@Path("uuid") String uuid, @Body ProjectEmergencyWithdrawalsPost post);

    /**
     * The GET and the POST on emergencypay share the uuid path. The POST sends an EmergencyBean
     * and reads an EmergencyResultBean.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/manage/emergencypay/{uuid}")
    Observable<AppResponse<EmergencyBean>> getEmergencyPay(@Path("uuid") String uuid);

    @POST("https://gateway.platform.example/v3.0.0/project/manage/emergencypay/{uuid}")
    Observable<AppResponse<EmergencyResultBean>> submitEmergencyPay(@Path("uuid") String uuid, @Body EmergencyBean emergencyBean);

    /**
     * This closes a project on the gateway by uuid alone. closeProjectManage does the same job
     * through the relative projects/{template}/{uuid}/manage/close path.
     */
    @DELETE("https://gateway.platform.example/v3.0.0/project/manage/close/{projuuid}")
    Observable<AppResponse> closeProject(@Path("projuuid") String projectUuid);

    @GET("https://gateway.platform.example/v3.0.0/project/manage/header/{uuid}")
    Observable<AppResponse<ProjectManageBean>> getProjectManageHeader(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/project/patient/relation/{uuid}")
    Observable<AppResponse<RelationBean>> getPatientRelation(@Path("uuid") String uuid);

    /**
     * Each protocols URL already carries platform=android. Only the login page adds channel, which
     * is dropped when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/app/login_page/protocols?platform=android")
    Observable<AppResponse<List<NewProtoBean>>> getLoginProtocols(@Query("channel") String channel);

    @GET("https://gateway.platform.example/v3.0.0/app/index_page/protocols?platform=android")
    Observable<AppResponse<List<NewProtoBean>>> getIndexProtocols();

    @GET("https://gateway.platform.example/v3.0.0/app/step1_page/protocols?platform=android")
    Observable<AppResponse<List<NewProtoBean>>> getStep1Protocols();

    /**
     * The tag and project lists come from the index host, whose paths are fixed in these
     * annotations and do not follow the base URL.
     */
    @GET("https://index.platform.example/v2.1.1/tags/list")
    Observable<AppResponse<List<ProjectTagBean>>> getProjectTags();

    /**
     * page and count are ints and are always sent, while a null tag is omitted; for example, tag
     * null, page 1 and count 10 gives page=1&count=10.
     */
    @GET("https://index.platform.example/v2.1.1/projects/list/{template}")
    Observable<AppResponse<List<ProjectTemplateBean>>> getProjectsByTemplate(@Path("template") String template, @Query("tag") String tag, @Query("page") int page, @Query("count") int count);

    /**
     * The tag id is an int path segment and tag is a separate string query, so the path always
     * names a tag id even when the query is null.
     */
    @GET("https://index.platform.example/v2.1.1/tags/{tag_id}/projects/list")
    Observable<AppResponse<List<ProjectTemplateBean>>> getTagProjects(@Path("tag_id") int tagId, @Query("tag") String tag, @Query("page") int page, @Query("count") int count);

    /**
     * The body is a bare list of tag ids, serialized by the configured converter, for example [3,
     * 7]. An empty list still produces a body, while a null list is rejected by Retrofit.
     */
    @PUT("https://index.platform.example/v2.1.1/users/tags")
    Observable<AppResponse<PutUserTagResponseBean>> updateUserTags(@Body List<Integer> tagIds);

    @GET("https://index.platform.example/v2.1.1/users/tags/default/list")
    Observable<AppResponse<List<TagBean>>> getDefaultTags();

    @GET("https://index.platform.example/v2.1.1/templates/list")
    Observable<AppResponse<List<CategoryTemplateBean>>> getCategoryTemplates();

    @GET("settings/oauth")
    Observable<AppResponse<ThirdAccountListBean>> getThirdAccounts();

    @POST("feedback/image")
    @Multipart
    Observable<AppResponse<FeedbackAttachmentBean>> uploadFeedbackImage(@PartMap Map<String, okhttp3.RequestBody> parts);

    @POST("feedback")
    Observable<AppResponse<SuccessDataBean>> submitFeedback(@Body FeedbackPost feedbackPost);

    /**
     * The oauth id is a path segment, and the reply is a raw AppResponse with an untyped payload.
     */
    @DELETE("settings/oauth/{oauth_id}/unbinding")
    Observable<AppResponse> unbindOauth(@Path("oauth_id") String oauthId);

    /**
     * platform and version are optional queries, and the relative status path follows the base
     * URL.
     */
    @GET("status")
    Observable<AppResponse<AppInfoBean>> getAppInfo(@Query("platform") String platform, @Query("version") String version);

    /**
     * Both of these post the same CSReqParam to different center-user paths. One returns personal
     * info and the other a list of items.
     */
    @POST("https://centerapi.platform.example/centeruser/personal-info")
    Observable<AppResponse<CSRespPersonInfo>> getPersonalInfo(@Body CSReqParam cSReqParam);

    @POST("https://centerapi.platform.example/centeruser/personal-items")
    Observable<AppResponse<CSRespPersonalList>> getPersonalItems(@Body CSReqParam cSReqParam);

    /**
     * The review reads are all keyed by uuid in the path on the review host.
     */
    @GET("https://review.platform.example/angel/review/aided/{uuid}")
    Observable<AppResponse<ProjectAidedVerifyResponseBean>> getAidedVerify(@Path("uuid") String uuid);

    @GET("https://review.platform.example/angel/review/payee/{uuid}")
    Observable<AppResponse<ProjectVerifyPayeeSickGetBean>> getPayeeSickVerify(@Path("uuid") String uuid);

    /**
     * getSaleVerifyDetail requests the same review/detail path as this method and only parses the
     * reply into a different bean, so one response shape is read two ways.
     */
    @GET("https://review.platform.example/angel/review/detail/{uuid}")
    Observable<AppResponse<ProjectVerifyPayeeOtherGetBean>> getPayeeOtherVerifyDetail(@Path("uuid") String uuid);

    @GET("https://review.platform.example/angel/review/timeline/{uuid}")
    Observable<AppResponse<ProjectLoveVerifyResBean>> getLoveVerifyTimeline(@Path("uuid") String uuid);

    @GET("https://review.platform.example/angel/review/detail/{uuid}")
    Observable<AppResponse<SaleVerifyGetBean>> getSaleVerifyDetail(@Path("uuid") String uuid);

    @GET("https://review.platform.example/angel/data/bank")
    Observable<AppResponse<ProjectBankBean>> getProjectBanks();

    /**
     * As in modifyLoveMoney, the body comes first in the argument list, but binding is by
     * annotation. The same bean type is sent and read back.
     */
    @POST("https://review.platform.example/angel/review/disease/aided/{uuid}")
    Observable<AppResponse<ProjectVerifyAidedSickBean>> submitAidedSickVerify(@Body ProjectVerifyAidedSickBean projectVerifyAidedSickBean, @Path("uuid") String uuid);

    @POST("https://review.platform.example/angel/review/disease/payee/{uuid}")
    Observable<AppResponse<ProjectVerifyPayeeSickBean>> submitPayeeSickVerify(@Body ProjectVerifyPayeeSickBean projectVerifyPayeeSickBean, @Path("uuid") String uuid);

    /**
     * The love and sale review submissions return JsonBase rather than AppResponse, so their
     * replies are parsed without the envelope used by the aided and payee submissions.
     */
    @POST("https://review.platform.example/angel/review/love/{uuid}")
    Observable<JsonBase> submitPayeeOtherVerify(@Body ProjectVerifyPayeeOtherBean projectVerifyPayeeOtherBean, @Path("uuid") String uuid);

    @POST("https://review.platform.example/angel/review/sale/{uuid}")
    Observable<JsonBase> submitSaleVerify(@Body SaleVerifyPostBean saleVerifyPostBean, @Path("uuid") String uuid);

    /**
     * The report goes by POST to a relative path and reads back SuccessDataBean.
     */
    @POST("report")
    Observable<AppResponse<SuccessDataBean>> reportProject(@Body ProjectReportBean projectReportBean);

    /**
     * This is getCommentTimeline with no next, and it builds the same request as passing null,
     * since a null query is dropped.
     */
    @GET("https://gateway.platform.example/v3.0.0/comment/timeline")
    Observable<AppResponse<List<TrendBean>>> getCommentTimelineRecent();

    @GET("https://gateway.platform.example/v3.0.0/comment/timeline")
    Observable<AppResponse<List<TrendBean>>> getCommentTimeline(@Query("next") String next);

    /**
     * This is the paged form of getCommentTimelineWithContext; a null next yields the same request
     * as that no-argument call.
     */
    @GET("https://gateway.platform.example/v3.0.0/comment/timeline_with_context")
    Observable<AppResponse<List<TrendBean>>> getCommentTimelineWithContextPage(@Query("next") String next);

    @GET("https://gateway.platform.example/v3.0.0/comment/timeline_with_context")
    Observable<AppResponse<List<TrendBean>>> getCommentTimelineWithContext();

    /**
     * A single TrendBean is read for one project_uuid and context, each dropped from the query
     * when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/comment/list_for_context")
    Observable<AppResponse<TrendBean>> getCommentContext(@Query("project_uuid") String projectUuid, @Query("context") String context);

    /**
     * This DELETE takes no argument, so it clears read state for the whole comment area.
     * getUnreadNumber reads the unread count from the same area.
     */
    @DELETE("https://gateway.platform.example/v3.0.0/comment/read")
    Observable<AppResponse<String>> markCommentRead();

    @GET("https://gateway.platform.example/v3.0.0/comment/unread_number")
    Observable<AppResponse<UnreadNumberBean>> getUnreadNumber();

    /**
     * src travels in the query beside the CuePoolPost body and is dropped when null.
     */
    @POST("https://gateway.platform.example/v3.0.0/activity/register")
    Observable<AppResponse<String>> registerActivity(@Body CuePoolPost cuePoolPost, @Query("src") String src);

    @GET("https://gateway.platform.example/v3.0.0/app/client/check")
    Observable<AppResponse<CheckVersionBean>> checkVersion();

    /**
     * The posted step1 clue reads back an untyped payload inside the AppResponse.
     */
    @POST("https://gateway.platform.example/v3.0.0/app/submit/step1_clue")
    Observable<AppResponse<Object>> submitStep1Clue(@Body NewVersionInfoPostBean newVersionInfoPostBean);

    /**
     * The topic and the doubt post to sibling relative paths under projects/{template}/{uuid}. The
     * topic reads a String payload, while the doubt returns a raw AppResponse.
     */
    @POST("projects/{template}/{uuid}/manage/topic")
    Observable<AppResponse<String>> postProjectTopic(@Path("template") String template, @Path("uuid") String uuid, @Body ProjectDynamicBean projectDynamicBean);

    @POST("projects/{template}/{uuid}/doubt")
    Observable<AppResponse> postProjectDoubt(@Path("template") String template, @Path("uuid") String uuid, @Body ProjectQuestionBean projectQuestionBean);

    @GET("banks/social")
    Observable<AppResponse<List<BankBean>>> getSocialBanks();

    /**
     * The privacy settings are read as PrivacySetBean; updatePrivacySettings writes them with
     * PrivacyPostBean.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/user-center/privacy/info")
    Observable<AppResponse<PrivacySetBean>> getPrivacySettings();

    @GET("https://gateway.platform.example/v3.0.0/blockchain/detail/{uuid}")
    Observable<AppResponse<SunChainBean>> getBlockchainDetail(@Path("uuid") String uuid);

    /**
     * Both the user id and the next cursor are path segments here. next therefore cannot be null,
     * as it can on query-paged lists, and the trailing slash remains part of the URL.
     */
    @GET("https://gateway.platform.example/v3.0.0/blockchain/trades/{user_id}/{next}/")
    Observable<AppResponse<SUnChainListBean>> getTradeList(@Path("user_id") String userId, @Path("next") String next);

    @GET("https://gateway.platform.example/v3.0.0/blockchain/donate/info/{user_id}")
    Observable<AppResponse<SunChainListHeadBean>> getDonateInfo(@Path("user_id") String userId);

    @GET("https://gateway.platform.example/v3.0.0/blockchain/trade/{user_id}")
    Observable<AppResponse<SunChainItemBean>> getTradeDetail(@Path("user_id") String userId);

    /**
     * The template and uuid are both path segments, so both must be non-null. The reply is a raw
     * AppResponse.
     */
    @DELETE("projects/{template}/{uuid}/manage/close")
    Observable<AppResponse> closeProjectManage(@Path("template") String template, @Path("uuid") String uuid);

    @GET("projects/{template}/{uuid}/verification/status")
    Observable<AppResponse<ProjectVerifyStatusBean>> getVerificationStatus(@Path("template") String template, @Path("uuid") String uuid);

    /**
     * All three ids are path segments, with the order number coming last under order/.
     */
    @GET("projects/{template}/{uuid}/order/{order_no}")
    Observable<AppResponse<ProjectSupportStateBean>> getProjectOrderState(@Path("template") String template, @Path("uuid") String uuid, @Path("order_no") String orderNo);

    @GET("projects/{template}/{uuid}/support")
    Observable<AppResponse<ProjectSupportLoveBean>> getProjectSupport(@Path("template") String template, @Path("uuid") String uuid);

    @GET("projects/{template}/{uuid}/return")
    Observable<AppResponse<ProjectDreamBackReportBean>> getProjectBackReport(@Path("template") String template, @Path("uuid") String uuid);

    /**
     * The support trend list is cursor-paged by next, which is dropped when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/support/support/{uuid}")
    Observable<AppResponse<List<TrendBean>>> getSupportTrends(@Path("uuid") String uuid, @Query("next") String next);

    /**
     * The address delete, add and update all answer with JsonBase, while getAddresses reads
     * AddressRealm items. The address id is an int path segment and is always written.
     */
    @DELETE("settings/addresses/{addressId}")
    Observable<JsonBase> deleteAddress(@Path("addressId") int addressId);

    @POST("settings/addresses")
    Observable<JsonBase> addAddress(@Body AddressPost addressPost);

    @PUT("settings/addresses/{addressId}")
    Observable<JsonBase> updateAddress(@Body AddressPost addressPost, @Path("addressId") int addressId);

    /**
     * Listing and deleting cards use a different gateway prefix from adding a card, so the three
     * do not share one base path. The delete takes a String id, unlike the int address ids.
     */
    @GET("https://gateway.platform.example/v2.5.0/user/settings/card/social")
    Observable<AppResponse<List<BankCardBean>>> getBankCards();

    @POST("https://gateway.platform.example/v3.0.0/user/settings/card/social")
    Observable<AppResponse> addBankCard(@Body BankCardAddBean bankCardAddBean);

    @DELETE("https://gateway.platform.example/v2.5.0/user/settings/card/social/{id}")
    Observable<AppResponse> deleteBankCard(@Path("id") String id);

    /**
     * The code request answers JsonBase, while the commit uses PUT and returns
     * PhoneChangeSuccessBean. Each sends its own bean, and nothing in these signatures links the
     * two calls.
     */
    @POST("https://gateway.platform.example/v3.0.0/user/settings/phone/verify/code")
    Observable<JsonBase> requestPhoneChangeCode(@Body PhoneChangeCodeBean phoneChangeCodeBean);

    @PUT("https://gateway.platform.example/v3.0.0/user/settings/alter/phone")
    Observable<AppResponse<PhoneChangeSuccessBean>> commitPhoneChange(@Body PhoneChangeCommitBean phoneChangeCommitBean);

    /**
     * getFeedTimelineFirst is this call with no next, and it matches passing null here.
     */
    @GET("https://gateway.platform.example/v3.0.0/feed/timeline")
    Observable<AppResponse<List<TrendBean>>> getFeedTimeline(@Query("next") String next);

    /**
     * A GET and a POST share this publicity path. The GET lists TrendBean items, and
     * submitPublicityFunds posts a ProjectPublicityBean.
     */
    @GET("https://gateway.platform.example/v3.0.0/feed/publicity/funds/{uuid}")
    Observable<AppResponse<List<TrendBean>>> getPublicityFunds(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/feed/timeline")
    Observable<AppResponse<List<TrendBean>>> getFeedTimelineFirst();

    /**
     * The share count is posted for the uuid in the path, and the reply is a raw AppResponse.
     */
    @POST("https://gateway.platform.example/v3.0.0/project/share/{uuid}")
    Observable<AppResponse> shareProject(@Path("uuid") String uuid, @Body ShareCountBean shareCountBean);

    /**
     * uuid and id are both optional queries, each dropped when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/happy/share/content")
    Observable<AppResponse<ShareWordsBean>> getShareWords(@Query("uuid") String uuid, @Query("id") String id);

    /**
     * The GET and the POST share the apply path. The GET reads the application state, and the POST
     * sends WatsonPostBean and gets a String back.
     */
    @GET("https://gateway.platform.example/v3.0.0/publish/watson/apply")
    Observable<AppResponse<WatsonApplicationsStateBean>> getWatsonApplyState();

    @POST("https://gateway.platform.example/v3.0.0/publish/watson/apply")
    Observable<AppResponse<String>> applyWatson(@Body WatsonPostBean watsonPostBean);

    @GET("https://gateway.platform.example/v3.0.0/activity/get_success_cases")
    Observable<AppResponse<RealCaseBean>> getSuccessCases();

    @GET("https://gateway.platform.example/v3.0.0/project/broadcast/ranking/{uuid}")
    Observable<AppResponse<List<LoveRadioRankBean>>> getLoveRadioRanking(@Path("uuid") String uuid, @Query("next") String next);

    /**
     * This is a POST with no body, so Retrofit sends an empty one; the target is named only by
     * loveId in the path.
     */
    @POST("https://gateway.platform.example/v3.0.0/project/broadcast/like/{loveId}")
    Observable<AppResponse<LoveRadioZanBean>> likeLoveRadio(@Path("loveId") String loveId);

    @GET("https://gateway.platform.example/v3.0.0/project/broadcast/detail/{uuid}")
    Observable<AppResponse<LoveRadioDetailBean>> getLoveRadioDetail(@Path("uuid") String uuid);

    /**
     * The province and city ids are ints and are always sent, even when 0, while count is a String
     * and may be null to omit it. Note the order is province then city, the reverse of
     * getLoveRankByRegion.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/broadcast/projects")
    Observable<AppResponse<LoveRadioDetailGetBean>> getLoveRadioProjects(@Query("province_id") int provinceId, @Query("city_id") int cityId, @Query("count") String count);

    /**
     * How many projects a love radio can help in a region (0 and 0 for nationwide), with a hint.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/broadcast/count")
    Observable<AppResponse<LoveRadioPublishNumBean>> getLoveRadioProjectCount(@Query("province_id") int provinceId, @Query("city_id") int cityId);

    /**
     * The points added are looked up by the trade_no query.
     */
    @GET("https://gateway.platform.example/v3.0.0/love_broadcast/love_point_added")
    Observable<AppResponse<LoveRadioPublishSuccessBean>> getLovePointAdded(@Query("trade_no") String tradeNo);

    @POST("https://gateway.platform.example/v3.0.0/feed/publicity/funds/{uuid}")
    Observable<AppResponse<String>> submitPublicityFunds(@Path("uuid") String uuid, @Body ProjectPublicityBean projectPublicityBean);

    /**
     * The home report posts HomeReportPostBean and reads a String payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/project/home/report")
    Observable<AppResponse<String>> reportHomeProject(@Body HomeReportPostBean homeReportPostBean);

    @GET("https://gateway.platform.example/v3.0.0/app/home")
    Observable<AppResponse<List<AppHomeProjectItemCard>>> getAppHomeProjects();

    /**
     * The notice list is a POST whose body is the nested ParamBean of the response type.
     * markNoticeRead posts the nested NoticeReadPostBean of the card class.
     */
    @POST("https://gateway.platform.example/v3.0.0/app/project/notice/list")
    Observable<AppResponse<AppProjectNotificationBean>> getProjectNotices(@Body AppProjectNotificationBean.ParamBean paramBean);

    @POST("https://gateway.platform.example/v3.0.0/app/project/notice/read")
    Observable<AppResponse> markNoticeRead(@Body AppProjectNotificationCard.NoticeReadPostBean noticeReadPostBean);

    @GET("https://gateway.platform.example/v3.0.0/index/homepage/notification")
    Observable<AppResponse<ResidentNotificationBean>> getResidentNotification();

    /**
     * The city and province ids are Strings here, unlike the int ids of the radio calls, so null
     * drops either one from the query. getHomeDynamic takes the same pair.
     */
    @GET("https://gateway.platform.example/v3.0.0/index/home")
    Observable<AppResponse<List<Home3Bean>>> getHomeIndex(@Query("city_id") String cityId, @Query("province_id") String provinceId);

    @GET("https://gateway.platform.example/v3.0.0/feed/project")
    Observable<AppResponse<List<TrendBean>>> getProjectFeed(@Query("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/index/home/dynamic")
    Observable<AppResponse<List<Home3Bean>>> getHomeDynamic(@Query("city_id") String cityId, @Query("province_id") String provinceId);

    /**
     * A null keyword is omitted, which sends the search with no keyword parameter.
     */
    @GET("https://gateway.platform.example/v3.0.0/index/commonweal/search")
    Observable<AppResponse<List<HomeProjectBean>>> searchCommonweal(@Query("keyword") String keyword);

    @GET("share/project/{uuid}")
    Observable<AppResponse<ProjectShareBean>> getShareProjectInfo(@Path("uuid") String uuid);

    /**
     * share/code/{type}/{id} and share/code/{code} are told apart only by their segment count, so
     * a code passed to getShareKeywordInfo must be a single segment.
     */
    @GET("share/code/{type}/{id}")
    Observable<AppResponse<ProjectKeywordGetBean>> getShareKeywordByType(@Path("type") String type, @Path("id") String id);

    @GET("share/code/{code}")
    Observable<AppResponse<ProjectReceiveKeywordBean>> getShareKeywordInfo(@Path("code") String code);

    /**
     * step is a path segment and must be non-null; the progress is read back as a String.
     */
    @GET("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/progress/{step}")
    Observable<AppResponse<String>> getPrePublishProgress(@Path("step") String step);

    /**
     * Each pre-publish step submission carries android_id and idfa as optional queries. Only step
     * 3 returns a typed bean, while steps 1 and 2 read a String.
     */
    @POST("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/step1")
    Observable<AppResponse<String>> submitProjectStep1(@Body ProjectCreateStep1Post projectCreateStep1Post, @Query("android_id") String androidId, @Query("idfa") String idfa);

    /**
     * getPrePublishDraft reads one ProjectDraftInfo from the publish service, while
     * getPrePublishDrafts reads a list of DraftInfoBean from the user center.
     */
    @GET("https://gateway.platform.example/v3.0.0/publish/project/pre/publish")
    Observable<AppResponse<ProjectDraftInfo>> getPrePublishDraft();

    @GET("https://gateway.platform.example/v3.0.0/user/user-center/pre-publish")
    Observable<AppResponse<List<DraftInfoBean>>> getPrePublishDrafts();

    /**
     * The GET and the PUT share pre/publish/{uuid}. The GET reads ProjectInfoWhenReject, and the
     * PUT sends ProjectInfoWhenRejectPost and gets a String back.
     */
    @GET("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/{uuid}")
    Observable<AppResponse<ProjectInfoWhenReject>> getRejectedProjectInfo(@Path("uuid") String uuid);

    @PUT("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/{uuid}")
    Observable<AppResponse<String>> updateRejectedProject(@Path("uuid") String uuid, @Body ProjectInfoWhenRejectPost projectInfoWhenRejectPost);

    @POST("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/step2")
    Observable<AppResponse<String>> submitProjectStep2(@Body ProjectCreateStep2Post projectCreateStep2Post, @Query("android_id") String androidId, @Query("idfa") String idfa);

    @POST("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/step3")
    Observable<AppResponse<ProjectCreateStep3Bean>> submitProjectStep3(@Body ProjectCreateStep3Post projectCreateStep3Post, @Query("android_id") String androidId, @Query("idfa") String idfa);

    /**
     * A love project is created by POST without a uuid, and updated by PUT or read by GET with the
     * uuid in the path. All three use ProjectWeLoveBean.
     */
    @POST("https://gateway.platform.example/v3.0.0/publish/projects/love")
    Observable<AppResponse<ProjectWeLoveBean>> submitLoveProject(@Body ProjectWeLoveBean projectWeLoveBean, @Query("android_id") String androidId, @Query("idfa") String idfa);

    @PUT("https://gateway.platform.example/v3.0.0/publish/projects/love/{uuid}")
    Observable<AppResponse<ProjectWeLoveBean>> updateLoveProject(@Body ProjectWeLoveBean projectWeLoveBean, @Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/publish/projects/love/{uuid}")
    Observable<AppResponse<ProjectWeLoveBean>> getLoveProject(@Path("uuid") String uuid);

    /**
     * The property PUT answers JsonBase rather than AppResponse, unlike the other calls on the
     * love project path.
     */
    @PUT("https://gateway.platform.example/v3.0.0/publish/projects/love/{uuid}/property")
    Observable<JsonBase> submitLoveProperty(@Body PropertyBean propertyBean, @Path("uuid") String uuid);

    @PUT("https://gateway.platform.example/v3.0.0/publish/home-apply/with_account/{uuid}")
    Observable<AppResponse<String>> submitHomeApplyWithAccount(@Path("uuid") String uuid, @Body ProjectIndexApplyBean projectIndexApplyBean);

    @GET("https://gateway.platform.example/v3.0.0/publish/projects/state/{uuid}")
    Observable<AppResponse<ProjectShareStateBean>> getShareState(@Path("uuid") String uuid);

    /**
     * The property info for one uuid comes from two hosts, the gateway and the review host, as two
     * different beans.
     */
    @GET("https://gateway.platform.example/v3.0.0/publish/project/property/v2/{uuid}")
    Observable<AppResponse<PropertyServerInfo>> getPropertyServerInfo(@Path("uuid") String uuid);

    @GET("https://review.platform.example/angel/project/property_plus/{uuid}")
    Observable<AppResponse<PropertyPlusInfo>> getPropertyPlusInfo(@Path("uuid") String uuid);

    /**
     * The two property steps post different beans by uuid and read a String payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/publish/project/property/step1/{uuid} ")
    Observable<AppResponse<String>> submitPropertyStep1(@Path("uuid") String uuid, @Body PropertyStep1Post propertyStep1Post);

    @POST("https://gateway.platform.example/v3.0.0/publish/project/property/step2/{uuid} ")
    Observable<AppResponse<String>> submitPropertyStep2(@Path("uuid") String uuid, @Body PropertyStep2Post propertyStep2Post);

    /**
     * The pre3 submission posts a PrePublishHelper and reads an untyped payload.
     */
    @POST("https://gateway.platform.example/v3.0.0/publish/project/pre/publish/pre3")
    Observable<AppResponse<Object>> submitProjectPre3(@Body PrePublishHelper prePublishHelper);

    @GET("https://gateway.platform.example/v3.0.0/project/index/auth3/{uuid}")
    Observable<AppResponse<ProjectAuthBean>> getProjectAuth3(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/publish/projects/info")
    Observable<AppResponse<ProjectPublishManageInfoBean>> getPublishProjectsInfo();

    @GET("https://gateway.platform.example/v3.0.0/publish/projects/text")
    Observable<AppResponse<ProjectPublishManageBean>> getPublishTextProjects();

    @GET("https://gateway.platform.example/v3.0.0/publish/home-apply/check_hospital_account/{uuid}")
    Observable<AppResponse<ProjectCheckHospitalAccountBean>> checkHospitalAccount(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/publish/home-apply/{uuid}")
    Observable<AppResponse<HomeRecommendStateBean>> getHomeRecommendState(@Path("uuid") String uuid);

    /**
     * Proves are added through the gateway by uuid and deleted through the relative projects path,
     * which also needs the template and the prove id.
     */
    @POST("https://gateway.platform.example/v3.0.0/project/legacy/prove/{uuid}")
    Observable<AppResponse<Object>> submitProjectProve(@Path("uuid") String uuid, @Body ProjectProveBean projectProveBean);

    @DELETE("projects/{template}/{uuid}/prove/{id}")
    Observable<AppResponse> deleteProve(@Path("template") String template, @Path("uuid") String uuid, @Path("id") String id);

    /**
     * Ending a project early posts EarlyTerminationBean, and the reply is a raw AppResponse.
     */
    @POST("https://gateway.platform.example/v3.0.0/project/legacy/manage/end/{uuid}")
    Observable<AppResponse> endProjectEarly(@Path("uuid") String uuid, @Body EarlyTerminationBean earlyTerminationBean);

    @POST("https://gateway.platform.example/v3.0.0/publish/collect/publisher")
    Observable<AppResponse<String>> collectPublisher(@Body ProjectCollectPublisherPostBean projectCollectPublisherPostBean);

    /**
     * The video check reads a Boolean payload inside the AppResponse.
     */
    @POST("https://gateway.platform.example/v3.0.0/publish/video/check")
    Observable<AppResponse<Boolean>> checkVideo(@Body VideoCheckBean videoCheckBean);

    @POST("https://gateway.platform.example/v3.0.0/publish/project/patient/medical/cost")
    Observable<AppResponse<MedicalCostsStateBean>> submitMedicalCosts(@Body MedicalCostsStatePost medicalCostsStatePost);

    /**
     * The agreement list is fetched by POST with an AgreementsPost body, while getWords reads the
     * words by a uuid query.
     */
    @POST("https://gateway.platform.example/v3.0.0/weiai_word/word_list")
    Observable<AppResponse<AgreementsBean>> getAgreements(@Body AgreementsPost agreementsPost);

    @GET("https://gateway.platform.example/v3.0.0/weiai_word/words")
    Observable<AppResponse<WordsBean>> getWords(@Query("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/user/user-center/love-broadcast/list")
    Observable<AppResponse<List<LoveBroadcastedListBean>>> getLoveBroadcastList(@Query("next") String next);

    /**
     * A null channel is dropped, which sends the login-info request with no channel.
     */
    @GET("https://gateway.platform.example/v3.0.0/user/base/info/login-info")
    Observable<AppResponse<SanYanPhoneBean>> getLoginInfo(@Query("channel") String channel);

    @GET("https://gateway.platform.example/v3.0.0/user/base/info/banklist")
    Observable<AppResponse<List<BankGroupRowBean>>> getBankList();

    /**
     * The GET reads the tasks and the POST sends a callback on the same path; the callback's
     * payload is left untyped.
     */
    @GET("https://gateway.platform.example/v3.0.0/project/index/tasks/{uuid}")
    Observable<AppResponse<TasksBean>> getProjectTasks(@Path("uuid") String uuid);

    @POST("https://gateway.platform.example/v3.0.0/project/index/tasks/{uuid}")
    Observable<AppResponse<Object>> callbackProjectTask(@Path("uuid") String uuid, @Body TaskCallbackPost taskCallbackPost);

    /**
     * module and device_id are both optional queries, each omitted when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/activity/get_abtest_version")
    Observable<AppResponse<HomeModuleBean>> getAbTestVersion(@Query("module") String module, @Query("device_id") String deviceId);

    @GET("https://gateway.platform.example/v3.0.0/app/project/extra/{uuid}")
    Observable<AppResponse<NoticeTextCardBean>> getProjectExtra(@Path("uuid") String uuid);

    @GET("https://gateway.platform.example/v3.0.0/app/project/notice/last")
    Observable<AppResponse<NoticeTagBean>> getLatestNotice();

    /**
     * This GET changes state. switch is a primitive int and is always sent, so 1 gives switch=1
     * and 0 gives switch=0. switch is a Java keyword, so the parameter's Java name differs from
     * the query name.
     */
    @GET("https://gateway.platform.example/v3.0.0/feed/block/{uuid}")
    Observable<AppResponse<String>> setFeedBlock(@Path("uuid") String uuid, @Query("switch") int blockSwitch);

    /**
     * The addresses come back as AddressRealm items, the read side of addAddress and
     * updateAddress.
     */
    @GET("settings/addresses")
    Observable<AppResponse<List<AddressRealm>>> getAddresses();

    /**
     * project_uuid and source are optional queries, dropped when null.
     */
    @GET("https://gateway.platform.example/v3.0.0/love_reward/subsidy_activity/project_subsidy")
    Observable<AppResponse<AdvertisingBean>> getSubsidyAdvertising(@Query("project_uuid") String projectUuid, @Query("source") String source);

    /**
     * This PUT updates the settings that getPrivacySettings reads, but the types differ:
     * PrivacyPostBean is sent and read back, while the GET reads PrivacySetBean.
     */
    @PUT("https://gateway.platform.example/v3.0.0/user/user-center/privacy/love-list-display")
    Observable<AppResponse<PrivacyPostBean>> updatePrivacySettings(@Body PrivacyPostBean privacyPostBean);
}
