// Stand-in for androidx.core:core-animation, which no registry serves: an interpolator that
// starts fast, then slows down (the platform's android.view.animation.DecelerateInterpolator does the work).
package androidx.core.animation;

public class DecelerateInterpolator implements Interpolator {
    private final android.view.animation.DecelerateInterpolator platform = new android.view.animation.DecelerateInterpolator();

    @Override
    public float getInterpolation(float input) {
        return platform.getInterpolation(input);
    }
}
