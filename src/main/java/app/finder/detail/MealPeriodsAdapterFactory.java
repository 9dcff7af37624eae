/*
 * Dagger factory for MealPeriodsAdapter, with one provider for each constructor dependency.
 * create() only wraps the constructor. get() resolves all five providers at call time and returns
 * a new adapter on each call, and newInstance() builds one from values the caller already has.
 */
package app.finder.detail;

import android.content.Context;

import app.jaldavo.EarlyAdmissionsFactory;
import app.facility.data.ExperienceSource;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

public final class MealPeriodsAdapterFactory implements Factory<MealPeriodsAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<DateUtils> timeProvider;
    private final Provider<EarlyAdmissionsFactory> navigationProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;
    /**
     * Resolved on each get(); a new adapter reads the CTAs from it only once, in its constructor.
     */
    private final Provider<ExperienceSource> experienceRepositoryProvider;

    /**
     * Parameter order matches MealPeriodsAdapter's constructor, which newInstance calls in the
     * same order.
     */
    public MealPeriodsAdapterFactory(Provider<Context> contextProvider, Provider<DateUtils> timeProvider,
                                     Provider<EarlyAdmissionsFactory> navigationProvider,
                                     Provider<GlueTextLocalizer> glueTextUtilProvider,
                                     Provider<ExperienceSource> experienceRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.timeProvider = timeProvider;
        this.navigationProvider = navigationProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
        this.experienceRepositoryProvider = experienceRepositoryProvider;
    }

    public static MealPeriodsAdapterFactory create(Provider<Context> contextProvider, Provider<DateUtils> timeProvider, Provider<EarlyAdmissionsFactory> navigationProvider,
                                                   Provider<GlueTextLocalizer> glueTextUtilProvider, Provider<ExperienceSource> experienceRepositoryProvider) {
        return new MealPeriodsAdapterFactory(contextProvider, timeProvider, navigationProvider, glueTextUtilProvider, experienceRepositoryProvider);
    }

    public static MealPeriodsAdapter newInstance(Context context, DateUtils time, EarlyAdmissionsFactory navigationProvider,
                                                 GlueTextLocalizer glueTextUtil, ExperienceSource experienceSource) {
        return new MealPeriodsAdapter(context, time, navigationProvider, glueTextUtil, experienceSource);
    }

    @Override
    public MealPeriodsAdapter get() {
        // Each call also makes the new adapter load its typefaces and CTA list again, since both
        // are set up in its constructor.
        return newInstance(contextProvider.get(), timeProvider.get(), navigationProvider.get(), glueTextUtilProvider.get(), experienceRepositoryProvider.get());
    }
}
