// Stand-in for the object database (not usable off-device): the generated-proxy interface (never implemented here).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
