// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: an AR scene. Its image
// targets are kept; with no camera, nothing is ever detected, so its listener hears only that
// tracking is unavailable.
package com.viro.core;

import java.util.ArrayList;
import java.util.List;

public class ARScene extends Scene {
    public enum TrackingState {
        UNAVAILABLE, LIMITED, NORMAL
    }

    public enum TrackingStateReason {
        NONE, EXCESSIVE_MOTION, INSUFFICIENT_FEATURES
    }

    public interface Listener {
        void onTrackingInitialized();

        void onTrackingUpdated(TrackingState state, TrackingStateReason reason);

        void onAmbientLightUpdate(float lightEstimate, Vector colorEstimate);

        void onAnchorFound(ARAnchor anchor, ARNode arNode);

        void onAnchorUpdated(ARAnchor anchor, ARNode arNode);

        void onAnchorRemoved(ARAnchor anchor, ARNode arNode);
    }

    private final List<ARImageTarget> imageTargets = new ArrayList<>();
    private Listener listener;

    public ARScene() {
    }

    public void addARImageTarget(ARImageTarget target) {
        if (!imageTargets.contains(target)) {
            imageTargets.add(target);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Listener getListener() {
        return listener;
    }

    /** White light: there is no camera picture to estimate from. */
    public Vector getEstimatedAmbientLightColor() {
        return new Vector(1f, 1f, 1f);
    }

    public float getEstimatedAmbientLightIntensity() {
        return 1000f;
    }
}
