/*
 * Persists prompt page data in a Realm database with the same fields as DoingBean, which copies
 * them through the realmGet$ accessors. Field access goes through the realmGet$ and realmSet$
 * pairs declared by the proxy interface, so managed proxies can redirect reads and writes to
 * storage.
 */
package com.melsarix.social.util.prompt;

import io.realm.RealmObject;
import io.realm.DoingRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Every field here has a matching getter and setter below; DoingBean's record constructor reads
 * each one of them.
 */
public class DoingRecord extends RealmObject implements DoingRecordRealmProxyInterface {
    public String src;
    public String image;
    public String id;
    public String title;
    public String interval;
    public String localPath;
    public boolean download;

    public DoingRecord() {
        // Managed proxies need their Realm object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Each realmGet$/realmSet$ accessor reads or writes the field it is named after, as the
     * storage layer expects.
     */
    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$src(String str) {
        src = str;
    }

    @Override
    public void realmSet$download(boolean b) {
        download = b;
    }

    @Override
    public void realmSet$interval(String str) {
        interval = str;
    }

    @Override
    public boolean realmGet$download() {
        return download;
    }

    @Override
    public void realmSet$title(String str) {
        title = str;
    }

    @Override
    public String realmGet$src() {
        return src;
    }

    @Override
    public void realmSet$localPath(String str) {
        localPath = str;
    }

    @Override
    public String realmGet$localPath() {
        return localPath;
    }

    @Override
    public void realmSet$image(String str) {
        image = str;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$interval() {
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
