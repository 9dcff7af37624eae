/*
 * Dagger subcomponent that injects a CuratedMapActivity; its nested factory must use the same
 * activity type to build it.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface CuratedMapActivityInjector extends AndroidInjector<CuratedMapActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CuratedMapActivity> {
    }
}
