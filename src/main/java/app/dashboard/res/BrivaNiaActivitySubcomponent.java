package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;

/**
 * Builder must name the same BrivaNiaActivity type; change both type arguments together.
 */
public interface BrivaNiaActivitySubcomponent extends dagger.android.AndroidInjector<BrivaNiaActivity> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaActivity> {
    }
}
