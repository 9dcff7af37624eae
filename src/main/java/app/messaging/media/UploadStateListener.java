/*
 * Notified when an upload task completes, when it fails, and when its done state changes.
 */
package app.messaging.media;

import upload.UploadTask;

public interface UploadStateListener {

    void onComplete(UploadTask task);

    void onError(UploadTask task, Throwable errorReason);

    void onStatusChanged(boolean stateDone);
}
