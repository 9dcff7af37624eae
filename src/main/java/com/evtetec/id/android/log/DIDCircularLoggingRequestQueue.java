package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

/**
 * The events waiting to be sent, oldest first, kept across restarts: each is a file named
 * prefix + number in a ring of 256 numbers, from "oldestFile" up to (not including) "currentFile"
 * as DIDStoredLoggingRequestBulkReader reads them back. When the ring is full the oldest event
 * is dropped.
 */
@DIDInternalElement
class DIDCircularLoggingRequestQueue {
    private static final String TAG = DIDCircularLoggingRequestQueue.class.getSimpleName();
    private static final int RING_SIZE = 256;
    private static final String OLDEST_FILE = "oldestFile";
    private static final String CURRENT_FILE = "currentFile";

    private final Context context;
    private final String loggingFilePrefix;
    private final SharedPreferences filePointerStorage;
    private final LinkedList<JSONObject> requests = new LinkedList<>();

    DIDCircularLoggingRequestQueue(Context context, String loggingFilePrefix) {
        this.context = context;
        this.loggingFilePrefix = loggingFilePrefix;
        this.filePointerStorage = context.getSharedPreferences("filePointerStorage", Context.MODE_PRIVATE);
        requests.addAll(new DIDStoredLoggingRequestBulkReader(context, loggingFilePrefix).getAllStoredRequests());
    }

    synchronized void add(JSONObject request) {
        if (requests.size() == RING_SIZE - 1) {
            removeHead();
        }
        int currentFile = filePointerStorage.getInt(CURRENT_FILE, 0);
        try (OutputStream out = context.openFileOutput(loggingFilePrefix + currentFile, Context.MODE_PRIVATE)) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            DIDLogger.logException(TAG, e);
        }
        filePointerStorage.edit().putInt(CURRENT_FILE, (currentFile + 1) % RING_SIZE).apply();
        requests.add(request);
    }

    synchronized int size() {
        return requests.size();
    }

    /** The oldest event, or null when none waits. */
    synchronized JSONObject peek() {
        return requests.peek();
    }

    /** The oldest event was delivered: it leaves the queue. */
    synchronized void loggingAttemptSuccessful() {
        removeHead();
    }

    /** The oldest event can't be sent (empty or unreadable): it leaves the queue too. */
    synchronized void loggingAttemptUnexpectedFailure() {
        removeHead();
    }

    private void removeHead() {
        if (requests.isEmpty()) {
            return;
        }
        requests.removeFirst();
        int oldestFile = filePointerStorage.getInt(OLDEST_FILE, 0);
        context.deleteFile(loggingFilePrefix + oldestFile);
        filePointerStorage.edit().putInt(OLDEST_FILE, (oldestFile + 1) % RING_SIZE).apply();
    }
}
