package di.viewmodel;

import app.zalnotix.halfstack.HalfStackFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Serves HalfStackFragment; the builder below must carry the same type argument.
 */
@Subcomponent
public interface ListScreenInjector extends AndroidInjector<HalfStackFragment> {

    @Subcomponent.Factory
    interface ListScreenInjectorBuilder extends AndroidInjector.Factory<HalfStackFragment> {

    }
}
