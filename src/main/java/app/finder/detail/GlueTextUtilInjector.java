/*
 * Assigns the localizer directly to the adapter's field; AnalyticsDetailFactory calls this right
 * after construction.
 */
package app.finder.detail;

import dagger.MembersInjector;

import app.glue.GlueTextLocalizer;

public final class GlueTextUtilInjector {
    public static void injectGlueTextUtil(ExpeditedAccessAdapter adapter, GlueTextLocalizer glueTextUtil) {
        adapter.glueTextUtil = glueTextUtil;
    }
}
