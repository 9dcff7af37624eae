// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: light from every direction.
package com.viro.core;

public class AmbientLight extends Light {
    public AmbientLight() {
    }
}
