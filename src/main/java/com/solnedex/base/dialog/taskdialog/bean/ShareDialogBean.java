/*
 * Task settings for sharing dialogs: share content, platform-code-to-label map, subtitle and a
 * selection listener; each new instance starts with the five platforms.
 */
package com.solnedex.base.dialog.taskdialog.bean;

import java.util.HashMap;
import java.util.Map;

public class ShareDialogBean extends TaskBaseInfo {

    public ShareInfo shareInfo;

    public Map<Integer, String> platformNames = new HashMap<>();
    public String subtitle;

    public ShareListener shareListener;

    public ShareDialogBean() {
        initPlatforms();
    }

    // 平台类型 -> 显示名称
    public void initPlatforms() {
        // Clearing first makes this a reset that drops any codes or labels added since.
        platformNames.clear();
        platformNames.put(2, "微信");
        platformNames.put(1, "朋友圈");
        platformNames.put(5, "QQ");
        platformNames.put(4, "QQ空间");
        platformNames.put(0, "新浪微博");
    }

    public interface ShareListener {

        void onPlatformSelected(int platform);

        void onPlatformCancelled(int platform);
    }

}
