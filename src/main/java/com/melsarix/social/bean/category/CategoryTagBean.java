/*
 * Category entry built from a tag, copying its id and name; equality and hashing both extend
 * BaseBean's with the tag id.
 */
package com.melsarix.social.bean.category;

import com.melsarix.social.bean.tag.TagBean;

public class CategoryTagBean extends BaseCategoryBean {

    public int tagId;

    public CategoryTagBean(TagBean tagBean) {
        this.tagId = tagBean.id;
        this.name = tagBean.name;
    }

    /**
     * Equal only for another CategoryTagBean that BaseBean's equals accepts and whose tagId
     * matches; hashCode mixes in the same tagId so equal beans hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryTagBean)) return false;
        if (!super.equals(o)) return false;

        CategoryTagBean that = (CategoryTagBean) o;

        return tagId == that.tagId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + tagId;
        return result;
    }
}
