// Stand-in for ARouter's IProvider, the base of its services and interceptors.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
