package app.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.common.base.Preconditions;

import app.di2.DimenIds;

/**
 * Class to implement animations.
 */
public class AnimationUtils2 {

    /**
     * Relies on a height that was already measured; unlike slideInDown, it does not measure the
     * view. The view ends at minus its height after passing through yAddedTranslate.
     */
    public static AnimatorSet slideOutUp(View viewToSlide, Animator.AnimatorListener listener, View... relatedViews) {
        AnimatorSet animatorSet = new AnimatorSet();

        float yTranslate = viewToSlide.getMeasuredHeight();
        float yAddedTranslate = viewToSlide.getResources().getDimension(DimenIds.additional_reveal_animation_translation);

        AnimatorSet.Builder builder = animatorSet.play(
                translateView(viewToSlide, 0, -yTranslate, yAddedTranslate, 500, listener));
        for (View relatedView : relatedViews) {
            // Builder.after(500) delays the play animation, so with any related view the whole
            // group starts 500 ms after start(); with none it starts at once. Related views settle
            // back at 0.
            builder.with(translateView(relatedView, 0, 0, yAddedTranslate, 500, null)).after(500);
        }

        return animatorSet;
    }


    /**
     * Slide from top to bottom. The view to animate is set to visible.
     *
     * @param view     view to be animated
     * @param listener listener for animation callbacks
     * @return AnimatorSet ready to start
     */
    public static AnimatorSet slideInDown(final View view,
                                          Animator.AnimatorListener listener,
                                          View... relatedViews) {
        // The view is made visible and measured first, because the slide distance is its measured
        // height.
        view.setVisibility(View.VISIBLE);
        view.measure(widthSpecFor(view), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        AnimatorSet animatorSet = new AnimatorSet();

        float yTranslate = view.getMeasuredHeight();
        float yAddedTranslate = view.getResources().getDimension(DimenIds.additional_reveal_animation_translation);

        AnimatorSet.Builder builder =
                animatorSet.play(translateView(view, -yTranslate, 0, yAddedTranslate, 500, listener));
        for (View relatedView : relatedViews) {
            // Related views start shifted up by the main view's height, not their own, so they
            // move in step with it.
            builder.with(translateView(relatedView, -yTranslate, 0, yAddedTranslate, 500, null));
        }

        return animatorSet;
    }

    /**
     * The start translation is applied immediately, when this is called, not when the animation
     * begins. The returned animator covers the first 80% of duration and moves to extra. When it
     * ends, a second animator takes the remaining 20% to end, so 500 ms splits into 400 and 100
     * ms. The listener is attached only to the second animator, so its end callback fires once the
     * view reaches end.
     */
    public static ValueAnimator translateView(final View view,
                                              final float start,
                                              final float end,
                                              final float extra,
                                              final int duration,
                                              final Animator.AnimatorListener listener) {
        view.setTranslationY(start);

        final ObjectAnimator reveal = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, extra);
        reveal.setDuration((int) (duration * .8));
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator adjust = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, end);
                adjust.setDuration((int) (duration * .2));
                adjust.setInterpolator(new AccelerateDecelerateInterpolator());
                if (listener != null) {
                    adjust.addListener(listener);
                }
                adjust.start();
            }
        });

        return reveal;
    }

    /**
     * Collapse a view with a smooth animation. After the animation finishes, the view's visibility
     * is set to {@link View#GONE}
     *
     * @return AnimatorSet ready to start
     */
    public static AnimatorSet collapse(final View target) {
        // Fades out first, then shrinks the height from the measured size to 0, and only then
        // hides the view.
        target.measure(widthSpecFor(target), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator initialAnimatorSet = ValueAnimator.ofInt(target.getMeasuredHeight(), 0);
        initialAnimatorSet.setDuration(350L);
        initialAnimatorSet.setInterpolator(new LinearInterpolator());
        initialAnimatorSet.addUpdateListener(new HeightUpdateListener(target));

        ObjectAnimator finalAnimatorSet = ObjectAnimator.ofFloat(target, View.ALPHA, 1.0f, 0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setVisibility(View.GONE);
            }
        });

        // The fade has no explicit duration, so it uses the animator default.
        animatorSet.play(initialAnimatorSet).after(finalAnimatorSet);
        return animatorSet;
    }


    /**
     * Expand a view with a smooth animation. When the animation starts, the view's visibility is
     * set to {@link View#VISIBLE}
     *
     * @return AnimatorSet ready to start
     */
    public static AnimatorSet expand(final View target) {
        // Grows the height from 0 to the measured size first, then fades in.
        target.measure(widthSpecFor(target), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator initialAnimatorSet = ValueAnimator.ofInt(0, target.getMeasuredHeight());
        initialAnimatorSet.setDuration(350L);
        initialAnimatorSet.setInterpolator(new LinearInterpolator());
        initialAnimatorSet.addUpdateListener(new HeightUpdateListener(target));

        ObjectAnimator finalAnimatorSet = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setVisibility(View.VISIBLE);
                // Alpha starts at 0, so the view stays invisible while it grows and only appears
                // during the fade.
                target.setAlpha(0);
            }
        });

        animatorSet.play(finalAnimatorSet).after(initialAnimatorSet);
        return animatorSet;
    }

    /**
     * Creates a simple height animator for a view.
     *
     * @param view       to have its height adjusted.
     * @param endingSize target height.
     * @return a new {@link ValueAnimator} ready to start
     */
    public static ValueAnimator createHeightAnimator(final View view, int endingSize) {
        // Always starts from 0, whatever the current height is.
        ValueAnimator animator = ValueAnimator.ofInt(0, endingSize);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(350L);
        animator.addUpdateListener(new HeightUpdateListener(view));
        return animator;
    }

    /**
     * Create an alpha animation that will make the view slowly appear.
     *
     * @param target   view to be animated
     * @param listener listener for animation callbacks
     * @return a new {@link ObjectAnimator} ready to start
     */
    public static ObjectAnimator fadeIn(Object target, Animator.AnimatorListener listener) {
        return createAlphaAnimator(target, 0.0f, 1.0f, listener);
    }

    /**
     * Create an alpha animation that will make the view slowly disappear.
     *
     * @param target   view to be animated
     * @param listener listener for animation callbacks
     * @return a new {@link ObjectAnimator} ready to start
     */
    public static ObjectAnimator fadeOut(Object target, Animator.AnimatorListener listener) {
        return createAlphaAnimator(target, 1.0f, 0.0f, listener);
    }

    /**
     * Create an alpha animation with the specified parameters.
     *
     * @param target    view to be animated
     * @param alphaFrom starting alpha value (0.0 to 1.0)
     * @param alphaTo   ending alpha value (0.0 to 1.0)
     * @param listener  listener for animation callbacks
     * @return a new {@link ObjectAnimator} ready to start
     */
    private static ObjectAnimator createAlphaAnimator(Object target,
                                                      float alphaFrom,
                                                      float alphaTo,
                                                      Animator.AnimatorListener listener) {
        // The property is set by name, so the target must expose setAlpha(float).
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", alphaFrom, alphaTo);
        animator.setDuration(350L);
        animator.addListener(listener);
        return animator;
    }

    private static int widthSpecFor(View view) {
        if (view.getParent() instanceof View) {
            return View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static float getGlobalSetting(Context context, String setting) {
        Preconditions.checkNotNull(context, "The context should not be null");

        ContentResolver cr = context.getContentResolver();
        // A missing setting reads as 1, so animations count as enabled.
        return Settings.Global.getFloat(cr, setting, 1);
    }

    /**
     * Method to check if animations are enabled in the system. These settings are not specific to an
     * application, but rather a setting available to all on the Settings.Global table.
     *
     * @return true if global animation setting values are not 0
     * @see Settings.Global#ANIMATOR_DURATION_SCALE
     */
    public static Boolean isAnimatorDurationEnabled(Context context) {
        // A scale of 0 means animations are turned off.
        return getGlobalSetting(context, Settings.Global.ANIMATOR_DURATION_SCALE) > 0;
    }

    /**
     * Method to check if transition animations are enabled in the system. These settings are not specific to an
     * application, but rather a setting available to all on the Settings.Global table.
     *
     * @return true if global animation setting values are not 0
     * @see Settings.Global#TRANSITION_ANIMATION_SCALE
     */
    public static Boolean isTransitionAnimationEnabled(Context context) {
        return getGlobalSetting(context, Settings.Global.TRANSITION_ANIMATION_SCALE) > 0;
    }

    /**
     * Method to animate a view appearing and then disappearing: it fades in over 1.55 sec, then fades out
     * over the given time and is hidden. This method sets the visibility of the view.
     *
     * @param view          View to animate.
     * @param timeToDisappear Amount of time that will take the view to disappear.
     */
    public static void blinkAndHide(View view, final int timeToDisappear) {
        // Alpha is zeroed before the view is shown, so it does not flash at full opacity before
        // fading in.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);

        ObjectAnimator disappearAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        disappearAnimator.setDuration(timeToDisappear);

        ObjectAnimator appearAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        appearAnimation.setDuration(1550);

        AnimatorSet animatorSet = new AnimatorSet();
        // Fades in over 1550 ms, then fades out over timeToDisappear, then the listener sets the
        // view to GONE.
        animatorSet.play(disappearAnimator).after(appearAnimation);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });

        animatorSet.start();
    }

    /**
     * This animation listener sets any view's {@link ViewGroup.LayoutParams#height} dynamically.
     */
    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View viewToAnimate;

        public HeightUpdateListener(View viewToAnimate) {
            this.viewToAnimate = viewToAnimate;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            final int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = viewToAnimate.getLayoutParams();
            layoutParams.height = val;
            viewToAnimate.setLayoutParams(layoutParams);
            ((ViewGroup) viewToAnimate.getParent()).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewToAnimate.setLayoutParams(layoutParams);
        }
    }

}
