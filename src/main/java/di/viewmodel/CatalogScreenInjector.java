package di.viewmodel;

import app.zalnotix.permissions.MultiPermissionFragment;
import dagger.android.AndroidInjector;

/**
 * Serves MultiPermissionFragment; the builder's type argument must match this one.
 */
public interface CatalogScreenInjector extends AndroidInjector<MultiPermissionFragment> {

    interface CatalogScreenInjectorBuilder extends AndroidInjector.Factory<MultiPermissionFragment> {

    }
}
