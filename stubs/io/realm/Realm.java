// Stand-in for Realm Java (io.realm:realm-android-library; its native library can't run here): an in-memory Realm.
// Objects are kept per Realm file name for the life of the process; a stored object is the instance that was handed in
// (with the objects it links to), queries read its fields by reflection, cancelTransaction puts back which objects were
// stored (not their field values).
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, List<RealmModel>>> FILES = new HashMap<>();
    static Context applicationContext;

    private final Map<Class<?>, List<RealmModel>> store;
    private final List<RealmChangeListener> listeners = new ArrayList<>();
    private Map<Class<?>, List<RealmModel>> before;
    private boolean closed;

    private Realm(Map<Class<?>, List<RealmModel>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, List<RealmModel>> store = FILES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new HashMap<>();
            FILES.put(configuration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (before != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        synchronized (store) {
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : store.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        before = null;
        for (RealmChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            for (Map.Entry<Class<?>, List<RealmModel>> e : store.entrySet()) {
                List<RealmModel> old = before.get(e.getKey());
                e.getValue().clear();
                if (old != null) {
                    e.getValue().addAll(old);
                }
            }
        }
        before = null;
    }

    public boolean isInTransaction() {
        return before != null;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        synchronized (store) {
            return add(object, false);
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (store) {
            return add(object, true);
        }
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        checkInTransaction();
        Gson gson = new Gson();
        try {
            for (JsonElement element : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonArray()) {
                E object = clazz.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, JsonElement> e : ((JsonObject) element).entrySet()) {
                    Field field = field(clazz, e.getKey());
                    if (field != null) {
                        field.set(object, gson.fromJson(e.getValue(), field.getGenericType()));
                    }
                }
                copyToRealm(object);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IOException(e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            List<RealmModel> list = store.get(clazz);
            if (list != null) {
                list.clear();
            }
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            for (List<RealmModel> list : store.values()) {
                list.clear();
            }
        }
    }

    public void addChangeListener(RealmChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        listeners.clear();
    }

    /** The stored objects of one class, copied so that callers may change the store while they read them. */
    <E extends RealmModel> List<E> objects(Class<E> clazz) {
        synchronized (store) {
            List<RealmModel> list = store.get(clazz);
            List<E> out = new ArrayList<>();
            if (list != null) {
                for (RealmModel o : list) {
                    out.add(clazz.cast(o));
                }
            }
            return out;
        }
    }

    private <E extends RealmModel> E add(E object, boolean update) {
        List<RealmModel> list = store.get(object.getClass());
        if (list == null) {
            list = new ArrayList<>();
            store.put(object.getClass(), list);
        }
        for (RealmModel o : list) {
            if (o == object) {
                return object;
            }
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = value(object, key);
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(value(list.get(i), key), value)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                    list.remove(i);
                    break;
                }
            }
        }
        list.add(object);
        for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Object linked = value(object, f);
                if (linked instanceof RealmModel) {
                    add((RealmModel) linked, update);
                } else if (linked instanceof RealmList) {
                    for (Object item : (Collection<?>) linked) {
                        if (item instanceof RealmModel) {
                            add((RealmModel) item, update);
                        }
                    }
                }
            }
        }
        return object;
    }

    /** Removes the object from whichever Realm file holds it. */
    static void remove(RealmModel object) {
        synchronized (Realm.class) {
            for (Map<Class<?>, List<RealmModel>> store : FILES.values()) {
                synchronized (store) {
                    List<RealmModel> list = store.get(object.getClass());
                    for (int i = 0; list != null && i < list.size(); i++) {
                        if (list.get(i) == object) {
                            list.remove(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    private void checkInTransaction() {
        if (before == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    static Object value(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
