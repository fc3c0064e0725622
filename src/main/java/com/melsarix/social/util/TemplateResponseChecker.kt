/*
 * Lets a TemplateResponse through only when errCode is 0 or 200; otherwise it throws an
 * ErrorCodeException with errMsg.
 */
package com.melsarix.social.util

import com.melsarix.social.exception.ErrorCodeException
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.functions.Function

object TemplateResponseChecker : Function<TemplateResponse<*>, TemplateResponse<*>> {
    override fun apply(response: TemplateResponse<*>): TemplateResponse<*> {
        if( response.errCode != null && (response.errCode == 0 || response.errCode==200 ) ) return response
        // A null errCode is reported as 10200.
        throw ErrorCodeException( response.errMsg, response.errCode ?: 10200 )
    }
}
