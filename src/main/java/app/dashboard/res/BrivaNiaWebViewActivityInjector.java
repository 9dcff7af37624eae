package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.BrivaNiaWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaWebViewActivity, and the two
 * must match.
 */
public interface BrivaNiaWebViewActivityInjector extends AndroidInjector<BrivaNiaWebViewActivity> {

    interface Builder extends AndroidInjector.Factory<BrivaNiaWebViewActivity> {
    }
}
