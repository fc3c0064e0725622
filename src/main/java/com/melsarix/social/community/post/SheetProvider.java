/*
 * Dagger factory whose get() returns a new PublicMedicalActivity2 each call; create() is the
 * static shortcut to it.
 */
package com.melsarix.social.community.post;

public final class SheetProvider implements dagger.internal.Factory<PublicMedicalActivity2> {
  @Override
  public PublicMedicalActivity2 get() {
    PublicMedicalActivity2 instance = new PublicMedicalActivity2();
    return instance;
  }

  public static PublicMedicalActivity2 create() {
    return new SheetProvider().get();
  }
}
