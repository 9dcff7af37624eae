// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a Sync Gateway
// database at a ws:// or wss:// URL (its last path segment names the database).
package com.couchbase.lite;

import java.net.URI;

public final class URLEndpoint implements Endpoint {
    private final URI url;

    public URLEndpoint(URI url) {
        String scheme = url.getScheme();
        if (!"ws".equalsIgnoreCase(scheme) && !"wss".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("The URL scheme must be ws or wss: " + url);
        }
        this.url = url;
    }

    public URI getURL() {
        return url;
    }

    @Override
    public String toString() {
        return "URLEndpoint{" + url + "}";
    }
}
