// Stand-in for the park's entity search service (facility.FacilitySearchClient), added to the park API
// stand-in with install(server); the app's searchServiceUrl points at the stand-in's base URL:
//   GET /mobileapi/v1/entities/search?q=&type=traditional|sayt
//       -> {"results":[{"id","title"}]}: the facilities whose name holds every word of q (any case), in
//          the order they were added; none for a blank q (an untyped result is a facility of the content)
//   POST /mobileapi/v1/analytics/selections -> 204 (the picked result is not kept)
// Its index is the entities that addEntity gives it (StandIns: stubs/data/parkapi/search/entities.json).
package parkapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchApi {

    private final List<JSONObject> entities = new CopyOnWriteArrayList<>();

    public static SearchApi install(ParkApiStandIn server) {
        SearchApi api = new SearchApi();
        server.route("GET", "/mobileapi/v1/entities/search", api::search);
        server.route("POST", "/mobileapi/v1/analytics/selections", call -> new ParkApiStandIn.Answer(204, ""));
        return api;
    }

    /** Adds a facility ({"id","name"}) to the index. */
    public void addEntity(String json) throws JSONException {
        entities.add(new JSONObject(json));
    }

    private ParkApiStandIn.Answer search(ParkApiStandIn.Call call) throws JSONException {
        String[] words = call.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
        JSONArray results = new JSONArray();
        for (JSONObject entity : entities) {
            String name = entity.optString("name").toLowerCase(Locale.ROOT);
            boolean found = !words[0].isEmpty();
            for (String word : words) {
                found &= name.contains(word);
            }
            if (found) {
                results.put(new JSONObject().put("id", entity.getString("id")).put("title", entity.optString("name")));
            }
        }
        return new ParkApiStandIn.Answer(200, new JSONObject().put("results", results).toString());
    }
}
