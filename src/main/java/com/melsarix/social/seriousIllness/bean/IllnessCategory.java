package com.melsarix.social.seriousIllness.bean;

/**
 * The constructor ignores its argument, so instances carry no data.
 */
public class IllnessCategory {


    public IllnessCategory(String category_id) {
    }
}
