/*
 * Request parameters naming a personal-information key and a time window, tagged with a fixed app
 * key.
 */
package com.melsarix.social.bean.compliance;

import com.melsarix.social.bean.BaseBean;

public class CSReqParam extends BaseBean {

    /**
     *  7天
     */
    public static final int TIME_TYPE_7 = 1;
    /**
     * 一月
     */
    public static final int TIME_TYPE_M = 2;

    /**
     * 三个月
     */
    public static final int TIME_TYPE_M3 = 3;

    /**
     * 一年
     */
    public static final int TIME_TYPE_YEAR = 4;
    /**
     * 产品标识
     */
    private String app_key = "qsc_app_android";
    /**
     * 个人信息收集标识
     */
    private String personal_info_key;

    /**
     * 1 7天 2 一个月 3 三个月 4 一年
     */
    private Integer time_type;

    /**
     * Leaves personal_info_key and time_type null, keeping only the default app key.
     */
    public CSReqParam() {
    }

    /**
     * The field comment lists 1 to 4, matching the TIME_TYPE constants; the int is boxed into the
     * Integer field, so only the no-argument constructor leaves it null.
     */
    public CSReqParam(String personal_info_key, int time_type) {
        this.app_key = "qsc_app_android";
        this.personal_info_key = personal_info_key;
        this.time_type = time_type;
    }

    @Override
    public String toString() {
        return "CSReqParam{" +
                "app_key='" + app_key + '\'' +
                ", personal_info_key='" + personal_info_key + '\'' +
                ", time_type='" + time_type + '\'' +
                '}';
    }
}
