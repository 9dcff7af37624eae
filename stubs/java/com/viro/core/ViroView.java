// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: the view that shows a
// scene. It shows a plain dark surface with the views added to it on top.
package com.viro.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public abstract class ViroView extends FrameLayout {
    private final ViroContext viroContext;
    private final ViroMediaRecorder recorder;
    private Scene scene;

    ViroView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        viroContext = new ViroContext(context);
        recorder = new ViroMediaRecorder(this);
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public ViroContext getViroContext() {
        return viroContext;
    }

    public ViroMediaRecorder getRecorder() {
        return recorder;
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
