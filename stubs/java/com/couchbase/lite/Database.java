// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a named local
// database, with its default collection and the older whole-database document calls.
package com.couchbase.lite;

import com.couchbase.lite.internal.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Database {
    public static final Log log = new Log();

    private final String name;
    private final DatabaseConfiguration config;
    private final Store store;
    private final Collection defaultCollection;

    public Database(String name) throws CouchbaseLiteException {
        this(name, new DatabaseConfiguration());
    }

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Database name must not be empty");
        }
        this.name = name;
        this.config = config;
        this.store = Store.open(Store.folderOf(name, new File(config.getDirectory())));
        this.defaultCollection = new Collection(this, store);
    }

    public static boolean exists(String name, File directory) {
        return new File(Store.folderOf(name, directory), Store.FILE_NAME).exists();
    }

    /** Deletes a database that is not open. */
    public static void delete(String name, File directory) throws CouchbaseLiteException {
        File folder = Store.folderOf(name, directory);
        if (Store.isOpen(folder)) {
            throw new CouchbaseLiteException("Cannot delete the open database " + name);
        }
        if (!FileUtils.eraseFileOrDir(folder)) {
            throw new CouchbaseLiteException("Cannot delete database " + name);
        }
    }

    /** Installs a copy of the database folder at path under the given name. */
    public static void copy(File path, String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        File target = Store.folderOf(name, new File(config.getDirectory()));
        if (target.exists()) {
            throw new CouchbaseLiteException("Database " + name + " already exists");
        }
        if (!new File(path, Store.FILE_NAME).isFile()) {
            throw new CouchbaseLiteException("No database file in " + path);
        }
        try {
            copyFolder(path, target);
        } catch (IOException e) {
            FileUtils.eraseFileOrDir(target);
            throw new CouchbaseLiteException("Cannot copy database " + name, e);
        }
    }

    private static void copyFolder(File from, File to) throws IOException {
        if (!to.mkdirs() && !to.isDirectory()) {
            throw new IOException("Cannot create " + to);
        }
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyFolder(child, target);
                continue;
            }
            try (InputStream in = new FileInputStream(child); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    /** The database folder, or null once the database is closed or deleted. */
    public String getPath() {
        return store.isClosed() ? null : store.folder.getPath() + File.separator;
    }

    /**
     * This is the object passed to the constructor, not a copy as Couchbase Lite returns. Setter
     * calls on it afterwards show up here, but they do not move the store, whose folder was fixed
     * when the database opened.
     */
    public DatabaseConfiguration getConfig() {
        return config;
    }

    public Collection getDefaultCollection() throws CouchbaseLiteException {
        if (store.isClosed()) {
            throw new CouchbaseLiteException("Database " + name + " is closed");
        }
        return defaultCollection;
    }

    public long getCount() {
        try {
            return store.count();
        } catch (CouchbaseLiteException e) {
            return 0;
        }
    }

    /** The document in the default collection, or null when absent or the database is closed. */
    public Document getDocument(String id) {
        try {
            return store.read(id);
        } catch (CouchbaseLiteException e) {
            return null;
        }
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        defaultCollection.save(document);
    }

    public void delete(Document document) throws CouchbaseLiteException {
        defaultCollection.delete(document);
    }

    public void close() throws CouchbaseLiteException {
        if (!store.isClosed()) {
            store.release(false);
        }
    }

    /** Closes the database and deletes its files. */
    public void delete() throws CouchbaseLiteException {
        if (store.isClosed()) {
            throw new CouchbaseLiteException("Database " + name + " is closed");
        }
        store.release(true);
        if (!FileUtils.eraseFileOrDir(store.folder)) {
            throw new CouchbaseLiteException("Cannot delete database " + name);
        }
    }

    Store store() {
        return store;
    }

    @Override
    public String toString() {
        return "Database{" + name + ", " + store.folder + "}";
    }
}
