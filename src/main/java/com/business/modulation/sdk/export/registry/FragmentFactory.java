/*
 * Builds a fragment for a template key; the pager passes topLevel true, embedded centers false.
 */
package com.business.modulation.sdk.export.registry;

import android.support.v4.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment(boolean topLevel, String key);
}
