/*
 * Gives a CommunityPage its FragmentManager via setFragmentManager, called by
 * CommunityPageFactory.provideInstance after construction.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

public final class CommunityPageMembersInjector {
  public static void injectFragmentManager(CommunityPage instance,
      FragmentManager fragmentManager) {
    instance.setFragmentManager(fragmentManager);
  }
}
