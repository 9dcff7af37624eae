package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.FilterActivity;

/**
 * Subcomponent type for FilterActivity. Its builder targets the same activity.
 */
public interface FilterActivitySubcomponent extends dagger.android.AndroidInjector<FilterActivity> {
    interface FilterActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FilterActivity> { }
}
