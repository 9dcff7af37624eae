package com.evtetec.id.android.log;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for a HashMap of String to Object
 */
class DIDTrackerMapTypeToken extends TypeToken<HashMap<String, Object>> {

    final DIDTracker tracker;

    /**
     * Concrete type arguments in the superclass signature survive erasure, which a plain instance
     * would lose.
     */
    DIDTrackerMapTypeToken(DIDTracker tracker) {
        this.tracker = tracker;
    }
}
