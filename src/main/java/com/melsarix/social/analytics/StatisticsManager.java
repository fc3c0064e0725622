/*
 * Sends analytics events to the SensorsDataAPI tracker through one lazily created instance. Before
 * sending, dots in event names become underscores. Map and file events are built into JSON, turned
 * into a string and passed to trackJsonEvent. trackJsonEvent parses the string back, logs it,
 * tracks it and also passes it to PersonalInfoCollector.reportAppEvent. Install data carries the
 * channel that WalleChannelReader reads under key "qsc".
 */
package com.melsarix.social.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.util.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  与统计相关的类
 */

public class StatisticsManager {

    private static StatisticsManager instance;

    public static StatisticsManager getInstance() {
        // Creates the single instance on first use. The second null check inside the lock stops
        // two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    private StatisticsManager() {

    }

    public void init(Context context) {

    }

    public void recordLaunchChannel(Context context){
        JSONObject object = new JSONObject();
        try {
            String channel = WalleChannelReader.getChannel(context,"qsc");
            object.put("launch_channel",channel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void onEvent(String key) {
        Logger.print("StatisticsManager------>>onEvent:" + key);
        // A null key is logged and then dropped. Otherwise dots become underscores, so
        // "post.share" is tracked as "post_share".
        if (key != null) {
            String eventID = key.replace(".", "_");
            SensorsDataAPI.sharedInstance().track(eventID);
        }
    }



    public void trackMapEvent(final String eventID, final Map<String, String> event) {
        JSONObject object = new JSONObject();
        // A null or empty map sends nothing, and entries with a null or empty key are skipped. Any
        // exception while building or sending is printed and swallowed.
        if (event != null && event.size() > 0) {
            try {

                Iterator<String> iterator = event.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!TextUtils.isEmpty(key)) {
                        object.put(key, event.get(key));
                    }
                }
                // The object goes out as a string and is parsed again inside trackJsonEvent, which
                // also does the dot-to-underscore renaming.
                getInstance().trackJsonEvent(eventID, object.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上报文件事件
     */
    public void trackFileEvent(final String fileName, final String fileSize, final String eventID) {
        // A null or empty event ID sends nothing. Otherwise the event is sent even when both
        // fields are missing, as an empty object.
        if (TextUtils.isEmpty(eventID)){
            return;
        }
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(fileName)){
                object.put("FileName",fileName);
            }
            // Only null is left out here, so an empty size string is still sent as FileValue.
            if (fileSize != null){
                object.put("FileValue",fileSize);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        getInstance().trackJsonEvent(eventID,object.toString());
    }

    public void trackEvent(final String fileName, final String fileValue, final String eventID) {
        trackFileEvent(fileName, fileValue, eventID);
    }

    /**
     * Install event carrying the channel read under key "qsc".
     */
    public void trackInstall(Context context) {
        JSONObject object = new JSONObject();
        try {
            // If reading the channel throws, the error is printed and "AppInstall" is still
            // tracked, without launch_channel.
            object.put("launch_channel", WalleChannelReader.getChannel(context, "qsc"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("AppInstall", object);
    }

    /**
     * 上报json事件
     *
     * @param key 事件名称KEY
     * @param eventJosnString 事件变量
     */
    public void trackJsonEvent(String key, String eventJosnString) {
        JSONObject json = null;
        try {
            json = new JSONObject(eventJosnString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A string that fails to parse leaves json null, so a malformed payload or a null key
        // reaches neither the tracker nor the collector.
        if (json != null && key != null) {
            String eventID = key.replace(".", "_");
            Logger.logTagged("#Statistics#onEvent:", "[" + eventID + "][" + json + "]");
            SensorsDataAPI.sharedInstance().track(eventID,json);
            PersonalInfoCollector.reportAppEvent(eventID, json);
        }
    }

}
