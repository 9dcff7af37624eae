/*
 * A process-wide singleton holds one delegate and a request-code-to-callback table; addCallback
 * and addOneIDCallback fill them. sendResponse picks the target under the lock, then posts
 * delivery to the main looper, so callers on any thread get main-thread callbacks. Callbacks are
 * held weakly, so one whose owner was collected is skipped and the response falls to the delegate.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;

/**
 * Hands each DIDResponse to whoever waits for it, on the main thread: the OneIDCallback that a
 * call registered for its request code (once: success without an error, failure with one), else
 * the session's delegate.
 */
@DIDInternalElement
public final class DIDSessionDelegateManager {
    private static final String TAG = DIDSessionDelegateManager.class.getSimpleName();
    private static final DIDSessionDelegateManager INSTANCE = new DIDSessionDelegateManager();

    private DIDSessionDelegate delegate;
    /**
     * Keyed by request code; a second registration for the same code replaces the first.
     */
    private final SparseArray<WeakReference<? extends OneIDCallback<?>>> oneIDCallbacks = new SparseArray<>();

    private DIDSessionDelegateManager() {
    }

    public static DIDSessionDelegateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addCallback(DIDSessionDelegate delegate) {
        this.delegate = delegate;
    }

    public synchronized void removeCallback() {
        this.delegate = null;
    }

    public synchronized void addOneIDCallback(int requestCode, WeakReference<? extends OneIDCallback<?>> callback) {
        oneIDCallbacks.put(requestCode, callback);
    }

    public void sendResponse(Context context, final DIDResponse response) {
        final OneIDCallback<DIDResponse> callback;
        final DIDSessionDelegate target;
        synchronized (this) {
            // A response without a request looks up key -1, which matches only a callback
            // registered under -1.
            int requestCode = response.getRequest() == null ? -1 : response.getRequest().getRequestCode();
            // The entry is removed as it is read, so each registered callback receives at most one
            // response.
            callback = takeOneIDCallback(requestCode);
            // Captured under the lock, so a removeCallback made after this point does not stop
            // this delivery.
            target = delegate;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (response.getError() == null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(response);
                    }
                } else if (target != null) {
                    target.onResponse(response);
                } else {
                    DIDLogger.w(TAG, "No delegate for " + response);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private OneIDCallback<DIDResponse> takeOneIDCallback(int requestCode) {
        WeakReference<? extends OneIDCallback<?>> reference = oneIDCallbacks.get(requestCode);
        oneIDCallbacks.remove(requestCode);
        // A cleared weak reference yields null, which sends the response to the delegate instead.
        return reference == null ? null : (OneIDCallback<DIDResponse>) reference.get();
    }
}
