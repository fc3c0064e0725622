/*
 * Has no fields; its constructor takes two strings and keeps neither.
 */
package com.melsarix.social.ui.view.ad.bean;

public class TwoStringBean {

    public TwoStringBean(String json, String url){

    }
}
