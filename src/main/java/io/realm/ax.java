/*
 * Proxy for ModalRealm rows with one nullable string column, hash, built on the same pattern as av
 * but without a key column. The JSON reader therefore accepts any object with no presence check,
 * and copying in always creates a new row because there is no key to find an existing one by. c()
 * must run before the accessors, since it fills b and c from the BaseRealm.f context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.ModalRealm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class ax extends ModalRealm
        implements RealmObjectProxy, ay {

    // Column indices of the "ModalRealm" table.
    static final class a_2 extends ColumnInfo {

        /**
         * Index of the hash column, the only one, set from the schema and copied in a(...).
         */
        long a;

        a_2(OsSchemaInfo schemaInfo) {
            // The 1 matches the single addColumnDetails call and the count passed to the Builder
            // in b().
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ModalRealm");
            this.a = addColumnDetails("hash", "hash", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
        }
    }

    private static final OsObjectSchemaInfo a = b();
    private a_2 b;
    private ProxyState<ModalRealm> c;

    ax() {
        c.g();
    }

    @Override
    public void c() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.f.get();
        b = (a_2) realmContext.c();
        c = new ProxyState<ModalRealm>(this);
        c.a(realmContext.a());
        c.a(realmContext.b());
        c.a(realmContext.d());
        c.a(realmContext.e());
    }

    @Override
    public String realmGet$hash() {
        c.a().e();
        return c.b().l(b.a);
    }

    @Override
    public void realmSet$hash(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            if (value == null) {
                row.b().a(b.a, row.c(), true);
            } else {
                row.b().a(b.a, row.c(), value, true);
            }
        } else {
            c.a().e();
            if (value == null) {
                c.b().c(b.a);
                return;
            }
            c.b().a(b.a, value);
        }
    }

    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ModalRealm", 1, 0);
        // All three flags are false here, as for av's string columns other than uuid.
        builder.a("hash", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @TargetApi(11)
    public static ModalRealm a(Realm realm, JsonReader reader)
            throws IOException {
        final ModalRealm obj = new ModalRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("hash")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ay) obj).realmSet$hash(reader.nextString());
                } else {
                    reader.skipValue();
                    ((ay) obj).realmSet$hash(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    public static ModalRealm a(Realm realm, ModalRealm object, boolean update,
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModalRealm) cachedRealmObject;
        }

        return b(realm, object, update, cache);
    }

    public static ModalRealm b(Realm realm, ModalRealm newObject, boolean update,
                               Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModalRealm) cachedRealmObject;
        }

        ModalRealm realmObject = realm.a(ModalRealm.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ay) realmObject).realmSet$hash(((ay) newObject).realmGet$hash());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModalRealm = proxy[");
        stringBuilder.append("{hash:");
        stringBuilder.append(realmGet$hash() != null ? realmGet$hash() : "null");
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

        ax aModalRealm = (ax)o;

        String path = c.a().f();
        String otherPath = aModalRealm.c.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().g();
        String otherTableName = aModalRealm.c.b().b().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.b().c() == aModalRealm.c.b().c();
    }
}
