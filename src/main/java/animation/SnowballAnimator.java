package animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Short hide animations of one view (the CTA tooltip and its arrow): fading it out, or collapsing
 * it towards a point of its width. The listener hears the animation's end, where the caller hides
 * the view.
 */
public final class SnowballAnimator {

    private static final long DURATION_MS = 200L;

    private final View view;

    private SnowballAnimator(View view) {
        this.view = view;
    }

    public static SnowballAnimator animatorFor(View view) {
        return new SnowballAnimator(view);
    }

    /** Fades the view out. */
    public SnowballAnimator addAnimationListener(Animation.AnimationListener listener) {
        start(new AlphaAnimation(1f, 0f), listener);
        return this;
    }

    /** Shrinks the view to nothing towards pivotX (a fraction of its width) on its top edge. */
    public SnowballAnimator collapse(float pivotX, Animation.AnimationListener listener) {
        start(new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 0f), listener);
        return this;
    }

    private void start(Animation animation, Animation.AnimationListener listener) {
        animation.setDuration(DURATION_MS);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
