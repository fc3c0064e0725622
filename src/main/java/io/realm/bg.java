/*
 * Declares getter and setter pairs for id, name and templateId, implemented by bf.
 */
package io.realm;

public interface bg {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$templateId();
    public void realmSet$templateId(int value);
}
