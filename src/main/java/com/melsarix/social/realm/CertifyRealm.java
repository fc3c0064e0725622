/*
 * Realm-stored certification record with an int id, a real name and a certificate number, the last
 * two filled by Gson from real_name and cert_no. Each public accessor calls the matching
 * realmGet$/realmSet$ method, which reads or writes the field.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.CertifyRealmRealmProxyInterface;

public class CertifyRealm extends RealmObject implements CertifyRealmRealmProxyInterface {
    /**
     * Plain int with no primary-key annotation, so it is 0 until set and nothing here keeps it
     * unique.
     */
    private int id;
    @SerializedName("real_name")
    private String realName;
    @SerializedName("cert_no")
    private String certNo;


    /**
     * Realm model classes need a public no-argument constructor.
     */
    public CertifyRealm() {
    }

    public String getRealName() {
        return realmGet$realName();
    }

    public void setRealName(String realName) {
        realmSet$realName(realName);
    }

    public String getCertNo() {
        return realmGet$certNo();
    }

    public void setCertNo(String certNo) {
        realmSet$certNo(certNo);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$certNo() {
        return certNo;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$realName() {
        return realName;
    }

    @Override
    public void realmSet$certNo(String certNo) {
        this.certNo = certNo;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$realName(String realName) {
        this.realName = realName;
    }
}
