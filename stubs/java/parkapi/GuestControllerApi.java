// Stand-in for the identity SDK's guest controller, a sign-in service that is not rebuilt: added to
// the park API stand-in with install(server). The SDK's environment table names the guest
// controller's host; a test points it at baseUrl() (<stand-in base URL>guest-controller). The
// guests are what a test adds (addGuest: a swid and its profile), kept in memory with their tokens;
// addGuest answers the guest record that a sign-in leaves on the device (token and profile).
//   POST <base>/jgc/v6/client/<client>/guest/refresh-auth {"refreshToken"} -> the guest's record with
//        a new access and refresh token (the old ones are no longer known); an unknown refresh token
//        is 400 AUTHORIZATION_INVALID_REFRESH_TOKEN
//   GET  <base>/jgc/v6/client/<client>/guest/<swid>  (BEARER access token of that guest) -> the guest's
//        record without its token; an unknown token or another guest's is 401
//        AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN
//   POST <base>/jgc/v6/client/<client>/guest/<swid>/logout -> ends the guest's tokens
// Answers are {"data":...,"error":...} with the error's keyCategory and errors [{code, category}].
package parkapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GuestControllerApi {
    private static final String PATH = "/guest-controller/";

    private final ParkApiStandIn server;
    private final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private GuestControllerApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static GuestControllerApi install(ParkApiStandIn server) {
        GuestControllerApi api = new GuestControllerApi(server);
        server.route("POST", PATH, api::post);
        server.route("GET", PATH, api::get);
        return api;
    }

    /** The guest controller's base URL (no '/' at its end, as the SDK's environment table has it). */
    public String baseUrl() {
        return server.baseUrl() + "guest-controller";
    }

    /** Adds a guest; answers the guest record with tokens that live ttlSeconds. */
    public JSONObject addGuest(String swid, JSONObject profile, int ttlSeconds) throws JSONException {
        profiles.put(swid, profile.put("swid", swid));
        return record(swid, ttlSeconds);
    }

    private JSONObject record(String swid, int ttlSeconds) throws JSONException {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.values().remove(swid);
        refreshTokens.values().remove(swid);
        accessTokens.put(access, swid);
        refreshTokens.put(refresh, swid);
        JSONObject token = new JSONObject().put("access_token", access).put("refresh_token", refresh).put("swid", swid)
                .put("ttl", ttlSeconds).put("refresh_ttl", 15552000).put("scope", "AUTHZ_GUEST_SECURED_SESSION");
        return new JSONObject().put("token", token).put("profile", profiles.get(swid)).put("etag", etag(swid));
    }

    private ParkApiStandIn.Answer post(ParkApiStandIn.Call call) throws JSONException {
        String path = guestPath(call);
        if ("refresh-auth".equals(path)) {
            String swid = refreshTokens.get(new JSONObject(call.body).optString("refreshToken"));
            if (swid == null) {
                return error(400, "AUTHORIZATION_INVALID_REFRESH_TOKEN", "ACTIONABLE_INPUT");
            }
            return new ParkApiStandIn.Answer(200, new JSONObject().put("data", record(swid, 7200)).put("error", JSONObject.NULL).toString());
        }
        if (path != null && path.endsWith("/logout")) {
            String swid = path.substring(0, path.length() - "/logout".length());
            accessTokens.values().remove(swid);
            refreshTokens.values().remove(swid);
            return new ParkApiStandIn.Answer(200, new JSONObject().put("data", JSONObject.NULL).put("error", JSONObject.NULL).toString());
        }
        return error(404, "NOT_FOUND", "FAILURE_BY_DESIGN");
    }

    private ParkApiStandIn.Answer get(ParkApiStandIn.Call call) throws JSONException {
        String swid = guestPath(call);
        if (swid == null || !profiles.containsKey(swid)) {
            return error(404, "NOT_FOUND", "FAILURE_BY_DESIGN");
        }
        if (!swid.equals(accessTokens.get(String.valueOf(call.bearerToken())))) {
            return error(401, "AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN", "FAILURE_BY_DESIGN");
        }
        JSONObject guest = new JSONObject().put("profile", profiles.get(swid)).put("etag", etag(swid));
        return new ParkApiStandIn.Answer(200, new JSONObject().put("data", guest).put("error", JSONObject.NULL).toString());
    }

    /** What follows /guest/ in <base>/jgc/v6/client/<client>/guest/..., or null. */
    private static String guestPath(ParkApiStandIn.Call call) {
        String[] parts = java.net.URLDecoder.decode(call.path, java.nio.charset.StandardCharsets.UTF_8).split("/guest/", 2);
        return parts.length == 2 && parts[0].startsWith(PATH + "jgc/v6/client/") ? parts[1] : null;
    }

    private String etag(String swid) {
        return Integer.toHexString(profiles.get(swid).toString().hashCode());
    }

    private static ParkApiStandIn.Answer error(int status, String code, String category) throws JSONException {
        JSONObject error = new JSONObject().put("keyCategory", category)
                .put("errors", new JSONArray().put(new JSONObject().put("code", code).put("category", category)));
        return new ParkApiStandIn.Answer(status, new JSONObject().put("data", JSONObject.NULL).put("error", error).toString());
    }
}
