// Stand-in for the unified-messaging service, the REST server behind the messaging
// library (com.evtetec.messaging.mobile.android.lib, its webService interfaces). One HTTPS server
// (TLS 1.2 only, as the library's AuthZ client demands) on 127.0.0.1; the app's UmConfiguration
// points its service URL at baseUrl() and its AuthZ URL at authzUrl(). Its certificate is made at
// start with the JDK's keytool, for 127.0.0.1 only; trustStore() is a store holding it, which a
// run names in javax.net.ssl.trustStore so that the library's clients accept the server.
//   POST authz/token (form, client_credentials with the client id and secret given to start())
//                                 -> {"access_token","token_type":"Bearer","expires_in"}
//   every other call needs "Authorization: Bearer <that token>", else 401
//   GET  lists[?tag&offset&limit&includeBuProps]  -> {"records":[lists],"hasMoreRecords"}
//   GET  lists/<id>                                -> the list, 404 if unknown
//   POST guests (a guest)                          -> 201, headers newRecordId and ETag
//   GET  guests/<id> (If-None-Match)               -> the guest with its profiles and memberships,
//                                                     304 when the ETag is current, 404 if unknown
//   POST guests/<id> (changes), DELETE guests/<id>
//   POST guests/<id>/profiles (a delivery profile) -> 201, newRecordId; POST .../profiles/<pid>
//        (changes), .../enable, .../disable; PUT .../location (kept as the profile's "location")
//   PUT  .../profiles/<pid>/memberships/<listId>   subscribes (createList=true makes an unknown list)
//   POST .../profiles/<pid>/memberships {"listMemberships":[{"recipientListId"}]}: subscribes to
//        each known list (an unknown one is 404, nothing is kept)
//   DELETE .../memberships/<listId>; POST .../memberships/<listId>/enable|disable
//   GET  guests/<id>/inboxes/<domain>/             -> {"deleteByGuestForbidden":false}
//   GET  .../inboxes/<domain>/messages/?offset&limit -> {"records":[{id,subject,sender,
//        dateReceived,flags:{read}}],"hasMoreRecords"}, newest first
//   GET  .../messages/<mid> -> {"content"}; DELETE .../messages/<mid>; POST .../<mid>/read|unread
// Every write to a guest takes its If-Match (a stale ETag is 412) and answers the new ETag.
// Lists are what a test adds (addList); a guest's inbox holds what a test sends it (send). All is
// kept in memory. Started by tests: UnifiedMessagingApi.start(clientId, clientSecret[, port]).
package umapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UnifiedMessagingApi {

    /** The password of the stores this stand-in writes. */
    public static final String STORE_PASSWORD = "stand-in";

    private static final class Guest {
        final JSONObject json;
        int version = 1;
        final Map<String, List<JSONObject>> inboxes = new LinkedHashMap<>();

        Guest(JSONObject json) {
            this.json = json;
        }

        String etag() {
            return "\"" + version + "\"";
        }
    }

    private static final class Answer {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }

        Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private final HttpsServer server;
    private final File trustStore;
    private final String clientId;
    private final String clientSecret;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JSONObject> lists = new LinkedHashMap<>();
    private final Map<String, List<String>> listTags = new LinkedHashMap<>();
    private final Map<String, Guest> guests = new LinkedHashMap<>();

    private UnifiedMessagingApi(String clientId, String clientSecret, int port) throws IOException, GeneralSecurityException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        File dir = Files.createTempDirectory("um-stand-in").toFile();
        File keyStoreFile = new File(dir, "server.p12");
        keytool(keyStoreFile);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("um-stand-in", keys.getCertificate("um"));
        trustStore = new File(dir, "trusted.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                params.setProtocols(new String[] {"TLSv1.2"});
            }
        });
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "um-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** A key pair and a self-signed certificate for 127.0.0.1, made by the running JDK's keytool. */
    private static void keytool(File keyStoreFile) throws IOException {
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "um", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStoreFile.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    public static UnifiedMessagingApi start(String clientId, String clientSecret) throws IOException, GeneralSecurityException {
        return start(clientId, clientSecret, 0);
    }

    /** On a fixed port (0: any free one). */
    public static UnifiedMessagingApi start(String clientId, String clientSecret, int port) throws IOException, GeneralSecurityException {
        UnifiedMessagingApi api = new UnifiedMessagingApi(clientId, clientSecret, port);
        api.server.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    /** The service URL (UmConfiguration's umServiceBaseUrl). */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The AuthZ URL (UmConfiguration's authzServiceUrl). */
    public String authzUrl() {
        return baseUrl() + "authz/";
    }

    /** A PKCS12 store (password STORE_PASSWORD) that holds this server's certificate. */
    public File trustStore() {
        return trustStore;
    }

    /** Adds a list that guests may subscribe to, found under each of its tags. */
    public synchronized void addList(String externalId, String name, String description, String... tags) throws JSONException {
        lists.put(externalId, new JSONObject().put("externalId", externalId).put("name", name).put("description", description)
                .put("type", "BU").put("buProperties", new JSONObject().put("description", description)));
        listTags.put(externalId, Arrays.asList(tags));
    }

    /** Puts a message into a guest's inbox of a domain; answers its id. */
    public synchronized String send(String guestId, String domain, String sender, String subject, String content) throws JSONException {
        Guest guest = guests.get(guestId);
        if (guest == null) {
            throw new IllegalArgumentException("unknown guest " + guestId);
        }
        String id = UUID.randomUUID().toString();
        guest.inboxes.computeIfAbsent(domain, d -> new ArrayList<>()).add(0, new JSONObject().put("id", id)
                .put("subject", subject).put("sender", sender).put("dateReceived", String.valueOf(System.currentTimeMillis()))
                .put("flags", new JSONObject().put("read", false)).put("content", content));
        return id;
    }

    /** A guest as it is kept (a copy), or null. */
    public synchronized JSONObject guest(String guestId) throws JSONException {
        Guest guest = guests.get(guestId);
        return guest == null ? null : new JSONObject(guest.json.toString());
    }

    /** The messages of a guest's inbox of a domain as they are kept (id, subject, flags, content). */
    public synchronized JSONArray inbox(String guestId, String domain) {
        Guest guest = guests.get(guestId);
        return guest == null ? new JSONArray() : new JSONArray(guest.inboxes.getOrDefault(domain, new ArrayList<>()));
    }

    private static Answer json(int status, JSONObject body) {
        return new Answer(status, body.toString());
    }

    private static Answer error(int status, String message) throws JSONException {
        return json(status, new JSONObject().put("message", message));
    }

    private synchronized Answer dispatch(String method, List<String> path, Map<String, String> query,
                                         Map<String, String> headers, String body) throws JSONException {
        if (path.size() == 2 && path.get(0).equals("authz") && path.get(1).equals("token") && method.equals("POST")) {
            return token(parsePairs(body));
        }
        if (!authorized(headers)) {
            return error(401, "unauthorized");
        }
        if (!path.isEmpty() && path.get(0).equals("lists") && method.equals("GET")) {
            return path.size() == 1 ? listPage(query) : list(path.get(1));
        }
        if (path.isEmpty() || !path.get(0).equals("guests")) {
            return error(404, "no endpoint for " + method + " " + path);
        }
        if (path.size() == 1) {
            return method.equals("POST") ? createGuest(new JSONObject(body)) : error(405, method);
        }
        Guest guest = guests.get(path.get(1));
        if (guest == null) {
            return error(404, "unknown guest " + path.get(1));
        }
        if (path.size() == 2 && method.equals("GET")) {
            return guest.etag().equals(headers.get("if-none-match")) ? new Answer(304, "")
                    : json(200, guest.json).header("ETag", guest.etag());
        }
        if (path.size() >= 3 && path.get(2).equals("inboxes")) {
            return inbox(guest, method, path, query);
        }
        String ifMatch = headers.get("if-match");
        if (ifMatch != null && !ifMatch.equals(guest.etag())) {
            return error(412, "guest changed since " + ifMatch);
        }
        Answer answer = path.size() == 2 ? guestWrite(guest, method, body) : profileWrite(guest, method, path, query, body);
        if (answer.status / 100 == 2 && guests.containsKey(path.get(1))) {
            guest.version++;
            answer.header("ETag", guest.etag());
        }
        return answer;
    }

    private Answer token(Map<String, String> form) throws JSONException {
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return json(400, new JSONObject().put("error", "unsupported_grant_type"));
        }
        if (!clientId.equals(form.get("client_id")) || !clientSecret.equals(form.get("client_secret"))) {
            return json(401, new JSONObject().put("error", "invalid_client"));
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return json(200, new JSONObject().put("access_token", token).put("token_type", "Bearer").put("expires_in", "3600"));
    }

    private Answer listPage(Map<String, String> query) throws JSONException {
        String tag = query.get("tag");
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        boolean withProperties = Boolean.parseBoolean(query.get("includeBuProps"));
        List<JSONObject> found = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : lists.entrySet()) {
            if (tag == null || listTags.get(entry.getKey()).contains(tag)) {
                JSONObject list = new JSONObject(entry.getValue().toString());
                if (!withProperties) {
                    list.remove("buProperties");
                }
                found.add(list);
            }
        }
        JSONArray records = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            records.put(found.get(i));
        }
        return json(200, new JSONObject().put("records", records).put("hasMoreRecords", offset + limit < found.size()));
    }

    private Answer list(String listId) throws JSONException {
        JSONObject list = lists.get(listId);
        return list == null ? error(404, "unknown list " + listId) : json(200, list);
    }

    private Answer createGuest(JSONObject guest) throws JSONException {
        String id = guest.optString("externalId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            guest.put("externalId", id);
        }
        if (guests.containsKey(id)) {
            return error(409, "guest " + id + " exists");
        }
        if (!guest.has("deliveryProfiles")) {
            guest.put("deliveryProfiles", new JSONArray());
        }
        Guest kept = new Guest(guest);
        guests.put(id, kept);
        return new Answer(201, "").header("newRecordId", id).header("ETag", kept.etag());
    }

    private Answer guestWrite(Guest guest, String method, String body) throws JSONException {
        switch (method) {
            case "POST":
                merge(guest.json, new JSONObject(body));
                return new Answer(204, "");
            case "DELETE":
                guests.remove(guest.json.getString("externalId"));
                return new Answer(204, "");
            default:
                return error(405, method);
        }
    }

    private static void merge(JSONObject into, JSONObject changes) throws JSONException {
        for (java.util.Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, changes.get(key));
        }
    }

    private static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (value.equals(items.getJSONObject(i).optString(key))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static void remove(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (value.equals(items.getJSONObject(i).optString(key))) {
                items.remove(i);
                return;
            }
        }
    }

    private Answer profileWrite(Guest guest, String method, List<String> path, Map<String, String> query, String body)
            throws JSONException {
        if (!path.get(2).equals("profiles")) {
            return error(404, "no endpoint for " + path);
        }
        JSONArray profiles = guest.json.getJSONArray("deliveryProfiles");
        if (path.size() == 3) {
            JSONObject profile = new JSONObject(body);
            String id = UUID.randomUUID().toString();
            profile.put("id", id);
            if (!profile.has("memberships")) {
                profile.put("memberships", new JSONArray());
            }
            profiles.put(profile);
            return new Answer(201, "").header("newRecordId", id);
        }
        JSONObject profile = find(profiles, "id", path.get(3));
        if (profile == null) {
            return error(404, "unknown profile " + path.get(3));
        }
        if (path.size() == 4) {
            merge(profile, new JSONObject(body));
            return new Answer(204, "");
        }
        String what = path.get(4);
        if (path.size() == 5 && (what.equals("enable") || what.equals("disable"))) {
            profile.put("enabled", what.equals("enable"));
            return new Answer(204, "");
        }
        if (path.size() == 5 && what.equals("location")) {
            profile.put("location", new JSONObject(body));
            return new Answer(204, "");
        }
        if (!what.equals("memberships")) {
            return error(404, "no endpoint for " + path);
        }
        JSONArray memberships = profile.getJSONArray("memberships");
        if (path.size() == 5) {
            JSONArray wanted = new JSONObject(body).getJSONArray("listMemberships");
            for (int i = 0; i < wanted.length(); i++) {
                String listId = wanted.getJSONObject(i).getString("recipientListId");
                if (!lists.containsKey(listId)) {
                    return error(404, "unknown list " + listId);
                }
            }
            for (int i = 0; i < wanted.length(); i++) {
                subscribe(memberships, wanted.getJSONObject(i).getString("recipientListId"));
            }
            return new Answer(204, "");
        }
        String listId = path.get(5);
        if (path.size() == 6 && method.equals("PUT")) {
            if (!lists.containsKey(listId)) {
                if (!Boolean.parseBoolean(query.get("createList"))) {
                    return error(404, "unknown list " + listId);
                }
                addList(listId, listId, "");
            }
            subscribe(memberships, listId);
            return new Answer(204, "");
        }
        JSONObject membership = find(memberships, "recipientListId", listId);
        if (membership == null) {
            return error(404, "no membership of list " + listId);
        }
        if (path.size() == 6 && method.equals("DELETE")) {
            remove(memberships, "recipientListId", listId);
            return new Answer(204, "");
        }
        if (path.size() == 7 && (path.get(6).equals("enable") || path.get(6).equals("disable"))) {
            membership.put("enabled", path.get(6).equals("enable"));
            return new Answer(204, "");
        }
        return error(404, "no endpoint for " + path);
    }

    private static void subscribe(JSONArray memberships, String listId) throws JSONException {
        if (find(memberships, "recipientListId", listId) == null) {
            memberships.put(new JSONObject().put("recipientListId", listId).put("enabled", true)
                    .put("subscriptionDate", System.currentTimeMillis()));
        }
    }

    private Answer inbox(Guest guest, String method, List<String> path, Map<String, String> query) throws JSONException {
        if (path.size() < 4) {
            return error(404, "no inbox named");
        }
        List<JSONObject> messages = guest.inboxes.computeIfAbsent(path.get(3), d -> new ArrayList<>());
        if (path.size() == 4 && method.equals("GET")) {
            return json(200, new JSONObject().put("deleteByGuestForbidden", false));
        }
        if (path.size() < 5 || !path.get(4).equals("messages")) {
            return error(404, "no endpoint for " + path);
        }
        if (path.size() == 5 && method.equals("GET")) {
            return inboxPage(messages, query);
        }
        JSONObject message = null;
        for (JSONObject each : messages) {
            if (each.getString("id").equals(path.get(5))) {
                message = each;
            }
        }
        if (message == null) {
            return error(404, "unknown message " + path.get(5));
        }
        if (path.size() == 6 && method.equals("GET")) {
            return json(200, new JSONObject().put("content", message.getString("content")));
        }
        if (path.size() == 6 && method.equals("DELETE")) {
            messages.remove(message);
            return new Answer(204, "");
        }
        if (path.size() == 7 && method.equals("POST") && (path.get(6).equals("read") || path.get(6).equals("unread"))) {
            message.getJSONObject("flags").put("read", path.get(6).equals("read"));
            return new Answer(204, "");
        }
        return error(404, "no endpoint for " + path);
    }

    private static Answer inboxPage(List<JSONObject> messages, Map<String, String> query) throws JSONException {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        JSONArray records = new JSONArray();
        for (int i = offset; i < Math.min(messages.size(), offset + limit); i++) {
            JSONObject header = new JSONObject(messages.get(i).toString());
            header.remove("content");
            records.put(header);
        }
        return json(200, new JSONObject().put("records", records).put("hasMoreRecords", offset + limit < messages.size()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        URI uri = exchange.getRequestURI();
        List<String> path = new ArrayList<>();
        for (String segment : uri.getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
        Map<String, String> query = parsePairs(uri.getRawQuery());
        Answer answer;
        try {
            answer = dispatch(exchange.getRequestMethod(), path, query, headers, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            answer = new Answer(400, "{\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean authorized(Map<String, String> headers) {
        String authorization = headers.get("authorization");
        return authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                && tokens.contains(authorization.substring(7).trim());
    }

    private static Map<String, String> parsePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }
}
