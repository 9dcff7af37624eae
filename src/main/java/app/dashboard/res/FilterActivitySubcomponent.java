/*
 * Dagger-Android subcomponent that members-injects a FilterActivity; its factory creates one
 * subcomponent per activity instance passed to create.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.FilterActivity;

@Subcomponent
public interface FilterActivitySubcomponent extends dagger.android.AndroidInjector<FilterActivity> {
    @Subcomponent.Factory
    interface FilterActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FilterActivity> { }
}
