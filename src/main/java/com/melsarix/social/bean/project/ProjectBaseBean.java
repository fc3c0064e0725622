/*
 * Holds one integer, set once by the constructor but left public and mutable.
 */
package com.melsarix.social.bean.project;

public class ProjectBaseBean {

    public ProjectBaseBean(int value) {
        this.value = value;
    }

    public int value;
}
