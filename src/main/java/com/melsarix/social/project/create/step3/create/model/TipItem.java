/*
 * Holds one tip's display text; the id argument is not stored.
 */
package com.melsarix.social.project.create.step3.create.model;

public class TipItem {
    public String text;

    public TipItem(int id, String text) {
        this.text = text;
    }
}
