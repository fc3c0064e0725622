// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.ImUserRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface ImUserRealmRealmProxyInterface {
    public boolean realmGet$active();
    public String realmGet$avatar();
    public String realmGet$createdAt();
    public String realmGet$nickname();
    public String realmGet$token();
    public String realmGet$updatedAt();
    public String realmGet$uuid();
    public void realmSet$active(boolean active);
    public void realmSet$avatar(String avatar);
    public void realmSet$createdAt(String createdAt);
    public void realmSet$nickname(String nickname);
    public void realmSet$token(String token);
    public void realmSet$updatedAt(String updatedAt);
    public void realmSet$uuid(String uuid);
}
