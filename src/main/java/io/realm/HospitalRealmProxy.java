/*
 * Binds HospitalRealm objects to rows of the "HospitalRealm" table, whose four columns id,
 * provinceId, city_id and name all hold strings. Every accessor works on the row kept in
 * proxyState, using column indices resolved by name in HospitalRealmColumnInfo, and c() must set
 * both up first. Null is handled on every path: setters send it to a separate call, JSON nulls are
 * stored rather than rejected, and copyOrUpdate looks up a null id with its own table call.
 * copyOrUpdate, copy and copyValues bring an object into a Realm, reusing the row with the same id
 * when update is set.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.HospitalRealm;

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
 * Each instance stands for one row, so equality and hashing go by that row and not by its stored
 * strings.
 */
public class HospitalRealmProxy extends HospitalRealm
    implements RealmObjectProxy, HospitalRealmInterface {

    /**
     * Column indices for the four fields. The Java field cityIdIndex is resolved from the column
     * named "city_id", while provinceIdIndex uses "provinceId"; renaming a column means changing
     * the string here, not the field.
     */
    static final class HospitalRealmColumnInfo extends ColumnInfo {
        long idIndex;
        long provinceIdIndex;
        long cityIdIndex;
        long nameIndex;

        HospitalRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HospitalRealm");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.provinceIdIndex = this.a("provinceId", "provinceId", objectSchemaInfo);
            this.cityIdIndex = this.a("city_id", "city_id", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
        }

        /**
         * Copies all four indices from src into dst. Both must be HospitalRealmColumnInfo or the
         * casts throw, and a field missing here would keep its old index in dst.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final HospitalRealmColumnInfo srcInfo = (HospitalRealmColumnInfo) src;
            final HospitalRealmColumnInfo dstInfo = (HospitalRealmColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.provinceIdIndex = srcInfo.provinceIdIndex;
            dstInfo.cityIdIndex = srcInfo.cityIdIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until c() runs, which uses that null as its only-once guard.
     */
    private ProxyState<HospitalRealm> proxyState;
    private HospitalRealmColumnInfo columnInfo;

    HospitalRealmProxy() {
        proxyState.g();
    }

    /**
     * Takes column info and four state values from the context returned by BaseRealm.f.get(). A
     * repeat call keeps the first state, and copyOrUpdate fills that kind of context before
     * constructing a proxy.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        } else {
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
            this.columnInfo = (HospitalRealmColumnInfo) context.c();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.a(context.a());
            this.proxyState.a(context.b());
            this.proxyState.a(context.d());
            this.proxyState.a(context.e());
        }
    }

    /**
     * Reads the id column as a string through the row's l(), after the same proxyState.a().e()
     * call every accessor makes.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        this.proxyState.a().e();
        return (java.lang.String) this.proxyState.b().l(this.columnInfo.idIndex);
    }

    /**
     * Never stores the value. When proxyState.f() is true the call is ignored; otherwise it always
     * throws RealmException, which is why copy passes the id to the creation call.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            return;
        }
        this.proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$provinceId() {
        this.proxyState.a().e();
        return (java.lang.String) this.proxyState.b().l(this.columnInfo.provinceIdIndex);
    }

    /**
     * Writes along two paths, each with a null branch. When proxyState.f() and proxyState.c() are
     * both true, null goes to the table's a(index, row, true) and any other string to the
     * four-argument a(...) at this row's index. When f() is false, null goes to the row's c(index)
     * and a string to a(index, value). When f() is true but c() is false, nothing is written.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$provinceId(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.provinceIdIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.provinceIdIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.provinceIdIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.provinceIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$city_id() {
        this.proxyState.a().e();
        return (java.lang.String) this.proxyState.b().l(this.columnInfo.cityIdIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$provinceId, for the city_id column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$city_id(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.cityIdIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.cityIdIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.cityIdIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.cityIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.proxyState.a().e();
        return (java.lang.String) this.proxyState.b().l(this.columnInfo.nameIndex);
    }

    /**
     * Same null-aware two-path write as realmSet$provinceId, for the name column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$name(String value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(this.columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(this.columnInfo.nameIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.nameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.nameIndex, value);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Describes four string columns. Only id has its first two flags set, and the last flag is
     * false on every column; the JSON reader stores null for each of these columns instead of
     * rejecting it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HospitalRealm", 4, 0);
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("provinceId", RealmFieldType.STRING, false, false, false);
        builder.a("city_id", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Builds a new HospitalRealmColumnInfo on every call.
     */
    public static HospitalRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HospitalRealmColumnInfo(schemaInfo);
    }

    /**
     * Reads one JSON object into a new HospitalRealm and returns the result of realm.a(obj). A
     * JSON null is consumed and stored as null, so {"id":null,"name":"A"} sets id to null and name
     * to "A" and still counts as having the primary key. Only an object with no "id" key at all is
     * rejected, after endObject. nextString also accepts a number and returns its text, so
     * {"id":12} gives id "12". Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static HospitalRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HospitalRealm obj = new HospitalRealm();
        HospitalRealmInterface objProxy = (HospitalRealmInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("provinceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provinceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provinceId(null);
                }
            } else if (name.equals("city_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city_id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.a(obj);
    }

    /**
     * Returns the managed counterpart of a source object. A proxy tied to a Realm with a different
     * c value throws, one whose Realm matches this realm's f() is returned as is, and a cached
     * source returns its earlier result. With update set, the row with the same id is reused and
     * overwritten by copyValues; otherwise copy creates a new row.
     */
    public static HospitalRealm copyOrUpdate(Realm realm, HospitalRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.V_().a() != null) {
                final BaseRealm otherRealm = proxy.V_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext localContext_ = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HospitalRealm) cachedRealmObject;
        }

        HospitalRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(HospitalRealm.class);
            HospitalRealmColumnInfo columnInfo_ = (HospitalRealmColumnInfo) realm.j().c(HospitalRealm.class);
            long pkColumnIndex = columnInfo_.idIndex;
            long rowIndex;
            // A null id is looked up with table.l(pkColumnIndex) instead of the string lookup.
            // Either way, -1 means no matching row, and copy then creates the object.
            String value_ = ((HospitalRealmInterface) object).realmGet$id();
            if (value_ == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, (java.lang.String)value_);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed, and localContext_.f()
                    // in finally runs even if construction throws. The proxy is cached under the
                    // source so repeat lookups reuse it.
                    localContext_.a(realm, table.f(rowIndex), realm.j().c(HospitalRealm.class), false, Collections.<String> emptyList());
                    realmObject = new HospitalRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext_.f();
                }
            }
        }

        return canUpdate ? copyValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's id, which may be null, and caches it before copying.
     * provinceId, city_id and name are then copied through the setters, with nulls going through
     * their null branches.
     */
    public static HospitalRealm copy(Realm realm, HospitalRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HospitalRealm) cachedRealmObject;
        }

        HospitalRealm realmObject = realm.a(HospitalRealm.class, ((HospitalRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        HospitalRealmInterface realmObjectSource = (HospitalRealmInterface) newObject;
        HospitalRealmInterface realmObjectCopy = (HospitalRealmInterface) realmObject;

        realmObjectCopy.realmSet$provinceId(realmObjectSource.realmGet$provinceId());
        realmObjectCopy.realmSet$city_id(realmObjectSource.realmGet$city_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        return realmObject;
    }

    /**
     * Overwrites provinceId, city_id and name on realmObject and returns it. id is left alone,
     * since the row was matched by that id.
     */
    static HospitalRealm copyValues(Realm realm, HospitalRealm realmObject, HospitalRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        HospitalRealmInterface realmObjectCopy = (HospitalRealmInterface) realmObject;
        HospitalRealmInterface realmObjectSource = (HospitalRealmInterface) newObject;
        realmObjectCopy.realmSet$provinceId(realmObjectSource.realmGet$provinceId());
        realmObjectCopy.realmSet$city_id(realmObjectSource.realmGet$city_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        return realmObject;
    }

    /**
     * A null field is printed as the text null, e.g. "HospitalRealm =
     * proxy[{id:h1},{provinceId:null},{city_id:c2},{name:A}]". An invalid object prints "Invalid
     * object" without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "HospitalRealm = proxy[" +
            "{id:" + (realmGet$id() != null ? realmGet$id() : "null") + "}" +
            "," +
            "{provinceId:" + (realmGet$provinceId() != null ? realmGet$provinceId() : "null") + "}" +
            "," +
            "{city_id:" + (realmGet$city_id() != null ? realmGet$city_id() : "null") + "}" +
            "," +
            "{name:" + (realmGet$name() != null ? realmGet$name() : "null") + "}" +
        "]";
    }

    /**
     * copyOrUpdate reads V_().a() from source proxies to compare them with the target realm.
     */
    @Override
    public ProxyState<?> V_() {
        return proxyState;
    }

    /**
     * Hashes the f() string, the table g() string and the row index, the same values equals
     * compares. The index is folded as rowIndex ^ (rowIndex >>> 32), so row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.a().f();
        String tableName = this.proxyState.b().b().g();
        long rowIndex = this.proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another HospitalRealmProxy with equal f() and table g() strings (null matching
     * null) and the same row index. Equal column values on different rows do not make two proxies
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HospitalRealmProxy aHospitalRealm = (HospitalRealmProxy)o;

        String path = this.proxyState.a().f();
        String otherPath = aHospitalRealm.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.b().b().g();
        String otherTableName = aHospitalRealm.proxyState.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.b().c() != aHospitalRealm.proxyState.b().c()) return false;

        return true;
    }

}
