/*
 * Declares a Dagger subcomponent whose factory creates the injector that fills the @Inject members
 * of a MapPermissionActivity instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.MapPermissionActivity;

@Subcomponent
public interface MapPermissionActivityInjector extends AndroidInjector<MapPermissionActivity> {
    @Subcomponent.Factory
    interface MapPermissionActivityInjectorBuilder extends AndroidInjector.Factory<MapPermissionActivity> {
    }
}
