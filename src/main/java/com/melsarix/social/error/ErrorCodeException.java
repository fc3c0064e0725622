/*
 * Unchecked exception carrying a message and an int code; constructors that take no code leave it
 * at 200.
 */
package com.melsarix.social.error;

public class ErrorCodeException extends RuntimeException {
    private int code = 200;


    public ErrorCodeException() {
    }

    public int getCode() {
        return code;
    }

    public ErrorCodeException(String message) {
        super(message);
    }

    public ErrorCodeException(String message, int code) {
        super(message);
        this.code = code;
    }
}
