// Stand-in for the TinkerPatch hot-fix SDK (not served on Maven Central): there is no patch service here, so a
// fetch finds nothing and nothing is patched.
package com.tinkerpatch.sdk;

public class TinkerPatch {
    private static final TinkerPatch INSTANCE = new TinkerPatch();

    public static TinkerPatch with() {
        return INSTANCE;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
