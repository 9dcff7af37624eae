// Stand-in for androidx.core:core-animation, which no registry serves: an interpolator that
// starts slowly, then speeds up (the platform's android.view.animation.AccelerateInterpolator does the work).
package androidx.core.animation;

public class AccelerateInterpolator implements Interpolator {
    private final android.view.animation.AccelerateInterpolator platform = new android.view.animation.AccelerateInterpolator();

    @Override
    public float getInterpolation(float input) {
        return platform.getInterpolation(input);
    }
}
