package di.viewmodel;

import app.lorletra.DetailModel;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Serves DetailModel; the builder below must carry the same type argument.
 */
@Subcomponent
public interface DetailScreenInjector extends AndroidInjector<DetailModel> {

    @Subcomponent.Factory
    interface DetailScreenInjectorBuilder extends AndroidInjector.Factory<DetailModel> {

    }
}
