/*
 * Binds TagRealm objects to rows of a three-column table holding id, name and templateId, none of
 * which is a key. a_2 resolves the column indices, c() fills the per-object state from the shared
 * context on first use, and the accessors read and write through that state. The static methods
 * build the schema, parse a JSON object, and copy a TagRealm into a w realm, always as a new row
 * because there is no key to match on. equals and hashCode compare realm path, table name and row
 * index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melsarix.social.realm.global.TagRealm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class bf extends TagRealm
    implements bg, io.realm.internal.n {

  // Column indices of the TagRealm table.
  static final class a_2 extends io.realm.internal.c_2 {

    /**
     * Index of the id column; b and c hold the indices of name and templateId.
     */
    long a;
    long b;
    long c;

    /**
     * The 3 passed to super equals the three columns looked up by name in the TagRealm schema.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TagRealm");
      this.a = a("id", "id", objectSchemaInfo);
      this.b = a("name", "name", objectSchemaInfo);
      this.c = a("templateId", "templateId", objectSchemaInfo);
    }

    /**
     * Copies all three indices; a new column needs a line here too, or dst keeps its old index for
     * it.
     */
    @Override
    protected final void a(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
      dst.b = src.b;
      dst.c = src.c;
    }
  }

  // Expected schema of the TagRealm table.
  private static final OsObjectSchemaInfo a = b();
  /**
   * Column indices, set once by c() from the context.
   */
  private a_2 b;
  /**
   * Per-object state created in c(); its being non-null is what makes c() skip later calls.
   */
  private v<TagRealm> c;

  bf() {
    c.g();
  }

  /**
   * Initializes at most once, from the context returned by io.realm.a_2.f.get().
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
    c.a().e();
    return (int) c.b().g(b.a);
  }

  /**
   * Unlike the id setter in bd, this one writes, because id is an ordinary column here; it follows
   * the same c.f() and c.c() split as the other setters.
   */
  public void realmSet$id(int value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      row.b().a(b.a, row.c(), value, true);
      return;
    }

    c.a().e();
    c.b().a(b.a, value);
  }

  public String realmGet$name() {
    c.a().e();
    return (java.lang.String) c.b().l(b.b);
  }

  public void realmSet$name(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      if (value == null) {
        // A null name uses the overload that takes no value, since name is the only column with
        // its last schema flag false.
        row.b().a(b.b, row.c(), true);
        return;
      }
      row.b().a(b.b, row.c(), value, true);
      return;
    }

    c.a().e();
    // The direct path splits on null the same way: c(col) for null, a(col, value) otherwise.
    if (value == null) {
      c.b().c(b.b);
      return;
    }
    c.b().a(b.b, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$templateId() {
    c.a().e();
    return (int) c.b().g(b.c);
  }

  public void realmSet$templateId(int value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final io.realm.internal.p row = c.b();
      row.b().a(b.c, row.c(), value, true);
      return;
    }

    c.a().e();
    c.b().a(b.c, value);
  }

  /**
   * Every id flag except the last is false here, so id is a plain required column and rows are
   * never looked up by it.
   */
  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("TagRealm", 3, 0);
    builder.a("id", RealmFieldType.INTEGER, false, false, true);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("templateId", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Unknown keys are skipped, and null for id or templateId throws after the value is consumed. No
   * key check follows the loop, so JSON without id still gives a tag with whatever id TagRealm
   * starts with.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static TagRealm a(w realm, JsonReader reader)
      throws IOException {
    final TagRealm obj = new TagRealm();
    final bg objProxy = (bg) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          objProxy.realmSet$id((int) reader.nextInt());
        }
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$name(null);
        } else {
          objProxy.realmSet$name((String) reader.nextString());
        }
      } else if (name.equals("templateId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'templateId' to null.");
        } else {
          objProxy.realmSet$templateId((int) reader.nextInt());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.a(obj);
  }

  /**
   * Makes the same early return and cache check as bd, but no row lookup follows, so a tag not
   * already in this realm always becomes a new row through b, even when update is true.
   */
  public static TagRealm a(w realm, TagRealm object, boolean update,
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
      return (TagRealm) cachedProxy;
    }
    return b(realm, object, update, cache);
  }

  /**
   * Creates an unkeyed row and caches it against the source before copying. It then copies all
   * three fields, id included, because realm.a here takes no id.
   */
  public static TagRealm b(w realm, TagRealm newObject, boolean update,
      Map<ac, io.realm.internal.n> cache) {
    io.realm.internal.n cachedProxy = (io.realm.internal.n) cache.get(newObject);
    if (cachedProxy != null) {
      return (TagRealm) cachedProxy;
    }
    // the new object does not accept default values.
    TagRealm realmObject = realm.a(TagRealm.class, false, Collections.<String>emptyList());
    cache.put(newObject, (io.realm.internal.n) realmObject);
    bg realmObjectSource = (bg) newObject;
    bg realmObjectCopy = (bg) realmObject;

    realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$templateId(realmObjectSource.realmGet$templateId());
    return realmObject;
  }


  @Override
  public String toString() {
    // Prints the fixed text without reading columns when ae.isValid is false; otherwise the output
    // looks like TagRealm = proxy[{id:2},{name:null},{templateId:9}].
    if (!ae.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TagRealm = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{templateId:");
    stringBuilder.append(realmGet$templateId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the state field c, which the copy code reads through V_().a().
   */
  @Override
  public v<?> V_() {
    return c;
  }

  /**
   * Hashes the same realm path, table name and row index that equals compares; the row index is
   * folded so that 2^32 + 5 gives 4.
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
   * Equal only for another bf on the same row, in the same table and realm path; nulls on both
   * sides count as a match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    bf aTagRealm = (bf)o;

    String path = c.a().f();
    String otherPath = aTagRealm.c.a().f();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().g();
    String otherTableName = aTagRealm.c.b().b().g();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aTagRealm.c.b().c()) return false;

    return true;
  }

}
