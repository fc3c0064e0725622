/*
 * Card for the bottom of the comment section, with a fixed default button label.
 */
package com.melsarix.social.project.manage.card;

import com.melsarix.social.bean.card.BaseCard;

public class ProjectCommentBottomCard extends BaseCard {

    public String buttonText = "去感谢";
}
