// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: a 3D vector.
package com.viro.core;

public class Vector {
    public final float x;
    public final float y;
    public final float z;

    public Vector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector(double x, double y, double z) {
        this((float) x, (float) y, (float) z);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
