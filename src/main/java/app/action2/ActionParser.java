/*
 * Converts a JSON array of action objects into Action instances, choosing the class from each
 * object's "type" string. The types array is handed only to PublishTextAction. The result is
 * all-or-nothing: a null array, any unknown type or any JSONException makes the method return null
 * rather than a partial list.
 */
package app.action2;

import app.action.Action;
import app.action.LinkAction;
import app.action.NavigateAction;
import app.action.PickerAction;
import app.action.PublishTextAction;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionParser {
    /**
     * An empty array yields an empty list, not null, so callers must tell the two apart.
     */
    public static List<Action> parseActions(JSONArray json, JSONArray types) {
        if (json == null) {
            AppLogger.instance.error("ActionParser", "parse: empty json");
            return null;
        }

        try {
            final List<Action> actions = new ArrayList<>();

            for (int actionIndex = 0; actionIndex < json.length(); actionIndex++) {
                JSONObject actionJson = json.getJSONObject(actionIndex);
                Action convertedAction = null;
                // A missing "type" key throws JSONException, which the catch below turns into
                // null.
                switch (actionJson.getString("type")) {
                    case "publishText":
                        convertedAction = new PublishTextAction(actionJson, types);
                        break;
                    case "datePicker":
                    case "scheduleSlotList":
                        convertedAction = new PickerAction(actionJson);
                        break;
                    case "navigate":
                        convertedAction = new NavigateAction(actionJson);
                        break;
                    case "link":
                        convertedAction = new LinkAction(actionJson);
                        break;
                    default:
                        // Returning here drops every action already converted, e.g. [link,
                        // unknown] gives null, not a one-element list.
                        return null;
                }

                actions.add(convertedAction);
            }

            return actions;
        } catch (JSONException e){
            AppLogger.instance.error("ActionParser", "parse: error parsing action. Return null " + e);
            return null;
        }

    }
}
