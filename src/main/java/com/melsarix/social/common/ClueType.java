/*
 * Four constant clue categories; the enum has no fields or behavior.
 */
package com.melsarix.social.common;

public enum ClueType {
    ONLINE_SERVICE_CLUE,
    MAIN_CLUE,
    USER_CENTER_CLUE,
    CASE_CLUE;
}
