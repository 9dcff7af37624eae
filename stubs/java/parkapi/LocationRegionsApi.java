// Stand-in for the location regions service that the location services upload to, added
// to the park API stand-in with install(server); the app's location services base URL points at
// "<stand-in base URL>location-services/":
//   POST /location-services/inputs/gps      {"gps":[{...}],"guestId","guestIdType","source","platform",...}
//                                            -> 200 {}: the guest's GPS points are kept
//   POST /location-services/inputs/geofence {"eventTimestamp","eventType","regionId","guestId",...}
//                                            -> 200 {}: the geofence event is kept
//   GET  /location-services/geo/region?parentRegionId=&regionLevel=&includeParentRegion=true
//                                            -> 200 [{region}...]: the regions a test has put, those under the
//                                               parent (and the parent itself when asked), at the level if given
// A request without a guest token is 401; a GPS upload without a "gps" list, or for another guest
// than the token's (a SWID guest id), is 400. It keeps what it is sent, and the regions a test
// puts (putRegion), in memory.
package parkapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationRegionsApi {

    private final ParkApiStandIn server;
    private final List<JSONObject> gpsUploads = new CopyOnWriteArrayList<>();
    private final List<JSONObject> geofenceEvents = new CopyOnWriteArrayList<>();
    private final List<JSONObject> regions = new CopyOnWriteArrayList<>();

    private LocationRegionsApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static LocationRegionsApi install(ParkApiStandIn server) {
        LocationRegionsApi api = new LocationRegionsApi(server);
        server.route("POST", "/location-services/inputs/gps", api::gps);
        server.route("POST", "/location-services/inputs/geofence", api::geofence);
        server.route("GET", "/location-services/geo/region", api::regions);
        return api;
    }

    /** The base URL of the location services: the app's LocationRegionsEnvironment points here. */
    public String baseUrl() {
        return server.baseUrl() + "location-services/";
    }

    /** The GPS uploads received so far, in order. */
    public List<JSONObject> gpsUploads() {
        return gpsUploads;
    }

    /** The geofence events received so far, in order. */
    public List<JSONObject> geofenceEvents() {
        return geofenceEvents;
    }

    /** Adds a region as the service answers it (regionId, regionName, regionLevel, parentRegionIds, geoPolygon, ...). */
    public void putRegion(JSONObject region) {
        regions.add(region);
    }

    private ParkApiStandIn.Answer regions(ParkApiStandIn.Call call) throws JSONException {
        String parent = call.query.get("parentRegionId");
        String level = call.query.get("regionLevel");
        JSONArray answer = new JSONArray();
        for (JSONObject region : regions) {
            String id = region.getString("regionId");
            JSONArray parents = region.optJSONArray("parentRegionIds");
            boolean under = parent == null || (parents != null && parents.toString().contains(JSONObject.quote(parent)));
            boolean itself = id.equals(parent) && "true".equals(call.query.get("includeParentRegion"));
            if ((under || itself) && (level == null || itself || level.equals(region.optString("regionLevel")))) {
                answer.put(region);
            }
        }
        return new ParkApiStandIn.Answer(200, answer.toString());
    }

    private ParkApiStandIn.Answer gps(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return new ParkApiStandIn.Answer(401, new JSONObject().put("error", "unauthorized").toString());
        }
        JSONObject payload = new JSONObject(call.body);
        boolean otherGuest = "swid".equals(payload.optString("guestIdType")) && !swid.equals(payload.optString("guestId"));
        if (payload.optJSONArray("gps") == null || otherGuest) {
            return new ParkApiStandIn.Answer(400, new JSONObject().put("error", "invalid_request").toString());
        }
        gpsUploads.add(payload);
        return new ParkApiStandIn.Answer(200, "{}");
    }

    private ParkApiStandIn.Answer geofence(ParkApiStandIn.Call call) throws JSONException {
        if (server.guestSwid(call) == null) {
            return new ParkApiStandIn.Answer(401, new JSONObject().put("error", "unauthorized").toString());
        }
        geofenceEvents.add(new JSONObject(call.body));
        return new ParkApiStandIn.Answer(200, "{}");
    }
}
