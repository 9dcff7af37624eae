// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite.internal), which no registry serves: the
// library's process-wide state (context, default folder, executors).
package com.couchbase.lite.internal;

import android.content.Context;

import java.io.File;

public final class CouchbaseLiteInternal {
    private static final ExecutionService EXECUTION_SERVICE = new ExecutionService();
    private static volatile Context context;
    private static volatile boolean debugging;

    private CouchbaseLiteInternal() {
    }

    public static void init(Context ctx, boolean debug) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        debugging = debug;
    }

    public static ExecutionService getExecutionService() {
        return EXECUTION_SERVICE;
    }

    public static boolean isDebugging() {
        return debugging;
    }

    /** The folder where databases live unless a configuration names another. */
    public static File getDefaultDbDir() {
        if (context == null) {
            throw new IllegalStateException("CouchbaseLite.init(Context) has not been called");
        }
        return context.getFilesDir();
    }
}
