package com.melsarix.social.exception;

public class ErrorCodeException extends RuntimeException {
	
	private int errorCode;
	
	public ErrorCodeException() {
		errorCode = 200;
	}
	
	public ErrorCodeException(String message) {
		super(message);
		errorCode = 200;
	}
	
	public ErrorCodeException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
