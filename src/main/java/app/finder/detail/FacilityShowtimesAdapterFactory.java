/*
 * Dagger factory that builds FacilityShowtimesAdapter from providers of its context, DateUtils,
 * ScheduleViewBinder and localizer. get() asks each provider for a value on every call and passes
 * the values to newInstance, so every call yields a new adapter. create only wraps the providers.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;

import app.glue.GlueTextLocalizer;
import app.map4.ScheduleViewBinder;

import javax.inject.Provider;

public final class FacilityShowtimesAdapterFactory implements dagger.internal.Factory<FacilityShowtimesAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;
    private final Provider<ScheduleViewBinder> extendedScheduleUIHelperProvider;
    private final Provider<DateUtils> timeProvider;

    /**
     * The parameter order is context, time, binder, localizer, the same as the adapter
     * constructor; the order in which the fields are declared differs and does not matter.
     */
    public FacilityShowtimesAdapterFactory(Provider<Context> context, Provider<DateUtils> time, Provider<ScheduleViewBinder> extendedScheduleUIHelper, Provider<GlueTextLocalizer> glueTextUtil) {
        this.contextProvider = context;
        this.timeProvider = time;
        this.extendedScheduleUIHelperProvider = extendedScheduleUIHelper;
        this.glueTextUtilProvider = glueTextUtil;
    }

    public static FacilityShowtimesAdapterFactory create(Provider<Context> context, Provider<DateUtils> time, Provider<ScheduleViewBinder> extendedScheduleUIHelper, Provider<GlueTextLocalizer> glueTextUtil) {
        return new FacilityShowtimesAdapterFactory(context, time, extendedScheduleUIHelper, glueTextUtil);
    }

    public static FacilityShowtimesAdapter newInstance(Context context, DateUtils time, ScheduleViewBinder extendedScheduleUIHelper, GlueTextLocalizer glueTextUtil) {
        return new FacilityShowtimesAdapter(context, time, extendedScheduleUIHelper, glueTextUtil);
    }

    @Override
    public FacilityShowtimesAdapter get() {
        // Each provider is resolved here and passed in the constructor's parameter order.
        return newInstance(this.contextProvider.get(), this.timeProvider.get(), this.extendedScheduleUIHelperProvider.get(), this.glueTextUtilProvider.get());
    }
}
