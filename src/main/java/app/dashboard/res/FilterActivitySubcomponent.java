package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.FilterActivity;

/**
 * Subcomponent type for FilterActivity. Its builder targets the same activity.
 */
public interface FilterActivitySubcomponent extends b30.b_2<FilterActivity> {
    interface FilterActivitySubcomponentBuilder extends b30.b_2.a_2<FilterActivity> { }
}
