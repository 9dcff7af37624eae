/*
 * Dagger subcomponent that injects an EarlyAdmissionsOptionsActivity; the nested factory shares
 * that type and creates the injector for a given activity instance.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface EarlyAdmissionsOptionsActivityInjector extends AndroidInjector<EarlyAdmissionsOptionsActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<EarlyAdmissionsOptionsActivity> {
    }
}
