/*
 * Dagger subcomponent that injects members into a FlexibleListActivity; its nested factory creates
 * an injector for each activity instance it is given.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.FlexibleListActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface FlexibleListActivityInjectorSubcomponent extends AndroidInjector<FlexibleListActivity> {

    @Subcomponent.Factory
    public interface FlexibleListActivityInjectorSubcomponentBuilder extends AndroidInjector.Factory<FlexibleListActivity> {
    }
}
