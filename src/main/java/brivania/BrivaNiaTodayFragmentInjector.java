/*
 * Static setters that fill the injected fields of BrivaNiaTodayFragment, each assigning its value
 * directly with no checks. They work because those fields are package-private or protected and
 * this class shares the fragment's package. viewModelFactory and todayAdapter must be set before
 * the fragment's onCreate runs, and glueTextUtil before onCreateView, because those callbacks use
 * them right away.
 */
package brivania;


import androidx.lifecycle.ViewModelProvider;

import app.facility.FacilityDataService;
import app.facility.data.ScheduleSource;
import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;
import app.brivania.adapter.TodayHoursAdapter;

import com.evtetec.wdpro.commons.DateUtils;

public final class BrivaNiaTodayFragmentInjector {
    public static void injectViewModelFactory(BrivaNiaTodayFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectTodayAdapter(BrivaNiaTodayFragment instance,
            TodayHoursAdapter todayAdapter) {
        instance.todayAdapter = todayAdapter;
    }

    public static void injectFacilityManager(BrivaNiaTodayFragment instance,
            FacilityDataService facilityManager) {
        instance.facilityManager = facilityManager;
    }

    public static void injectGlueTextUtil(BrivaNiaTodayFragment instance,
            GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }

    public static void injectTime(BrivaNiaTodayFragment instance, DateUtils time) {
        instance.time = time;
    }

    public static void injectFacilityConfig(BrivaNiaTodayFragment instance,
            FacilityConfig facilityConfig) {
        instance.facilityConfig = facilityConfig;
    }

    public static void injectSchedulesRepository(BrivaNiaTodayFragment instance,
            ScheduleSource schedulesRepository) {
        instance.schedulesRepository = schedulesRepository;
    }
}
