/*
 * Starts a FragmentActivity subclass with the caller's request attached as an intent extra, unless
 * the shared light-box interaction status reports a page is already loading, in which case the
 * attempt is only logged. The two public entry points differ only in flags: attemptLaunch sets
 * NEW_TASK and CLEAR_TOP, while attemptLaunchAndSaveCurrentActivity passes 0 so no flags are set
 * and the current activity stays below the new one.
 */
package com.evtetec.id.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.log.DIDInstrumented;

/**
 * Provides a consistent way to launch a Disney iD activity
 */
public class DIDActivityLauncher {
    private static final String TAG = DIDActivityLauncher.class.getSimpleName();

    private final Class<? extends FragmentActivity> classToLaunch;

    @DIDInstrumented
    public DIDActivityLauncher(Class<? extends FragmentActivity> classToLaunch) {
        // Every launch uses this class to build the intent and to name it in logs, so a null is
        // rejected here rather than at launch time.
        if (classToLaunch == null)
            throw new IllegalArgumentException("classToLaunch cannot be null.");
        this.classToLaunch = classToLaunch;
    }

    @DIDInstrumented
    public void attemptLaunch(Context context, DIDRequest request) {
        attemptLaunch(context, request, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @DIDInstrumented
    public void attemptLaunchAndSaveCurrentActivity(Context context, DIDRequest request) {
        attemptLaunch(context, request, 0);
    }

    @DIDTrace
    private void attemptLaunch(Context context, DIDRequest request, int flags) {
        if (alreadyBusyLaunching()) {
            DIDLogger.i("PRELOAD_INFO", "already busy launching an activity, abort attempt to launch "
                    + classToLaunch.getSimpleName());

            DIDLogger.i(TAG, "Attempt to launch activity cancelled, already busy ");
            return;
        }
        DIDLogger.i("PRELOAD_INFO", "no current attempts to launch, load "
                + classToLaunch.getSimpleName());

        Intent intent = new Intent(context, classToLaunch);
        intent.putExtra("com.evtetec.id.android.REQUEST", request);
        if (flags != 0) intent.setFlags(flags);

        // With a null request, the extra is null and the request code falls back to 0.
        int requestCode = (request != null) ? request.getRequestCode() : 0;

        // Only an Activity can start another for a result; the result comes back to it under this
        // request code.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting from a non-Activity context needs NEW_TASK, and setFlags replaces the whole
            // set, so any CLEAR_TOP added earlier is dropped on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
    }

    private boolean alreadyBusyLaunching() {
        try {
            return DIDLightBoxInteractionLifecycle.getInstance().getLightBoxInteractionStatus().
                    isLoadingPage();
        } catch (Throwable thrown) {
            // Any failure reading the status is propagated unchanged rather than treated as "not
            // busy".
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
