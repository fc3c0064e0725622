/*
 * Dagger factory whose get() asks FragmentHelper for a fragment on every call and throws a
 * NullPointerException with the shown message if the helper returns null.
 */
package com.melsarix.social.di.module;

import android.support.v4.app.Fragment;

public final class FragmentFactory implements dagger.internal.Factory<Fragment> {
    private final FragmentHelper helper;

    public FragmentFactory(FragmentHelper helper) {
        this.helper = helper;
    }

    public static Fragment provideFragment(FragmentHelper helper) {
        Fragment fragment = helper.getFragment();
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }

    @Override
    public Fragment get() {
        return provideFragment(helper);
    }
}
