/*
 * Gives a CommunityHomePresenter its FragmentManager by calling the presenter's setter, and does
 * nothing else.
 */
package com.melsarix.social.community.post;

import android.support.v4.app.FragmentManager;

public final class DialogPresenterShower {
  public static void show(CommunityHomePresenter target, FragmentManager fragmentManager) {
    target.setFragmentManager(fragmentManager);
  }
}
