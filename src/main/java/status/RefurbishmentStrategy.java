package status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import facetstatus.SeasonalFacetStrategy;

import javax.inject.Inject;

/**
 * The refurbishment status strategy under the name that FacilityUiModule's status-list factory
 * (app.dashboard.res.StatusStrategyListFactory) gives it; its behaviour is SeasonalFacetStrategy's.
 */
public class RefurbishmentStrategy extends SeasonalFacetStrategy {

    @Inject
    public RefurbishmentStrategy(Context context, GlueTextLocalizer glueTextUtil) {
        super(context, glueTextUtil);
    }
}
