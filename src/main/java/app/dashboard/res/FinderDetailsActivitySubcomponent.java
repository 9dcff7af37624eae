/*
 * Dagger-Android subcomponent that members-injects a FinderDetailsActivity; the nested factory
 * builds a subcomponent from each activity instance it is given.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;

@Subcomponent
public interface FinderDetailsActivitySubcomponent extends dagger.android.AndroidInjector<FinderDetailsActivity> {
    @Subcomponent.Factory
    interface FinderDetailsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FinderDetailsActivity> { }
}
