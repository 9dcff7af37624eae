/*
 * Holds one app's configuration values, and the private constructor means it can only be made
 * through the nested Builder. Builder setters return the builder so calls can be chained. build()
 * validates the required values and then copies every builder field into a new AppConfig, which
 * exposes them only through getters. Because the values are copied at build time, changing the
 * builder afterwards does not alter a config that was already built.
 */
package com.evtetec.wdpro.commons;

import com.google.common.base.Preconditions;

/**
 * Immutable class for App Configuration.
 *
 */
public class AppConfig {

    /**
     * Required by build(), along with appId, appVersionName, destinationCode, appBuildInfo,
     * release, appVersionCode, appNameResource and appIdentifier. destinationId, dpepDatabaseName
     * and databaseNameProvider are not checked, so they may be null in a built config. The
     * build config is the app's own; callers cast it to the config type they read.
     */
    private Object appBuildConfig;
    private String appBuildInfo;
    private String appId;
    private AppIdentifier appIdentifier;
    private int appNameResource;
    private int appVersionCode;
    private String appVersionName;
    private String dpepDatabaseName;
    private DatabaseNameProvider databaseNameProvider;
    private String destinationCode;
    private String destinationId;
    /**
     * Primitive copy of the builder's Boolean. Unboxing it in the constructor cannot meet null,
     * because build() checks release before calling the constructor.
     */
    private boolean release;

    /**
     * Reads the builder's fields directly, and build() is the only caller, so every instance has
     * passed build()'s checks first.
     */
    private AppConfig(final Builder builder) {
        appVersionCode = builder.appVersionCode;
        appNameResource = builder.appNameResource;
        release = builder.release;
        appId = builder.appId;
        appVersionName = builder.appVersionName;
        appBuildInfo = builder.appBuildInfo;
        destinationCode = builder.destinationCode;
        destinationId = builder.destinationId;
        appBuildConfig = builder.appBuildConfig;
        appIdentifier = builder.appIdentifier;
        dpepDatabaseName = builder.dpepDatabaseName;
        databaseNameProvider = builder.databaseNameProvider;
    }

    public Object getBuildConfig() {
        return appBuildConfig;
    }

    public String getBuildInfo() {
        return appBuildInfo;
    }

    public AppIdentifier getAppIdentifier() {
        return appIdentifier;
    }

    public int getAppNameResource() {
        return appNameResource;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public DatabaseNameProvider getDatabaseNameProvider() {
        return databaseNameProvider;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public boolean isRelease() {
        return release;
    }

    @SuppressWarnings("PMD.BeanMembersShouldSerialize")
    public static class Builder {
        private String appId;
        private String appVersionName;
        private String appBuildInfo;

        private String destinationCode;

        private String destinationId;

        /**
         * These stay at 0 when never set, and build() treats 0 as missing through its
         * greater-than-zero checks.
         */
        private int appVersionCode;
        private int appNameResource;
        /**
         * Boxed so an unset value stays null and build() can reject it; a primitive would default
         * to false and pass the check unnoticed.
         */
        private Boolean release;

        private Object appBuildConfig;

        private AppIdentifier appIdentifier;
        private String dpepDatabaseName;
        private DatabaseNameProvider databaseNameProvider;

        /**
         * The checks run in the order written and the first failure throws. checkNotNull raises
         * NullPointerException and checkArgument raises IllegalArgumentException. For example, a
         * builder with everything set except appVersionCode, which is still 0, fails at the
         * appVersionCode check with IllegalArgumentException.
         */
        public AppConfig build() {
            Preconditions.checkNotNull(appId, "An appId for the app should be provided");
            Preconditions.checkNotNull(appVersionName, "An appVersionName for the app should be provided");
            Preconditions.checkNotNull(destinationCode, "A destination code for the app should be provided");
            Preconditions.checkNotNull(appBuildInfo, "An appBuildInfo for the app should be provided");
            Preconditions.checkNotNull(release, "An isRelease value for the app should be provided");
            Preconditions.checkArgument(appVersionCode > 0, "An appVersionCode for the app should be provided");
            Preconditions.checkArgument(appNameResource > 0, "An appNameResource for the app should be provided");
            Preconditions.checkNotNull(appBuildConfig, "An App build config for the app should be provided");
            Preconditions.checkNotNull(appIdentifier,
                    "An App identifier to know which park app is should be provided");

            // The builder stays usable after this call, and calling build() again yields a
            // separate config holding the values current at that moment.
            return new AppConfig(this);
        }

        public Builder setBuildConfig(Object buildConfig) {
            // The value is stored as Object with no type check. Passing null is allowed here, but
            // it makes build() fail later.
            this.appBuildConfig = buildConfig;
            return this;
        }

        public Builder setBuildInfo(String appBuildInfo) {
            this.appBuildInfo = appBuildInfo;
            return this;
        }

        /**
         * Sets the id of the app.
         *
         * @param appId
         * @return
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppIdentifier(AppIdentifier appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }


        /**
         * Sets the app name resource id
         *
         * @param appNameResource
         * @return
         */
        public Builder setAppNameResource(int appNameResource) {
            // Any value of 0 or below, such as 0 or -1, is accepted here but rejected by build().
            this.appNameResource = appNameResource;
            return this;
        }

        /**
         * Sets the app version code
         *
         * @param appVersionCode
         * @return
         */
        public Builder setAppVersionCode(int appVersionCode) {
            // As with the name resource, 0 or a negative code is only caught later, by build().
            this.appVersionCode = appVersionCode;
            return this;
        }

        /**
         * Sets the app version name
         *
         * @param appVersionName
         * @return
         */
        public Builder setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public Builder setDatabaseNameProvider(DatabaseNameProvider databaseNameProvider) {
            this.databaseNameProvider = databaseNameProvider;
            return this;
        }

        /**
         * Sets the destination code
         *
         * @param destinationCode
         * @return
         */
        public Builder setDestinationCode(String destinationCode) {
            this.destinationCode = destinationCode;
            return this;
        }

        /**
         * Sets the destination id
         *
         * @param destinationId
         * @return
         */
        public Builder setDestinationId(String destinationId) {
            this.destinationId = destinationId;
            return this;
        }

        /**
         * Sets if app is release or not
         *
         * @param release
         * @return
         */
        public Builder setRelease(Boolean release) {
            // Null is accepted here and left as unset, so build() then throws
            // NullPointerException.
            this.release = release;
            return this;
        }
    }

    /**
     * Lets the config carry an object that produces a database name through getName(), instead of
     * a fixed string.
     */
    public interface DatabaseNameProvider {
        String getName();
    }
}
