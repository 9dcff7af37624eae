/*
 * Runs hide animations on one view given to with(). fadeOutArrow fades it from full to zero alpha
 * over 300 ms. animateTooltip shrinks the view toward a pivot and also collapses its layout height
 * until it is gone. Both report progress through the AnimationListener that the caller passes in.
 */
package com.evtetec.wdpro.support.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public final class ToolTipAnimMediator {
    private View tooltipView;

    private ToolTipAnimMediator(View tooltipView) {
        this.tooltipView = tooltipView;
    }

    public static ToolTipAnimMediator with(View tooltipView) {
        return new ToolTipAnimMediator(tooltipView);
    }

    public void fadeOutArrow(Animation.AnimationListener animationListener) {
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(300L);
        fadeOut.setAnimationListener(animationListener);
        tooltipView.startAnimation(fadeOut);
    }

    public void animateTooltip(float toolTipPosition, Animation.AnimationListener listener) {
        // true makes both child animations use the set's interpolator in place of their own.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation(toolTipPosition));
        set.addAnimation(slideUpAnimation());
        set.setAnimationListener(listener);
        tooltipView.startAnimation(set);
    }

    private Animation scaleAnimation(float toolTipPosition) {
        ScaleAnimation animation =
                new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, toolTipPosition,
                        Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(250);
        return animation;
    }

    private Animation slideUpAnimation() {
        // The measured height is captured once, when the animation is built, so each frame shrinks
        // from the same start value.
        final int initialHeight = tooltipView.getMeasuredHeight();
        Animation slideUpAnimation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // At the last frame the view is hidden rather than set to height 0. Earlier frames
                // shrink the height linearly: with 200 px at time 0.25, the height is 200 - 50 =
                // 150.
                if (interpolatedTime == 1) {
                    tooltipView.setVisibility(View.GONE);
                } else {
                    tooltipView.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    tooltipView.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // This uses the layout-param height, not the measured one. With height 200 the slide lasts
        // 500 ms and starts at 500 ms, after the 250 ms scale. A wrap_content value (-2) gives
        // 298.
        long timeToAnimate = 300 + tooltipView.getLayoutParams().height;
        slideUpAnimation.setDuration(timeToAnimate);
        slideUpAnimation.setStartOffset(timeToAnimate);
        return slideUpAnimation;
    }
}
