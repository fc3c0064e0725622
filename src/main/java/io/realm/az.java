/*
 * Maps RegionIdRealm onto a table of three non-null int columns. The nested a_2 resolves column
 * indices by name. Instance accessors reach the row through those indices and the state c. Static
 * methods declare the schema, parse one JSON object and copy an object into the Realm passed as w.
 * c() must run before any accessor, since accessors dereference both b and c. Copying goes through
 * a and then b, sharing one identity cache so that each source object is copied once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.RegionIdRealm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Managed proxy of {@link RegionIdRealm} backed by a Realm row.
 */
public class az extends RegionIdRealm
        implements io.realm.internal.n, ba {

    /**
     * Column indices of the RegionIdRealm table.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        // provinceId
        long a;
        // cityId
        long b;
        // areaId
        long c;

        /**
         * Resolves each column index by name from the RegionIdRealm schema entry. The 3 given to
         * super equals the number of lookups below, so adding a column changes both.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RegionIdRealm");
            this.a = a("provinceId", "provinceId", objectSchemaInfo);
            this.b = a("cityId", "cityId", objectSchemaInfo);
            this.c = a("areaId", "areaId", objectSchemaInfo);
        }

        /**
         * Copies all three indices; the casts throw ClassCastException unless both src and dst are
         * a_2.
         */
        @Override
        protected final void a(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
        }
    }

    /**
     * Column indices used by every accessor; null until c() runs.
     */
    private a_2 b;
    /**
     * Per-object state created in c() with this object; accessors, equals and hashCode all go
     * through it.
     */
    private v<RegionIdRealm> c;
    private static final OsObjectSchemaInfo a = b();

    az() {
        c.g();
    }

    /**
     * Runs once: a non-null c means it is already done. Otherwise it takes the column info and
     * four values from the context in io.realm.a_2.f, setting b and c before feeding those values
     * to c.
     */
    @Override
    public void c() {
        if (this.c != null) {
            return;
        }
        final io.realm.a_2.a_3 context = io.realm.a_2.f.get();
        this.b = (a_2) context.c();
        this.c = new v<RegionIdRealm>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    /**
     * Reads after c.a().e(). The (int) cast keeps the low 32 bits, so a stored 4294967303 (2^32 +
     * 7) would read as 7.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$provinceId() {
        c.a().e();
        return (int) c.b().g(b.a);
    }

    /**
     * Two paths, chosen by c.f(). When it is true, nothing is written if c.c() is false; otherwise
     * the value goes through the row's b() with the row index c(). When it is false, c.a().e()
     * runs and the value is set on the row directly. cityId and areaId repeat this on b.b and b.c.
     */
    @Override
    public void realmSet$provinceId(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            row.b().a(b.a, row.c(), value, true);
        } else {
            c.a().e();
            c.b().a(b.a, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$cityId() {
        c.a().e();
        return (int) c.b().g(b.b);
    }

    @Override
    public void realmSet$cityId(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            row.b().a(b.b, row.c(), value, true);
        } else {
            c.a().e();
            c.b().a(b.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$areaId() {
        c.a().e();
        return (int) c.b().g(b.c);
    }

    @Override
    public void realmSet$areaId(int value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            row.b().a(b.c, row.c(), value, true);
        } else {
            c.a().e();
            c.b().a(b.c, value);
        }
    }

    /**
     * Declares the three INTEGER columns in the order a_2 resolves them, all with the same flags;
     * the 3 equals the number of builder.a calls.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RegionIdRealm", 3, 0);
        builder.a("provinceId", RealmFieldType.INTEGER, false, false, true);
        builder.a("cityId", RealmFieldType.INTEGER, false, false, true);
        builder.a("areaId", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Fills a new plain RegionIdRealm through the ba setters and passes it to realm.a. Unknown
     * names are skipped and absent fields stay unset. A null is consumed and then rejected with
     * IllegalArgumentException, and a non-int value makes nextInt throw. Example: {"provinceId":
     * 11, "x": 1} sets only provinceId.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RegionIdRealm a(w realm, JsonReader reader)
            throws IOException {
        final RegionIdRealm obj = new RegionIdRealm();
        final ba objProxy = (ba) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("provinceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'provinceId' to null.");
                } else {
                    objProxy.realmSet$provinceId((int) reader.nextInt());
                }
            } else if (name.equals("cityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cityId' to null.");
                } else {
                    objProxy.realmSet$cityId((int) reader.nextInt());
                }
            } else if (name.equals("areaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'areaId' to null.");
                } else {
                    objProxy.realmSet$areaId((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * An object already in a Realm (non-null V_().a()) throws when the two Realms' c fields
     * differ, and is returned as is when their f() strings match. Otherwise a copy cached under it
     * is reused, or b makes one.
     */
    public static RegionIdRealm a(w realm, RegionIdRealm object, boolean update, Map<ac, io.realm.internal.n> cache) {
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
            return (RegionIdRealm) cachedRealmObject;
        }

        return b(realm, object, update, cache);
    }

    /**
     * Registers the new object in cache before copying, so a later call with the same source and
     * cache returns it rather than a second copy. update is never read here, and the ints go from
     * getter to setter.
     */
    public static RegionIdRealm b(w realm, RegionIdRealm newObject, boolean update, Map<ac, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegionIdRealm) cachedRealmObject;
        }

        RegionIdRealm realmObject = realm.a(RegionIdRealm.class, false, Collections.<String>emptyList());
        cache.put(newObject, (io.realm.internal.n) realmObject);

        ba realmObjectSource = (ba) newObject;
        ba realmObjectCopy = (ba) realmObject;

        realmObjectCopy.realmSet$provinceId(realmObjectSource.realmGet$provinceId());
        realmObjectCopy.realmSet$cityId(realmObjectSource.realmGet$cityId());
        realmObjectCopy.realmSet$areaId(realmObjectSource.realmGet$areaId());
        return realmObject;
    }

    /**
     * Prints e.g. RegionIdRealm = proxy[{provinceId:1},{cityId:2},{areaId:3}], and reads no field
     * when ae.isValid is false.
     */
    @Override
    public String toString() {
        if (!ae.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegionIdRealm = proxy[");
        stringBuilder.append("{provinceId:");
        stringBuilder.append(realmGet$provinceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityId:");
        stringBuilder.append(realmGet$cityId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaId:");
        stringBuilder.append(realmGet$areaId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public v<?> V_() {
        return c;
    }

    /**
     * Hashes exactly what equals compares. The row index folds by XOR of its two halves:
     * 4294967301 (2^32 + 5) gives 1 ^ 4294967301, whose low 32 bits are 4.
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
     * Equal only for two az objects with the same c.a().f() string, table name and row index; a
     * null string matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        az aRegionIdRealm = (az)o;

        String path = c.a().f();
        String otherPath = aRegionIdRealm.c.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().g();
        String otherTableName = aRegionIdRealm.c.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.b().c() == aRegionIdRealm.c.b().c();
    }
}
