/*
 * Extends the share fields with share content, extra text, a channel callback and a map from
 * integer platform ids to display names. Every construction fills that map through
 * initShareChannels, so each bean starts with the same five channels.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import java.util.HashMap;
import java.util.Map;

public class BaseTaskBean extends BaseShareBean {
    public ShareInfo shareInfo;
    public  String extraText;

    public interface ChannelCallback {
        void onChannelSelected(int socialPlatform);
        void onChannelDismissed(int socialPlatform);
    }
    public ChannelCallback shareCallback;
    public Map<Integer, String> shareChannels = new HashMap<>();


    public BaseTaskBean(){
        // Subclass constructors reach this through their implicit super() call, so their own field
        // copies run after the map is filled.
        initShareChannels();
    }

    /** Maps share platform ids to their display names. */
    public void initShareChannels() {
        // Clearing first makes a repeat call reset the map to exactly these five entries, dropping
        // any that callers added.
        shareChannels.clear();
        shareChannels.put(2, "微信");
        shareChannels.put(1, "朋友圈");
        shareChannels.put(5, "QQ");
        shareChannels.put(4, "QQ空间");
        shareChannels.put(0, "新浪微博");
    }
}
