// Stand-in for androidx.core:core-animation, which no registry serves: the easing curve of an
// animator (the fraction of time elapsed in, the fraction of the change out).
package androidx.core.animation;

public interface Interpolator {
    float getInterpolation(float input);
}
