/*
 * Mutable holder for a selected flag, a label, and start and end offsets.
 */
package com.melsarix.social.project.create.step3.create.model;

public class SelectionState {
    public boolean selected;
    public String label;
    public int start;
    public int end;
}
