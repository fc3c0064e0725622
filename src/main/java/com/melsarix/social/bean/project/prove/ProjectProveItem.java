/*
 * Takes avatar and content from a ProjectProveBean once, at construction, and adds a mutable
 * selected flag for list display.
 */
package com.melsarix.social.bean.project.prove;

/**
 * 项目证明列表中的一项，带选中状态
 */

public class ProjectProveItem {

    public final String avatar;
    public final String content;
    public boolean selected;

    public ProjectProveItem(ProjectProveBean bean, boolean _selected) {
        avatar = bean.avatar;
        content = bean.content;
        selected = _selected;
    }

}
