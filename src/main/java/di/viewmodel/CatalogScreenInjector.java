package di.viewmodel;

import app.zalnotix.permissions.MultiPermissionFragment;
import b30.b_2;

/**
 * Serves MultiPermissionFragment; the builder's type argument must match this one.
 */
public interface CatalogScreenInjector extends b_2<MultiPermissionFragment> {

    interface CatalogScreenInjectorBuilder extends b_2.a_2<MultiPermissionFragment> {

    }
}
