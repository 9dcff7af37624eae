// Stand-in for the park's web APIs that the HKDL core code calls, added to the park API
// stand-in with install(server); its base URL is the core environment's HKDL base URL:
//   POST /a2s/svc/token/  {"clientId","clientSecret"}        -> {"data":{"token":"<new token>"}}
//   GET  /uds/svc/last-update-time/                           -> {"data":{"<config path>":"<time>", ...}}
//   GET  /uds/svc/<config path>   e.g. /uds/svc/configs/poi   -> the config file, {"lastUpdatedTime","data"}
//   GET  /webc/store/hkdl-mobile/<domain>/config.json         -> {"isMaintenance":<bool>}
//   GET  /webc/store/<file path>  e.g. /webc/store/collectables/ui-configs.json -> the web store file
//   GET  /webc/store/product-catalog/price/<today>.json       -> the day's price list: unless a file is put under
//        that date, the one put at /product-catalog/price/today.json (today: yyyy-MM-dd in Hong Kong, as the app asks)
// last-update-time needs a token of this server in "x-disney-hkdl-authorization" (as NetworkClient sends it, or as
// "Bearer <token>", as HKDLRetrofitManager's UDS clients send it); an unknown or
// revoked one is 401 {"errorCode":"AUTHENTICATION_FAILED", ...}. Config files and
// maintenance flags and web store files are what putConfig, setMaintenance and putStoreFile put in;
// anything else is 404.
package parkapi;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HkdlCoreApi {

    private static final String PRICES = "/product-catalog/price/";

    private final Map<String, String> tokens = new ConcurrentHashMap<>();   // token -> client id
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, String> updateTimes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> maintenance = new ConcurrentHashMap<>();
    private final Map<String, String> storeFiles = new ConcurrentHashMap<>();

    private HkdlCoreApi() {
    }

    public static HkdlCoreApi install(ParkApiStandIn server) {
        HkdlCoreApi api = new HkdlCoreApi();
        server.route("POST", "/a2s/svc/token/", api::token);
        server.route("GET", "/uds/svc/last-update-time/", api::lastUpdateTime);
        server.route("GET", "/uds/svc/", api::config);
        server.route("GET", "/webc/store/hkdl-mobile/", api::maintenance);
        server.route("GET", "/webc/store/", api::storeFile);
        return api;
    }

    /** A config file under its path (e.g. "/configs/poi"), with the time it was last updated. */
    public void putConfig(String path, String data, String lastUpdatedTime) throws JSONException {
        configs.put(path, new JSONObject().put("lastUpdatedTime", lastUpdatedTime)
                .put("data", new JSONObject("{\"d\":" + data + "}").get("d")).toString());
        updateTimes.put(path, lastUpdatedTime);
    }

    /** The maintenance flag of a domain as the maintenance URLs name it, e.g. "commerce". */
    public void setMaintenance(String domain, boolean on) {
        maintenance.put(domain, on);
    }

    /** Makes every token given so far unknown. */
    public void revokeTokens() {
        tokens.clear();
    }

    /** The client id that a token was given to, or null for an unknown token. */
    public String clientOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A web store file (the CMS files that the app downloads) under its path, e.g. "/collectables/ui-configs.json". */
    public void putStoreFile(String path, String json) {
        storeFiles.put(path, json);
    }

    private ParkApiStandIn.Answer token(ParkApiStandIn.Call call) throws JSONException {
        JSONObject request = new JSONObject(call.body);
        if (!request.has("clientId") || !request.has("clientSecret")) {
            return error(400, "INVALID_REQUEST", "clientId and clientSecret are required");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, request.getString("clientId"));
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("token", token)));
    }

    private ParkApiStandIn.Answer lastUpdateTime(ParkApiStandIn.Call call) throws JSONException {
        if (!authorized(call)) {
            return error(401, "AUTHENTICATION_FAILED", "unknown token");
        }
        return new ParkApiStandIn.Answer(200, data(new JSONObject(updateTimes)));
    }

    private ParkApiStandIn.Answer config(ParkApiStandIn.Call call) throws JSONException {
        String file = configs.get(call.path.substring("/uds/svc".length()));
        return file != null ? new ParkApiStandIn.Answer(200, file) : error(404, "RESOURCE_NOT_FOUND", call.path);
    }

    private ParkApiStandIn.Answer maintenance(ParkApiStandIn.Call call) throws JSONException {
        String[] parts = call.path.split("/");   // "", webc, store, hkdl-mobile, <domain>, config.json
        Boolean on = parts.length == 6 && parts[5].equals("config.json") ? maintenance.get(parts[4]) : null;
        return on != null ? new ParkApiStandIn.Answer(200, new JSONObject().put("isMaintenance", on).toString())
                : error(404, "RESOURCE_NOT_FOUND", call.path);
    }

    private ParkApiStandIn.Answer storeFile(ParkApiStandIn.Call call) throws JSONException {
        String path = call.path.substring("/webc/store".length());
        String file = storeFiles.get(path);
        if (file == null && path.equals(PRICES + LocalDate.now(ZoneId.of("Asia/Hong_Kong")) + ".json")) {
            file = storeFiles.get(PRICES + "today.json");
        }
        return file != null ? new ParkApiStandIn.Answer(200, file) : error(404, "RESOURCE_NOT_FOUND", call.path);
    }

    private boolean authorized(ParkApiStandIn.Call call) {
        String token = call.headers.get("x-disney-hkdl-authorization");
        if (token != null && token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        return token != null && tokens.containsKey(token);
    }

    private static String data(Object data) throws JSONException {
        return new JSONObject().put("conversationId", UUID.randomUUID().toString()).put("data", data).toString();
    }

    private static ParkApiStandIn.Answer error(int status, String code, String description) throws JSONException {
        return new ParkApiStandIn.Answer(status, new JSONObject().put("errorCode", code)
                .put("errorDescription", description).put("conversationId", UUID.randomUUID().toString()).toString());
    }
}
