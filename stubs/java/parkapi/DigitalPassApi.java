// Stand-in for the digital pass (enrollment) service that the digital pass part calls,
// added to the park API stand-in with install(server); both digital pass base URLs of the app's
// environment point at the stand-in's base URL:
//   GET  /eligibility/magic-mobile  (guest token)  -> {"hasDigitalPass","allowedForDigitalPass"}
//   POST /passes/guest/credentialInfo {"identifiers":[{"id","idType":"swid"}],"platform"}
//                                    -> {"passes":[{"statusCode","statusMessage","guest":{...},
//                                        "passId","state","provStatus","themeId"}]}
//   POST /passes/jwt    {"passes":[{"passId","themeId"}],"platform"} -> {"passUri"}: the passes
//                        get their themes and are provisioned
//   POST /passes/themes {"passes":[{"passId","themeId"}]}            -> 204: the themes are set
// It is no pass service: it knows only the guests and passes that a test adds, keeps them in
// memory, and makes no wallet pass; the pass URI it answers is its own. A guest without passes is
// not allowed a digital pass; an unknown guest or pass is 404, a request without a guest token 401.
package parkapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DigitalPassApi {

    private static final class Pass {
        final String passId;
        final String firstName;
        final String lastName;
        final String state;
        volatile String provStatus;
        volatile String themeId;

        Pass(String passId, String firstName, String lastName, String state, String provStatus, String themeId) {
            this.passId = passId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.state = state;
            this.provStatus = provStatus;
            this.themeId = themeId;
        }
    }

    private final ParkApiStandIn server;
    private final Map<String, List<Pass>> passesBySwid = new ConcurrentHashMap<>();

    private DigitalPassApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static DigitalPassApi install(ParkApiStandIn server) {
        DigitalPassApi api = new DigitalPassApi(server);
        server.route("GET", "/eligibility/magic-mobile", api::eligibility);
        server.route("POST", "/passes/guest/credentialInfo", api::credentialInfo);
        server.route("POST", "/passes/jwt", api::save);
        server.route("POST", "/passes/themes", api::themes);
        return api;
    }

    /** Gives the guest a pass: state "active", "unlinked" or "suspended"; provStatus "new" or "provisioned". */
    public void addPass(String swid, String passId, String firstName, String lastName, String state,
            String provStatus, String themeId) {
        passesBySwid.computeIfAbsent(swid, s -> new CopyOnWriteArrayList<>())
                .add(new Pass(passId, firstName, lastName, state, provStatus, themeId));
    }

    /** The theme that a pass has now, or null. */
    public String themeOf(String passId) {
        Pass pass = find(passId);
        return pass == null ? null : pass.themeId;
    }

    /** The provisioning status that a pass has now, or null. */
    public String provStatusOf(String passId) {
        Pass pass = find(passId);
        return pass == null ? null : pass.provStatus;
    }

    private Pass find(String passId) {
        for (List<Pass> passes : passesBySwid.values()) {
            for (Pass pass : passes) {
                if (pass.passId.equals(passId)) {
                    return pass;
                }
            }
        }
        return null;
    }

    private ParkApiStandIn.Answer eligibility(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return new ParkApiStandIn.Answer(401, "{\"error\":\"unauthorized\"}");
        }
        List<Pass> passes = passesBySwid.get(swid);
        boolean hasDigitalPass = false;
        if (passes != null) {
            for (Pass pass : passes) {
                hasDigitalPass |= "provisioned".equals(pass.provStatus);
            }
        }
        return new ParkApiStandIn.Answer(200, new JSONObject()
                .put("hasDigitalPass", hasDigitalPass)
                .put("allowedForDigitalPass", passes != null && !passes.isEmpty()).toString());
    }

    private ParkApiStandIn.Answer credentialInfo(ParkApiStandIn.Call call) throws JSONException {
        JSONArray identifiers = new JSONObject(call.body).getJSONArray("identifiers");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < identifiers.length(); i++) {
            List<Pass> passes = passesBySwid.get(identifiers.getJSONObject(i).optString("id"));
            if (passes == null) {
                continue;
            }
            for (Pass pass : passes) {
                answer.put(new JSONObject()
                        .put("statusCode", "200")
                        .put("statusMessage", "OK")
                        .put("guest", new JSONObject().put("firstName", pass.firstName).put("lastName", pass.lastName)
                                .put("affiliations", new JSONArray()).put("accountType", i == 0 ? "primary" : "managed"))
                        .put("passId", pass.passId)
                        .put("state", pass.state)
                        .put("provStatus", pass.provStatus)
                        .put("themeId", pass.themeId == null ? JSONObject.NULL : pass.themeId));
            }
        }
        if (answer.length() == 0) {
            return new ParkApiStandIn.Answer(404, "{\"error\":\"no passes for these guests\"}");
        }
        return new ParkApiStandIn.Answer(200, new JSONObject().put("passes", answer).toString());
    }

    private ParkApiStandIn.Answer save(ParkApiStandIn.Call call) throws JSONException {
        ParkApiStandIn.Answer unknown = setThemes(new JSONObject(call.body).getJSONArray("passes"), true);
        if (unknown != null) {
            return unknown;
        }
        return new ParkApiStandIn.Answer(200, new JSONObject()
                .put("passUri", server.baseUrl() + "passes/save/" + UUID.randomUUID()).toString());
    }

    private ParkApiStandIn.Answer themes(ParkApiStandIn.Call call) throws JSONException {
        ParkApiStandIn.Answer unknown = setThemes(new JSONObject(call.body).getJSONArray("passes"), false);
        return unknown != null ? unknown : new ParkApiStandIn.Answer(204, "");
    }

    /** Checks every pass first, so that an unknown one changes nothing; null when all are known. */
    private ParkApiStandIn.Answer setThemes(JSONArray bodies, boolean provision) throws JSONException {
        for (int i = 0; i < bodies.length(); i++) {
            if (find(bodies.getJSONObject(i).getString("passId")) == null) {
                return new ParkApiStandIn.Answer(404, "{\"error\":\"unknown pass\"}");
            }
        }
        for (int i = 0; i < bodies.length(); i++) {
            JSONObject body = bodies.getJSONObject(i);
            Pass pass = find(body.getString("passId"));
            pass.themeId = body.getString("themeId");
            if (provision) {
                pass.provStatus = "provisioned";
            }
        }
        return null;
    }
}
