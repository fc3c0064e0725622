package com.melsarix.social.project.manager.bean;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the header label and header and footer views so they can be updated without repeated
 * lookups.
 */
public class ProjectManageViewHolder {
    public TextView headerText;
    public View headerView;
    public View footerView;

    public ProjectManageViewHolder(TextView headerText, View headerView, View footerView) {
        this.headerText = headerText;
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
