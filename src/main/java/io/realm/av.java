/*
 * Proxy for ImUserRealm rows: each realmGet$ reads a column of the row held by the ProxyState c,
 * using column indices cached in b, and each realmSet$ writes back by one of two paths chosen by
 * c.f(). The static side builds the seven-column schema once and creates the index holder a_2. It
 * also parses a JSON object into an ImUserRealm that it passes to realm.a(...), and copies plain
 * objects in by uuid, either overwriting the row that already has that key or creating a new one.
 * c() must run before any getter or setter, since it fills b and c from the context returned by
 * BaseRealm.f.get().
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.ImUserRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Implements aw, which is how the JSON reader and copy helpers below reach every field: they cast
 * objects to aw.
 */
public class av extends ImUserRealm
        implements RealmObjectProxy, aw {

    // Column indices of the "ImUserRealm" table.
    static final class a_2 extends ColumnInfo {

        /**
         * One index per column, in the order registered in the constructor: a uuid, b nickname, c
         * avatar, d token, e active, f createdAt, g updatedAt; every accessor passes one of these
         * to the row.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven addColumnDetails calls below and the column count given to
            // the Builder in b(); keep all three in step when a field is added.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ImUserRealm");
            this.a = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.b = addColumnDetails("nickname", "nickname", objectSchemaInfo);
            this.c = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.d = addColumnDetails("token", "token", objectSchemaInfo);
            this.e = addColumnDetails("active", "active", objectSchemaInfo);
            this.f = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.g = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Built once by b() when the class loads and shared by every instance; a() hands out this same
     * object.
     */
    private static final OsObjectSchemaInfo a = b();
    /**
     * Column indices for this proxy's table, assigned by c() from the context.
     */
    private a_2 b;
    /**
     * Null until c() runs, and c() uses that null to tell whether it has already run.
     */
    private ProxyState<ImUserRealm> c;

    av() {
        c.g();
    }

    @Override
    public void c() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.f.get();
        b = (a_2) realmContext.c();
        c = new ProxyState<ImUserRealm>(this);
        c.a(realmContext.a());
        c.a(realmContext.b());
        c.a(realmContext.d());
        c.a(realmContext.e());
    }

    @Override
    public String realmGet$uuid() {
        c.a().e();
        return c.b().l(b.a);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (!c.f()) {
            // Primary Key
            c.a().e();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$nickname() {
        c.a().e();
        return c.b().l(b.b);
    }

    @Override
    public void realmSet$nickname(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
            } else {
                row.b().a(b.b, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.b);
                return;
            }
            c.b().a(b.b, value);
        }
    }

    @Override
    public String realmGet$avatar() {
        c.a().e();
        return c.b().l(b.c);
    }

    @Override
    public void realmSet$avatar(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.c);
                return;
            }
            c.b().a(b.c, value);
        }
    }

    @Override
    public String realmGet$token() {
        c.a().e();
        return c.b().l(b.d);
    }

    @Override
    public void realmSet$token(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.d);
                return;
            }
            c.b().a(b.d, value);
        }
    }

    @Override
    public boolean realmGet$active() {
        c.a().e();
        return c.b().h(b.e);
    }

    @Override
    public void realmSet$active(boolean value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            row.b().a(b.e, row.c(), value, true);
        } else {
            c.a().e();
            c.b().a(b.e, value);
        }
    }

    @Override
    public String realmGet$createdAt() {
        c.a().e();
        return c.b().l(b.f);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.f, row.c(), true);
            } else {
                row.b().a(b.f, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.f);
                return;
            }
            c.b().a(b.f, value);
        }
    }

    @Override
    public String realmGet$updatedAt() {
        c.a().e();
        return c.b().l(b.g);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.g, row.c(), true);
            } else {
                row.b().a(b.g, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.g);
                return;
            }
            c.b().a(b.g, value);
        }
    }

    /**
     * Declares the columns in the same order a_2 reads them. uuid is the only one with the second
     * and third flags true, matching the primary-key message in realmSet$uuid. active is the only
     * one with the last flag true, matching the null refusal in the JSON reader.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ImUserRealm", 7, 0);
        builder.a("uuid", RealmFieldType.STRING, true, true, false);
        builder.a("nickname", RealmFieldType.STRING, false, false, false);
        builder.a("avatar", RealmFieldType.STRING, false, false, false);
        builder.a("token", RealmFieldType.STRING, false, false, false);
        builder.a("active", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("updatedAt", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Each call builds a new a_2 whose indices are looked up in the schema passed in.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @TargetApi(11)
    public static ImUserRealm a(Realm realm, JsonReader reader)
            throws IOException {
        // Set on seeing the key whatever its value, so "uuid": null still passes the check after
        // the loop.
        boolean jsonHasPrimaryKey = false;
        final ImUserRealm obj = new ImUserRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek() first lets a JSON null be consumed with skipValue(); nextString() on a
                // null token would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$uuid(reader.nextString());
                } else {
                    reader.skipValue();
                    ((aw) obj).realmSet$uuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("nickname")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$nickname(reader.nextString());
                } else {
                    reader.skipValue();
                    ((aw) obj).realmSet$nickname(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$avatar(reader.nextString());
                } else {
                    reader.skipValue();
                    ((aw) obj).realmSet$avatar(null);
                }
            } else if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$token(reader.nextString());
                } else {
                    reader.skipValue();
                    ((aw) obj).realmSet$token(null);
                }
            } else if (name.equals("active")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$active(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // A null for the primitive active aborts the whole parse, after the value has
                    // been consumed.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$createdAt(reader.nextString());
                } else {
                    reader.skipValue();
                    ((aw) obj).realmSet$createdAt(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((aw) obj).realmSet$updatedAt(reader.nextString());
                } else {
                    reader.skipValue();
                    ((aw) obj).realmSet$updatedAt(null);
                }
            } else {
                // Keys outside the seven columns are consumed and ignored so the loop can move on
                // to the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing uuid still costs a full
        // pass over the input.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.a(obj);
    }

    public static ImUserRealm a(Realm realm, ImUserRealm object, boolean update,
                                Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.V_().a() != null) {
                BaseRealm realm$realm = objProxy.V_().a();
                if (realm$realm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext localContext = BaseRealm.f.get();
        // cache maps each source object to the proxy made for it, so a source reached twice in one
        // copy yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImUserRealm) cachedRealmObject;
        }

        ImUserRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(ImUserRealm.class);
            long pkColumnIndex = ((a_2) realm.j().c(ImUserRealm.class)).a;
            String value = ((aw) object).realmGet$uuid();
            long rowIndex;
            // Null and non-null keys take different lookup calls on the table; either result is
            // tested against Table.NO_MATCH below.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // No row has this uuid, so the call at the end falls through to b(...), which creates
            // one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is filled with the found row and this table's column info just
                // before new av(), and localContext.f() runs in finally, so it runs even when
                // building the proxy or caching it throws.
                try {
                    localContext.a(realm, table.f(rowIndex), realm.j().c(ImUserRealm.class), false, Collections.<String> emptyList());
                    realmObject = new av();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    public static ImUserRealm b(Realm realm, ImUserRealm newObject, boolean update,
                                Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImUserRealm) cachedRealmObject;
        }

        ImUserRealm realmObject = realm.a(ImUserRealm.class, ((aw) newObject).realmGet$uuid(), false, Collections.<String>emptyList());
        // The cache entry goes in before the field copies, so a lookup of newObject during the
        // copy finds this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((aw) realmObject).realmSet$nickname(((aw) newObject).realmGet$nickname());
        ((aw) realmObject).realmSet$avatar(((aw) newObject).realmGet$avatar());
        ((aw) realmObject).realmSet$token(((aw) newObject).realmGet$token());
        ((aw) realmObject).realmSet$active(((aw) newObject).realmGet$active());
        ((aw) realmObject).realmSet$createdAt(((aw) newObject).realmGet$createdAt());
        ((aw) realmObject).realmSet$updatedAt(((aw) newObject).realmGet$updatedAt());
        return realmObject;
    }

    /**
     * Overwrites every non-key field of the existing row with newObject's values, nulls included;
     * uuid already matches because the row was found by it.
     */
    static ImUserRealm a(Realm realm, ImUserRealm realmObject, ImUserRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((aw) realmObject).realmSet$nickname(((aw) newObject).realmGet$nickname());
        ((aw) realmObject).realmSet$avatar(((aw) newObject).realmGet$avatar());
        ((aw) realmObject).realmSet$token(((aw) newObject).realmGet$token());
        ((aw) realmObject).realmSet$active(((aw) newObject).realmGet$active());
        ((aw) realmObject).realmSet$createdAt(((aw) newObject).realmGet$createdAt());
        ((aw) realmObject).realmSet$updatedAt(((aw) newObject).realmGet$updatedAt());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImUserRealm = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> V_() {
        return c;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        av aImUserRealm = (av)o;

        String path = c.a().f();
        String otherPath = aImUserRealm.c.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().g();
        String otherTableName = aImUserRealm.c.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.b().c() == aImUserRealm.c.b().c();
    }
}
