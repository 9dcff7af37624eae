/*
 * Maps the dashboard header document: its revision, the app version range as text, the analytics
 * list value for each sign-in state, and three modules that share the ThemeableHeaderModuleDTO
 * type. The whole tree is Serializable, and unknown keys are skipped on the root and on
 * AnalyticsListValue.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The dashboard header document: its revision, the app versions it is shown in, the analytics
 * list values for signed-in and signed-out guests, and its profile, theme and logo modules.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeableHeaderDataDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rev;
	/**
	 * Both version bounds are strings, and nothing here compares them against the running app
	 * version.
	 */
	private String minAppVersion;
	private String maxAppVersion;
	private AnalyticsListValue analyticsListValue;
	/**
	 * The profile, theme and logo modules use the same class; nothing here checks which fields
	 * each one carries.
	 */
	private ThemeableHeaderModuleDTO profileHeaderModule;
	private ThemeableHeaderModuleDTO themeHeaderModule;
	private ThemeableHeaderModuleDTO logoHeaderModule;

	public String getRev() {
		return rev;
	}

	public String getMinAppVersion() {
		return minAppVersion;
	}

	public String getMaxAppVersion() {
		return maxAppVersion;
	}

	public AnalyticsListValue getAnalyticsListValue() {
		return analyticsListValue;
	}

	public ThemeableHeaderModuleDTO getProfileHeaderModule() {
		return profileHeaderModule;
	}

	public ThemeableHeaderModuleDTO getThemeHeaderModule() {
		return themeHeaderModule;
	}

	public ThemeableHeaderModuleDTO getLogoHeaderModule() {
		return logoHeaderModule;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AnalyticsListValue implements Serializable {

		private static final long serialVersionUID = 1L;

		private String loggedIn;
		private String loggedOut;

		public String getLoggedIn() {
			return loggedIn;
		}

		public String getLoggedOut() {
			return loggedOut;
		}
	}
}
