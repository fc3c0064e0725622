/*
 * Passes a FragmentManager to a PublicMedicalPresenter through setFragmentManager, as
 * PublicMedicalPresenterFactory does after construction.
 */
package com.melsarix.social.seriousIllness.view;

import android.support.v4.app.FragmentManager;

public final class PublicMedicalPresenterMembersInjector {
  public static void injectFragmentManager(PublicMedicalPresenter instance,
      FragmentManager fragmentManager) {
    instance.setFragmentManager(fragmentManager);
  }
}
