package di.viewmodel;

import app.lorletra.DetailModel;
import b30.b_2;

/**
 * Serves DetailModel; the builder below must carry the same type argument.
 */
public interface DetailScreenInjector extends b_2<DetailModel> {

    interface DetailScreenInjectorBuilder extends b_2.a_2<DetailModel> {

    }
}
