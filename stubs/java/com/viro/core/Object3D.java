// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: a 3D model. Loading checks
// that the model's file can be opened and reports loaded or failed on the main thread; nothing is
// rendered.
package com.viro.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public class Object3D extends Node {
    public enum Type {
        FBX, OBJ, GLTF, GLB
    }

    public Object3D() {
    }

    public void loadModel(ViroContext viroContext, Uri uri, Type type, AsyncObject3DListener listener) {
        String error = null;
        try (InputStream in = viroContext.context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                error = "Cannot open " + uri;
            }
        } catch (Exception e) {
            error = "Cannot open " + uri + ": " + e.getMessage();
        }
        String failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) {
                listener.onObject3DLoaded(this, type);
            } else {
                listener.onObject3DFailed(failure);
            }
        });
    }
}
