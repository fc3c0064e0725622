// Stand-in for ARouter's IInterceptor. The stand-in ARouter registers no interceptors (the real one finds them in
// generated tables that the tree lacks).
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    void process(Postcard postcard, InterceptorCallback callback);
}
