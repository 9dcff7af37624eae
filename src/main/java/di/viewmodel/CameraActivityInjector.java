package di.viewmodel;

import b30.b_2;
import com.evtetec.wdpro.support.linking.CameraActivity;

/**
 * Serves CameraActivity; the builder below must carry the same type argument.
 */
public interface CameraActivityInjector extends b_2<CameraActivity> {

    interface CameraActivityInjectorBuilder extends b_2.a_2<CameraActivity> {
    }
}
