package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on CuratedMapActivity, and the two must
 * match.
 */
public interface CuratedMapActivityInjector extends AndroidInjector<CuratedMapActivity> {

    interface Builder extends AndroidInjector.Factory<CuratedMapActivity> {
    }
}
