/*
 * Runs the splash screen of a FinderActivity. The builder gathers the activity, a required
 * SplashAnimationHelper, and an optional end listener and load-time tracker. The constructor looks
 * up the splash views and, when the helper is enabled, applies the config's background, logo, text
 * color and sponsor drawable. start() shows the container and then either plays the configured
 * sequence or fades the container out over 800 ms. The configured sequence holds the views for the
 * fade-in time, lets the animated image run for the middle duration, then fades out. Either path
 * ends by notifying the end listener if one is set; only the configured path reports load time.
 */
package splash;

import static com.google.common.base.Preconditions.checkNotNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.support.views.AnimatedImageView;

import app.di4.ViewResources;

/**
 * Utils for animating the splash screen, depending on feature enablement, etc.
 */
public class SplashAnimator {

    private View splashContent;
    private TextView splashCopyrightView;
    private TextView splashSponsorView;

    private ImageView logoImage;
    private AppLoadTimeTracker analyticsTimeTracker;
    private AnimatedImageView animatedImageView;
    private AnimationEndListener splashAnimMediatorListener;
    private SplashAnimationConfig splashAnimationConfig;
    private SplashAnimationHelper splashAnimationHelper;

    private SplashAnimator(Builder builder) {
        this.splashAnimMediatorListener = builder.splashAnimMediatorListener;
        // Views are looked up in the activity, so its content view must already hold these ids
        // when build() is called.
        this.splashContent = builder.finderActivity.findViewById(app.di4.ViewResources.splash_container_views);
        // NoSuchFieldError is thrown at run time if the resource class lacks the sponsor id; it is
        // caught so the sponsor view stays null, which every later use checks.
        try {
            this.splashSponsorView = builder.finderActivity.findViewById(ViewResources.splash_sponsor_view);
        } catch (NoSuchFieldError e) {
            e.getMessage();
        }
        this.splashCopyrightView = builder.finderActivity.findViewById(ViewResources.splash_copyright_view);
        this.animatedImageView = builder.finderActivity.findViewById(ViewResources.splash_animated_image_view);
        this.splashCopyrightView = builder.finderActivity.findViewById(ViewResources.splash_copyright_view);
        this.logoImage = builder.finderActivity.findViewById(ViewResources.splash_logo);
        this.splashAnimationHelper = builder.splashAnimationHelper;
        // Cached so start() and playSplashAnimation() read the same config the helper held at
        // construction.
        this.splashAnimationConfig = splashAnimationHelper.getSplashAnimationConfig();
        this.analyticsTimeTracker = builder.analyticsTimeTracker;

        applySplashConfig(splashAnimationHelper.getSplashAnimationConfig());
    }

    public void start() {
        splashContent.setVisibility(View.VISIBLE);
        // The flag already implies a config, but the field is checked too before the configured
        // path dereferences it.
        if (this.splashAnimationHelper.getDistinctlyEnabled() && splashAnimationConfig != null) {
            playSplashAnimation();
        } else {
            // Taken when there is no config or an upgrade prompt is due.
            fadeOutSplash();
        }
    }

    private void applySplashConfig(SplashAnimationConfig splashAnimationConfig) {
        // Same test as start(), so the visual config is applied exactly when the configured
        // animation will play.
        if (this.splashAnimationHelper.getDistinctlyEnabled() && splashAnimationConfig != null) {
            this.splashContent.setBackground(splashAnimationConfig.getBackgroundDrawable());
            this.logoImage.setImageDrawable(splashAnimationConfig.getLogoDrawable());
            this.splashCopyrightView.setTextColor(splashAnimationConfig.getTextColor());

            if (null != splashSponsorView) {
                splashSponsorView.setTextColor(splashAnimationConfig.getTextColor());
                // The sponsor image goes below its text, in the bottom compound-drawable slot.
                splashSponsorView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, splashAnimationConfig.getSponsorDrawable());
            }
        }
    }

    private void fadeOutSplash() {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(this.splashContent, View.ALPHA, 1f, 0f);
        oa1.setDuration(800);
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the sponsor after the fade; this path does not report load time.
                if (splashSponsorView != null) {
                    splashSponsorView.setVisibility(View.GONE);
                }
                if (splashAnimMediatorListener != null) {
                    splashAnimMediatorListener.onAnimationEnd();
                }
            }
        });
        oa1.start();
    }

    private void playSplashAnimation() {
        // Each animator goes from alpha 1 to 1, so nothing fades visibly; together they keep the
        // views opaque and make the set last the fade-in time.
        final ObjectAnimator animateImageVisibilityAnimation = ObjectAnimator.ofFloat(this.animatedImageView, View.ALPHA, 1, 1);
        final ObjectAnimator logoImageVisibilityAnimation = ObjectAnimator.ofFloat(this.logoImage, View.ALPHA, 1, 1);
        final ObjectAnimator copyrightDisabledAnimation = ObjectAnimator.ofFloat(this.splashCopyrightView, View.ALPHA, 1, 1);

        AnimatorSet showSetAnimation = new AnimatorSet();
        // AnimatorSet.setDuration applies this length to every child, overriding their own
        // durations.
        showSetAnimation.setDuration(splashAnimationConfig.getFadeInDuration());
        // The sponsor view joins the phase only when it was found.
        if (splashSponsorView != null) {
            ObjectAnimator splashSponsorIntroductionAnimation = ObjectAnimator.ofFloat(this.splashSponsorView, View.ALPHA, 1, 1);
            showSetAnimation.playTogether(logoImageVisibilityAnimation, copyrightDisabledAnimation, animateImageVisibilityAnimation,
                    splashSponsorIntroductionAnimation);
        } else {
            showSetAnimation.playTogether(logoImageVisibilityAnimation, copyrightDisabledAnimation, animateImageVisibilityAnimation);
        }

        showSetAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible when the first phase starts, before its content loads.
                animatedImageView.setVisibility(View.VISIBLE);
                // The animation file starts loading as soon as the first phase begins, and plays
                // for the middle-phase duration. shouldStart always returns true, so it plays
                // whatever its actual length.
                animatedImageView.loadUrl(splashAnimationConfig.getAnimationFile(), new AnimatedImageView.AnimationOptions()
                        .setAnimatedImageViewListener(new AnimatedImageView.AnimationListener() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }

                            @Override
                            public boolean shouldStart(long actualDuration) {
                                return true;
                            }

                        }).setDuration(splashAnimationConfig.getDuration())
                        .enableCenterCrop());
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs when the first phase ends and builds the fade-out phase.
                AnimatorSet hideSetAnimation = new AnimatorSet();
                final ObjectAnimator animateImageVisibilityAnimation = ObjectAnimator.ofFloat(animatedImageView, View.ALPHA, 1, 0);
                final ObjectAnimator backgroundVisibilityAnimation = ObjectAnimator.ofFloat(splashContent, View.ALPHA, 1, 0);
                hideSetAnimation.playTogether(animateImageVisibilityAnimation, backgroundVisibilityAnimation);
                hideSetAnimation.setDuration(splashAnimationConfig.getFadeOutDuration());
                // The delay is the middle phase. Example: with fade-in 500, duration 2000 and
                // fade-out 500, the views hold from 0 to 500 ms, the delay runs until 2500 ms, and
                // the fade ends at 3000 ms, matching the total.
                hideSetAnimation.setStartDelay(splashAnimationConfig.getDuration());
                hideSetAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once alpha reaches 0, both views are removed from layout with GONE.
                        splashContent.setVisibility(View.GONE);
                        animatedImageView.setVisibility(View.GONE);
                        if (splashAnimMediatorListener != null) {
                            splashAnimMediatorListener.onAnimationEnd();
                        }
                        // The tracker is optional and reports only on this configured path.
                        if (analyticsTimeTracker != null) {
                            analyticsTimeTracker.reportLoadTime();
                        }
                    }
                });
                hideSetAnimation.start();
            }
        });
        // Posted to the view's message queue so the sequence starts after the current UI work, not
        // inside start().
        animatedImageView.post(showSetAnimation::start);
    }

    public static class Builder {
        private FinderActivity finderActivity;
        private AnimationEndListener splashAnimMediatorListener;
        private AppLoadTimeTracker analyticsTimeTracker;
        private SplashAnimationHelper splashAnimationHelper;

        public Builder(final FinderActivity finderActivity) {
            this.finderActivity = finderActivity;
        }

        public Builder setSplashAnimMediatorListener(AnimationEndListener splashAnimMediatorListener) {
            this.splashAnimMediatorListener = splashAnimMediatorListener;
            return this;
        }

        public Builder setAnalyticsTimeTracker(final AppLoadTimeTracker analyticsTimeTracker) {
            this.analyticsTimeTracker = analyticsTimeTracker;
            return this;
        }

        public Builder setSplashAnimationHelper(SplashAnimationHelper splashAnimationHelper) {
            this.splashAnimationHelper = splashAnimationHelper;
            return this;
        }

        /**
         * Only the activity and helper are required; the listener and tracker may stay null, as
         * every use checks them.
         */
        public SplashAnimator build() {
            checkNotNull(this.finderActivity, "FinderActivity can not be null");
            checkNotNull(this.splashAnimationHelper, "SplashAnimationHelper can not be null");

            return new SplashAnimator(this);
        }
    }

    /**
     * Listener that needs to be notified when the splash animation completes.
     */
    public interface AnimationEndListener {
        /**
         * Called once when whichever path start() chose finishes its last fade.
         */
        void onAnimationEnd();
    }
}
