// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a Sync Gateway
// session id, sent as the session cookie.
package com.couchbase.lite;

public final class SessionAuthenticator extends Authenticator {
    private final String sessionId;

    public SessionAuthenticator(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionID() {
        return sessionId;
    }

    @Override
    String headerName() {
        return "Cookie";
    }

    @Override
    String headerValue() {
        return "SyncGatewaySession=" + sessionId;
    }
}
