package com.melsarix.social.project.love.verify;

import c.a.b_2;

/**
 * Factory that always returns a new ProjectBasicPresenterImpl, with no shared instance.
 */
public final class VerifyPresenterProvider implements b_2<ProjectBasicPresenterImpl> {
  public static ProjectBasicPresenterImpl create() {
    return new ProjectBasicPresenterImpl();
  }
}
