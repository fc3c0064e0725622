/*
 * Holds the string keys that name counted statistics events. Each key starts with "android_" and
 * the keys are grouped by prefix: ad, uc, dbfw and project-added. Callers pass these values as
 * event names, so editing a string changes the key that gets reported.
 */
package com.melsarix.social.util;

public class StatisticsKeys {

    /**
     * Ad counters for showing, clicking and the button.
     */
    public static String adShowNumber = "android_ad_show_number";
    public static String adClickNumber = "android_ad_click_number";
    public static String adButtonNumber = "android_ad_button_number";

    public static String ucQshzNumber = "android_uc_qshz_number";
    public static String ucQsebNumber = "android_uc_qseb_number";
    public static String ucDdzxNumber = "android_uc_ddzx_number";
    public static String ucMxqdNumber = "android_uc_mxqd_number";
    public static String ucCxysNumber = "android_uc_cxys_number";
    public static String ucQswzNumber = "android_uc_qswz_number";
    public static String ucXsmfNumber = "android_uc_xsmf_number";

    public static String dbfwNum = "android_dbfw_num";
    public static String dbfwBingzhongNum = "android_dbfw_bingzhong_num";
    public static String dbfwZxNum = "android_dbfw_zx_num";
    public static String dbfwZjyxNum = "android_dbfw_zjyx_num";
    public static String dbfwCommunityNum = "android_dbfw_community_num";

    public static String projectAddedFirstNum = "android_project_added_first_num";
    public static String projectAddedAgainNum = "android_project_added_again_num";
}
