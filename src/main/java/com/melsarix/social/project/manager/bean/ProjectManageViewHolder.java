package com.melsarix.social.project.manager.bean;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a tab's title, its selection indicator and its red dot so they can be updated without
 * repeated lookups.
 */
public class ProjectManageViewHolder {
    public TextView title;
    public View indicator;
    public View redDot;

    public ProjectManageViewHolder(TextView title, View indicator, View redDot) {
        this.title = title;
        this.indicator = indicator;
        this.redDot = redDot;
    }
}
