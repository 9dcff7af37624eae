// Stand-in for androidx.core:core-animation, which no registry serves: a group of animators
// played together (the platform's android.animation.AnimatorSet does the work).
package androidx.core.animation;

public final class AnimatorSet extends Animator {
    private final android.animation.AnimatorSet platform = new android.animation.AnimatorSet();

    @Override
    android.animation.Animator platform() {
        return platform;
    }

    public void playTogether(Animator... items) {
        android.animation.Animator[] animators = new android.animation.Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = items[i].platform();
        }
        platform.playTogether(animators);
    }

    @Override
    public AnimatorSet setDuration(long duration) {
        platform.setDuration(duration);
        return this;
    }
}
