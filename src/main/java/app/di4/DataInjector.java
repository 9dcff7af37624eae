package app.di4;

import b30.b_2;

import app.about.MapsPermissionFragment;

/**
 * Injector bound to MapsPermissionFragment. The nested builder is bound to the same type.
 */
public interface DataInjector extends b_2<MapsPermissionFragment> {
    interface DataInjectorBuilder extends b_2.a_2<MapsPermissionFragment> {
    }
}
