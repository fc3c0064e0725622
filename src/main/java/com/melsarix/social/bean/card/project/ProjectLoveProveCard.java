/*
 * Summarises a project's progress updates: each ProjectProveBean becomes a ProjectProveItem with
 * the first one flagged, and the first update's text is kept as the latest content.
 */
package com.melsarix.social.bean.card.project;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.prove.ProjectProveItem;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情----进展
 */
public class ProjectLoveProveCard extends BaseCard {
    /**
     * 数量
     */
    public final int count;
    /**
     * 最新动态内容
     */
    public String content;
    /**
     * 是否是主人
     */
    public boolean isSelf;
    /**
     * 列表
     */
    public final List<ProjectProveItem> items;

    public ProjectLoveProveCard(ProjectProveListBean bean, boolean isSelf) {
        // count comes from bean.total, not from the list, so it can differ from items.size(). bean
        // must be non-null.
        count = bean.total;
        content = "";
        items = new ArrayList<>();
        // With a null or empty prove list, items stays empty and content stays the empty string.
        // With three entries, items gets three and only the first is flagged.
        if (null != bean.prove && !bean.prove.isEmpty()) {
            int i = 0;
            for (ProjectProveBean proveBean : bean.prove) {
                items.add(new ProjectProveItem(proveBean, i == 0));
                if (0 == i)
                    content = proveBean.content;
                i++;
            }

        }
        this.isSelf = isSelf;
        sort = 70;
    }
}
