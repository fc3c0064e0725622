/*
 * Dagger factory whose get() builds a fresh IllnessContentRepository on every call; create() does
 * the same without an existing factory.
 */
package com.melsarix.social.community.api2;

public final class FeedModelProvider implements dagger.internal.Factory<IllnessContentRepository> {
  @Override
  public IllnessContentRepository get() {
    IllnessContentRepository instance = new IllnessContentRepository();
    return instance;
  }

  public static IllnessContentRepository create() {
    return new FeedModelProvider().get();
  }
}
