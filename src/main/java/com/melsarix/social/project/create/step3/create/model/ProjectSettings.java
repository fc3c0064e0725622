/*
 * Plain mutable holder for a count, position, selection flag and title.
 */
package com.melsarix.social.project.create.step3.create.model;

public class ProjectSettings {
    public int count;
    public int position;

    public boolean selected;
    public String title;
}
