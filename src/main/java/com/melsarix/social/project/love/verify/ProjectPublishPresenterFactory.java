/*
 * Dagger factory whose get() returns a fresh ProjectAlertPresenterImpl each time through the
 * static newInstance method.
 */
package com.melsarix.social.project.love.verify;

import dagger.internal.Factory;

public final class ProjectPublishPresenterFactory implements Factory<ProjectAlertPresenterImpl> {
    @Override
    public ProjectAlertPresenterImpl get() {
        return newInstance();
    }


    public static ProjectAlertPresenterImpl newInstance() {
        return new ProjectAlertPresenterImpl();
    }

}
