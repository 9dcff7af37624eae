/*
 * Describes one animation segment: a start and end value, the frame span it covers, and either one
 * interpolator, an x/y interpolator pair, or none. Frame numbers are turned into progress on
 * demand by dividing by the composition's frame count, and the result is cached. The typed getters
 * unbox Float or Integer values once and cache them. Keyframes built without a composition, from a
 * single static value or through withValues, always span progress 0 to 1 and count as holds.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    /**
     * Null for static keyframes; when it is null, the progress getters return the fixed bounds 0
     * and 1.
     */
    private final LottieComposition composition;
    @Nullable public final T startValue;
    /**
     * endValue and endFrame are the only non-final value fields. A null endFrame makes
     * getEndProgress report 1.
     */
    public T endValue;
    @Nullable public final Interpolator interpolator;
    @Nullable public final Interpolator xInterpolator;
    @Nullable public final Interpolator yInterpolator;
    public final float startFrame;
    @Nullable public Float endFrame;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks a progress that has not been computed
     * yet; the getters fill these in on first use.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    @SuppressWarnings("WeakerAccess")
    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets all three interpolators as given, so a subclass can pass a shared interpolator and an
     * x/y pair together.
     */
    protected Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator,
                       @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame,
                       @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the same value at both ends, frame bounds of Float.MIN_VALUE and
     * Float.MAX_VALUE, and no composition.
     */
    public Keyframe(@Nullable T value) {
        composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    private Keyframe(@Nullable T startValue, @Nullable T endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Half-open test against progress values, not raw frames. Example: a composition starting at
     * frame 0 with 100 frames and a keyframe from frame 20 to 50 gives progress 0.2 to 0.5, so 0.2
     * is inside and 0.5 is not.
     */
    public boolean containsFrame(float frame) {
        return frame >= getStartProgress() && frame < getEndProgress();
    }

    /**
     * The copy keeps only the two values. Frames, interpolators, control points and the
     * composition are dropped, so the copy spans 0 to 1 and is a hold.
     */
    public Keyframe<T> withValues(@Nullable T startValue, @Nullable T endValue) {
        return new Keyframe<>(startValue, endValue);
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                this.endProgress = 1f;
            } else {
                // Adds the span's share of the composition length to the start progress, dividing
                // in double before narrowing to float. Example: frames 20 to 50 over 100 frames,
                // starting at progress 0.2, give 0.2 + 30/100 = 0.5.
                this.endProgress = (float) (getStartProgress() + (double) (endFrame - startFrame) / composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    /**
     * Requires endValue to be a non-null Float; otherwise the cast or the unboxing throws.
     */
    public float getEndValue() {
        if (this.endFloatValue == unset) {
            this.endFloatValue = (Float) endValue;
        }
        return this.endFloatValue;
    }

    public int getEndIntValue() {
        if (this.endIntValue == unsetInt) {
            this.endIntValue = (Integer) endValue;
        }
        return this.endIntValue;
    }

    private float endFloatValue = unset;

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Offset from the composition's first frame, as a fraction of its length. Example:
            // frame 30 in a composition that starts at 10 and has 80 frames gives (30 - 10) / 80 =
            // 0.25.
            this.startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return this.startProgress;
    }

    /**
     * Same caching and the same non-null Float requirement as getEndValue, applied to startValue.
     */
    public float getStartValue() {
        if (this.startFloatValue == unset) {
            this.startFloatValue = (Float) startValue;
        }
        return this.startFloatValue;
    }

    public int getStartIntValue() {
        if (this.startIntValue == unsetInt) {
            this.startIntValue = (Integer) startValue;
        }
        return this.startIntValue;
    }

    /**
     * Whether this keyframe is the start of a hold.
     */
    public boolean isHold() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    private float startFloatValue = unset;
    private int startIntValue = unsetInt;
    private int endIntValue = unsetInt;
    /**
     * Markers meaning the value has not been unboxed yet. A real value equal to a marker still
     * comes back correctly, but it is unboxed again on every call.
     */
    private static final int unsetInt = 784923401;
    private static final float unset = -3.9876458E06F;

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

}
