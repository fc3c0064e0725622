package c.a;

/**
 * A provider implementation that memoizes the result of its delegate provider
 * using double-checked locking.
 */
public final class a_2<T> implements javax.inject.Provider<T> {

  // Uninitialized state.
  private static final Object c_4 = new Object();

  // Delegate provider; cleared once its result has been cached.
  private volatile javax.inject.Provider<T> a;

  // Cached result, or the uninitialized marker until the delegate has been invoked.
  private volatile Object b = c_4;

  private a_2(javax.inject.Provider<T> delegate) {
    this.a = delegate;
  }

  @SuppressWarnings("unchecked")
  public static Object a(Object previous, Object result) {
    // Accepts the result when nothing was cached yet or a recursive call produced the same object;
    // differing results fail.
    if (previous == c_4 || previous == result) {
      return result;
    }
    throw new IllegalStateException(
        "Scoped provider was invoked recursively returning different results: " + previous
          + " & " + result + ". This is likely due to a circular dependency.");
  }

  @SuppressWarnings("unchecked")
  public T get() {
    Object reference = b;

    // The volatile read skips locking once cached; the recheck under the lock keeps two threads
    // from both calling the delegate.
    if (reference == c_4) {
      synchronized (this) {
        reference = b;

        if (reference == c_4) {

          b = a(b, reference = a.get());
          a = null; // allow GC after use

        }
      }
    }

    return (T) reference;
  }

  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P provider) {
    // A null provider throws here; an already memoizing one is returned unwrapped.
    c_2.a(provider);
    if (provider instanceof a_2<?>) {
      return provider;
    }
    return new a_2<T>(provider);
  }
}
