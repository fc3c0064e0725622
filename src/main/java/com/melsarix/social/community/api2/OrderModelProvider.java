/*
 * Dagger factory whose get() returns a new PostPresenter each call; create() is the static
 * shortcut to it.
 */
package com.melsarix.social.community.api2;

public final class OrderModelProvider implements dagger.internal.Factory<PostPresenter> {
  @Override
  public PostPresenter get() {
    PostPresenter instance = new PostPresenter();
    return instance;
  }

  public static PostPresenter create() {
    return new OrderModelProvider().get();
  }
}
