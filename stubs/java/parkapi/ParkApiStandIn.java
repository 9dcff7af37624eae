// Stand-in for the park's web APIs, servers that can't be had here. One HTTP server on 127.0.0.1;
// the app's environment points every service host at its base URL (baseUrl()). Each part adds
// the endpoints its jobs call with route(); this file holds those of the HTTP client part:
//   POST /authz/token  (form)  grant_type=client_credentials          -> public token
//                              grant_type=password, username          -> guest token, refresh token, swid
//                              grant_type=refresh_token, refresh_token -> new guest and refresh token
//                              answers {"access_token","refresh_token","token_type","expires_in","swid"};
//                              an unknown refresh token or grant is 400 {"error":...}
//   POST /bulk-service/requests {"requests":[{"method","url","headers"}]} -> each request is run
//                              against this server: {"responses":[{"status":n,"body":"<text>"}]}
// Tokens are the server's own random values; isPublicToken/isGuestToken check a request's
// "Authorization: BEARER <token>" header, and revoke() makes a token unknown again.
// Started by tests and by the start command: ParkApiStandIn.start(0) (0 picks a free port).
package parkapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class ParkApiStandIn {

    /** One request as an endpoint sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Call(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The bearer token of the request, or null. */
        public String bearerToken() {
            String value = headers.get("authorization");
            return value != null && value.regionMatches(true, 0, "BEARER ", 0, 7) ? value.substring(7).trim() : null;
        }

        /** The body as a form (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return parsePairs(body);
        }
    }

    /** What an endpoint answers: a status and a JSON (or text) body. */
    public static final class Answer {
        public final int status;
        public final String body;

        public Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Endpoint {
        Answer answer(Call call) throws JSONException;
    }

    private static final class Route {
        final String method;
        final String prefix;
        final Endpoint endpoint;

        Route(String method, String prefix, Endpoint endpoint) {
            this.method = method;
            this.prefix = prefix;
            this.endpoint = endpoint;
        }
    }

    private final HttpServer server;
    private final CopyOnWriteArrayList<Route> routes = new CopyOnWriteArrayList<>();
    private final Set<String> publicTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> guestTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private ParkApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "park-api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        route("POST", "/authz/token", this::token);
        route("POST", "/bulk-service/requests", this::bulk);
    }

    public static ParkApiStandIn start(int port) throws IOException {
        ParkApiStandIn standIn = new ParkApiStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL every service host of the app's environment is set to (ends with '/'). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds an endpoint: the first route whose method and path prefix match answers. */
    public void route(String method, String pathPrefix, Endpoint endpoint) {
        routes.add(new Route(method, pathPrefix, endpoint));
    }

    public boolean isPublicToken(Call call) {
        return publicTokens.contains(String.valueOf(call.bearerToken()));
    }

    /** The swid of the guest whose token the request carries, or null. */
    public String guestSwid(Call call) {
        String token = call.bearerToken();
        return token == null ? null : guestTokens.get(token);
    }

    /** Makes a token that another sign-in gave the guest [swid] known as a guest token (see HkdlProfileApi). */
    public void addGuestToken(String token, String swid) {
        guestTokens.put(token, swid);
    }

    /** Makes a token unknown, as when it expires. */
    public void revoke(String token) {
        publicTokens.remove(token);
        guestTokens.remove(token);
        refreshTokens.remove(token);
    }

    private Answer token(Call call) throws JSONException {
        Map<String, String> form = call.form();
        String grant = String.valueOf(form.get("grant_type"));
        JSONObject answer = new JSONObject().put("token_type", "BEARER").put("expires_in", 3600);
        switch (grant) {
            case "client_credentials": {
                String token = UUID.randomUUID().toString();
                publicTokens.add(token);
                return new Answer(200, answer.put("access_token", token).toString());
            }
            case "password": {
                String swid = "{" + UUID.nameUUIDFromBytes(String.valueOf(form.get("username")).getBytes(StandardCharsets.UTF_8)) + "}";
                return new Answer(200, guestTokens(answer, swid).toString());
            }
            case "refresh_token": {
                String swid = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (swid == null) {
                    return new Answer(400, new JSONObject().put("error", "invalid_grant").toString());
                }
                return new Answer(200, guestTokens(answer, swid).toString());
            }
            default:
                return new Answer(400, new JSONObject().put("error", "unsupported_grant_type").toString());
        }
    }

    private JSONObject guestTokens(JSONObject answer, String swid) throws JSONException {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        guestTokens.put(access, swid);
        refreshTokens.put(refresh, swid);
        return answer.put("access_token", access).put("refresh_token", refresh).put("swid", swid);
    }

    private Answer bulk(Call call) throws JSONException {
        if (!isPublicToken(call)) {
            return new Answer(401, "{}");
        }
        JSONArray requests = new JSONObject(call.body).getJSONArray("requests");
        JSONArray responses = new JSONArray();
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            URI uri = URI.create(request.getString("url"));
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("authorization", call.headers.get("authorization"));
            JSONObject given = request.optJSONObject("headers");
            if (given != null) {
                for (Iterator<String> keys = given.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    headers.put(key.toLowerCase(), given.getString(key));
                }
            }
            Answer answer = dispatch(new Call(request.optString("method", "GET"), uri.getRawPath(),
                    parsePairs(uri.getRawQuery()), headers, ""));
            responses.put(new JSONObject().put("status", answer.status).put("body", answer.body));
        }
        return new Answer(200, new JSONObject().put("responses", responses).toString());
    }

    private Answer dispatch(Call call) throws JSONException {
        for (Route route : routes) {
            if (route.method.equals(call.method) && call.path.startsWith(route.prefix)) {
                return route.endpoint.answer(call);
            }
        }
        return new Answer(404, "{\"error\":\"no endpoint for " + call.method + " " + call.path + "\"}");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        URI uri = exchange.getRequestURI();
        Answer answer;
        try {
            answer = dispatch(new Call(exchange.getRequestMethod(), uri.getRawPath(), parsePairs(uri.getRawQuery()),
                    headers, read(exchange.getRequestBody())));
        } catch (JSONException | RuntimeException e) {
            answer = new Answer(400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static Map<String, String> parsePairs(String text) {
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
