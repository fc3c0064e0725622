/*
 * The stored form of a prompt page, with the same fields as DoingBean. The fields are read and
 * written through short-named overriding accessors.
 */
package com.melsarix.social.util.prompt;

import io.realm.RealmObject;
import io.realm.bi;

public class DoingRealmBean extends RealmObject implements bi {
    public String id;
    public String src;
    public String image;
    public String localPath;
    public String title;
    public String interval;
    public boolean download;

    public DoingRealmBean() {
    }

    /**
     * Getters: U_() returns image, a() id, b() src, d() localPath, e() title, f() interval and g()
     * download.
     */
    @Override
    public String U_() {
        return image;
    }

    @Override
    public String a() {
        return id;
    }

    /**
     * Setters reuse the same names: a(String) sets id, a(boolean) download, b src, c image, d
     * localPath, e title and f interval.
     */
    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void a(boolean download) {
        this.download = download;
    }

    @Override
    public String b() {
        return src;
    }

    @Override
    public void b(String src) {
        this.src = src;
    }

    @Override
    public void c(String image) {
        this.image = image;
    }

    @Override
    public String d() {
        return localPath;
    }

    @Override
    public void d(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String e() {
        return title;
    }

    @Override
    public void e(String title) {
        this.title = title;
    }

    @Override
    public String f() {
        return interval;
    }

    @Override
    public void f(String interval) {
        this.interval = interval;
    }

    @Override
    public boolean g() {
        return download;
    }
}
