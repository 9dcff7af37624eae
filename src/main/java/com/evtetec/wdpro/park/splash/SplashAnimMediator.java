/*
 * Drives the splash screen's exit animation on a FinderActivity. The Builder collects the
 * activity, a required SplashAnimationHelper, and an optional end listener and time tracker. The
 * private constructor looks up the splash views, then applies the config's background, logo, text
 * color and sponsor drawable when isDistinctlyEnabled is true and the config is non-null.
 * animateEntry shows the splash container and picks one of two paths. One is a timed sequence that
 * fades in an animated image, plays it and fades it out; the other is an 800 ms fade of the whole
 * container. Both paths end by notifying the listener.
 */
package com.evtetec.wdpro.park.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.support.views.AnimatedImageView;
import com.google.common.base.Preconditions;

public class SplashAnimMediator {

    private SplashAnimationHelper splashAnimationHelper;
    private AnalyticsTimeTracker analyticsTimeTracker;
    /**
     * Read once in the constructor and used by animateEntry and the animation callbacks. A null
     * here forces the default path even when isDistinctlyEnabled is true.
     */
    private SplashAnimationConfig splashAnimationConfig;
    private AnimatedImageView animatedImageView;
    private SplashAnimMediatorListener splashAnimMediatorListener;

    /**
     * May stay null (see the constructor), so every use below checks it first.
     */
    private TextView splashSponsorView;
    private TextView splashCopyrightView;
    private ImageView logoImage;

    private View splashContent;

    /**
     * The activity's layout must already be inflated so these lookups find views. Theming runs
     * last because it writes to the views found here.
     */
    private SplashAnimMediator(Builder builder) {
        splashAnimMediatorListener = builder.splashAnimMediatorListener;
        splashContent = builder.finderActivity.findViewById(R.id.splash_container_views);
        // Referencing R.id.splash_sponsor_view throws NoSuchFieldError when that id is absent at
        // runtime; catching it leaves splashSponsorView null instead of failing construction.
        try {
            splashSponsorView = builder.finderActivity.findViewById(R.id.splash_sponsor_view);
        } catch (NoSuchFieldError ignored){}
        splashCopyrightView = builder.finderActivity.findViewById(R.id.splash_copyright_view);
        animatedImageView = builder.finderActivity.findViewById(R.id.splash_animated_image_view);
        splashCopyrightView = builder.finderActivity.findViewById(R.id.splash_copyright_view);
        logoImage = builder.finderActivity.findViewById(R.id.splash_logo);
        splashAnimationHelper = builder.splashAnimationHelper;
        splashAnimationConfig = splashAnimationHelper.getAnimationConfig();
        analyticsTimeTracker = builder.analyticsTimeTracker;
        setDistinctlySplashTheme(splashAnimationHelper.getAnimationConfig());
    }

    /**
     * Both paths assume splashContent was found. Showing the container first matters for the
     * default path, which fades it from full alpha to zero.
     */
    public void animateEntry() {

        splashContent.setVisibility(View.VISIBLE);
        // Uses the same test as setDistinctlySplashTheme, so the chosen animation always matches
        // the theme that was applied.
        if (splashAnimationHelper.isDistinctlyEnabled() && splashAnimationConfig != null) {
            startSplashDistinctlyAnimation();
        } else {
            startSplashDefaultAnimation();
        }
    }

    private void setDistinctlySplashTheme(SplashAnimationConfig splashAnimationConfig) {
        if (splashAnimationHelper.isDistinctlyEnabled() && splashAnimationConfig != null) {
            splashContent.setBackground(splashAnimationConfig.getBackgroundDrawable());
            logoImage.setImageDrawable(splashAnimationConfig.getLogoDrawable());
            splashCopyrightView.setTextColor(splashAnimationConfig.getTextColor());
            if (splashSponsorView != null) {
                splashSponsorView.setTextColor(splashAnimationConfig.getTextColor());
                splashSponsorView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, splashAnimationConfig.getSponsorDrawable());
            }
        }
    }

    private void startSplashDistinctlyAnimation() {

        ObjectAnimator showImageAnim = ObjectAnimator.ofFloat(animatedImageView, View.ALPHA, 0f, 1f);
        ObjectAnimator miceyFadeOut = ObjectAnimator.ofFloat(logoImage, View.ALPHA, 1f, 0f);
        ObjectAnimator copyrightFadeOut = ObjectAnimator.ofFloat(splashCopyrightView, View.ALPHA, 1f, 0f);

        // setDuration on the set applies the fade-in duration to every child animator, so all of
        // them start and end together.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(splashAnimationConfig.getFadeInDuration());
        if (splashSponsorView != null) {
            ObjectAnimator sponsorFadeOut = ObjectAnimator.ofFloat(splashSponsorView, View.ALPHA, 1f, 0);
            animatorSet.playTogether(miceyFadeOut, copyrightFadeOut, showImageAnim, sponsorFadeOut);
        } else {
            animatorSet.playTogether(miceyFadeOut, copyrightFadeOut, showImageAnim);
        }

        // The animated file starts loading when the set starts, with the config's duration, so its
        // playback overlaps the fade-in instead of following it.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatedImageView.setVisibility(View.VISIBLE);
                animatedImageView.setAnimationUrl(splashAnimationConfig.getAnimationFile(), new AnimatedImageView.Options()
                        .withListener(new AnimatedImageView.AnimatedImageViewListener() {
                            @Override
                            public boolean onBeforeStartAnimation(long timeMillis) {
                                return true;
                            }

                            @Override
                            public void onAnimationEnded() {
                                super.onAnimationEnded();
                            }
                        })
                        .withDuration(splashAnimationConfig.getDuration())
                        .centerCrop());
            }

            // The fade-out is chained from the set's end rather than added to the set, so its
            // start delay counts from the end of the fade-in.
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator onAnimationEnd = ObjectAnimator.ofFloat(animatedImageView, View.ALPHA, 1f, 0f);
                onAnimationEnd.setDuration(splashAnimationConfig.getFadeOutDuration());
                onAnimationEnd.setStartDelay(splashAnimationConfig.getDuration());
                onAnimationEnd.addListener(new AnimatorListenerAdapter() {
                    // Hiding the container when the fade-out starts leaves only the animated image
                    // on screen while it fades.
                    @Override
                    public void onAnimationStart(Animator animation) {
                        splashContent.setVisibility(View.GONE);
                    }

                    // Only this path calls trackTime; the default path notifies the listener but
                    // records no time.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatedImageView.setVisibility(View.GONE);

                        if (splashAnimMediatorListener != null) {
                            splashAnimMediatorListener.onAnimationEnd();
                        }

                        if (analyticsTimeTracker != null) {
                            analyticsTimeTracker.trackTime();
                        }
                    }
                });
                onAnimationEnd.start();
            }
        });

        // Posting queues the start on the view's UI-thread message queue, so it runs after pending
        // work such as layout rather than inside animateEntry.
        animatedImageView.post(animatorSet::start);
    }

    private void startSplashDefaultAnimation() {

        // The duration is fixed at 800 ms and ignores splashAnimationConfig. The sponsor view is
        // hidden only after the fade completes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(splashContent, View.ALPHA, 1f, 0f);
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (splashSponsorView != null) splashSponsorView.setVisibility(View.GONE);
                if (splashAnimMediatorListener != null) {
                    splashAnimMediatorListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    public static class Builder {
        private FinderActivity finderActivity;
        private SplashAnimationHelper splashAnimationHelper;
        private SplashAnimMediatorListener splashAnimMediatorListener;
        private AnalyticsTimeTracker analyticsTimeTracker;


        public Builder(FinderActivity finderActivity) {
            this.finderActivity = finderActivity;
        }

        public Builder withSplashAnimationHelper(SplashAnimationHelper splashAnimationHelper) {
            this.splashAnimationHelper = splashAnimationHelper;
            return this;
        }

        public Builder withSplashAnimMediatorListener(SplashAnimMediatorListener splashAnimMediatorListener) {
            this.splashAnimMediatorListener = splashAnimMediatorListener;
            return this;
        }

        public Builder withAnalyticsTimeTracker(AnalyticsTimeTracker analyticsTimeTracker) {
            this.analyticsTimeTracker = analyticsTimeTracker;
            return this;
        }

        /**
         * Only the activity and helper are checked, because the constructor dereferences both
         * immediately. The listener and tracker may be null; the callbacks skip them.
         */
        public SplashAnimMediator build() {
            Preconditions.checkNotNull(finderActivity, "FinderActivity can not be null");
            Preconditions.checkNotNull(splashAnimationHelper, "SplashAnimationHelper can not be null");
            return new SplashAnimMediator(this);
        }
    }

    /**
     * The caller implements this to learn the splash has finished; it fires once, at the end of
     * whichever path animateEntry chose.
     */
    public interface SplashAnimMediatorListener {
        /**
         * Called when splash animation ends
         */
        void onAnimationEnd();
    }
}
