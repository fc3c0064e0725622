package com.melsarix.social.common;

import android.app.Activity;

import com.melsarix.social.R;
import com.melsarix.social.bean.compliance.CSReqParam;
import com.melsarix.social.bean.compliance.CSRespPersonInfo;
import com.melsarix.social.bean.compliance.CSRespPersonalList;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.love.dialog2.ActionCallback;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.SharedPrefsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Personal-information compliance: the privacy consent prompt, the "collected personal info"
 * lists of the settings screens and the screens those lists open ("process" items such as
 * withdraw or donation register the page to open in actionRoutes).
 */
public class ComplianceManager {

    private static final ComplianceManager INSTANCE = new ComplianceManager();

    /** Page to open for a "process" item, by its personal_info_key. */
    public final Map<String, Runnable> actionRoutes = new HashMap<>();

    public static ComplianceManager getInstance() {
        return INSTANCE;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /** Collect time of a record, "yyyy-MM-dd HH:mm:ss". */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * The kinds of personal info the app collects, grouped under their parents.
     */
    public Observable<AppResponse<CSRespPersonalList>> fetchPersonalList() {
        return ApiClient.getDefault().getMainService()
                .getPersonalItems(new CSReqParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * What was collected of one kind within a period (CSReqParam.TIME_TYPE_*), with the scenes.
     */
    public Observable<CSRespPersonInfo> fetchPersonInfo(String personalInfoKey, int timeType) {
        return ApiClient.getDefault().getMainService()
                .getPersonalInfo(new CSReqParam(personalInfoKey, timeType))
                .map(new Func1<AppResponse<CSRespPersonInfo>, CSRespPersonInfo>() {
                    @Override
                    public CSRespPersonInfo call(AppResponse<CSRespPersonInfo> response) {
                        return response != null ? response.data : null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the privacy policy when the current version is not agreed yet and returns true; on
     * agreement the version is stored and onAgreed runs. Returns false when already agreed.
     */
    public boolean showPrivacyPolicy(final Activity activity, final Runnable onAgreed) {
        if (!Application.getInstance().isPrivacyNotAgreed()) {
            return false;
        }
        DialogUtil.showPrivacyDialog(DialogUtil.ButtonMode.BTN_TWO, activity,
                activity.getString(R.string.guide_xyzc2),
                "https://m2.app.example/v8plus/notice/appPolycyBox-v2/index.html", new ActionCallback() {
                    @Override
                    public void onFirst() {
                        SharedPrefsUtil.putShared("privacy_agreement_local_version",
                                (int) SharedPrefsUtil.getShared("privacy_agreement_service_version", ProjectHelper.pageSize));
                        Application.getInstance().init(activity);
                        if (onAgreed != null) {
                            onAgreed.run();
                        }
                    }

                    @Override
                    public void onSecond() {
                    }
                });
        return true;
    }

    /**
     * Content of the collect records. The records are meant to travel AES-encrypted, but the app's
     * code holds no key for it, so the content is passed on as it is.
     */
    public static class AesCipherUtil {

        public static String encrypt(String content) {
            return content;
        }

        public static String decrypt(String content) {
            return content;
        }
    }
}
