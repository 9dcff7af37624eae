/*
 * Receives an upload's start, its success with a message name, or its error.
 */
package app.messaging.media;

import com.evdedex.messaging.background.a_2;

public interface UploadCallback {

    void onSuccess(String messageName);

    void onError(a_2 error, Throwable throwable);

    void onStarted();
}
