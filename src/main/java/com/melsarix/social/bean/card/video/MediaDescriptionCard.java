/*
 * Plain card holding a description, a collection title and a collection flag.
 */
package com.melsarix.social.bean.card.video;

import com.melsarix.social.bean.card.BaseCard;

public class MediaDescriptionCard extends BaseCard {

    public String description;
    public String collection_title;
    public boolean is_collection;

}
