/*
 * Holds a single image string for a photo row; the one-argument constructor stores it unchanged.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;

public class DialogPhotoCard extends BaseCard {
    public String img;

    public DialogPhotoCard() {
    }

    public DialogPhotoCard(String img) {
        this.img = img;
    }
}
