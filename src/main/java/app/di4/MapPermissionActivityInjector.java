package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.activities.MapPermissionActivity;

/**
 * Injector bound to MapPermissionActivity. The nested builder is bound to the same type.
 */
public interface MapPermissionActivityInjector extends b_2<MapPermissionActivity> {
    interface MapPermissionActivityInjectorBuilder extends b_2.a_2<MapPermissionActivity> {
    }
}
