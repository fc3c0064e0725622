/*
 * Pairs an integer index with a text string, both public and mutable.
 */
package com.melsarix.social.project.create.step3.create.model;

public class IndexedText {
    public int index;
    public String text;

    public IndexedText(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
