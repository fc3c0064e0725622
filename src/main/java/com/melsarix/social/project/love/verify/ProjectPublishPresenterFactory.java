package com.melsarix.social.project.love.verify;

import c.a.b_2;

/**
 * Factory whose newInstance always returns a fresh ProjectAlertPresenterImpl.
 */
public final class ProjectPublishPresenterFactory implements b_2<ProjectAlertPresenterImpl> {

    public static ProjectAlertPresenterImpl newInstance() {
        return new ProjectAlertPresenterImpl();
    }

}
