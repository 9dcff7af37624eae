/*
 * Wraps a Couchbase Lite database that is opened during construction, plus a pull replicator built
 * on demand from the environment settings and channels. The Builder gathers all settings; the
 * constructor starts a background handler thread and then opens the database, retrying once with a
 * preloaded copy if opening fails. Each replicator status change is mapped to a State, passed to
 * the StateChangeListeners, and drives a "doc_expiration" document on the handler thread: it is
 * created on going offline, refreshed once after a delay, and deleted when replication goes idle.
 * While pendingRecreate is set, a busy replicator is stopped and its STOPPED event deletes and
 * reopens the database.
 */
package com.evtetec.wdpro.dash.couchbase;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.couchbase.lite.AbstractReplicator;
import com.couchbase.lite.AbstractReplicatorConfiguration;
import com.couchbase.lite.BasicAuthenticator;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorChange;
import com.couchbase.lite.ReplicatorChangeListener;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.URLEndpoint;
import com.couchbase.lite.Where;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.couchbase.utils.CopyUtils;
import com.evtetec.wdpro.dash.util.SelectAllDeserializer;
import com.evtetec.wdpro.dlog.DLog;
import com.newrelic.agent.android.NewRelic;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a couchbase database.
 * Could be created in order to be added to any customized DBManager {@link DBManager#add(String, Database)}
 * <p/>
 * It can be used mainly to query for documents using QueryBuilder {@link QueryBuilder}
 * Also it provides a handler to execute actions after changing the database sync status
 *
 */
public class Database {

    /**
     * Set by open when the database could not be opened and recovery failed;
     * DBManager.isAnyDBCorrupted reads it through isDBCorrupted.
     */
    private boolean isDBCorrupted = false;

    public enum State {
        /**
         * OFFLINE, READY, SYNCYING and STOPPED come from the replicator levels OFFLINE, IDLE, BUSY
         * and STOPPED.
         */
        OFFLINE, READY, SYNCYING, STOPPED
    }

    /**
     * Receives null for replicator levels that have no mapped State, such as CONNECTING.
     */
    public interface StateChangeListener {
        void onChange(State status);
    }


    /**
     * Builder that must be used in order to configure a database {@link Database}
     */
    public static class Builder {
        /**
         * Defaults to an empty list, which gives the replicator no channel names.
         */
        private List<? extends CouchBaseChannel> channels;
        private Context context;
        private String dbName;
        private String language;
        private String region;
        private boolean continuousReplication;
        private boolean startReplicationImmediately;
        /**
         * Delay before the expiration document is refreshed after going offline; zero or less
         * disables that timer, and getTTL returns it.
         */
        private int offlineQueryUpdateInMillis;
        private boolean metrics;
        private boolean preloadDB;
        /**
         * When true, open deletes an existing database of the same name before opening it.
         */
        private boolean deleteIfExisting;
        /**
         * Must be set before build, because getDbName and buildReplicator both read it.
         */
        private CouchBaseEnvironment environment;
        private CrashHelper crashHelper;

        /**
         * crashHelper is used only when open fails, to report the handled exception.
         */
        public Builder(Context context, CrashHelper crashHelper) {
            this.channels = new ArrayList<>();
            this.context = context;
            this.crashHelper = crashHelper;
        }

        public Builder withEnvironment(CouchBaseEnvironment environment) {
            this.environment = environment;
            return this;
        }

        /**
         * Kept by reference and read again each time a replicator is built.
         */
        public Builder withChannels(List<? extends CouchBaseChannel> channels) {
            this.channels = channels;
            return this;
        }


        public Builder withDBName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        /**
         * use this if you want your DB to prioritize documents in a given language&region.
         * Multi-language channels and the database name get the suffix .language_region
         *
         * @param language (ISO 639-1 two-letter alpha code)
         * @param region   (ISO 3166-1 alpha-2 code)
         */
        public Builder withLocale(String language, String region) {
            // Both values are required together, because concatLocale tests only language but
            // still appends region.
            if (language == null || region == null) {
                throw new IllegalArgumentException("Language or region cannot be null");
            }
            this.language = language;
            this.region = region;
            return this;
        }

        public Builder withContinuousReplication() {
            this.continuousReplication = true;
            return this;
        }

        public Builder withMetrics() {
            this.metrics = true;
            return this;
        }

        public Builder withOfflineQueryUpdateInMillis(int offlineQueryUpdateInMillis) {
            this.offlineQueryUpdateInMillis = offlineQueryUpdateInMillis;
            return this;
        }

        public Builder withPrelodedDB() {
            this.preloadDB = true;
            return this;
        }

        /**
         * Construction opens the database immediately, so every setting must be in place before
         * build is called.
         */
        public Database build() {
            return new Database(this);
        }

    }

    /**
     * Replaced on each successful startSynchronization and set to null by deleteAndCreate; status
     * events compare against it to tell the current replicator from older ones.
     */
    private Replicator pullReplicator;
    private com.couchbase.lite.Database cbDatabase;
    private Builder builder;
    /**
     * Prevents a second replicator from being started while one runs; cleared by
     * stopSynchronization, deleteAndCreate and the current replicator's STOPPED event.
     */
    private AtomicBoolean isRunning;
    /**
     * Shared by reference with every replicator ChangeListener, so they all notify the same list.
     */
    private final List<StateChangeListener> listeners = new ArrayList<>();
    private AtomicBoolean pendingRecreate;
    /**
     * Runs expiration work on its own thread, one message at a time, instead of on the replicator
     * callback thread.
     */
    private Handler handler;

    private @interface HandlerMessageType {
        int INSERT_EXPIRATION_DOCUMENT = 1;
        int HANDLE_EXPIRATION_ON_OFFLINE = 2;
        int HANDLE_EXPIRATION_ON_READY = 3;
    }

    private Database(Builder builder) {
        this.builder = builder;
        HandlerThread handlerThread = new HandlerThread("dbOperationsThread");
        handlerThread.start();
        // create handler to handle db expiration related operations.
        this.handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HandlerMessageType.INSERT_EXPIRATION_DOCUMENT:
                        // Delayed message posted by startExpirationTimer; it refreshes lastUpdate
                        // on the existing expiration document.
                        upsertExpirationDocument(cbDatabase);
                        break;
                    case HandlerMessageType.HANDLE_EXPIRATION_ON_OFFLINE:
                        handleExpirationOnOffline();
                        break;
                    case HandlerMessageType.HANDLE_EXPIRATION_ON_READY:
                        handleExpirationOnReady();
                        break;
                }
            }
        };

        // open runs before isRunning and pendingRecreate exist, so open must not read them; once
        // build returns, either cbDatabase is set or isDBCorrupted is true.
        this.open();
        this.isRunning = new AtomicBoolean(false);
        this.pendingRecreate = new AtomicBoolean(false);
    }

    /**
     * Use this to open a personalized database query
     *
     * @return couchbase database
     */
    public com.couchbase.lite.Database getDatabase() {
        return this.cbDatabase;
    }

    /**
     * Use this to know if the associated database is corrupted
     *
     * @return
     */
    public boolean isDBCorrupted() {
        return isDBCorrupted;
    }

    /**
     * For a multi-language channel whose complete name is news, with locale en and US, the result
     * is news.en_US; other channels keep their complete name.
     */
    public String getNameForChannel(CouchBaseChannel channel) {
        if (channel.isMultiLanguage()) {
            return concatLocale(channel.getCompleteName());
        }
        return channel.getCompleteName();
    }

    private String concatLocale(String channel) {
        if (builder.language != null) {
            // Language and region are joined with an underscore after a dot, for example .en_US.
            return channel + "." + builder.language + "_" + builder.region;
        } else {
            return channel;
        }
    }

    /**
     * Builds a query that selects every property of the document whose meta id equals id, and
     * passes it with the chosen deserializer to a CBResultList.
     */
    public <T> Result<T> getDocument(String id, Class<T> clazz,
                                     DocumentDeserializer<T> docDeserializer) {


        Where query = QueryBuilder
                .select(SelectResult.all())
                .from(DataSource.database(this.getDatabase()))
                .where(Meta.id.equalTo(Expression.string(id)));

        // A null deserializer falls back to a SelectAllDeserializer for clazz.
        DocumentDeserializer<T> deserializer = docDeserializer == null ? new SelectAllDeserializer<>(clazz)
                : docDeserializer;

        return new CBResultList<>(
                query, null,
                deserializer,
                null);
    }

    /**
     * Builds the Document meta-id for a given id in a given channel.
     *
     * @param id
     * @param channel
     * @return
     */
    public String getDocumentMetaId(String id, CouchBaseChannel channel) {
        // For id 42 in a multi-language channel news with locale en_US, this gives news.en_US.42.
        return getNameForChannel(channel) + "." + id;
    }

    /**
     * Returns the database name including the locale, if it was set.
     *
     * @return
     */
    public String getDbName() {
        // The base name, plus the locale suffix when a locale is set, plus the environment's Sync
        // Gateway suffix; open uses it as the file name, DBManager keeps files that start with it,
        // and metrics are recorded under it.
        return concatLocale(builder.dbName) + builder.environment.getSyncGatewayDBSuffix();
    }

    public int getTTL() {
        return builder.offlineQueryUpdateInMillis;
    }

    /**
     * Use this to stop replication.
     */
    public void stopSynchronization() {
        // Does nothing unless a replicator is running; the flag is cleared here at once, even
        // though the STOPPED event arrives later.
        if (isRunning.get() && pullReplicator != null) {
            pullReplicator.stop();
            isRunning.set(false);
        }
    }

    /**
     * Use this to start the replication.
     */
    public void startSynchronization() {
        // Repeated calls while running are no-ops.
        if (isRunning.get()) {
            return;
        }
        // If open failed and left cbDatabase null, replication is not started.
        if (cbDatabase != null) {
            pullReplicator = buildReplicator();
            // A null replicator means the URL could not be parsed; isRunning stays false, so a
            // later call builds a new one.
            if (pullReplicator == null) {
                return;
            }
            // The flag is set before start so that status callbacks raised by start already see it
            // as running.
            isRunning.set(true);
            pullReplicator.start();
        }
    }

    private Replicator buildReplicator() {
        Replicator replicator = null;
        try {
            // A malformed Sync Gateway URL throws URISyntaxException, which is logged, and the
            // method then returns null.
            URLEndpoint endpoint = new URLEndpoint(new URI(builder.environment.getSyncGatewayUrl()));
            ReplicatorConfiguration config = new ReplicatorConfiguration(cbDatabase,
                    endpoint);
            config.setConflictResolver(new RemoteWinConflictResolver());
            config.setContinuous(builder.continuousReplication);
            // Pull only, so local changes are never sent to the server.
            config.setReplicatorType(AbstractReplicatorConfiguration.ReplicatorType.PULL);

            List<String> channels = new ArrayList<>();
            // Channel names get the locale suffix each time, so a changed locale takes effect on
            // the next build.
            for (CouchBaseChannel channel : builder.channels) {
                channels.add(getNameForChannel(channel));
            }
            config.setChannels(channels);

            config.setAuthenticator(new BasicAuthenticator(builder.environment.getSyncGatewayUser(),
                    builder.environment.getSyncGatewayPass()));

            replicator = new Replicator(config);

            // The listener captures the current database name and the shared listeners list.
            replicator.addChangeListener(new ChangeListener(getDbName(), builder.metrics,
                    listeners));

            if (builder.startReplicationImmediately) {
                replicator.start();
            }
        } catch (URISyntaxException e) {
            DLog.e(e, "DASH - Error trying to configure the Replicator");
        }

        return replicator;
    }

    public void open() {
        boolean isPreloaded = false;
        // At most two attempts: the first opens normally, and the second runs only after the
        // corrupted files were removed and always copies the preloaded database first.
        for (int i = 0; i < 2; i++) {
            try {
                String dbName = getDbName();

                DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration();

                // The copy's result is used only in log and crash messages.
                if (builder.preloadDB || i > 0) {
                    isPreloaded = CopyUtils.copyCouchbaseDatabase(builder.context, dbName, dbName, databaseConfiguration);
                }

                if (builder.deleteIfExisting && com.couchbase.lite.Database.exists(dbName, builder.context.getFilesDir())) {
                    com.couchbase.lite.Database.delete(dbName, builder.context.getFilesDir());
                }

                this.cbDatabase = new com.couchbase.lite.Database(dbName, databaseConfiguration);
                DLog.v("DASH - Database %s is %s ", dbName, cbDatabase.toString());
                // A successful open ends the loop, so the retry path is skipped.
                break;
            } catch (Exception e) {
                DLog.e(e, "DASH - Error trying to open the DB. Was preloaded DB copied?--> " + isPreloaded);
                // On the first failure, a successful removal retries with a preloaded copy, while
                // a failed removal marks the database corrupted and stops; a second failure also
                // marks it corrupted, and the loop ends because that was the last attempt.
                if (i == 0) {
                    // on retry, use the preloaded db
                    DLog.i(e, "DASH - Retry preloading the DB.");

                    if (CopyUtils.removeCorruptedDB(getDbName(), builder.context)) {
                        continue;
                    } else {
                        DLog.e(e, "DASH - Unable to remove Corrupted DB directory.");
                        builder.crashHelper.logHandledException(new Throwable("DASH - Unable to remove Corrupted DB directory.", e));
                        isDBCorrupted = true;
                        break;
                    }
                } else {
                    DLog.e(e, "DASH - Error trying to re-configure the DB. Exiting");
                    builder.crashHelper.logHandledException(new Throwable("DASH - Error trying to re-configure the DB. Was preloaded DB copied?--> " + isPreloaded, e));
                    isDBCorrupted = true;
                }
            }
        }
    }

    /**
     * Example: with no document saved, both lastOfflineTransition and lastUpdate are set to now;
     * with one already saved, only lastUpdate changes and the original transition time is kept.
     */
    private void upsertExpirationDocument(com.couchbase.lite.Database db) {
        try {
            Document doc = db.getDocument("doc_expiration");
            MutableDocument newDoc = doc != null ? doc.toMutable() : new MutableDocument("doc_expiration");
            if (doc == null) {
                newDoc.setDate("lastOfflineTransition", new Date());
            }
            newDoc.setDate("lastUpdate", new Date());
            db.save(newDoc);
        } catch (CouchbaseLiteException e) {
            DLog.e(e, "DASH - Error trying to save expiration document");
        }
    }

    /**
     * Acts only when no expiration document exists, so repeated OFFLINE events neither move
     * lastOfflineTransition nor restart the timer.
     */
    private void handleExpirationOnOffline() {
        Document doc = cbDatabase.getDocument("doc_expiration");
        if (doc == null) {
            upsertExpirationDocument(cbDatabase);
            // The timer is one-shot: once it fires, nothing posts it again until a READY event
            // deletes the document and a new OFFLINE event arrives.
            startExpirationTimer();
        }
    }

    /**
     * Cancels any pending refresh before deleting the document, so a late refresh cannot create it
     * again after going idle.
     */
    private void handleExpirationOnReady() {
        Document doc = cbDatabase.getDocument("doc_expiration");
        if (doc != null) {
            try {
                clearExpirationTimer();
                cbDatabase.delete(doc);
            } catch (CouchbaseLiteException e) {
                DLog.e(e, "DASH - Error trying to purge expiration document");
            }
        }
    }

    /**
     * Deletes the database files, reopens under the same name, and restarts replication only if it
     * was running before.
     */
    private void deleteAndCreate() {
        try {
            cbDatabase.delete();
            // getAndSet both records the old state and clears the flag, so the isRunning guard in
            // startSynchronization does not block the restart.
            boolean running = isRunning.getAndSet(false);
            // Clearing the reference means the old replicator's events no longer match the current
            // one.
            pullReplicator = null;
            this.open();
            if (running) {
                startSynchronization();
            }
        } catch (CouchbaseLiteException e) {
            DLog.e(e, "Error while trying to recreate the DB");
        }
    }

    private void startExpirationTimer() {
        // Posts the message only if the delay is positive and none is already queued, so at most
        // one refresh is pending.
        if (builder.offlineQueryUpdateInMillis > 0
                && !handler.hasMessages(HandlerMessageType.INSERT_EXPIRATION_DOCUMENT)) {
            handler.sendMessageDelayed(handler.obtainMessage(HandlerMessageType.INSERT_EXPIRATION_DOCUMENT),
                    builder.offlineQueryUpdateInMillis);
        }
    }

    private void clearExpirationTimer() {
        if (builder.offlineQueryUpdateInMillis > 0) {
            handler.removeMessages(HandlerMessageType.INSERT_EXPIRATION_DOCUMENT);
        }
    }

    /**
     * Inside Database this name hides com.evtetec.wdpro.dash.ChangeListener; it adapts replicator
     * status changes to State and the expiration handling.
     */
    private final class ChangeListener implements ReplicatorChangeListener {
        private boolean withMetrics;
        private String databaseName;
        private List<StateChangeListener> listeners;

        private ChangeListener(String databaseName, boolean withMetrics,
                               List<StateChangeListener> listeners) {
            this.databaseName = databaseName;
            this.withMetrics = withMetrics;
            this.listeners = listeners;
        }

        @Override
        public void changed(ReplicatorChange change) {
            AbstractReplicator.ActivityLevel level = change.getStatus().getActivityLevel();
            DLog.d("DASH - Replication status %s for db %s", level.name(), databaseName);
            State s = null;
            if (AbstractReplicator.ActivityLevel.OFFLINE == level) {
                s = State.OFFLINE;
                // Expiration work is posted to the handler thread, not done on the callback.
                handler.sendMessage(handler.obtainMessage(HandlerMessageType.HANDLE_EXPIRATION_ON_OFFLINE));
            } else if (AbstractReplicator.ActivityLevel.IDLE == level) {
                s = State.READY;
                handler.sendMessage(handler.obtainMessage(HandlerMessageType.HANDLE_EXPIRATION_ON_READY));
                if (withMetrics) {
                    // Records the number of completed changes as a Replication metric under the
                    // database name.
                    NewRelic.recordMetric(databaseName, "Replication", change.getStatus().getProgress().getCompleted());
                }
            } else if (AbstractReplicator.ActivityLevel.BUSY == level) {
                s = State.SYNCYING;
                // Stopping a busy replicator while recreation is pending produces the STOPPED
                // event that triggers it.
                if (pendingRecreate.get()) {
                    stopSynchronization();
                }
            } else if (AbstractReplicator.ActivityLevel.STOPPED == level) {
                s = State.STOPPED;
                // getAndSet makes each request recreate the database only once, even if more
                // STOPPED events follow.
                if (pendingRecreate.getAndSet(false)) {
                    deleteAndCreate();
                }
                // Only the current replicator's STOPPED clears the flag, so a stale event from an
                // earlier replicator cannot mark a newer one as not running.
                if (change.getReplicator() == pullReplicator) {
                    isRunning.set(false);
                }
            }
            // Listeners are notified after the expiration and recreation steps, with null for
            // unmapped levels.
            notifyListeners(s);
        }

        private void notifyListeners(State s) {
            if (this.listeners != null) {
                for (StateChangeListener t : this.listeners) {
                    t.onChange(s);
                }
            }
        }
    };
}
