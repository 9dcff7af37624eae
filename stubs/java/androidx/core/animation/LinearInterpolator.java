// Stand-in for androidx.core:core-animation, which no registry serves: an interpolator that
// constant speed (the platform's android.view.animation.LinearInterpolator does the work).
package androidx.core.animation;

public class LinearInterpolator implements Interpolator {
    private final android.view.animation.LinearInterpolator platform = new android.view.animation.LinearInterpolator();

    @Override
    public float getInterpolation(float input) {
        return platform.getInterpolation(input);
    }
}
