// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: told when a model has loaded.
package com.viro.core;

public interface AsyncObject3DListener {
    void onObject3DLoaded(Object3D object, Object3D.Type type);

    void onObject3DFailed(String error);
}
