/*
 * Unchecked exception carrying a BaseResponse, returned by getResponse, alongside its message.
 */
package com.melsarix.passport.service;

import com.melsarix.passport.model.BaseResponse;

public class PassportServiceException extends RuntimeException {
    private BaseResponse response;

    public PassportServiceException(String message, BaseResponse response) {
        super(message);
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
