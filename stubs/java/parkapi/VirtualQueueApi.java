// Stand-in for the virtual-queue service (part 20), added to the park API stand-in with
// install(server); the app's VirtualQueueEnvironment.virtualQueueServiceUrl points at baseUrl():
//   GET  /virtual-queue/my-day[?parkId]  -> {"responseStatus":"OK","queues","guests","positions",
//                                            "merlinPreferenceFacilityIds":[],"lastParkEntered":""}
//                                            (queues of that park, or of every park without parkId)
//   GET  /virtual-queue/positions        -> {"responseStatus":"OK","queues","guests","positions"}
//   POST /virtual-queue/positions/join   {"queueId","guestIds"} -> the positions answer with the new one
//   POST /virtual-queue/positions/leave  {"queueId","guestIds"} -> 200 {}
// The queues and each guest's linked guests are what a test adds (addQueue, addLinkedGuest); the
// positions are kept in memory. "guests" are the signed-in guest and their linked guests; a guest's
// positions are those that hold any of them. Every call needs a guest token (else 401). A join is
// refused with 400 {"error"} for an unknown or closed queue, an empty party or a guest who is not the
// signed-in guest or one of theirs, and with 409 when one of the party already holds a position in
// that queue; a leave of guests that hold no position in the queue is 404. No one is ever summoned.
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
import java.util.concurrent.ConcurrentHashMap;

public final class VirtualQueueApi {

    private static final class Queue {
        final String queueId;
        final String parkId;
        final String name;
        boolean open = true;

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
        final String queueId;
        final List<String> guestIds;

        Position(String queueId, List<String> guestIds) {
            this.queueId = queueId;
            this.guestIds = new ArrayList<>(guestIds);
        }
    }

    private final ParkApiStandIn server;
    private final Map<String, Queue> queues = new LinkedHashMap<>();
    private final Map<String, Set<String>> linkedGuests = new ConcurrentHashMap<>();
    private final List<Position> positions = new ArrayList<>();

    private VirtualQueueApi(ParkApiStandIn server) {
        this.server = server;
    }

    public static VirtualQueueApi install(ParkApiStandIn server) {
        VirtualQueueApi api = new VirtualQueueApi(server);
        server.route("GET", "/virtual-queue/my-day", api::myDay);
        server.route("GET", "/virtual-queue/positions", api::positions);
        server.route("POST", "/virtual-queue/positions/join", api::join);
        server.route("POST", "/virtual-queue/positions/leave", api::leave);
        return api;
    }

    /** The base URL of the service: the app's VirtualQueueEnvironment points here. */
    public String baseUrl() {
        return server.baseUrl() + "virtual-queue/";
    }

    public synchronized void addQueue(String queueId, String parkId, String name) {
        queues.put(queueId, new Queue(queueId, parkId, name));
    }

    /** A closed queue takes no one in; its positions stay. */
    public synchronized void closeQueue(String queueId) {
        queues.get(queueId).open = false;
    }

    /** Links [guestId] to the guest signed in under [swid], who may then take them into a queue. */
    public void addLinkedGuest(String swid, String guestId) {
        linkedGuests.computeIfAbsent(swid, k -> ConcurrentHashMap.newKeySet()).add(guestId);
    }

    private Set<String> party(String swid) {
        Set<String> party = new LinkedHashSet<>();
        party.add(swid);
        party.addAll(linkedGuests.getOrDefault(swid, Set.of()));
        return party;
    }

    private static ParkApiStandIn.Answer error(int status, String error) throws JSONException {
        return new ParkApiStandIn.Answer(status, new JSONObject().put("error", error).toString());
    }

    private synchronized JSONObject positionsOf(String swid, String parkId) throws JSONException {
        Set<String> party = party(swid);
        JSONArray guests = new JSONArray();
        for (String guestId : party) {
            guests.put(new JSONObject().put("guestId", guestId));
        }
        JSONArray held = new JSONArray();
        for (Position position : positions) {
            if (position.guestIds.stream().anyMatch(party::contains)) {
                held.put(new JSONObject().put("queueId", position.queueId).put("guestIds", new JSONArray(position.guestIds))
                        .put("expiresAt", "").put("isSummoned", false));
            }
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

    private static List<String> guestIds(JSONObject request) throws JSONException {
        JSONArray ids = request.optJSONArray("guestIds");
        List<String> list = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            list.add(ids.getString(i));
        }
        return list;
    }

    private ParkApiStandIn.Answer join(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return error(401, "unauthorized");
        }
        JSONObject request = new JSONObject(call.body);
        String queueId = request.optString("queueId");
        List<String> guestIds = guestIds(request);
        synchronized (this) {
            Queue queue = queues.get(queueId);
            if (queue == null || !queue.open) {
                return error(400, "QUEUE_NOT_OPEN");
            }
            if (guestIds.isEmpty() || !party(swid).containsAll(guestIds)) {
                return error(400, "GUEST_NOT_IN_PARTY");
            }
            for (Position position : positions) {
                if (position.queueId.equals(queueId) && position.guestIds.stream().anyMatch(guestIds::contains)) {
                    return error(409, "GUEST_ALREADY_IN_QUEUE");
                }
            }
            positions.add(new Position(queueId, guestIds));
        }
        return new ParkApiStandIn.Answer(200, positionsOf(swid, null).toString());
    }

    private ParkApiStandIn.Answer leave(ParkApiStandIn.Call call) throws JSONException {
        String swid = server.guestSwid(call);
        if (swid == null) {
            return error(401, "unauthorized");
        }
        JSONObject request = new JSONObject(call.body);
        String queueId = request.optString("queueId");
        List<String> guestIds = guestIds(request);
        synchronized (this) {
            Set<String> party = party(swid);
            boolean left = false;
            for (Position position : new ArrayList<>(positions)) {
                if (position.queueId.equals(queueId) && party.containsAll(guestIds) && position.guestIds.removeAll(guestIds)) {
                    left = true;
                    if (position.guestIds.isEmpty()) {
                        positions.remove(position);
                    }
                }
            }
            if (!left) {
                return error(404, "POSITION_NOT_FOUND");
            }
        }
        return new ParkApiStandIn.Answer(200, "{}");
    }
}
