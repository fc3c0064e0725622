package com.melsarix.social.bean;

/**
 * Comment and document text used for sharing.
 */
public class WordsBean extends BaseBean {

    /**
     * comment : 汇聚希望缔造伟大
     * document : 分享说明文案
     */

    public String comment;
    public String document;
}
