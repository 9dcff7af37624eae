/*
 * Merges entitlements returned by an API with static display data, then stores the result. Each
 * API entitlement picks up its static name and image paths from a static entry of the same type.
 * Image paths get the image base path placed in front. The merged list is handed to
 * EStampPreferenceUtils.setEntitlements, where it is filtered and encrypted.
 */
package com.evtetec.hkdl.estamp.services.utils;

import android.content.Context;

import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.entitlement.EntitlementObject;

import java.util.ArrayList;
import java.util.Map;

public class HttpResponseDigester {
    final static String TAG = "HttpResponseDigester";

    /**
     * An empty static list ends the method before anything is saved, so previously stored
     * entitlements stay as they were.
     */
    public void updateEntitlementList(EntitlementObject entitlementObject, Context context) {
        ArrayList<Map<String, String>> mapArrayList = entitlementObject.getaStaticList();
        if(mapArrayList.isEmpty()){
            return ;
        }

        ArrayList<Entitlement> entitlementArrayListFromAPI = entitlementObject.getEntitlements();
        ArrayList<Entitlement> staticEntitlementArrayList = EStampCommonUtils.getEntitlementListFromStaticMap(mapArrayList);
        // The base path is looked up only when there are API entitlements to update.
        if (!entitlementArrayListFromAPI.isEmpty()) {
            String resolution = new EStampURLUtils().getImageBasePath(context);

            for (Entitlement entitlementFromAPI : entitlementArrayListFromAPI) {
                for (Entitlement entitlementFromStaticData : staticEntitlementArrayList) {
                    // Every static entry with a matching type is applied, so if several share a
                    // type, the last one wins. API entitlements with no match keep their own
                    // values. For example, base path "img/" plus "a.png" sets both keyVisual and
                    // listVisual1x to "img/a.png".
                    if (entitlementFromStaticData.getType().equals(entitlementFromAPI.getType())) {
                        entitlementFromAPI.setNameStatic(entitlementFromStaticData.getNameStatic());
                        entitlementFromAPI.setKeyVisual(resolution +  entitlementFromStaticData.getListVisual1x());
                        entitlementFromAPI.setListVisual1x(resolution + entitlementFromStaticData.getListVisual1x());
                    }
                }
            }
        }

        for (Entitlement entitlement : entitlementArrayListFromAPI) {
            String TAG = "updateEntitlementList: ";
            String temp = "entitlement.getName()" + entitlement.getNameStatic();
            String temp2 = "entitlement.getKeyVisual()" + entitlement.getListVisual1x();
        }

        // The API list is saved even when it is empty, replacing whatever entitlements were stored
        // before.
        EStampPreferenceUtils.setEntitlements(entitlementArrayListFromAPI, context
        );
    }
}
