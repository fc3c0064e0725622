/*
 * Builds a shareable project picture and hands it to the share service. handleIntent reads the
 * project uuid, title and description from the intent and starts two independent loads.
 * loadShareCover zips the project-auth and project-detail requests into one ProjectQrShareInfoBean
 * (tags, help text, QR bitmap) for the view. loadShareWords fetches suggested share text. A
 * successful cover load sets dataLoaded and shareCoverKey; share later uses that key to ask the
 * view for the cached picture, and results come back through the ShareCallback methods, which
 * clear the loading state and show a message.
 */
package com.melsarix.social.interaction.sharepicture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.ShareWordsBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.bean.project.ProjectLoveNewBean;
import com.melsarix.social.bean.share.ProjectQrShareInfoBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.bean.share.ShareUrlHelper;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.create.step3.credit.control.bean.ProjectAuthBean;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.BitmapUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享图片界面P
 */

public class SharePicturePresenterImpl extends BasePresenter implements SharePicturePresenter, ShareCallback {
    /**
     * Set true by a successful cover load and false by a failed one; reload does not reset it, so
     * it keeps the last result until a new load finishes.
     */
    private boolean dataLoaded;
    private SharePictureView view;
    private SharePresenter shareService;
    private String projectUuid;
    private String shareTitle;
    private String shareDescription;
    /**
     * Null until a cover load succeeds; share passes it to the view to look up the cached picture
     * path.
     */
    private String shareCoverKey;
    /**
     * Read when the zip function builds the QR url and again in share, so call setShareType before
     * handleIntent or reload if the QR code and the share link should carry the same type.
     */
    private int shareType = PageIdMapper.ShareType.DEFAULT;


    public SharePicturePresenterImpl(Context context, SharePictureView view) {
        super(context);
        this.view = view;
        // The service reports share results back through this object's ShareCallback methods.
        shareService = new SharePresenter(getContext(), this);
    }

    /**
     * 返回计算之后的年龄，未满1岁或无法解析时为 0
     *
     * @param birthday 格式yyyyMMdd
     * @return 返回计算之后的年龄，未满1岁或无法解析时为 0
     */
    private int calculateAge(String birthday) {
        int age = 0;
        // Only an 8-character string is parsed; empty input or any other length returns 0 without
        // parsing.
        if (!TextUtils.isEmpty(birthday) && (birthday.length() == 8)) {
            try {
                int birthdayYear = Integer.parseInt(birthday.substring(0, 4)); // 出生年
                int birthdayMonth = Integer.parseInt(birthday.substring(4, 6)); // 出生月
                int birthdayDay = Integer.parseInt(birthday.substring(6,
                        birthday.length())); // 出生日
                Logger.debug("---->>>出生日期：年=" + birthdayYear + "--月=" + birthdayMonth
                        + "--日=" + birthdayDay);

                Calendar cal = Calendar.getInstance();
                int yearNow = cal.get(Calendar.YEAR); // 当前年份
                int monthNow = cal.get(Calendar.MONTH) + 1; // 当前月份（Calendar 的月份从 0 开始）
                int dayNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期
                Logger.debug("---->>>当前日期：年=" + yearNow + "--月=" + monthNow + "--日=" + dayNow);

                // 计算出当前的年龄
                age = yearNow - birthdayYear;
                // Subtract a year when this year's birthday is still ahead, e.g. born 20100815 and
                // today 2024-03-01 gives 2024-2010=14, and month 3 < 8 makes it 13.
                if ((monthNow < birthdayMonth)
                        || ((monthNow == birthdayMonth) && (dayNow < birthdayDay))) {
                    --age;
                }

                // A birthday in the future gives a negative age, which is clamped to 0.
                if (age < 0) {
                    age = 0;
                }
            } catch (Exception e) {
                // Non-numeric characters make parseInt throw; the trace is printed and age stays
                // 0.
                e.printStackTrace();
            }
        }
        return age;
    }

    /**
     * Results are delivered on the main thread, and the subscription is added to the inherited
     * subscriptions.
     */
    private void loadShareCover(final String projectUuid) {
        Observable<ProjectQrShareInfoBean> qrInfo = buildShareInfo(projectUuid);
        subscriptions.add(qrInfo.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectQrShareInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If either zipped request fails, the view gets the error message and the
                        // cover error flag, and dataLoaded is cleared.
                        view.showMessage(e.getMessage());
                        view.hideLoading();
                        view.setCoverLoadError(true);
                        dataLoaded = false;
                    }

                    @Override
                    public void onNext(ProjectQrShareInfoBean projectQrShareInfo) {
                        view.hideLoading();
                        view.setCoverLoadError(false);
                        dataLoaded = true;
                        // The key is derived from the uuid, e.g. uuid abc gives
                        // PROJECT_SHARE_COVER_OF_abc; share uses the same key to find the cached
                        // picture.
                        shareCoverKey = "PROJECT_SHARE_COVER_OF_" + projectUuid;
                        view.hideLoading();
                        view.setCoverLoadError(false);
                        view.showShareInfo(projectQrShareInfo);
                    }
                }));
    }

    /**
     * 加载项目分享信息.
     *
     * @param projectUuid 项目 uuid
     * @return returnObservable<ProjectAuthBean>
     */
    private Observable<ProjectAuthBean> loadProjectShareInfo(String projectUuid) {
        // A response that is not successful becomes an ErrorCodeException inside map. That error,
        // like any network failure, is then handed to ErrorHandler2.networkError, whose observable
        // replaces the stream. The request runs on the io scheduler.
        return ApiClient.getDefault().getMainService().getProjectAuth3(projectUuid)
                .map(response -> {
                    Logger.debug("------>>>聚合：loadProjectShareInfo——接口返回");
                    if (!response.isSuccess()) {
                        Logger.debug("------>>>聚合：loadProjectShareInfo——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    } else {
                        Logger.debug("------>>>聚合：loadProjectShareInfo——成功");
                        return response.data;
                    }
                })
                .onErrorResumeNext(e -> ErrorHandler2.networkError(e))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }


    /**
     * 加载最新健康筹详情.
     *
     * @param projectUuid project uuid
     * @return returnObservable<ProjectLoveNewBean>
     */
    private Observable<ProjectLoveNewBean> loadLoveProjectDetail(String projectUuid) {
        // Same shape as loadProjectShareInfo, for the project detail that supplies the target
        // amount.
        return ApiClient.getDefault().getMainService().getLoveProjectNew(projectUuid)
                .map(response -> {
                    Logger.debug("------>>>聚合：loadNewLoveProjectDetail——接口返回");
                    if (!response.isSuccess()) {
                        Logger.debug("------>>>聚合：loadNewLoveProjectDetail——失败");
                        throw new ErrorCodeException(response.error, response.code);
                    } else {
                        Logger.debug("------>>>聚合：loadNewLoveProjectDetail——成功");
                        return response.data;
                    }
                })
                .onErrorResumeNext(e -> ErrorHandler2.networkError(e))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Fetches suggested share text separately from the cover. Its failures are only printed, so
     * the cover and the share flow proceed without it.
     */
    private void loadShareWords(String projectUuid) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        final Observable<ShareWordsBean> observable = service.getShareWords(projectUuid, "85693733")
                .map(response -> {
                    // Unlike the other two requests, failure here is detected by a non-empty error
                    // string rather than by isSuccess.
                    if (!TextUtils.isEmpty(response.error)) {
                        throw new ErrorCodeException(response.error);
                    }
                    return response.data;
                })
                .onErrorResumeNext(e -> {
                    e.printStackTrace();
                    return ErrorHandler2.networkError(e);
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
        subscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareWordsBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShareWordsBean wordsBean) {
                        // A null bean leaves the current share words untouched.
                        if (wordsBean != null) {
                            view.showShareWords(wordsBean.msg);
                        }
                    }
                }));
    }

    /**
     * 要求至少要有重疾/健康筹详情与项目分享基本信息
     *
     * @param projectUuid 项目 uuid
     * @return returnObservable<ProjectQrShareInfoBean>
     */
    private Observable<ProjectQrShareInfoBean> buildShareInfo(final String projectUuid) {
        // Each call, so each reload too, uploads this record before any request is made.
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("user_id", "create_share_pic",
                PersonalInfoCollector.getUserId()));

        // zip waits for one item from each request; if either one errors the combined stream
        // errors, so both responses are required.
        return Observable.zip(this.loadProjectShareInfo(projectUuid), this.loadLoveProjectDetail(projectUuid), new Func2<ProjectAuthBean, ProjectLoveNewBean, ProjectQrShareInfoBean>() {
            @Override
            public ProjectQrShareInfoBean call(ProjectAuthBean projectAuthBean, ProjectLoveNewBean loveProjectDetailLevel2Bean) {
                ProjectQrShareInfoBean result = new ProjectQrShareInfoBean();
                // When either bean is null, an empty ProjectQrShareInfoBean is still emitted, and
                // onNext treats it as loaded.
                if (projectAuthBean != null && loveProjectDetailLevel2Bean != null) {
                    result = new ProjectQrShareInfoBean();
                    result.title = projectAuthBean.project_name;
                    result.imgUrl = projectAuthBean.project_image;
                    String name = null;
                    String pubRelation = null;
                    String relation = null;
                    String patientName = null;
                    String target = null;
                    // Without publisher_relation the head url and tags stay unset, and
                    // buildHelpDescription receives null names, so its relation label falls back
                    // to the default.
                    if (projectAuthBean.publisher_relation != null) {
                        result.headUrl = projectAuthBean.publisher_relation.publisher_avatar;
                        result.tagList = buildPatientTags(projectAuthBean);
                        name = projectAuthBean.publisher_relation.publisher_real_name;
                        pubRelation = projectAuthBean.publisher_relation.pub_relation;
                        relation = projectAuthBean.publisher_relation.relation;
                        patientName = projectAuthBean.publisher_relation.patient_name;
                    }
                    if (loveProjectDetailLevel2Bean.project != null) {
                        target = loveProjectDetailLevel2Bean.project.targetAmount;
                    }
                    result.helpDescription = buildHelpDescription(name, pubRelation, relation, patientName, target);
                    // The logo decode and QR drawing run inside the zip function, on the io thread
                    // that delivers the last item; shareType is read here, at combine time, not
                    // when the load started.
                    Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.qr_logo);
                    // 加载二维码
                    result.qrBitmap = createQrBitmap("https://m2.charity.example/fund/detail", projectUuid, shareType, logo);
                    return result;
                } else {
                    return result;
                }
            }
        });

    }

    /**
     * The QR code encodes the picture url built from host, uuid and share type, with the logo
     * drawn over it.
     */
    private Bitmap createQrBitmap(String host, String uuid, int type, Bitmap logo) {
        String url = ShareUrlHelper.buildPictureUrl(host, uuid, type);
        return BitmapUtils.createQrCodeWithLogo(url, logo);
    }

    /**
     * 创建患者标签.
     *
     * @param projectAuthBean projectAuthBean
     * @return 筹款人与受助人的标签
     */
    private List<String> buildPatientTags(ProjectAuthBean projectAuthBean) {
        // Tags are added in a fixed order (province, age, patient type, disease), each only when
        // its source is non-empty; the caller has already checked that publisher_relation is
        // non-null.
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(projectAuthBean.publisher_relation.patient_province)) {
            tags.add(projectAuthBean.publisher_relation.patient_province);
        }
        // Age stays 0 when no birth date is given, and getPatientTypeLabel then treats 0 as a
        // child's age.
        int age = 0;
        if (!TextUtils.isEmpty(projectAuthBean.publisher_relation.patient_birth_date)) {
            age = calculateAge(projectAuthBean.publisher_relation.patient_birth_date);
            // calculateAge returns 0 both for infants and for unparseable dates, so both get the
            // under-one-year tag.
            if (age < 1) {
                tags.add("未满1岁");
            } else {
                tags.add(age + "岁");
            }
        }

        String patientTypeString = getPatientTypeLabel(age, projectAuthBean.publisher_relation.patient_gender_tag);
        if (!TextUtils.isEmpty(patientTypeString)) {
            tags.add(patientTypeString);
        }

        if (!TextUtils.isEmpty(projectAuthBean.publisher_relation.patient_disease)) {
            tags.add(projectAuthBean.publisher_relation.patient_disease);
        }
        return tags;
    }

    /**
     * Tags 1 and 2 pick male or female labels by age band (0–18, 19–59, otherwise elderly), e.g.
     * tag 2 with age 30 gives the female patient label. Tag 3 gives a neutral child label at any
     * age. Any other tag returns null, and no tag is added.
     */
    private String getPatientTypeLabel(int age, int patientGenderTag) {
        String label = null;
        if (patientGenderTag == 1) {
            if (age >= 0 && age <= 18) {
                label = "男孩";
            } else if (age >= 19 && age <= 59) {
                label = "男性患者";
            } else {
                label = "老人";
            }
        } else if (patientGenderTag == 2) {
            if (age >= 0 && age <= 18) {
                label = "女孩";
            } else if (age >= 19 && age <= 59) {
                label = "女性患者";
            } else {
                label = "老人";
            }
        } else {
            if (patientGenderTag == 3) {
                label = "孩子";
            }
        }
        return label;
    }

    /**
     * A non-empty pubRelation wins and is matched case-insensitively. An unrecognised pubRelation
     * falls through to the default relative label even when relation is myself, because relation
     * is consulted only when pubRelation is empty.
     */
    private String getRelationLabel(String pubRelation, String relation) {
        if (!TextUtils.isEmpty(pubRelation)) {
            switch (pubRelation.toLowerCase()) {
                case "father":
                    return "父亲";
                case "husband":
                    return "丈夫";
                case "mother":
                    return "母亲";
                case "myself":
                    return "本人";
                case "daughter":
                    return "女儿";
                case "son":
                    return "儿子";
                case "wife":
                    return "妻子";
            }
        } else if (!TextUtils.isEmpty(relation) && relation.equalsIgnoreCase("myself")) {
            return "本人";
        }
        return "亲友";
    }

    /**
     * A missing or non-numeric target amount becomes 0, so the text shows 0元.
     */
    private Spanned buildHelpDescription(String name, String pubRelation, String relation, String patientName, String targetString) {
        String relationLabel;
        int target = 0;
        if (!TextUtils.isEmpty(targetString)) {
            try {
                target = Integer.parseInt(targetString);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        relationLabel = getRelationLabel(pubRelation, relation);
        // The self label selects its own template. Both templates get name, relation label,
        // patient name and the amount with 元 appended (e.g. target 50000 gives 50000元), and the
        // formatted string is parsed as HTML.
        if (relationLabel.equals("本人")) {
            return Html.fromHtml(String.format(AppContext.getApplication().getString(R.string.picture_share_help_description_myself), name, relationLabel, patientName, target + "元"));
        } else {
            return Html.fromHtml(String.format(AppContext.getApplication().getString(R.string.picture_share_help_description), name, relationLabel, patientName, target + "元"));
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Loading is hidden by the cover load's onNext or onError; the words load never touches
        // it.
        view.showLoading();
        // The uuid drives both loads and is kept for reload and share.
        projectUuid = intent.getStringExtra("uuid");
        shareTitle = intent.getStringExtra("title");
        shareDescription = intent.getStringExtra("description");
        loadShareCover(projectUuid);
        loadShareWords(projectUuid);
    }

    @Override
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * 重新加载图片
     */
    @Override
    public void reload() {
        // Reuses the uuid stored by handleIntent, so handleIntent must run first.
        loadShareCover(projectUuid);
        loadShareWords(projectUuid);
    }

    @Override
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public void share(int platform) {
        // If the view has no cached path for the key, for example before any cover load succeeded,
        // share returns without sharing or showing a message.
        String path = view.getCachedCoverPath(shareCoverKey);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.platform = projectUuid;
        shareBean.title = "【互助平台】" + shareTitle;
        shareBean.description = shareDescription;
        // The link uses the same shareType field that the QR code read when it was built.
        shareBean.url = shareService.buildShareUrl(projectUuid, platform, shareType);
        shareBean.picture = path;
        shareBean.shareTo = platform;
        shareBean.scene = 1;
        shareBean.tag = "App_WA_Projectpicture";
        // Loading stays visible until one of the three ShareCallback methods below hides it.
        view.showLoading();
        shareService.share(shareBean);
    }

    /**
     * Each callback hides the loading started in share and shows a result message; the failure
     * message appends the service's error text.
     */
    @Override
    public void onShareCancel() {
        view.hideLoading();
        view.showMessage("分享取消");
    }

    @Override
    public void onShareFailed(String errorMsg) {
        view.hideLoading();
        view.showMessage("分享失败" + errorMsg);
    }

    @Override
    public void onShareSuccess() {
        view.hideLoading();
        view.showMessage("分享成功");
    }

}
