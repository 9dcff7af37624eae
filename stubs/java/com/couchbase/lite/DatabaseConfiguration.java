// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: where a database
// lives and with which key.
package com.couchbase.lite;

import com.couchbase.lite.internal.CouchbaseLiteInternal;

public final class DatabaseConfiguration {
    private String directory;
    private EncryptionKey encryptionKey;

    public DatabaseConfiguration() {
    }

    public DatabaseConfiguration setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public String getDirectory() {
        return directory != null ? directory : CouchbaseLiteInternal.getDefaultDbDir().getPath();
    }

    public DatabaseConfiguration setEncryptionKey(EncryptionKey encryptionKey) {
        this.encryptionKey = encryptionKey;
        return this;
    }

    public EncryptionKey getEncryptionKey() {
        return encryptionKey;
    }
}
