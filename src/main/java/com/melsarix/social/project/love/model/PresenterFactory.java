/*
 * Dagger factory whose get and create both build a new ProjectBasicModelImpl on every call, with
 * no caching.
 */
package com.melsarix.social.project.love.model;

public final class PresenterFactory implements dagger.internal.Factory<ProjectBasicModelImpl> {
    @Override
    public ProjectBasicModelImpl get() {
        return create();
    }

    public static ProjectBasicModelImpl create() {
        return new ProjectBasicModelImpl();
    }
}
