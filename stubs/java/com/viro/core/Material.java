// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: how a surface looks.
package com.viro.core;

public class Material {
    public enum ShadowMode {
        NORMAL, TRANSPARENT, DISABLED
    }

    private ShadowMode shadowMode = ShadowMode.NORMAL;

    public Material() {
    }

    public void setShadowMode(ShadowMode shadowMode) {
        this.shadowMode = shadowMode;
    }
}
