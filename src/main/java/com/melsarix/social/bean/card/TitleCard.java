/*
 * Title card with an optional uri; the one-argument constructor leaves uri at its inherited
 * default.
 */
package com.melsarix.social.bean.card;

public class TitleCard extends BaseCard {

    public String title;  /*显示的文本*/

    public TitleCard(String title, String uri) {
        this.title = title;
        this.uri = uri;
    }

    public TitleCard(String title) {
        this.title = title;
    }
}
