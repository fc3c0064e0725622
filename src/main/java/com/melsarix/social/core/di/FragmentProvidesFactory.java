/*
 * Supplies a Fragment from a FragmentHelper. b() and get() pass the module field to
 * provideFragment, which reaches proxyProvideFragment. That method hands getFragment()'s result to
 * d_2.a with a non-null message.
 */
package com.melsarix.social.core.di;

import a.a.b_2;
import a.a.d_2;
import android.support.v4.app.Fragment;

public final class FragmentProvidesFactory implements b_2<Fragment> {
  private FragmentHelper module;

  @Override
  public Object b() {
    return get();
  }

  public Fragment get() {
    return provideFragment(module);
  }

  public static Fragment provideFragment(FragmentHelper module) {
    return proxyProvideFragment(module);
  }

  public static Fragment proxyProvideFragment(FragmentHelper instance) {
    return d_2.a(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
