/*
 * Checked exception with an optional message and no state of its own.
 */
package com.melsarix.social.exception;

public class ServiceException extends Exception {

	public ServiceException() {
		super();
	}

	public ServiceException(String message) {
		super(message);
	}

}
