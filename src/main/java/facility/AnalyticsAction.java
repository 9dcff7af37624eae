/*
 * Holds one analytics event definition: an action name, the analytics name it maps to, extra
 * key/value context pairs and a minimum app version string, all exposed read-only.
 */
package facility;

import java.util.List;

public class AnalyticsAction {
    private String actionName;
    private String analyticsActionName;
    private List<AnalyticsContext> extraContext;
    private String minAppVersion;

    public String getActionName(){
        return actionName;
    }

    public String getAnalyticsActionName(){
        return analyticsActionName;
    }

    public List<AnalyticsContext> getExtraContext(){
        return extraContext;
    }

    public String getMinAppVersion(){
        return minAppVersion;
    }

    /**
     * Like the outer class, it declares no setters or constructor, so its fields stay null unless
     * assigned by reflection.
     */
    public static class AnalyticsContext{
        private String analyticsContextKey;
        private String analyticsContextValue;

        public String getAnalyticsContextKey(){
            return analyticsContextKey;
        }

        public String getAnalyticsContextValue(){
            return analyticsContextValue;
        }
    }
}
