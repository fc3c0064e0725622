/*
 * Title, icon resource and link card. The public constructor leaves the inherited uri null, while
 * the private builder constructor copies uri along with the other three fields.
 */
package com.melsarix.social.bean.card;

/**
 * 公用图标文字格式
 */

public class CommonTIACard extends BaseCard {
    public String title;
    public int resId;
    public String url;

    public CommonTIACard(String title, int resId, String url) {
        this.title = title;
        this.resId = resId;
        this.url = url;
    }

    /**
     * Only reachable from code that holds a CommonTIACardBuilder, which keeps its four values in
     * private fields.
     */
    private CommonTIACard(CommonTIACardBuilder builder) {
        uri = builder.uri;
        url = builder.url;
        resId = builder.resId;
        title = builder.title;
    }

    public static final class CommonTIACardBuilder {
        private String title;
        private int resId;
        private String url;
        private String uri;
    }
}
