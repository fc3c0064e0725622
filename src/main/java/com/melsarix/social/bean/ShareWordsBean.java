package com.melsarix.social.bean;

/**
 * Share prompt text whose msg can contain HTML font markup.
 */
public class ShareWordsBean extends BaseBean {

    /**
     * id : 1
     * msg : <font color="#FF4D4F">今天还没分享</font> 就会错过好运！点击任意分享按钮，触发我的领取跟单项目
     */

    public int id;
    public String msg;
}
