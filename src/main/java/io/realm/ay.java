/*
 * Getter and setter for the hash column, implemented by ax.
 */
package io.realm;

public interface ay {
    public String realmGet$hash();
    public void realmSet$hash(String value);
}
