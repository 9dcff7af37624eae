// Stand-in for the wallet's token service that the profile's payment methods screen calls before it
// shows the hybrid wallet page (profile_ui's WalletIdApiClient; the page gets the token through the
// wallet's plugins), added to the park API stand-in with install(server); the wallet config's
// token URL points at the stand-in's base URL:
//   POST /wallet/token {"walletIdentifier":{"idType","idValue"},"payment_client_id",...} (guest token)
//        -> {"jwt"}: a new wallet token for that wallet identifier
// It is no wallet service: its tokens are its own random values, kept in memory (walletOf tells whose
// a token is). A request without a guest token is 401, one without a wallet identifier 400.
package parkapi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletApi {

    private final ParkApiStandIn server;
    private final Map<String, String> wallets = new ConcurrentHashMap<>();

    private WalletApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static WalletApi install(ParkApiStandIn server) {
        WalletApi api = new WalletApi(server);
        server.route("POST", "/wallet/token", api::token);
        return api;
    }

    /** The wallet identifier ("idType:idValue") a token was given for, or null. */
    public String walletOf(String jwt) {
        return jwt == null ? null : wallets.get(jwt);
    }

    private ParkApiStandIn.Answer token(ParkApiStandIn.Call call) throws JSONException {
        if (server.guestSwid(call) == null) {
            return new ParkApiStandIn.Answer(401, "{}");
        }
        JSONObject identifier = new JSONObject(call.body).optJSONObject("walletIdentifier");
        String id = identifier == null ? "" : identifier.optString("idValue");
        if (id.isEmpty()) {
            return new ParkApiStandIn.Answer(400, new JSONObject().put("error", "walletIdentifier").toString());
        }
        String jwt = UUID.randomUUID().toString();
        wallets.put(jwt, identifier.optString("idType") + ":" + id);
        return new ParkApiStandIn.Answer(200, new JSONObject().put("jwt", jwt).toString());
    }
}
