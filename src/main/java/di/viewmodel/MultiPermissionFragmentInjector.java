/*
 * Dagger subcomponent that injects the members of a MultiPermissionFragment.
 */
package di.viewmodel;

import app.zalnotix.permissions.MultiPermissionFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MultiPermissionFragmentInjector extends AndroidInjector<MultiPermissionFragment> {

    /**
     * Factory that creates this subcomponent from the fragment instance to inject.
     */
    @Subcomponent.Factory
    interface MultiPermissionFragmentInjectorBuilder extends AndroidInjector.Factory<MultiPermissionFragment> {

    }
}
