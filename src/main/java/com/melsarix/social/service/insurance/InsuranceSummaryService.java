/*
 * Declares a one-shot load of the insurance summary, reported through
 * InsuranceSummaryServiceImpl's callback type.
 */
package com.melsarix.social.service.insurance;

import com.melsarix.social.service.ServiceLifecycle;

public interface InsuranceSummaryService extends ServiceLifecycle {

    void loadSummary(InsuranceSummaryServiceImpl.InsuranceSummaryCallback callback);

}
