/*
 * Declares the getter and setter pairs for id, type, name and parentId that bd implements and its
 * copy code calls.
 */
package io.realm;

public interface be {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
}
