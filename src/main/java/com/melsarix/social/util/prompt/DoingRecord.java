package com.melsarix.social.util.prompt;

import io.realm.RealmObject;
import io.realm.h1;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model that DoingBean(DoingRecord) copies from through the single-letter accessors.
 */
public class DoingRecord extends RealmObject implements h1 {
    public String src;
    public String image;
    public String id;
    public String title;
    public String interval;
    public String localPath;
    public boolean download;

    /**
     * Managed proxy subclasses need their object context injected during construction, before any
     * field is accessed.
     */
    public DoingRecord() {
        // Managed proxies need their Realm object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * a() returns image, whereas a(String) sets src. Getters and setters of the same name do not
     * match up by field.
     */
    @Override
    public String a() {
        return image;
    }

    @Override
    public void a(String str) {
        src = str;
    }

    @Override
    public void a(boolean b) {
        download = b;
    }

    @Override
    public void b(String str) {
        interval = str;
    }

    @Override
    public boolean b() {
        return download;
    }

    @Override
    public void c(String str) {
        title = str;
    }

    @Override
    public String d() {
        return src;
    }

    @Override
    public void d(String str) {
        localPath = str;
    }

    @Override
    public String e() {
        return localPath;
    }

    @Override
    public void e(String str) {
        image = str;
    }

    @Override
    public String f() {
        return title;
    }

    @Override
    public String h() {
        return interval;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }


}
