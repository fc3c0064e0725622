/*
 * Getter and setter pairs for every ImUserRealm column, implemented by the proxy av and reached
 * through casts in its JSON and copy code.
 */
package io.realm;

public interface aw {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
