/*
 * Dagger factory that builds HoursAdapter from providers of a context, DateUtils,
 * ScheduleViewBinder and localizer, the same dependencies the showtimes factory takes. get()
 * resolves every provider on each call and passes the values to newInstance, so each call builds a
 * new HoursAdapter.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;

import app.glue.GlueTextLocalizer;
import app.map4.ScheduleViewBinder;

import javax.inject.Provider;

public final class ShowtimesProviderFactory implements dagger.internal.Factory<HoursAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;
    private final Provider<ScheduleViewBinder> extendedScheduleUIHelperProvider;
    private final Provider<DateUtils> timeProvider;

    /**
     * create and newInstance take the same parameter order as this constructor: context, time,
     * binder, localizer.
     */
    public ShowtimesProviderFactory(Provider<Context> context, Provider<DateUtils> time, Provider<ScheduleViewBinder> extendedScheduleUIHelper, Provider<GlueTextLocalizer> glueTextUtil) {
        this.contextProvider = context;
        this.timeProvider = time;
        this.extendedScheduleUIHelperProvider = extendedScheduleUIHelper;
        this.glueTextUtilProvider = glueTextUtil;
    }

    public static ShowtimesProviderFactory create(Provider<Context> context, Provider<DateUtils> time, Provider<ScheduleViewBinder> extendedScheduleUIHelper, Provider<GlueTextLocalizer> glueTextUtil) {
        return new ShowtimesProviderFactory(context, time, extendedScheduleUIHelper, glueTextUtil);
    }

    public static HoursAdapter newInstance(Context context, DateUtils time, ScheduleViewBinder extendedScheduleUIHelper, GlueTextLocalizer glueTextUtil) {
        return new HoursAdapter(context, time, extendedScheduleUIHelper, glueTextUtil);
    }

    @Override
    public HoursAdapter get() {
        // Providers are resolved on every call and passed in the order HoursAdapter's constructor
        // expects.
        return newInstance(this.contextProvider.get(), this.timeProvider.get(), this.extendedScheduleUIHelperProvider.get(), this.glueTextUtilProvider.get());
    }
}
