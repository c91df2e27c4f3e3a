// Stand-in for io.realm.Realm (Realm Java), with Realm.Transaction: a process-wide in-memory object store, one list per model class. Stored objects are
// the "managed" ones that queries return; writes go through their realmGet$/realmSet$ methods.
package io.realm;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();

    private Realm() {
    }

    /** A new app process starts with an empty store. */
    public static void init(Context context) {
        synchronized (store) {
            store.clear();
        }
    }

    /** The one store needs no configuration. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        writeLock.unlock();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(type);
    }

    /** Stores a copy, or updates the stored object with the same id. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        E stored = null;
        Object id = get(object, "id");
        synchronized (store) {
            for (E candidate : Realm.<E>stored(object.getClass())) {
                if (id != null && id.equals(get(candidate, "id"))) {
                    stored = candidate;
                }
            }
            if (stored == null) {
                stored = copy(object);
                list(object.getClass()).add(stored);
            } else {
                copyFields(object, stored);
            }
        }
        return stored;
    }

    /** Unmanaged copies, so later changes do not reach the store. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    static void delete(RealmModel object) {
        synchronized (store) {
            List<Object> objects = list(object.getClass());
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    return;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> stored(Class<?> type) {
        synchronized (store) {
            return new ArrayList<>((List<E>) list(type));
        }
    }

    private static List<Object> list(Class<?> type) {
        List<Object> objects = store.get(type);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(type, objects);
        }
        return objects;
    }

    /** Reads a field through its realmGet$ accessor. */
    static Object get(Object object, String field) {
        try {
            return object.getClass().getMethod("realmGet$" + field).invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + field, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getConstructor().newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Method getter : from.getClass().getMethods()) {
                if (getter.getName().startsWith("realmGet$") && getter.getParameterTypes().length == 0) {
                    String field = getter.getName().substring("realmGet$".length());
                    to.getClass().getMethod("realmSet$" + field, getter.getReturnType()).invoke(to, getter.invoke(from));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
