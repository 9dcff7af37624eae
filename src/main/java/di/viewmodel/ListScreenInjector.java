package di.viewmodel;

import app.zalnotix.halfstack.HalfStackFragment;
import b30.b_2;

/**
 * Serves HalfStackFragment; the builder below must carry the same type argument.
 */
public interface ListScreenInjector extends b_2<HalfStackFragment> {

    interface ListScreenInjectorBuilder extends b_2.a_2<HalfStackFragment> {

    }
}
