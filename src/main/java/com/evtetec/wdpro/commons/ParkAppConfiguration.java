/*
 * Holds build-time app parameters in an object with no setters that can only be created through
 * Builder.build(). Callers chain the with... methods in any order and then call build(), which
 * checks the required values before the private constructor copies every builder field.
 */
package com.evtetec.wdpro.commons;

import com.google.common.base.Preconditions;

/**
 * Wrapper class for all app specific parameters at the time of build.
 * It uses builder pattern. Use Builder.build() to create a new instance.
 *      
 */
public final class ParkAppConfiguration {

	private int appVersionCode;
	private int appNameResource;
	private String appVersionName;
	private String appBuildInfo;
	/**
	 * Primitive here; the constructor unboxes the builder's Boolean, which is only reached after
	 * build() has rejected a null.
	 */
	private boolean release;
	private String appId;
	private String destinationCode;
	private String destinationId;
	
	private ParkAppConfiguration(Builder builder) {
		appVersionCode = builder.appVersionCode;
		appNameResource = builder.appNameResource;
		release = builder.release;
		appId = builder.appId;
		appVersionName = builder.appVersionName;
		appBuildInfo = builder.appBuildInfo;
		destinationCode = builder.destinationCode;
		destinationId = builder.destinationId;
	}

	public int getAppVersionCode() {
		return appVersionCode;
	}

	public int getAppNameResource() {
		return appNameResource;
	}

	public String getAppVersionName() {
		return appVersionName;
	}

	public String getAppBuildInfo() {
		return appBuildInfo;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public boolean isRelease(){
		return release;
	}
	
	static public class Builder {

		/**
		 * Stays 0 when never set, which build() rejects, so a positive value must be supplied.
		 */
		private int appVersionCode;
		private int appNameResource;
		private String appVersionName;
		private String appBuildInfo;
		/**
		 * Boxed so that build() can tell a value that was never set (null) from an explicit false.
		 */
		private Boolean release;
		private String appId;
		private String destinationCode;
		private String destinationId;
	
		public Builder withAppVersionCode(int appVersionCode) {
			this.appVersionCode = appVersionCode;
			return this;
		}

		public Builder withAppId(String appId) {
			this.appId = appId;
			return this;
		}
			
		public Builder withAppVersionName(String appVersionName) {
			this.appVersionName = appVersionName;
			return this;
		}

		public Builder withAppNameResource(int appNameResource) {
			this.appNameResource = appNameResource;
			return this;
		}

		public Builder withAppBuildInfo(String appBuildInfo) {
			this.appBuildInfo = appBuildInfo;
			return this;
		}

		public Builder withDestinationCode(String destinationCode) {
			this.destinationCode = destinationCode;
			return this;
		}

		public Builder withDestinationId(String destinationId) {
			this.destinationId = destinationId;
			return this;
		}

		/**
		 * Passing null here makes build() throw NullPointerException.
		 */
		public Builder withIsRelease(Boolean release) {
			this.release = release;
			return this;
		}

		/**
		 * Throws NullPointerException when appId, appVersionName, destinationCode, appBuildInfo or
		 * release is missing, and IllegalArgumentException when appVersionCode or appNameResource
		 * is zero or negative; destinationId is not checked and may stay null.
		 */
		public ParkAppConfiguration build(){
			Preconditions.checkNotNull(appId, "An appId for the app should be provided");
			Preconditions.checkNotNull(appVersionName, "An appVersionName for the app should be provided");
			Preconditions.checkNotNull(destinationCode, "A destination code for the app should be provided");
			Preconditions.checkNotNull(appBuildInfo, "An appBuildInfo for the app should be provided");
			Preconditions.checkNotNull(release, "An isRelease value for the app should be provided");
			Preconditions.checkArgument(appVersionCode > 0, "An appVersionCode for the app should be provided");
			Preconditions.checkArgument(appNameResource > 0, "An appNameResource for the app should be provided");

			return new ParkAppConfiguration(this);
		}
	}

}
