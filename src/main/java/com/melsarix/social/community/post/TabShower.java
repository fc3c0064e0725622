/*
 * Passes a FragmentManager to a CommunityCourseActivity through its setter, and does nothing else.
 */
package com.melsarix.social.community.post;

import android.support.v4.app.FragmentManager;

public final class TabShower {
  public static void show(CommunityCourseActivity target, FragmentManager fragmentManager) {
    target.setFragmentManager(fragmentManager);
  }
}
