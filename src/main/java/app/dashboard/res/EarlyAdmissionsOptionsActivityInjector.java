package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on EarlyAdmissionsOptionsActivity, and the
 * two must match.
 */
public interface EarlyAdmissionsOptionsActivityInjector extends AndroidInjector<EarlyAdmissionsOptionsActivity> {

    interface Builder extends AndroidInjector.Factory<EarlyAdmissionsOptionsActivity> {
    }
}
