/*
 * Holds repayment information for a fundraising section: a title, two descriptions and two image
 * lists.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;

import java.util.List;

/**
 * 项目详情----详细信息-募集章节回款信息
 * 项目详情----信息核实--募集章节回款信息
 */
public class ProjectLoveVerifyMoneyCard extends BaseCard {
    /**
     * 标题
     */
    public String title;
    /**
     * 描述1
     */
    public String des3;
    /**
     * 描述2
     */
    public String des4;
    /**
     * 图片 1
     */
    public List<String> img1;
    /**
     * 图片2
     */
    public List<String> img2;


    /**
     * Sets only the sort key 5110, like the no-argument constructor. The caller fills the title,
     * descriptions and images.
     */
    public ProjectLoveVerifyMoneyCard(ProjectVerifyBean bean) {
        sort = 5110;
    }

    public ProjectLoveVerifyMoneyCard() {
        sort = 5110;
    }
}
