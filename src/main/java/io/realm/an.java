/*
 * Backs AccountRealm with a database row: each realmGet$/realmSet$ accessor reads or writes a
 * column whose index comes from the a_2 column info. The proxy state in c carries the realm and
 * row once c() has filled it from the context in BaseRealm.f. Every accessor calls c.a().e()
 * before touching the row. Static helpers build the schema, parse JSON into a new object, and copy
 * an unmanaged AccountRealm in, either updating the row that already holds its id or creating one,
 * with a shared cache so each source object maps to a single copy. Equality and hashing rest on
 * realm string, table name and row index, not on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.realm.UserRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class an extends AccountRealm
        implements ao, RealmObjectProxy {

    /**
     * Holds the column index for each of the four AccountRealm fields, looked up by field name in
     * the schema, so accessors pass a stored index instead of a name.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AccountRealm");
            this.a = a("id", "id", objectSchemaInfo);
            this.b = a("user", "user", objectSchemaInfo);
            this.c = a("addresses", "addresses", objectSchemaInfo);
            this.d = a("imToken", "imToken", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst; both must be a_2 or the casts throw
         * ClassCastException, and a field added to this class must also be added to this copy.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
        }
    }

    /**
     * Built once by b() when the class loads and handed out unchanged by a().
     */
    private static final OsObjectSchemaInfo a = b();

    /**
     * Column info and proxy state stay null until c() runs; every accessor dereferences c, so c()
     * must come first.
     */
    private a_2 b;
    private ProxyState<AccountRealm> c;
    /**
     * Lazily created wrapper around the addresses link list, reused by later realmGet$addresses
     * calls.
     */
    private RealmList<AddressRealm> d;

    an() {
        c.g();
    }

    @Override
    public void c() {
        // Returns early on repeat calls, so existing state and column info are never replaced.
        if (this.c != null) {
            return;
        }
        // Takes the column info and the four state values from the context in BaseRealm.f, which
        // must already be filled, as the copy code does just before new an().
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.b = (a_2) context.c();
        c = new ProxyState<AccountRealm>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        c.a().e();
        return (int) c.b().g(b.a);
    }

    /**
     * Never writes the column: when c.f() is false it throws, and when true it ignores value, so
     * the id stays whatever the row was created with.
     */
    @Override
    public void realmSet$id(int value) {
        if (!c.f()) {
            c.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public UserRealm realmGet$user() {
        c.a().e();
        // When c.b().a reports the user link column as empty, returns null instead of building an
        // object.
        if (c.b().a(b.b)) {
            return null;
        }
        return c.a().a(UserRealm.class,
            c.b().n(b.b), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$user(UserRealm value) {
        // Branch for when c.f() is true: writes go through the table with a trailing true flag,
        // and are skipped entirely unless c.c() holds, or when "user" is listed in c.d().
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            if (c.d().contains("user")) {
                return;
            }
            // An unmanaged user is first copied in with realm.a, so only a managed object's row
            // index gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) c.a()).a(value);
            }

            final Row row = c.b();
            if (value == null) {
                row.o(b.b);
                return;
            }
            c.a(value);
            row.b().b(b.b, row.c(), ((RealmObjectProxy) value).V_().b().c(), true);
            return;
        }

        // Otherwise a null value clears the link column and a non-null one stores the linked
        // object's row index.
        c.a().e();
        if (value == null) {
            c.b().o(b.b);
            return;
        }
        c.a(value);
        c.b().b(b.b, ((RealmObjectProxy) value).V_().b().c());
    }

    @Override
    public RealmList<AddressRealm> realmGet$addresses() {
        c.a().e();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = c.b().d(b.c);
            d = new RealmList<AddressRealm>(AddressRealm.class, osList, c.a());
            return d;
        }
    }

    @Override
    public void realmSet$addresses(RealmList<AddressRealm> value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            if (c.d().contains("addresses")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.b()) {
                // Builds a new list rather than editing the caller's, keeping null and already
                // managed items as they are.
                Realm realm = (Realm) c.a();
                RealmList<AddressRealm> original = value;
                value = new RealmList<AddressRealm>();
                for (AddressRealm item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                       value.add(item);
                    } else {
                       value.add(realm.a(item));
                    }
                }
            }
        }

        // Both branches reach this write; in the c.f() branch only the early returns above skip
        // it.
        c.a().e();
        OsList links = c.b().d(b.c);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != links.c()) {
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                AddressRealm linkedObject = value.get(i);
                c.a(linkedObject);
                links.b(((RealmObjectProxy)linkedObject).V_().b().c());
            }
        } else {
            // Example: a value of size 3 against links of size 3 replaces indexes 0, 1 and 2 in
            // place; size 2 against 3 takes the clear-and-append path above instead.
            for (int i = 0; i < value.size(); i++) {
                AddressRealm linkedObject = value.get(i);
                c.a(linkedObject);
                links.b(i, ((RealmObjectProxy)linkedObject).V_().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imToken() {
        c.a().e();
        return (java.lang.String) c.b().l(b.d);
    }

    @Override
    public void realmSet$imToken(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            // Null goes through the table's null setter, anything else through its string setter,
            // both with the trailing true flag.
            if (value == null) {
                row.b().a(b.d, row.c(), true);
                return;
            }
            row.b().a(b.d, row.c(), value, true);
            return;
        }
        c.a().e();
        if (value == null) {
            c.b().c(b.d);
            return;
        }
        c.b().a(b.d, (String) value);
    }

    /**
     * Declares the fields with the same names that a_2 looks up; the user and addresses columns
     * link to the UserRealm and AddressRealm tables.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountRealm", 4, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("user", RealmFieldType.OBJECT, "UserRealm");
        builder.a("addresses", RealmFieldType.LIST, "AddressRealm");
        builder.a("imToken", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        // Each call builds fresh column info from the given schema.
        return new a_2(schemaInfo);
    }

    /**
     * Creates an object from the JSON stream and copies it into the Realm.
     *
     * @param realm The Realm instance.
     * @param reader The JsonReader instance.
     * @return The managed copy of the parsed object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AccountRealm a(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are set on a plain AccountRealm first; the managed copy is made only after the
        // whole object has been read.
        final AccountRealm obj = new AccountRealm();
        final ao objProxy = (ao) obj;
        reader.beginObject();
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    hasId = true;
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    // Hands the same reader to bb.a for the nested object.
                    UserRealm userObj = bb.a(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("addresses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addresses(null);
                } else {
                    // Starts from an empty list and appends each parsed element through
                    // realmGet$addresses, so an empty JSON array yields an empty list rather than
                    // null.
                    objProxy.realmSet$addresses(new RealmList<AddressRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AddressRealm item = ap.a(realm, reader);
                        objProxy.realmGet$addresses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("imToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imToken(null);
                }
            } else {
                // Unknown names are skipped, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the object ends, so id may appear anywhere among the keys but must appear.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.a(obj);
    }

    /**
     * Copy entry point: a proxy already in this realm is returned as is, one whose realm c field
     * differs is rejected, and an object found in cache returns its earlier copy.
     */
    public static AccountRealm a(Realm realm, AccountRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.V_().a() != null) {
                BaseRealm otherRealm = objProxy.V_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.f().equals(realm.f())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext localContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmModel realmModel = (RealmModel) cache.get(object);
        if (realmModel != null) {
            return (AccountRealm) realmModel;
        }

        AccountRealm realmObject = null;
        boolean canUpdate = update;
        // With update set, looks up the row whose primary key equals the object's id; -1 means no
        // such row, so the code falls back to creating one through b.
        if (canUpdate) {
            Table table = realm.c(AccountRealm.class);
            long pkColumnIndex = ((a_2) realm.j().c(AccountRealm.class)).a;
            long rowIndex = table.a(pkColumnIndex, ((ao) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled for the found row before new an() and reset in finally,
                // even when construction throws.
                try {
                    localContext.a(realm, table.f(rowIndex), realm.j().c(AccountRealm.class), false, Collections.<String> emptyList());
                    realmObject = new an();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localContext.f();
                }
            }
        }

        // Example: update true with id 5 already stored updates that row through the four-argument
        // a; update false, or id 5 absent, creates a row through b.
        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    public static AccountRealm b(Realm realm, AccountRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmModel cachedObject = (RealmModel) cache.get(newObject);
        if (cachedObject != null) {
            return (AccountRealm) cachedObject;
        }

        // The row is created with the source's id and registered in cache before links are copied,
        // so a nested reference back to newObject resolves to this copy instead of recursing.
        AccountRealm realmObject = realm.a(AccountRealm.class, ((ao) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ao realmObjectSource = (ao) newObject;
        ao realmObjectCopy = (ao) realmObject;

        // Each linked object is taken from cache if already copied, else copied recursively with
        // the same update flag and cache.
        UserRealm userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            UserRealm cacheuser = (UserRealm) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectCopy.realmSet$user(cacheuser);
            } else {
                realmObjectCopy.realmSet$user(bb.a(realm, userObj, update, cache));
            }
        }

        RealmList<AddressRealm> addressesList = realmObjectSource.realmGet$addresses();
        if (addressesList != null) {
            RealmList<AddressRealm> addressesRealmList = realmObjectCopy.realmGet$addresses();
            // Cleared first so the result holds exactly the source's elements, in order.
            addressesRealmList.clear();
            for (int i = 0; i < addressesList.size(); i++) {
                AddressRealm item = addressesList.get(i);
                AddressRealm cacheaddresses = (AddressRealm) cache.get(item);
                if (cacheaddresses != null) {
                    addressesRealmList.add(cacheaddresses);
                } else {
                    addressesRealmList.add(ap.a(realm, item, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$imToken(realmObjectSource.realmGet$imToken());
        return realmObject;
    }

    /**
     * Overwrites an existing managed row with the source's values; nested copies always pass true,
     * so linked objects are updated too.
     */
    static AccountRealm a(Realm realm, AccountRealm realmObject, AccountRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ao realmObjectTarget = (ao) realmObject;
        ao realmObjectSource = (ao) newObject;

        UserRealm userObj = realmObjectSource.realmGet$user();
        if (userObj == null) {
            realmObjectTarget.realmSet$user(null);
        } else {
            UserRealm cacheuser = (UserRealm) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectTarget.realmSet$user(cacheuser);
            } else {
                realmObjectTarget.realmSet$user(bb.a(realm, userObj, true, cache));
            }
        }

        RealmList<AddressRealm> addressesList = realmObjectSource.realmGet$addresses();
        RealmList<AddressRealm> addressesRealmList = realmObjectTarget.realmGet$addresses();
        // Equal sizes are replaced index by index; otherwise the list is cleared and rebuilt, and
        // a null source list leaves it empty.
        if (addressesList != null && addressesList.size() == addressesRealmList.size()) {
            int objects = addressesList.size();
            for (int i = 0; i < objects; i++) {
                AddressRealm addressesItem = addressesList.get(i);
                AddressRealm cacheaddresses = (AddressRealm) cache.get(addressesItem);
                if (cacheaddresses != null) {
                    addressesRealmList.set(i, cacheaddresses);
                } else {
                    addressesRealmList.set(i, ap.a(realm, addressesItem, true, cache));
                }
            }
        } else {
            addressesRealmList.clear();
            if (addressesList != null) {
                for (int i = 0; i < addressesList.size(); i++) {
                    AddressRealm addressesItem = addressesList.get(i);
                    AddressRealm cacheaddresses = (AddressRealm) cache.get(addressesItem);
                    if (cacheaddresses != null) {
                        addressesRealmList.add(cacheaddresses);
                    } else {
                        addressesRealmList.add(ap.a(realm, addressesItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$imToken(realmObjectSource.realmGet$imToken());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Example output: AccountRealm =
        // proxy[{id:7},{user:null},{addresses:RealmList<AddressRealm>[2]},{imToken:null}]; a
        // linked user prints only its type name.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "UserRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addresses:");
        stringBuilder.append("RealmList<AddressRealm>[").append(realmGet$addresses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imToken:");
        stringBuilder.append(realmGet$imToken() != null ? realmGet$imToken() : "null");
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
        // Mixes the realm string from c.a().f(), the table name and the row index, matching what
        // equals compares; field values are ignored.
        String realmName = c.a().f();
        String tableName = c.b().b().g();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: row 5 gives 5, and row 4294967297 gives
        // (int)(4294967297 ^ 1), which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Returns false for any object whose class is not exactly an.
        if (o == null || getClass() != o.getClass()) return false;

        an aAccountRealm = (an)o;

        String path = c.a().f();
        String otherPath = aAccountRealm.c.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().g();
        String otherTableName = aAccountRealm.c.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm string and table but a different row index means a different object.
        if (c.b().c() != aAccountRealm.c.b().c()) return false;

        return true;
    }

}
