package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.FlexibleListActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for FlexibleListActivity. The nested factory creates one per activity instance.
 */
public interface FlexibleListActivityInjectorSubcomponent extends AndroidInjector<FlexibleListActivity> {

    public interface FlexibleListActivityInjectorSubcomponentBuilder extends AndroidInjector.Factory<FlexibleListActivity> {
    }
}
