/*
 * Wraps the single content string for an early termination, set through the constructor and keyed
 * content in JSON.
 */
package com.melsarix.social.bean.project;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

/**
 * 提前终止bean
 */
public class EarlyTerminationBean extends BaseBean{

    @SerializedName("content")
    public String content;
    public EarlyTerminationBean( String content){
        this.content=content;
    }
}
