package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;

/**
 * Builder must name the same BrivaNiaActivity type; change both type arguments together.
 */
@Subcomponent
public interface BrivaNiaActivitySubcomponent extends dagger.android.AndroidInjector<BrivaNiaActivity> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaActivity> {
    }
}
