/*
 * Keeps a local Couchbase Lite database in sync with a Sync Gateway endpoint, using the options
 * collected by the nested builder. Construction starts a dedicated handler thread, opens the
 * database (optionally from a preloaded asset copy, with one retry after deleting a copy that
 * fails to open) and indexes the configured channels by base name. startSyncAsync builds and
 * starts a replicator on a cached thread pool; this happens only in the foreground, with session
 * or basic authentication and a channel list carrying the language and region suffix. Each
 * replicator status change is mapped to a SyncState for the registered listeners and also drives a
 * "doc_expiration" marker document through handler messages. Going offline creates the marker and
 * refreshes it periodically, and becoming idle deletes it. The database, replicator and listener
 * tokens are shared mutable fields touched from the handler thread, the executor and replicator
 * callbacks.
 */
package app.sync;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.couchbase.lite.AbstractReplicatorConfiguration;
import com.couchbase.lite.BasicAuthenticator;
import com.couchbase.lite.Collection;
import com.couchbase.lite.CollectionChange;
import com.couchbase.lite.ConcurrencyControl;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Document;
import com.couchbase.lite.DocumentFlag;
import com.couchbase.lite.DocumentReplication;
import com.couchbase.lite.EncryptionKey;
import com.couchbase.lite.Expression;
import com.couchbase.lite.ListenerToken;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.ReplicatedDocument;
import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorActivityLevel;
import com.couchbase.lite.ReplicatorChange;
import com.couchbase.lite.ReplicatorChangeListener;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.SessionAuthenticator;
import com.couchbase.lite.URLEndpoint;
import com.couchbase.lite.Where;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.newrelic.agent.android.NewRelic;

import app.dash.DashConfigValidator;
import app.dash.DatabaseAssets;
import app.welderel.SessionProvider;
import app.tracking.CrashHelper;
import app.ui.list2.ObservableArrayList;
import app.ui.list2.ObservableList;
import auth2.CouchbaseQueriesKt;
import auth2.PublisherDeserializer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DatabaseSyncManager {
    /**
     * The same list instance is passed to every ReplicatorStatusListener, so listeners added after
     * a replicator is built are still notified; copy-on-write lets a listener be added while a
     * status callback is iterating.
     */
    private final List<SyncStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Channels whose base name is null are left out, so neither getChannel nor findChannel can
     * return them; a later channel with the same base name replaces an earlier one.
     */
    private final Map<Channel.ChannelName, Channel> cbChannels = new HashMap<>();
    /**
     * Unbounded cached pool that runs startSynchronization and each document-replication batch off
     * the caller's and the replicator's callback threads.
     */
    private final Executor executors = Executors.newCachedThreadPool();
    /**
     * Bound to the "dbOperationsThread" looper, so messages 1, 2 and 3 run one at a time and never
     * overlap each other.
     */
    private final Handler handler;
    private final SyncConfigBuilder builder;
    /**
     * Set to true only after a replicator has been built and started; cleared by stopSync,
     * deleteDatabase and recreateDatabase, and it gates startSynchronization so a second
     * replicator is not built while one runs.
     */
    private final AtomicBoolean isRunning;
    /**
     * Read by the status listener: while true, a BUSY or CONNECTING state stops sync, and the next
     * STOPPED state clears the flag and recreates the database exactly once.
     */
    private final AtomicBoolean pendingRecreate;//For recreating DB if needed
    private SyncState syncState;
    private Database cbDatabase;
    private Replicator pullReplicator;
    /**
     * Token of the document-replication listener; replaced on each buildReplicator call with the
     * expiration listener enabled and removed by stopSync.
     */
    private ListenerToken token;
    /**
     * Tokens of collection change listeners; removal replaces the set with a new empty one instead
     * of clearing it.
     */
    private Set<ListenerToken> listenerTokens;
    /**
     * Set only by openDatabase when the database cannot be opened or removed; nothing in this
     * class resets it, and while true the sync start, marker upserts and replicator building all
     * bail out.
     */
    private boolean isDBCorrupted = false;

    private DatabaseSyncManager(SyncConfigBuilder builder) {
        listenerTokens = new HashSet<>();
        this.builder = builder;

        // The handler thread is started before openDatabase, and handleMessage reads cbDatabase
        // when each message runs, not when it was posted, so a reopened database is picked up.
        HandlerThread handlerThread = new HandlerThread("dbOperationsThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Message 1 is the periodic offline refresh, 2 is posted by the status listener on
                // OFFLINE, and 3 on IDLE.
                switch (msg.what) {
                    case 1:
                        // Upsert then reschedule makes a self-repeating loop every
                        // offlineQueryUpdateInMillis, which ends only when cancelPendingExpiration
                        // removes the queued message 1.
                        upsertExpirationDocument(cbDatabase);// periodic refresh while offline
                        scheduleExpirationCheck();
                        break;
                    case 2:
                        handleExpirationOffline();// this is the path for offline expiration
                        break;
                    case 3:
                        handleExpirationOnReady();// this is for replication ready for expiration
                        break;
                }
            }
        };

        openDatabase();

        // Keys come from getBaseName, while findChannel matches through isChannelNameEqualsTo over
        // these same values.
        for (Channel channel : builder.channels) {
            if (channel.getBaseName() != null) {
                cbChannels.put(channel.getBaseName(), channel);
            }
        }

        this.isRunning = new AtomicBoolean(false);
        this.pendingRecreate = new AtomicBoolean(false);
    }

    /**
     * Creates the marker only when it is absent, so its lastOfflineTransition date records the
     * first offline transition; a repeated OFFLINE state with the marker present changes nothing
     * and leaves any pending refresh loop as it is.
     */
    private void handleExpirationOffline() {
        //Callback onOffline to use the document handle
        try {
            if (cbDatabase == null || isDbCorrupted()) {
                builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to handleExpirationOnOffline, DB is corrupted or null"));
                return;
            }

            // getDefaultCollection can throw CouchbaseLiteException and a closed database can
            // throw IllegalStateException; both are caught below and reported as handled
            // exceptions.
            if (CouchbaseQueriesKt.hasPath(cbDatabase) && cbDatabase.getDefaultCollection() != null && cbDatabase.getDefaultCollection().getDocument("doc_expiration") == null) {
                upsertExpirationDocument(cbDatabase);
                scheduleExpirationCheck();
            }
        } catch (IllegalStateException | CouchbaseLiteException ex) {
            builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to get document Handle expiration offline. DB is closed ", ex));
        }
    }

    /**
     * Runs on the handler thread after an IDLE status and removes the offline marker; an empty
     * collection is reported as a closed database and returns before any pending refresh is
     * cancelled.
     */
    private void handleExpirationOnReady() {
        try {
            if (cbDatabase.getPath() == null || cbDatabase.getDefaultCollection().getCount() == 0) {
                builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to handleExpirationOnReady, DB is closed"));
                return;
            }

            if (cbDatabase.getDefaultCollection() != null) {
                Document document = cbDatabase.getDefaultCollection().getDocument("doc_expiration");
                if (document != null) {
                    // Pending refresh messages are removed before the delete, so a queued message
                    // 1 cannot re-create the marker later on this same thread.
                    cancelPendingExpiration();
                    cbDatabase.getDefaultCollection().delete(document);
                }
            }
        } catch (CouchbaseLiteException | IllegalStateException ex) {
            builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to get document Handle expiration ready DB.", ex));
        }
    }

    /**
     * Registered in buildReplicator only when the builder has at least one DocumentIdsListener;
     * every listener receives the same list of changed document IDs.
     */
    private void onCollectionChanged(CollectionChange change) {
        for (DocumentIdsListener collectionChangeListener : builder.collectionChangeListeners) {
            collectionChangeListener.onDocumentsChanged(change.getDocumentIDs());
        }
    }

    /**
     * Runs on the executor; push and pull batches alike pass each document through processDocument
     * in order.
     */
    private void processReplication(DocumentReplication replication) {
        if (replication.isPush()) {
            String.format("DASH - Replication type: %s for db %s", "push", getFullDbName());
        } else {
            String.format("DASH - Replication type: %s for db %s", "pull", getFullDbName());
        }
        for (ReplicatedDocument doc : replication.getDocuments()) {
            this.processDocument(doc);
        }
    }

    /**
     * Synchronized so that two concurrent startSyncAsync calls cannot both pass the isRunning
     * check and build two replicators.
     */
    private synchronized void startSynchronization() {
        if (!isRunning.get() && !isDbCorrupted()) {
            // A null path means the database has been closed or deleted, so it is reopened before
            // a replicator is built on it.
            if (cbDatabase == null || cbDatabase.getPath() == null) {
                openDatabase();
            }

            // Check if DB is ready now
            if (cbDatabase == null) {
                // openDatabase may leave cbDatabase null; isRunning stays false, so a later call
                // can retry.
                return;
            }

            // buildReplicator returns null when the app is in the background, the URL or database
            // check fails, credentials are absent or the session ID is null; isRunning then stays
            // false.
            pullReplicator = buildReplicator();

            if (pullReplicator != null) {
                isRunning.set(true);

                String.format("DASH - Start sync with Sync Gateway for DB %s", getFullDbName());
                // When startReplicationImmediately is set, buildReplicator has already called
                // start on this replicator before it is returned.
                pullReplicator.start();
            }
        } else {
            builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to startSynchronization, DB is corrupted"));
        }
    }

    /**
     * An error takes precedence over the DELETED flag; a document with no error is reported as
     * deleted when flagged, otherwise as updated.
     */
    private void logDocumentResult(String docId, ReplicatedDocument doc) {
        CouchbaseLiteException err = doc.getError();
        if (err != null) {
            err.getMessage();
            String.format("DASH - Received doc ID: %s - error for db %s", docId, getFullDbName());
        } else if (doc.getFlags().contains(DocumentFlag.DELETED)) {
            String.format("DASH - Received doc ID: %s - deleted for db %s", docId, getFullDbName());
        } else {
            String.format("DASH - Received doc ID: %s - updated for db %s", docId, getFullDbName());
        }
    }

    private void onDocumentReplication(DocumentReplication replication) {
        // Hands the batch to the executor so the replicator's listener thread is not held up by
        // the per-document queries.
        executors.execute(() -> processReplication(replication));
    }

    /**
     * Applies a server-provided expiry: the local copy is queried by ID, and the first result
     * carrying a "clExp" field sets that document's expiration. Every exception is swallowed here,
     * and logDocumentResult runs in all cases.
     */
    private void processDocument(ReplicatedDocument doc) {
        String docId = doc.getID();
        String.format("DASH - Replication doc ID: %s for db %s", docId, getFullDbName());

        try {
            Database db = getDatabase();
            // A database without a path is treated as closed and the document is skipped without
            // setting any expiration.
            if (db == null || !CouchbaseQueriesKt.hasPath(db)){
                new IllegalArgumentException("Closed DB");

                String.format("DASH - Error trying to get document ID %s - DB %s is closed", docId, getFullDbName());
                return;
            }
            Collection col = db.getDefaultCollection();

            // queryDocumentById returns null for a null collection; try-with-resources skips close
            // for a null resource, and the null check below skips the loop.
            try (ResultSet queryDocument = queryDocumentById(col, docId)) {
                if (queryDocument != null) {
                    for (Result res : queryDocument) {
                        // With SelectResult.all() each row holds the whole document as a
                        // dictionary in column 0.
                        Dictionary dict = res.getDictionary(0);
                        if (dict != null && dict.contains("clExp")) {
                            // clExp is read as seconds since the epoch; setDocumentExpiration
                            // turns it into milliseconds.
                            int expirationTimestamp = dict.getInt("clExp");
                            setDocumentExpiration(col, docId, expirationTimestamp);
                            // Only the first row with clExp is applied; a query by ID matches at
                            // most one document.
                            break;
                        } else {
                            String.format("DASH - No valid %s field in document %s for db %s", "clExp", docId, getFullDbName());
                        }
                    }
                }
            }
        } catch (Exception e) {
            String.format("DASH - Error accessing collection for document: %s for db %s", docId, getFullDbName());
        }

        logDocumentResult(docId, doc);
    }

    private void scheduleExpirationCheck() {
        // A zero or negative interval disables the refresh; the hasMessages check keeps at most
        // one message 1 queued.
        if (builder.offlineQueryUpdateInMillis > 0 && !handler.hasMessages(1)) {
            handler.sendMessageDelayed(handler.obtainMessage(1), builder.offlineQueryUpdateInMillis);
        }
    }

    /**
     * All callers pass cbDatabase as db, so the field check and the parameter refer to the same
     * instance.
     */
    private void upsertExpirationDocument(Database db) {
        if (cbDatabase == null || isDbCorrupted()) {
            builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to upsertExpirationDocument, DB is corrupted or null"));
            return;
        }

        try {
            long count = db.getDefaultCollection().getCount();
            String path = db.getPath();
            // A count of zero returns before writing, so the marker is never created in an empty
            // database.
            if (path == null || count == 0) {
                builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to upsertExpirationDocument, DB is closed? path=" + path + " count=" + count));
                return;
            }

            if (db.getDefaultCollection() == null) {
                builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to upsertExpirationDocument, Collection for DB is null"));
                return;
            }
            Document existingDoc = db.getDefaultCollection().getDocument("doc_expiration");

            // A new marker gets lastOfflineTransition and lastUpdate both set to now; an existing
            // one keeps its original lastOfflineTransition and only lastUpdate moves forward.
            MutableDocument expirationDoc = existingDoc != null ? existingDoc.toMutable() :
                    new MutableDocument("doc_expiration")
                            .setDate("lastOfflineTransition", new Date());
            expirationDoc.setDate("lastUpdate", new Date());

            if (db.getDefaultCollection() != null) {
                db.getDefaultCollection().save(expirationDoc);
            } else {
                builder.crashHelper.recordHandledException(new IllegalStateException("DASH - Error trying to save document, data is not available"));
            }
        } catch (CouchbaseLiteException e) {

        }
    }

    /**
     * Two phases: the first builds the configuration and returns null on any failure; the second
     * attaches listeners and optionally starts the replicator.
     */
    private Replicator buildReplicator() {
        Replicator replicator = null;
        boolean appInForeground = isAppInForeground();
        if (!appInForeground) {
            new Throwable("DASH - App is in background, not starting replication");
            return null;
        }

        try {
            String syncGatewayUrl = this.builder.syncGatewayUrl;
            // A validation exception thrown here lands in the catch below and returns null.
            DashConfigValidator.validateSyncGatewayUrl(syncGatewayUrl);
            // Checked after validation so an unusable database is reported as a handled exception
            // rather than failing inside the ReplicatorConfiguration constructor.
            if (this.cbDatabase == null || isDbCorrupted() || !CouchbaseQueriesKt.hasPath(this.cbDatabase)) {
                builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to buildReplicator, DB is corrupted"));
                return null;
            }

            // A malformed URL throws URISyntaxException, which the catch below turns into a null
            // return.
            URLEndpoint localSyncUrl = new URLEndpoint(new URI(syncGatewayUrl));
            ReplicatorConfiguration config = new ReplicatorConfiguration(this.cbDatabase, localSyncUrl);

            config.setConflictResolver(new RemoteConflictResolver());
            config.setContinuous(this.builder.continuousReplication);
            // With bidirectionalDb set, local changes are pushed as well as pulled; otherwise the
            // replicator only pulls.
            config.setReplicatorType(this.builder.bidirectionalDb ? AbstractReplicatorConfiguration.ReplicatorType.PUSH_AND_PULL : AbstractReplicatorConfiguration.ReplicatorType.PULL);
            List<String> channels = new ArrayList<>();

            // Uses getChannelDbName so that multi-language channels carry the same language and
            // region suffix as the database name.
            for (Channel channel : this.builder.channels) {
                channels.add(getChannelDbName(channel));
            }

            config.setChannels(channels);
            // Set the authentication policy
            if (this.builder.sessionProvider != null) {
                String token = this.builder.sessionProvider.getSessionId();
                if (token == null) {
                    return null;
                }
                config.setAuthenticator(new SessionAuthenticator(token));
            }

            // Basic authentication is used only without a session provider; a missing user or
            // password throws, and the catch below returns null.
            if (this.builder.sessionProvider == null) {
                if (this.builder.syncGatewayUser == null || this.builder.syncGatewayPass == null) {
                    throw new IllegalArgumentException("User and Password should not be null");
                } else {
                    config.setAuthenticator(new BasicAuthenticator(this.builder.syncGatewayUser, this.builder.syncGatewayPass.toCharArray()));
                }
            }

            replicator = new Replicator(config);
        } catch (Exception e) {
            String.format("DASH - No Sync configuration for DB %s", getFullDbName());
            return replicator;
        }

        try {
            try {
                //Only active if the listener is not empty. CollectionChange doesn't react to replication.
                Collection defaultCollection = cbDatabase.getDefaultCollection();
                // Earlier collection listener tokens are removed before adding a new one, so
                // repeated builds do not stack duplicate registrations.
                if (defaultCollection != null && !builder.collectionChangeListeners.isEmpty()) {
                    removeListenerTokens();
                    listenerTokens.add(defaultCollection.addChangeListener(this::onCollectionChanged));
                }
            } catch (CouchbaseLiteException e) {

            }

            // A new status listener is attached to each replicator built, and each one shares the
            // manager's listener list.
            replicator.addChangeListener(new ReplicatorStatusListener(getFullDbName(), builder.metrics, this.listeners));

            if (this.builder.withExpirationListener) {
                // The previous document-replication token is removed first, so only the newest
                // replicator's batches reach processDocument.
                if (token != null) {
                    token.remove();
                }
                this.token = replicator.addDocumentReplicationListener(this::onDocumentReplication);
            }

            if (builder.startReplicationImmediately) {
                String.format("DASH - Starting replication for DB %s", getFullDbName());
                replicator.start();
            }
            return replicator;
        } catch (Exception e) {

        }
        // Reached only when the listener setup throws; the replicator is still returned, possibly
        // without some listeners attached.
        String.format("DASH - Error configuring replicator for DB %s", getFullDbName());
        return replicator;
    }

    private void removeListenerTokens() {
        // Null tokens are skipped so a failed registration does not break removal of the others.
        listenerTokens.forEach(token -> {
            if (token != null) token.remove();
        });

        listenerTokens = new HashSet<>();
    }

    private void cancelPendingExpiration() {
        // Nothing is ever scheduled when the interval is zero or negative, so there is nothing to
        // remove.
        if (builder.offlineQueryUpdateInMillis > 0) {
            handler.removeMessages(1);
        }
    }

    /**
     * Appends ".language_region" when a language is set, for example base "news" with "en" and
     * "US" gives "news.en_US"; setLanguageAndRegion sets both together, so the region is non-null
     * whenever the language is.
     */
    private String withSyncSuffix(String baseName) {
        String withSuffix = baseName;
        if (builder.language != null) {
            withSuffix = baseName + "." + builder.language + "_" + builder.region;
        }
        return withSuffix;
    }

    /**
     * Deleting comes first: if it throws, the catch leaves isRunning and the replicator untouched;
     * on success the database is reopened (with any preload rules of openDatabase) and sync
     * restarts only if it had been running.
     */
    private void recreateDatabase() {
        try {
            cbDatabase.delete();
            // getAndSet captures the previous state and clears it in one step, so
            // startSynchronization's isRunning guard lets the restart through.
            boolean wasRunning = isRunning.getAndSet(false);
            pullReplicator = null;
            openDatabase();
            if (wasRunning) {
                startSyncAsync();
            }
        } catch (CouchbaseLiteException e) {

        }
    }

    /**
     * Builds and runs a one-shot query for the document whose meta ID equals docId, selecting all
     * of its properties.
     */
    private ResultSet queryDocumentById(Collection collection, String docId) throws CouchbaseLiteException {
        if (collection == null) {
            String.format("DASH - Error trying to get document ID %s - Collection is null for db %s", docId, getFullDbName());
            return null;
        }
        Expression matchDocument = Meta.id.equalTo(Expression.string(docId));
        return QueryBuilder.select(SelectResult.all()).from(DataSource.collection(collection)).where(matchDocument).execute();
    }

    /**
     * Used as the local database name and in every log line; for example dbName "news", language
     * "en", region "US" and suffix "_x" give "news.en_US_x".
     */
    public String getFullDbName() {
        String baseName = builder.dbName;
        return withSyncSuffix(baseName) + builder.syncGatewayDBSuffix;
    }

    public String getDestination() {
        // Falls back to an empty string so callers never receive null.
        if (builder.destination != null) {
            return builder.destination;
        }
        return "";
    }

    /**
     * Returns a live query for a single document; when no database exists, the database has no
     * path or anything throws, it returns an empty ObservableArrayList marked unsuccessful instead
     * of throwing.
     */
    public <T> ObservableList<T> getDocument2(@NonNull String documentId,
                                              @NonNull Class<T> clazz,
                                              @Nullable JsonDeserializer2<T> deserializer) {
        if (getDatabase() == null) {
            ObservableArrayList<T> observableArrayList = new ObservableArrayList<>();
            observableArrayList.setSuccess(false);
            return observableArrayList;
        }

        try {
            Collection collection = getDatabase().getDefaultCollection();
            if (collection != null && CouchbaseQueriesKt.hasPath(getDatabase())) {

                Where matchDocument = QueryBuilder
                        .select(SelectResult.all())
                        .from(DataSource.collection(collection))
                        .where(Meta.id.equalTo(Expression.string(documentId)));

                // Without a caller-supplied deserializer, a PublisherDeserializer for clazz is
                // used.
                deserializer = deserializer == null ? new PublisherDeserializer<>(clazz) : deserializer;
                return new LiveQuery<>(matchDocument, null, deserializer, null);
            } else {
                ObservableArrayList<T> observableArrayList = new ObservableArrayList<>();
                observableArrayList.setSuccess(false);
                return observableArrayList;
            }
        } catch (Exception e) {
            builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to getDocument, DB is corrupted", e));
            ObservableArrayList<T> observableArrayList = new ObservableArrayList<>();
            observableArrayList.setSuccess(false);
            return observableArrayList;
        }
    }

    /**
     * Prefixes the channel's database name, so channel "c1" and dbName "x" give "c1.x" for a
     * channel that is not multi-language.
     */
    public String scopeToChannel(String dbName, Channel channel) {
        return getChannelDbName(channel) + "." + dbName;
    }

    /**
     * Joins the three parts with dots, for example "p", channel "c1" and "d" give "p.c1.d".
     */
    public String composeChannelKey(String publishId, String apeDocId, Channel channel) {

        return publishId + "." + getChannelDbName(channel) + "." + apeDocId;
    }

    public boolean isSyncRunning() {
        return isRunning.get();
    }

    /**
     * Only multi-language channels get the language and region suffix; other channels keep their
     * complete name.
     */
    public String getChannelDbName(Channel channel) {
        if (channel.isMultiLanguage()) {
            return withSyncSuffix(channel.getCompleteName());
        }

        return channel.getCompleteName();
    }

    public int getOfflineQueryUpdateInterval() {
        return this.builder.offlineQueryUpdateInMillis;
    }

    public boolean isDbCorrupted() {
        return isDBCorrupted;
    }

    /**
     * Ready means opened, reported by hasPath as having a path, and not flagged corrupted; the
     * boxed result is never null.
     */
    public Boolean isDatabaseReady() {
        return cbDatabase != null && CouchbaseQueriesKt.hasPath(cbDatabase) && !isDBCorrupted;
    }

    /**
     * At most two attempts. The first imports the preloaded assets only when preloadDB is set; if
     * opening throws, the database files are deleted and the second attempt always imports from
     * assets. A failed deletion or a failed second attempt flags the database as corrupted.
     */
    public void openDatabase() {
        // add prepopulated DB
        boolean isImported = false;
        for (int i = 0; i < 2; i++) {
            try {
                // The name and configuration are rebuilt on each attempt; an encryption key from
                // the password is applied when one is configured.
                String dbName = getFullDbName();
                DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration();

                if (builder.encryptionPassword != null) {
                    databaseConfiguration.setEncryptionKey(new EncryptionKey(builder.encryptionPassword));
                }

                // First pass: preloaded only if enabled
                // Second pass: must be preloaded always
                if (this.builder.preloadDB || i > 0) {
                    isImported = DatabaseAssets.importFromAssets(this.builder.context, dbName, dbName, databaseConfiguration);
                }

                if (this.builder.deleteIfExisting && Database.exists(dbName, builder.context.getFilesDir())) {
                    Database.delete(dbName, builder.context.getFilesDir());
                }

                // Opens the database, or creates it when no file exists, under the application's
                // database directory with the given configuration.
                cbDatabase = new Database(dbName, databaseConfiguration);

                String.format("DASH - Database instantiated %s", cbDatabase.toString());
                break; // successfuly deployed

            } catch (Exception e) {
                if (i == 0) {
                    // 1st sync or corrupted: try to remove the corrupted DB
                    if (DatabaseAssets.deleteDatabase(getFullDbName(), builder.context)) {
                        // continue skips the trailing break and starts the second attempt with the
                        // files removed.
                        continue;
                    } else {
                        //The DB could not be removed
                        builder.crashHelper.recordHandledException(new Exception("DASH - Unable to remove Corrupted DB at directory: " + (cbDatabase != null ? cbDatabase.getPath() : null), e));
                        isDBCorrupted = true;
                    }
                } else {
                    builder.crashHelper.recordHandledException(new Exception("DASH - Error trying to re-configure the DB. Was preloaded DB copied?--> " + isImported, e));
                    isDBCorrupted = true;
                }
            }
            // Reached after any caught failure that did not continue, which ends the loop; a
            // successful open has already left through the earlier break.
            break;
        }
    }

    public void setDocumentExpiration(Collection collection, String docId, int expirationTimestamp) throws CouchbaseLiteException {
        if (collection != null) {
            // The 1000L operand makes the multiplication long, so large second values cannot
            // overflow int; for example 2,000,000,000 seconds becomes 2,000,000,000,000 ms.
            collection.setDocumentExpiration(docId, new Date(expirationTimestamp * 1000L));
            String.format("DASH - %s for document %s modified for DB %s", "clExp", docId, getFullDbName());
        } else {
            String.format("DASH - %s for document failed. Collection is null for DB %s", "clExp", getFullDbName());
        }
    }

    public void startSyncAsync() {
        // Returns at once; the outcome is visible only through isSyncRunning and the state
        // listeners.
        executors.execute(this::startSynchronization);
    }

    /**
     * Acts only while running with a replicator; listener tokens are removed before stop, so no
     * further document or collection callbacks arrive, but the status listener stays attached and
     * still reports the STOPPED state.
     */
    public void stopSync() {
        if (isRunning.get() && pullReplicator != null) {
            if (token != null) {
                token.remove();
            }

            removeListenerTokens();

            pullReplicator.stop();
            isRunning.set(false);
        }
    }

    /**
     * Merges the given values into the document with that key, creating it if absent; keys already
     * in the document but not in the map are kept. Any failure, including a null database, ends in
     * the catch and returns false.
     */
    public boolean saveDocument(String key, Map<String, Object> objectMap) {
        MutableDocument mutableDocument;
        Database cbDatabase = getDatabase();
        ObjectMapper mapper = new ObjectMapper();
        try {
            Collection col = cbDatabase.getDefaultCollection();
            if (col == null){
                String.format("DASH - Error trying to save document in %s, data is not available", builder.dbName);
                return false;
            }

            Document document = col.getDocument(key);
            if (document == null) {
                mutableDocument = new MutableDocument(key);
            } else {
                mutableDocument = document.toMutable();
            }

            Map<String, Object> map = null;
            // Jackson's convertValue turns the values into plain maps, lists and scalars before
            // each top-level key is copied onto the document.
            map = mapper.convertValue(objectMap, new TypeReference<Map<String, Object>>() {
            });
            Set<String> keySet = map.keySet();
            for (String s : keySet) {
                mutableDocument.setValue(s, map.get(s));
            }

            // LAST_WRITE_WINS lets this save overwrite a concurrent change instead of failing on a
            // conflict.
            return cbDatabase.getDefaultCollection().save(mutableDocument, ConcurrencyControl.LAST_WRITE_WINS);
        } catch (Exception exe) {
            String.format("DASH - Error trying to save document in %s, Message: %s", builder.dbName, exe.getMessage());
            return false;
        }
    }

    public void addStateListener(SyncStateListener listener) {
        listeners.add(listener);
    }

    public void deleteDatabase() {
        try {
            // Only after a successful delete are the running flag and the replicator reference
            // cleared; a failed delete leaves both as they were.
            cbDatabase.delete();

            isRunning.set(false);
            pullReplicator = null;
        } catch (CouchbaseLiteException e) {

        }
    }

    public Channel findChannel(String cleanChannelName) {
        // HashMap iteration order is unspecified, so if several channels match, which one is
        // returned is not defined.
        return cbChannels.values().stream()
                .filter(c -> c.isChannelNameEqualsTo(cleanChannelName))
                .findFirst()
                .orElse(null);
    }

    public boolean isAppInForeground() {
        // getMyMemoryState fills the importance of the calling process; both foreground and
        // visible count as in the foreground.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);

        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) ||
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public Channel getChannel(Channel.ChannelName channelName) {
        return cbChannels.get(channelName);
    }

    public Database getDatabase() {
        return cbDatabase;
    }

    public interface SyncStateListener {
        /**
         * Called on the replicator's callback thread with the mapped state.
         */
        void onStateChanged(SyncState syncState);
    }

    public enum SyncState {
        /**
         * OFFLINE comes from the OFFLINE activity level, READY from IDLE, SYNCYING from BUSY or
         * CONNECTING, FAILED from STOPPED with an error, and STOPPED from STOPPED without one.
         */
        OFFLINE, READY, SYNCYING, STOPPED, FAILED
    }

    public interface ChannelSource {

    }

    /**
     * build passes this builder itself to the manager, which keeps it and reads most fields only
     * when they are used, so setter calls made after build affect later behaviour; only the
     * channel index is copied at construction.
     */
    public static class SyncConfigBuilder {
        private final Context context;
        private final CrashHelper crashHelper;
        /**
         * Defaults to an empty list, so no channels are indexed and the replicator gets an empty
         * channel list.
         */
        private List<? extends Channel> channels = new ArrayList<>();
        private String dbName;
        /**
         * Defaults to empty so getFullDbName appends nothing.
         */
        private String syncGatewayDBSuffix = "";
        private String syncGatewayUrl;
        private String sessionUrl;
        private String encryptionPassword;
        private SessionProvider sessionProvider;
        private String syncGatewayUser;
        private String syncGatewayPass;
        private String language;
        private String region;
        private String destination;
        /**
         * Default 0 disables the periodic offline refresh of the marker document.
         */
        private int offlineQueryUpdateInMillis;
        private boolean startReplicationImmediately;
        private boolean withExpirationListener;
        private boolean metrics;
        private boolean deleteIfExisting;
        private boolean bidirectionalDb;
        private boolean preloadDB;
        private boolean continuousReplication;
        /**
         * Defaults to an empty set, so no collection change listener is registered.
         */
        private Set<DocumentIdsListener> collectionChangeListeners = new HashSet<>();

        public SyncConfigBuilder(@NonNull Context context, @NonNull CrashHelper crashHelper) {
            this.context = context;
            this.crashHelper = crashHelper;
        }

        public SyncConfigBuilder enableContinuous() {
            this.continuousReplication = true;
            return this;
        }

        public SyncConfigBuilder setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public SyncConfigBuilder setCollectionChangeListeners(Set<DocumentIdsListener> collectionChangeListeners) {
            this.collectionChangeListeners = collectionChangeListeners;
            return this;
        }

        /**
         * Set the Destination flavor. Use in case that DASH need to know the destination type
         *
         * @param destination destination flavor
         * @return current builder
         */
        public SyncConfigBuilder setDestination(String destination) {
            this.destination = destination;
            return this;
        }

        /**
         * @param encryptionPassword null, if does not want encryption at all or if encryption password if necessary
         * @return current builder
         */
        public SyncConfigBuilder setEncryptionPassword(String encryptionPassword) {
            this.encryptionPassword = encryptionPassword;
            return this;
        }

        @Deprecated
        public SyncConfigBuilder withSyncOption(SyncGatewayConfig syncGatewayConfig) {
            // Ignores its argument and returns the builder unchanged.
            return this;
        }

        /**
         * Enable expiration feature.
         *
         * @return current builder
         */
        public SyncConfigBuilder enableExpirationListener() {
            this.withExpirationListener = true;
            return this;
        }

        public SyncConfigBuilder setLanguageAndRegion(String language, String region) {
            // Both values are needed because withSyncSuffix joins them; passing either as null
            // throws immediately.
            if (language == null || region == null) {
                throw new IllegalArgumentException("Language or region cannot be null");
            }
            this.language = language;
            this.region = region;
            return this;
        }

        public SyncConfigBuilder enableMetrics() {
            this.metrics = true;
            return this;
        }

        public SyncConfigBuilder setOfflineQueryUpdateInMillis(int offlineQueryUpdateInMillis) {
            // Milliseconds between marker refreshes while offline; zero or negative disables them.
            this.offlineQueryUpdateInMillis = offlineQueryUpdateInMillis;
            return this;
        }

        /**
         * Enable prepopulated DB feature.
         *
         * @return current builder
         */
        public SyncConfigBuilder enablePreloadDb() {
            this.preloadDB = true;
            return this;
        }

        public SyncConfigBuilder setSessionProvider(SessionProvider sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        public SyncConfigBuilder setSessionUrl(String sessionUrl) {
            this.sessionUrl = sessionUrl;
            return this;
        }

        /**
         * Add a sync gateway destination db sufix
         *
         * @param syncGatewayDBSuffix sufix for destination db
         * @return current builder
         */
        public SyncConfigBuilder setSyncGatewayDBSuffix(String syncGatewayDBSuffix) {
            this.syncGatewayDBSuffix = syncGatewayDBSuffix;
            return this;
        }

        /**
         * Set password for managing sync
         *
         * @param syncGatewayPass secret password for handle sync state
         * @return current builder
         */
        public SyncConfigBuilder setSyncGatewayPass(String syncGatewayPass) {
            this.syncGatewayPass = syncGatewayPass;
            return this;
        }

        /**
         * Set Sync Gateway URL
         *
         * @param syncGatewayUrl uri for sync gateway
         * @return current builder
         */
        public SyncConfigBuilder setSyncGatewayUrl(String syncGatewayUrl) {
            this.syncGatewayUrl = syncGatewayUrl;
            return this;
        }

        /**
         * Set user name for managing sync
         *
         * @param syncGatewayUser secret user name for handle sync state
         * @return current builder
         */
        public SyncConfigBuilder setSyncGatewayUser(String syncGatewayUser) {
            this.syncGatewayUser = syncGatewayUser;
            return this;
        }

        public SyncConfigBuilder setChannels(List<? extends Channel> channels) {
            this.channels = channels;
            return this;
        }

        public SyncConfigBuilder enableBidirectional() {
            this.bidirectionalDb = true;
            return this;
        }

        public DatabaseSyncManager build() {
            // The constructor opens the database synchronously, so build does disk work on the
            // calling thread.
            return new DatabaseSyncManager(this);
        }
    }


    /**
     * Inner class so it can post to the manager's handler, read pendingRecreate and call stopSync
     * and recreateDatabase.
     */
    private final class ReplicatorStatusListener implements ReplicatorChangeListener {
        private final String databaseName;
        private final boolean withMetrics;
        private final List<SyncStateListener> listeners;

        private ReplicatorStatusListener(String databaseName, boolean withMetrics, List<SyncStateListener> listeners) {
            this.databaseName = databaseName;
            this.withMetrics = withMetrics;
            this.listeners = listeners;
        }

        @Override
        public void changed(ReplicatorChange change) {
            SyncState newState = null;
            ReplicatorActivityLevel activityLevel = change.getStatus().getActivityLevel();
            CouchbaseLiteException error = change.getStatus().getError();
            activityLevel.name();

            if (ReplicatorActivityLevel.OFFLINE == activityLevel) {
                newState = SyncState.OFFLINE;
                // Posting rather than calling directly moves the marker work onto the handler
                // thread.
                handler.sendMessage(handler.obtainMessage(2));
            } else if (ReplicatorActivityLevel.IDLE == activityLevel) {
                newState = SyncState.READY;
                // Message 3 removes the marker; with metrics enabled, the completed progress count
                // is recorded under the full database name.
                handler.sendMessage(handler.obtainMessage(3));
                if (withMetrics) {
                    NewRelic.recordMetric(this.databaseName, "Replication", change.getStatus().getProgress().getCompleted());
                }
            } else if (ReplicatorActivityLevel.BUSY == activityLevel || ReplicatorActivityLevel.CONNECTING == activityLevel) {
                newState = SyncState.SYNCYING;

                // A pending recreate first stops sync; the resulting STOPPED state then performs
                // the recreate.
                if (pendingRecreate.get()) {
                    stopSync();
                }
            } else if (ReplicatorActivityLevel.STOPPED == activityLevel && error != null) {
                newState = SyncState.FAILED;

                // getAndSet clears the flag as it reads it, so only one of the following STOPPED
                // notifications recreates the database.
                if (pendingRecreate.getAndSet(false)) {
                    recreateDatabase();
                }
            } else if (ReplicatorActivityLevel.STOPPED == activityLevel) {
                newState = SyncState.STOPPED;

                if (pendingRecreate.getAndSet(false)) {
                    recreateDatabase();
                }
            }

            // Stored before notification, so a listener reading syncState sees the same value it
            // receives.
            syncState = newState;
            notifyListeners(newState);
        }

        private void notifyListeners(SyncState newState) {
            // The list is not copied here, so listeners added later through addStateListener are
            // also notified.
            if (listeners != null) {
                for (SyncStateListener listener : listeners) {
                    listener.onStateChanged(newState);
                }
            }
        }
    }
}
