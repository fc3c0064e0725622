/*
 * Order detail header with avatar, name, uuid, template and url fields, filled from either a
 * project bean or an insurance bean.
 */
package com.melsarix.social.bean.card;

import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.trade.common.bean.InsuranceBean;

public class OrderDetailAvatarCard extends BaseCard {
    public String avatar;
    public String name;
    public String uuid;
    public String template;
    public String url;
    public OrderDetailAvatarCard() {
    }

    public OrderDetailAvatarCard(ProjectDetailBean bean) {
        CommonCoverBean frontCover = bean.frontCover;
        // When there is no front cover, avatar is left null.
        if (frontCover != null) {
            avatar = frontCover.thumb;
        }
        name = bean.title;
        uuid = bean.uuid;
        template = bean.template;
    }

    /**
     * Puts the insurance fields into differently named slots: summary into name, name into uuid,
     * amount into template and status into url.
     */
    public OrderDetailAvatarCard(InsuranceBean bean) {
        CommonCoverBean frontCover = bean.frontCover;
        if (frontCover != null) {
            avatar = frontCover.thumb;
        }
        name = bean.summary;
        uuid = bean.name;
        template = bean.amount;
        url = bean.status;
    }
}
