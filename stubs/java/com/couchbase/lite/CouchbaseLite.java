// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: library
// initialisation. Remembers the context, whose files folder is the default database folder.
package com.couchbase.lite;

import android.content.Context;

import com.couchbase.lite.internal.CouchbaseLiteInternal;
import com.couchbase.lite.internal.ExecutionService;

public final class CouchbaseLite {
    private CouchbaseLite() {
    }

    public static void init(Context context) {
        init(context, false);
    }

    public static void init(Context context, boolean debug) {
        CouchbaseLiteInternal.init(context, debug);
    }

    public static ExecutionService getExecutionService() {
        return CouchbaseLiteInternal.getExecutionService();
    }
}
