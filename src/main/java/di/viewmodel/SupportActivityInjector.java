package di.viewmodel;

import b30.b_2;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity;

/**
 * Serves SwipeToDismissActivity; the builder's type argument must match this one.
 */
public interface SupportActivityInjector extends b_2<SwipeToDismissActivity> {

    interface SupportActivityInjectorBuilder extends b_2.a_2<SwipeToDismissActivity> {
    }
}
