package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;

/**
 * Subcomponent type for FinderDetailsActivity. Its builder targets the same activity.
 */
public interface FinderDetailsActivitySubcomponent extends dagger.android.AndroidInjector<FinderDetailsActivity> {
    interface FinderDetailsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FinderDetailsActivity> { }
}
