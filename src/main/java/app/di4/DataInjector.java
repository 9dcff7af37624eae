/*
 * Declares a Dagger subcomponent whose factory creates the injector that fills the @Inject members
 * of a MapsPermissionFragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.about.MapsPermissionFragment;

@Subcomponent
public interface DataInjector extends AndroidInjector<MapsPermissionFragment> {
    @Subcomponent.Factory
    interface DataInjectorBuilder extends AndroidInjector.Factory<MapsPermissionFragment> {
    }
}
