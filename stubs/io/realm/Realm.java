// Stand-in for the object database (the served one needs a device's native library): a small in-memory store.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    // Shared by every instance, keyed by the object's class.
    static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    public boolean inTransaction;
    public boolean closed;

    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        if (closed) {
            throw new IllegalStateException("this Realm instance has been closed");
        }
        return new RealmQuery<>(clazz);
    }

    // The store stays in memory for the other instances; a closed instance takes no more queries.
    public void close() {
        closed = true;
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        if (!inTransaction) {
            throw new IllegalStateException("createObject outside a write transaction");
        }
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
        synchronized (store) {
            List<RealmObject> list = store.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                store.put(clazz, list);
            }
            list.add(object);
        }
        return object;
    }
}
