/*
 * Decides once, when built, whether the splash animation should run, and keeps the animation
 * config next to that answer for callers that need both.
 */
package com.evtetec.wdpro.park.splash;

import com.evtetec.wdpro.park.tutorial.TutorialUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * pulls together injected info about animation unravel and decides whether or not it is
 * distinctly enabled.
 */
@Singleton
public class SplashAnimationHelper {

    private SplashAnimationConfig splashAnimationConfig;
    private boolean distinctlyEnabled;

    @Inject
    public SplashAnimationHelper(SplashAnimationConfig splashAnimationConfig, TutorialUtils tutorialUtils) {
        this.splashAnimationConfig = splashAnimationConfig;
        // True only when a config exists and the tutorial is not due. A null config short-circuits
        // the check, so TutorialUtils is not consulted in that case, and the flag is never
        // recomputed afterwards.
        this.distinctlyEnabled = (splashAnimationConfig != null && !tutorialUtils.shouldShowTutorial());
    }


    public SplashAnimationConfig getAnimationConfig() {
        return splashAnimationConfig;
    }

    public boolean isDistinctlyEnabled() {
        return distinctlyEnabled;
    }
}
