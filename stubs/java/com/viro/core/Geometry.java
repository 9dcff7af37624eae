// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: a shape with materials.
package com.viro.core;

import java.util.ArrayList;
import java.util.List;

public abstract class Geometry {
    private List<Material> materials = new ArrayList<>();

    public void setMaterials(List<Material> materials) {
        this.materials = new ArrayList<>(materials);
    }
}
