/*
 * Selectable key identified by id and key text; equals and hashCode both ignore selected.
 */
package com.melsarix.social.bean.project.detail;

public class ProjectDetailKey {

    public int id;
    public String key;
    public boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProjectDetailKey that = (ProjectDetailKey) o;

        return id == that.id && (key != null ? key.equals(that.key) : that.key == null);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: id 2 with key "a" hashes to 62 + 97 = 159, and a null key adds 0.
        int result = 31 * (id);
        result = result + (key != null ? key.hashCode() : 0);
        return result;
    }
}
