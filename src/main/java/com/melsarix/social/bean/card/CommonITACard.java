/*
 * Image-and-title card whose constructor stores its path argument as coverUrl with an identifier.
 */
package com.melsarix.social.bean.card;

/**
 * 公用图文文字格式
 */

public class CommonITACard extends BaseCard {
    public String coverUrl;
    public String uuid;
    public String title;

    public CommonITACard(String path, String uuid, String title) {
        this.coverUrl = path;
        this.uuid = uuid;
        this.title = title;
    }
}
