/*
 * Binds RegionRealm objects to rows of a four-column table holding id, type, name and parentId,
 * with id as the key. The nested a_2 maps field names to column indices, and every accessor reads
 * or writes those columns through the state in field c, which c() fills from the shared context on
 * first use. The static methods build the expected schema and a_2, parse one JSON object into a
 * RegionRealm, and copy an object into a w realm: they either update the row that has the same id
 * or create a new row through b. equals and hashCode both key on realm path, table name and row
 * index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.global.RegionRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class bd extends RegionRealm
    implements be, io.realm.internal.n {

  // Column indices of the RegionRealm table.
  static final class a_2 extends io.realm.internal.c_2 {

    /**
     * Index of the id column; b, c and d hold the indices of type, name and parentId, in the order
     * the constructor looks them up.
     */
    long a;
    long b;
    long c;
    long d;

    /**
     * Looks up all four columns of the RegionRealm schema by name; the 4 passed to super equals
     * the number of columns resolved here.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RegionRealm");
      this.a = a("id", "id", objectSchemaInfo);
      this.b = a("type", "type", objectSchemaInfo);
      this.c = a("name", "name", objectSchemaInfo);
      this.d = a("parentId", "parentId", objectSchemaInfo);
    }

    /**
     * Copies every index from src to dst; a column added to this class needs a line here as well,
     * or dst keeps its old index for it.
     */
    @Override
    protected final void a(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
    }
  }

  // Expected schema of the RegionRealm table.
  private static final OsObjectSchemaInfo a = b();
  /**
   * Column indices, assigned by c() from the context and null until c() has run.
   */
  private a_2 b;
  /**
   * Per-object state, created once in c(); every accessor goes through it, and c() treats a
   * non-null value as already initialized.
   */
  private v<RegionRealm> c;

  bd() {
    c.g();
  }

  /**
   * Runs at most once, because the null check on c makes later calls return immediately. The copy
   * code fills this context with context.a(...) just before it constructs a bd and calls
   * context.f() afterwards.
   */
  @Override
  public void c()  {
    if (this.c != null) {
      return;
    }

    final io.realm.a_2.a_3 context = io.realm.a_2.f.get();
    this.b = (a_2) context.c();
    this.c = new v<>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Every getter first calls c.a().e() and then reads its own column by the index kept in b.
    c.a().e();
    return (int) c.b().g(b.a);
  }

  public void realmSet$id(int value) {
    if (c.f()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields cannot be changed once the object exists.
    c.a().e();
    // No branch writes the id column, so a row's id comes only from realm.a in b, which receives
    // it directly.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public int realmGet$type() {
    c.a().e();
    return (int) c.b().g(b.b);
  }

  public void realmSet$type(int value) {
    // When c.f() is true, the value is written to the table of row c.b() at index row.c() with a
    // final true flag, or dropped when c.c() is false; otherwise it goes straight to the row. The
    // name and parentId setters follow the same pattern.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      row.b().a(b.b, row.c(), value, true);
      return;
    }

    c.a().e();
    c.b().a(b.b, value);
  }

  public String realmGet$name() {
    c.a().e();
    return (java.lang.String) c.b().l(b.c);
  }

  public void realmSet$name(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      // A null name uses the overload that takes no value; name is the only column whose last
      // schema flag in b() is false.
      if (value == null) {
        row.b().a(b.c, row.c(), true);
        return;
      }
      row.b().a(b.c, row.c(), value, true);
      return;
    }

    c.a().e();
    // The direct path makes the same null split: c(col) for null, a(col, value) for any other
    // string.
    if (value == null) {
      c.b().c(b.c);
      return;
    }
    c.b().a(b.c, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$parentId() {
    c.a().e();
    return (int) c.b().g(b.d);
  }

  public void realmSet$parentId(int value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      row.b().a(b.d, row.c(), value, true);
      return;
    }

    c.a().e();
    c.b().a(b.d, value);
  }

  /**
   * Runs once, at class load, to fill the static field a. The count 4 matches the four properties
   * added; only id has all three flags set, and only name has the last flag false, matching the
   * setters that accept null.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RegionRealm", 4, 0);
    builder.a("id", RealmFieldType.INTEGER, true, true, true);
    builder.a("type", RealmFieldType.INTEGER, false, false, true);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("parentId", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Fills a fresh RegionRealm through the be setters, then passes it to realm.a and returns that
   * result. Unknown keys are skipped, and null for id, type or parentId throws after the value is
   * consumed, while a null name is kept. Example: {"id":7,"name":null,"x":1} gives id 7 and name
   * null, and x is ignored.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static RegionRealm a(w realm, JsonReader reader)
      throws IOException {
    final RegionRealm obj = new RegionRealm();
    final be objProxy = (be) obj;
    boolean hasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          objProxy.realmSet$id((int) reader.nextInt());
          hasPrimaryKey = true;
        }
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        } else {
          objProxy.realmSet$type((int) reader.nextInt());
        }
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$name(null);
        } else {
          objProxy.realmSet$name((String) reader.nextString());
        }
      } else if (name.equals("parentId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'parentId' to null.");
        } else {
          objProxy.realmSet$parentId((int) reader.nextInt());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object has been read, so JSON without an id key throws even
    // when every other field was valid.
    if (!hasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    return realm.a(obj);
  }

  /**
   * Returns the input itself when V_().a() gives a realm with the same c field and an equal f(); a
   * different c throws. Next, an earlier copy found in cache is returned. When update is true, the
   * row with the same id is looked up; -1 means no such row, so b creates one, otherwise the
   * existing row receives the other three fields.
   */
  public static RegionRealm a(w realm, RegionRealm object, boolean update,
      Map<ac, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n proxy = (io.realm.internal.n) object;
      if (proxy.V_().a() != null) {
        io.realm.a_2 otherRealm =  proxy.V_().a();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.f().equals(realm.f())) {
          return object;
        }
      }
    }
    final io.realm.a_2.a_3 context = io.realm.a_2.f.get();
    io.realm.internal.n cachedProxy = (io.realm.internal.n) cache.get(object);
    if (cachedProxy != null) {
      return (RegionRealm) cachedProxy;
    }
    RegionRealm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c(RegionRealm.class);
      // The key column index comes from the realm's column info, because this method is static and
      // has no instance b.
      long pkColumnIndex = ((a_2) realm.j().c(RegionRealm.class)).a;
      long rowIndex = table.a(pkColumnIndex, ((be) object).realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // context.a is filled just before new bd(), and context.f() in the finally block runs
          // even if construction throws.
          context.a(realm, table.f(rowIndex), realm.j().c(RegionRealm.class), false, Collections.<String> emptyList());
          realmObject = new bd();
          cache.put(object, (io.realm.internal.n) realmObject);
        } finally {
          context.f();
        }
      }
    }
    // canUpdate is true only when update was requested and a row with this id exists.
    return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
  }

  /**
   * Creates the row keyed by the source's id, so only type, name and parentId are copied
   * afterwards. The new object is cached before copying, so a later lookup for the same source
   * returns it instead of creating a second row.
   */
  public static RegionRealm b(w realm, RegionRealm newObject, boolean update,
      Map<ac, io.realm.internal.n> cache) {
    io.realm.internal.n cachedProxy = (io.realm.internal.n) cache.get(newObject);
    if (cachedProxy != null) {
      return (RegionRealm) cachedProxy;
    }
    // the new object does not accept default values.
    RegionRealm realmObject = realm.a(RegionRealm.class, ((be) newObject).realmGet$id(), false, Collections.<String>emptyList());
    cache.put(newObject, (io.realm.internal.n) realmObject);
    be realmObjectSource = (be) newObject;
    be realmObjectCopy = (be) realmObject;

    realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$parentId(realmObjectSource.realmGet$parentId());
    return realmObject;
  }

  /**
   * Overwrites type, name and parentId on the existing row; id is left as it is because it was the
   * lookup key.
   */
  static RegionRealm a(w realm, RegionRealm realmObject, RegionRealm newObject, Map<ac, io.realm.internal.n> cache) {
    be realmObjectTarget = (be) realmObject;
    be realmObjectSource = (be) newObject;
    realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
    realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectTarget.realmSet$parentId(realmObjectSource.realmGet$parentId());
    return realmObject;
  }

  @Override
  public String toString() {
    // Returns the fixed text without reading any column when ae.isValid is false. Otherwise the
    // output looks like RegionRealm = proxy[{id:3},{type:1},{name:null},{parentId:0}].
    if (!ae.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RegionRealm = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parentId:");
    stringBuilder.append(realmGet$parentId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the state field c; the copy code calls V_().a() on any proxy to find the realm it came
   * from.
   */
  @Override
  public v<?> V_() {
    return c;
  }

  /**
   * Combines realm path, table name and row index, the same three values equals compares, with the
   * 17 and 31 scheme. The row index is folded to 32 bits: 5 stays 5, and 2^32 + 5 becomes 1 ^ 5 =
   * 4.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    bd aRegionRealm = (bd)o;

    String path = c.a().f();
    String otherPath = aRegionRealm.c.a().f();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().g();
    String otherTableName = aRegionRealm.c.b().b().g();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aRegionRealm.c.b().c()) return false;

    return true;
  }

}
