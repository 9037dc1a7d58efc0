// Stand-in for the object database (not usable off-device): base class of stored objects.
package io.realm;

public abstract class RealmObject {
}
