/*
 * Holds the supportable project count as returned text plus a message, and getCount turns that
 * text into an int.
 */
package com.melsarix.social.project.loveradio.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 可支持的项目
 */
public class LoveRadioPublishNumBean extends BaseBean {
    @SerializedName("count")
    public String count;
    @SerializedName("msg")
    public String msg;            //提示内容

    /**
     * Cuts the text at the first plus sign and parses the rest. So "20+" gives 20, while text that
     * is still not a number after cutting, such as "abc", gives 0.
     */
    public int getCount() {
        String tmp = count;
        // 去掉 "+" 及其后的内容，只保留数字部分
        if (tmp.contains("+")) {
            tmp = tmp.substring(0, tmp.indexOf("+"));
        }
        try {
            return Integer.parseInt(tmp);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
