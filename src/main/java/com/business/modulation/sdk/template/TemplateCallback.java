package com.business.modulation.sdk.template;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.config.RequestSpec;
import com.business.modulation.sdk.response.ResponseData;

import java.util.List;

/**
 * 类名 ： TemplateCallback
 * 其他说明：能力对外回掉接口
 *
 */

public interface TemplateCallback {
    /**
     * 能力获取数据成功
     *
     * @param request  请求数据
     * @param response 响应数据
     * @param datas    能力返回的多套模板数据
     */
    void onTemplatesLoaded(RequestSpec request, ResponseData response, List<TemplateBase> datas);
}
