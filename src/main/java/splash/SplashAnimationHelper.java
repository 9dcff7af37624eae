/*
 * Singleton that keeps the optional splash config and decides once, at construction, whether the
 * configured splash animation may run.
 */
package splash;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.permissions3.UpgradeChecker;

@Singleton
public class SplashAnimationHelper {
    private SplashAnimationConfig splashAnimationConfig;
    private boolean distinctlyEnabled;

    @Inject
    public SplashAnimationHelper(@Nullable SplashAnimationConfig splashAnimationConfig, UpgradeChecker upgradeChecker) {
        this.splashAnimationConfig = splashAnimationConfig;
        // True only with a config and no pending upgrade prompt; the checker is not asked when the
        // config is null.
        this.distinctlyEnabled = splashAnimationConfig != null && !upgradeChecker.shouldPromptUpgrade();
    }

    @Nullable
    public SplashAnimationConfig getSplashAnimationConfig() {
        return splashAnimationConfig;
    }

    public boolean getDistinctlyEnabled() {
        return distinctlyEnabled;
    }
}
