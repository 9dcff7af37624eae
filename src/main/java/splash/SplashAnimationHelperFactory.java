/*
 * Factory that builds a SplashAnimationHelper from a config provider and an UpgradeChecker
 * provider; get() pulls fresh values from both providers and passes them to newInstance.
 */
package splash;

import javax.inject.Provider;

import app.permissions3.UpgradeChecker;
import dagger.internal.Factory;

public final class SplashAnimationHelperFactory implements Factory<SplashAnimationHelper> {
    private final Provider<SplashAnimationConfig> splashAnimationConfigProvider;

    /**
     * Supplies the UpgradeChecker passed as the helper's second constructor argument.
     */
    private final Provider<UpgradeChecker> tutorialUtilsProvider;

    public SplashAnimationHelperFactory(Provider<SplashAnimationConfig> splashAnimationConfigProvider, Provider<UpgradeChecker> tutorialUtilsProvider) {
        this.splashAnimationConfigProvider = splashAnimationConfigProvider;
        this.tutorialUtilsProvider = tutorialUtilsProvider;
    }

    @Override
    public SplashAnimationHelper get() {
        // Each call reads both providers and builds a new helper; this class keeps no instance
        // between calls.
        return newInstance(splashAnimationConfigProvider.get(), tutorialUtilsProvider.get());
    }

    public static SplashAnimationHelperFactory create(Provider<SplashAnimationConfig> splashAnimationConfigProvider, Provider<UpgradeChecker> tutorialUtilsProvider) {
        return new SplashAnimationHelperFactory(splashAnimationConfigProvider, tutorialUtilsProvider);
    }

    /**
     * The config may be null, which the helper accepts and treats as disabled.
     */
    public static SplashAnimationHelper newInstance(SplashAnimationConfig splashAnimationConfig, UpgradeChecker tutorialUtils) {
        return new SplashAnimationHelper(splashAnimationConfig, tutorialUtils);
    }
}
