/*
 * Groups child cards under a title; the list starts empty and is never null at construction.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

public class ProjectPublishFuncCard extends BaseCard {
    public String title;
    public List<BaseCard> baseCards = new ArrayList<>();
}
