/*
 * Subclass of the error-package ErrorCodeException that keeps its own errorCode, 200 when none is
 * given. Only the two-argument constructor also passes the code to the parent.
 */
package com.melsarix.social.exception;

public class ErrorCodeException extends com.melsarix.social.error.ErrorCodeException {
	
	private int errorCode;
	
	public ErrorCodeException() {
		errorCode = 200;
	}
	
	public ErrorCodeException(String message) {
		super(message);
		errorCode = 200;
	}
	
	public ErrorCodeException(String message, int errorCode) {
		super(message, errorCode);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
