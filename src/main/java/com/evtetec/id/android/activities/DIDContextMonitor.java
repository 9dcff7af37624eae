package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Holds a {@link MutableContextWrapper} whose base Context can be swapped out.
 * While switching is prevented, a newly supplied Context is kept as a pending one and
 * applied once switching is allowed again; if there is none and the wrapper has no base
 * Context, the default Context is restored.
 */
@DIDInternalElement
class DIDContextMonitor {
    private final Context defaultContext;
    private final MutableContextWrapper contextWrapper;
    private volatile boolean canSwitchContext;
    private volatile Context pendingContext;

    protected DIDContextMonitor(Context defaultContext) {
        this.defaultContext = defaultContext;
        // The wrapper handed out by getCurrentContext is created once and never replaced. Only its
        // base changes, so holders of it follow every switch.
        this.contextWrapper = new MutableContextWrapper(defaultContext);
        this.canSwitchContext = true;
    }

    /**
     * If switching is already allowed, this only logs a warning and changes nothing. A pending
     * Context takes priority. The default Context is restored only when the wrapper's base is
     * null.
     */
    protected void allowContextSwitch() {
        if (canSwitchContext) {
            DIDLogger.w("PRELOAD_INFO", "Improperly calling allowContextSwitch on monitor already in that state");
        } else {
            canSwitchContext = true;
            if (pendingContext != null) {
                contextWrapper.setBaseContext(pendingContext);
                // Cleared so that a later allow does not apply the same Context again.
                pendingContext = null;
            } else if (contextWrapper.getBaseContext() == null) {
                contextWrapper.setBaseContext(defaultContext);
            }
        }
    }

    protected Context getCurrentContext() {
        return contextWrapper;
    }

    protected void preventContextSwitch() {
        canSwitchContext = false;
    }

    protected void updateContext(Context context) {
        if (canSwitchContext) {
            DIDLogger.i("PRELOAD_INFO", "context was successfully switched on the main thread.");
            contextWrapper.setBaseContext(context);
        } else {
            DIDLogger.i("PRELOAD_INFO", "we can't switch the context right now, so set it as a pending one for when we can");
            // A newer call replaces any earlier pending Context, so only the last one is applied.
            pendingContext = context;
        }
    }

}
