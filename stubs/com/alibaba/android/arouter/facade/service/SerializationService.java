// Stand-in for ARouter's SerializationService; the generated X$$ARouter$$Autowired classes look it up and don't use it.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
