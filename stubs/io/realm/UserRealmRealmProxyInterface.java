// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.UserRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface UserRealmRealmProxyInterface {
    public String realmGet$avatar();
    public String realmGet$avatarThumb();
    public String realmGet$nickname();
    public String realmGet$phone();
    public String realmGet$userId();
    public String realmGet$uuid();
    public void realmSet$avatar(String avatar);
    public void realmSet$avatarThumb(String avatarThumb);
    public void realmSet$nickname(String nickname);
    public void realmSet$phone(String phone);
    public void realmSet$userId(String userId);
    public void realmSet$uuid(String uuid);
}
