/*
 * Maps UserRealm onto a table of six STRING columns keyed by uuid. The nested a_2 resolves column
 * indices by name. Instance accessors read and write the row through those indices via the state
 * c. Static methods declare the schema, parse JSON into a plain UserRealm and copy a UserRealm
 * into the Realm passed as w. With update set, copying first looks for an existing row by uuid and
 * overwrites its other five columns; otherwise, or when no row matches, a new object is made with
 * the uuid supplied up front. One identity cache is shared through the copy calls.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.UserRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Managed proxy of {@link UserRealm} backed by a Realm row.
 */
public class bb extends UserRealm
        implements io.realm.internal.n, bc {

    /**
     * Column indices of the UserRealm table.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        // uuid (primary key)
        long a;
        // userId
        long b;
        // nickname
        long c;
        // phone
        long d;
        // avatar
        long e;
        // avatarThumb
        long f;

        /**
         * Resolves all six column indices by name from the UserRealm schema entry. The 6 given to
         * super equals the number of lookups, and a holds the uuid column that the copy path uses
         * as its lookup key.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserRealm");
            this.a = a("uuid", "uuid", objectSchemaInfo);
            this.b = a("userId", "userId", objectSchemaInfo);
            this.c = a("nickname", "nickname", objectSchemaInfo);
            this.d = a("phone", "phone", objectSchemaInfo);
            this.e = a("avatar", "avatar", objectSchemaInfo);
            this.f = a("avatarThumb", "avatarThumb", objectSchemaInfo);
        }

        /**
         * Copies all six indices; src and dst must both be this a_2, or the casts throw.
         */
        @Override
        protected final void a(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    /**
     * Column indices, filled in c(). The copy path gets its own a_2 from realm.j() instead of
     * reading this field.
     */
    private a_2 b;
    /**
     * State created in c(); accessors, equals and hashCode all dereference it.
     */
    private v<UserRealm> c;
    private static final OsObjectSchemaInfo a = b();

    bb() {
        c.g();
    }

    /**
     * Returns at once when c is set. Otherwise it takes the column info and four values from the
     * context in io.realm.a_2.f, the same object that the copy path fills before creating a bb.
     */
    @Override
    public void c() {
        if (this.c != null) {
            return;
        }
        final io.realm.a_2.a_3 context = io.realm.a_2.f.get();
        this.b = (a_2) context.c();
        this.c = new v<UserRealm>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    /**
     * Reads through c.b().l after c.a().e(); all six String getters follow this pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        c.a().e();
        return c.b().l(b.a);
    }

    /**
     * The key cannot change once the object exists: when c.f() is false this always throws after
     * c.a().e(), and when it is true the call does nothing. For this reason the copy code passes
     * uuid to realm.a instead of calling this setter.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (c.f()) {
            // Primary Key
        } else {
            c.a().e();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        c.a().e();
        return c.b().l(b.b);
    }

    /**
     * A null value takes a separate call on each branch (row.b().a without a value, or c.b().c)
     * rather than the String overload. Otherwise it matches the az setters: with c.f() true and
     * c.c() false, nothing is written. nickname, phone, avatar and avatarThumb repeat this on
     * columns c to f.
     */
    @Override
    public void realmSet$userId(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
            } else {
                row.b().a(b.b, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.b);
            } else {
                c.b().a(b.b, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nickname() {
        c.a().e();
        return c.b().l(b.c);
    }

    @Override
    public void realmSet$nickname(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.c);
            } else {
                c.b().a(b.c, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone() {
        c.a().e();
        return c.b().l(b.d);
    }

    @Override
    public void realmSet$phone(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.d);
            } else {
                c.b().a(b.d, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        c.a().e();
        return c.b().l(b.e);
    }

    @Override
    public void realmSet$avatar(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
            } else {
                row.b().a(b.e, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.e);
            } else {
                c.b().a(b.e, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatarThumb() {
        c.a().e();
        return c.b().l(b.f);
    }

    @Override
    public void realmSet$avatarThumb(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.f, row.c(), true);
            } else {
                row.b().a(b.f, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.f);
            } else {
                c.b().a(b.f, value);
            }
        }
    }

    /**
     * All six columns are STRING, in a_2's order. uuid alone is built with different flags, and
     * the 6 equals the number of builder.a calls.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("UserRealm", 6, 0);
        builder.a("uuid", RealmFieldType.STRING, true, true, false);
        builder.a("userId", RealmFieldType.STRING, false, false, false);
        builder.a("nickname", RealmFieldType.STRING, false, false, false);
        builder.a("phone", RealmFieldType.STRING, false, false, false);
        builder.a("avatar", RealmFieldType.STRING, false, false, false);
        builder.a("avatarThumb", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Parses one JSON object into a new plain UserRealm. Every field accepts null and unknown
     * names are skipped. The uuid check runs only after endObject, so the whole object is read
     * first. A uuid key counts even with a null value: {"uuid": null} passes, while {"userId":
     * "7"} throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserRealm a(w realm, JsonReader reader)
            throws IOException {
        final UserRealm obj = new UserRealm();
        final bc objProxy = (bc) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("nickname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nickname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nickname(null);
                }
            } else if (name.equals("phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("avatarThumb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatarThumb((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatarThumb(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn\'t have the primary key field \'uuid\'.");
        }
        return realm.a(obj);
    }

    /**
     * Same early returns as in az. A foreign object whose Realm's c field differs throws, one
     * whose f() string matches realm's is returned as is, and a cached copy is reused.
     */
    public static UserRealm a(w realm, UserRealm object, boolean update, Map<ac, io.realm.internal.n> cache) {
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            if (proxy.V_().a() != null) {
                io.realm.a_2 otherRealm = proxy.V_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        io.realm.a_2.a_3 localContext = io.realm.a_2.f.get();
        io.realm.internal.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserRealm) cachedRealmObject;
        }

        UserRealm realmObject = null;
        boolean canUpdate = update;
        // Looks for an existing row by the source's uuid on the key column taken from realm.j(). A
        // null key is looked up through table.l and any other value through table.a.
        if (canUpdate) {
            Table table = realm.c(UserRealm.class);
            long pkColumnIndex = ((a_2) realm.j().c(UserRealm.class)).a;
            long rowIndex;
            String value = ((bc) object).realmGet$uuid();
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // -1 means no row with this primary key exists yet
            if (rowIndex == -1L) {
                // With no match, the object is created through b, which still receives the
                // caller's update flag.
                canUpdate = false;
            } else {
                // localContext.a runs before new bb(), and the paired localContext.f() sits in
                // finally so it runs even if creating the object throws. The new object is cached
                // at once under the source.
                try {
                    localContext.a(realm, table.f(rowIndex), realm.j().c(UserRealm.class), false, Collections.<String> emptyList());
                    realmObject = new bb();
                    cache.put(object, (io.realm.internal.n) realmObject);
                } finally {
                    localContext.f();
                }
            }
        }

        // Example: with update true and an existing row at index 4 holding the same uuid, the
        // result is an object on row 4 whose five other columns are overwritten by a. With update
        // false, the call always goes to b.
        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Returns a cached copy when present. Otherwise it creates the object with the source's uuid
     * passed to realm.a, caches it before copying, and then copies the five other columns; the
     * uuid is never set through its setter, which refuses changes.
     */
    public static UserRealm b(w realm, UserRealm newObject, boolean update, Map<ac, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserRealm) cachedRealmObject;
        }

        UserRealm realmObject = realm.a(UserRealm.class, ((bc) newObject).realmGet$uuid(), false, Collections.<String>emptyList());
        cache.put(newObject, (io.realm.internal.n) realmObject);

        bc realmObjectSource = (bc) newObject;
        bc realmObjectCopy = (bc) realmObject;

        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$nickname(realmObjectSource.realmGet$nickname());
        realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
        realmObjectCopy.realmSet$avatar(realmObjectSource.realmGet$avatar());
        realmObjectCopy.realmSet$avatarThumb(realmObjectSource.realmGet$avatarThumb());
        return realmObject;
    }

    /**
     * Overwrites the five non-key columns of realmObject with newObject's values, nulls included,
     * and returns realmObject. uuid is left as it is, since it is the key the row was found by.
     */
    static UserRealm a(w realm, UserRealm realmObject, UserRealm newObject, Map<ac, io.realm.internal.n> cache) {
        bc realmObjectTarget = (bc) realmObject;
        bc realmObjectSource = (bc) newObject;
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectTarget.realmSet$nickname(realmObjectSource.realmGet$nickname());
        realmObjectTarget.realmSet$phone(realmObjectSource.realmGet$phone());
        realmObjectTarget.realmSet$avatar(realmObjectSource.realmGet$avatar());
        realmObjectTarget.realmSet$avatarThumb(realmObjectSource.realmGet$avatarThumb());
        return realmObject;
    }

    /**
     * Nulls print as the word null, e.g. UserRealm = proxy[{uuid:a},{userId:null},...]. Each
     * getter runs twice for a non-null field: once for the test and once for the append.
     */
    @Override
    public String toString() {
        if (!ae.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserRealm = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarThumb:");
        stringBuilder.append(realmGet$avatarThumb() != null ? realmGet$avatarThumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public v<?> V_() {
        return c;
    }

    /**
     * Combines the c.a().f() string, the table name and the row index with 17 and 31, covering
     * exactly what equals compares. For example, row index 5 contributes 5, since 5 >>> 32 is 0.
     */
    @Override
    public int hashCode() {
        String realmName = c.a().f();
        String tableName = c.b().b().g();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two bb objects on the same c.a().f() string, table name and row index; a null
     * string matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        bb aUserRealm = (bb)o;

        String path = c.a().f();
        String otherPath = aUserRealm.c.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().g();
        String otherTableName = aUserRealm.c.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.b().c() == aUserRealm.c.b().c();
    }
}
