/*
 * Plain option holder; hidden is transient, so Gson skips it by default.
 */
package com.melsarix.social.bean.project.support.dream;

public class DreamSupportOption {
    public transient boolean hidden;
    public String description;
    public String title;
    public int sortOrder;
    public boolean selected;
}
