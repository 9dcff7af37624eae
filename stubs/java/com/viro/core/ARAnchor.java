// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: a detected real-world anchor.
package com.viro.core;

public class ARAnchor {
    private final String anchorId;
    private final Vector position;

    ARAnchor(String anchorId, Vector position) {
        this.anchorId = anchorId;
        this.position = position;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public Vector getPosition() {
        return position;
    }
}
