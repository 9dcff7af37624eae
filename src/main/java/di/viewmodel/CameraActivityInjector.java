package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.linking.CameraActivity;

/**
 * Serves CameraActivity; the builder below must carry the same type argument.
 */
public interface CameraActivityInjector extends AndroidInjector<CameraActivity> {

    interface CameraActivityInjectorBuilder extends AndroidInjector.Factory<CameraActivity> {
    }
}
