/*
 * Card that groups navigation child cards and exposes a shared SPAN_SIZE constant.
 */
package com.melsarix.social.project.manager.card;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

public class ManageNavigationCard extends BaseCard {

    /**
     * Initialised empty, so callers can add items without a null check.
     */
    public List<BaseCard> navigation = new ArrayList<>();

    public static final int SPAN_SIZE = 4;
}
