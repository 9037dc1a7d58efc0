/*
 * Realm model for one charging day, with chargedDate as a yyyyMMdd string, count set to 1 on
 * insert and a long id; the realmGet$ and realmSet$ accessors implement the proxy interface.
 */
package com.vr9.cv62.tvl.bean;

import io.realm.com_vr9_cv62_tvl_bean_ChargedRealmRealmProxyInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ChargedRealm extends RealmObject implements com_vr9_cv62_tvl_bean_ChargedRealmRealmProxyInterface {

    public long id;
    //充电的日期(yyyyMMdd)
    public String chargedDate;
    public int count;

    public ChargedRealm() {
        // Only proxy subclasses bind their Realm object context here; an instance made with plain
        // new skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    @Override
    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public String realmGet$chargedDate() {
        return chargedDate;
    }

    public void realmSet$chargedDate(String value) {
        chargedDate = value;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    public void realmSet$count(int value) {
        count = value;
    }

}
