package com.melsarix.social.exception;

/**
 * Unchecked error carrying the server's message, thrown inside Rx mapping functions when a
 * response reports an error.
 */
public class ApiException extends RuntimeException {

	public ApiException(String message) {
		super(message);
	}

}
