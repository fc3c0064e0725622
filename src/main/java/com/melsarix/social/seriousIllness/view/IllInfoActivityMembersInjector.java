/*
 * Sets an IllInfoActivity's FragmentManager via setFragmentManager; IllInfoActivityFactory calls
 * this right after construction.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

public final class IllInfoActivityMembersInjector {
  public static void injectFragmentManager(IllInfoActivity instance, FragmentManager fragmentManager) {
    instance.setFragmentManager(fragmentManager);
  }
}
