// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: pulls the
// documents of its channels from a Sync Gateway into the local database. It speaks the plain
// protocol of the Sync Gateway stand-in (stubs/java/syncgateway): GET <db>/_changes?channels=a,b
// answers {"results":[{"id","rev","doc"} or {"id","rev","deleted":true}]}. A revision already
// pulled is skipped; a document changed here since its last pull goes to the conflict resolver
// (the remote revision wins when there is none). A one-shot replicator stops after one pass; a
// continuous one polls again every few seconds and reports OFFLINE while the server can't be
// reached. Local changes are not pushed.
package com.couchbase.lite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Replicator extends AbstractReplicator {
    static final long POLL_INTERVAL_MILLIS = 5000;

    private final ReplicatorConfiguration config;
    private final List<ReplicatorChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<DocumentReplicationListener> documentListeners = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService worker;
    private volatile ReplicatorStatus status = new ReplicatorStatus(ReplicatorActivityLevel.STOPPED, new ReplicatorProgress(0, 0), null);
    private volatile boolean running;
    private ScheduledFuture<?> nextPass;
    private long completed;

    public Replicator(ReplicatorConfiguration config) {
        // Only URL endpoints are accepted here, while the library's replicator also takes other
        // endpoint kinds, such as a message endpoint.
        if (!(config.getTarget() instanceof URLEndpoint)) {
            throw new IllegalArgumentException("The stand-in replicator only knows URL endpoints");
        }
        this.config = config;
    }

    public ReplicatorConfiguration getConfig() {
        return config;
    }

    public ReplicatorStatus getStatus() {
        return status;
    }

    public void start() {
        start(false);
    }

    /**
     * The resetCheckpoint argument is ignored here: each pass re-reads every change of the
     * channels and skips revisions already stored. The library's replicator, given true, drops its
     * checkpoint and pulls from the beginning again.
     */
    public synchronized void start(boolean resetCheckpoint) {
        if (running) {
            return;
        }
        running = true;
        if (worker == null || worker.isShutdown()) {
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, r -> {
                Thread thread = new Thread(r, "CBL-replicator");
                thread.setDaemon(true);
                return thread;
            });
            executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            worker = executor;
        }
        worker.execute(() -> setStatus(ReplicatorActivityLevel.CONNECTING, null));
        nextPass = worker.schedule(this::pass, 0, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        if (nextPass != null) {
            nextPass.cancel(false);
        }
        worker.execute(() -> setStatus(ReplicatorActivityLevel.STOPPED, null));
        worker.shutdown();
    }

    public ListenerToken addChangeListener(ReplicatorChangeListener listener) {
        changeListeners.add(listener);
        return () -> changeListeners.remove(listener);
    }

    public ListenerToken addDocumentReplicationListener(DocumentReplicationListener listener) {
        documentListeners.add(listener);
        return () -> documentListeners.remove(listener);
    }

    public void removeChangeListener(ListenerToken token) {
        token.remove();
    }

    private void setStatus(ReplicatorActivityLevel level, CouchbaseLiteException error) {
        // Total is always set equal to completed, so progress never shows work still pending. The
        // library reports a total that can run ahead of the completed count during a pass.
        status = new ReplicatorStatus(level, new ReplicatorProgress(completed, completed), error);
        ReplicatorChange change = new ReplicatorChange(this, status);
        for (ReplicatorChangeListener listener : changeListeners) {
            listener.changed(change);
        }
    }

    /** One pull of every document of the channels; runs on the worker thread. */
    private void pass() {
        if (!running) {
            return;
        }
        JSONArray results;
        try {
            results = fetchChanges();
        } catch (IOException | JSONException e) {
            CouchbaseLiteException error = new CouchbaseLiteException("Sync Gateway unreachable: " + e.getMessage(), e);
            Database.log.getConsole().log(LogLevel.WARNING, LogDomain.REPLICATOR, error.getMessage(), null);
            if (config.isContinuous()) {
                setStatus(ReplicatorActivityLevel.OFFLINE, error);
                scheduleNext();
            } else {
                finish();
                setStatus(ReplicatorActivityLevel.STOPPED, error);
            }
            return;
        }
        setStatus(ReplicatorActivityLevel.BUSY, null);
        List<ReplicatedDocument> replicated = new ArrayList<>();
        Store store = config.getDatabase().store();
        for (int i = 0; i < results.length() && running; i++) {
            JSONObject change = results.optJSONObject(i);
            if (change == null) {
                continue;
            }
            ReplicatedDocument document = apply(store, change);
            if (document != null) {
                replicated.add(document);
                completed++;
            }
        }
        if (!replicated.isEmpty()) {
            // Every report is marked as a pull, since this replicator never pushes. The library
            // marks pushed documents with isPush true.
            DocumentReplication replication = new DocumentReplication(this, false, Collections.unmodifiableList(replicated));
            for (DocumentReplicationListener listener : documentListeners) {
                listener.replication(replication);
            }
        }
        if (!running) {
            return;
        }
        if (config.isContinuous()) {
            setStatus(ReplicatorActivityLevel.IDLE, null);
            scheduleNext();
        } else {
            finish();
            setStatus(ReplicatorActivityLevel.STOPPED, null);
        }
    }

    /** A one-shot pass is over: the worker ends once its last status is delivered. */
    private synchronized void finish() {
        running = false;
        worker.shutdown();
    }

    private synchronized void scheduleNext() {
        if (running) {
            // A continuous replicator here polls again on a timer. The library's replicator
            // instead keeps its connection open and receives changes as they happen.
            nextPass = worker.schedule(this::pass, POLL_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    /** Stores one pulled change; null when it was already here. */
    private ReplicatedDocument apply(Store store, JSONObject change) {
        String id = change.optString("id", null);
        String remoteRevision = change.optString("rev", null);
        if (id == null || remoteRevision == null) {
            return null;
        }
        boolean deleted = change.optBoolean("deleted", false);
        try {
            String[] local = store.revisions(id);
            if (local == null && deleted) {
                return null;
            }
            if (local != null && remoteRevision.equals(local[1])) {
                return null;
            }
            Map<String, Object> body = deleted ? null : JsonValues.toMap(change.getJSONObject("doc"));
            boolean changedHere = local != null && !local[0].equals(local[1]);
            if (changedHere) {
                Document localDocument = store.read(id);
                Document remoteDocument = body == null ? null : Document.stored(id, remoteRevision, body);
                ConflictResolver resolver = config.getConflictResolver();
                Document winner = resolver == null ? remoteDocument
                        : resolver.resolve(new Conflict(id, localDocument, remoteDocument));
                body = winner == null ? null : winner.toMap();
            }
            store.putRemote(id, remoteRevision, body);
            return new ReplicatedDocument(id, body == null ? EnumSet.of(DocumentFlag.DELETED) : EnumSet.noneOf(DocumentFlag.class), null);
        } catch (CouchbaseLiteException | JSONException e) {
            CouchbaseLiteException error = e instanceof CouchbaseLiteException ? (CouchbaseLiteException) e
                    : new CouchbaseLiteException("Bad document " + id, e);
            return new ReplicatedDocument(id, EnumSet.noneOf(DocumentFlag.class), error);
        }
    }

    private JSONArray fetchChanges() throws IOException, JSONException {
        URI endpoint = ((URLEndpoint) config.getTarget()).getURL();
        // The ws or wss endpoint is turned into one plain http or https GET per pass. The library
        // speaks its replication protocol over a WebSocket to this URL.
        String scheme = "wss".equalsIgnoreCase(endpoint.getScheme()) ? "https" : "http";
        String path = endpoint.getRawPath() == null ? "" : endpoint.getRawPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String channels = URLEncoder.encode(String.join(",", config.getChannels()), "UTF-8");
        URL url = new URL(scheme, endpoint.getHost(), endpoint.getPort(), path + "/_changes?channels=" + channels);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        Authenticator authenticator = config.getAuthenticator();
        if (authenticator != null) {
            connection.setRequestProperty(authenticator.headerName(), authenticator.headerValue());
        }
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, read);
                }
                return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("results");
            }
        } finally {
            connection.disconnect();
        }
    }
}
