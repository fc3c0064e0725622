/*
 * Collects event properties into a string map and passes it to StatisticsManager's trackMapEvent
 * under an event name. The share-click method turns a share-channel code into a button name. The
 * others record FileName and FileValue plus an optional ExtraInfo1. The String-info trackEvent and
 * trackEventWithNewFlag just forward to trackEventWithInfo and the boolean trackEvent.
 */
package com.melsarix.social.common;

import android.text.TextUtils;

import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.util.AbTestUtil;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackButtonClick(int shareType, String extraInfo, String projectUUid,String fileValue){
        // A null or empty fileValue drops the whole event.
        if(TextUtils.isEmpty(fileValue)){
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        // button name by share channel; stays null for unknown channels
        String buttonName = null;
        // Example: shareType 5 gives Button_QQfriends, while 3 matches no case, so FileName is
        // sent as null.
        switch (shareType) {
            case 2:
                buttonName = "Button_WxFriends";
                break;
            case 1:
                buttonName = "Button_WxMoment";
                break;
            case 0:
                buttonName = "Button_Sinaweibo";
                break;
            case 5:
                buttonName = "Button_QQfriends";
                break;
            case 4:
                buttonName = "Button_QQzone";
                break;
        }

        dataMap.put("FileName", buttonName);
        dataMap.put("FileValue", fileValue);
        dataMap.put("ExtraInfo", extraInfo);
        dataMap.put("project_uuid", projectUUid);
        StatisticsManager.getInstance().trackMapEvent("FileClick", dataMap);

    }

    public static void trackEvent(String event, String fileName, String fileValue, boolean isAb) {
        Map<String, String> params = new HashMap<>();
        params.put("FileName", fileName);
        params.put("FileValue", fileValue);
        // ExtraInfo1=new is added only when the caller sets isAb and AbTestUtil reports group B.
        // Otherwise the key is left out.
        if (isAb && AbTestUtil.isGroupB()) {
            params.put("ExtraInfo1", "new");
        }
        StatisticsManager.getInstance().trackMapEvent(event, params);
    }

    public static void trackEvent(String event, String fileName, String fileValue, String info) {
        trackEventWithInfo(event, fileName, fileValue, info);
    }

    public static void trackEventWithNewFlag(String event, String fileName, String fileValue, boolean isNew) {
        // isNew is passed as the isAb flag, so the marker still appears only for group-B users.
        trackEvent(event, fileName, fileValue, isNew);
    }

    public static void trackEventWithInfo(String event, String fileName, String fileValue, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("FileName", fileName);
        params.put("FileValue", fileValue);
        params.put("ExtraInfo1", info);
        StatisticsManager.getInstance().trackMapEvent(event, params);

    }
}
