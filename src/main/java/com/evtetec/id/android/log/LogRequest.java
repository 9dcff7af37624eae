package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * One HTTP call that DIDRemoteLogger makes for a logged event: method, https URL and body (none
 * for a GET).
 */
@DIDInternalElement
class LogRequest {
    final String method;
    final String url;
    final String body;

    LogRequest(String method, String url, String body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    boolean hasOutput() {
        return body != null;
    }
}
