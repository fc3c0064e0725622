/*
 * Represents a bullet item with a template name and content; getResourceId maps the template to a
 * mipmap icon.
 */
package com.melsarix.social.bean.project.bullet;

import com.melsarix.social.R;
import com.melsarix.social.bean.BaseBean;

public class BulletBean extends BaseBean {
    public BulletBean() {
    }

    public BulletBean(String template, String content) {
        this.template = template;
        this.content = content;
    }

    public String template;
    public String content;

    /**
     * Returns -1 for a null or unknown template, so callers must check before using the result as
     * a resource id; matching is exact, so "Love" gives -1.
     */
    public int getResourceId() {
        // Needed because a switch on a null String throws NullPointerException.
        if (template == null) {
            return -1;
        }
        switch (template) {
            case "love":
                return R.mipmap.icon_bullet_love;
            case "sale":
                return R.mipmap.icon_bullet_sale;
            case "live":
                return R.mipmap.icon_bullet_live;
            case "dream":
                return R.mipmap.icon_bullet_dream;
            default:
                return -1;
        }
    }
}
