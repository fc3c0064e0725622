/*
 * Callback contract through which fetched and parsed template results are handed back to callers
 * outside the SDK.
 */
package com.lantanor.template.sdk.protocol;

import com.lantanor.template.sdk.model.BaseTemplate;
import com.lantanor.template.sdk.protocol.data.ProtocolResult;
import com.lantanor.template.sdk.protocol.request.RequestBase;

import java.util.List;

/**
 * 对外回调
 */
public interface ProtocolCallback {
    void onResult(final RequestBase request, final ProtocolResult result, final List<BaseTemplate> templates);
}
