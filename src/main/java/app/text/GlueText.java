/*
 * Gson model for text grouped into named sections: each @SerializedName field receives one JSON
 * object of string-to-string entries. buildTextMap then gathers those sections into a single map
 * keyed by the same JSON names, filling it on the first call and returning that same instance
 * afterwards. Sections absent from the JSON stay null and appear as null values in that map.
 */
package app.text;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class GlueText {

    /**
     * Nothing in this class assigns these fields, so the getters return whatever map Gson
     * produced, or null when the key was missing.
     */
    @SerializedName("accessibility")
    @Expose
    private Map<String, String> accessibility;

    @SerializedName("app")
    @Expose
    private Map<String, String> app;

    @SerializedName("error")
    @Expose
    private Map<String, String> error;

    @SerializedName("finderDefaults")
    @Expose
    private Map<String, String> finderDefaults;

    @SerializedName("melneTix")
    @Expose
    private Map<String, String> melneTix;

    @SerializedName("beldeLin")
    @Expose
    private Map<String, String> beldeLin;

    @SerializedName("finderList")
    @Expose
    private Map<String, String> finderList;

    @SerializedName("finderMap")
    @Expose
    private Map<String, String> finderMap;

    @SerializedName("finderBrivaNia")
    @Expose
    private Map<String, String> finderBrivaNia;

    @SerializedName("finderSearch")
    @Expose
    private Map<String, String> finderSearch;

    @SerializedName("finderWayFinding")
    @Expose
    private Map<String, String> finderWayFinding;

    @SerializedName("linkToAccount")
    @Expose
    private Map<String, String> linkToAccount;

    @SerializedName("scheduleType")
    @Expose
    private Map<String, String> scheduleType;

    @SerializedName("videoPlayer")
    @Expose
    private Map<String, String> videoPlayer;

    /**
     * Key constants equal the SerializedName strings, not their constant names: FINDER_DETAIL is
     * "melneTix" and FINDER_PARK_HOURS is "finderBrivaNia", so callers of buildTextMap must look
     * up by the JSON key.
     */
    private final String APP = "app";
    private final String ERROR = "error";
    private final String FINDER_DEFAULTS = "finderDefaults";
    private final String FINDER_DETAIL = "melneTix";
    private final String FINDER_FILTER = "beldeLin";
    private final String FINDER_LIST = "finderList";
    private final String FINDER_MAP = "finderMap";
    private final String FINDER_PARK_HOURS = "finderBrivaNia";
    private final String FINDER_SEARCH = "finderSearch";
    private final String FINDER_WAY_FINDING = "finderWayFinding";
    private final String SCHEDULE_TYPE = "scheduleType";
    private final String LINK_TO_ACCOUNT = "linkToAccount";
    private final String ACCESSIBILITY = "accessibility";
    private final String VIDEO_PLAYER = "videoPlayer";
    /**
     * Backing store for buildTextMap; it is returned itself rather than a copy, so caller edits
     * show up in later calls.
     */
    private final HashMap<String, Map<String, String>> glueTextMap = new HashMap<>();

    public Map<String, String> getAccessibility() {
        return accessibility;
    }

    public Map<String, String> getApp() {
        return app;
    }

    public Map<String, String> getError() {
        return error;
    }

    public Map<String, String> getFinderDefaults() {
        return finderDefaults;
    }

    public Map<String, String> getMelneTix() {
        return melneTix;
    }

    public Map<String, String> getBeldeLin() {
        return beldeLin;
    }

    public Map<String, String> getFinderList() {
        return finderList;
    }

    public Map<String, String> getFinderMap() {
        return finderMap;
    }

    public Map<String, String> getFinderBrivaNia() {
        return finderBrivaNia;
    }

    public Map<String, String> getFinderSearch() {
        return finderSearch;
    }

    public Map<String, String> getFinderWayFinding() {
        return finderWayFinding;
    }

    public HashMap<String, Map<String, String>> buildTextMap() {
        // Emptiness is the only fill trigger: once the 14 entries are in, later field changes are
        // not picked up, but if a caller clears the returned map the next call refills it. Entries
        // with null values still count toward size, so null sections never cause a refill.
        if(glueTextMap.size() == 0) {
            // Fill the map once, keyed by section name
            glueTextMap.put(APP, getApp());
            glueTextMap.put(ERROR, getError());
            glueTextMap.put(FINDER_DEFAULTS, getFinderDefaults());
            glueTextMap.put(FINDER_DETAIL, getMelneTix());
            glueTextMap.put(FINDER_FILTER, getBeldeLin());
            glueTextMap.put(FINDER_LIST, getFinderList());
            glueTextMap.put(FINDER_MAP, getFinderMap());
            glueTextMap.put(FINDER_PARK_HOURS, getFinderBrivaNia());
            glueTextMap.put(FINDER_SEARCH, getFinderSearch());
            glueTextMap.put(FINDER_WAY_FINDING, getFinderWayFinding());
            glueTextMap.put(SCHEDULE_TYPE, getScheduleType());
            glueTextMap.put(LINK_TO_ACCOUNT, getLinkToAccount());
            glueTextMap.put(ACCESSIBILITY, getAccessibility());
            glueTextMap.put(VIDEO_PLAYER, getVideoPlayer());
        }

        return glueTextMap;
    }

    public Map<String, String> getLinkToAccount() {
        return linkToAccount;
    }

    public Map<String, String> getScheduleType() {
        return scheduleType;
    }

    public Map<String, String> getVideoPlayer() {
        return videoPlayer;
    }
}
