/*
 * A Dagger Factory whose get() calls the static createPresenter, which builds a new
 * ProjectResultPresenterImpl on every call.
 */
package com.melsarix.social.project.love.verify;

import dagger.internal.Factory;

public final class ProjectPresenterFactory implements Factory<ProjectResultPresenterImpl> {
    @Override
    public ProjectResultPresenterImpl get() {
        return createPresenter();
    }

    public static ProjectResultPresenterImpl createPresenter() {
        return new ProjectResultPresenterImpl();
    }
}
