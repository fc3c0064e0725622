/*
 * The three possible outcomes of an operation: success, failure or cancellation.
 */
package com.melsarix.social.project.manage;

public enum OperationResult {
    SUCCESS,
    FAILED,
    CANCEL
}
