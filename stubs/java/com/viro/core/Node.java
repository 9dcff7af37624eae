// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: a node of the scene
// graph, keeping its transform, children, lights, geometry and visibility (nothing is drawn).
package com.viro.core;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final List<Node> children = new ArrayList<>();
    private final List<Light> lights = new ArrayList<>();
    private Node parent;
    private Geometry geometry;
    private Vector position = new Vector(0f, 0f, 0f);
    private Vector rotation = new Vector(0f, 0f, 0f);
    private Vector scale = new Vector(1f, 1f, 1f);
    private boolean visible = true;

    public Node() {
    }

    public void addChildNode(Node child) {
        child.removeFromParentNode();
        child.parent = this;
        children.add(child);
    }

    public void removeFromParentNode() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public void addLight(Light light) {
        lights.add(light);
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setPosition(Vector position) {
        this.position = position;
    }

    public void setRotation(Vector rotation) {
        this.rotation = rotation;
    }

    public void setScale(Vector scale) {
        this.scale = scale;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
