/*
 * Passes a FragmentManager to a CommunityFragment through its setter, and does nothing else.
 */
package com.melsarix.social.community.post;

import android.support.v4.app.FragmentManager;

public final class DialogShower {
  public static void show(CommunityFragment target, FragmentManager fragmentManager) {
    target.setFragmentManager(fragmentManager);
  }
}
