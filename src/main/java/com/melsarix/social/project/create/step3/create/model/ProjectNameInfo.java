/*
 * Plain mutable holder for a single public project name string.
 */
package com.melsarix.social.project.create.step3.create.model;

public class ProjectNameInfo {
    public String name;
}
