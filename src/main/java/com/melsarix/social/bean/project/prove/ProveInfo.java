/*
 * Copies avatar and content out of a testimonial bean, which must not be null, next to a
 * caller-given isSelf flag. Only that flag stays mutable.
 */
package com.melsarix.social.bean.project.prove;

public class ProveInfo {
    public final String avatar;
    public final String content;
    public boolean isSelf;

    public ProveInfo(ProjectProveBean proveBean, boolean isSelf) {
        this.avatar = proveBean.avatar;
        this.content = proveBean.content;
        this.isSelf = isSelf;
    }
}
