/*
 * Holds one public, mutable text string that the constructor sets.
 */
package com.melsarix.social.project.create.step3.people.wrapper;

public class LabelWrapper {
    public String text;

    public LabelWrapper(String text) {
        this.text = text;
    }
}
