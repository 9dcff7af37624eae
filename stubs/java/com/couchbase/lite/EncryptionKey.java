// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a database
// encryption key. The stand-in keeps the key with the configuration; its files are not encrypted.
package com.couchbase.lite;

public final class EncryptionKey {
    private final String password;

    public EncryptionKey(String password) {
        this.password = password;
    }

    String getPassword() {
        return password;
    }
}
