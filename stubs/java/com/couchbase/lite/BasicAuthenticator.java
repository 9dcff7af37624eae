// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: user name and
// password, sent as HTTP Basic authorization.
package com.couchbase.lite;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class BasicAuthenticator extends Authenticator {
    private final String username;
    private final char[] password;

    public BasicAuthenticator(String username, char[] password) {
        this.username = username;
        this.password = password.clone();
    }

    public BasicAuthenticator(String username, String password) {
        this(username, password.toCharArray());
    }

    public String getUsername() {
        return username;
    }

    @Override
    String headerName() {
        return "Authorization";
    }

    @Override
    String headerValue() {
        String pair = username + ":" + new String(password);
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }
}
