package com.melsarix.social.project.love.verify;

import c.a.b_2;

/**
 * Static factory that returns a new presenter on every call.
 */
public final class ProjectPresenterFactory implements b_2<ProjectResultPresenterImpl> {
    public static ProjectResultPresenterImpl createPresenter() {
        return new ProjectResultPresenterImpl();
    }
}
