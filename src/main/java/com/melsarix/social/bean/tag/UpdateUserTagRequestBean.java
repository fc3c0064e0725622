/*
 * Request body that carries only the ids of the given tags, in list order, with duplicates kept.
 */
package com.melsarix.social.bean.tag;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：更新用户标签的请求bean
 */
public class UpdateUserTagRequestBean extends BaseBean {

    public UpdateUserTagRequestBean(List<TagBean> tags) {
        if (tags != null && !tags.isEmpty()) {
            for (TagBean m : tags) {
                tagIds.add(m.id);
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so the list exists when the loop adds to
     * it; null or empty input leaves it empty.
     */
    public List<Integer> tagIds = new ArrayList<>();
}
