/*
 * String accessors for the six UserRealm columns. bb implements them, and its parser and copy code
 * cast UserRealm objects to bc to use them.
 */
package io.realm;

public interface bc {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$avatarThumb();
    public void realmSet$avatarThumb(String value);
}
