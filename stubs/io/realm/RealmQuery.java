// Stand-in for the object database (not usable off-device): a query over the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the shared in-memory store by exact string equality on public fields; findAll returns a
 * plain snapshot list, unlike Realm's live, auto-updating results.
 */
public class RealmQuery<E extends RealmObject> {
    public Class<E> clazz;
    // Pairs of {field name, wanted value}, all of which must match.
    public List<String[]> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        synchronized (Realm.store) {
            List<RealmObject> all = Realm.store.get(clazz);
            if (all == null) return results;
            for (RealmObject object : all) {
                if (matches(object)) results.add(clazz.cast(object));
            }
        }
        return results;
    }

    private boolean matches(RealmObject object) {
        for (String[] c : conditions) {
            Object v;
            try {
                v = clazz.getField(c[0]).get(object);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no public field " + c[0] + " in " + clazz.getName(), e);
            }
            if (c[1] == null ? v != null : !c[1].equals(v)) return false;
        }
        return true;
    }
}
