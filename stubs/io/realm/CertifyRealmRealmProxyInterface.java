// Stand-in for the interface that Realm's annotation processor generates for
// com.melsarix.social.realm.CertifyRealm (the processor can't run here): the accessors that the model implements.
package io.realm;

public interface CertifyRealmRealmProxyInterface {
    public String realmGet$certNo();
    public int realmGet$id();
    public String realmGet$realName();
    public void realmSet$certNo(String certNo);
    public void realmSet$id(int id);
    public void realmSet$realName(String realName);
}
