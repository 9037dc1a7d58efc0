package io.realm;

/**
 * Accessors of bean.ChargedRealm, in the form Realm's annotation processor generates.
 */
public interface com_vr9_cv62_tvl_bean_ChargedRealmRealmProxyInterface {
    public long realmGet$id();

    public void realmSet$id(long value);

    public String realmGet$chargedDate();

    public void realmSet$chargedDate(String value);

    public int realmGet$count();

    public void realmSet$count(int value);
}
