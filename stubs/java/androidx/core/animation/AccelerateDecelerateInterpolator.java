// Stand-in for androidx.core:core-animation, which no registry serves: an interpolator that
// speeds up, then slows down (the platform's android.view.animation.AccelerateDecelerateInterpolator does the work).
package androidx.core.animation;

public class AccelerateDecelerateInterpolator implements Interpolator {
    private final android.view.animation.AccelerateDecelerateInterpolator platform = new android.view.animation.AccelerateDecelerateInterpolator();

    @Override
    public float getInterpolation(float input) {
        return platform.getInterpolation(input);
    }
}
