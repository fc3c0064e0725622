/*
 * Holds list filter settings in public mutable fields; both constructors set enabled to true, and
 * visible stays false unless passed in.
 */
package com.melsarix.social.ui.adapter.project;

public class ProjectFilter {

    public String keyword;

    public boolean visible;
    public boolean enabled;

    public int sortOrder;

    public ProjectFilter() {
        this.enabled = true;
    }


    public ProjectFilter(boolean visible) {
        this.visible = visible;
        this.enabled = true;
    }
}
