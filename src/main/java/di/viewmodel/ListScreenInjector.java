package di.viewmodel;

import app.zalnotix.halfstack.HalfStackFragment;
import dagger.android.AndroidInjector;

/**
 * Serves HalfStackFragment; the builder below must carry the same type argument.
 */
public interface ListScreenInjector extends AndroidInjector<HalfStackFragment> {

    interface ListScreenInjectorBuilder extends AndroidInjector.Factory<HalfStackFragment> {

    }
}
