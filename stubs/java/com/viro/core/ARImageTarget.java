// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: an image to look for in
// the camera picture, with its own id.
package com.viro.core;

import android.graphics.Bitmap;

import java.util.UUID;

public class ARImageTarget {
    public enum Orientation {
        Up, Down, Left, Right
    }

    private final String id = UUID.randomUUID().toString();
    private final Bitmap image;
    private final Orientation orientation;
    private final float physicalWidth;

    public ARImageTarget(Bitmap image, Orientation orientation, float physicalWidth) {
        this.image = image;
        this.orientation = orientation;
        this.physicalWidth = physicalWidth;
    }

    public String getId() {
        return id;
    }
}
