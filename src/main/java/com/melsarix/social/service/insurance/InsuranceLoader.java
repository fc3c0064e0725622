package com.melsarix.social.service.insurance;

import com.melsarix.social.service.DestroyListener;

/**
 * 保险Loader，封装网络请求
 *
 */
public interface InsuranceLoader extends DestroyListener {
    /**
     * 加载保险信息
     *
     * @param callback 回调
     */
    void loadInsuranceSummary(InsurancePresenter.InsuranceSummaryCallback callback);
}
