// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.TokenRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface TokenRealmRealmProxyInterface {
    public String realmGet$accessToken();
    public int realmGet$expiresIn();
    public int realmGet$id();
    public String realmGet$imToken();
    public boolean realmGet$invalid();
    public String realmGet$refreshToken();
    public long realmGet$tokenDate();
    public String realmGet$tokenType();
    public void realmSet$accessToken(String accessToken);
    public void realmSet$expiresIn(int expiresIn);
    public void realmSet$id(int id);
    public void realmSet$imToken(String imToken);
    public void realmSet$invalid(boolean invalid);
    public void realmSet$refreshToken(String refreshToken);
    public void realmSet$tokenDate(long tokenDate);
    public void realmSet$tokenType(String tokenType);
}
