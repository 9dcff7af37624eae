/*
 * Supplies the value of an animated property for a frame. computeValue hands the frame range, the
 * start and end values and three progress figures to this provider's single KeyframeHelper, then
 * passes what it returns to getValue. The default getValue ignores that argument and returns the
 * stored value, which is null when the provider was built with no argument.
 */
package animation;

import keyframe.BaseAnimation;

public class ValueProvider<T> {

    private final KeyframeHelper<T> keyframeHelper = new KeyframeHelper<>();
    protected T value;
    private BaseAnimation<?, ?> baseAnimation;


    public ValueProvider() {
        value = null;
    }

    public ValueProvider(T value) {
        this.value = value;
    }

    /**
     * Returns the value for the given frame info; subclasses may override it.
     */
    public T getValue(final KeyframeHelper<T> keyframeHelper) {
        return value;
    }

    /**
     * Fills the frame info and passes it to {@link #getValue(KeyframeHelper)}.
     */
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue,
                                float linearKeyframeProgress, float interpolatedKeyframeProgress,
                                float overallProgress) {
        return getValue(keyframeHelper.computeValue(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress,
                overallProgress));
    }

    public final void setAnimation(BaseAnimation<?, ?> baseAnimation) {
        this.baseAnimation = baseAnimation;
    }
}
