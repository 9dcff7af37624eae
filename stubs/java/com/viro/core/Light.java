// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: the base of lights.
package com.viro.core;

public abstract class Light {
    private long color = 0xFFFFFF;
    private float intensity = 1000f;

    public void setColor(long color) {
        this.color = color;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }
}
