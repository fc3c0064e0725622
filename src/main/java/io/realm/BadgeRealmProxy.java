/*
 * Binds BadgeRealm objects to rows of the "BadgeRealm" table, whose four integer columns are id,
 * num, expired and remove. Column indices are looked up once by name into BadgeRealmColumnInfo,
 * and every accessor reads or writes the row held in proxyState at those indices. copyOrUpdate,
 * copy and copyValues move an object's values into a Realm, reusing the row with the same id when
 * update is requested. createUsingJsonStream fills a fresh BadgeRealm from JSON before handing it
 * to the Realm. proxyState and columnInfo must be set up by c() before any accessor runs, since
 * every accessor dereferences them.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.BadgeRealm;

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
 * Each instance stands for one row, so equality and hashing go by that row and not by the values
 * stored in it.
 */
public class BadgeRealmProxy extends BadgeRealm
    implements RealmObjectProxy, BadgeRealmInterface {

    /**
     * Holds the column index of each field, resolved by name against the schema of "BadgeRealm".
     * The constructor and the copy override below list the same four fields, and super(4) matches
     * that count.
     */
    static final class BadgeRealmColumnInfo extends ColumnInfo {
        long idIndex;
        long numIndex;
        long expiredIndex;
        long removeIndex;

        BadgeRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BadgeRealm");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.numIndex = this.a("num", "num", objectSchemaInfo);
            this.expiredIndex = this.a("expired", "expired", objectSchemaInfo);
            this.removeIndex = this.a("remove", "remove", objectSchemaInfo);
        }

        /**
         * Copies all four indices from src into dst. Both must be BadgeRealmColumnInfo or the
         * casts throw ClassCastException, and a column left out here would keep its old index in
         * dst.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final BadgeRealmColumnInfo srcInfo = (BadgeRealmColumnInfo) src;
            final BadgeRealmColumnInfo dstInfo = (BadgeRealmColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.numIndex = srcInfo.numIndex;
            dstInfo.expiredIndex = srcInfo.expiredIndex;
            dstInfo.removeIndex = srcInfo.removeIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until c() runs; c() uses that null as its only-once guard.
     */
    private ProxyState<BadgeRealm> proxyState;
    private BadgeRealmColumnInfo columnInfo;

    BadgeRealmProxy() {
        proxyState.g();
    }

    /**
     * Sets up proxyState and columnInfo from the context returned by BaseRealm.f.get(). The column
     * info comes from its c(), and four more values come from a(), b(), d() and e(). A second call
     * returns at once, so the state from the first call is kept. copyOrUpdate fills such a context
     * through localContext_.a(...) before it constructs a proxy.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        } else {
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
            this.columnInfo = (BadgeRealmColumnInfo) context.c();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.a(context.a());
            this.proxyState.a(context.b());
            this.proxyState.a(context.d());
            this.proxyState.a(context.e());
        }
    }

    /**
     * Calls proxyState.a().e() before touching the row, as every accessor here does. It then reads
     * the id column at the index cached in columnInfo and casts the result to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().g(this.columnInfo.idIndex);
    }

    /**
     * Never stores the value. When proxyState.f() is true the call is ignored; otherwise it always
     * throws RealmException. For that reason copy passes the id to the creation call instead of
     * using this setter.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(int value) {
        if (proxyState.f()) {
            return;
        }
        this.proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$num() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().g(this.columnInfo.numIndex);
    }

    /**
     * Writes along one of two paths. When proxyState.f() is true, nothing is written unless
     * proxyState.c() is also true; then the value goes to the row's table b() at this row's index
     * c(), with a final true flag. When f() is false, the value is written straight to the row
     * after the usual proxyState.a().e() call.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$num(int value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final Row row = this.proxyState.b();
            row.b().a(this.columnInfo.numIndex, row.c(), value, true);
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.numIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$expired() {
        this.proxyState.a().e();
        return (int) this.proxyState.b().g(this.columnInfo.expiredIndex);
    }

    /**
     * Same two-path write as realmSet$num, for the expired column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$expired(int value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final Row row = this.proxyState.b();
            row.b().a(this.columnInfo.expiredIndex, row.c(), value, true);
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.expiredIndex, value);
        }
    }

    /**
     * Reads the remove column as a long, the only field here wider than int.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$remove() {
        this.proxyState.a().e();
        return (long) this.proxyState.b().g(this.columnInfo.removeIndex);
    }

    /**
     * Same two-path write as realmSet$num, but with a long value for the remove column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$remove(long value) {
        if (this.proxyState.f()) {
            if (!this.proxyState.c()) {
                return;
            }

            final Row row = this.proxyState.b();
            row.b().a(this.columnInfo.removeIndex, row.c(), value, true);
        } else {
            this.proxyState.a().e();
            this.proxyState.b().a(this.columnInfo.removeIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Describes the expected table: name "BadgeRealm", 4 columns (matching the four a(...) calls)
     * and 0 for the second count. Only id has its first two flags set. The last flag is true on
     * every column, and createUsingJsonStream rejects null for each of these columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BadgeRealm", 4, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("num", RealmFieldType.INTEGER, false, false, true);
        builder.a("expired", RealmFieldType.INTEGER, false, false, true);
        builder.a("remove", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Builds a new BadgeRealmColumnInfo on every call; nothing is cached here.
     */
    public static BadgeRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BadgeRealmColumnInfo(schemaInfo);
    }

    /**
     * Reads one JSON object into a new BadgeRealm through its accessor interface, then returns the
     * result of realm.a(obj). A null for any known key is skipped and then rejected with
     * IllegalArgumentException, and unknown keys are skipped. For {"id":5,"num":2,"extra":"x"}, id
     * becomes 5, num becomes 2, extra is ignored, and expired and remove keep whatever new
     * BadgeRealm() holds. A repeated key overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BadgeRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BadgeRealm obj = new BadgeRealm();
        BadgeRealmInterface objProxy = (BadgeRealmInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that cannot be exactly
                    // represented as an int, e.g. 3000000000.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'num' to null.");
                } else {
                    objProxy.realmSet$num((int) reader.nextInt());
                }
            } else if (name.equals("expired")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expired' to null.");
                } else {
                    objProxy.realmSet$expired((int) reader.nextInt());
                }
            } else if (name.equals("remove")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remove' to null.");
                } else {
                    objProxy.realmSet$remove((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so an object lacking id is read to its
        // end before being rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.a(obj);
    }

    /**
     * Returns the managed counterpart of a source object. A proxy tied to a Realm with a different
     * c value throws; one whose Realm reports the same f() as this realm is returned unchanged. A
     * source already in cache returns its earlier result, so a shared object is copied once. With
     * update set, a row with the same id is looked up: if it is found, a proxy for that row is
     * built and copyValues overwrites its other fields. Otherwise, or without update, copy creates
     * a new row.
     */
    public static BadgeRealm copyOrUpdate(Realm realm, BadgeRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
        // Fetched before the cache check, but filled and cleared only when an existing row is
        // found.
        BaseRealm.RealmObjectContext localContext_ = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BadgeRealm) cachedRealmObject;
        }

        BadgeRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(BadgeRealm.class);
            BadgeRealmColumnInfo columnInfo_ = (BadgeRealmColumnInfo) realm.j().c(BadgeRealm.class);
            long pkColumnIndex = columnInfo_.idIndex;
            // table.a returns -1 when no row has this id. For id 7 with no such row, canUpdate
            // turns false and copy creates the object instead.
            long rowIndex = table.a(pkColumnIndex, ((BadgeRealmInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed, and localContext_.f()
                    // in finally runs even if construction throws. The new proxy is cached under
                    // the source object, so later lookups of the same source reuse it.
                    localContext_.a(realm, table.f(rowIndex), realm.j().c(BadgeRealm.class), false, Collections.<String> emptyList());
                    realmObject = new BadgeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext_.f();
                }
            }
        }

        return canUpdate ? copyValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's id through realm.a(...). The row is cached before
     * any values are copied, so repeat lookups of the same source return it. The id goes into the
     * creation call because realmSet$id throws unless proxyState.f() is true. num, expired and
     * remove are then copied one by one through the accessors.
     */
    public static BadgeRealm copy(Realm realm, BadgeRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BadgeRealm) cachedRealmObject;
        }

        BadgeRealm realmObject = realm.a(BadgeRealm.class, ((BadgeRealmInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        BadgeRealmInterface realmObjectSource = (BadgeRealmInterface) newObject;
        BadgeRealmInterface realmObjectCopy = (BadgeRealmInterface) realmObject;

        realmObjectCopy.realmSet$num(realmObjectSource.realmGet$num());
        realmObjectCopy.realmSet$expired(realmObjectSource.realmGet$expired());
        realmObjectCopy.realmSet$remove(realmObjectSource.realmGet$remove());
        return realmObject;
    }

    /**
     * Overwrites num, expired and remove on realmObject with the source's values and returns
     * realmObject. id is not copied, since the row was found by that same id.
     */
    static BadgeRealm copyValues(Realm realm, BadgeRealm realmObject, BadgeRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BadgeRealmInterface realmObjectCopy = (BadgeRealmInterface) realmObject;
        BadgeRealmInterface realmObjectSource = (BadgeRealmInterface) newObject;
        realmObjectCopy.realmSet$num(realmObjectSource.realmGet$num());
        realmObjectCopy.realmSet$expired(realmObjectSource.realmGet$expired());
        realmObjectCopy.realmSet$remove(realmObjectSource.realmGet$remove());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, before any accessor is called.
     * Otherwise it yields a value list such as "BadgeRealm =
     * proxy[{id:5},{num:2},{expired:0},{remove:1}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "BadgeRealm = proxy[" +
            "{id:" + realmGet$id() + "}" +
            "," +
            "{num:" + realmGet$num() + "}" +
            "," +
            "{expired:" + realmGet$expired() + "}" +
            "," +
            "{remove:" + realmGet$remove() + "}" +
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
     * Combines the same three values that equals compares: the string from proxyState.a().f(), the
     * string from the row's table g(), and the row index c(), using the 17/31 scheme. The long row
     * index is folded as rowIndex ^ (rowIndex >>> 32), so row 5 contributes 5 and row 2^32
     * contributes 1. Stored field values play no part.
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
     * True only for another BadgeRealmProxy with an equal f() string, an equal table g() string
     * (null matches null) and the same row index. A plain BadgeRealm never equals a proxy because
     * the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BadgeRealmProxy aBadgeRealm = (BadgeRealmProxy)o;

        String path = this.proxyState.a().f();
        String otherPath = aBadgeRealm.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.b().b().g();
        String otherTableName = aBadgeRealm.proxyState.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.b().c() != aBadgeRealm.proxyState.b().c()) return false;

        return true;
    }

}
