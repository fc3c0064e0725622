package com.melsarix.social.interaction.tag;

import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.Interaction;

import java.util.List;

/**
 * 标签
 */
public interface TagView extends Interaction {
    /**
     * 加载用户已选择的标签
     */
    void loadSelectedTags();

    /**
     * 加载发起众筹标签分类
     */
    void loadProjectTags();

    /**
     * 更新用户的标签
     */
    void showTags(List<TagBean> tags);


}
