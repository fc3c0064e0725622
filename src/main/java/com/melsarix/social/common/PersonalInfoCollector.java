package com.melsarix.social.common;

import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.compliance.CSReqPersonalCollect;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.MaskUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Reports each piece of personal information the app collects (what, in which scene, when) to the
 * personal-collect endpoint, which the "collected personal info" screens list later.
 */
public class PersonalInfoCollector {

    public static void uploadSenseInfo(CSReqSenseInfo info) {
        uploadSenseInfoList(Collections.singletonList(info));
    }

    /**
     * Sent in the background; the reply is not awaited and a failure is only logged.
     */
    public static void uploadSenseInfoList(List<CSReqSenseInfo> infos) {
        ApiClient.getDefault().getMainService()
                .submitPersonalCollect(CSReqPersonalCollect.from(infos))
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logDebug("personal collect failed: " + e.getMessage());
                    }

                    @Override
                    public void onNext(AppResponse response) {
                    }
                });
    }

    public static void uploadNetworkState(String scene, boolean connected) {
        uploadSenseInfo(CSReqSenseInfo.from("network_state", scene, connected ? "connected" : "disconnected"));
    }

    public static void uploadClipboard(String scene, String text) {
        uploadSenseInfo(CSReqSenseInfo.from("clipboard", scene, text));
    }

    /**
     * An analytics event, reported under its event id as scene.
     */
    public static void reportAppEvent(String eventId, JSONObject properties) {
        uploadSenseInfo(CSReqSenseInfo.from("app_event", eventId, String.valueOf(properties)));
    }

    /** Id of the signed-in user, "" when nobody is signed in. */
    public static String getUserId() {
        UserBean user = Application.getInstance().getCurrentUser();
        return user != null && user.userId != null ? user.userId : "";
    }

    /*
     * The echo calls hand over a value the user just typed (ID card, phone, another certificate)
     * for showing it again in the forms; the app's code reads none of them back, so they keep
     * nothing. What is collected is reported through uploadSenseInfo*.
     */
    public static void echo(String idCard) {
    }

    public static void echoAgain(String phone) {
    }

    public static void echoSecond(String type, String number) {
    }

    public static void collectIdCard(String idCard) {
    }

    /**
     * Content as it may be shown: names, phone numbers and ID or card numbers are masked, other
     * kinds are shown as they are.
     */
    public static String maskSensitive(String personalInfoKey, String content) {
        if (personalInfoKey == null) {
            return content;
        }
        switch (personalInfoKey) {
            case "name":
                return MaskUtils.maskName(content);
            case "phone":
                return MaskUtils.maskPhone(content);
            case "id_card":
            case "other_id_info":
            case "bank_card":
                return MaskUtils.maskCardNumber(content);
            default:
                return content;
        }
    }
}
