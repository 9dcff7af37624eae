// Stand-in for the park's menu service (com.evtetec.wdpro.facility.business.MenuApiClientImpl), added to
// the park API stand-in with install(server); the app's serviceBaseUrl points at the stand-in's base URL:
//   GET /product-service/orchestration/menus/<facility id> (public token)
//       -> the menus of the facility whose "facilityId" is the id's first part (before ';'), as addMenus
//          gave them ({"facilityId","facilityName","menus":[{"id","menuType","menuGroups":[...]}]});
//          an unknown facility is 404
// StandIns adds each file of stubs/data/parkapi/menus.
package parkapi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MenuApi {

    private static final String PATH = "/product-service/orchestration/menus/";
    private final ParkApiStandIn server;
    private final Map<String, String> menus = new ConcurrentHashMap<>();

    private MenuApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static MenuApi install(ParkApiStandIn server) {
        MenuApi api = new MenuApi(server);
        server.route("GET", PATH, api::menus);
        return api;
    }

    /** Adds a facility's menus (the service's answer for it). */
    public void addMenus(String json) throws JSONException {
        menus.put(new JSONObject(json).getString("facilityId"), json);
    }

    private ParkApiStandIn.Answer menus(ParkApiStandIn.Call call) {
        if (!server.isPublicToken(call)) {
            return new ParkApiStandIn.Answer(401, "{}");
        }
        String found = menus.get(call.path.substring(PATH.length()).split(";|%3B")[0]);
        return found == null ? new ParkApiStandIn.Answer(404, "{}") : new ParkApiStandIn.Answer(200, found);
    }
}
