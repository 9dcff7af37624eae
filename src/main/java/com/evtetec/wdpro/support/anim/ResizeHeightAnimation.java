package com.evtetec.wdpro.support.anim;

import android.view.View;

import animation.HeightAnimation;

/**
 * Resizes a view's height to a target, from a given height or from the height that the view has
 * when the animation is made; that start height is kept so that a later animation can go back to it.
 */
public class ResizeHeightAnimation extends HeightAnimation {

    private final int startHeight;

    public ResizeHeightAnimation(View view, int targetHeight) {
        this(view, view.getHeight(), targetHeight);
    }

    public ResizeHeightAnimation(View view, int startHeight, int targetHeight) {
        super(view, startHeight, targetHeight);
        this.startHeight = startHeight;
    }

    public int getStartHeight() {
        return startHeight;
    }
}
