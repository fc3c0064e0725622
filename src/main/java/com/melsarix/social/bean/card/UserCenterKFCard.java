/*
 * Customer-contact card holding two channels, online and phone.
 */
package com.melsarix.social.bean.card;

/**
 * 联系客服卡片
 */
public class UserCenterKFCard extends BaseCard {

    public KfChannel kfOnline;
    public KfChannel kfPhone;

    /**
     * One contact entry: a type code, an entry title and a link.
     */
    public static class KfChannel {
        public int  type;
        public String title;//入口标题
        public String url;  //链接
        public KfChannel(int type,String title,String url) {
            this.type  = type;
            this.title = title;
            this.url   = url;
        }
    }

}
