/*
 * Hands a MedicalPagerFragment its FragmentManager through setFragmentManager;
 * MedicalPagerFragmentFactory.provideInstance calls this once per new fragment.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

public final class MedicalPagerFragmentMembersInjector {
  public static void injectFragmentManager(MedicalPagerFragment instance,
      FragmentManager fragmentManager) {
    instance.setFragmentManager(fragmentManager);
  }
}
