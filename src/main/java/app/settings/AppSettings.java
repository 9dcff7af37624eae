/*
 * Holds app-wide configuration values built through AppSettingsBuilder. Callers chain the
 * builder's setters, then call build(). build() checks that the five scalar values are set and
 * passes the builder to the private constructor. The constructor copies each field through the
 * builder's static getters. The observer list starts empty in the builder, and the settings take
 * that same list object.
 */
package app.settings;

import androidx.lifecycle.LifecycleObserver;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public class AppSettings {
    private final String appSupportEmailAddress;
    private final String contentAuthority;
    private final String accountType;
    private final boolean skipTutorial;
    private final int upgradeTutorialVersion;
    private final List<LifecycleObserver> finderActivityLifecycleObservers;

    /**
     * This constructor is only reached through build(), so the Boolean and Integer getters return
     * non-null values here and unboxing into the primitive fields cannot throw.
     */
    private AppSettings(AppSettingsBuilder builder) {
        this.appSupportEmailAddress = AppSettingsBuilder.getAppSupportEmailAddress(builder);
        this.contentAuthority = AppSettingsBuilder.getContentAuthority(builder);
        this.accountType = AppSettingsBuilder.getAccountType(builder);
        this.skipTutorial = AppSettingsBuilder.getSkipTutorial(builder);
        this.upgradeTutorialVersion = AppSettingsBuilder.getUpgradeTutorialVersion(builder);
        // The list reference is assigned without copying, so these settings and their builder
        // share one list.
        this.finderActivityLifecycleObservers = AppSettingsBuilder.getFinderActivityLifecycleObservers(builder);
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getAppSupportEmailAddress() {
        return this.appSupportEmailAddress;
    }

    public String getContentAuthority() {
        return this.contentAuthority;
    }

    /**
     * Returns the stored list directly, so a caller's changes to it are seen by everyone holding
     * these settings.
     */
    public List<LifecycleObserver> getFinderActivityLifecycleObservers() {
        return this.finderActivityLifecycleObservers;
    }

    public int getUpgradeTutorialVersion() {
        return this.upgradeTutorialVersion;
    }

    public boolean isSkipTutorial() {
        return this.skipTutorial;
    }

    public static class AppSettingsBuilder {
        private String accountType;
        private String appSupportEmailAddress;
        private String contentAuthority;
        /**
         * These are boxed types so that an unset value stays null and build() can reject it. A
         * primitive would default to false or 0 and pass unnoticed.
         */
        private Boolean skipTutorial;
        private Integer upgradeTutorialVersion;
        /**
         * Starts as an empty mutable list, so settings built without observers get an empty list,
         * never null.
         */
        private List<LifecycleObserver> finderActivityLifecycleObservers = Lists.newArrayList();

        static String getAccountType(AppSettingsBuilder builder) {
            return builder.accountType;
        }

        static String getAppSupportEmailAddress(AppSettingsBuilder builder) {
            return builder.appSupportEmailAddress;
        }

        static String getContentAuthority(AppSettingsBuilder builder) {
            return builder.contentAuthority;
        }

        static List getFinderActivityLifecycleObservers(AppSettingsBuilder builder) {
            return builder.finderActivityLifecycleObservers;
        }

        static Boolean getSkipTutorial(AppSettingsBuilder builder) {
            return builder.skipTutorial;
        }

        static Integer getUpgradeTutorialVersion(AppSettingsBuilder appSettingsBuilder) {
            return appSettingsBuilder.upgradeTutorialVersion;
        }

        /**
         * Each failed check throws NullPointerException. The checks run in the order listed, so
         * with several values unset the message names the first one. For example, a builder with
         * only setAccountType called fails on UpgradeTutorialVersion.
         */
        public AppSettings build() {
            Preconditions.checkNotNull(this.upgradeTutorialVersion, "UpgradeTutorialVersion should not be null");
            Preconditions.checkNotNull(this.skipTutorial, "SkipTutorial should not be null");
            Preconditions.checkNotNull(this.appSupportEmailAddress, "AppSupportEmailAddress should not be null");
            Preconditions.checkNotNull(this.contentAuthority, "ContentAuthority should not be null");
            Preconditions.checkNotNull(this.accountType, "AccountType should not be null");
            return new AppSettings(this);
        }

        /**
         * Setters return the builder so calls can be chained. Each call overwrites the previous
         * value, and null is accepted until build() checks it.
         */
        public AppSettingsBuilder setAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public AppSettingsBuilder setAppSupportEmailAddress(String appSupportEmailAddress) {
            this.appSupportEmailAddress = appSupportEmailAddress;
            return this;
        }

        public AppSettingsBuilder setContentAuthority(String contentAuthority) {
            this.contentAuthority = contentAuthority;
            return this;
        }

        public AppSettingsBuilder setSkipTutorial(Boolean skipTutorial) {
            this.skipTutorial = skipTutorial;
            return this;
        }

        public AppSettingsBuilder setUpgradeTutorialVersion(Integer upgradeTutorialVersion) {
            this.upgradeTutorialVersion = upgradeTutorialVersion;
            return this;
        }
    }
}
