/*
 * Passes a FragmentManager to a CommunityChannelFragment through its setter, and does nothing
 * else.
 */
package com.melsarix.social.community.post;

import android.support.v4.app.FragmentManager;

public final class PickerShower {
  public static void show(CommunityChannelFragment target, FragmentManager fragmentManager) {
    target.setFragmentManager(fragmentManager);
  }
}
