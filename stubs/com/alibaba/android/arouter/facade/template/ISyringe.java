// Stand-in for ARouter's ISyringe: the generated X$$ARouter$$Autowired classes that ARouter.inject runs.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
