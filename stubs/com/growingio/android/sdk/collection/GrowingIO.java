// Stand-in for the GrowingIO analytics SDK: one shared instance whose page tags and fragment tracking go nowhere.
package com.growingio.android.sdk.collection;

import android.app.Activity;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO setPageGroup(Object page, String pageGroup) {
        return this;
    }

    public GrowingIO setPS1(Object page, String value) {
        return this;
    }

    public GrowingIO setPS2(Object page, String value) {
        return this;
    }

    public GrowingIO setPS3(Object page, String value) {
        return this;
    }

    public void trackFragment(Activity activity, Object fragment) {
    }
}
