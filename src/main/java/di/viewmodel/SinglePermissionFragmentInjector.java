package di.viewmodel;

import app.lorletra.SinglePermissionFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Serves SinglePermissionFragment; the builder below must carry the same type argument.
 */
@Subcomponent
public interface SinglePermissionFragmentInjector extends AndroidInjector<SinglePermissionFragment> {

    @Subcomponent.Factory
    interface SinglePermissionFragmentInjectorBuilder extends AndroidInjector.Factory<SinglePermissionFragment> {

    }
}
