/*
 * Dagger factory whose get() returns a new CommunityCourseActivity each call; create() is the
 * static shortcut to it.
 */
package com.melsarix.social.community.post;

public final class TabProvider implements dagger.internal.Factory<CommunityCourseActivity> {
  @Override
  public CommunityCourseActivity get() {
    CommunityCourseActivity instance = new CommunityCourseActivity();
    return instance;
  }

  public static CommunityCourseActivity create() {
    return new TabProvider().get();
  }
}
