// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: the AR view. Its start
// succeeds on the main thread; a scene set on it then hears that tracking is unavailable.
package com.viro.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ViroViewARCore extends ViroView {
    public enum StartupError {
        ARCORE_NOT_INSTALLED, ARCORE_UNKNOWN, CAMERA_PERMISSION_DENIED
    }

    public interface StartupListener {
        void onSuccess();

        void onFailure(StartupError error, String errorMessage);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public ViroViewARCore(Context context, StartupListener listener) {
        super(context);
        main.post(listener::onSuccess);
    }

    @Override
    public void setScene(Scene scene) {
        super.setScene(scene);
        if (scene instanceof ARScene) {
            ARScene arScene = (ARScene) scene;
            main.post(() -> {
                ARScene.Listener listener = arScene.getListener();
                if (listener != null) {
                    listener.onTrackingUpdated(ARScene.TrackingState.UNAVAILABLE, ARScene.TrackingStateReason.NONE);
                }
            });
        }
    }
}
