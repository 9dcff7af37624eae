package app.finder.detail;

import a30.b_2;

import app.glue.GlueTextLocalizer;

/**
 * Field injector for ExpeditedAccessAdapter. It writes glueTextUtil directly, so that field must
 * stay accessible within this package.
 */
public final class GlueTextUtilInjector implements b_2<ExpeditedAccessAdapter> {
    public static void injectGlueTextUtil(ExpeditedAccessAdapter adapter, GlueTextLocalizer glueTextUtil) {
        adapter.glueTextUtil = glueTextUtil;
    }
}
