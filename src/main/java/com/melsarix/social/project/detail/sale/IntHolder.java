/*
 * Mutable int box, starting at zero, that callers can share and update in place.
 */
package com.melsarix.social.project.detail.sale;

public final class IntHolder {
    public int value = 0;

    public IntHolder() {
    }
}
