/*
 * Builds view animations: a two-stage bouncing vertical slide that reveals or hides a view
 * together with companion views, fixed-length alpha fades, and checks of the system animation
 * scale settings. The bounce first runs to an over-reach point for 80% of the duration. From its
 * end callback it then starts a second animator to the final point for the remaining 20%, so the
 * caller's listener fires only after the settle. Reveal and hide return an unstarted AnimatorSet
 * for the caller to start.
 */
package com.evtetec.wdpro.support.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evtetec.wdpro.support.R;

import static com.google.common.base.Preconditions.checkNotNull;

public class AnimUtils {

    /**
     * Makes the view visible and measures it at its parent's width with unbounded height, so its
     * full height is known before layout. The view and each companion start one view-height above
     * their position and bounce through the over-reach dimension to 0 over 500 ms.
     */
    public static AnimatorSet animateRevealDownAnimationWithOthers(View view, Animator.AnimatorListener listener, View... views) {
        view.setVisibility(View.VISIBLE);
        view.measure(widthSpecFor(view), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        AnimatorSet animatorSet = new AnimatorSet();
        float animationHeight = -view.getMeasuredHeight();
        float translationYAnimateDistance = view.getResources().getDimension(R.dimen.additional_reveal_animation_translation);

        // Only the main view's animation carries the listener, so the listener is told once, when
        // the main view settles.
        AnimatorSet.Builder animatorSetBuilder = animatorSet.play(createBouncingTranslationYAnimation(view, animationHeight, 0, translationYAnimateDistance, 500, listener));
        for (View otherView : views) {
            animatorSetBuilder.with(createBouncingTranslationYAnimation(otherView, animationHeight, 0, translationYAnimateDistance, 500, null));
        }

        return animatorSet;
    }

    public static AnimatorSet animateHideUpAnimationWithOthers(View view, Animator.AnimatorListener listener, View... views) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Uses the last measured height, so the view must already have been measured or laid out.
        float animationHeight = -view.getMeasuredHeight();
        float translationYAnimateDistance = view.getResources().getDimension(R.dimen.additional_reveal_animation_translation);

        AnimatorSet.Builder animatorSetBuilder = animatorSet.play(createBouncingTranslationYAnimation(view, 0, animationHeight, translationYAnimateDistance, 500, listener));
        for (View otherView : views) {
            // Companion views bounce from 0 through the over-reach back to 0 rather than sliding
            // away. after(500L) delays the animation passed to play, and the companions playing
            // with it, by 500 ms.
            animatorSetBuilder.with(createBouncingTranslationYAnimation(otherView, 0, 0, translationYAnimateDistance, 500, null)).after(500L);
        }

        return animatorSet;
    }

    /**
     *
     * @param view - view to animate translations
     * @param initialPoint - starting point location in Y coordinates
     * @param endPoint - ending point location in Y coordinates
     * @param overReach - the over/under reached distance
     * @param duration - the duration of the animation (TOTAL)
     * @param listener - optional listener for end of animation
     * @return the animator moving the view to the over-reach point
     */
    public static ValueAnimator createBouncingTranslationYAnimation(final View view,
                                                                    final float initialPoint,
                                                                    final float endPoint,
                                                                    final float overReach,
                                                                    final int duration,
                                                                    final Animator.AnimatorListener listener) {
        // The starting translation is applied at once, not when the animator starts, so the view
        // jumps to initialPoint as soon as this is called.
        view.setTranslationY(initialPoint);
        // Only an end value is given, so the first stage runs from whatever translation the view
        // has when it starts.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, overReach);
        // With a duration of 500, the first stage lasts 400 ms and the settle stage 100 ms; the
        // int casts truncate any fraction.
        valueAnimator.setDuration((int) (duration * 0.8));
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The settle animator exists only once the first stage ends, which is why the
                // caller's listener is attached here and not to the returned animator.
                ValueAnimator newValueAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, endPoint);
                newValueAnimator.setDuration((int) (duration * 0.2));
                newValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                if (listener != null) {
                    newValueAnimator.addListener(listener);
                }
                newValueAnimator.start();
            }
        });

        return valueAnimator;
    }

    public static ObjectAnimator createFadeInObjectAnimator(final Object fadeInTarget, final Animator.AnimatorListener fadeInListener) {
        return createObjectAnimator(fadeInTarget, 0.0f, 1.0f, fadeInListener);
    }

    public static ObjectAnimator createFadeOutObjectAnimator(final Object fadeOutTarget, final Animator.AnimatorListener fadeInListener) {
        return createObjectAnimator(fadeOutTarget, 1.0f, 0.0f, fadeInListener);
    }

    private static ObjectAnimator createObjectAnimator(final Object fadeInTarget, final float start, final float end, final Animator.AnimatorListener fadeInListener) {
        // The property is found by name, so the target needs a setAlpha(float) method.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(fadeInTarget, "alpha", start, end);
        animator.setDuration(350L);
        animator.addListener(fadeInListener);
        return animator;
    }

    public static Boolean isSystemAnimationDurationEnabled(Context context) {
        // A scale of 0 means animations are turned off in system settings; a missing setting reads
        // as 1.0 and counts as enabled.
        return getSystemAnimationValue(context, Settings.Global.ANIMATOR_DURATION_SCALE) > 0;
    }

    public static Boolean isSystemAnimationTransitionEnabled(Context context) {
        return getSystemAnimationValue(context, Settings.Global.TRANSITION_ANIMATION_SCALE) > 0;
    }

    private static int widthSpecFor(View view) {
        // Without a parent View, the width is left unbounded.
        if (view.getParent() instanceof View) {
            return View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static float getSystemAnimationValue(Context context, String field) {
        checkNotNull(context, "The context should not be null");
        return Settings.Global.getFloat(context.getContentResolver(), field, 1.0f);
    }
}
