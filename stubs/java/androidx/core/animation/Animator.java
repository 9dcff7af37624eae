// Stand-in for androidx.core:core-animation, which no registry serves: the base of its
// animators, handing on to the platform's android.animation classes, which do the work.
package androidx.core.animation;

import java.util.HashMap;
import java.util.Map;

public abstract class Animator {
    public interface AnimatorListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }

    private final Map<AnimatorListener, android.animation.Animator.AnimatorListener> listeners = new HashMap<>();
    private Interpolator interpolator;

    /** The platform animator that runs this one. */
    abstract android.animation.Animator platform();

    public void start() {
        platform().start();
    }

    public void cancel() {
        platform().cancel();
    }

    public void end() {
        platform().end();
    }

    public boolean isRunning() {
        return platform().isRunning();
    }

    public boolean isStarted() {
        return platform().isStarted();
    }

    public Animator setDuration(long duration) {
        platform().setDuration(duration);
        return this;
    }

    public long getDuration() {
        return platform().getDuration();
    }

    public void setStartDelay(long startDelay) {
        platform().setStartDelay(startDelay);
    }

    public long getStartDelay() {
        return platform().getStartDelay();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        platform().setInterpolator(interpolator == null ? null : interpolator::getInterpolation);
    }

    /**
     * Returns only what setInterpolator stored, so this gives null before any call and after
     * setInterpolator(null). The library's ValueAnimator instead reports its default
     * AccelerateDecelerateInterpolator, or a LinearInterpolator after null. The platform animator
     * still eases as the library would.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void addListener(AnimatorListener listener) {
        Animator self = this;
        android.animation.Animator.AnimatorListener bridge = new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(self);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(self);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(self);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(self);
            }
        };
        listeners.put(listener, bridge);
        platform().addListener(bridge);
    }

    public void removeListener(AnimatorListener listener) {
        android.animation.Animator.AnimatorListener bridge = listeners.remove(listener);
        if (bridge != null) {
            platform().removeListener(bridge);
        }
    }
}
