/*
 * Immutable settings for the finder feature, assembled through a Builder that rejects any
 * configuration missing one of its five required values. Callers set values with the with…
 * methods, and build then hands the builder to the private constructor, which copies them into
 * final fields. The Boolean and Integer builder fields are unboxed in that constructor, so the
 * null checks in build must run before it.
 */
package com.evtetec.wdpro.park.finder;

import androidx.lifecycle.LifecycleObserver;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public class FinderConfiguration {

    private final String appSupportEmailAddress;
    private final String contentAuthority;
    private final String accountType;
    /**
     * This is the same list object the builder held, and the builder starts that list empty.
     */
    private final List<LifecycleObserver> finderActivityLifecycleObservers;
    private final boolean skipTutorial;
    private final int upgradeTutorialVersion;

    /**
     * Unboxing builder.skipTutorial and builder.upgradeTutorialVersion would throw
     * NullPointerException if they were unset; build prevents this by checking them first.
     */
    private FinderConfiguration(Builder builder) {
        appSupportEmailAddress = builder.appSupportEmailAddress;
        contentAuthority = builder.contentAuthority;
        accountType = builder.accountType;
        skipTutorial = builder.skipTutorial;
        upgradeTutorialVersion = builder.upgradeTutorialVersion;
        finderActivityLifecycleObservers = builder.finderActivityLifecycleObservers;
    }

    public String getAppSupportEmailAddress() {
        return appSupportEmailAddress;
    }

    public String getContentAuthority() {
        return contentAuthority;
    }

    public String getAccountType() {
        return accountType;
    }

    public boolean shouldSkipTutorial() {
        return skipTutorial;
    }

    public int getUpgradeTutorialVersion() {
        return upgradeTutorialVersion;
    }

    public List<LifecycleObserver> getFinderActivityLifecycleObservers() {
        return finderActivityLifecycleObservers;
    }

    public static class Builder {
        private String appSupportEmailAddress;
        private String contentAuthority;
        private String accountType;
        /**
         * Boxed so that an unset value can be told apart from false or 0 and then rejected in
         * build.
         */
        private Boolean skipTutorial;
        private Integer upgradeTutorialVersion;
        /**
         * Lists.newArrayList gives a mutable list that starts empty.
         */
        private List<LifecycleObserver> finderActivityLifecycleObservers = Lists.newArrayList();

        public Builder withUpgradeTutorialVersion(Integer upgradeTutorialVersion) {
            this.upgradeTutorialVersion = upgradeTutorialVersion;
            return this;
        }

        public Builder withSkipTutorial(Boolean skipTutorial) {
            this.skipTutorial = skipTutorial;
            return this;
        }

        public Builder withAppSupportEmailAddress(String appSupportEmailAddress) {
            this.appSupportEmailAddress = appSupportEmailAddress;
            return this;
        }

        public Builder withContentAuthority(String contentAuthority) {
            this.contentAuthority = contentAuthority;
            return this;
        }

        public Builder withAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        /**
         * Throws NullPointerException with the given message for the first unset value, in the
         * order shown. Only null is rejected, so an empty string passes.
         */
        public FinderConfiguration build() {
            Preconditions.checkNotNull(upgradeTutorialVersion, "UpgradeTutorialVersion should not be null");
            Preconditions.checkNotNull(skipTutorial, "SkipTutorial should not be null");
            Preconditions.checkNotNull(appSupportEmailAddress, "AppSupportEmailAddress should not be null");
            Preconditions.checkNotNull(contentAuthority, "ContentAuthority should not be null");
            Preconditions.checkNotNull(accountType, "AccountType should not be null");
            return new FinderConfiguration(this);
        }
    }
}
