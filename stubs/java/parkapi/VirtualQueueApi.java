// Stand-in for the virtual-queue service, added to the park API stand-in with
// install(server); the app's VirtualQueueEnvironment.virtualQueueServiceUrl points at baseUrl():
//   GET  /virtual-queue/my-day[?parkId]  -> {"responseStatus":"OK","queues","guests","positions",
//                                            "merlinPreferenceFacilityIds":[],"lastParkEntered":""}
//                                            (queues of that park, or of every park without parkId)
//   GET  /virtual-queue/positions        -> {"responseStatus":"OK","queues","guests","positions"}
//   POST /virtual-queue/join-queue {"queueId","guestIds"} -> the new position with its queue and guests
//                                            (404 unknown queue, 409 a guest already holds a place in it)
//   POST /virtual-queue/leave-queue {"positionIdHash"} -> {} (the position is gone; 404 not the guest's)
//   POST /virtual-queue/redeem {"positionIdHash"} -> the guest's remaining positions (the entrance's scan:
//                                            only a summoned position redeems, else 409; 404 unknown)
// The queues and each guest's positions are what a test adds (addQueue, addPosition) or the guest
// joins, kept in memory; each position has an id (positionIdHash). "guests" are the signed-in guest
// and the guests of their positions; "positions" are those held by the signed-in guest. Every call
// needs a guest token (else 401). A position is summoned only when a test adds it so.
package parkapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VirtualQueueApi {

    private static final class Queue {
        final String queueId;
        final String parkId;
        final String name;

        Queue(String queueId, String parkId, String name) {
            this.queueId = queueId;
            this.parkId = parkId;
            this.name = name;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("queueId", queueId).put("contentId", queueId).put("name", name)
                    .put("externalDefinitionId", queueId).put("showRedeemBarcode", false);
        }
    }

    private static final class Position {
        final String swid;
        final String queueId;
        final List<String> guestIds;
        final String positionIdHash;
        final boolean summoned;

        Position(String positionIdHash, String swid, String queueId, List<String> guestIds, boolean summoned) {
            this.positionIdHash = positionIdHash;
            this.swid = swid;
            this.queueId = queueId;
            this.guestIds = new ArrayList<>(guestIds);
            this.summoned = summoned;
        }
    }

    private final ParkApiStandIn server;
    private final Map<String, Queue> queues = new LinkedHashMap<>();
    private final List<Position> positions = new ArrayList<>();
    private int issued;

    private VirtualQueueApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static VirtualQueueApi install(ParkApiStandIn server) {
        VirtualQueueApi api = new VirtualQueueApi(server);
        server.route("GET", "/virtual-queue/my-day", api::myDay);
        server.route("GET", "/virtual-queue/positions", api::positions);
        server.route("POST", "/virtual-queue/join-queue", api::join);
        server.route("POST", "/virtual-queue/leave-queue", api::leave);
        server.route("POST", "/virtual-queue/redeem", api::redeem);
        return api;
    }

    /** The base URL of the service: the app's VirtualQueueEnvironment points here. */
    public String baseUrl() {
        return server.baseUrl() + "virtual-queue/";
    }

    public synchronized void addQueue(String queueId, String parkId, String name) {
        queues.put(queueId, new Queue(queueId, parkId, name));
    }

    /** Gives the guest signed in under [swid] a position of [guestIds] in [queueId]; answers its positionIdHash. */
    public synchronized String addPosition(String swid, String queueId, List<String> guestIds, boolean summoned) {
        Position position = new Position("position-" + (++issued), swid, queueId, guestIds, summoned);
        positions.add(position);
        return position.positionIdHash;
    }

    private Position find(String positionIdHash, String swid) {
        for (Position position : positions) {
            if (position.positionIdHash.equals(positionIdHash) && (swid == null || position.swid.equals(swid))) {
                return position;
            }
        }
        return null;
    }

    private static JSONObject positionJson(Position position) throws JSONException {
        return new JSONObject().put("queueId", position.queueId).put("guestIds", new JSONArray(position.guestIds))
                .put("expiresAt", "").put("isSummoned", position.summoned).put("positionIdHash", position.positionIdHash);
    }

    private static ParkApiStandIn.Answer error(int status, String error) throws JSONException {
        return new ParkApiStandIn.Answer(status, new JSONObject().put("error", error).toString());
    }

    private synchronized JSONObject positionsOf(String swid, String parkId) throws JSONException {
        Set<String> party = new LinkedHashSet<>();
        party.add(swid);
        JSONArray held = new JSONArray();
        for (Position position : positions) {
            if (position.swid.equals(swid)) {
                party.addAll(position.guestIds);
                held.put(positionJson(position));
            }
        }
        JSONArray guests = new JSONArray();
        for (String guestId : party) {
            guests.put(new JSONObject().put("guestId", guestId));
        }
        JSONArray queueList = new JSONArray();
        for (Queue queue : queues.values()) {
            if (parkId == null || parkId.equals(queue.parkId)) {
                queueList.put(queue.toJson());
            }
        }
        return new JSONObject().put("responseStatus", "OK").put("queues", queueList).put("guests", guests).put("positions", held);
    }

    private ParkApiStandIn.Answer myDay(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return error(401, "unauthorized");
        }
        JSONObject answer = positionsOf(swid, call.query.get("parkId"))
                .put("merlinPreferenceFacilityIds", new JSONArray()).put("lastParkEntered", "");
        return new ParkApiStandIn.Answer(200, answer.toString());
    }

    private ParkApiStandIn.Answer positions(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        return swid == null ? error(401, "unauthorized") : new ParkApiStandIn.Answer(200, positionsOf(swid, null).toString());
    }

    private ParkApiStandIn.Answer join(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return error(401, "unauthorized");
        }
        JSONObject body = new JSONObject(call.body);
        JSONArray ids = body.getJSONArray("guestIds");
        List<String> guestIds = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            guestIds.add(ids.getString(i));
        }
        synchronized (this) {
            Queue queue = queues.get(body.optString("queueId"));
            if (queue == null) {
                return error(404, "unknown queue");
            }
            for (Position position : positions) {
                if (position.queueId.equals(queue.queueId) && !java.util.Collections.disjoint(position.guestIds, guestIds)) {
                    return error(409, "guest already in queue");
                }
            }
            Position position = find(addPosition(swid, queue.queueId, guestIds, false), swid);
            JSONArray guests = new JSONArray();
            for (String guestId : guestIds) {
                guests.put(new JSONObject().put("guestId", guestId));
            }
            JSONObject answer = new JSONObject().put("responseStatus", "OK").put("queues", new JSONArray().put(queue.toJson()))
                    .put("guests", guests).put("positions", new JSONArray().put(positionJson(position)));
            return new ParkApiStandIn.Answer(200, answer.toString());
        }
    }

    private ParkApiStandIn.Answer leave(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return error(401, "unauthorized");
        }
        synchronized (this) {
            Position position = find(new JSONObject(call.body).optString("positionIdHash"), swid);
            if (position == null) {
                return error(404, "unknown position");
            }
            positions.remove(position);
        }
        return new ParkApiStandIn.Answer(200, "{}");
    }

    private ParkApiStandIn.Answer redeem(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return error(401, "unauthorized");
        }
        synchronized (this) {
            Position position = find(new JSONObject(call.body).optString("positionIdHash"), swid);
            if (position == null) {
                return error(404, "unknown position");
            }
            if (!position.summoned) {
                return error(409, "not summoned");
            }
            positions.remove(position);
            return new ParkApiStandIn.Answer(200, positionsOf(swid, null).toString());
        }
    }
}
