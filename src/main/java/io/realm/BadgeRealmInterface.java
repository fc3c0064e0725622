/*
 * Accessor pairs for the four Badge columns, implemented by BadgeRealmProxy and called by its copy
 * and JSON code through casts on BadgeRealm.
 */
package io.realm;

public interface BadgeRealmInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$num();
    public void realmSet$num(int value);
    public int realmGet$expired();
    public void realmSet$expired(int value);
    public long realmGet$remove();
    public void realmSet$remove(long value);
}
