// Stand-in for the desugar runtime's ThrowableExtension (written into the app by the Android build's desugaring;
// not on Maven Central): on this JVM a throwable prints its own stack trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
