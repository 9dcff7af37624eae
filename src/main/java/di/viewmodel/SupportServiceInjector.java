package di.viewmodel;

import b30.b_2;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;

/**
 * Serves SwipeToDismissWithHeaderActivity, an activity; the builder's type argument must match.
 */
public interface SupportServiceInjector extends b_2<SwipeToDismissWithHeaderActivity> {

    interface SupportServiceInjectorBuilder extends b_2.a_2<SwipeToDismissWithHeaderActivity> {
    }
}
