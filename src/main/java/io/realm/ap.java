/*
 * Backs an AddressRealm with a database row: each realmGet$/realmSet$ accessor calls c.a().e() and
 * then reads or writes one column, whose index comes from the a_2 column table held in b. c() must
 * run before any accessor, because it fills b and c from the per-thread context. The static
 * methods do three jobs: they build the expected seven-column schema, parse a JSON object into a
 * new row, and copy plain objects in. A copy either creates a row keyed by id or overwrites the
 * row that already holds that id. A shared cache map sends each source object to a single managed
 * copy, including nested region copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.RegionIdRealm;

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

public class ap extends AddressRealm
    implements RealmObjectProxy, aq {

    // Column indices of the AddressRealm table
    static final class a_2 extends ColumnInfo {
        /**
         * Indices are filled once in the constructor and then only changed by the copy method
         * below; every accessor in ap reads one of them on each get and set.
         */
        long a; // id
        long b; // recipient
        long c; // phone
        long d; // isDefault
        long e; // address
        long f; // region
        long g; // checked

        a_2(OsSchemaInfo schemaInfo) {
            // The 7 covers exactly the seven columns looked up below, and it matches the count
            // given to the builder in b(), so adding a field means changing both places.
            super(7);
            // Looks up the schema entry under the same class name that b() registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AddressRealm");
            this.a = a("id", "id", objectSchemaInfo);
            this.b = a("recipient", "recipient", objectSchemaInfo);
            this.c = a("phone", "phone", objectSchemaInfo);
            this.d = a("isDefault", "isDefault", objectSchemaInfo);
            this.e = a("address", "address", objectSchemaInfo);
            this.f = a("region", "region", objectSchemaInfo);
            this.g = a("checked", "checked", objectSchemaInfo);
        }

        // Copies all column indices from src to dst
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume a_2 on each side; any other ColumnInfo subclass fails here with
            // ClassCastException.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by a().
     */
    private static final OsObjectSchemaInfo a = b();
    /**
     * Column indices, null until c() sets them from the thread context.
     */
    private a_2 b;
    /**
     * Null until c() runs; c() tests that null to do its setup only once.
     */
    private ProxyState<AddressRealm> c;

    ap() {
        c.g();
    }

    @Override
    public void c() {
        // Later calls return here, so the state and column info from the first call are kept.
        if (c != null) {
            return;
        }
        // Column info and four further values come from the current thread's context, so that
        // context must be filled before this runs, as the update path of the copy method does
        // around constructing an ap.
        final BaseRealm.a_3 localContext = (BaseRealm.a_3) BaseRealm.f.get();
        this.b = (a_2) localContext.c();
        this.c = new ProxyState<>(this);
        c.a(localContext.a());
        c.a(localContext.b());
        c.a(localContext.d());
        c.a(localContext.e());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // The stored long is narrowed to int, so a value outside int range wraps.
        c.a().e();
        return (int) c.b().g(b.a);
    }

    @Override
    public void realmSet$id(int value) {
        // When c.f() is true the new value is dropped silently; in every other case this throws,
        // so id is fixed once the row exists.
        if (c.f()) {
            // Primary Key
            return;
        }
        c.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$recipient() {
        c.a().e();
        return c.b().l(b.b);
    }

    @Override
    public void realmSet$recipient(String value) {
        // There are two write paths. With c.f() true, nothing happens unless c.c() is also true,
        // and then the value is written through the row's table by row index with a trailing true
        // flag. Otherwise the value is set directly on the row after c.a().e(). In both paths null
        // clears the column instead of storing a string.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
            } else {
                row.b().a(b.b, row.c(), value, true);
            }
            return;
        }
        c.a().e();
        if (value == null) {
            c.b().c(b.b);
        } else {
            c.b().a(b.b, value);
        }
    }

    @Override
    public String realmGet$phone() {
        c.a().e();
        return c.b().l(b.c);
    }

    @Override
    public void realmSet$phone(String value) {
        // Same two paths and null handling as realmSet$recipient, on column b.c.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
            return;
        }
        c.a().e();
        if (value == null) {
            c.b().c(b.c);
        } else {
            c.b().a(b.c, value);
        }
    }

    @Override
    public boolean realmGet$isDefault() {
        c.a().e();
        return c.b().h(b.d);
    }

    @Override
    public void realmSet$isDefault(boolean value) {
        // Same paths as the string setters, but a boolean has no null case to clear.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.d, row.c(), value, true);
            return;
        }
        c.a().e();
        c.b().a(b.d, value);
    }

    @Override
    public String realmGet$address() {
        c.a().e();
        return c.b().l(b.e);
    }

    @Override
    public void realmSet$address(String value) {
        // Same two paths and null handling as realmSet$recipient, on column b.e.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
            } else {
                row.b().a(b.e, row.c(), value, true);
            }
            return;
        }
        c.a().e();
        if (value == null) {
            c.b().c(b.e);
        } else {
            c.b().a(b.e, value);
        }
    }

    @Override
    public RegionIdRealm realmGet$region() {
        c.a().e();
        // When the link column tests empty, null is returned without a lookup; otherwise the
        // RegionIdRealm is fetched through c.a() using the value from c.b().n(b.f).
        if (c.b().a(b.f)) {
            return null;
        }
        return c.a().a(RegionIdRealm.class, c.b().n(b.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$region(RegionIdRealm value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            // When "region" is in the c.d() list, the whole set is skipped before any copying
            // happens.
            if (c.d().contains("region")) {
                return;
            }
            // An unmanaged RegionIdRealm is copied into the Realm first, so that a row exists to
            // link to; this cast needs c.a() to be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) c.a()).a(value);
            }
            Row row = c.b();
            if (value == null) {
                // A null value removes the link rather than pointing it at a row.
                row.o(b.f);
            } else {
                // c.a(value) runs before the link is written, here and in the direct path below.
                c.a((RealmModel) value);
                row.b().b(b.f, row.c(), ((RealmObjectProxy) value).V_().b().c(), true);
            }
            return;
        }
        c.a().e();
        if (value == null) {
            c.b().o(b.f);
        } else {
            c.a((RealmModel) value);
            c.b().b(b.f, ((RealmObjectProxy) value).V_().b().c());
        }
    }

    @Override
    public boolean realmGet$checked() {
        c.a().e();
        return c.b().h(b.g);
    }

    @Override
    public void realmSet$checked(boolean value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            row.b().a(b.g, row.c(), value, true);
            return;
        }
        c.a().e();
        c.b().a(b.g, value);
    }

    // Builds the expected schema of the AddressRealm table
    private static OsObjectSchemaInfo b() {
        // The 7 must equal the number of properties added below and the super(7) in a_2.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("AddressRealm", 7, 0);
        // The final flag is true only for id, isDefault and checked, the same three fields whose
        // JSON null throws in the parser; the string fields accept null.
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("recipient", RealmFieldType.STRING, false, false, false);
        builder.a("phone", RealmFieldType.STRING, false, false, false);
        builder.a("isDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("address", RealmFieldType.STRING, false, false, false);
        // region is a link to the RegionIdRealm table, with no flags.
        builder.a("region", RealmFieldType.OBJECT, "RegionIdRealm");
        builder.a("checked", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates an AddressRealm from a JSON stream and copies it into the Realm
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AddressRealm a(Realm realm, JsonReader reader)
            throws IOException {
        AddressRealm obj = new AddressRealm();
        aq objProxy = (aq) obj;
        reader.beginObject();
        // Tracked so that a JSON object without id is rejected once the loop ends.
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing; a non-null id is read with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                hasId = true;
            } else if (name.equals("recipient")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$recipient((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$recipient(null);
                }
            } else if (name.equals("phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phone(null);
                }
            } else if (name.equals("isDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDefault' to null.");
                } else {
                    objProxy.realmSet$isDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("region")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$region(null);
                } else {
                    objProxy.realmSet$region(az.a(realm, reader));
                }
            } else if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
                } else {
                    objProxy.realmSet$checked((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields never fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"phone":"1"} sets phone, leaves hasId false and throws here.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The filled plain object goes through realm.a(obj), the same call realmSet$region uses
        // for unmanaged values.
        return realm.a(obj);
    }

    // Copies the object into the Realm, updating an existing row with the same id when update is set
    public static AddressRealm a(Realm realm, AddressRealm object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy that already has a non-null c.a() is rejected when the two Realms' c fields
        // differ, and returned as is when both give the same f().
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.V_().a() != null) {
                BaseRealm otherRealm = proxy.V_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        BaseRealm.a_3 localContext = (BaseRealm.a_3) BaseRealm.f.get();
        // A source object already copied during this pass returns its existing managed copy.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (AddressRealm) cachedProxy;
        }

        AddressRealm realmObject = null;
        boolean canUpdate = update;
        // With update set, a row is looked up by id. Example: id 5 with no matching row gives -1,
        // which turns canUpdate off, so b() creates the row.
        if (canUpdate) {
            Table table = realm.c(AddressRealm.class);
            long pkColumnIndex = ((a_2) realm.j().c(AddressRealm.class)).a;
            long rowIndex = table.a(pkColumnIndex, ((aq) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The thread context is filled only around new ap() and is cleared in finally,
                    // even if construction throws.
                    localContext.a(realm, table.f(rowIndex), realm.j().c(AddressRealm.class), false, Collections.<String> emptyList());
                    realmObject = new ap();
                    // The mapping is cached before the fields are copied, so nested copies that
                    // meet this object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext.f();
                }
            }
        }

        // Either overwrite the found row's fields or create a new row.
        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object and copies all fields into it
    public static AddressRealm b(Realm realm, AddressRealm newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked again because b() is also called directly, not only through the
        // method above.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(newObject);
        if (cachedProxy != null) {
            return (AddressRealm) cachedProxy;
        }

        // The id is given when the row is created, which is why no id setter call follows; the id
        // setter refuses later changes.
        AddressRealm realmObject = realm.a(AddressRealm.class, ((aq) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the region copy, so nested copies that reach this object get this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        aq realmObjectSource = (aq) newObject;
        aq realmObjectCopy = (aq) realmObject;

        realmObjectCopy.realmSet$recipient(realmObjectSource.realmGet$recipient());
        realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
        realmObjectCopy.realmSet$isDefault(realmObjectSource.realmGet$isDefault());
        realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());

        // The region is copied through az.a with the caller's update flag, unless the cache
        // already holds a copy of it.
        RegionIdRealm regionObj = realmObjectSource.realmGet$region();
        if (regionObj == null) {
            realmObjectCopy.realmSet$region(null);
        } else {
            RegionIdRealm cachedregion = (RegionIdRealm) cache.get(regionObj);
            if (cachedregion != null) {
                realmObjectCopy.realmSet$region(cachedregion);
            } else {
                realmObjectCopy.realmSet$region(az.a(realm, regionObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$checked(realmObjectSource.realmGet$checked());
        return realmObject;
    }

    // Copies all non-key fields of newObject onto the existing realmObject
    static AddressRealm a(Realm realm, AddressRealm realmObject, AddressRealm newObject,
        Map<RealmModel, RealmObjectProxy> cache) {
        // The existing row's id is left alone, since the row was found by that id.
        aq realmObjectCopy = (aq) realmObject;
        aq realmObjectSource = (aq) newObject;
        realmObjectCopy.realmSet$recipient(realmObjectSource.realmGet$recipient());
        realmObjectCopy.realmSet$phone(realmObjectSource.realmGet$phone());
        realmObjectCopy.realmSet$isDefault(realmObjectSource.realmGet$isDefault());
        realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());

        RegionIdRealm regionObj = realmObjectSource.realmGet$region();
        if (regionObj == null) {
            realmObjectCopy.realmSet$region(null);
        } else {
            RegionIdRealm cacheregion = (RegionIdRealm) cache.get(regionObj);
            if (cacheregion != null) {
                realmObjectCopy.realmSet$region(cacheregion);
            } else {
                // Unlike b(), this always passes true as the update flag for the nested region.
                realmObjectCopy.realmSet$region(az.a(realm, regionObj, true, cache));
            }
        }

        realmObjectCopy.realmSet$checked(realmObjectSource.realmGet$checked());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed string and no columns are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AddressRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipient:");
        stringBuilder.append(realmGet$recipient() != null ? realmGet$recipient() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        stringBuilder.append(realmGet$isDefault());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        // Only the type name is printed, not the fields of the linked object.
        stringBuilder.append(realmGet$region() != null ? "RegionIdRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(realmGet$checked());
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
        // The hash uses c.a().f(), the table name and the row index, the same three values that
        // equals compares, so equal proxies hash alike.
        String realmName = c.a().f();
        String tableName = c.b().b().g();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to int by xoring its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ap can be equal; a plain AddressRealm or another subclass never is.
        if (o == null || getClass() != o.getClass()) return false;

        ap aAddressRealm = (ap)o;

        String path = c.a().f();
        String otherPath = aAddressRealm.c.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().g();
        String otherTableName = aAddressRealm.c.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index still means a different object.
        if (c.b().c() != aAddressRealm.c.b().c()) return false;

        return true;
    }
}
