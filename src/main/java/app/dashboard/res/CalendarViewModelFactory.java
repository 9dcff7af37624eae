/*
 * Dagger factory for the CalendarSchedulesViewModel entry of FacilityUiModule. get() pulls a
 * ScheduleLoader from its provider and passes it, with the module, to the static
 * provideCalendarViewModel. That method delegates to the module and rejects a null result.
 */
package app.dashboard.res;

import androidx.lifecycle.ViewModel;

import app.facility.ScheduleLoader;

import javax.inject.Provider;

public final class CalendarViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final FacilityUiModule module;

    private final Provider<ScheduleLoader> calendarSchedulesFacilityManagerProvider;

    public CalendarViewModelFactory(FacilityUiModule module,
                                    Provider<ScheduleLoader> calendarSchedulesFacilityManagerProvider) {
        this.module = module;
        this.calendarSchedulesFacilityManagerProvider = calendarSchedulesFacilityManagerProvider;
    }

    public static CalendarViewModelFactory create(FacilityUiModule module,
                                                  Provider<ScheduleLoader> calendarSchedulesFacilityManagerProvider) {
        return new CalendarViewModelFactory(module, calendarSchedulesFacilityManagerProvider);
    }

    public static ViewModel provideCalendarViewModel(FacilityUiModule instance,
                                                     ScheduleLoader calendarH2OFacilityManager) {
        // The module builds a new CalendarSchedulesViewModel on each call, and a null return
        // throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCalendarSchedulesViewModel(calendarH2OFacilityManager));
    }

    @Override
    public ViewModel get() {
        return provideCalendarViewModel(module, calendarSchedulesFacilityManagerProvider.get());
    }
}
