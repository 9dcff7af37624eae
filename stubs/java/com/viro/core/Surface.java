// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: a flat rectangle.
package com.viro.core;

public class Surface extends Geometry {
    private final float width;
    private final float height;

    public Surface(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
