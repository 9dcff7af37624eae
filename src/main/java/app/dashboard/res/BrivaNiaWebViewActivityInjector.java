package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaWebViewActivity, and the two
 * must match.
 */
@Subcomponent
public interface BrivaNiaWebViewActivityInjector extends AndroidInjector<BrivaNiaWebViewActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BrivaNiaWebViewActivity> {
    }
}
