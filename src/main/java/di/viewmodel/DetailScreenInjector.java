package di.viewmodel;

import app.lorletra.DetailModel;
import dagger.android.AndroidInjector;

/**
 * Serves DetailModel; the builder below must carry the same type argument.
 */
public interface DetailScreenInjector extends AndroidInjector<DetailModel> {

    interface DetailScreenInjectorBuilder extends AndroidInjector.Factory<DetailModel> {

    }
}
