/*
 * Bundles a list of Entitlement objects with a list of string-to-string maps held under
 * aStaticList. Both lists start empty; getters hand out the live lists and setters replace them by
 * reference.
 */
package com.evtetec.hkdl.estamp.services.model.entitlement;

import java.util.ArrayList;
import java.util.Map;

public class EntitlementObject {

    private ArrayList<Entitlement> entitlements = new ArrayList<>();
    private ArrayList<Map<String, String>> aStaticList = new ArrayList<>();

    public ArrayList<Entitlement> getEntitlements() {
        return entitlements;
    }

    public ArrayList<Map<String, String>> getaStaticList() {
        return aStaticList;
    }

    public void setEntitlements(ArrayList<Entitlement> entitlements) {
        this.entitlements = entitlements;
    }

    public void setaStaticList(ArrayList<Map<String, String>> aStaticList) {
        this.aStaticList = aStaticList;
    }

    @Override
    public String toString() {
        // Output is labelled EntitlementsForProfile, not the class name.
        return "EntitlementsForProfile{" +
                "entitlements=" + entitlements +
                ", aStaticList=" + aStaticList +
                '}';
    }
}
