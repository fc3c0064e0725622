/*
 * Declares the app's network endpoints as one stateless interface of annotated methods. Each
 * method pairs a URL string with typed arguments and returns an rx Observable typed to the
 * expected reply. Most replies are an AppResponse wrapping a typed payload, but some are JsonBase,
 * a bare AppResponse, or TecentCosToken on its own, so callers must unwrap each differently. Some
 * strings are full URLs on several hosts and others are bare paths. Many paths are shared by two
 * or more methods that differ only in annotation, arguments or reply type, so a change to one path
 * string usually has a partner to keep in step.
 */
package com.melsarix.social.engine;

import com.melsarix.social.bean.AdvertisingBean;
import com.melsarix.social.bean.AgreementsBean;
import com.melsarix.social.bean.AgreementsPost;
import com.melsarix.social.bean.AppConfigBean;
import com.melsarix.social.bean.AppVersionBean;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.bean.InsuranceSummaryBean;
import com.melsarix.social.bean.MedicalCostsStateBean;
import com.melsarix.social.bean.MedicalCostsStatePost;
import com.melsarix.social.bean.ReportChannelBean;
import com.melsarix.social.bean.ReportCluesBean;
import com.melsarix.social.bean.ResidentNotificationBean;
import com.melsarix.social.bean.ShareBehaviorRecordBean;
import com.melsarix.social.bean.ShareCountBean;
import com.melsarix.social.bean.TaskCallbackPost;
import com.melsarix.social.bean.TecentCosToken;
import com.melsarix.social.bean.WordsBean;
import com.melsarix.social.bean.account.address.AddressPost;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankBranchBean;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.certify.CertifyPostBean;
import com.melsarix.social.bean.account.coupon.CouponSummaryBean;
import com.melsarix.social.bean.card.project.MyInsuranceProductListCard;
import com.melsarix.social.insurance.hfes.order.bean.HFESOrderBean;
import com.melsarix.social.ui.activity.insurance.details.alza.bean.ALZADetailBean;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceDetailsBean;
import com.melsarix.social.ui.activity.insurance.main.fragment.policy.bean.MyInsuranceMainPolicyBean;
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
import com.melsarix.social.bean.account.feedback.FeedbackAttachmentBean;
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
import com.melsarix.social.bean.project.support.love.LoveSupportBean;
import com.melsarix.social.bean.project.support.love.ProjectTagLoveRecommend;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyNewBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.bean.publish.SuccessDataBean;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.bean.publish.love.ModifyLoveMoneyBean;
import com.melsarix.social.bean.publish.love.ModifyLoveTimeBean;
import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.bean.setting.TransactionDetailBean;
import com.melsarix.social.bean.share.ProjectQrShareBean;
import com.melsarix.social.bean.share.ProjectShareBean;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.PutUserTagResponseBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.bean.trend.TrendCommentBean;
import com.melsarix.social.bean.trend.TrendCommentPostBean;
import com.melsarix.social.broadcast.list.LoveBroadcastedListBean;
import com.melsarix.social.home.bean.AppProjectNotificationBean;
import com.melsarix.social.home.bean.Home3Bean;
import com.melsarix.social.home.bean.HomeProjectBean;
import com.melsarix.social.home.bean.NoticeTagBean;
import com.melsarix.social.home.bean.RealCaseBean;
import com.melsarix.social.home.card.AppProjectNotificationCard;
import com.melsarix.social.home.card.item.AppHomeProjectItemCard;
import com.melsarix.social.insurance.watson.WatsonApplicationsStateBean;
import com.melsarix.social.insurance.watson.WatsonPostBean;
import com.melsarix.social.interaction.JsonBase;
import com.melsarix.social.interaction.project.dynamic.VideoCheckBean;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyPlusInfo;
import com.melsarix.social.project.create.step3.credit.control.bean.PropertyServerInfo;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.project.create.step3.credit.step2.bean.PropertyStep2Post;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep2Post;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep3Bean;
import com.melsarix.social.project.create.step3.fund.ProjectCreateStep3Post;
import com.melsarix.social.project.create.step3.people.bean.PrePublishFields;
import com.melsarix.social.project.create.step3.people.bean.ProjectCreateStep1Post;
import com.melsarix.social.project.create.step3.people.bean.ProjectDraftInfo;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenRejectPost;
import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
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
import com.melsarix.social.project.loveradio.bean.LoveRadioLovePointBean;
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
import com.melsarix.social.ui.activity.project.support.PayRecommendBean;
import com.melsarix.social.ui.activity.project.verify.love.bean.ProjectLoveVerifyResBean;
import com.melsarix.social.ui.view.ad.bean.DataBean;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;
import com.melsarix.social.ui.view.ad.bean.PopuRequestBean;
import com.melsarix.social.ui.view.ad.bean.PushRegistrationBean;
import com.melsarix.social.ui.view.ad.bean.SplashBean;
import com.melsarix.social.userCenter.bean.UserCenterBean;
import com.melsarix.social.userCenter.bean.UserCenterPersonalizationBean;
import com.melsarix.social.util.prompt.CouponDialogBean;
import com.squareup.okhttp.RequestBody;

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
 * Every argument is tagged by name. A name matching a {placeholder} in the URL string must match
 * exactly, character for character, or the placeholder and argument no longer line up.
 */
public interface AppApiService {
    /**
     * The single argument is tagged code, matching the lone {code} segment. getShareKeyword below
     * uses the same share/code prefix with two segments, so the two paths differ only in segment
     * count.
     */
    @GET("share/code/{code}")
    Observable<AppResponse<ProjectReceiveKeywordBean>> getShareCode(@Path("code") String code);

    /**
     * The arguments fill {type} then {id}, in the order the URL string lists them. Both are
     * strings, so the caller formats any numeric id before the call.
     */
    @GET("share/code/{type}/{id}")
    Observable<AppResponse<ProjectKeywordGetBean>> getShareKeyword(
            @Path("type") String type,
            @Path("id") String id);

    // 项目Project
    @GET("https://gateway.service.example/v3.0.0/project/index/tasks/{uuid}")
    Observable<AppResponse<TasksBean>> getProjectTasks(@Path("uuid") String uuid);

    /**
     * The uuid is given twice: once for the {uuid} placeholder and once more as uuid_, tagged with
     * the same name uuid. Callers normally pass the same value to both, and renaming either tag
     * breaks only one of the two uses.
     */
    @GET("projects/{template}/{uuid}")
    Observable<AppResponse<ProjectLoveBean>> getProjectDetail(@Path("template") String template
            , @Path("uuid") String uuid, @Query("uuid") String uuid_);

    /**
     * The parameter is named projId but is tagged uuid, so it fills the {uuid} segment of the
     * patient relation path.
     */
    @GET("https://gateway.service.example/v3.0.0/project/patient/relation/{uuid}")
    Observable<AppResponse<RelationBean>> getPatientRelation(@Path("uuid") String projId);

    /**
     * Shares its full URL with getRejectedProjectInfo. This method carries a
     * ProjectInfoWhenRejectPost bean under the @PUT annotation and gets back only a String payload,
     * whereas the other takes no bean and returns the structured info.
     */
    @PUT("https://gateway.service.example/v3.0.0/publish/project/pre/publish/{uuid}")
    Observable<AppResponse<String>> updatePublishRejected(
            @Path("uuid") String projectUuid, @Body ProjectInfoWhenRejectPost bean);

    /**
     * Same URL as updatePublishRejected, but with no bean argument. Its reply is typed
     * ProjectInfoWhenReject, so this is the form that returns structured data for the uuid.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/project/pre/publish/{uuid}")
    Observable<AppResponse<ProjectInfoWhenReject>> getRejectedProjectInfo(@Path("uuid") String projectUuid);

    /**
     * The step value is a free string inserted as the last path segment. Nothing in the signature
     * limits it to the step1, step2, step3 or pre3 names used by the submit methods below.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/project/pre/publish/progress/{step}")
    Observable<AppResponse<String>> getPublishProgress(@Path("step") String step);

    /**
     * Uses the bare pre/publish URL with no trailing segment. Every other publish step method
     * extends this same prefix with a uuid, a step name or progress/{step}.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/project/pre/publish")
    Observable<AppResponse<ProjectDraftInfo>> getProjectDraftInfo();

    /**
     * The first of three submit calls that each carry a post bean plus two device identifiers,
     * tagged android_id and idfa. The same pair recurs on createWeLoveProject and
     * submitSocialPayment, so callers must supply both even when one is empty.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/project/pre/publish/step1")
    Observable<AppResponse<String>> submitCreateStep1(@Body ProjectCreateStep1Post post,
                                                      @Query("android_id") String androidId,
                                                      @Query("idfa") String idfa);

    /**
     * Identical in shape to submitCreateStep1. Only the bean type, ProjectCreateStep2Post, and the
     * step2 path suffix differ, and the reply is again a plain String payload.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/project/pre/publish/step2")
    Observable<AppResponse<String>> submitCreateStep2(@Body ProjectCreateStep2Post post,
                                                      @Query("android_id") String androidId,
                                                      @Query("idfa") String idfa);

    /**
     * The only create step whose reply carries a typed bean, ProjectCreateStep3Bean, rather than a
     * String. Callers reading a result after step 3 depend on this type.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/project/pre/publish/step3")
    Observable<AppResponse<ProjectCreateStep3Bean>> submitCreateStep3(@Body ProjectCreateStep3Post post,
                                                                      @Query("android_id") String androidId,
                                                                      @Query("idfa") String idfa);

    /**
     * Unlike steps 1 to 3, pre3 takes no android_id or idfa. Its reply payload is typed Object, so
     * the caller gets no compile-time shape for the result.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/project/pre/publish/pre3")
    Observable<AppResponse<Object>> submitCreatePre3(@Body PrePublishFields post);

    /**
     * A bare path under projects/ where both the template and uuid segments come from the caller.
     * A wrong template value changes which resource the path names, even when the uuid is right.
     */
    @POST("projects/{template}/{uuid}/manage/topic")
    Observable<AppResponse<String>> postProjectTopic(@Path("template") String template
            , @Path("uuid") String uuid, @Body ProjectDynamicBean bean);

    /**
     * Carries both the @Multipart and @POST annotations. Its only argument is a Map keyed by String
     * with values of type RequestBody under the @PartMap annotation, so each map entry supplies
     * one named upload element.
     */
    @Multipart
    @POST("feedback/image")
    Observable<AppResponse<FeedbackAttachmentBean>> uploadFeedbackImage(@PartMap Map<String, RequestBody> upload);

    /**
     * Returns SuccessDataBean, the same payload type reportProject returns, even though the two
     * use different bare paths and bean types.
     */
    @POST("feedback")
    Observable<AppResponse<SuccessDataBean>> submitFeedback(@Body FeedbackPost bean);

    /**
     * The type string is the only argument. The reply is a list, so an empty list is a valid
     * answer for a type with no banners.
     */
    @GET("banners")
    Observable<AppResponse<List<BannerBean>>> listBanners(@Query("type") String type);


    /**
     * Reads state from the same watson/apply URL that applyWatson writes to with a WatsonPostBean.
     * This one takes no arguments.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/watson/apply")
    Observable<AppResponse<WatsonApplicationsStateBean>> getWatsonApplyState();

    /**
     * Writes to the URL that getWatsonApplyState reads. The reply payload is just a String, so
     * callers that need the updated state must read it separately.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/watson/apply")
    Observable<AppResponse<String>> applyWatson(@Body WatsonPostBean watsonPostBean);

    /**
     * Takes no arguments and is the only method addressed to the insurance host. Its reply is
     * wrapped in AppResponse like the gateway calls.
     */
    @GET("https://insurance.service.example/summary")
    Observable<AppResponse<InsuranceSummaryBean>> getInsuranceSummary();

    /**
     * Posts a ReportChannelBean to the advertising callback path. reportAdvertisingClue below sits
     * under the same advertising prefix with a different bean type.
     */
    @POST("https://gateway.service.example/v3.0.0/activity/advertising/callback")
    Observable<AppResponse<String>> reportAdvertisingCallback(@Body ReportChannelBean bean);

    /**
     * The channel argument is tagged src rather than channel, so the name on the wire differs from
     * the Java parameter name.
     */
    @POST("https://gateway.service.example/v3.0.0/activity/register")
    Observable<AppResponse<String>> registerActivity(@Body CuePoolPost cuePoolPost, @Query("src") String channel);

    /**
     * Shares the activity/advertising prefix with reportAdvertisingCallback but ends in clue and
     * takes ReportCluesBean. Both replies are String payloads.
     */
    @POST("https://gateway.service.example/v3.0.0/activity/advertising/clue")
    Observable<AppResponse<String>> reportAdvertisingClue(@Body ReportCluesBean bean);

    /**
     * The uuid is tagged, not placed in the path, which is the reverse of most uuid-taking methods
     * here.
     */
    @GET("https://gateway.service.example/v3.0.0/weiai_word/words")
    Observable<AppResponse<WordsBean>> getWeiaiWords(@Query("uuid") String uuid);

    /**
     * Carries an AgreementsPost bean and returns AgreementsBean on the word_list path, beside the
     * words path of getWeiaiWords.
     */
    @POST("https://gateway.service.example/v3.0.0/weiai_word/word_list")
    Observable<AppResponse<AgreementsBean>> postAgreementWordList(@Body AgreementsPost post);

    /**
     * The module string selects which configuration comes back under the app-config/by-module
     * path. It is the only argument.
     */
    @GET("https://gateway.service.example/v3.0.0/weiai_word/app-config/by-module")
    Observable<AppResponse<AppConfigBean>> getAppConfigByModule(@Query("module") String module);

    // 就诊信息
    @POST("https://gateway.service.example/v3.0.0/publish/project/patient/medical/cost")
    Observable<AppResponse<MedicalCostsStateBean>> submitMedicalCosts(@Body MedicalCostsStatePost bean);

    // 分享相关接口
    @POST("https://gateway.service.example/v3.0.0/relation/record/share")
    Observable<AppResponse<String>> recordShare(@Body ShareBehaviorRecordBean bean);

    /**
     * Takes the same ShareBehaviorRecordBean type as recordShare. Only the final path segment,
     * device instead of share, tells the two calls apart.
     */
    @POST("https://gateway.service.example/v3.0.0/relation/record/device")
    Observable<AppResponse<String>> recordDevice(@Body ShareBehaviorRecordBean bean);

    /**
     * A bare path under share/project. getProjectQrShare below covers a related share resource
     * through a full URL on the gateway host with a different reply type.
     */
    @GET("share/project/{uuid}")
    Observable<AppResponse<ProjectShareBean>> getProjectShare(@Path("uuid") String uuid);

    /**
     * The reply is a raw AppResponse with no type argument, so its payload has no compile-time
     * type. The uuid fills the path and a ShareCountBean rides along as the bean.
     */
    @POST("https://gateway.service.example/v3.0.0/project/share/{uuid}")
    Observable<AppResponse> shareProject(@Path("uuid") String uuid, @Body ShareCountBean bean);

    /**
     * Uses the same full URL as getProjectTasks but carries a TaskCallbackPost bean under the @POST
     * annotation, and its payload is typed only as Object.
     */
    @POST("https://gateway.service.example/v3.0.0/project/index/tasks/{uuid}")
    Observable<AppResponse<Object>> taskCallback(@Path("uuid") String uuid, @Body TaskCallbackPost taskCallbackPost);

    /**
     * The reply type is ProjectQrShareBean. It is distinct from the ProjectShareBean returned by
     * the bare share/project path above.
     */
    @GET("https://gateway.service.example/v3.0.0/app/project/share/{uuid}")
    Observable<AppResponse<ProjectQrShareBean>> getProjectQrShare(@Path("uuid") String uuid);

    /**
     * Although grouped with sharing, the path is publish/projects/state, and the reply is typed
     * ProjectShareStateBean.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/projects/state/{uuid}")
    Observable<AppResponse<ProjectShareStateBean>> getProjectShareState(@Path("uuid") String uuid);

    // 地址相关
    @GET("settings/addresses")
    Observable<AppResponse<List<AddressRealm>>> listAddresses();

    /**
     * Shares settings/addresses with listAddresses, but its reply is a JsonBase instead of an
     * AppResponse. Callers handle success here differently from the list call.
     */
    @POST("settings/addresses")
    Observable<JsonBase> addAddress(@Body AddressPost bean);

    /**
     * The bean comes first and the numeric id second. The id is an int tagged addressId, matching
     * the {addressId} placeholder.
     */
    @PUT("settings/addresses/{addressId}")
    Observable<JsonBase> updateAddress(@Body AddressPost addressPost, @Path("addressId") int id);

    /**
     * Takes only the int id, under the @DELETE annotation, on the same path template that
     * updateAddress uses.
     */
    @DELETE("settings/addresses/{addressId}")
    Observable<JsonBase> deleteAddress(@Path("addressId") int id);

    // 银行卡相关
    @GET("banks/social")
    Observable<AppResponse<List<BankBean>>> getSocialBanks();

    /**
     * Branches of one bank in a province and city whose names match the keyword.
     */
    @GET("banks/branches")
    Observable<AppResponse<List<BankBranchBean>>> getBankBranches(@Query("bank") String bank, @Query("province") int province,
                                                                  @Query("city") int city, @Query("keyword") String keyword);

    /**
     * Shares settings/card/social with addSocialCard. This one takes nothing and returns a list,
     * so an empty list means no cards are bound.
     */
    @GET("settings/card/social")
    Observable<AppResponse<List<BankCardBean>>> getBankCards();

    /**
     * Carries a BankCardAddBean and returns one BankCardBean, the same element type listed by
     * getBankCards.
     */
    @POST("settings/card/social")
    Observable<AppResponse<BankCardBean>> addSocialCard(@Body BankCardAddBean bean);

    /**
     * Card ids are Strings here, while address ids above are ints, so the two id kinds are not
     * interchangeable.
     */
    @DELETE("settings/card/social/{id}")
    Observable<AppResponse<BankCardBean>> deleteSocialCard(@Path("id") String id);

    /**
     * Takes nothing and returns the investment bank cards bound to the user.
     */
    @GET("settings/card/invest")
    Observable<AppResponse<List<BankBean>>> getInvestBankCards();

    /**
     * Shares the feed/timeline URL with getFeedTimelinePage. This form sends no next value.
     */
    @GET("https://gateway.service.example/v3.0.0/feed/timeline")
    Observable<AppResponse<List<TrendBean>>> getFeedTimeline();

    /**
     * Identical to getFeedTimeline except for the extra next argument. Passing null here is
     * expected to behave like the argumentless form only if the library drops null tagged values.
     */
    @GET("https://gateway.service.example/v3.0.0/feed/timeline")
    Observable<AppResponse<List<TrendBean>>> getFeedTimelinePage(@Query("next") String next);

    /**
     * The project uuid is tagged uuid rather than filling a path segment, unlike the
     * feed/publicity and feed/block calls that follow.
     */
    @GET("https://gateway.service.example/v3.0.0/feed/project")
    Observable<AppResponse<List<TrendBean>>> getProjectFeed(@Query("uuid") String uuid);

    /**
     * Shares its URL with postFundsPublicity. This reading form returns a list of TrendBean for
     * the uuid.
     */
    @GET("https://gateway.service.example/v3.0.0/feed/publicity/funds/{uuid}")
    Observable<AppResponse<List<TrendBean>>> getFundsPublicityFeed(@Path("uuid") String uuid);

    /**
     * The block flag is an int tagged switch, so callers pass a number rather than a boolean. The
     * reply payload is only a String.
     */
    @GET("https://gateway.service.example/v3.0.0/feed/block/{uuid}")
    Observable<AppResponse<String>> setFeedBlock(@Path("uuid") String uuid, @Query("switch") int blockSwitch);

    /**
     * Same URL as getCommentTimelineWithContextPage, minus the next argument.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/timeline_with_context")
    Observable<AppResponse<List<TrendBean>>> getCommentTimelineWithContext();

    /**
     * Adds only the next string to getCommentTimelineWithContext's request. The reply type is the
     * same list of TrendBean.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/timeline_with_context")
    Observable<AppResponse<List<TrendBean>>> getCommentTimelineWithContextPage(@Query("next") String next);

    /**
     * Shares comment/timeline with getCommentTimelinePage. This path lacks the _with_context
     * suffix of the two calls above it.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/timeline")
    Observable<AppResponse<List<TrendBean>>> getCommentTimeline();

    /**
     * Identical to getCommentTimeline apart from the next argument.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/timeline")
    Observable<AppResponse<List<TrendBean>>> getCommentTimelinePage(@Query("next") String next);

    /**
     * Takes no arguments and carries the @DELETE annotation. The String reply holds no count, so
     * getUnreadCount must be called again to see the effect.
     */
    @DELETE("https://gateway.service.example/v3.0.0/comment/read")
    Observable<AppResponse<String>> markCommentRead();

    /**
     * Both values are tagged strings, project_uuid and say_info, on the comment/thanks path. The
     * reply payload is a String.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/thanks")
    Observable<AppResponse<String>> thankComment(@Query("project_uuid") String project_uuid, @Query("say_info") String say_info);

    /**
     * Carries a TrendCommentPostBean and returns one TrendCommentBean, the same element type that
     * listComments returns in a list.
     */
    @POST("https://gateway.service.example/v3.0.0/comment/add")
    Observable<AppResponse<TrendCommentBean>> addComment(@Body TrendCommentPostBean bean);

    /**
     * The uuid and commentId are tagged project_uuid and comment_id. The reply is a list of
     * TrendCommentBean.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/list")
    Observable<AppResponse<List<TrendCommentBean>>> listComments(@Query("project_uuid") String uuid, @Query("comment_id") String commentId);

    /**
     * Unlike the other comment listings, this reply is a single TrendBean rather than a list. The
     * context string is tagged context.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/list_for_context")
    Observable<AppResponse<TrendBean>> listCommentContext(@Query("project_uuid") String uuid, @Query("context") String context);

    /**
     * Takes no arguments and returns an UnreadNumberBean from the comment/unread_number path.
     */
    @GET("https://gateway.service.example/v3.0.0/comment/unread_number")
    Observable<AppResponse<UnreadNumberBean>> getUnreadCount();

    /**
     * Uses the @HTTP annotation, which spells out "DELETE" and the full URL in its own fields along
     * with a true flag, rather than the @DELETE annotation used by other deletions. The ids travel
     * as tagged strings, not path segments.
     */
    @HTTP(method = "DELETE", path = "https://gateway.service.example/v3.0.0/comment/delete", hasBody = true)
    Observable<AppResponse> deleteComment(@Query("project_uuid") String project_uuid, @Query("comment_id") String commentId);

    /**
     * A bare projects path with template and uuid, carrying a ProjectQuestionBean. Its reply is a
     * raw AppResponse with no typed payload.
     */
    @POST("projects/{template}/{uuid}/doubt")
    Observable<AppResponse> postProjectDoubt(@Path("template") String template,
                                             @Path("uuid") String uuid, @Body ProjectQuestionBean bean);

    /**
     * The uuid fills the path while next is tagged. The reply wraps the items in
     * ProjectProveListBean rather than a bare List.
     */
    @GET("https://gateway.service.example/v3.0.0/project/prove/{uuid}")
    Observable<AppResponse<ProjectProveListBean>> getProveList(@Path("uuid") String uuid, @Query("next") String next);

    /**
     * A full URL under project/legacy/manage/end, carrying an EarlyTerminationBean. The reply is
     * an untyped AppResponse.
     */
    @POST("https://gateway.service.example/v3.0.0/project/legacy/manage/end/{uuid}")
    Observable<AppResponse> endProjectEarly(@Path("uuid") String uuid, @Body EarlyTerminationBean bean);

    /**
     * Shares its URL with getFundsPublicityFeed, carrying a ProjectPublicityBean for the same
     * uuid. The reply payload is a String.
     */
    @POST("https://gateway.service.example/v3.0.0/feed/publicity/funds/{uuid}")
    Observable<AppResponse<String>> postFundsPublicity(@Path("uuid") String uuid, @Body ProjectPublicityBean bean);

    /**
     * Prove submission uses a full legacy URL keyed only by uuid. deleteProve below uses a bare
     * projects path that also needs the template and the prove id.
     */
    @POST("https://gateway.service.example/v3.0.0/project/legacy/prove/{uuid}")
    Observable<AppResponse<Object>> submitProve(@Path("uuid") String uuid, @Body ProjectProveBean bean);

    /**
     * Needs three path values in order: template, uuid and id. A prove added through submitProve
     * can only be removed here once its id and the project's template are known.
     */
    @DELETE("projects/{template}/{uuid}/prove/{id}")
    Observable<AppResponse> deleteProve(@Path("template") String template,
                                        @Path("uuid") String uuid, @Path("id") String id);

    // 状态相关
    @GET("https://gateway.service.example/v3.0.0/project/index/auth2/{uuid}")
    Observable<AppResponse<ProjectFavoriteStateBean>> getFavoriteState(@Path("uuid") String uuid);

    /**
     * Shares users/projects/favorites/{projectUuid} with removeFavorite, and both return
     * ProjectFavoriteBean. The two differ only in annotation, @POST here and @DELETE there.
     */
    @POST("users/projects/favorites/{projectUuid}")
    Observable<AppResponse<ProjectFavoriteBean>> addFavorite(@Path("projectUuid") String projectUuid);

    /**
     * Same path and reply type as addFavorite, under @DELETE. The current state is read elsewhere,
     * through getFavoriteState on the auth2 path.
     */
    @DELETE("users/projects/favorites/{projectUuid}")
    Observable<AppResponse<ProjectFavoriteBean>> removeFavorite(@Path("projectUuid") String projectUuid);

    // 获取手机变更验证码
    @POST("https://gateway.service.example/v3.0.0/user/settings/phone/verify/code")
    Observable<JsonBase> sendPhoneVerifyCode(@Body PhoneChangeCodeBean bean);

    // 提交手机变更
    @PUT("https://gateway.service.example/v3.0.0/user/settings/alter/phone")
    Observable<AppResponse<PhoneChangeSuccessBean>> commitPhoneChange(@Body PhoneChangeCommitBean bean);

    // 提交支付
    @POST("https://gateway.service.example/v3.0.0/order/back/submit")
    Observable<AppResponse<PaySocialResponseBeanGo>> submitSocialPayment(@Body PaySocialPostBeanGo bean, @Query("android_id") String androidId, @Query("idfa") String idfa);


    /**
     * Carries a HomeReportPostBean to project/home/report. It is separate from the bare report
     * path used by reportProject.
     */
    @POST("https://gateway.service.example/v3.0.0/project/home/report")
    Observable<AppResponse<String>> reportHomeProject(@Body HomeReportPostBean bean);

    /**
     * Posts an OneToOneBean under project/manage/one. The reply is a String payload, like
     * submitAssistanceManage.
     */
    @POST("https://gateway.service.example/v3.0.0/project/manage/one")
    Observable<AppResponse<String>> submitOneToOneManage(@Body OneToOneBean bean);

    /**
     * Shares the project/manage prefix with submitOneToOneManage but ends in assistance and takes
     * a ServiceCodeBean.
     */
    @POST("https://gateway.service.example/v3.0.0/project/manage/assistance")
    Observable<AppResponse<String>> submitAssistanceManage(@Body ServiceCodeBean bean);


    /**
     * A bare report path carrying ProjectReportBean. Its reply is SuccessDataBean, the same type
     * submitFeedback returns.
     */
    @POST("report")
    Observable<AppResponse<SuccessDataBean>> reportProject(@Body ProjectReportBean bean);

    // 更新项目许愿金额
    @PUT("https://gateway.service.example/v3.0.0/publish/projects/{template}/{uuid}/amount")
    Observable<AppResponse<ProjectTemplateBean>> modifyLoveAmount(@Body ModifyLoveMoneyBean bean, @Path("uuid") String uuid, @Path("template") String template);

    // 更新项目许愿日期
    @PATCH("projects/love/{uuid}/time")
    Observable<AppResponse<ProjectTemplateBean>> modifyLoveTime(@Body ModifyLoveTimeBean bean, @Path("uuid") String uuid);

    // 修改头像
    @POST("settings/avatar")
    Observable<AppResponse<UserBean>> uploadAvatar(@Body AvatarPostBean bean);

    // 用户--获取用户信息状态
    @GET("users/status")
    Observable<AppResponse<UserStatusBean>> getUserStatus();

    /**
     * Takes no arguments and returns UserCertifyBean from the bare users/certify path. The
     * full-URL user/verify calls below return other types.
     */
    @GET("users/certify")
    Observable<AppResponse<UserCertifyBean>> getUserCertify();

    /**
     * Posts the investor certification to the same users/certify path and returns the stored
     * UserCertifyBean.
     */
    @POST("users/certify")
    Observable<AppResponse<UserCertifyBean>> submitUserCertify(@Body CertifyPostBean bean);

    /**
     * Shares the bare wallet/withdraw path with submitWithdraw. This form takes no arguments and
     * returns WithdrawBean.
     */
    @GET("wallet/withdraw")
    Observable<AppResponse<WithdrawBean>> getWithdrawList();

    /**
     * Returns the BalanceBean from the gateway user/wallet URL. The records calls below extend
     * that same URL.
     */
    @GET("https://gateway.service.example/v3.0.0/user/wallet")
    Observable<AppResponse<BalanceBean>> getWallet();

    /**
     * Both action and next are tagged strings, so a filter and a next value are sent together. The
     * reply is a plain list of TransactionsRecordBean.
     */
    @GET("https://gateway.service.example/v3.0.0/user/wallet/records")
    Observable<AppResponse<List<TransactionsRecordBean>>> getTransactionRecords(@Query("action") String action, @Query("next") String next);

    /**
     * The transactionId fills {transaction_id} under the same records URL that
     * getTransactionRecords uses. It returns one TransactionDetailBean.
     */
    @GET("https://gateway.service.example/v3.0.0/user/wallet/records/{transaction_id}")
    Observable<AppResponse<TransactionDetailBean>> getTransactionDetail(@Path("transaction_id") String transactionId);

    /**
     * The bean and the reply share one type, WithdrawPostBean, on the same path getWithdrawList
     * reads from.
     */
    @POST("wallet/withdraw")
    Observable<AppResponse<WithdrawPostBean>> submitWithdraw(@Body WithdrawPostBean bean);

    // 用户--提交用户实名信息
    @POST("https://gateway.service.example/v3.0.0/user/verify")
    Observable<AppResponse<AutonymAttestationPostBean>> submitAutonymVerify(@Body AutonymAttestationPostBean bean);

    // 用户--实名认证状态接口
    @GET("https://gateway.service.example/v3.0.0/user/verify")
    Observable<AppResponse<AutonymAttestationBean>> getAutonymAttestation();

    // 用户基本信息
    @GET("https://gateway.service.example/v3.0.0/user/users/info")
    Observable<AppResponse<UserInfoResultBean>> getUserInfo();

    // 用户中心页面信息获取
    @GET("https://gateway.service.example/v3.0.0/user/user-center/home")
    Observable<AppResponse<UserCenterBean>> getUserCenter();

    /**
     * The tag parameter is tagged personalize. The reply is the same UserCenterBean type as the
     * home call without the 2 suffix.
     */
    @GET("https://gateway.service.example/v3.0.0/user/user-center/home2")
    Observable<AppResponse<UserCenterBean>> getUserCenterHome2(@Query("personalize") String tag);

    /**
     * No arguments. The reply type is UserCenterPersonalizationBean, which is separate from the
     * UserCenterBean of the two home calls.
     */
    @GET("https://gateway.service.example/v3.0.0/user/user-center/personalization")
    Observable<AppResponse<UserCenterPersonalizationBean>> getUserCenterPersonalization();

    // 手机版本信息
    @GET("status")
    Observable<AppResponse<AppInfoBean>> getAppStatus(@Query("platform") String platform
            , @Query("version") String versionCode);

    /**
     * No arguments, a fixed full URL on its own host, and a reply that is a list of
     * SplashImageBean.
     */
    @GET("https://gateway-dmp.service.example/v1/advertiser/14/app")
    Observable<AppResponse<List<SplashImageBean>>> getSplashImages();

    // 腾讯云Cos图片上传授权Token
    @GET("cos/token")
    Observable<TecentCosToken> getCosToken();

    /**
     * Both module and deviceId are tagged strings, device_id on the wire. The reply is a single
     * AppVersionBean.
     */
    @GET("https://gateway.service.example/v3.0.0/activity/get_abtest_version")
    Observable<AppResponse<AppVersionBean>> getAbTestVersion
            (@Query("module") String module, @Query("device_id") String deviceId);


    /**
     * Reads from the review host, whereas the related getPropertyServerInfo reads from the
     * gateway's publish property path for the same project uuid.
     */
    @GET("https://review.service.example/angel/project/property_plus/{uuid}")
    Observable<AppResponse<PropertyPlusInfo>> getPropertyPlusInfo(@Path("uuid") String projectUuid);

    /**
     * The parameter is named projectUuid but is tagged uuid. The reply type is PropertyServerInfo.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/project/property/v2/{uuid}")
    Observable<AppResponse<PropertyServerInfo>> getPropertyServerInfo(@Path("uuid") String projectUuid);

    /**
     * Takes the uuid before the bean, the reverse of updateProjectProperty. Its reply payload is a
     * String.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/project/property/step1/{uuid} ")
    Observable<AppResponse<String>> submitPropertyStep1(@Path("uuid") String projectUuid, @Body PropertyStep1Post post);

    /**
     * Mirrors submitPropertyStep1 with a PropertyStep2Post bean and a step2 path segment.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/project/property/step2/{uuid} ")
    Observable<AppResponse<String>> submitPropertyStep2(@Path("uuid") String projectUuid, @Body PropertyStep2Post post);

    /**
     * Returns a JsonBase instead of an AppResponse. The bean comes before the uuid in the argument
     * list.
     */
    @PUT("https://gateway.service.example/v3.0.0/publish/projects/love/{uuid}/property")
    Observable<JsonBase> updateProjectProperty(@Body PropertyBean bean, @Path("uuid") String uuid);

    /**
     * No arguments. The reply is a single NoticeTagBean from the notice/last path.
     */
    @GET("https://gateway.service.example/v3.0.0/app/project/notice/last")
    Observable<AppResponse<NoticeTagBean>> getLatestNotice();

    /**
     * The projectUuid parameter fills {uuid}. The reply type is NoticeTextCardBean.
     */
    @GET("https://gateway.service.example/v3.0.0/app/project/extra/{uuid}")
    Observable<AppResponse<NoticeTextCardBean>> getExtraNotice(@Path("uuid") String projectUuid);

    /**
     * The request bean is the nested ParamBean of AppProjectNotificationBean, which is also the
     * outer reply type. Changes to one class touch both the request and the reply.
     */
    @POST("https://gateway.service.example/v3.0.0/app/project/notice/list")
    Observable<AppResponse<AppProjectNotificationBean>> listProjectNotices(@Body AppProjectNotificationBean.ParamBean param);

    /**
     * The bean type is nested in AppProjectNotificationCard rather than a bean package. The reply
     * is an untyped AppResponse.
     */
    @POST("https://gateway.service.example/v3.0.0/app/project/notice/read")
    Observable<AppResponse> markNoticeRead(@Body AppProjectNotificationCard.NoticeReadPostBean bean);

    /**
     * No arguments. The reply is one ResidentNotificationBean.
     */
    @GET("https://gateway.service.example/v3.0.0/index/homepage/notification")
    Observable<AppResponse<ResidentNotificationBean>> getResidentNotification();

    /**
     * The reply list holds AppHomeProjectItemCard objects, a card type, rather than a plain bean.
     */
    @GET("https://gateway.service.example/v3.0.0/app/home")
    Observable<AppResponse<List<AppHomeProjectItemCard>>> getAppHome();

    /**
     * The city and province codes are Strings tagged city_id and province_id. getHomeRankLove
     * sends the same two names as ints, so callers convert codes differently for the two calls.
     */
    @GET("https://gateway.service.example/v3.0.0/index/home")
    Observable<AppResponse<List<Home3Bean>>> getHomeIndex
            (@Query("city_id") String cityCode, @Query("province_id") String provinceCode);

    /**
     * Takes the same two string codes as getHomeIndex on the home/dynamic path and returns the
     * same list of Home3Bean.
     */
    @GET("https://gateway.service.example/v3.0.0/index/home/dynamic")
    Observable<AppResponse<List<Home3Bean>>> getHomeDynamic
            (@Query("city_id") String cityCode, @Query("province_id") String provinceCode);

    /**
     * The keyword is the only tagged value. The reply is a list of HomeProjectBean, so no results
     * arrive as an empty list.
     */
    @GET("https://gateway.service.example/v3.0.0/index/commonweal/search")
    Observable<AppResponse<List<HomeProjectBean>>> searchCommonweal(@Query("keyword") String keyword);


    // 详情新的text
    @GET("https://gateway.service.example/v3.0.0/project/index/text3/{uuid}")
    Observable<AppResponse<ProjectLoveNewBean>> getLoveTextNew(@Path("uuid") String uuid);

    /**
     * Reads the newverify path for the uuid and returns ProjectVerifyNewBean.
     */
    @GET("https://gateway.service.example/v3.0.0/project/index/newverify/{uuid}")
    Observable<AppResponse<ProjectVerifyNewBean>> getNewVerify(@Path("uuid") String uuid);

    /**
     * The path is project/index/text, while getLoveTextNew uses text3. This call also tags a
     * from_uuid alongside the uuid segment.
     */
    @GET("https://gateway.service.example/v3.0.0/project/index/text/{uuid}")
    Observable<AppResponse<ProjectRelationChainBean>> getProjectRelationChain(@Path("uuid") String uuid,
                                                                             @Query("from_uuid") String fromUuid);

    /**
     * The page and count are ints. Combined with template and uuid, they select one page of
     * ProjectRecordBean.
     */
    @GET("projects/{template}/{uuid}/manage/backer")
    Observable<AppResponse<ProjectRecordBean>> getBackerRecords(@Path("template") String template,
                                                                @Path("uuid") String uuid,
                                                                @Query("page") int page,
                                                                @Query("count") int count);

    /**
     * Fixes the template segment to sale instead of taking it from the caller, and adds a state
     * string. Otherwise it matches getBackerRecords, including the reply type.
     */
    @GET("projects/sale/{uuid}/manage/backer")
    Observable<AppResponse<ProjectRecordBean>> getSaleBackerRecords(@Path("uuid") String projectUuid,
                                                                    @Query("state") String state,
                                                                    @Query("page") int page,
                                                                    @Query("count") int count);

    /**
     * The projectUuid parameter fills {uuid}, and the template segment is supplied by the caller.
     * The reply is a LoveSupportBean.
     */
    @GET("projects/{template}/{uuid}/support")
    Observable<AppResponse<LoveSupportBean>> getSupportLoveInfo(@Path("template") String template,
                                                                @Path("uuid") String projectUuid);

    /**
     * Bare projects/love path keyed only by uuid. The reply is a LoveProjectBean.
     */
    @GET("projects/love/{uuid}/info")
    Observable<AppResponse<LoveProjectBean>> getLoveInfo(@Path("uuid") String uuid);

    /**
     * Needs both template and uuid. The reply is a ProjectVerifyStatusBean.
     */
    @GET("projects/{template}/{uuid}/verification/status")
    Observable<AppResponse<ProjectVerifyStatusBean>> getVerifyStatus(@Path("template") String template
            , @Path("uuid") String uuid);

    /**
     * The payId parameter is tagged order_no and fills {order_no}, so the Java name and the path
     * name differ.
     */
    @GET("projects/{template}/{uuid}/order/{order_no}")
    Observable<AppResponse<ProjectSupportStateBean>> getSupportOrderState(@Path("template") String template
            , @Path("uuid") String uuid, @Path("order_no") String payId);

    /**
     * Carries the @DELETE annotation with template and uuid only. The reply is an untyped
     * AppResponse.
     */
    @DELETE("projects/{template}/{uuid}/manage/close")
    Observable<AppResponse> closeProject(@Path("template") String template, @Path("uuid") String uuid);

    /**
     * Reads the project/manage/header path for the uuid. getProjectManageState below shares the
     * project/manage prefix.
     */
    @GET("https://gateway.service.example/v3.0.0/project/manage/header/{uuid}")
    Observable<AppResponse<ProjectManageBean>> getProjectManageHeader(@Path("uuid") String uuid);

    /**
     * Alongside the uuid, an int tagged key is sent. The reply type is ProjectManageResBean.
     */
    @GET("https://gateway.service.example/v3.0.0/project/manage/state/{uuid}")
    Observable<AppResponse<ProjectManageResBean>> getProjectManageState(@Path("uuid") String uuid, @Query("key") int key);

    /**
     * No arguments. A single ThirdAccountListBean wraps the list of bound accounts.
     */
    @GET("settings/oauth")
    Observable<AppResponse<ThirdAccountListBean>> getOauthList();

    /**
     * The oauthId fills {oauth_id} before the fixed unbinding segment. The reply is untyped.
     */
    @DELETE("settings/oauth/{oauth_id}/unbinding")
    Observable<AppResponse> unbindOauth(@Path("oauth_id") String oauthId);

    /**
     * Takes no arguments and returns a RealCaseBean.
     */
    @GET("https://gateway.service.example/v3.0.0/activity/get_success_cases")
    Observable<AppResponse<RealCaseBean>> getSuccessCases();

    /**
     * Here orderId is a tagged value named orderno. getPayStatus below places the same kind of
     * value in the path under the same name.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/bxb/success")
    Observable<AppResponse<PayLeukemiaStatusBean>> getLeukemiaPayStatus(@Query("orderno") String orderId);

    /**
     * The orderId fills the {orderno} path segment. Compare getLeukemiaPayStatus, which tags it
     * instead.
     */
    @GET("https://gateway.service.example/v3.0.0/order/payment/orderok/{orderno}")
    Observable<AppResponse<PayStatusBean>> getPayStatus(@Path("orderno") String orderId);

    /**
     * The orderNo fills {order_no}. The reply type is PayAnLianStatusBean.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/an_lian_zhen_ai/medical/success/{order_no}")
    Observable<AppResponse<PayAnLianStatusBean>> getAnLianPayStatus(@Path("order_no") String orderNo);

    /**
     * The orderNo fills {order_no} under the order_state segment. The reply type is
     * PayHFESStatusBean.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/huatai/hongfu_e_sheng/order_state/{order_no}")
    Observable<AppResponse<PayHFESStatusBean>> getHfesPayStatus(@Path("order_no") String orderNo);

    /**
     * One 泓福e生 order with its applicant, insured person and electronic policy; the orderNo fills
     * {order_no}.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/huatai/hongfu_e_sheng/order/{order_no}")
    Observable<AppResponse<HFESOrderBean>> getHfesOrder(@Path("order_no") String orderNo);

    /**
     * One 安联真爱 order with its applicant, insured person and electronic policy; the orderNo fills
     * {order_no}.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/an_lian_zhen_ai/medical/order/{order_no}")
    Observable<AppResponse<ALZADetailBean>> getAlzaOrder(@Path("order_no") String orderNo);

    /**
     * One page of the user's insurance policies; an empty next asks for the first page.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/orders")
    Observable<AppResponse<List<MyInsuranceMainPolicyBean>>> getMyInsurancePolicies(@Query("next") String next);

    /**
     * The details of one of the user's policies; the orderNo fills {order_no}.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/orders/{order_no}")
    Observable<AppResponse<InsuranceDetailsBean>> getInsuranceDetails(@Path("order_no") String orderNo);

    /**
     * One page of the insurance products offered to the user; an empty next asks for the first
     * page.
     */
    @GET("https://gateway.service.example/v3.0.0/baoxian/products")
    Observable<AppResponse<List<MyInsuranceProductListCard.MyInsuranceProductData>>> getMyInsuranceProducts(@Query("next") String next);

    /**
     * The bean and the reply payload share one type, PushRegistrationBean.
     */
    @POST("https://gateway.service.example/v3.0.0/activity/report/userpurpose")
    Observable<AppResponse<PushRegistrationBean>> reportUserPurpose(@Body PushRegistrationBean bean);

    /**
     * Although its name says get, it carries a PopuRequestBean under the @POST annotation and
     * returns a PopuAdInfoBean.
     */
    @POST("https://gateway.service.example/v3.0.0/app/reward_attach/popup_ad")
    Observable<AppResponse<PopuAdInfoBean>> getPopupAd(@Body PopuRequestBean bean);

    // 闪屏广告
    @POST("https://api-template.service.example/api/template")
    Observable<AppResponse<DataBean>> postTemplate(@Body SplashBean bean);

    /**
     * The tradeNo is tagged trade_no. The reply type is LoveRadioPublishSuccessBean.
     */
    @GET("https://gateway.service.example/v3.0.0/love_broadcast/love_point_added")
    Observable<AppResponse<LoveRadioPublishSuccessBean>> getLoveRadioPublishSuccess(@Query("trade_no") String tradeNo);

    /**
     * No bean: only loveId fills the path. The reply is a LoveRadioZanBean.
     */
    @POST("https://gateway.service.example/v3.0.0/project/broadcast/like/{loveId}")
    Observable<AppResponse<LoveRadioZanBean>> likeLoveRadio(@Path("loveId") String loveId);

    /**
     * The reply is a list of LoveRadioRankBean for the uuid.
     */
    @GET("https://gateway.service.example/v3.0.0/project/broadcast/ranking/{uuid}")
    Observable<AppResponse<List<LoveRadioRankBean>>> getLoveRadioRanking(@Path("uuid") String uuid, @Query("next") String next);

    /**
     * Only next is sent. The reply is a list of LoveBroadcastedListBean.
     */
    @GET("https://gateway.service.example/v3.0.0/user/user-center/love-broadcast/list")
    Observable<AppResponse<List<LoveBroadcastedListBean>>> getLoveBroadcastList(@Query("next") String next);

    /**
     * The city and province are ints here, although getHomeIndex sends the same names as Strings.
     * The dateType string is tagged date_type.
     */
    @GET("https://gateway.service.example/v3.0.0/index/home/rank_love")
    Observable<AppResponse<LoveRadioLovePointBean>> getHomeRankLove(@Query("date_type") String dateType,
                                                                    @Query("city_id") int city,
                                                                    @Query("province_id") int province,
                                                                    @Query("next") String next);

    /**
     * The nextToken parameter is tagged timestamp, not next, unlike the other paged calls.
     */
    @GET("https://gateway.service.example/v3.0.0/project/my/love")
    Observable<AppResponse<List<OrderListLoveData>>> getMyLoveOrders(@Query("timestamp") String nextToken);

    /**
     * The uuid fills the blockchain/detail path. The reply type is SunChainBean.
     */
    @GET("https://gateway.service.example/v3.0.0/blockchain/detail/{uuid}")
    Observable<AppResponse<SunChainBean>> getBlockchainDetail(@Path("uuid") String uuid);

    /**
     * The orderNo fills {order_no}. The reply type is SunChainImageBean.
     */
    @GET("https://gateway.service.example/v3.0.0/order/xingongyi/donateinfo/{order_no}")
    Observable<AppResponse<SunChainImageBean>> getDonateOrderImage(@Path("order_no") String orderNo);

    /**
     * The parameter named uuid fills {user_id}, so a user id, not a project uuid, goes in.
     */
    @GET("https://gateway.service.example/v3.0.0/blockchain/donate/info/{user_id}")
    Observable<AppResponse<SunChainListHeadBean>> getDonateInfoHead(@Path("user_id") String uuid);

    /**
     * Like getDonateInfoHead, the uuid argument fills {user_id}. The reply type is
     * SunChainItemBean.
     */
    @GET("https://gateway.service.example/v3.0.0/blockchain/trade/{user_id}")
    Observable<AppResponse<SunChainItemBean>> getBlockchainTrades(@Path("user_id") String uuid);

    /**
     * Both the user id and next are path segments, and the URL string ends with a slash after
     * {next}. The reply type is SUnChainListBean.
     */
    @GET("https://gateway.service.example/v3.0.0/blockchain/trades/{user_id}/{next}/")
    Observable<AppResponse<SUnChainListBean>> getBlockchainTradesPage(@Path("user_id") String uuid, @Path("next") String next);

    /**
     * The uuid fills the check_hospital_account path. The reply type is
     * ProjectCheckHospitalAccountBean.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/home-apply/check_hospital_account/{uuid}")
    Observable<AppResponse<ProjectCheckHospitalAccountBean>> getHospitalAccountCheck(@Path("uuid") String uuid);

    /**
     * Reads the home-apply state for the uuid from the same prefix that applyHomeWithAccount
     * writes to.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/home-apply/{uuid}")
    Observable<AppResponse<HomeRecommendStateBean>> getHomeApplyState(@Path("uuid") String uuid);

    /**
     * Carries a ProjectIndexApplyBean to the with_account path under the @PUT annotation. The reply
     * payload is a String.
     */
    @PUT("https://gateway.service.example/v3.0.0/publish/home-apply/with_account/{uuid}")
    Observable<AppResponse<String>> applyHomeWithAccount(@Path("uuid") String uuid, @Body ProjectIndexApplyBean bean);

    /**
     * No arguments. The reply is a list of PayRecommendBean from order/back/activity.
     */
    @GET("https://gateway.service.example/v3.0.0/order/back/activity")
    Observable<AppResponse<List<PayRecommendBean>>> getBackActivities();

    /**
     * The path differs from getBackActivities only by an app suffix. The reply type is
     * ProjectSupportTogetherBean.
     */
    @GET("https://gateway.service.example/v3.0.0/order/back/activityapp")
    Observable<AppResponse<ProjectSupportTogetherBean>> getSupportTogether();

    /**
     * The type is an int path segment, followed by the uuid segment.
     */
    @GET("https://gateway.service.example/v3.0.0/order/issupport/{type}/{uuid}")
    Observable<AppResponse<SupportStateBean>> getSupportState(@Path("type") int type, @Path("uuid") String uuid);

    /**
     * Its URL, arguments and reply type are the same as getOrderSupportSuccessLove's. Either
     * method produces the same request for the same inputs.
     */
    @GET("https://gateway.service.example/v3.0.0/order/{tag}")
    Observable<AppResponse<SupportSuccessLoveBean>> getSupportSuccessLove(@Path("tag") String tag,
                                                                          @Query("order_no") String orderNo,
                                                                          @Query("uuid") String uuid);

    /**
     * A duplicate of getSupportSuccessLove in every part but its name.
     */
    @GET("https://gateway.service.example/v3.0.0/order/{tag}")
    Observable<AppResponse<SupportSuccessLoveBean>> getOrderSupportSuccessLove(@Path("tag") String tag,
                                                                               @Query("order_no") String orderNo,
                                                                               @Query("uuid") String uuid);

    /**
     * Shares the order/{tag} URL with the two calls above, but sends only the tag. Its reply is a
     * list of ProjectTagLoveRecommend, so the tag value chooses which reply shape fits.
     */
    @GET("https://gateway.service.example/v3.0.0/order/{tag}")
    Observable<AppResponse<List<ProjectTagLoveRecommend>>> getTagLoveRecommends(@Path("tag") String tag);

    /**
     * Sends orderNo and uuid as tagged values. The reply is a list of SupportSuccessADBean.
     */
    @GET("https://gateway.service.example/v3.0.0/order/ad")
    Observable<AppResponse<List<SupportSuccessADBean>>> getSupportSuccessAds(@Query("order_no") String orderNo,
                                                                             @Query("uuid") String uuid);

    /**
     * No arguments. The reply type is SupportSuccessDoingBean.
     */
    @GET("https://gateway.service.example/v3.0.0/coupons/coupon_pool/status")
    Observable<AppResponse<SupportSuccessDoingBean>> getCouponPoolStatus();

    /**
     * No arguments. The reply is the user's coupons grouped as available, used and expired.
     */
    @GET("https://gateway.service.example/v3.0.0/coupons")
    Observable<AppResponse<CouponSummaryBean>> getCouponSummary();

    /**
     * The orderNo fills {order_no}. The reply type is CouponDialogBean.
     */
    @GET("https://gateway.service.example/v3.0.0/order/redpacket/screenshot/{order_no}")
    Observable<AppResponse<CouponDialogBean>> getRedPacketScreenshot(@Path("order_no") String orderNo);

    /**
     * Both projectUuid and source are tagged strings. The reply type is AdvertisingBean.
     */
    @GET("https://gateway.service.example/v3.0.0/love_reward/subsidy_activity/project_subsidy")
    Observable<AppResponse<AdvertisingBean>> getProjectSubsidy(@Query("project_uuid") String projectUuid,
                                                               @Query("source") String source);

    /**
     * The uuid fills the path and next is tagged. The reply is a list of TrendBean.
     */
    @GET("https://gateway.service.example/v3.0.0/support/support/{uuid}")
    Observable<AppResponse<List<TrendBean>>> getSupportTrends(@Path("uuid") String uuid, @Query("next") String next);

    /**
     * The type fills the path while next and template are tagged. The reply is a list of
     * ProjectDetailBean.
     */
    @GET("https://gateway.service.example/v3.0.0/support/user/projects/{type}")
    Observable<AppResponse<List<ProjectDetailBean>>> getUserSupportedProjects(@Path("type") String type,
                                                                              @Query("next") String next,
                                                                              @Query("template") String template);

    /**
     * Only next is sent. The reply is a list of RescueCodeCard.
     */
    @GET("https://gateway.service.example/v3.0.0/user/volunteer/coupons/list")
    Observable<AppResponse<List<RescueCodeCard>>> getVolunteerCoupons(
            @Query("next") String next);

    // 获取基本设置信息
    @GET("https://gateway.service.example/v3.0.0/user/user-center/setting")
    Observable<AppResponse<AccountEditBean>> getAccountSettings();

    /**
     * No arguments. The reply type is PrivacySetBean; updateLoveListPrivacy writes with a
     * different bean type, PrivacyPostBean.
     */
    @GET("https://gateway.service.example/v3.0.0/user/user-center/privacy/info")
    Observable<AppResponse<PrivacySetBean>> getPrivacyInfo();

    // 修改家乡地址
    @PUT("https://gateway.service.example/v3.0.0/user/user-center/setting/hometown")
    Observable<AppResponse<HometownCommonBean>> updateHometown(@Body HometownCommonBean bean);

    // 修改个人签名
    @PUT("https://gateway.service.example/v3.0.0/user/user-center/setting/signature")
    Observable<AppResponse<SignaturePostBean>> updateSignature(@Body SignaturePostBean bean);

    // 修改昵称
    @PUT("https://gateway.service.example/v3.0.0/user/settings/nickname")
    Observable<AppResponse<NicknamePostBean>> updateNickname(@Body NicknamePostBean bean);

    // 修改列表隐私设置
    @PUT("https://gateway.service.example/v3.0.0/user/user-center/privacy/love-list-display")
    Observable<AppResponse<PrivacyPostBean>> updateLoveListPrivacy(@Body PrivacyPostBean bean);

    /**
     * No arguments. The reply is a list of DraftInfoBean.
     */
    @GET("https://gateway.service.example/v3.0.0/user/user-center/pre-publish")
    Observable<AppResponse<List<DraftInfoBean>>> getUserCenterDrafts();

    /**
     * The uuid fills the ranking path. The reply type is ProjectLoveRankingListBean.
     */
    @GET("https://gateway.service.example/v3.0.0/project/index/ranking/{uuid}")
    Observable<AppResponse<ProjectLoveRankingListBean>> getLoveRanking(@Path("uuid") String uuid);

    // 标签相关
    @GET("https://index.service.example/v2.1.1/tags/list")
    Observable<AppResponse<List<ProjectTagBean>>> listProjectTags();

    /**
     * No arguments on the index host. The reply is a list of TagBean, a different element type
     * from listProjectTags.
     */
    @GET("https://index.service.example/v2.1.1/users/tags/default/list")
    Observable<AppResponse<List<TagBean>>> listDefaultUserTags();

    /**
     * The bean is a bare List of Integer tag ids rather than a bean class. The reply type is
     * PutUserTagResponseBean.
     */
    @PUT("https://index.service.example/v2.1.1/users/tags")
    Observable<AppResponse<PutUserTagResponseBean>> putUserTags(@Body List<Integer> tagIds);

    /**
     * tagId is an int path segment, while tag, page and count are tagged. A caller may give both a
     * numeric id and a tag string.
     */
    @GET("https://index.service.example/v2.1.1/tags/{tag_id}/projects/list")
    Observable<AppResponse<List<ProjectTemplateBean>>> listTagProjects(@Path("tag_id") int tagId,
                                                                       @Query("tag") String tag,
                                                                       @Query("page") int page,
                                                                       @Query("count") int count);

    /**
     * Uses the same tag, page and count shape as listTagProjects, but selects by a template string
     * segment instead of a tag id.
     */
    @GET("https://index.service.example/v2.1.1/projects/list/{template}")
    Observable<AppResponse<List<ProjectTemplateBean>>> listTemplateProjects(@Path("template") String template,
                                                                            @Query("tag") String tag,
                                                                            @Query("page") int page,
                                                                            @Query("count") int count);

    // 审核相关
    @GET("https://review.service.example/angel/review/timeline/{uuid}")
    Observable<AppResponse<ProjectLoveVerifyResBean>> getLoveVerifyTimeline(@Path("uuid") String uuid);

    /**
     * No arguments. The reply type is ProjectBankBean from the review host.
     */
    @GET("https://review.service.example/angel/data/bank")
    Observable<AppResponse<ProjectBankBean>> getProjectBank();

    /**
     * The uuid fills the review/aided path. The reply type is ProjectAidedVerifyResponseBean.
     */
    @GET("https://review.service.example/angel/review/aided/{uuid}")
    Observable<AppResponse<ProjectAidedVerifyResponseBean>> getAidedVerify(@Path("uuid") String uuid);

    /**
     * The uuid fills the review/payee path. The reply type is ProjectVerifyPayeeSickGetBean.
     */
    @GET("https://review.service.example/angel/review/payee/{uuid}")
    Observable<AppResponse<ProjectVerifyPayeeSickGetBean>> getPayeeSickVerify(@Path("uuid") String uuid);

    /**
     * Shares the review/detail/{uuid} URL with getSaleVerify. Only the reply type,
     * ProjectVerifyPayeeOtherGetBean, differs.
     */
    @GET("https://review.service.example/angel/review/detail/{uuid}")
    Observable<AppResponse<ProjectVerifyPayeeOtherGetBean>> getPayeeOtherVerify(@Path("uuid") String uuid);

    /**
     * Same URL as getPayeeOtherVerify, with the reply typed SaleVerifyGetBean. Callers pick the
     * method matching the project kind.
     */
    @GET("https://review.service.example/angel/review/detail/{uuid}")
    Observable<AppResponse<SaleVerifyGetBean>> getSaleVerify(@Path("uuid") String uuid);

    /**
     * The bean comes before the uuid, and the reply payload uses the same type as the bean.
     */
    @POST("https://review.service.example/angel/review/disease/aided/{uuid}")
    Observable<AppResponse<ProjectVerifyAidedSickBean>> submitAidedSickVerify(@Body ProjectVerifyAidedSickBean bean,
                                                                              @Path("uuid") String uuid);

    /**
     * The reply is a JsonBase, unlike the AppResponse replies of the sick-payee and aided submits
     * beside it.
     */
    @POST("https://review.service.example/angel/review/love/{uuid}")
    Observable<JsonBase> submitPayeeOtherVerify(@Body ProjectVerifyPayeeOtherBean bean, @Path("uuid") String uuid);

    /**
     * Like submitAidedSickVerify, the reply reuses the bean type ProjectVerifyPayeeSickBean.
     */
    @POST("https://review.service.example/angel/review/disease/payee/{uuid}")
    Observable<AppResponse<ProjectVerifyPayeeSickBean>> submitPayeeSickVerify(@Body ProjectVerifyPayeeSickBean bean,
                                                                              @Path("uuid") String uuid);

    /**
     * Returns JsonBase, like submitPayeeOtherVerify. The bean comes before the uuid.
     */
    @POST("https://review.service.example/angel/review/sale/{uuid}")
    Observable<JsonBase> submitSaleVerify(@Body SaleVerifyPostBean bean, @Path("uuid") String uuid);

    // 发起项目相关
    @GET("https://gateway.service.example/v3.0.0/publish/projects/info")
    Observable<AppResponse<ProjectPublishManageInfoBean>> getPublishManageInfo();

    /**
     * No arguments. The reply type is ProjectPublishManageBean, distinct from the
     * ProjectPublishManageInfoBean of the info path.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/projects/text")
    Observable<AppResponse<ProjectPublishManageBean>> getPublishManageText();

    /**
     * Shares the publish/projects/love/{uuid} URL with updateWeLoveProject. Both use
     * ProjectWeLoveBean.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/projects/love/{uuid}")
    Observable<AppResponse<ProjectWeLoveBean>> getWeLoveProject(@Path("uuid") String uuid);

    /**
     * The bean comes before the uuid. The reply uses the same type as the bean, so the updated
     * state can be read from it.
     */
    @PUT("https://gateway.service.example/v3.0.0/publish/projects/love/{uuid}")
    Observable<AppResponse<ProjectWeLoveBean>> updateWeLoveProject(@Body ProjectWeLoveBean bean, @Path("uuid") String uuid);

    /**
     * Posts to the love path without a uuid and carries android_id and idfa like the create steps.
     * The reply uses the bean type.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/projects/love")
    Observable<AppResponse<ProjectWeLoveBean>> createWeLoveProject(@Body ProjectWeLoveBean bean,
                                                                   @Query("android_id") String androidId,
                                                                   @Query("idfa") String idfa);

    /**
     * No arguments. The reply type is ProjectAlertBean.
     */
    @GET("https://gateway.service.example/v3.0.0/publish/publisher/alert")
    Observable<AppResponse<ProjectAlertBean>> getPublisherAlert();

    /**
     * Carries a ProjectCollectPublisherPostBean. The reply payload is a String.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/collect/publisher")
    Observable<AppResponse<String>> collectPublisher(@Body ProjectCollectPublisherPostBean bean);

    /**
     * The reply payload is a Boolean. Callers must handle a null payload as well as true and
     * false.
     */
    @POST("https://gateway.service.example/v3.0.0/publish/video/check")
    Observable<AppResponse<Boolean>> checkVideo(@Body VideoCheckBean bean);

    /**
     * The bare path is only text. The reply type is PublishExplainBean.
     */
    @GET("text")
    Observable<AppResponse<PublishExplainBean>> getPublishExplain();

    /**
     * No arguments. The reply type is SoldManageInfoBean from the user/sale path.
     */
    @GET("https://gateway.service.example/v3.0.0/user/sale/users/info")
    Observable<AppResponse<SoldManageInfoBean>> getSoldManageInfo();

    // 文件上传
    @Multipart
    @POST("https://api-toolbox-healthcare.service.example/api/system/upload/image")
    Observable<AppResponse<ImageUploadResultBean>> uploadToolboxImage(@Part List<MultipartBody.Part> parts);

    /**
     * Like uploadToolboxImage, it carries the @Multipart annotation and a list of okhttp
     * MultipartBody.Part. Its reply is a list of ImageUploadResultBean rather than one, so the
     * results for several parts come back together.
     */
    @Multipart
    @POST("https://centerfiles.service.example/file/upload")
    Observable<AppResponse<List<ImageUploadResultBean>>> uploadFiles(@Part List<MultipartBody.Part> parts);
}
