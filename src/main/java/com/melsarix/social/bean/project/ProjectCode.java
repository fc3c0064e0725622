/*
 * Wraps a single int code in a mutable public field.
 */
package com.melsarix.social.bean.project;

public class ProjectCode {
    public int code;

    public ProjectCode(int code) {
        this.code = code;
    }
}
