/*
 * Passes a FragmentManager to a PublicMedicalActivity2 through its setter, and does nothing else.
 */
package com.melsarix.social.community.post;

import android.support.v4.app.FragmentManager;

public final class SheetShower {
  public static void show(PublicMedicalActivity2 target, FragmentManager fragmentManager) {
    target.setFragmentManager(fragmentManager);
  }
}
