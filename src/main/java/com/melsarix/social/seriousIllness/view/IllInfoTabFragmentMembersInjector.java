/*
 * Injects a FragmentManager into an IllInfoTabFragment by calling setFragmentManager; invoked from
 * IllInfoTabFragmentFactory.provideInstance.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

public final class IllInfoTabFragmentMembersInjector {
  public static void injectFragmentManager(IllInfoTabFragment instance,
      FragmentManager fragmentManager) {
    instance.setFragmentManager(fragmentManager);
  }
}
