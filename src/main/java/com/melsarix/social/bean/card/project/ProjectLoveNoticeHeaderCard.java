package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.ProjectLoveNoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目公示----头部
 */
public class ProjectLoveNoticeHeaderCard extends BaseCard {
    /**
     * 排名列表
     */
    public List<ProjectLoveNoticeBean> rankingList = new ArrayList<>();
}
