// Stand-in for androidx.core:core-animation, which no registry serves: an animator of values
// over time (the platform's android.animation.ValueAnimator does the work).
package androidx.core.animation;

public class ValueAnimator extends Animator {
    final android.animation.ValueAnimator platform;

    ValueAnimator(android.animation.ValueAnimator platform) {
        this.platform = platform;
    }

    @Override
    android.animation.Animator platform() {
        return platform;
    }

    @Override
    public ValueAnimator setDuration(long duration) {
        platform.setDuration(duration);
        return this;
    }

    public Object getAnimatedValue() {
        return platform.getAnimatedValue();
    }
}
