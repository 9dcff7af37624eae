/*
 * Dagger subcomponent that injects the members of a CameraActivity.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.linking.CameraActivity;

@Subcomponent
public interface CameraActivityInjector extends AndroidInjector<CameraActivity> {

    /**
     * Creates this subcomponent from the activity instance being injected.
     */
    @Subcomponent.Factory
    interface CameraActivityInjectorBuilder extends AndroidInjector.Factory<CameraActivity> {
    }
}
