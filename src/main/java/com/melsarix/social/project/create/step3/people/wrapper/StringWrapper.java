/*
 * Holds one public, mutable string that the constructor sets.
 */
package com.melsarix.social.project.create.step3.people.wrapper;

public class StringWrapper {
    public String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
