package app.di4;

import dagger.android.AndroidInjector;

import app.about.MapsPermissionFragment;

/**
 * Injector bound to MapsPermissionFragment. The nested builder is bound to the same type.
 */
public interface DataInjector extends AndroidInjector<MapsPermissionFragment> {
    interface DataInjectorBuilder extends AndroidInjector.Factory<MapsPermissionFragment> {
    }
}
