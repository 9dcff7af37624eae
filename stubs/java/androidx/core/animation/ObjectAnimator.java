// Stand-in for androidx.core:core-animation, which no registry serves: an animator of one
// property of an object (the platform's android.animation.ObjectAnimator does the work).
package androidx.core.animation;

import android.util.Property;

public final class ObjectAnimator extends ValueAnimator {
    private ObjectAnimator(android.animation.ObjectAnimator platform) {
        super(platform);
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public static <T> ObjectAnimator ofFloat(T target, Property<T, Float> property, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, property, values));
    }

    @Override
    public ObjectAnimator setDuration(long duration) {
        platform.setDuration(duration);
        return this;
    }
}
