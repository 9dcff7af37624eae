/*
 * Base for background jobs. A subclass supplies execute(), which runs on whatever thread calls
 * run(), usually an executor thread. The result or failure is then posted to the main looper,
 * where each callback is called in the order it was given. Any exception is turned into an
 * UmError, so callbacks receive it rather than the worker thread.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmErrorWrapper;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Task<T> implements Runnable {
    // Added in order to track the proper stacktrace after the task is executed asynchronously
    private final Exception callerStackTrace = new Exception("Tracking stack trace of caller");
    /**
     * Holds the varargs array as a list. A call with no callbacks gives an empty array, and an
     * explicit null gives an empty list, so notification loops are simply skipped.
     */
    private final List<Callback<T>> callbacks;
    private final Handler mainHandler;
    private UmErrorWrapper errorWrapper;
    private Runnable prelude;

    protected Task(Callback<T>... callbacks) {
        if (callbacks == null) {
            this.callbacks = Collections.emptyList();
        } else {
            this.callbacks = Arrays.asList(callbacks);
        }

        // Bound to the main looper at construction, so callbacks run on the UI thread whichever
        // thread runs the task.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.errorWrapper = new UmErrorWrapper();
    }

    @Override
    public void run() {
        try {
            executePrelude();

            T object = execute();

            success(object);
        } catch (RuntimeException e) {
            fail(e);
        } catch (Throwable throwable) {
            Log.e("UM Lib", "Caught unexpected throwable when trying to execute task", throwable);
            // Errors and any other throwable are wrapped in an UmError, so callbacks still get
            // onFailure instead of the worker thread dying.
            fail(new UmError("Caught an unexpected throwable", throwable));
        }
    }

    public abstract T execute();

    /**
     * The prelude runs before execute(), so an exception it throws fails the task and execute() is
     * skipped.
     */
    private void executePrelude() {
        if (prelude != null) {
            prelude.run();
        }
    }

    private void fail(RuntimeException ex) {
        final UmError error = errorWrapper.wrapException(ex);

        UmLog.warning(error.getMessage());

        error.printStackTrace();

        // Logs the stack captured when the task was built, which shows who queued it. The worker
        // thread's own stack does not.
        Log.v("UM Lib", "Traceback (stack trace of thread that created the task that failed)", callerStackTrace);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UmLog.status("onTaskFailure");
                for (Callback<T> callback : callbacks) {
                    callback.onFailure(error);
                }
            }
        });
    }

    private void success(final T object) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UmLog.status("onTaskSuccess");
                for (Callback<T> callback : callbacks) {
                    callback.onSuccess(object);
                }
            }
        });
    }
}
