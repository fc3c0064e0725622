/*
 * Gson model of four activity strings whose snake_case field names are the JSON keys.
 */
package com.melsarix.social.bean;

public class DocumentWordsBean extends BaseBean {
    /*宣传图片*/
    public String propaganda_pic;
    /*规则*/
    public String rule;
    /*活动id*/
    public String activity_id;
    /*活动页面*/
    public String landing_page;
}
