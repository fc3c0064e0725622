package com.melsarix.social.bean;

/**
 * 弹层的协议数据
 */

public class NewProtoBean extends BaseBean {
    /**
     * 协议标识（通过该字段来区分各协议） 必传
     */
    public String protocol_sign = "";
    /**
     * 协议标题
     */
    public String protocol_title = "";
    /**
     * 状态栏颜色：“FFFFFF” 传入16进制数字即可
     */
    public String protocol_title_color = "";

    /**
     * H5地址   URL地址
     */
    public String url = "";

    /**
     * 协议类型
     */
    public Integer mode = 0;

}
