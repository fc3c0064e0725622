package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.verify.ProjectAlertPresenter;
import com.melsarix.social.project.love.verify.ProjectAlertPresenterImpl;

public final class ProvideAlertPresenterFactory implements c.a.b_2<ProjectAlertPresenter> {

    /**
     * Returns the injected presenter after notifying the module; a null presenter throws at
     * provision.
     */
    public static ProjectAlertPresenter provide(ProjectBasicModule instance, ProjectAlertPresenterImpl presenter) {
        instance.provideAlertPresenter(presenter);
        c.a.c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

}
