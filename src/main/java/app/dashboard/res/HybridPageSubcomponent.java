/*
 * Dagger subcomponent that injects the fields of a HybridPageActivity. Dagger Android obtains it
 * through the nested Builder injector factory.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.HybridPageActivity;

@Subcomponent
public interface HybridPageSubcomponent extends dagger.android.AndroidInjector<HybridPageActivity> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<HybridPageActivity> {

    }
}
