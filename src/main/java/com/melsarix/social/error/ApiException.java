/*
 * Checked exception that carries only a detail message, no code.
 */
package com.melsarix.social.error;

public class ApiException extends Exception {
	public ApiException(String detailMessage) {
		super(detailMessage);
	}
}
