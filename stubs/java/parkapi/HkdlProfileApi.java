// Stand-in for the park's sign-in and profile endpoints that the HKDL profile code calls (part 24),
// added to the park API stand-in with install(server) before HkdlCoreApi (whose GET /uds/svc/
// route takes every other path under it); its base URL is the core environment's HKDL base URL:
//   POST /uds/svc/profile/full/login/  {"username","password"}  -> {"data":{"accessToken":"<new session>"}}
//   GET  /uds/svc/profile/dashboard/   x-disney-hkdl-profile-session: <session>
//                                      -> {"data":{"firstName","lastName","email","swid","myDisneyFansId",
//                                          "characterValue","characterImageMappings":{...},"memberships":[]}}
// It is no sign-in service: it knows only the accounts a test puts in with addAccount, and holds
// their sessions in memory. Unknown user or wrong password is 401 {"errorCode":"INVALID_CREDENTIALS"};
// an unknown or ended session is 401 {"errorCode":"DOWNSTREAM_AUTHENTICATION_FAILED"}.
package parkapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HkdlProfileApi {

    private static final class Account {
        final String password;
        final String firstName;
        final String lastName;
        final String swid = "{" + UUID.randomUUID().toString().toUpperCase() + "}";
        final String fansId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1_000_000_000L);

        Account(String password, String firstName, String lastName) {
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();   // username -> account
    private final Map<String, String> sessions = new ConcurrentHashMap<>();    // session -> username

    private HkdlProfileApi() {
    }

    public static HkdlProfileApi install(ParkApiStandIn server) {
        HkdlProfileApi api = new HkdlProfileApi();
        server.route("POST", "/uds/svc/profile/full/login/", api::login);
        server.route("GET", "/uds/svc/profile/dashboard/", api::dashboard);
        return api;
    }

    /** An account that can sign in with this username (an email or a mobile number) and password. */
    public void addAccount(String username, String password, String firstName, String lastName) {
        accounts.put(username, new Account(password, firstName, lastName));
    }

    /** Ends every session given so far. */
    public void endSessions() {
        sessions.clear();
    }

    private ParkApiStandIn.Answer login(ParkApiStandIn.Call call) throws JSONException {
        JSONObject request = new JSONObject(call.body);
        String username = request.optString("username", null);
        String password = request.optString("password", null);
        if (username == null || password == null) {
            return error(400, "INVALID_REQUEST", "username and password are required");
        }
        Account account = accounts.get(username);
        if (account == null || !account.password.equals(password)) {
            return error(401, "INVALID_CREDENTIALS", "unknown user or wrong password");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, username);
        return new ParkApiStandIn.Answer(200, data(new JSONObject().put("accessToken", session)));
    }

    private ParkApiStandIn.Answer dashboard(ParkApiStandIn.Call call) throws JSONException {
        String username = sessionUser(call);
        if (username == null) {
            return error(401, "DOWNSTREAM_AUTHENTICATION_FAILED", "unknown session");
        }
        Account account = accounts.get(username);
        JSONObject profile = new JSONObject()
                .put("firstName", account.firstName)
                .put("lastName", account.lastName)
                .put("email", username.contains("@") ? username : "")
                .put("swid", account.swid)
                .put("myDisneyFansId", account.fansId)
                .put("characterValue", "")
                .put("characterImageMappings", new JSONObject()
                        .put("characterCircle", "").put("characterBannerMobile", "").put("characterSmall", ""))
                .put("memberships", new JSONArray());
        return new ParkApiStandIn.Answer(200, data(profile));
    }

    private String sessionUser(ParkApiStandIn.Call call) {
        String session = call.headers.get("x-disney-hkdl-profile-session");
        return session == null ? null : sessions.get(session);
    }

    private static String data(Object data) throws JSONException {
        return new JSONObject().put("conversationId", UUID.randomUUID().toString()).put("data", data).toString();
    }

    private static ParkApiStandIn.Answer error(int status, String code, String description) throws JSONException {
        return new ParkApiStandIn.Answer(status, new JSONObject().put("errorCode", code)
                .put("errorDescription", description).put("conversationId", UUID.randomUUID().toString()).toString());
    }
}
