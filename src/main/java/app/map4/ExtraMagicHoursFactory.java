/*
 * Supplies ScheduleViewBinder objects to Dagger in two steps. newInstance constructs the binder
 * from the analytics tracker and the experience source, and get then sets its text localizer
 * through GlueTextUtilInjector. Only get does both steps; a binder from newInstance alone has no
 * localizer set.
 */
package app.map4;

import javax.inject.Provider;

import app.facility.data.ExperienceSource;
import dagger.internal.Factory;
import analytics2.FinderAnalyticsTracker;
import app.glue.GlueTextLocalizer;

public final class ExtraMagicHoursFactory implements Factory<ScheduleViewBinder> {
  private final Provider<FinderAnalyticsTracker> extraMagicHoursAnalyticsProvider;

  private final Provider<ExperienceSource> experienceRepositoryProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public ExtraMagicHoursFactory(Provider<FinderAnalyticsTracker> extraMagicHoursAnalyticsProvider, Provider<ExperienceSource> experienceRepositoryProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.extraMagicHoursAnalyticsProvider = extraMagicHoursAnalyticsProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public ScheduleViewBinder get() {
    // The localizer is a field, not a constructor argument, so it has to be set after construction
    // and before the instance is returned.
    ScheduleViewBinder instance = newInstance(extraMagicHoursAnalyticsProvider.get(), experienceRepositoryProvider.get());

    GlueTextUtilInjector.injectGlueTextUtil(instance, glueTextUtilProvider.get());
    return instance;
  }

  public static ExtraMagicHoursFactory create(Provider<FinderAnalyticsTracker> extraMagicHoursAnalyticsProvider, Provider<ExperienceSource> experienceRepositoryProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new ExtraMagicHoursFactory(extraMagicHoursAnalyticsProvider, experienceRepositoryProvider, glueTextUtilProvider);
  }

  /**
   * Takes only the two constructor values; a caller using this directly must set glueTextUtil
   * itself.
   */
  public static ScheduleViewBinder newInstance(FinderAnalyticsTracker extraMagicHoursAnalytics, ExperienceSource experienceRepository) {
    return new ScheduleViewBinder(extraMagicHoursAnalytics, experienceRepository);
  }
}
