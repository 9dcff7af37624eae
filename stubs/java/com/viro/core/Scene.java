// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: the scene graph's root.
package com.viro.core;

public class Scene {
    private final Node rootNode = new Node();

    public Node getRootNode() {
        return rootNode;
    }
}
