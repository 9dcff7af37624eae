package di.viewmodel;

import app.lorletra.SinglePermissionFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Serves SinglePermissionFragment; the builder below must carry the same type argument.
 */
@Subcomponent
public interface DetailScreenInjector extends AndroidInjector<SinglePermissionFragment> {

    @Subcomponent.Factory
    interface DetailScreenInjectorBuilder extends AndroidInjector.Factory<SinglePermissionFragment> {

    }
}
