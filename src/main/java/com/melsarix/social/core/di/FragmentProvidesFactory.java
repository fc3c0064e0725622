/*
 * Supplies a Fragment from a FragmentHelper. get() passes the module field to provideFragment,
 * which reaches proxyProvideFragment. That method hands getFragment()'s result to
 * Preconditions.checkNotNull with a non-null message.
 */
package com.melsarix.social.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.support.v4.app.Fragment;

public final class FragmentProvidesFactory implements Factory<Fragment> {
  private FragmentHelper module;

  public FragmentProvidesFactory() {}

  public FragmentProvidesFactory(FragmentHelper module) {
    this.module = module;
  }

  public Fragment get() {
    return provideFragment(module);
  }

  public static Fragment provideFragment(FragmentHelper module) {
    return proxyProvideFragment(module);
  }

  public static Fragment proxyProvideFragment(FragmentHelper instance) {
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
