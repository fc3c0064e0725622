package com.melsarix.social.project.love.verify;

import dagger.internal.Factory;

/**
 * Dagger factory whose get and create both return a newly constructed ProjectBasicPresenterImpl on
 * every call.
 */
public final class VerifyPresenterProvider implements Factory<ProjectBasicPresenterImpl> {
  @Override
  public ProjectBasicPresenterImpl get() {
    return create();
  }

  public static ProjectBasicPresenterImpl create() {
    return new ProjectBasicPresenterImpl();
  }
}
